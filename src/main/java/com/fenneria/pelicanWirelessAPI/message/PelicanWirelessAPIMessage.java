package com.fenneria.pelicanWirelessAPI.message;

import com.tridium.ndriver.comm.NMessage;
import com.tridium.ndriver.datatypes.BAddress;

/**
 * Class to hold data received and send in responce to.
 * sending and receiving is not currenlty implemented in this pl.
 */

public class PelicanWirelessAPIMessage extends NMessage
{
	/**
	 * Takes the address this message belongs to; the base NMessage keeps it.
	 */
	public PelicanWirelessAPIMessage(BAddress address)
	{
		super(address);
	}

}
