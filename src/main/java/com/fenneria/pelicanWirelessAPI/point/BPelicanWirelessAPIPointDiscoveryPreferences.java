/*
 * Discovery preferences for Pelican points that differ from the base preferences only in the leaf
 * type they name, which is the class the point device extension builds during discovery.
 */
package com.fenneria.pelicanWirelessAPI.point;

import com.tridium.ndriver.discover.BNDiscoveryPreferences;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
*    BPelicanWirelessAPIPointDiscoveryPreferences extends the BNDiscoveryPreferences.
*     @see com.tridium.ndriver.discover.BNDiscoveryPreferences#  
 */
 
@NiagaraType
public class BPelicanWirelessAPIPointDiscoveryPreferences
  extends BNDiscoveryPreferences
{
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIPointDiscoveryPreferences.class);
  
  
  @Override
  public Type getDiscoveryLeafType()
  {
     // Keep this in step with the leaf class built in getDiscoveryObjects so discovered rows and
     // the preferences agree.
     return BPelicanWirelessAPIPointDiscoveryLeaf.TYPE;
  }

}
