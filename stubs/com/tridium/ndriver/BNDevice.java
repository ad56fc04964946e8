// Stand-in for the Niagara framework, the host: the base of an ndriver device.
package com.tridium.ndriver;

import javax.baja.sys.BComponent;

public class BNDevice extends BComponent
{
}
