package com.brilarix.foss.framework.define;

/**
 * 协议常量
 * 
 */
public interface Protocol {

    /**
     * 安全头
     */
    public static final String SECURITY_HEADER = "method-name";

    /**
     * json协议
     */
    public static final String JSON_CONTENT_TYPE = "application/json";

    /**
     * hessian协议
     */
    public static final String HESSIAN_CONTENT_TYPE = "x-application/hessian";

    /**
     * 基本包前缀
     */
    public static final String PACKAGE_PREFIX = "com/brilarix/foss/";

    /**
     * 模块的包前缀
     */
    public static final String MODULE_PREFIX = PACKAGE_PREFIX
			+ "module/";
}
