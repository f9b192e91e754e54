package com.brilarix.foss.framework.entity;

/**
 * 实体接口
 *  
 */
public interface IEntity {

    /**
     * 得到ID
     * 
     * @return ID
     */
    String getId();

    /**
     * 设置ID
     * 
     * @param id ID
     */
    void setId(String id);

}
