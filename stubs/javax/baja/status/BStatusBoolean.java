// Stand-in for the Niagara framework, the host: a boolean value with its status.
package javax.baja.status;

public class BStatusBoolean extends BStatusValue
{
  public BStatusBoolean(boolean value) { super(value); }
}
