// Stand-in for the Niagara framework, the host: the base of an ndriver network.
package com.tridium.ndriver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class BNNetwork extends BComponent
{
  private boolean enabled = true;

  public boolean getEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public abstract Type getDeviceType();
  public abstract Type getDeviceFolderType();
}
