/*
 * Owns the one socket and its object streams. connectServer opens both streams and sets
 * isConnected, which is guarded by reConnectThreadLock. When readObject hits a socket error or end
 * of stream, it marks the link down. That wakes _runReconnect, which stops the sender, closes the
 * socket, waits for the sender, reconnects, sends the probe name again and starts new threads. The
 * loop ends once NetCaptain's login-out flag is set.
 */
package allone.proxy.probe.api.net.socket;

import allone.proxy.probe.api.net.NetCaptain;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

public class SocketManager {
	String probeName;
	NetCaptain netCaptain;
	private boolean isConnected = false;
	private String host;
	private int port;
	private final static Object reConnectThreadLock = new Object();
	private Socket socket;
	private ObjectOutputStream oos = null;
	private ObjectInputStream ois = null;
	Thread reConnectThread;
	private static SocketManager instance = new SocketManager();
	
	public static SocketManager getInstance(){
		return instance;
	}
	
	public void init(NetCaptain netCaptain,String host,int port){
		this.host = host;
		this.port = port;
		this.netCaptain = netCaptain;
	}
	
	
	public void reConnect(){
		reConnectThread = new Thread(new _ReConnectThread(this));
		reConnectThread.start();
	}
	
	public boolean connectServer() {
		try {
			socket = new Socket(host, port);
			// The output stream is made first because the ObjectInputStream constructor blocks
			// until it reads the peer's stream header.
			oos = new ObjectOutputStream(socket.getOutputStream());
			ois = new ObjectInputStream(socket.getInputStream());
			System.out.println("connect to server success.");
			setIsConnected(true);
			return true;
		} catch (UnknownHostException e) {
			
		} catch (IOException e) {
			// Closes whatever was opened before the failure and returns false, leaving isConnected
			// unchanged.
			closeConnect();
		}
		return false;
	}
	
	public void registerProbeName(String name){
		// Kept so that each reconnect can send the name again as the first object on the new
		// stream.
		probeName = name;
		sendObject(name);
	}
	
	public void setIsConnected(boolean isConnected){
		synchronized (reConnectThreadLock) {
			this.isConnected = isConnected;
			// Wakes the reconnect thread, which waits here while connected.
			reConnectThreadLock.notifyAll();
		}
	}
	
	/**
	 * Each close has its own try, so one failure does not skip the rest.
	 */
	public void closeConnect(){
		try{
			if(socket!=null){
				socket.close();
			}
		}catch(Exception e){}
		
		try{
			if(oos!=null){
				oos.close();
			}
		}catch(Exception e){}
		
		try{
			if(ois!=null){
				ois.close();
			}
		}catch(Exception e){}
	}
	
	/**
	 * Every pass ends with a 3-second sleep, so a failed connect is retried about every 3 seconds.
	 */
	public void _runReconnect(){
		while(!netCaptain.isLoginOut()){
			synchronized (reConnectThreadLock) {
				if(!netCaptain.isLoginOut()){
					if(isConnected){
						try {
							reConnectThreadLock.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					if (!isConnected && !netCaptain.isLoginOut()) {
						System.out.println("重连服务器.");
						netCaptain.setDestory(true);
						// The socket is closed before the join so that a sender blocked in
						// writeObject fails and can exit.
						closeConnect();
						netCaptain.joinSendThread();
						connectServer();
						if(isConnected){
							registerProbeName(probeName);
							// Cleared before initThread, or the new loops would return at once.
							netCaptain.setDestory(false);
							netCaptain.initThread();
						}
					}
				}

				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
		}
	}
	
	
	public void sendObject(Object obj){
		try {
			
			System.out.println("sendObject.");
			oos.writeObject(obj);
			// Clears the stream's table of objects already sent, so a later write of the same
			// object sends its current state.
			oos.reset();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

//	没有数据时，进行等待
	public Object readObject(){
		Object obj = null;
		try {
			// Blocks until an object arrives. Any failure returns null.
			obj = ois.readObject();
		} catch (SocketException | EOFException e) {
			System.out.println(" Proxy 服务器 挂掉了 ");
			// During login-out a closed socket is expected, so the link is not marked down and no
			// reconnect follows.
			if(!netCaptain.isLoginOut()){
				System.out.println("isLoginOut : " + netCaptain.isLoginOut());
				isConnected = false;
				
				netCaptain.setDestory(true);
				setIsConnected(false);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return obj;
	}
}
