/*
 * Serializable advertisement entry: a creation timestamp and two URL strings that both default to
 * empty.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class Adviertisement implements Serializable {

	private static final long serialVersionUID = -7357951438701591596L;

	public long createTime;

	public String httpurl = "";

	public String imgurl = "";
}
