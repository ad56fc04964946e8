package com.fenneria.pelicanWirelessAPI;

import com.tridium.ndriver.BNDeviceFolder;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPelicanWirelessAPIDeviceFolder
 * models hierarchy of devices
 * Devices of the site can be put here.
 */
@NiagaraType
public class BPelicanWirelessAPIDeviceFolder
  extends BNDeviceFolder
{
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIDeviceFolder.class);

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

  /**
   * BPelicanWirelessAPIDeviceFolder constructor.
   */
  public BPelicanWirelessAPIDeviceFolder()
  {
    // Named by the network's getDeviceFolderType, so renaming or moving this class means changing
    // that method too.
    super();
  }
}
