// Stand-in for the Niagara framework, the host: a frame received on a link.
package com.tridium.ndriver.comm;

public class LinkMessage
{
}
