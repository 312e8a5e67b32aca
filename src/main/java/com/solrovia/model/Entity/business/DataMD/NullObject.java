package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

/**
 * 描述：空对象
 */
public class NullObject implements Serializable {
}
