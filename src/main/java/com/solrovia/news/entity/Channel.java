/*
 * Serializable channel record with a numeric id and a name that starts as "默认".
 */
package com.solrovia.news.entity;

import java.io.Serializable;

public class Channel implements Serializable {
	
	public int id;
	public String name = "默认";
	
}
