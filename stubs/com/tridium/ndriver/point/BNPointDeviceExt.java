// Stand-in for the Niagara framework, the host: the points extension of an ndriver device.
package com.tridium.ndriver.point;

import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNPointDeviceExt extends BComponent
{
  private BINDiscoveryObject[] discovered = {};

  public BNNetwork getNetwork() { return (BNNetwork)DrUtil.getParent(this, Sys.loadType(BNNetwork.class)); }
  public BNDevice getDevice() { return (BNDevice)DrUtil.getParent(this, Sys.loadType(BNDevice.class)); }

  public abstract Type getDeviceType();
  public abstract Type getPointFolderType();
  public abstract Type getProxyExtType();
  public abstract BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs) throws Exception;

  public BOrd submitDiscoveryJob(BNDiscoveryPreferences prefs) { return doSubmitDiscoveryJob(prefs); }

  /** Runs the discovery at once and keeps what it found; there is no job to refer to. */
  public BOrd doSubmitDiscoveryJob(BNDiscoveryPreferences prefs)
  {
    try { discovered = getDiscoveryObjects(prefs); }
    catch (Exception e) { throw new IllegalStateException(e); }
    // Niagara returns the ord of the submitted job instead.
    return null;
  }

  /** The objects found by the last discovery. */
  public BINDiscoveryObject[] getDiscovered() { return discovered; }
}
