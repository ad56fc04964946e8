package com.fenneria.pelicanWirelessAPI.message;

import com.tridium.ndriver.comm.IMessageFactory;
import com.tridium.ndriver.comm.LinkMessage;
import com.tridium.ndriver.comm.NMessage;

/**
 * A helper class to create a PelicanWirelessAPIMessage
 * This is only needed if messages are conveyed: MessageLink
 * in this pl we are not using Regular LinkTask Connections with messages..
 */
public class PelicanWirelessAPIMessageFactory
  implements IMessageFactory
{

/**
 * We don't use messages in the Pelican Wireless API PL
 */
	public NMessage makeMessage(LinkMessage linkMsg)
			throws Exception
	{
		// Always returns null, so no incoming link message is ever turned into a
		// PelicanWirelessAPIMessage.
		return null;
	}

}
