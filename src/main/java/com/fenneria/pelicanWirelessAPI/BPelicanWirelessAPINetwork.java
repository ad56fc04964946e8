package com.fenneria.pelicanWirelessAPI;

import com.tridium.ndriver.BNNetwork;
import com.tridium.ndriver.poll.BNPollScheduler;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.BPassword;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPelicanWirelessAPINetwork models the network of one Pelican Wireless site.
 * Its devices are read and written through the Pelican Wireless API at the site's address.
 */
@NiagaraType
@NiagaraProperties({
  // These annotations must agree with the property code below in name, type and default.
  @NiagaraProperty(
    name = "pollScheduler",
    type = "BNPollScheduler",
    defaultValue = "new BNPollScheduler()"
  ),
  @NiagaraProperty(
    name = "address",
    type = "String",
    defaultValue = ""
  ),
  @NiagaraProperty(
    name = "userName",
    type = "String",
    defaultValue = ""
  ),
  @NiagaraProperty(
    name = "pWord",
    type = "BPassword",
    defaultValue = "BPassword.DEFAULT"
  )
})
public class BPelicanWirelessAPINetwork
  extends BNNetwork
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
  /*+ 
  BNPollScheduler pollScheduler */
  public static final Property pollScheduler = newProperty(0, new BNPollScheduler(), null);

  public BNPollScheduler getPollScheduler() { return (BNPollScheduler)get(pollScheduler); }
  public void setPollScheduler(BNPollScheduler v) { set(pollScheduler, v, null); }

  /*+ 
  String address: the site's base URL, ending in "/" */
  public static final Property address = newProperty(0, "", null);

  public String getAddress() { return getString(address); }
  public void setAddress(String v) { setString(address, v, null); }

  /*+ 
  String userName */
  public static final Property userName = newProperty(0, "", null);

  public String getUserName() { return getString(userName); }
  public void setUserName(String v) { setString(userName, v, null); }

  /*+ 
  BPassword pWord: the site's password, kept encoded */
  public static final Property pWord = newProperty(0, BPassword.DEFAULT, null);

  // Gives the decoded text of the stored password. That text is what goes into each request.
  public String getpWord() { return ((BPassword)get(pWord)).getValue(); }
  // The plain text is wrapped at once, so only the encoded form is stored in the property.
  public void setpWord(String v) { set(pWord, BPassword.make(v), null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPINetwork.class);

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

  /**
   * BPelicanWirelessAPINetwork constructor.
   */
  public BPelicanWirelessAPINetwork()
  {
    super();
  }

  /**
   * Returns the type of the devices this network holds.
   */
  @Override
  public Type getDeviceType()
  {
    // Must stay paired with the device's getNetworkType, which returns this network's TYPE.
    return BPelicanWirelessAPIDevice.TYPE;
  }

  /**
   * Returns the type of the folders this network's devices can be put in.
   */
  @Override
  public Type getDeviceFolderType()
  {
    return BPelicanWirelessAPIDeviceFolder.TYPE;
  }

  /**
   * Tells whether the station's licence grants this driver.
   */
  public boolean getLicensed()
  {
    // The vendor and feature names must match the licence exactly. Any mismatch reads as
    // unlicensed, and reads then fault "Not Licensed".
    return hasFeature("pelicanWirelessAPI");
  }

  /**
   * Tells whether the station's licence grants this driver's demo.
   */
  public boolean getDemo()
  {
    // This is a separate feature from the full licence above. Holding one says nothing about the
    // other.
    return hasFeature("pelicanWirelessAPIDemo");
  }

  /**
   * Asks the station's licence manager for a feature of this driver's vendor.
   */
  private static boolean hasFeature(String feature)
  {
    // Every exception counts as refusal, including a failure to reach the licence manager. The
    // cause is never reported.
    try
    {
      Sys.getLicenseManager().checkFeature("fenneria", feature);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
