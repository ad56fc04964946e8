// Stand-in for the Niagara framework, the host: slot flags.
package javax.baja.sys;

public final class Flags
{
  public static final int READONLY = 1;
}
