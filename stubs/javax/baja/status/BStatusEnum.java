// Stand-in for the Niagara framework, the host: an enum value with its status.
package javax.baja.status;

public class BStatusEnum extends BStatusValue
{
  public BStatusEnum(String tag) { super(tag); }
}
