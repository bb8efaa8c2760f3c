/*
 * Declares no constants, so implementing it adds nothing to a class.
 */
package allone.probe.comm.basicdata.jediv7;

public interface Jediv7ThreadFlag {
}
