/*
 * Fixes the stream type to STREAM_TYPE_MAP (1), so callers supply only the data type code.
 */
package allone.probe.comm.basicdata;

public class BasicMapData extends BasicData {

	private static final long serialVersionUID = 3363305104184810614L;

	public BasicMapData(String dataType) {
		super(StreamType.STREAM_TYPE_MAP,dataType);
	}

}
