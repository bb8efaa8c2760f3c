/*
 * A list-stream record whose data type is fixed to DATATYPE_DATA, "4"; its payload goes in obj.
 */
package allone.probe.comm.basicdata;

public class MoniteData_Data extends BasicListData {

	private static final long serialVersionUID = -5028673466635909766L;

	public MoniteData_Data() {
		super(BasicDataType.DATATYPE_DATA);
	}

}
