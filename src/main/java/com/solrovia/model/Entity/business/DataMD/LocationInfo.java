/*
 * Location snapshot: a city name and city code, with latitude and longitude as doubles.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    public String city;
    public String cityCode;
    public double lat;
    public double lng;
}
