/*
 * Loads probe settings from a properties file in a given directory. It copies IpAddress, Port,
 * SystemID, ServiceType and ServiceID over built-in defaults and logs each resulting value. It
 * keeps the raw Properties so getProperty and setProperty can look up any setting by name later.
 */
package allone.proxy.probe.api;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class ProbeConfig {
	public static ProbeConfig create(String configPath) throws ProbeException{
		ProbeConfig config = new ProbeConfig();
		Properties prop = config.prop;
		System.out.println("[MoniteProbe] - 初始 - 开始");
		// The path is the directory plus the file name; for example, "/opt/probe" becomes
		// "/opt/probe/probe.propeties" on Unix. Any failure to open or read the file becomes
		// ProbeException 9998.
		try(FileInputStream fis = new FileInputStream(configPath + File.separator +"probe.propeties")){
			prop.load(fis);
		}catch (Exception e) {
			System.out.println("[MoniteProbe] - 初始 - 无法读取配置文件");
			throw new ProbeException(ProbeException.TRX_EXC_CODE_9998, ProbeException.TRX_EXC_MSG_9998);
		}
		System.out.println("[MoniteProbe] - 初始 - 读取系统配置文件");
		String IpAddress = prop.getProperty("IpAddress");
		// A key that is absent from the file leaves the default value unchanged.
		if(IpAddress != null){
			config.IpAddress = IpAddress;
		}
		System.out.println("[MoniteProbe] - 初始 - IpAddress = [" + config.IpAddress + "]");
		
		String Port = prop.getProperty("Port");
		if(Port != null){
			// A non-numeric Port escapes create as a NumberFormatException, not as a
			// ProbeException.
			config.Port = Integer.parseInt(Port);
		}
		System.out.println("[MoniteProbe] - 初始 - Port = [" + config.Port + "]");
		
		
		String SystemID = prop.getProperty("SystemID");
		if(SystemID != null){
			config.SystemID = SystemID;
		}
		System.out.println("[MoniteProbe] - 初始 - SystemID = [" + config.SystemID + "]");
		
		String ServiceType = prop.getProperty("ServiceType");
		if(ServiceType != null){
			config.ServiceType = ServiceType;
		}
		System.out.println("[MoniteProbe] - 初始 - ServiceType = [" + config.ServiceType + "]");
		
		String ServiceID = prop.getProperty("ServiceID");
		if(ServiceID != null){
			config.ServiceID = ServiceID;
		}
		System.out.println("[MoniteProbe] - 初始 - ServiceID = [" + config.ServiceID + "]");
		return config;
	}
	
	/**
	 * 获取配置文件参数
	 * 
	 * @param aParamName
	 * @return
	 * @throws ProbeException
	 */
	public String getProperty(String aParamName) throws ProbeException {
		String tValue = null;
		try {
			// A missing key returns null, and calling trim on it throws. The catch turns that into
			// code 9997 with a message naming the parameter.
			tValue = prop.getProperty(aParamName).trim();
		} catch (Exception e) {
			throw new ProbeException(ProbeException.TRX_EXC_CODE_9997, ProbeException.TRX_EXC_MSG_9997 + " - 无[" + aParamName + "]参数!");
		}
		// A value of only whitespace trims to empty and gets its own 9997 message, so callers only
		// ever receive non-empty trimmed text.
		if (tValue.equals("")) {
			throw new ProbeException(ProbeException.TRX_EXC_CODE_9997, ProbeException.TRX_EXC_MSG_9997 + " - 未设定[" + aParamName + "]参数值!");
		}
		return tValue;
	}
	
	/**
	 * 设定参数和参数值
	 * 
	 * @param aParamName
	 * @param tValue
	 * @throws ProbeException
	 */
	public void setProperty(String aParamName, String tValue) throws ProbeException {
		// Writes only to the raw Properties; the typed fields that create filled in are not
		// updated.
		prop.setProperty(aParamName, tValue);
	}
	private Properties prop = new Properties();
	
	/**
	 * Defaults used when create finds no key: localhost, port 9998 and empty ids.
	 */
	private String IpAddress = "localhost";
	private int Port = 9998;
	private String SystemID = "";
	private String ServiceType = "";
	private String ServiceID = "";
	public String getIpAddress() {
		return IpAddress;
	}
	public void setIpAddress(String ipAddress) {
		IpAddress = ipAddress;
	}
	public int getPort() {
		return Port;
	}
	public void setPort(int port) {
		Port = port;
	}
	public String getSystemID() {
		return SystemID;
	}
	public void setSystemID(String systemID) {
		SystemID = systemID;
	}
	public String getServiceType() {
		return ServiceType;
	}
	public void setServiceType(String serviceType) {
		ServiceType = serviceType;
	}
	public String getServiceID() {
		return ServiceID;
	}
	public void setServiceID(String serviceID) {
		ServiceID = serviceID;
	}
	
}
