// Stand-in for the Niagara framework, the host: a message of the ndriver communication stack.
package com.tridium.ndriver.comm;

import com.tridium.ndriver.datatypes.BAddress;

public class NMessage
{
  public NMessage(BAddress address)
  {
  }
}
