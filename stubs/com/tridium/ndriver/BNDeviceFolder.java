// Stand-in for the Niagara framework, the host: a folder of devices under an ndriver network.
package com.tridium.ndriver;

import javax.baja.sys.BComponent;

public class BNDeviceFolder extends BComponent
{
}
