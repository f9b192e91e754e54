package com.brilarix.foss.framework.define;

/**
 * 功能类型
 * 
 */
public interface FunctionType {

    /**
     * 子系统
     */
    public static final String SUBSYSTEM = "1";

    /**
     * 模块
     */
    public static final String MODULE = "2";
    
    /**
     * 菜单
     */
    public static final String MENU = "3";
    
    /**
     * 按钮
     */
    public static final String BUTTON = "4";
}
