/*
 * Page of News items in result, with resultUpNumber and resultDownNumber as two int counts
 * returned alongside the list.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;
import java.util.List;

public class NewsList implements Serializable {


    /**
     * 描述：新闻列表
     */
    private static final long serialVersionUID = 3553366908896669027L;

    public List<News> result;

    public int resultUpNumber;

    public int resultDownNumber;

}
