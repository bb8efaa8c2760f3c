// Stand-in for the proxy server that probes report to; that server is not part of this project.
// It accepts probes on loopback and prints what they send; it sends them nothing.
// Run from the project root after the build: java -cp target/classes stubs/ProxyStub.java [port]

import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ProxyStub {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9998;
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("proxy stand-in listening on " + server.getLocalSocketAddress());
			while (true) {
				Socket socket = server.accept();
				new Thread(() -> serve(socket)).start();
			}
		}
	}

	private static void serve(Socket socket) {
		String name = String.valueOf(socket.getRemoteSocketAddress());
		try (Socket s = socket) {
			new ObjectOutputStream(s.getOutputStream()).flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			name = String.valueOf(in.readObject());
			System.out.println("registered " + name);
			while (true) {
				System.out.println(describe(in.readObject()));
			}
		} catch (EOFException e) {
			System.out.println(name + " disconnected");
		} catch (Exception e) {
			System.out.println(name + " disconnected: " + e);
		}
	}

	/** The simple class name, then name=value for each non-static field of the class and its bases. */
	private static String describe(Object obj) throws IllegalAccessException {
		if (obj == null || !obj.getClass().getName().startsWith("allone.")) {
			return String.valueOf(obj);
		}
		StringBuilder line = new StringBuilder(obj.getClass().getSimpleName());
		for (Class<?> c = obj.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					Object value = field.get(obj);
					boolean nested = value != null && value.getClass().getName().startsWith("allone.");
					line.append(' ').append(field.getName()).append('=').append(nested ? "[" + describe(value) + "]" : describe(value));
				}
			}
		}
		return line.toString();
	}
}
