package com.brilarix.foss.framework.entity;

import java.util.Collection;

/**
 * 角色接口
 * 
 */
public interface IRole extends IEntity {

    /**
     * 角色包含的功能ID
     * 
     * @return 功能ID列表
     */
    Collection<String> getFunctionIds();

}
