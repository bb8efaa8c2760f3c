/*
 * An integer flag pair: state_true is 1 and state_false is 0.
 */
package allone.probe.comm.basicdata.jediv7;

public interface Jediv7StateFlag {
	public static final int state_true = 1;
	public static final int state_false = 0;
}
