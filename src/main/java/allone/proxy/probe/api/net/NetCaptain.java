/*
 * Keeps one shared link to the proxy and the worker threads around it. init connects through
 * SocketManager, sends the probe name, starts the reconnect thread and then one sender thread and
 * one reader thread. Callers queue objects with addDataToSend, and the sender sends them in the
 * order they were queued. The volatile isDestory flag stops both loops, and the reconnect logic
 * sets and clears it around each thread restart.
 */
package allone.proxy.probe.api.net;

import allone.proxy.probe.api.net.socket.SocketManager;
import allone.proxy.probe.api.net.socket._ReadObjectFromSocketThread;
import allone.proxy.probe.api.net.socket._SendObjectToProxyThread;

import java.util.LinkedList;

/**
 * 该类协调socket读取和发送线程工作
 */ 
public class NetCaptain{
	
	/**
	 * Guarded by isLoginOutLock; once true, the reconnect loop in SocketManager exits and read
	 * failures no longer mark the link down.
	 */
	private boolean isLoginOut = false;
	private static Object isLoginOutLock = new Object();
	

	private static NetCaptain instance = new NetCaptain();
	/**
	 * True makes the sender and reader loops return; it must be false again before initThread, or
	 * new loops exit at once.
	 */
	private volatile boolean isDestory = false;
	
	/**
	 * Items go in at the head and leave from the tail, so objects A then B are sent A first.
	 */
	LinkedList sendQueue =  new LinkedList();
	
	Thread _sendObjectToProxyThread;
	Thread _readObjectFromSocket;
	
	SocketManager socketManager;
	
	public static NetCaptain getInstance(){
		return instance;
	}
	
	
	/**
	 * If the first connect fails, this returns false and starts no thread.
	 */
	public boolean init(String host,int port,String probeName){
		socketManager = SocketManager.getInstance();
		socketManager.init(this, host, port);
		if(socketManager.connectServer()){
			socketManager.registerProbeName(probeName);
			
			// 启动重连接线程
			socketManager.reConnect();
			
			initThread();
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Builds new Thread objects on every call, because the reconnect loop calls this again after
	 * the old sender has ended.
	 */
	public void initThread(){
		// 启动发送线程
		_sendObjectToProxyThread = new Thread(new _SendObjectToProxyThread(this));
		
		// 启动socket读取线程
		_readObjectFromSocket = new Thread(new _ReadObjectFromSocketThread(this));
	
		_sendObjectToProxyThread.start();
		_readObjectFromSocket.start();
	}
	
	/**
	 * 等待旧的发送线程结束
	 */
	public void joinSendThread(){
		try {
			// Returns only after the sender loop sees isDestory true, so setDestory(true) must
			// come first.
			_sendObjectToProxyThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	
	public void _runSendDataToProxy(){
		Object obj = null;
		
		while(!isDestory){
			obj = getSendObject();
			// A wake-up from setDestory or an empty queue gives null, so the loop only checks the
			// flag again.
			if(obj != null){
				socketManager.sendObject(obj);
			}
		}
	}
	
	public void _runRead(){
		while(!isDestory){
			socketManager.readObject();
			System.out.println("socket读取数据");
		}
	}
	
	public void addDataToSend(Object data){
		synchronized (sendQueue) {
			sendQueue.addFirst(data);
			sendQueue.notifyAll();
		}
	}
	
	/**
	 * 如果队列没有对象,线程等待,直到有对象添加或被销毁
	 */
	private Object getSendObject(){
		synchronized (sendQueue) {
			// Waits at most once, and not at all once destroyed.
			if(sendQueue.isEmpty() && !isDestory){
				try {
					sendQueue.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if(!sendQueue.isEmpty()){
				return sendQueue.removeLast();
			}else{
				return null;
			}
		}
	}




	public boolean isDestory() {
		return isDestory;
	}

	public void setDestory(boolean isDestory) {
		// Changing the flag under the queue monitor and notifying wakes a sender blocked in
		// getSendObject.
		synchronized (sendQueue) {
			this.isDestory = isDestory;
			sendQueue.notifyAll();
		}
	}
	
	
	/**
	 * Stops the loops and drops unsent items before closing. Marking the link down wakes the
	 * reconnect thread, which reconnects unless setLoginOut(true) came first.
	 */
	public void destory(){
		setDestory(true);
		synchronized (sendQueue) {
			sendQueue.clear();
		}
		socketManager.closeConnect();
		socketManager.setIsConnected(false);
	}
	
	
	public boolean isLoginOut() {
		synchronized (isLoginOutLock) {
			return isLoginOut;
		}
	}
	public void setLoginOut(boolean isLoginOut) {
		synchronized (isLoginOutLock) {
			this.isLoginOut = isLoginOut;
		}
	}
}
