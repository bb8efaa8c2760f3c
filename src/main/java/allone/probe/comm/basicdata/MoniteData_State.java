/*
 * Carries one state report, an integer flag plus a description, tagged DATATYPE_STATE by the base
 * constructor; the proxy receives it with the map stream type.
 */
package allone.probe.comm.basicdata;

public class MoniteData_State extends BasicMapData {

	private static final long serialVersionUID = 4721930584616273018L;

	private int flag;
	private String description;

	public MoniteData_State() {
		super(BasicDataType.DATATYPE_STATE);
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
