/*
 * Ties points under a Pelican Wireless device into the ndriver point framework by naming the
 * device, point folder and proxy extension types it works with, and by feeding point discovery.
 * Its discoveryPreferences slot defaults to the Pelican preferences, whose leaf type matches the
 * leaf class that getDiscoveryObjects builds. Both submit methods pass straight to the base class.
 * getDiscoveryObjects ignores the preferences and returns one new leaf on every call, so each
 * discovery offers a single candidate.
 */
package com.fenneria.pelicanWirelessAPI.point;

import com.fenneria.pelicanWirelessAPI.BPelicanWirelessAPIDevice;
import com.fenneria.pelicanWirelessAPI.BPelicanWirelessAPINetwork;
import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;
import com.tridium.ndriver.point.BNPointDeviceExt;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BPelicanWirelessAPIPointDeviceExt models the device extention on the BPelicanWirelessAPIDevice 
 * Defines parameters for device, such as the name of the point folder, the type of discovery needed, etc.
 */
@NiagaraType
@NiagaraProperty(
  name = "discoveryPreferences",
  type = "BPelicanWirelessAPIPointDiscoveryPreferences",
  defaultValue = "new BPelicanWirelessAPIPointDiscoveryPreferences()",
  override = true
)
public class BPelicanWirelessAPIPointDeviceExt
  extends BNPointDeviceExt
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public static final Property discoveryPreferences =
    newProperty(0, new BPelicanWirelessAPIPointDiscoveryPreferences(), null);

////////////////////////////////////////////////////////////////
// Property Access Methods
////////////////////////////////////////////////////////////////
  
  public final BPelicanWirelessAPINetwork getPelicanWirelessAPINetwork()
  {
    // The cast throws ClassCastException if this extension sits under a network of any other type.
    return (BPelicanWirelessAPINetwork)getNetwork();
  }
  
	/**
	*  This returns the device on which this point sits.
	*/
  public final BPelicanWirelessAPIDevice getPelicanWirelessAPIDevice()
  {
    // Same rule as the network accessor: under a device of another type the cast throws
    // ClassCastException.
    return (BPelicanWirelessAPIDevice)getDevice();
  }


////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIPointDeviceExt.class);

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

  /**
   * BPelicanWirelessAPIPointDeviceExt constructor. 
   */
  public BPelicanWirelessAPIPointDeviceExt()
  { 
    super();
  }
  
  @Override
  public Type getDeviceType()
  {
    // Device type this extension is paired with, matching the cast in getPelicanWirelessAPIDevice.
    return BPelicanWirelessAPIDevice.TYPE;
  }
  
  @Override
  public Type getPointFolderType()
  {
    // Point folders made under this extension are of this type.
    return BPelicanWirelessAPIPointFolder.TYPE;
  }

  @Override
  public Type getProxyExtType()
  {
    // Proxy extension type for points here; that class names this type back from getDeviceExtType,
    // so the two stay paired.
    return BPelicanWirelessAPIProxyExt.TYPE;
  }

  @Override
  public BOrd doSubmitDiscoveryJob(BNDiscoveryPreferences pref)
  {
    // Delegates unchanged to the base class.
    return super.doSubmitDiscoveryJob(pref);
  }
  @Override
  public BOrd submitDiscoveryJob(BNDiscoveryPreferences p)
  {
    // Delegates unchanged to the base class as well.
    return super.submitDiscoveryJob(p);
  }
  
  
  
  /**
   * This method is where the points are added into the device items.:
   */
  @Override
  public BINDiscoveryObject[] getDiscoveryObjects(BNDiscoveryPreferences prefs)
    throws Exception
  {
    // The prefs argument is never read, so the result is the same whatever the preferences hold.
    Array<BINDiscoveryObject> list = new Array<BINDiscoveryObject>(BINDiscoveryObject.class);

    list.add(new BPelicanWirelessAPIPointDiscoveryLeaf());
   
    // trim returns an array sized to the elements added, here exactly one.
    return list.trim();
  }

 
 
}
