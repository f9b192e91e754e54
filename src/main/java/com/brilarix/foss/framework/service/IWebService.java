package com.brilarix.foss.framework.service;

/**
 * Web服务接口
 *  
 */
public interface IWebService extends IService {

}
