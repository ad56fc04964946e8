// Stand-in for the Niagara framework, the host: a value with its status.
package javax.baja.status;

import javax.baja.sys.BValue;

public abstract class BStatusValue extends BValue implements Cloneable
{
  private BStatus status = BStatus.ok;
  private BValue value;

  protected BStatusValue(Object raw)
  {
    this.value = new BValue() { @Override public String toString() { return String.valueOf(raw); } };
  }

  public BStatus getStatus() { return status; }
  public void setStatus(BStatus status) { this.status = status; }

  public BValue getValueValue() { return value; }
  public void setValueValue(BValue value) { this.value = value; }

  /** Each owner gets its own status value. */
  @Override
  public BValue newCopy()
  {
    try { return (BValue)clone(); }
    catch (CloneNotSupportedException e) { throw new IllegalStateException(e); }
  }
}
