// Stand-in for the Niagara framework, the host: a control point, with its proxy extension and out value.
package javax.baja.control;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public abstract class BControlPoint extends BComponent
{
  public static final Property proxyExt = newProperty(0, null, null);

  public BComponent getProxyExt() { return (BComponent)get(proxyExt); }
  public void setProxyExt(BComponent v) { set(proxyExt, v, null); }

  /** The out property, whose value type depends on the kind of point. */
  public abstract Property getOutProperty();

  public BStatusValue getOutStatusValue() { return (BStatusValue)get(getOutProperty()); }
  public BStatusValue getStatusValue() { return getOutStatusValue(); }
}
