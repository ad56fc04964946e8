// Stand-in for the Niagara framework, the host: keeps the subscribed pollables and polls them every few seconds.
package com.tridium.ndriver.poll;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import javax.baja.sys.BComponent;

public class BNPollScheduler extends BComponent
{
  private static final long PERIOD = 2000;

  private final Set<BINPollable> pollables = ConcurrentHashMap.newKeySet();
  private Timer timer;

  public synchronized void subscribe(BINPollable pollable)
  {
    pollables.add(pollable);
    if (timer != null) return;
    timer = new Timer("pollScheduler", true);
    // Ignores poll frequency, unlike Niagara's scheduler.
    timer.schedule(new TimerTask() { @Override public void run() { pollables.forEach(BINPollable::doPoll); } }, PERIOD, PERIOD);
  }

  public void unsubscribe(BINPollable pollable) { pollables.remove(pollable); }
}
