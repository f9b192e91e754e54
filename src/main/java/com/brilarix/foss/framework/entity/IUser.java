package com.brilarix.foss.framework.entity;

import java.util.List;
import java.util.Set;

/**
 * 用户接口
 * 
 */
public interface IUser extends IEntity {
	
    /**
     * 取用户所有角色
     * 
     * @return 所有角色
     */    
    @Deprecated
    List<IRole> getRoles();
	
    /**
     * 设用户的角色
     * 
     * @param roles 角色清单
     */			
    @Deprecated
    void setRoles(
		final List<IRole> roles);
    
    /**
     * get userName
     * 
     * @return userName
     */
    public String getUserName();
    
    /**
     * set userName
     * 
     * @param userName userName
     */
    public void setUserName(
		final String userName);

    /**
     * get roleIds
     * 
     * @return roleIds
     */
    Set<String> getRoleids();

	/**
	 * 查询有权访问URI清单
	 * 
	 * @return 有权访问的URI清单
	 */
	Set<String> queryAccessUris();

    /**
     * set roleIds
     * 
     * @param roleIds roleIds
     */
    void setRoleids(
		final Set<String> roleIds);
   
}
