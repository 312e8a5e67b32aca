/*
 * Version details: an int flag plus a version number, a url and a publish time, each held as a
 * string.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class VersionInfo implements Serializable {

	/**
	 * 版本信息
	 */

	public int flag;

	public String number;
	
	public String url;
	
	public String pub_time;

}
