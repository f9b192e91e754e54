/*
 * Defines the exception for a function that is not valid. Each of the four constructors hands its
 * message and/or cause to GeneralException and then sets the inherited errCode to ERROR_CODE.
 * Every instance therefore carries the same error code, whichever constructor built it.
 */
package com.brilarix.foss.framework.exception.security;

import com.brilarix.foss.framework.exception.GeneralException;

/**
 * 功能无效异常
 * 
 */
public class FunctionNotValidException extends GeneralException {

    /** 自定义serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** 功能无效的错误码. */
    public static final String ERROR_CODE = "ERROR.SECURITY.NOTVALID";

    /** 默认的异常消息. */
    public static final String MESSAGE = "Function is not valid";

    /**
     * 构造函数
     * 
     */
    public FunctionNotValidException() {
        // The no-argument form falls back to MESSAGE as the exception text.
        super(MESSAGE);
        errCode = ERROR_CODE;
    }

    /**
     * 构造函数
     * 
     * @param message 异常消息
     * @param cause cause
     */
    public FunctionNotValidException(final String message, final Throwable cause) {
        super(message, cause);
        errCode = ERROR_CODE;
    }

    /**
     * 构造函数
     * 
     * @param msg 异常消息
     */
    public FunctionNotValidException(final String msg) {
        super(msg);
        errCode = ERROR_CODE;
    }

    /**
     * 构造函数
     * 
     * @param cause cause
     */
    public FunctionNotValidException(final Throwable cause) {
        super(cause);
        errCode = ERROR_CODE;
    }

}
