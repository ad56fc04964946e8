// Stand-in for the Niagara framework, the host: loads types and hands out the licence manager.
package javax.baja.sys;

import javax.baja.license.LicenseManager;

public final class Sys
{
  public static Type loadType(Class<?> typeClass) { return new Type(typeClass); }

  public static LicenseManager getLicenseManager() { return new LicenseManager(); }
}
