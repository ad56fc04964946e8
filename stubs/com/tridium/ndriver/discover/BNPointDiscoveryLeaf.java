// Stand-in for the Niagara framework, the host: a discovered point, which the point manager adds to the station.
package com.tridium.ndriver.discover;

import javax.baja.sys.BComponent;

public abstract class BNPointDiscoveryLeaf extends BComponent implements BINDiscoveryObject
{
  public abstract void updateTarget(BComponent target);
  public abstract boolean isExisting(BComponent target);

  /** The name the new point is added under. */
  public String getDiscoveryName() { return "point"; }
}
