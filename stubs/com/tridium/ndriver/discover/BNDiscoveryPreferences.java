// Stand-in for the Niagara framework, the host: the preferences of a discovery.
package com.tridium.ndriver.discover;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class BNDiscoveryPreferences extends BComponent
{
  public abstract Type getDiscoveryLeafType();
}
