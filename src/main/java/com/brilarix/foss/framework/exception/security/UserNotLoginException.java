/*
 * Defines the exception raised when a user is not logged in. Each constructor passes its message
 * and/or cause up to GeneralException, then overwrites the inherited errCode with ERROR_CODE.
 * Callers checking the code get the same value no matter how the exception was created.
 */
package com.brilarix.foss.framework.exception.security;

import com.brilarix.foss.framework.exception.GeneralException;

/**
 * 用户未登录异常
 * 
 */
public class UserNotLoginException extends GeneralException {

    /** 自定义serialVersionUID. */
    private static final long serialVersionUID = -8447576671797891073L;

    /** 用户未登录的错误码. */
    public static final String ERROR_CODE = "ERROR.SECURITY.USERNOTLOGIN";

    /** 默认的异常消息. */
    public static final String MESSAGE = "User not logged in";

    /**
     * 构造函数
     * 
     */
    public UserNotLoginException() {
        // With no arguments the default MESSAGE becomes the exception text.
        super(MESSAGE);
        errCode = ERROR_CODE;
    }

    /**
     * 构造函数
     * 
     * @param message 异常消息
     * @param cause cause
     */
    public UserNotLoginException(final String message, final Throwable cause) {
        super(message, cause);
        errCode = ERROR_CODE;
    }

    /**
     * 构造函数
     * 
     * @param msg 异常消息
     */
    public UserNotLoginException(final String msg) {
        super(msg);
        errCode = ERROR_CODE;
    }

    /**
     * 构造函数
     * 
     * @param cause cause
     */
    public UserNotLoginException(final Throwable cause) {
        super(cause);
        errCode = ERROR_CODE;
    }

}
