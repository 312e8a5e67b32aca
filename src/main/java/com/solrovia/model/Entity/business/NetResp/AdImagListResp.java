/*
 * Serializable response wrapper with a list of ads in data, an error code and a message; data
 * starts as null.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.Adviertisement;

import java.io.Serializable;
import java.util.List;

public class AdImagListResp implements Serializable {
	public  List<Adviertisement>   data=null;
	public  int code =0; //错误码 0：无错误，1020002：代表错误
	public String msg ="";
}
