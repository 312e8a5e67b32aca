/*
 * Avatar data that ImageUploader parses from the info payload: a size and an md5.
 */
package com.solrovia.news.entity;

import java.io.Serializable;

public class UserHead implements Serializable {
	
	public int size;
	public String md5;
}
