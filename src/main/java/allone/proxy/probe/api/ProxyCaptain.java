/*
 * A singleton facade that forwards init, shutdown and outgoing records to the NetCaptain
 * singleton, adding nothing of its own.
 */
package allone.proxy.probe.api;

import allone.probe.comm.basicdata.BasicData;
import allone.proxy.probe.api.net.NetCaptain;

public class ProxyCaptain {
	private static ProxyCaptain proxyCaptain = new ProxyCaptain();
	
	public static ProxyCaptain getInstance(){
		return proxyCaptain;
	}
	
	public boolean init(String host,int port,String probeName) {	
		return NetCaptain.getInstance().init(host,port,probeName);
	}
	
	/**
	 * Sets the logout flag before calling destory on NetCaptain, in that order.
	 */
	public void destory() {
		NetCaptain.getInstance().setLoginOut(true);
		NetCaptain.getInstance().destory();
	}

	public void sendData(BasicData input) {
		NetCaptain.getInstance().addDataToSend(input);
	}

	public Object trade(Object ip) {
		return null;
	}
}
