/*
 * Carries one information record, an integer state plus a description, that the probe sends as
 * list-stream data tagged DATATYPE_INFOR by the base constructor.
 */
package allone.probe.comm.basicdata;

public class MoniteData_Infor extends BasicListData {

	private static final long serialVersionUID = 2296148870431592657L;

	private int state;
	private String description;

	public MoniteData_Infor() {
		super(BasicDataType.DATATYPE_INFOR);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
