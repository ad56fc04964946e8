package com.fenneria.pelicanWirelessAPI.point;

import com.fenneria.pelicanWirelessAPI.BPelicanWirelessAPIDevice;
import com.fenneria.pelicanWirelessAPI.BPelicanWirelessAPINetwork;
import com.tridium.driver.util.DrUtil;
import com.tridium.ndriver.point.BNProxyExt;
import com.tridium.ndriver.poll.BINPollable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BStringPoint;
import javax.baja.driver.point.BReadWriteMode;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * PelicanWirelessAPIProxyExt
 * BPelicanWirelessAPIProxyExt models the Pelican Wireless Proxy Extention on Pelican Wireless Points
**/

@NiagaraType
@NiagaraProperties({
  // pointId names the API value that this point reads and writes, and it defaults to temperature.
  // Polling runs at the slow rate unless changed.
  @NiagaraProperty(
    name = "pointId",
    type = "String",
   defaultValue = "temperature"
  ),
  @NiagaraProperty(
	 name = "pollFrequency",
	 type = "BPollFrequency",
   defaultValue = "BPollFrequency.slow"
  )
})
public class BPelicanWirelessAPIProxyExt
  extends BNProxyExt
  implements BINPollable

{
////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////
  /*+ 
  String pointId */
  public static final Property pointId = newProperty(0, "temperature", null);

  public String getPointId() { return getString(pointId); }
  public void setPointId(String v) { setString(pointId, v, null); }
  
  /*+ 
  BPollFrequency pollFrequency */
  public static final Property pollFrequency = newProperty(0, BPollFrequency.slow, null);

  public BPollFrequency getPollFrequency() { return (BPollFrequency)get(pollFrequency); }
  public void setPollFrequency(BPollFrequency v) { set(pollFrequency, v, null); }

  
  
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPelicanWirelessAPIProxyExt.class);

////////////////////////////////////////////////////////////////
// Class
////////////////////////////////////////////////////////////////

  /** 
   * BPelicanWirelessAPIProxyExt constructor.
   */
  public BPelicanWirelessAPIProxyExt()
  {
    super();
  }

  /**
   * Encodes a value for use as a query string parameter.
   */
  private static String urlEncode(String value)
  {
    // String.valueOf turns null into the text null instead of throwing. Every Java platform
    // supports UTF-8, so the catch is not reached. For example, "a b&c" encodes to "a+b%26c".
    try { return URLEncoder.encode(String.valueOf(value), "UTF-8"); }
    catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
  }

  /**
   * This gets the Network on the device and will report the network of the device.
   * @return PelicanWirelessAPINetwork is the base working network  
   */
  public final BPelicanWirelessAPINetwork getPelicanWirelessAPINetwork()
  {
    return (BPelicanWirelessAPINetwork)getNetwork();
  }

  /**
   * This gets the Pelican Wireless device above this proxy extension
   * @return PelicanWirelessAPIDevice 
   */
  public final BPelicanWirelessAPIDevice getBPelicanWirelessAPIDevice()
  {
    // Searches the ancestors for a BPelicanWirelessAPIDevice instead of casting getDevice.
    return (BPelicanWirelessAPIDevice)DrUtil.getParent(this, BPelicanWirelessAPIDevice.TYPE);
  }

  /**
   * This gets the point device on the device extention
   * @return PelicanWirelessAPIPointDeviceExt 
   */
  public final BPelicanWirelessAPIPointDeviceExt getPelicanWirelessAPIPointDeviceExt()
  {
    return (BPelicanWirelessAPIPointDeviceExt)getDeviceExt();
  }

  /**
   * Registers this point with the poll scheduler and reads it once.
   */
  @Override
  public void readSubscribed(Context context)
    throws Exception
  {
    // Subscribing passes later reads to the poll scheduler at pollFrequency. The direct doPoll
    // gives the point a value without waiting for the first scheduled cycle.
    BPelicanWirelessAPINetwork network = getPelicanWirelessAPINetwork();   
    //now registered to the pollScheduler
    network.getPollScheduler().subscribe(this);
    //regardless of pollable or not, run one poll cycle now
    doPoll();
  }
  
  @Override
  public void readUnsubscribed(Context cx) 
    throws Exception
  { 
    // Mirrors readSubscribed, so the scheduler stops polling a point with no subscribers.
    BPelicanWirelessAPINetwork network = getPelicanWirelessAPINetwork();   
    network.getPollScheduler().unsubscribe(this);
  }

  
  
  @Override
  public boolean write(Context cx) 
    throws Exception
  {
   //Check status of parent device point first prior to write attempt.
    if(getStatus() == BStatus.fault) writeReset();

	// The write builds the same URL as doPoll, but with request=set and value given as
	// pointId:newValue, for example "&value=temperature:72.0".
	BPelicanWirelessAPINetwork network = getPelicanWirelessAPINetwork();
	BPelicanWirelessAPIDevice device = (BPelicanWirelessAPIDevice)this.getDevice();
	String pWord = network.getpWord();
 
    String readLine=null;
    String newValue = null;
    
    //Constructing the command line
    String deviceName=device.getDeviceId();
    String networkAddress=network.getAddress();
    deviceName = urlEncode(deviceName);
    // Only spaces are replaced in the network address. The address is joined directly to api.cgi,
    // so it must end with a slash.
    networkAddress = networkAddress.replace(' ', '+');
    
    /*Get value to write and do a few error checking items before trying to write*/

    BStatusValue outStatusValue = this.getWriteValue();
    
    //Check to see if there is something to write which exists (not a null value)
    if (outStatusValue.getStatus().isNull()) return false;
    
    newValue = outStatusValue.getValueValue().toString();    

    //Full Command Line to be executed
    String command = networkAddress + "api.cgi?username=" + urlEncode(network.getUserName()) + "&password=" + urlEncode(pWord) + "&request=set&object=" + urlEncode(device.getDeviceType()) + "&selection=name:" + deviceName + "&value=" + urlEncode(getPointId()) + ":" + urlEncode(newValue);    
    
	int responseCode = 0;
	URL urlGetRequest = null;
		    
	//constructs the GET Command URL
	try { urlGetRequest = new URL(command); } 
			  catch (MalformedURLException e) {e.printStackTrace();} 
		    
	//Executes the GET URL and builds the failure or success
	StringBuffer response = new StringBuffer();
	// The cast means the address must use https; an http URL makes this throw ClassCastException.
	HttpsURLConnection connection = null;
	try {connection = (HttpsURLConnection) urlGetRequest.openConnection();} 
		  catch (IOException e) {e.printStackTrace();}  
	try {connection.setRequestMethod("GET");} 
		  catch (ProtocolException e) {e.printStackTrace();} 
	// If getResponseCode throws, responseCode stays 0 and the write counts as failed.
	try {responseCode = connection.getResponseCode();} 
		  catch (IOException e) {e.printStackTrace();} 
	    
	    
    //If successful, then read the response
    if (responseCode==HttpURLConnection.HTTP_OK)
    {
        //Put the contents into a readable format
        BufferedReader in = null;
        try {in = 
            new BufferedReader(new InputStreamReader(connection.getInputStream() ));} 
        	catch (IOException e) {e.printStackTrace();}
        
        while (true) 
        {
            try { if ((readLine = in.readLine()) == null) break; } 
            	catch (IOException e) {e.printStackTrace(); break;}
            response.append(readLine);
        }

        //Cloe the connection
        try {in.close();} 
            catch (IOException e) {e.printStackTrace();}
        
        //The write is confirmed
        writeOk(outStatusValue);
        // Any HTTP 200 leads to writeOk and true, whatever the body contains.
        return true;
    }
    else
    { 
        // Any other code, including 0 after an exception, returns false without calling writeFail.
        return false;
    }
    
  }
  
  
	/**
	* Returns the type of the point device extension used by this proxy extension
	*/
  @Override
  public Type getDeviceExtType()
  {
    return BPelicanWirelessAPIPointDeviceExt.TYPE;
  }
  
  
  public BReadWriteMode getMode()
  {
	  // Every point with this extension is read-write.
	  return BReadWriteMode.readWrite ;
  }
	/**
	* Determines if there is a Boolean point type.
	*/
  public boolean isBoolean()
  {
    // These checks go by the type of the parent point's out value, not by pointId.
    return (getParentPoint().getOutStatusValue() instanceof BStatusBoolean);  
  }
  
  /**
	* Determines if there is a Numeric point type.
	*/
    public boolean isNumeric()
  { 
    return (getParentPoint().getOutStatusValue() instanceof BStatusNumeric);
  }
	/**
	   * Determines if there is a String point type.
   */
   public boolean isString()
  {
    return (getParentPoint().getOutStatusValue() instanceof BStatusString);
  }
	/**
	   * Determines if there is an Enum point type.
	 */   
  public boolean isEnum()
  {
    return (getParentPoint().getOutStatusValue() instanceof BStatusEnum);
  }
   

  
	/**
	* Reads the point value from the Pelican Wireless API.
	* If there is a failure figure if it is disabled or not licensed.
	*/
   @Override
   public void doPoll()
   {
	   	BPelicanWirelessAPINetwork network = getPelicanWirelessAPINetwork();
	   	BPelicanWirelessAPIDevice device = (BPelicanWirelessAPIDevice)this.getDevice();
	   	String pWord = network.getpWord();
	   	network.getLicensed();
	   	String pointName=null;
	   	String readLine=null;
	   	
	   	String deviceName=device.getDeviceId();
	   	String networkAddress=network.getAddress();
	   	deviceName = urlEncode(deviceName);
	   	networkAddress = networkAddress.replace(' ', '+');
	   	   	
	   	String devType = device.getDeviceType();
	   	String command;
	   	     	
	    //Do a Read to get current value; sensor points are read from the "slaves" list
	   	
	   	if (getPointId().equals("Supply Temperature") || getPointId().equals("Return Temperature") || getPointId().equals("Outside Temperature") || getPointId().equals("Occupancy Sensor")){
	   		// These four ids are not fields of the device object. The API returns them inside the
	   		// slaves list, so the request asks for slaves and the matching entry is found by its
	   		// type text below.
	   		pointName="slaves";
	   		command = networkAddress + "api.cgi?username=" + urlEncode(network.getUserName()) + "&password=" + urlEncode(pWord) + "&request=get&object=" + urlEncode(device.getDeviceType()) + "&selection=name:" + deviceName + "&value=" + urlEncode(pointName);

	   	}
	   	else {
	   		// Any other id is requested by name and read from the element of the same name.
	   		pointName=getPointId();
	   		command = networkAddress + "api.cgi?username=" + urlEncode(network.getUserName()) + "&password=" + urlEncode(pWord) + "&request=get&object=" + urlEncode(device.getDeviceType()) + "&selection=name:" + deviceName + "&value=" + urlEncode(pointName);

	   	}
	   	   
	   	// responseCode stays 0 when no response code is obtained, which counts as a failed read
	   	// below.
	   	int responseCode = 0;
	    URL urlGetRequest = null;
	  
	    //constructs the GET Command URL
	    try { urlGetRequest = new URL(command); } 
	    		  catch (MalformedURLException e) {e.printStackTrace();} 
	    
	    //Executes the GET URL and builds the failure or success
	    StringBuffer response = new StringBuffer();
	    HttpsURLConnection connection = null;
	    try {connection = (HttpsURLConnection) urlGetRequest.openConnection();} 
	    	  catch (IOException e) {e.printStackTrace();}  
	    try {connection.setRequestMethod("GET");} 
	    	  catch (ProtocolException e) {e.printStackTrace();} 
	    try {responseCode = connection.getResponseCode();} 
	    	  catch (IOException e) {e.printStackTrace();} 
   
	    //If successful, then read the response
	    if (responseCode==HttpURLConnection.HTTP_OK)
	    {
	        //Put the contents into a readable format
	        BufferedReader in = null;
	        try {in = 
	            new BufferedReader(new InputStreamReader(connection.getInputStream() ));} 
	        	catch (IOException e) {e.printStackTrace();}
	        
	        while (true) 
	    {
	        try { if ((readLine = in.readLine()) == null) break; } 
	        	catch (IOException e) {e.printStackTrace(); break;}
	        response.append(readLine);
	    }
	
	        //Cloe the connection
	        try {in.close();} 
	            catch (IOException e) {e.printStackTrace();}   
	    } else 
	    	{
	    	// After a failed GET there is nothing to parse. value stays null, and the read fails
	    	// below with the response code.
	    	System.out.println("***** the GET (Read) did not work *****");
	    	}
	   

	    //Now parse the XML to get the value
	    DocumentBuilderFactory dbFactory;
	    DocumentBuilder dBuilder;
	    InputSource is;
	    Document doc;
	    NodeList nList;
	    String type = "";
	    String remoteValue;
	    String success = null;
	    String value = null;
	    
		try {
			    // External entities and XInclude are turned off, so the parser does not fetch or
			    // expand anything the response refers to.
			    dbFactory =  DocumentBuilderFactory.newInstance();
			    //no external entities in the API response
			    dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			    dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			    dbFactory.setXIncludeAware(false);
			    dbFactory.setExpandEntityReferences(false);
			    dBuilder = dbFactory.newDocumentBuilder();
			    is = new InputSource(new StringReader(response.toString()));
			    doc = dBuilder.parse(is);
			    // normalize merges adjacent text nodes, so getTextContent returns the whole value.
			    doc.getDocumentElement().normalize();
   
			    // Get Devices
			    nList = doc.getElementsByTagName("");
			    // Picks the element list: slaves for sensor points, otherwise the element named
			    // after the device type. Only Thermostat and PowerOutput are matched.
			    if(pointName.equals("slaves")){
			    	nList = doc.getElementsByTagName("slaves");
			    }else{
			    	if(devType.equals("Thermostat")){
			    		nList = doc.getElementsByTagName("Thermostat");
			    	} 
			    	if(devType.equals("PowerOutput")){
				    	nList = doc.getElementsByTagName("PowerOutput");
				    }
			    }
			    
			    if(pointName.equals("slaves")){
			    	// Traverse though all elements
			    	for (int temp = 0; temp < nList.getLength(); temp++) {
			    		Node nNode = nList.item(temp);
				    	if (nNode.getNodeType() == Node.ELEMENT_NODE){
				    	       Element eElement = (Element) nNode;
				    	       // Get 'type' values        
				    	       type = eElement.getElementsByTagName("type").item(0).getTextContent();
				    	       remoteValue = eElement.getElementsByTagName("value").item(0).getTextContent();
				    	       success = eElement.getElementsByTagName("success").item(0).getTextContent();
				    	       if (type.equals(getPointId())) value = remoteValue;
				    	}
			    	}
	 		    }else{
	 		    	// Takes the pointName child of every matching element, so with several matches
	 		    	// the last one wins. A missing child throws and is caught below.
	 		    	for (int temp = 0; temp < nList.getLength(); temp++) {
			    		Node nNode = nList.item(temp);
				    	if (nNode.getNodeType() == Node.ELEMENT_NODE){
				    	       Element eElement = (Element) nNode;
				    	       // Get data values        
				    	       value = eElement.getElementsByTagName(pointName).item(0).getTextContent();
				    	}
			    	}
	 		    }
			    
		} catch (Exception e) {e.printStackTrace();}
		
		//If the point is a Numeric, then convert the remote value to a double & write to parent local value
		BControlPoint parent = getParentPoint();
		// value must parse as a double, for example 45.5. Text that does not parse leaves
		// pointValue null, and the read fails with Invalid value.
		Double pointValue = null;
		if (parent instanceof BNumericPoint)
		{  	
			if (value!=null)
			try { pointValue = new Double(value); } catch (NumberFormatException e) {e.printStackTrace();}

			//Updating the value with Pelican Remote Value
			//If enabled and licensed or in demo then trying to read the value
			if (network.getEnabled() && (network.getLicensed() || network.getDemo())) 
		    {
			  // A read succeeds only with HTTP 200 and a parsed number. Otherwise the reason shows
			  // either the bad value or the code, for example Response: 401.
			  if (responseCode==HttpURLConnection.HTTP_OK && pointValue!=null)
			  {
				  readOk(new BStatusNumeric(pointValue.doubleValue())) ;
			  } else 
			  {
				  readFail(responseCode==HttpURLConnection.HTTP_OK ? "Invalid value: " + value : "Response: " + responseCode);
			  }
		    } else //End of licensed and enabled read option
		    {
		    	// Reached only when disabled, or when neither licensed nor in demo. Disabled takes
		    	// precedence.
		    	if (!network.getEnabled()) readFail("Disabled");
		    	else if (!network.getLicensed()) readFail("Not Licensed");
		    }
	    }
		
		//If the point is a String, then write the remote value to parent local value
		if (parent instanceof BStringPoint)
		{ 
			//Updating the value with Pelican Remote Value
			//If enabled and licensed or in demo then trying to read the value
			if (network.getEnabled() && (network.getLicensed() || network.getDemo())) 
		    {
			  // String points take the text as is, so no conversion can fail here.
			  if (responseCode==HttpURLConnection.HTTP_OK && value!=null)
			  {
				  readOk(new BStatusString(value));
			  } else 
			  {
				  readFail(responseCode==HttpURLConnection.HTTP_OK ? "Invalid value: " + value : "Response: " + responseCode);
			  }
		    } else //End of licensed and enabled read option
		    {
		    	if (!network.getEnabled()) readFail("Disabled");
		    	else if (!network.getLicensed()) readFail("Not Licensed");
		    }
	    }	
		
		//End of Numeric & String data type updating, if the parent point is not an appropriate data type, then return fault
		if (!(parent instanceof BNumericPoint) && !(parent instanceof BStringPoint))
		{
			// Only numeric and string points are read. Boolean and enum parents always fail here,
			// even after a successful request.
			readFail("Invalid parent control point type"); 
		}
	

	   }

	 
}
