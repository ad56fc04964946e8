// Stand-in for the Niagara framework, the host: a folder of points under an ndriver points extension.
package com.tridium.ndriver.point;

import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.BNNetwork;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

public class BNPointFolder extends BComponent
{
  public BNNetwork getNetwork() { return (BNNetwork)DrUtil.getParent(this, Sys.loadType(BNNetwork.class)); }
  public BNDevice getDevice() { return (BNDevice)DrUtil.getParent(this, Sys.loadType(BNDevice.class)); }
}
