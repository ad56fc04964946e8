// Stand-in for the Niagara framework, the host: the base of an ndriver device.
package com.tridium.ndriver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class BNDevice extends BComponent
{
  public abstract Type getNetworkType();
}
