/*
 * Serializable news item combining text fields, image and media references, counters and parallel
 * string lists. Most String fields default to empty and the counters to zero. body, url,
 * target_url, labels, video_pic_url, image_rate and the three special fields start null.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class News implements Serializable {

    /**
     * Adviertisement, Redio and Video use this same value; serialization also matches on class
     * name, so sharing it does not mix the types.
     */
    private static final long serialVersionUID = -7357951438701591596L;

    public int level;

    public int is_duplicate;

    public String media_id = "";

    public String level_name = "";

    public String platform_id = "";

    public String release_time = "";

    public String src_url = "";

    public String title = "";

    public long import_time;

    public long user_readTime;

    public String summary = "";

    public String body;

    public String url;

    public int news_id;

    public int skip_way;

    public int channel_id = 0;

    public String target_url;

    public String media_name = "";

    public String image = "";

    public String small_image = "";

    public String images_path = "";

    public int comment_count = 0;

    public int like_count = 0;

    public int dislike_count = 0;

    public String image_type = "";

    /**
     * Kept as a double, unlike the other counters, which are ints.
     */
    public double browse_count = 0;

    public String labels;

    public String video_pic_url;

    public String image_rate;

    /**
     * nicknames, target_urls, avatar_urls, share_urls and roles all start as empty lists, so they
     * can be iterated without a null check unless something later sets them to null.
     */
    public List<String> nicknames = new ArrayList<String>();

    public List<String> target_urls = new ArrayList<String>();

    public List<String> avatar_urls = new ArrayList<String>();

    public List<String> share_urls = new ArrayList<String>();

    public List<String> roles = new ArrayList<String>();

    public String specialSumary;

    public String specialTitle;

    public String specialImage;
}
