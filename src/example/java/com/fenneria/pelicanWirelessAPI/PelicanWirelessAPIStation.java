package com.fenneria.pelicanWirelessAPI;

import com.fenneria.pelicanWirelessAPI.point.BPelicanWirelessAPIPoint;
import com.fenneria.pelicanWirelessAPI.point.BPelicanWirelessAPIPointDeviceExt;
import com.fenneria.pelicanWirelessAPI.point.BPelicanWirelessAPIPointDiscoveryLeaf;
import com.fenneria.pelicanWirelessAPI.point.BPelicanWirelessAPIPointFolder;
import com.fenneria.pelicanWirelessAPI.point.BPelicanWirelessAPIProxyExt;
import com.tridium.ndriver.discover.BINDiscoveryObject;
import com.tridium.ndriver.discover.BNDiscoveryPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BStringPoint;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;

/**
 * PelicanWirelessAPIStation plays the station's part for one Pelican Wireless site: it builds
 * network, device and points, adds the points discovered, subscribes each point, writes one value
 * and unsubscribes.
 * Usage: PelicanWirelessAPIStation address userName password deviceId deviceType pointId=value
 */
public final class PelicanWirelessAPIStation
{
  /**
   * Builds a network holding one device of the site.
   */
  public static BPelicanWirelessAPIDevice site(String address, String userName, String pWord, String deviceId, String deviceType)
  {
    BPelicanWirelessAPINetwork network = new BPelicanWirelessAPINetwork();
    network.setAddress(address);
    network.setUserName(userName);
    network.setpWord(pWord);
    BPelicanWirelessAPIDevice device = new BPelicanWirelessAPIDevice();
    device.setDeviceId(deviceId);
    device.setDeviceType(deviceType);
    // Slot names take only letters, '_' and digits, so an id such as "Office 2" is escaped before
    // use as the device's name. A name already in use under the network makes add fail.
    network.add(SlotPath.escape(deviceId), device);
    return device;
  }

  /**
   * Adds a point under a points extension or folder, its proxy extension reading pointId.
   */
  public static BPelicanWirelessAPIProxyExt point(BComponent parent, BControlPoint point, String pointId)
  {
    BPelicanWirelessAPIProxyExt proxyExt = new BPelicanWirelessAPIProxyExt();
    proxyExt.setPointId(pointId);
    point.setProxyExt(proxyExt);
    parent.add(SlotPath.escape(pointId), point);
    return proxyExt;
  }

  /**
   * Discovers the device's points and adds each new one, as the point manager does.
   * @return the proxy extensions of the points added
   */
  public static List<BPelicanWirelessAPIProxyExt> addDiscovered(BPelicanWirelessAPIPointDeviceExt points)
  {
    List<BPelicanWirelessAPIProxyExt> added = new ArrayList<>();
    // getDiscovered is read straight after, so this relies on the discovery having finished when
    // submitDiscoveryJob returns.
    points.submitDiscoveryJob((BNDiscoveryPreferences)points.get(BPelicanWirelessAPIPointDeviceExt.discoveryPreferences));
    for (BINDiscoveryObject found : points.getDiscovered())
    {
      BPelicanWirelessAPIPointDiscoveryLeaf leaf = (BPelicanWirelessAPIPointDiscoveryLeaf)found;
      // Only the first valid type is used. The test site offers exactly one, a numeric point.
      BControlPoint point = (BControlPoint)leaf.getValidDatabaseTypes()[0].getInstance();
      // Skips points already in the database, so a second run adds nothing twice.
      if (leaf.isExisting(point)) continue;
      // Must come before the cast below: updateTarget is what gives the point its proxy extension,
      // and any other extension type throws ClassCastException.
      leaf.updateTarget(point);
      points.add(SlotPath.escape(leaf.getDiscoveryName()), point);
      added.add((BPelicanWirelessAPIProxyExt)point.getProxyExt());
    }
    return added;
  }

  /**
   * Subscribes a point and prints its status, value and fault cause.
   */
  private static void subscribe(BPelicanWirelessAPIProxyExt proxyExt) throws Exception
  {
    // A null context. Subscribing polls at once, so the value printed is the one just read.
    proxyExt.readSubscribed(null);
    System.out.println(proxyExt.getPointId() + ": status " + proxyExt.getStatus() + ", value "
      + proxyExt.getParentPoint().getOutStatusValue().getValueValue() + ", fault cause " + proxyExt.getFaultCause());
  }

  public static void main(String[] args) throws Exception
  {
    // Needs at least six arguments; fewer throws ArrayIndexOutOfBoundsException.
    BPelicanWirelessAPIPointDeviceExt points = site(args[0], args[1], args[2], args[3], args[4]).getPoints();
    List<BPelicanWirelessAPIProxyExt> subscribed = new ArrayList<>();
    subscribed.add(point(points, new BPelicanWirelessAPIPoint(), "temperature"));
    subscribed.add(point(points, new BStringPoint(), "system"));
    subscribed.add(point(points, new BNumericPoint(), "Outside Temperature"));
    BPelicanWirelessAPIPointFolder folder = new BPelicanWirelessAPIPointFolder();
    points.add("folder", folder);
    subscribed.add(point(folder, new BNumericPoint(), "heatSetting"));
    subscribed.addAll(addDiscovered(points));
    for (BPelicanWirelessAPIProxyExt proxyExt : subscribed) subscribe(proxyExt);

    // The limit of 2 keeps any later '=' in the value, e.g. "heatSetting=66.5" gives
    // ["heatSetting", "66.5"]. With no '=', write[1] throws, and a value that is not a number
    // makes parseDouble throw. A name already used above makes the add in point fail.
    String[] write = args[5].split("=", 2);
    BNumericPoint target = new BNumericPoint();
    BPelicanWirelessAPIProxyExt writer = point(points, target, write[0]);
    // Set before writing, because the value written is the point's out.
    target.set(BNumericPoint.out, new BStatusNumeric(Double.parseDouble(write[1])), null);
    writer.write(null);
    System.out.println("wrote " + write[0] + ":" + writer.getWriteValue().getValueValue());
    // A write whose out has null status sends no request.
    target.getOutStatusValue().setStatus(BStatus.nullStatus);
    writer.write(null);
    System.out.println("null write of " + write[0] + ": nothing sent");

    // Without this the poll scheduler keeps polling these points. The written point was never
    // subscribed, so it is left out.
    for (BPelicanWirelessAPIProxyExt proxyExt : subscribed) proxyExt.readUnsubscribed(null);
  }
}
