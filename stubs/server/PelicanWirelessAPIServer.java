// Stand-in for the Pelican Wireless cloud API server (not available here): answers the api.cgi get and set
// requests over HTTPS on localhost, keeping the site's values in memory. Its key is the one in the
// javax.net.ssl.keyStore setting. Usage: PelicanWirelessAPIServer <port> <userName> <password> <data file>
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.SSLContext;

public final class PelicanWirelessAPIServer
{
  /** The site's values, keyed "object/name/value" (sensors: "object/name/slaves/type"). */
  public final Properties values = new Properties();
  /** The query of each request served. */
  public final List<String> requests = new CopyOnWriteArrayList<>();
  private final HttpsServer https;

  public PelicanWirelessAPIServer(int port, String userName, String password, String dataFile) throws Exception
  {
    try (FileReader in = new FileReader(dataFile)) { values.load(in); }
    https = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
    https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
    https.createContext("/api.cgi", exchange -> answer(exchange, userName, password));
    https.start();
  }

  public int getPort() { return https.getAddress().getPort(); }

  public void stop() { https.stop(0); }

  private void answer(HttpExchange exchange, String userName, String password) throws IOException
  {
    String query = exchange.getRequestURI().getRawQuery();
    Map<String, String> p = new HashMap<>();
    for (String pair : query.split("&"))
    {
      String[] kv = pair.split("=", 2);
      p.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
    }
    String object = p.get("object"), value = p.get("value");
    String device = object + "/" + p.get("selection").replaceFirst("^name:", "") + "/";
    String body = "<result><success>1</success></result>";
    int code = HttpURLConnection.HTTP_OK;
    if (!userName.equals(p.get("username")) || !password.equals(p.get("password"))) code = HttpURLConnection.HTTP_FORBIDDEN;
    else if (values.stringPropertyNames().stream().noneMatch(k -> k.startsWith(device))) code = HttpURLConnection.HTTP_NOT_FOUND;
    else if ("set".equals(p.get("request")))
    {
      String[] nv = value.split(":", 2);
      values.setProperty(device + nv[0], nv[1]);
    }
    else if ("slaves".equals(value))
    {
      StringBuilder sensors = new StringBuilder();
      String slaves = device + "slaves/";
      for (String key : values.stringPropertyNames())
        if (key.startsWith(slaves))
          sensors.append("<slaves><type>").append(key.substring(slaves.length())).append("</type><value>")
            .append(values.getProperty(key)).append("</value><success>1</success></slaves>");
      body = "<result><success>1</success><" + object + ">" + sensors + "</" + object + "></result>";
    }
    else if (values.getProperty(device + value) == null) code = HttpURLConnection.HTTP_NOT_FOUND;
    else body = "<result><success>1</success><" + object + "><" + value + ">" + values.getProperty(device + value)
      + "</" + value + "></" + object + "></result>";
    requests.add(query);
    System.out.println(p.get("request") + " " + device + value + " -> " + code);
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(code, code == HttpURLConnection.HTTP_OK ? bytes.length : -1);
    try (OutputStream out = exchange.getResponseBody()) { if (code == HttpURLConnection.HTTP_OK) out.write(bytes); }
  }

  public static void main(String[] args) throws Exception
  {
    int port = new PelicanWirelessAPIServer(Integer.parseInt(args[0]), args[1], args[2], args[3]).getPort();
    System.out.println("Pelican Wireless API stand-in on https://localhost:" + port + "/");
  }
}
