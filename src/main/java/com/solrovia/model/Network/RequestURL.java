/*
 * Holds endpoint addresses as string constants. Most are URL_BASE followed by a numeric service
 * segment and "/index.action", while some are complete addresses written out in full. The
 * SERVICE_ID values at the end are used above their declarations. This works because every
 * expression here is a compile-time constant that the compiler folds and inlines, and the
 * qualified RequestURL. name allows the forward reference. If a SERVICE_ID were made non-constant,
 * the earlier fields would read it before it is set and build a path containing "null".
 */
package com.solrovia.model.Network;

public class RequestURL {
    // 根地址
    public static final String URL_BASE = "http://api.news-app.example";
    /**
     * Each of these alternate roots is separate from URL_BASE; only URL_BASE_2 and URL_BASE_3 are
     * used below.
     */
    public static final String URL_BASE_2 = "http://10.1.1.19:8080/news_api2/";
    public static final String URL_BASE_3 = "http://10.1.1.19:8080/news_api3/";
    public static final String URL_BASE_4 = "http://192.168.1.120:8085/news_api";
    public static final String URL_BASE_5 = "http://10.1.1.61:8080/news_api/index.action";
    /**
     * These two name whole endpoints directly rather than being built from URL_BASE.
     */
    public static final String URL_BASE_6 = "http://api.news-app.example/1/audio/getlist";
    public static final String URL_BASE_7 = "http://api.news-app.example/1/news/gettopicnewslist";
    // 接口
    public static final String GET_NEWSLIST = URL_BASE + "/1/news/getlist";
    /**
     * Built from URL_BASE plus a fixed versioned path, for example URL_BASE +
     * "/1/user/getchannellist".
     */
    public static final String GET_CHANNEL = URL_BASE + "/1/user/getchannellist";

    public static final String GET_VIDEOLIST = URL_BASE + "/1/news/getvediolist";


    //获取推荐人数/1/user/recommend
    public static final String GET_RECOM_COUNT = URL_BASE + "/1/user/recommend";


    public static final String SET_CHANNEL = URL_BASE + "/1/user/setchannellist";
    public static final String GET_SEARCH = URL_BASE + "/1/news/search";


    /**
     * 第二批接口---开始
     */

    //获取问答列表
    public static final String GET_SERIES_OF_TWO = URL_BASE + RequestURL.SERVICE_ID_THREE + "/index.action";
    /**
     * A complete address that does not depend on URL_BASE.
     */
    public static final String GET_SERIES_OF_TWO_Test = "http://10.1.1.220:8085/news_api_article/index.action";

    public static final String GET_SERIES_OF_TWO_2 = "http://192.168.1.120:8085/news_api/index.action";
    /**
     * Resolves to URL_BASE + "/8/index.action".
     */
    public static final String GET_SERIES_OF_SUBMIT_FEEDBACK = URL_BASE + RequestURL.SERVICE_ID_EIGTH + "/index.action";

    public static final String GET_SERIES_OF_COLLECTE = URL_BASE + RequestURL.SERVICE_ID_FOUR + "/index.action";

    /**
     * Folds to the same string as GET_SERIES_OF_TWO, URL_BASE + "/3/index.action".
     */
    public static final String GET_SERIES_OF_THREE = URL_BASE + RequestURL.SERVICE_ID_THREE + "/index.action";

    /**
     * Uses service "/27", the same as GET_SERIES_OF_GET_ADLIST, so both constants hold one
     * address.
     */
    public static final String GET_SERIES_OF_GET_LIST_FEEDBACK = URL_BASE + RequestURL.SERVICE_ID_TWENTYSEVEN + "/index.action";

    public static final String TEST_FOR_FEEDBACK_LIST = "http://10.1.0.186:8117/index.action";


    /**
     * 获取问答详情
     */
    public static final String GET_SERIES_4_TWO_2 = URL_BASE_2 + "/index.action";
    /**
     * URL_BASE_3 already ends in "/", and "/index.action" is appended as is.
     */
    public static final String GET_SERIES_4_TWO_3 = URL_BASE_3 + "/index.action";

    // 第四批接口
    public static final String GET_SERIES_OF_GET_ADLIST = URL_BASE + RequestURL.SERVICE_ID_TWENTYSEVEN + "/index.action";
    /**
     * A fixed path instead of the numbered service pattern.
     */
    public static final String FEEDBACK_PUSH_RESULT = URL_BASE + "/1/commonservice/feedback";

    //三批接口开始
    //点赞
    public static final String GET_SERIES_OF_LIKE = URL_BASE + RequestURL.SERVICE_ID_TWENTYONE + "/index.action";
    /**
     * Service "/7"; the like counterpart above uses "/21".
     */
    public static final String GET_SERIES_OF_DISLIKE = URL_BASE + RequestURL.SERVICE_ID_SEVEN + "/index.action";
    public static final String GET_SERIES_OF_COMMENT = URL_BASE + RequestURL.SERVICE_ID_FIVE + "/index.action";
    //删除评论
    public static final String GET_SERIES_OF_REMOVEREPLY = URL_BASE + RequestURL.SERVICE_ID_TWENTYTHREE + "/index.action";
    // 最新评论数量
    public static final String GET_SERIES_OF_COUNTREPLY = URL_BASE + RequestURL.SERVICE_ID_SIX + "/index.action";
    //喜欢评论
    public static final String GET_SERIES_OF_LIKECOMMENT = URL_BASE + RequestURL.SERVICE_ID_TWENTY + "/index.action";
    // 获取我的页面统计数量
    public static final String GET_SERIES_OF_GETMYCENTERDATACOUNT = URL_BASE + RequestURL.SERVICE_ID_TWELVE + "/index.action";
    // 获取全部的数量
    public static final String GET_SERIES_OF_GETALLREPLY = URL_BASE + RequestURL.SERVICE_ID_NINE + "/index.action";
    // 获取新闻的最新评论
    public static final String GET_SERIES_OF_GETNEWREPLY = URL_BASE + RequestURL.SERVICE_ID_THIRTEEN + "/index.action";
    // 获取新闻的评论列表
    public static final String GET_SERIES_OF_GETNEWSCOMMENTS = URL_BASE + RequestURL.SERVICE_ID_FOUTEEN + "/index.action";
    // 获取子级评论
    public static final String GET_SERIES_OF_GETCHILDCOMMENTS = URL_BASE + RequestURL.SERVICE_ID_TEN + "/index.action";
    /**
     * Resolves to URL_BASE + "/22/index.action".
     */
    public static final String GET_SERIES_OF_REMOVECOLLECTE = URL_BASE + RequestURL.SERVICE_ID_TWENTYTWO + "/index.action";
    //查询我的收藏接口
    public static final String GET_SERIES_OF_GETCOLLECTIONS = URL_BASE + RequestURL.SERVICE_ID_ELEVEN + "/index.action";
    //我的阅读接口
    public static final String GET_SERIES_OF_GETNEWSREADINGLIST = URL_BASE + RequestURL.SERVICE_ID_FIFTEEN + "/index.action";
    //我的点赞接口
    public static final String GET_SERIES_OF_GETUSERBOWERSLIST = URL_BASE + RequestURL.SERVICE_ID_SIXTEEN + "/index.action";
    //我的评论接口
    public static final String GET_SERIES_OF_GETUSERCOMMENTSLIST = URL_BASE + RequestURL.SERVICE_ID_EIGHTEEN + "/index.action";
    //查询用户评论的子级评论接口
    public static final String GET_SERIES_OF_GETUSERCHILDCOMMENTS = URL_BASE + RequestURL.SERVICE_ID_SEVENTEEN + "/index.action";
    //查询用户所有评论接口
    public static final String GET_SERIES_OF_GETUSERNEWSCOMMENTS = URL_BASE + RequestURL.SERVICE_ID_NINTEEN + "/index.action";


    /**
     * 第三批接口---结束
     */

    /**
     * 接口ID
     */
    public static final String SERVICE_ID_ONE = "/1";
    /**
     * Each ID is a path segment with its leading slash, so it joins straight onto URL_BASE, and
     * "/index.action" follows it.
     */
    public static final String SERVICE_ID_TWO = "/2";
    public static final String SERVICE_ID_THREE = "/3";
    public static final String SERVICE_ID_FOUR = "/4";
    public static final String SERVICE_ID_FIVE = "/5";
    public static final String SERVICE_ID_SIX = "/6";
    public static final String SERVICE_ID_SEVEN = "/7";
    public static final String SERVICE_ID_EIGTH = "/8";
    public static final String SERVICE_ID_NINE = "/9";
    public static final String SERVICE_ID_TEN = "/10";
    public static final String SERVICE_ID_ELEVEN = "/11";
    public static final String SERVICE_ID_TWELVE = "/12";
    public static final String SERVICE_ID_THIRTEEN = "/13";
    public static final String SERVICE_ID_FOUTEEN = "/14";
    public static final String SERVICE_ID_FIFTEEN = "/15";
    public static final String SERVICE_ID_SIXTEEN = "/16";
    public static final String SERVICE_ID_SEVENTEEN = "/17";
    public static final String SERVICE_ID_EIGHTEEN = "/18";
    public static final String SERVICE_ID_NINTEEN = "/19";
    public static final String SERVICE_ID_TWENTY = "/20";
    public static final String SERVICE_ID_TWENTYONE = "/21";
    public static final String SERVICE_ID_TWENTYTWO = "/22";
    public static final String SERVICE_ID_TWENTYTHREE = "/23";
    public static final String SERVICE_ID_TWENTYFOUR = "/24";
    /**
     * The numbering goes from "/24" to "/27"; each constant is matched to its endpoint by value,
     * not by its place in this list.
     */
    public static final String SERVICE_ID_TWENTYSEVEN = "/27";
}
