// Stand-in for the Niagara framework, the host: the proxy extension of a point under an ndriver device.
package com.tridium.ndriver.point;

import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.BNDevice;
import com.tridium.ndriver.BNNetwork;

import javax.baja.control.BControlPoint;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNProxyExt extends BComponent
{
  private BStatus status = BStatus.ok;
  private String faultCause = "";

  public BNNetwork getNetwork() { return (BNNetwork)DrUtil.getParent(this, Sys.loadType(BNNetwork.class)); }
  public BNDevice getDevice() { return (BNDevice)DrUtil.getParent(this, Sys.loadType(BNDevice.class)); }
  public BNPointDeviceExt getDeviceExt() { return (BNPointDeviceExt)DrUtil.getParent(this, Sys.loadType(BNPointDeviceExt.class)); }
  public BControlPoint getParentPoint() { return (BControlPoint)DrUtil.getParent(this, Sys.loadType(BControlPoint.class)); }

  public BStatus getStatus() { return status; }
  public String getFaultCause() { return faultCause; }

  /** The parent point's out takes the value read, with status ok. */
  public void readOk(BStatusValue value)
  {
    value.setStatus(BStatus.ok);
    getParentPoint().set(getParentPoint().getOutProperty(), value, null);
    writeReset();
  }

  public void readFail(String cause)
  {
    status = BStatus.fault;
    faultCause = cause;
  }

  /** The value to write: the parent point's out. */
  public BStatusValue getWriteValue() { return getParentPoint().getOutStatusValue(); }

  /** The write of value is confirmed: the point is no longer in fault. */
  public void writeOk(BStatusValue value) { writeReset(); }

  public void writeReset()
  {
    status = BStatus.ok;
    faultCause = "";
  }

  public abstract void readSubscribed(Context cx) throws Exception;
  public abstract void readUnsubscribed(Context cx) throws Exception;
  public abstract boolean write(Context cx) throws Exception;
  public abstract Type getDeviceExtType();
}
