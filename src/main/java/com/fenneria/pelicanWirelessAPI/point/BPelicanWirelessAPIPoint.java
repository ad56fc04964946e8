package com.fenneria.pelicanWirelessAPI.point;

import javax.baja.control.BNumericPoint;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPelicanWirelessAPIPoint is an added point to the pelica wireless device.
 */
public class BPelicanWirelessAPIPoint
  extends BNumericPoint
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /**
   * Registers this class with the Niagara type system; getType returns this same instance.
   */
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIPoint.class);

}
