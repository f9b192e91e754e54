package com.brilarix.foss.framework.service;

/**
 * Hessian服务接口
 *
 * 
 */
public interface IHessianService extends IService {

}
