/*
 * Pairs a decoded Bitmap with its file name, index and source URL; the constructor stores all four
 * arguments as given.
 */
package com.solrovia.model.Entity.business.DataMD;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 描述 : 图片实体类
 */
public class Image implements Serializable {

    public Bitmap bitmap;
    public String filename;
    public int index;
    public String url;

    public Image(Bitmap bmp, String fname, int index, String imgUrl) {
        super();
        this.bitmap = bmp;
        this.filename = fname;
        this.index = index;
        this.url = imgUrl;
    }
}
