package com.brilarix.foss.framework.service;

/**
 * Hessian/Web服务接口
 * 可以被远程时提供的服务
 * 
 */
public interface IService {

}
