// Stand-in for the Niagara framework, the host: the read/write mode of a proxy extension.
package javax.baja.driver.point;

import javax.baja.sys.BValue;

public final class BReadWriteMode extends BValue
{
  public static final BReadWriteMode readWrite = new BReadWriteMode();
}
