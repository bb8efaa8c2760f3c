/*
 * Fixes the stream type to STREAM_TYPE_LIST (2), so subclasses supply only the data type code.
 */
package allone.probe.comm.basicdata;

public class BasicListData extends BasicData {

	private static final long serialVersionUID = 112614407162220096L;

	public BasicListData(String dataType) {
		super(StreamType.STREAM_TYPE_LIST, dataType);
	}

}
