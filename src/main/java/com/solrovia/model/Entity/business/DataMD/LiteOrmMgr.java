/*
 * Holds two database file names, DBNAME and DBNAME4VEDIO, as constants; the class has no instance
 * state.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class LiteOrmMgr implements Serializable {


    /**
     * 描述：liteSQL管理
     */
    private static final long serialVersionUID = -345251506656794878L;

    /**
     * 数据库名称
     */
    public static final String DBNAME = "iimedianewsliteorm.db";
    /**
     * 数据库名称
     */
    public static final String DBNAME4VEDIO = "iimedianewsliteorm4vedio.db";
}
