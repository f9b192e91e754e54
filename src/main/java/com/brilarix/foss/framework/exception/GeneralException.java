/*
 * A runtime exception that carries an error code and message arguments beside its message and
 * cause. The code stays null here and is set only by subclasses through the protected field; the
 * arguments stay null until setErrorArguments is called.
 */
package com.brilarix.foss.framework.exception;

/**
 * 通用异常
 * 
 */
public class GeneralException extends RuntimeException implements IException {

    /** 自定义serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** 错误码, 由子类设置. */
    protected String errCode;

    /** 错误消息参数. */
    private Object[] errorArguments;

    /**
     * 构造函数
     * 
     * @param msg 异常消息
     */
    public GeneralException(final String msg) {
        super(msg);
    }

    /**
     * 构造函数
     * 
     * @param message 异常消息
     * @param cause cause
     */
    public GeneralException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * 构造函数
     * 
     * @param cause cause
     */
    public GeneralException(final Throwable cause) {
        super(cause);
    }

    @Override
    public String getErrorCode() {
        return errCode;
    }

    @Override
    public String getNativeMessage() {
        // Calls Throwable.getMessage directly, so a getMessage override in a subclass cannot
        // change the result; with the cause-only constructor the result is cause.toString().
        return super.getMessage();
    }

    @Override
    public void setErrorArguments(final Object... errCodeArgs) {
        // Stores the varargs array itself, so later changes to an array the caller passed in show
        // through getErrorArguments.
        errorArguments = errCodeArgs;
    }

    @Override
    public Object[] getErrorArguments() {
        return errorArguments;
    }

}
