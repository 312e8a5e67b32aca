/*
 * Serializable wrapper whose result field holds a list of Redio items.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;
import java.util.List;

public class RedioList implements Serializable {

    private static final long serialVersionUID = 3553366908896669027L;

    public List<Redio> result;

}
