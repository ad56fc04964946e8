// Stand-in for the Niagara framework, the host: something the poll scheduler polls.
package com.tridium.ndriver.poll;

public interface BINPollable
{
  void doPoll();
}
