/*
 * Base serializable record for monitoring data. Each instance gets a hash id (random UUID plus a
 * timestamp) and a creation time when it is built. The subclass constructor fixes its stream type
 * and data type. System, service and module identifiers and an untyped payload in obj are set
 * afterwards through setters.
 */
package allone.probe.comm.basicdata;

import java.io.Serializable;
import java.util.UUID;

public abstract class BasicData implements Serializable {
	
	private static final long serialVersionUID = -3464024779809502341L;

	//系统ID
	protected String systematicId;
	//服务ID
	protected String serviceId;
	//模块类别
	protected String serverType;
	//数据创建时间
	protected long createTime;
	//_hashId
	protected String _hashID;
	protected String Id;
	protected String dataType;
	protected Object obj;
	protected int streamType;
	
	/**
	 * Takes a StreamType code (1 map, 2 list) and a BasicDataType code. The system, service,
	 * module and Id fields stay null until set.
	 */
	public BasicData(int streamType,String dataType) {
		this.streamType = streamType;
		this.dataType = dataType;
		// The hash id is the UUID, an underscore, then the millisecond clock. createTime reads the
		// clock again, so the two values can differ by a millisecond.
		this._hashID = UUID.randomUUID() + "_" + System.currentTimeMillis();
		this.createTime = System.currentTimeMillis();
	}

	public String getSystematicId() {
		return systematicId;
	}

	public void setSystematicId(String systematicId) {
		this.systematicId = systematicId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String get_hashID() {
		return _hashID;
	}

	public void set_hashID(String _hashID) {
		this._hashID = _hashID;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public Object getObj() {
		return obj;
	}

	/**
	 * The payload is untyped. Because the record is Serializable, serializing it fails with
	 * NotSerializableException if obj is not serializable.
	 */
	public void setObj(Object obj) {
		this.obj = obj;
	}

	public int getStreamType() {
		return streamType;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}
	
}
