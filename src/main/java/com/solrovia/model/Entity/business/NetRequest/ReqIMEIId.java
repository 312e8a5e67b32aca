/*
 * Request pairing a device IMEI string with a client id.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqIMEIId {
	public String imei;
	public String client_id; 
}
