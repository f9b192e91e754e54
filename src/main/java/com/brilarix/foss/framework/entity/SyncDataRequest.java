package com.brilarix.foss.framework.entity;

import java.io.Serializable;

/**
 * 数据同步请求
 * 
 */
public class SyncDataRequest implements Serializable {

    /** 自定义serialVersionUID. */
    private static final long serialVersionUID = 1L;

}
