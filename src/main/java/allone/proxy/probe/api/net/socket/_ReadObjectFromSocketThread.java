/*
 * Runs NetCaptain's read loop on its own thread until the stop flag is set.
 */
package allone.proxy.probe.api.net.socket;

import allone.proxy.probe.api.net.NetCaptain;

public class _ReadObjectFromSocketThread implements Runnable{
	NetCaptain captain;
	
	public _ReadObjectFromSocketThread(NetCaptain captain){
		this.captain = captain;
	}
	
	@Override
	public void run() {
		captain._runRead();
	}
}
