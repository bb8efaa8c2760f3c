/*
 * A singleton entry point that a probe uses to report monitoring events. init stores the config
 * and opens the proxy link under a probe name. Each sendMonite method then builds a typed record,
 * stamps it with the configured service type, service id and system id, and hands it to
 * ProxyCaptain. init must run first, because every sendMonite method reads config, which is null
 * until then.
 */
package allone.proxy.probe.api;

import allone.probe.comm.basicdata.BasicData;
import allone.probe.comm.basicdata.MoniteData_Data;
import allone.probe.comm.basicdata.MoniteData_Infor;
import allone.probe.comm.basicdata.MoniteData_State;
import allone.probe.comm.basicdata.MoniteData_Thread;
import allone.probe.comm.basicdata.MoniteData_Trade;

import java.util.Date;

public class ProbeToProxyAPI {
	ProxyCaptain proxyCaptain = ProxyCaptain.getInstance();
	ProbeConfig config;
	private static ProbeToProxyAPI instance;
	
	public static ProbeToProxyAPI getInstance(){
		return instance;
	}

	static{
		instance = new ProbeToProxyAPI();
	}
	
	public boolean init(ProbeConfig config){
		this.config = config;
		// The probe name joins the system and service ids with an underscore. For example,
		// SystemID "S1" and ServiceID "A" give "S1_A"; with both left at their empty defaults, the
		// name is "_". Returns NetCaptain's init result.
		return proxyCaptain.init(config.getIpAddress(), config.getPort(), config.getSystemID() + "_" + config.getServiceID());
	}
	
	public void destory(){
		proxyCaptain.destory();
	}
	/**
	 * Forwards a prebuilt record as given, without stamping the config ids onto it, so it works
	 * even before init.
	 */
	public void sendData(BasicData data){
		proxyCaptain.sendData(data);
	}
	
	public void sendMoniteState(String dataId,int flag,String description){
		MoniteData_State data = new MoniteData_State();
		data.setServerType(config.getServiceType());
		data.setServiceId(config.getServiceID());
		data.setSystematicId(config.getSystemID());
		data.setId(dataId);
		data.setFlag(flag);
		data.setDescription(description);
		proxyCaptain.sendData(data);
	}
	
	public void sendMoniteThread(String threadName,int flag,String description){
		MoniteData_Thread data = new MoniteData_Thread();
		data.setServerType(config.getServiceType());
		data.setServiceId(config.getServiceID());
		data.setSystematicId(config.getSystemID());
		data.setId(threadName);
		data.setFlag(flag);
		data.setDescription(description);
		proxyCaptain.sendData(data);
	}
	
	public void sendMoniteData(String dataId,Object obj){
		MoniteData_Data data = new MoniteData_Data();
		data.setServerType(config.getServiceType());
		data.setServiceId(config.getServiceID());
		data.setSystematicId(config.getSystemID());
		data.setId(dataId);
		data.setObj(obj);
		proxyCaptain.sendData(data);
	}
	
	public void sendMoniteInfor(String dataId,int state,String description){
		MoniteData_Infor data = new MoniteData_Infor();
		data.setServerType(config.getServiceType());
		data.setServiceId(config.getServiceID());
		data.setSystematicId(config.getSystemID());
		data.setId(dataId);
		data.setState(state);
		data.setDescription(description);
		proxyCaptain.sendData(data);
	}
	
	public void sendMoniteTrade(String tradeId,Date tradeTime,boolean result,String errCode,String errMessage,String description){
		MoniteData_Trade data = new MoniteData_Trade();
		data.setServerType(config.getServiceType());
		data.setServiceId(config.getServiceID());
		data.setSystematicId(config.getSystemID());
		// The trade id is stored twice, as the record's generic Id and as its tradeId.
		data.setId(tradeId);
		data.setTradeId(tradeId);
		data.setTradeTime(tradeTime);
		data.setResult(result);
		data.setErrCode(errCode);		
		data.setErrMessage(errMessage);
		data.setDescription(description);
		proxyCaptain.sendData(data);
	}
	
}
