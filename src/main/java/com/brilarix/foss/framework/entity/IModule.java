/*
 * Declares an entity that exposes the list of functions it contains.
 */
package com.brilarix.foss.framework.entity;

import java.util.List;

/**
 * 模块接口 模块包含的功能
 * 
 */
public interface IModule extends IEntity {

	List<IFunction> getFunctions();

}
