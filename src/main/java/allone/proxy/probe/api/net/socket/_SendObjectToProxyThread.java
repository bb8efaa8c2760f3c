/*
 * Runs NetCaptain's send loop on its own thread, draining the queue until stopped.
 */
package allone.proxy.probe.api.net.socket;

import allone.proxy.probe.api.net.NetCaptain;

public class _SendObjectToProxyThread implements Runnable{
	NetCaptain captain;
	
	public _SendObjectToProxyThread(NetCaptain captain){
		this.captain = captain;
	}
	
	@Override
	public void run() {
		captain._runSendDataToProxy();
	}
}
