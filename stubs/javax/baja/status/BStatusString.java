// Stand-in for the Niagara framework, the host: a text value with its status.
package javax.baja.status;

public class BStatusString extends BStatusValue
{
  public BStatusString(String value) { super(value); }
}
