package com.brilarix.foss.framework.service;

import com.brilarix.foss.framework.entity.SyncDataRequest;
import com.brilarix.foss.framework.entity.SyncDataResponse;

/**
 * 数据同步服务提供者接口定义
 * 
 */
public interface ISyncDataRemoting extends IHessianService {

    /**
     * 同步数据处理
     * 
     * @param request 请求
     * @return 返回响应
     */
    SyncDataResponse processSyncData(
		final SyncDataRequest request
	);
    
}
