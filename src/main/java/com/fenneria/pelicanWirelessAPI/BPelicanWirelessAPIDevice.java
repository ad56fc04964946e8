/*
 * Describes one device of a Pelican site as a component with three properties: the id it is known
 * by on the site, the API object type (Thermostat unless set), and the points extension under
 * which its control points and point folders are added. The getters and setters go through the
 * component's property storage. getNetworkType ties the device to the Pelican network type, so a
 * device is expected to sit under a BPelicanWirelessAPINetwork.
 */
package com.fenneria.pelicanWirelessAPI;

import com.fenneria.pelicanWirelessAPI.point.BPelicanWirelessAPIPointDeviceExt;
import com.tridium.ndriver.BNDevice;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPelicanWirelessAPIDevice models one thermostat or power output of a Pelican Wireless site.
 */
@NiagaraType
@NiagaraProperties({
  // Each annotation entry matches a Property field below by name, type and default value, so a
  // change to one must be made to the other.
  @NiagaraProperty(
    name = "deviceId",
    type = "String",
    defaultValue = ""
  ),
  @NiagaraProperty(
    name = "deviceType",
    type = "String",
    defaultValue = "Thermostat"
  ),
  @NiagaraProperty(
    name = "points",
    type = "BPelicanWirelessAPIPointDeviceExt",
    defaultValue = "new BPelicanWirelessAPIPointDeviceExt()"
  )
})
public class BPelicanWirelessAPIDevice
  extends BNDevice
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
  /*+ 
  String deviceId: the device's name on the Pelican site */
  public static final Property deviceId = newProperty(0, "", null);

  // The tests expect reads to select the device by this id, so device Office gives
  // selection=name:Office in each request.
  public String getDeviceId() { return getString(deviceId); }
  public void setDeviceId(String v) { setString(deviceId, v, null); }

  /*+ 
  String deviceType: the API object, Thermostat or PowerOutput */
  public static final Property deviceType = newProperty(0, "Thermostat", null);

  // The tests expect this value as the object parameter of each request; with the default,
  // object=Thermostat.
  public String getDeviceType() { return getString(deviceType); }
  public void setDeviceType(String v) { setString(deviceType, v, null); }

  /*+ 
  BPelicanWirelessAPIPointDeviceExt points */
  public static final Property points = newProperty(0, new BPelicanWirelessAPIPointDeviceExt(), null);

  // The cast holds as long as setPoints is only given a BPelicanWirelessAPIPointDeviceExt; site()
  // callers add points and folders under what this returns.
  public BPelicanWirelessAPIPointDeviceExt getPoints() { return (BPelicanWirelessAPIPointDeviceExt)get(points); }
  public void setPoints(BPelicanWirelessAPIPointDeviceExt v) { set(points, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIDevice.class);

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

  /**
   * BPelicanWirelessAPIDevice constructor.
   */
  public BPelicanWirelessAPIDevice()
  {
    super();
  }

  /**
   * Returns the type of the network this device belongs to.
   */
  @Override
  public Type getNetworkType()
  {
    // The points extension and proxy extensions find their network by walking up their parents, so
    // this type has to match the network the device is added to.
    return BPelicanWirelessAPINetwork.TYPE;
  }
}
