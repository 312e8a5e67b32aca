/*
 * Serializable upload response: a success flag and an untyped info payload that ImageUploader
 * parses again.
 */
package com.solrovia.news.entity;

import java.io.Serializable;

public class ImageInfo implements Serializable {
	
	public boolean ret;
	public Object info;
}
