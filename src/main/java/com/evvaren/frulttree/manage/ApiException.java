/*
 * Exception holding a numeric result code and the BaseResponse it came from, plus the table of
 * server result codes. Codes 1000 to 1003 count as success through isSucess. The 2000 range marks
 * server-side failures, and 99999 marks a local network or parse failure.
 */
package com.evvaren.frulttree.manage;

import com.evvaren.frulttree.bean.BaseResponse;

public class ApiException extends Exception {
	private static final long serialVersionUID = 1L;
	public static final long RESCODE_SUCCESS = 1000;//成功
	public static final long RESCODE_SUCCESS_MSG = 1001;//成功带返回信息
	public static final long RESCODE_SUCCESS_DATA = 1002;//成功带返回数据
	public static final long RESCODE_SUCCESS_MSG_DATA = 1003;//成功带返回消息和数据

	public static final long RESCODE_EXCEPTION  = 2000;//异常
	public static final long RESCODE_NOLOGIN  = 2001;//没有登录，或者token丢失
	public static final long RESCODE_LOGIN_OVERDUE  = 2002;//登录失效，用户在另一个地方登录
	public static final long RESCODE_NOFOUND  = 2003;//接口不存在
	public static final long RESCODE_NOAUTH  = 2004;//权限不够
	public static final long RESCODE_NOEXIST  = 2005;//实体不存在

	public static final long ERROR_99999  = 99999;//网络请求失败

	public BaseResponse getBaseResponse() {
		return baseResponse;
	}

	public void setBaseResponse(BaseResponse baseResponse) {
		this.baseResponse = baseResponse;
	}

	private BaseResponse baseResponse;

	private long errorCode;

	public ApiException(long code, BaseResponse baseResponse) {
		this.errorCode = code;
		this.baseResponse = baseResponse;
	}

	public long getErrorCode() {
		return errorCode;
	}

	/**
	 * Takes an int although the field is long, so codes outside the int range can only be set
	 * through the constructor.
	 */
	public void setErrorCode(int code) {
		this.errorCode = code;
	}

	/**
	 * True only for the four codes 1000 to 1003. For example 1002 passes, while 2001 and 99999 do
	 * not.
	 */
	public static boolean isSucess(long resCode){
		return resCode == RESCODE_SUCCESS 
				|| resCode == RESCODE_SUCCESS_MSG 
				|| resCode == RESCODE_SUCCESS_DATA
				|| resCode == RESCODE_SUCCESS_MSG_DATA;
	}
}
