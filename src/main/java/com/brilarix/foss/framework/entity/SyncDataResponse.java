package com.brilarix.foss.framework.entity;

import java.io.Serializable;

/**
 * 数据同步响应
 * 
 */
public class SyncDataResponse implements Serializable {

    /** 自定义serialVersionUID. */
    private static final long serialVersionUID = 1L;

}
