/*
 * Three per-user totals, for comments, collections and reads, each defaulting to zero.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class MyRelevantData implements Serializable {

	/**
	 * 描述：用户相关数据
	 */
	private static final long serialVersionUID = 5507221550120737532L;

	public int commentCount;
	
	public int collectCount;
	
	public int readCount;
	
	
}
