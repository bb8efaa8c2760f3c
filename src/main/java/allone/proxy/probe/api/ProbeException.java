package allone.proxy.probe.api;

public class ProbeException extends Exception {

	private static final long serialVersionUID = 3003891146387759976L;
	public static final String TRX_EXC_CODE_9997 = "9997";
	public static final String TRX_EXC_CODE_9998 = "9998";
	public static final String TRX_EXC_CODE_9999 = "9999";

	public static final String TRX_EXC_MSG_9997 = "配置文件中参数设置错误";
	public static final String TRX_EXC_MSG_9998 = "无法读取配置文件";
	public static final String TRX_EXC_MSG_9999 = "未知错误";

	/**
	 * Defaults to "" for constructors that do not set it; callers can read it without a null
	 * check.
	 */
	protected String iCode = ""; // 错误或异常代码
	protected String iDetailMessage = ""; // 详细信息描述

	/**
	 * 构造函数1 - 接收错误或异常代码,异常原因
	 * 
	 * @param aCode
	 * @param cause
	 */
	public ProbeException(String aCode, Throwable cause) {
		super(cause);
		// aCode must not be null; trim would throw NullPointerException.
		iCode = aCode.trim();
	}
	
	/**
	 * 构造函数2 - 接收错误或异常代码,错误或异常信息
	 * 
	 * @param aCode
	 * @param aMessage
	 */
	public ProbeException(String aCode, String aMessage) {
		super(aMessage);
		iCode = aCode.trim();
	}

	/**
	 * 构造函数3 - 接收错误或异常代码,错误或异常信息,详细信息描述
	 * 
	 * @param aCode
	 * @param aMessage
	 * @param aDetailMessage
	 */
	public ProbeException(String aCode, String aMessage, String aDetailMessage) {
		// Every argument is trimmed, so none may be null.
		super(aMessage.trim());
		iCode = aCode.trim();
		iDetailMessage = aDetailMessage.trim();
	}

	/**
	 * 取得错误或异常代码.
	 * 
	 * @return 错误或异常代码
	 */
	public String getCode() {
		return iCode;
	}

	/**
	 * 取得错误或异常信息.
	 * 
	 * @return String 错误或异常信息.
	 */
	@Override
	public String getMessage() {
		return super.getMessage();
	}

	/**
	 * 取得详细信息描述.
	 * 
	 * @return String 详细信息描述.
	 */
	public String getDetailMessage() {
		return iDetailMessage;
	}

}
