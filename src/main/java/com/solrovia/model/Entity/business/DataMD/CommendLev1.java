/*
 * Groups three Commends lists, my_comment, new_comment and host_comment, with a like total and a
 * dislike total.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;
import java.util.ArrayList;

public class CommendLev1 implements Serializable {


    public ArrayList<Commends> my_comment;
    public ArrayList<Commends> new_comment;
    public ArrayList<Commends> host_comment;
    public int dislikeCount;
    public int likeCount;

}
