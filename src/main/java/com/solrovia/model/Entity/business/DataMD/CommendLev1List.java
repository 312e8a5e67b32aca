/*
 * Serializable wrapper whose result field carries a list of CommendLev1ForList entries.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;
import java.util.List;

public class CommendLev1List implements Serializable {


    /**
     * 描述：评论
     */
    private static final long serialVersionUID = 3553366908896669027L;

    public List<CommendLev1ForList> result;
}
