/*
 * Carries one trade outcome the probe reports: trade id, time, success flag, error code and
 * message and a description, tagged DATATYPE_TRADE and received as list-stream data.
 */
package allone.probe.comm.basicdata;

import java.util.Date;

public class MoniteData_Trade extends BasicListData {

	private static final long serialVersionUID = -3390476152708432715L;

	/**
	 * sendMoniteTrade puts the same value here and in the base id, as the test checks for both.
	 */
	private String tradeId;
	private Date tradeTime;
	/**
	 * The test sends a true result together with error code E0 and message none, so both error
	 * fields are filled even on success.
	 */
	private boolean result;
	private String errCode;
	private String errMessage;
	private String description;

	public MoniteData_Trade() {
		super(BasicDataType.DATATYPE_TRADE);
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public Date getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(Date tradeTime) {
		this.tradeTime = tradeTime;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
