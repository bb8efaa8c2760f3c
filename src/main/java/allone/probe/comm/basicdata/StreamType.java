/*
 * Integer codes stored in BasicData.streamType: 1 for map streams and 2 for list streams.
 */
package allone.probe.comm.basicdata;

public interface StreamType {
	public static final int STREAM_TYPE_MAP = 1;
	public static final int STREAM_TYPE_LIST = 2;
}
