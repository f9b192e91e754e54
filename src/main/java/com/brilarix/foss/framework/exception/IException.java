package com.brilarix.foss.framework.exception;

/**
 * 异常接口
 */
public interface IException {

    /**
     * 得到错误码.
     *
     * @return 错误码
     */
    String getErrorCode();
	
    /**
     * 原始的消息
     * 
     * @return 原始的消息
     */	
    String getNativeMessage();

	/**
	 * 设置错误消息参数
	 * @param errCodeArgs 错误消息参数
	 */
	void setErrorArguments(
		final Object... errCodeArgs
	);
	
	/**
	 * 取错误消息参数
	 * @return 错误消息参数
	 */
	Object[] getErrorArguments();

}
