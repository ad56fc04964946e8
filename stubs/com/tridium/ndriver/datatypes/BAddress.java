// Stand-in for the Niagara framework, the host: the address of a device on a link.
package com.tridium.ndriver.datatypes;

import javax.baja.sys.BValue;

public class BAddress extends BValue
{
}
