/*
 * Point folder type for Pelican points, named by the point device extension as the folder it
 * creates. It adds only typed accessors for the enclosing network and device. Both cast the base
 * lookup, so a folder placed outside a Pelican network or device throws ClassCastException when
 * they are called.
 */
package com.fenneria.pelicanWirelessAPI.point;

import com.fenneria.pelicanWirelessAPI.BPelicanWirelessAPIDevice;
import com.fenneria.pelicanWirelessAPI.BPelicanWirelessAPINetwork;
import com.tridium.ndriver.point.BNPointFolder;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPelicanWirelessAPIPointFolder
 * models hierarchy of points
 * Points that are read form the devices can be put here.
 */
@NiagaraType
public class BPelicanWirelessAPIPointFolder
  extends BNPointFolder
{
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIPointFolder.class);

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

  public BPelicanWirelessAPIPointFolder()
  {
    super();
  }
  
  
  public final BPelicanWirelessAPINetwork getPelicanWirelessAPINetwork()
  {
    // Throws ClassCastException if the enclosing network is of another type.
    return (BPelicanWirelessAPINetwork)getNetwork();
  }
  
  public final BPelicanWirelessAPIDevice getPelicanWirelessAPIDevice()
  {
    // Throws ClassCastException if the enclosing device is of another type.
    return (BPelicanWirelessAPIDevice)getDevice();
  }
}
