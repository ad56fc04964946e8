// Stand-in for the Niagara framework, the host: makes messages from the frames received.
package com.tridium.ndriver.comm;

public interface IMessageFactory
{
  NMessage makeMessage(LinkMessage linkMsg) throws Exception;
}
