/*
 * A list-stream record whose data type is fixed to DATATYPE_OTHER, "6", with its payload in obj.
 */
package allone.probe.comm.basicdata;

public class MoniteData_Other extends BasicListData {

	public MoniteData_Other() {
		super(BasicDataType.DATATYPE_OTHER);
	}

	private static final long serialVersionUID = -5028673466635909766L;

}
