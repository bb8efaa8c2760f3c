/*
 * Runs SocketManager's reconnect loop on its own thread until login-out.
 */
package allone.proxy.probe.api.net.socket;

public class _ReConnectThread implements Runnable{
	
	SocketManager socketManager;
	
	public _ReConnectThread(SocketManager socketManager){
		this.socketManager = socketManager;
	}
	
	@Override
	public void run() {
		socketManager._runReconnect();
	}
}
