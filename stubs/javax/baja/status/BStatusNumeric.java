// Stand-in for the Niagara framework, the host: a numeric value with its status.
package javax.baja.status;

public class BStatusNumeric extends BStatusValue
{
  public BStatusNumeric() { this(0); }

  public BStatusNumeric(double value) { super(value); }
}
