// Stand-in for the Niagara framework, the host: an object found by a discovery.
package com.tridium.ndriver.discover;

public interface BINDiscoveryObject
{
}
