/*
 * Drives the point driver against a local Pelican API server that records each request body as a
 * string in requests and keeps written values in values, keyed object/device/point. Each test
 * builds a fresh device Office of type Thermostat through the helpers of
 * PelicanWirelessAPIStation, attaches points, then polls, subscribes, writes or discovers. It then
 * checks what the server received and the status and fault cause left on the proxy extension. The
 * server is started once and shared by all tests in the class.
 */
package com.fenneria.pelicanWirelessAPI.point;

import static com.fenneria.pelicanWirelessAPI.PelicanWirelessAPIStation.addDiscovered;
import static com.fenneria.pelicanWirelessAPI.PelicanWirelessAPIStation.point;
import static com.fenneria.pelicanWirelessAPI.PelicanWirelessAPIStation.site;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenneria.pelicanWirelessAPI.BPelicanWirelessAPIDevice;
import com.tridium.ndriver.discover.BINDiscoveryObject;

import java.util.List;

import javax.baja.control.BNumericPoint;
import javax.baja.control.BStringPoint;
import javax.baja.driver.point.BReadWriteMode;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import server.PelicanWirelessAPIServer;

/**
 * Reads, subscribes, writes and discovers points against the stand-in Pelican Wireless API server.
 * There is no licence here: reads reach the server and end in "Not Licensed".
 */
public class BPelicanWirelessAPIProxyExtTest
{
  private static PelicanWirelessAPIServer server;
  private BPelicanWirelessAPIDevice device;

  @BeforeClass
  public static void startServer() throws Exception
  {
    // The user name and password must match those buildSite passes to site(), since every expected
    // request body carries them.
    server = new PelicanWirelessAPIServer(0, "pelican", "secret", "stubs/pelican-site.properties");
  }

  @AfterClass
  public static void stopServer() { server.stop(); }

  @Before
  public void buildSite()
  {
    // Cleared before each test so that request assertions see only that test's traffic on the
    // shared server.
    server.requests.clear();
    // The address ends in '/' as the network's address property expects; a new device per test
    // keeps earlier points out of its points extension.
    device = site("https://localhost:" + server.getPort() + "/", "pelican", "secret", "Office", "Thermostat");
  }

  private static String get(String value)
  {
    // Builds the exact body expected for one read of device Office; for example get("temperature")
    // ends in value=temperature.
    return "username=pelican&password=secret&request=get&object=Thermostat&selection=name:Office&value=" + value;
  }

  private static void assertFault(String cause, BPelicanWirelessAPIProxyExt proxyExt)
  {
    assertEquals(BStatus.fault, proxyExt.getStatus());
    assertEquals(cause, proxyExt.getFaultCause());
  }

  @Test
  public void numericReadSendsGetAndEndsNotLicensed()
  {
    BPelicanWirelessAPIProxyExt proxyExt = point(device.getPoints(), new BPelicanWirelessAPIPoint(), "temperature");
    proxyExt.doPoll();
    // One poll of a plain value must send exactly one request, asking for the point id itself.
    assertEquals(List.of(get("temperature")), server.requests);
    assertFault("Not Licensed", proxyExt);
  }

  @Test
  public void disabledNetworkEndsDisabled()
  {
    BPelicanWirelessAPIProxyExt proxyExt = point(device.getPoints(), new BNumericPoint(), "temperature");
    // Only the resulting fault is checked here, not whether any request was sent while disabled.
    proxyExt.getPelicanWirelessAPINetwork().setEnabled(false);
    proxyExt.doPoll();
    assertFault("Disabled", proxyExt);
  }

  @Test
  public void sensorReadAsksForSlaves()
  {
    BPelicanWirelessAPIProxyExt proxyExt = point(device.getPoints(), new BNumericPoint(), "Outside Temperature");
    proxyExt.doPoll();
    // This id is read through the slaves value rather than under its own name; contains is used
    // because the read may send more than one request.
    assertTrue(server.requests.contains(get("slaves")));
    assertFault("Not Licensed", proxyExt);
  }

  @Test
  public void stringPointReadsTextValueAsTheLicenceDecides()
  {
    BPelicanWirelessAPIProxyExt proxyExt = point(device.getPoints(), new BStringPoint(), "system");
    proxyExt.doPoll();
    assertTrue(server.requests.contains(get("system")));
    assertFault("Not Licensed", proxyExt);
    // The same id on a numeric point also stops at the licence check, so this test cannot show how
    // either point would convert the text.
    BPelicanWirelessAPIProxyExt numeric = point(device.getPoints(), new BNumericPoint(), "system");
    numeric.doPoll();
    assertFault("Not Licensed", numeric);
  }

  @Test
  public void reportsPointKindAndReadWriteMode()
  {
    BPelicanWirelessAPIProxyExt numeric = point(device.getPoints(), new BNumericPoint(), "temperature");
    BPelicanWirelessAPIProxyExt string = point(device.getPoints(), new BStringPoint(), "system");
    assertTrue(numeric.isNumeric());
    assertFalse(numeric.isString() || numeric.isBoolean() || numeric.isEnum());
    assertTrue(string.isString());
    assertFalse(string.isNumeric());
    assertEquals(BReadWriteMode.readWrite, string.getMode());
  }

  @Test
  public void subscribePollsAtOnceAndUnsubscribeStopsPolling() throws Exception
  {
    BPelicanWirelessAPIProxyExt proxyExt = point(device.getPoints(), new BNumericPoint(), "temperature");
    proxyExt.readSubscribed(null);
    assertTrue(server.requests.contains(get("temperature")));
    proxyExt.readUnsubscribed(null);
    int served = server.requests.size();
    // 2500 ms covers more than one 2000 ms scheduler period, so any poll left after unsubscribing
    // would raise the request count.
    Thread.sleep(2500);
    assertEquals(served, server.requests.size());
  }

  @Test
  public void writeStoresValueOnServer() throws Exception
  {
    BNumericPoint point = new BNumericPoint();
    BPelicanWirelessAPIProxyExt proxyExt = point(device.getPoints(), point, "heatSetting");
    // Setting out with ok status supplies the write value; the server must then hold the text 66.5
    // under Thermostat/Office/heatSetting.
    point.set(BNumericPoint.out, new BStatusNumeric(66.5), null);
    assertTrue(proxyExt.write(null));
    assertEquals("66.5", server.values.getProperty("Thermostat/Office/heatSetting"));
  }

  @Test
  public void nullWriteSendsNothing() throws Exception
  {
    BNumericPoint point = new BNumericPoint();
    BPelicanWirelessAPIProxyExt proxyExt = point(device.getPoints(), point, "coolSetting");
    // With a null status on out, write must send no request at all, so requests stays empty.
    point.getOutStatusValue().setStatus(BStatus.nullStatus);
    proxyExt.write(null);
    assertTrue(server.requests.isEmpty());
  }

  @Test
  public void discoveryYieldsOneNumericLeafNeverExisting()
  {
    BPelicanWirelessAPIPointDeviceExt points = device.getPoints();
    // Discovery runs at once and keeps its result, so getDiscovered is filled as soon as this call
    // returns.
    points.submitDiscoveryJob((BPelicanWirelessAPIPointDiscoveryPreferences)points.get(BPelicanWirelessAPIPointDeviceExt.discoveryPreferences));
    BINDiscoveryObject[] found = points.getDiscovered();
    assertEquals(1, found.length);
    BPelicanWirelessAPIPointDiscoveryLeaf leaf = (BPelicanWirelessAPIPointDiscoveryLeaf)found[0];
    assertEquals(1, leaf.getValidDatabaseTypes().length);
    assertTrue(leaf.getValidDatabaseTypes()[0].getInstance() instanceof BNumericPoint);
    BNumericPoint humidity = new BNumericPoint();
    point(points, humidity, "humidity");
    // isExisting is false even for this point already reading humidity, so addDiscovered would add
    // the leaf again on a second run.
    assertFalse(leaf.isExisting(humidity));
    BNumericPoint otherDriver = new BNumericPoint();
    // A proxy extension of another kind must not break isExisting; it just answers false.
    otherDriver.setProxyExt(new BComponent());
    assertFalse(leaf.isExisting(otherDriver));
  }

  @Test
  public void addedDiscoveredPointPollsHumidity()
  {
    List<BPelicanWirelessAPIProxyExt> added = addDiscovered(device.getPoints());
    assertEquals(1, added.size());
    added.get(0).doPoll();
    assertTrue(server.requests.contains(get("humidity")));
    assertFault("Not Licensed", added.get(0));
  }

  @Test
  public void folderPointPollsItsDevice()
  {
    BPelicanWirelessAPIPointFolder folder = new BPelicanWirelessAPIPointFolder();
    device.getPoints().add("folder", folder);
    BPelicanWirelessAPIProxyExt proxyExt = point(folder, new BNumericPoint(), "heatSetting");
    // The folder finds its device by walking up its parents, so a point in a folder reads with the
    // same device id and type as one placed directly under points.
    assertSame(device, folder.getPelicanWirelessAPIDevice());
    proxyExt.doPoll();
    assertTrue(server.requests.contains(get("heatSetting")));
  }
}
