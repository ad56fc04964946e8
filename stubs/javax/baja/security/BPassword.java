// Stand-in for the Niagara framework, the host: a password value. The host keeps it encoded in the
// station and masks it where it is shown; here, where nothing is saved or shown, it is only held.
package javax.baja.security;

import javax.baja.sys.BValue;

public final class BPassword extends BValue
{
  public static final BPassword DEFAULT = new BPassword("");
  private final String value;

  private BPassword(String value) { this.value = value; }

  public static BPassword make(String value) { return new BPassword(value); }

  public String getValue() { return value; }
}
