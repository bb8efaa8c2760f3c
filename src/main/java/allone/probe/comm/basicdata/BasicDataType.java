/*
 * String codes "1" to "7" that subclasses pass to BasicData as dataType. For example,
 * MoniteData_Data uses "4" and MoniteData_Other uses "6".
 */
package allone.probe.comm.basicdata;

public class BasicDataType {
	public static final String DATATYPE_STATE = "1";
	public static final String DATATYPE_THREAD = "2";
	public static final String DATATYPE_INFOR = "3";
	public static final String DATATYPE_DATA = "4";
	public static final String DATATYPE_TRADE = "5";
	public static final String DATATYPE_OTHER = "6";
	public static final String dataType7 = "7";
}
