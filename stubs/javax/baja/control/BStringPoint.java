// Stand-in for the Niagara framework, the host: a string point.
package javax.baja.control;

import javax.baja.status.BStatusString;
import javax.baja.sys.Property;

public class BStringPoint extends BControlPoint
{
  public static final Property out = newProperty(0, new BStatusString(""), null);

  @Override
  public Property getOutProperty() { return out; }
}
