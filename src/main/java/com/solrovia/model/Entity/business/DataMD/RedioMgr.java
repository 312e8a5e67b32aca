/*
 * Holds constants only: FILENAME, whose value equals SPMgr.FILENAME, plus the PREPARED and
 * VISIBLE_VIEW key names.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class RedioMgr implements Serializable {

	private static final long serialVersionUID = -345251506656794878L;

	/**
	 * 数据库名称
	 */
	public static final String FILENAME = "iimedianews";
	/**
	 * 电台是否存在
	 */
	public static final String PREPARED = "prepared";
	/**
	 * 电台窗口是否可见
	 */
	public static final String VISIBLE_VIEW = "visible_view";

}
