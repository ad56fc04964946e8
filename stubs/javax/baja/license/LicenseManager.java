// Stand-in for the Niagara framework, the host: the licence manager. There is no licence here: every feature is refused.
package javax.baja.license;

public final class LicenseManager
{
  public void checkFeature(String vendor, String feature)
  {
    throw new IllegalStateException("Feature not licensed: " + vendor + "." + feature);
  }
}
