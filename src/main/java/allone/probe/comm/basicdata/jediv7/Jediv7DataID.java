/*
 * Two shared string id constants, "DBCONN" and "QUOTE", declared on an interface.
 */
package allone.probe.comm.basicdata.jediv7;

public interface Jediv7DataID {
	public static final String ID_STATE_DBCONN = "DBCONN";
	public static final String ID_DATA_QUOTE = "QUOTE";
}
