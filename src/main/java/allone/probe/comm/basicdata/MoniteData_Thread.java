/*
 * Carries one thread's status, with the thread name as its id, an integer flag and a description,
 * tagged DATATYPE_THREAD and received as map-stream data.
 */
package allone.probe.comm.basicdata;

public class MoniteData_Thread extends BasicMapData {

	private static final long serialVersionUID = -8150372962474551346L;

	private int flag;
	private String description;

	public MoniteData_Thread() {
		super(BasicDataType.DATATYPE_THREAD);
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
