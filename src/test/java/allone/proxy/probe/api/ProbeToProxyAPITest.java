/*
 * Plays the proxy on a loopback socket and drives the probe singleton through init, the send
 * methods, a proxy-side disconnect and destory. Every object the probe writes is read through one
 * shared ObjectInputStream. startProxy opens the listener and the base config, acceptProbe swaps
 * in a new stream for each connection, and receive checks the identity fields and type tags each
 * message carries. The steps rely on each other in name order: step2 stores the connection that
 * step3 reads, step4 replaces it, and step5 ends the probe for good.
 */
package allone.proxy.probe.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import allone.probe.comm.basicdata.BasicData;
import allone.probe.comm.basicdata.BasicDataType;
import allone.probe.comm.basicdata.MoniteData_Data;
import allone.probe.comm.basicdata.MoniteData_Infor;
import allone.probe.comm.basicdata.MoniteData_Other;
import allone.probe.comm.basicdata.MoniteData_State;
import allone.probe.comm.basicdata.MoniteData_Thread;
import allone.probe.comm.basicdata.MoniteData_Trade;
import allone.probe.comm.basicdata.MoniteQuoteData;
import allone.probe.comm.basicdata.StreamType;
import allone.probe.comm.basicdata.jediv7.Jediv7DataID;
import allone.probe.comm.basicdata.jediv7.Jediv7StateFlag;

/**
 * The probe's classes are JVM-wide singletons and a destroyed probe stays destroyed, so the
 * connection flow runs as ordered steps against one proxy played by this test, destory last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProbeToProxyAPITest {

	private static final ProbeToProxyAPI api = ProbeToProxyAPI.getInstance();
	/**
	 * A single thread runs each accept in the background while the probe connects from the test
	 * thread.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	private static ServerSocket proxy;
	private static Socket connection;
	private static ObjectInputStream in;
	private static ProbeConfig config;

	@BeforeClass
	public static void startProxy() throws Exception {
		// Port 0 lets the system choose a free port, which step2 copies into the config.
		proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		// accept gives up after ten seconds instead of hanging the run if the probe never
		// connects.
		proxy.setSoTimeout(10000);
		config = new ProbeConfig();
		config.setIpAddress(InetAddress.getLoopbackAddress().getHostAddress());
		config.setSystemID("sys1");
		config.setServiceType("type1");
		config.setServiceID("svc1");
	}

	@AfterClass
	public static void stopProxy() throws Exception {
		executor.shutdownNow();
		proxy.close();
	}

	/** Accepts the probe's next connection as the proxy does: header out first, then in. */
	private static Future<Socket> acceptProbe() {
		return executor.submit(() -> {
			Socket socket = proxy.accept();
			socket.setSoTimeout(10000);
			// Our header is written first because the ObjectInputStream constructor blocks until
			// the peer's header arrives; if both ends waited for input first, neither would
			// proceed.
			new ObjectOutputStream(socket.getOutputStream()).flush();
			in = new ObjectInputStream(socket.getInputStream());
			return socket;
		});
	}

	private static <T extends BasicData> T receive(Class<T> type, String dataType, int streamType) throws Exception {
		// A message of the wrong class fails here with ClassCastException, so an out-of-order send
		// is caught at once.
		T data = type.cast(in.readObject());
		assertEquals("sys1", data.getSystematicId());
		assertEquals("type1", data.getServerType());
		assertEquals("svc1", data.getServiceId());
		assertEquals(dataType, data.getDataType());
		assertEquals(streamType, data.getStreamType());
		return data;
	}

	/** Counts the live threads whose stack runs a class whose name holds the given text. */
	private static int probeThreads(String name) {
		// The break stops at the first matching frame, so each thread counts at most once.
		int count = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().contains(name)) {
					count++;
					break;
				}
			}
		}
		return count;
	}

	@Test
	public void step1_initFailsWhenNobodyListens() throws Exception {
		ProbeConfig closed = new ProbeConfig();
		closed.setIpAddress(config.getIpAddress());
		// The port was free a moment ago and has no listener once this block closes it, so init's
		// connection is refused and it returns false.
		try (ServerSocket free = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			closed.setPort(free.getLocalPort());
		}
		assertFalse(api.init(closed));
	}

	@Test
	public void step2_initRegistersProbeName() throws Exception {
		config.setPort(proxy.getLocalPort());
		// The accept is queued before init so that a listener is waiting when init connects.
		Future<Socket> accepted = acceptProbe();
		assertTrue(api.init(config));
		connection = accepted.get(10, TimeUnit.SECONDS);
		// The first object on a new connection is the probe's name, here sys1 and svc1 joined by
		// an underscore.
		assertEquals("sys1_svc1", in.readObject());
	}

	@Test
	public void step3_sendsArriveInOrderWithTheirFields() throws Exception {
		MoniteQuoteData quote = new MoniteQuoteData();
		quote.setInstrument("EURUSD");
		quote.setQuoteTime(1700000000000L);
		quote.setBid(1.1);
		quote.setAsk(1.2);
		quote.setLastBid(1.05);
		Date tradeTime = new Date(1700000000000L);
		// All six sends come before any read; the reads below show that they arrive in call order,
		// each with its own type tag and stream type.
		api.sendMoniteState(Jediv7DataID.ID_STATE_DBCONN, Jediv7StateFlag.state_true, "db up");
		api.sendMoniteThread("worker", Jediv7StateFlag.state_false, "stopped");
		api.sendMoniteData(Jediv7DataID.ID_DATA_QUOTE, quote);
		api.sendMoniteInfor("info1", 3, "note");
		api.sendMoniteTrade("T1", tradeTime, true, "E0", "none", "trade done");
		MoniteData_Other other = new MoniteData_Other();
		// These identity fields are set by hand because receive checks them on every message,
		// including this object passed whole to sendData.
		other.setSystematicId("sys1");
		other.setServerType("type1");
		other.setServiceId("svc1");
		other.setId("other1");
		api.sendData(other);

		MoniteData_State state = receive(MoniteData_State.class, BasicDataType.DATATYPE_STATE, StreamType.STREAM_TYPE_MAP);
		assertEquals(Jediv7DataID.ID_STATE_DBCONN, state.getId());
		assertEquals(Jediv7StateFlag.state_true, state.getFlag());
		assertEquals("db up", state.getDescription());

		MoniteData_Thread thread = receive(MoniteData_Thread.class, BasicDataType.DATATYPE_THREAD, StreamType.STREAM_TYPE_MAP);
		assertEquals("worker", thread.getId());
		assertEquals(Jediv7StateFlag.state_false, thread.getFlag());
		assertEquals("stopped", thread.getDescription());

		MoniteData_Data data = receive(MoniteData_Data.class, BasicDataType.DATATYPE_DATA, StreamType.STREAM_TYPE_LIST);
		assertEquals(Jediv7DataID.ID_DATA_QUOTE, data.getId());
		MoniteQuoteData received = (MoniteQuoteData) data.getObj();
		assertEquals("EURUSD", received.getInstrument());
		assertEquals(1700000000000L, received.getQuoteTime());
		assertEquals(1.1, received.getBid(), 0);
		assertEquals(1.2, received.getAsk(), 0);
		assertEquals(1.05, received.getLastBid(), 0);

		MoniteData_Infor infor = receive(MoniteData_Infor.class, BasicDataType.DATATYPE_INFOR, StreamType.STREAM_TYPE_LIST);
		assertEquals("info1", infor.getId());
		assertEquals(3, infor.getState());
		assertEquals("note", infor.getDescription());

		MoniteData_Trade trade = receive(MoniteData_Trade.class, BasicDataType.DATATYPE_TRADE, StreamType.STREAM_TYPE_LIST);
		assertEquals("T1", trade.getId());
		assertEquals("T1", trade.getTradeId());
		assertEquals(tradeTime, trade.getTradeTime());
		assertTrue(trade.isResult());
		assertEquals("E0", trade.getErrCode());
		assertEquals("none", trade.getErrMessage());
		assertEquals("trade done", trade.getDescription());

		assertEquals("other1", receive(MoniteData_Other.class, BasicDataType.DATATYPE_OTHER, StreamType.STREAM_TYPE_LIST).getId());
		// Resending the same instance with a new id checks that the second write carries the new
		// state; a plain ObjectOutputStream would send a back-reference to the first copy, and
		// other1 would arrive again.
		other.setId("other2");
		api.sendData(other);
		assertEquals("other2", receive(MoniteData_Other.class, BasicDataType.DATATYPE_OTHER, StreamType.STREAM_TYPE_LIST).getId());
	}

	@Test
	public void step4_reconnectsAfterProxyClosesTheConnection() throws Exception {
		// The next accept is queued before the close so the probe finds a listener when it
		// reconnects.
		Future<Socket> accepted = acceptProbe();
		connection.close();
		connection = accepted.get(10, TimeUnit.SECONDS);
		// A reconnect starts again with the registration name before any data.
		assertEquals("sys1_svc1", in.readObject());
		api.sendMoniteInfor("info2", 2, "after reconnect");
		assertEquals("info2", receive(MoniteData_Infor.class, BasicDataType.DATATYPE_INFOR, StreamType.STREAM_TYPE_LIST).getId());
		// Exactly one sender thread after the reconnect shows that reconnecting did not leave a
		// second one running.
		assertEquals(1, probeThreads("._SendObjectToProxyThread"));
	}

	@Test
	public void step5_destoryClosesTheConnection() throws Exception {
		api.destory();
		// destory closes the probe's end, so the next read reaches end of stream.
		assertThrows(EOFException.class, () -> in.readObject());
		connection.close();
		// Polls up to 100 times, 100 ms apart, about ten seconds in all, for the probe's socket
		// threads to end before asserting that none remain.
		for (int i = 0; i < 100 && probeThreads(".net.socket._") > 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(0, probeThreads(".net.socket._"));
	}
}
