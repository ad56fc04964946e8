package com.fenneria.pelicanWirelessAPI.point;

import com.tridium.ndriver.discover.BNPointDiscoveryLeaf;

import javax.baja.control.BNumericPoint;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.registry.TypeInfo;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Leaf corresponding to a discovered Pelican Wireless point
 */

@NiagaraType
@NiagaraProperties({
	  @NiagaraProperty( 
		      name         = "statusValue",
		      type         =  "BStatusValue",
		      defaultValue = "new BStatusNumeric()",
		      flags        =  Flags.READONLY       
		      ),
  @NiagaraProperty(
    name         = "facets",
    type         =  "BFacets",
    defaultValue = "BFacets.DEFAULT",
    flags        =  Flags.READONLY,
    facets       = {@Facet(name = "SfUtil.KEY_MGR", value = "SfUtil.MGR_UNSEEN")}
  )
})
public class BPelicanWirelessAPIPointDiscoveryLeaf
  extends BNPointDiscoveryLeaf
{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
  
  /*+ 
    StatusValue statusValue */
  public static final Property statusValue =
    newProperty(Flags.READONLY, new BStatusNumeric(), null);

  /**
	* Slot for the status value.
	*/
  public BStatusValue getStatusValue() { return (BStatusValue)get(statusValue); }
  public void setStatusValue(BStatusValue v) { set(statusValue, v, null); }




/*The Facets of the discovered point, hidden in the manager.
*/
  /*+ 
  BFacets facets */
  public static final Property facets =
    newProperty(Flags.READONLY, BFacets.DEFAULT, BFacets.make("Mgr", "un"));

  /**
	* Slot for the facets.
	**@see com.tridium.ndriver.discover.BNPointDiscoveryLeaf# getFacets 
		*/
  public BFacets getFacets() { return (BFacets)get(facets); }
  public void setFacets(BFacets v) { set(facets, v, null); }


	
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIPointDiscoveryLeaf.class);

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

  
	/**
	*  Returns the types of Database points that this discovery leaf object supports.<br>
	* @see com.tridium.ndriver.discover.BNPointDiscoveryLeaf# 
		*/
  
  public TypeInfo[] getValidDatabaseTypes()
  {
    // Only BNumericPoint is offered, which matches the cast in updateTarget.
    Array<TypeInfo> types = new Array<TypeInfo>(TypeInfo.class);

    types.add(BNumericPoint.TYPE.getTypeInfo());
    
    return types.trim();
  }

	/**
	*  Builds a humidity point with a Pelican Wireless proxy extension and the discovered value.<br>
	* @see com.tridium.ndriver.discover.BNPointDiscoveryLeaf#
	@param v --> the Target Point database
	*/
  @Override
  public void updateTarget(BComponent v)
  {
  		// The cast assumes a BNumericPoint, the only type getValidDatabaseTypes offers. Any other
  		// component throws ClassCastException.
  		BNumericPoint spaceHumidity = (BNumericPoint)v;
  		// A new proxy extension replaces whatever the point had. Every point added from this leaf
  		// therefore uses the humidity id.
  		BPelicanWirelessAPIProxyExt proxyExt = new BPelicanWirelessAPIProxyExt();
		//set the proxy pointID to the humidity value
		proxyExt.setPointId("humidity");
		spaceHumidity.setProxyExt(proxyExt);
		//get the point value out of the Leaf
		spaceHumidity.getStatusValue().setValueValue(getStatusValue().getValueValue());
  	}
  
  

	/**
	*    This method examines whether the merge target exist.<br>
	*    Discovered points are never reported as existing.
	* @see com.tridium.ndriver.discover.BNPointDiscoveryLeaf#
		*/

  @Override
  public boolean isExisting(BComponent v)
  {
	// Always false, so the manager never matches a leaf to a point that already exists.
	return false;
	
  }
 
  
	/**
	* This allows you to see a modified description of the discovered leaf field.
	*/
   @Override
  public String getDiscoveryName()
  {
     // Only delegates, so the name is the base class's, unchanged.
     return super.getDiscoveryName();
  }
}
