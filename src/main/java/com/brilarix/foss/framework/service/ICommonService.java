package com.brilarix.foss.framework.service;

/**
 * 一般的服务接口
 * 
 */
public interface ICommonService {

}
