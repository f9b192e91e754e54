package com.brilarix.foss.framework.entity;

/**
 * 功能接口
 * 模块的操作功能
 *  
 */
public interface IFunction extends IEntity {

	/**
	 * 所属模块
	 */
    @Deprecated
	IModule getModule();

	/**
	 * 取得功能关联的URI
	 */
	String getUri();

    /**
     * 功能关键字
     *  
     */
    String getKey();

    /**
     * 功能代码
     * 
     * @return 功能代码
     */
    String getFunctionCode();

    /**
     * 是否有效
     */
    Boolean getValidFlag();

	/**
	 * 名称
	 */
	String getName();
}
