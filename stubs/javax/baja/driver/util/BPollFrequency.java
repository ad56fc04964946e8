// Stand-in for the Niagara framework, the host: how often a point is polled.
package javax.baja.driver.util;

import javax.baja.sys.BValue;

public final class BPollFrequency extends BValue
{
  public static final BPollFrequency slow = new BPollFrequency();
}
