/*
 * Acts as the single entry point between the app and its data: it owns the local stores (two
 * SharedPreferences helpers, two memo stores and two LiteOrm database handles) and one NetEngine,
 * all built in the constructor. Every request method follows the same path: it converts a request
 * object into a POST parameter map, picks a fixed endpoint URL and response class, builds a
 * success and an error listener that both receive this engine and the caller's callback, and hands
 * the GsonRequest and the original request to NetEngine.addRequest. Results arrive only through
 * those listeners, after the method has returned. Only the two news list methods change the retry
 * policy. release() writes both memo stores back.
 */
package com.solrovia.model;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrovia.model.Cache.DataBase.LiteOrmManage;
import com.solrovia.model.Cache.DataBase.LiteOrmManage4Vedio;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesTools;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.model.Entity.business.DataMD.CommendLev1;
import com.solrovia.model.Entity.business.DataMD.CommendLev1List;
import com.solrovia.model.Entity.business.DataMD.CommendLev2;
import com.solrovia.model.Entity.business.DataMD.CommendList;
import com.solrovia.model.Entity.business.DataMD.CommentId;
import com.solrovia.model.Entity.business.DataMD.Count;
import com.solrovia.model.Entity.business.DataMD.FeedBackHistory;
import com.solrovia.model.Entity.business.DataMD.Image;
import com.solrovia.model.Entity.business.DataMD.MyRelevantData;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessageLev1;
import com.solrovia.model.Entity.business.DataMD.RecomCount;
import com.solrovia.model.Entity.business.DataMD.RedioList;
import com.solrovia.model.Entity.business.DataMD.UserId;
import com.solrovia.model.Entity.business.DataMD.VideoList;
import com.solrovia.model.Entity.business.NetRequest.ReqGetChannel;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqRecommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSearch;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.Entity.business.NetRequest.ReqSetChannel;
import com.solrovia.model.Entity.business.NetRequest.ReqSpecialList;
import com.solrovia.model.Entity.business.NetRequest.ReqVideoList;
import com.solrovia.model.Entity.business.NetResp.AdImagListResp;
import com.solrovia.model.Entity.business.NetResp.ChannelListResp;
import com.solrovia.model.Entity.business.NetResp.CommendLev1ForListResp;
import com.solrovia.model.Entity.business.NetResp.CommendLev1Resp;
import com.solrovia.model.Entity.business.NetResp.CommendLev2Resp;
import com.solrovia.model.Entity.business.NetResp.CommendListResp;
import com.solrovia.model.Entity.business.NetResp.CommentIdResp;
import com.solrovia.model.Entity.business.NetResp.FeedBackListResp;
import com.solrovia.model.Entity.business.NetResp.MyRelevantDataResp;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;
import com.solrovia.model.Entity.business.NetResp.NullObjectResp;
import com.solrovia.model.Entity.business.NetResp.PhoneMessageResp;
import com.solrovia.model.Entity.business.NetResp.ReCountResp;
import com.solrovia.model.Entity.business.NetResp.RecommendResp;
import com.solrovia.model.Entity.business.NetResp.RedioListResp;
import com.solrovia.model.Entity.business.NetResp.UserIdResp;
import com.solrovia.model.Entity.business.NetResp.VideoListResp;
import com.solrovia.model.FileManager.MemoData;
import com.solrovia.model.Network.GsonRequest;
import com.solrovia.model.Network.NetEngine;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;
import com.solrovia.model.utils.ListenerFiles.MemoActionCallBackListenerImpl;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.model.utils.ObjConvertion;
import com.litesuits.orm.LiteOrm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据中心
 *
 * 统一管理网络请求与本地缓存（内存、SharedPreferences、数据库）
 *
 */
public class DataEngine {
    static final String TAG = DataEngine.class.getName();
    static boolean DEBUG = false;

    public static final String  INTENTFILTER_MAIN_MODIFY_CHANNEL_AND_REFRESH = "com.solrovia.model.INTENTFILTER_MAIN_MODIFY_CHANNEL_AND_REFRESH";
    // 每次获取的视频条目数
    private static final int VIDEOLIST_ITEM_NUM = 15;

	static final Object mlock = new Object();

	// 上下文引用
    Context mContext = null;
	// 网络引擎
	private NetEngine mNetEngine = null;
    // 数据源
    // 1. 网络（耗时）
    // 2. 本地文件（数据小，速度略耗时）
    // 3. 应用内存（最快，可首先取值）

    // 备忘录管理
    MemoData mMemoData = null;
    /**
     * Second memo store, kept in its own file, MemoVideo.d, so video memo data stays apart from
     * mMemoData. getmMemoData_video is its only accessor, and release saves it right after the
     * main store.
     */
    MemoData mMemoData_video = null;
    // 简单数据本地存储管理
    private SharedPreferencesMgr mSharedPreferencesSingleFileMgr = null;
    private SharedPreferencesTools mSharedPreferencesFilesMgr = null;
    // 数据库存储管理
    private LiteOrm mLiteOrm = null;
    /**
     * Database handle for video data, kept apart from mLiteOrm. Each handle comes from its own
     * manager singleton, and each is opened against mContext in initCache.
     */
    private LiteOrm mLiteOrm4Vedio = null;
    /**
     * The managers are kept as fields so the lazy getters below can ask them again for a LiteOrm
     * instance if a handle field is null.
     */
    private LiteOrmManage mLiteOrmManage = null;
    private LiteOrmManage4Vedio mLiteOrmManage4Vedio = null;


    // 标志位
    // 内存数据缓存、数据库、非结构化数据存储
    private boolean bSharedPreferencesSingleFileMgr = false;
    private boolean bSharedPreferencesFilesMgr = false;
    private boolean MemoData = false;
    private boolean DataBase = false;


    /**
     * 构造函数
     */
    public DataEngine(Context context){
        // The context is stored before init runs, because every store and the NetEngine built in
        // init are created with mContext.
        mContext = context;
        // After init returns, mNetEngine is set, so any request method can be called right away;
        // each request method dereferences it without a null check.
        init();
    }

	/**
	 * 初始化
	 */
	private void init(){
        // Local stores are built first, then the network engine. Each DataEngine runs this once,
        // so a second instance creates its own MemoData objects and its own NetEngine rather than
        // sharing these.
        initCache();
        initNet();
	}

    /**
     * Creates every local store in one pass: two SharedPreferences helpers, two memo stores and
     * two database handles. The getters and release read these fields later, so this must run
     * before any of them, which the constructor guarantees.
     */
    private void initCache() {
        // 单文件存储
        mSharedPreferencesSingleFileMgr = new SharedPreferencesMgr(mContext, "iimedianews");
        // 多文件存储
        mSharedPreferencesFilesMgr = new SharedPreferencesTools(mContext);
        // 内存数据缓存
        mMemoData = new MemoData(mContext);
        // The two-argument constructor names a file, MemoVideo.d, so the video memo store does not
        // share storage with the store created on the line above.
        mMemoData_video = new MemoData(mContext, "MemoVideo.d");
        // 数据库存储
        mLiteOrmManage = LiteOrmManage.getManage();
        // Both manager singletons are fetched before the next two lines, which call
        // getLiteOrmInstance on them; reversing the order would dereference null managers.
        mLiteOrmManage4Vedio = LiteOrmManage4Vedio.getManage();
        mLiteOrm = mLiteOrmManage.getLiteOrmInstance(mContext);
        // Handles are opened eagerly here; the getters below only open them again if the field has
        // become null.
        mLiteOrm4Vedio = mLiteOrmManage4Vedio.getLiteOrmInstance(mContext);
    }

    /**
     * 获取存储对象
     */
    public LiteOrm getLiteOrm(){
        // Returns the stored handle, or asks mLiteOrmManage for a fresh one when the field is
        // null. It reads mLiteOrmManage directly rather than through getLiteOrmManage, so it
        // relies on initCache having set the manager.
        if (mLiteOrm == null){
            mLiteOrm = mLiteOrmManage.getLiteOrmInstance(mContext);
        }
        return  mLiteOrm;
    }
    public LiteOrm getLiteOrm4Vedio(){
        // Same lazy pattern for the video database, going through mLiteOrmManage4Vedio, which is
        // likewise read as a field and not through its getter.
        if (mLiteOrm4Vedio == null){
            mLiteOrm4Vedio = mLiteOrmManage4Vedio.getLiteOrmInstance(mContext);
        }
        return  mLiteOrm4Vedio;
    }
    public LiteOrmManage getLiteOrmManage(){
        // Falls back to the manager singleton only when the field is null; otherwise every call
        // returns the reference stored in initCache.
        if (mLiteOrmManage == null){
            mLiteOrmManage = LiteOrmManage.getManage();
        }
        return  mLiteOrmManage;
    }
    public LiteOrmManage4Vedio getLiteOrmManage4Vedio(){
        // Same fallback for the video database manager singleton.
        if (mLiteOrmManage4Vedio == null){
            mLiteOrmManage4Vedio = LiteOrmManage4Vedio.getManage();
        }
        return  mLiteOrmManage4Vedio;
    }



    /**
     * Returns the single-file preferences helper built in initCache; unlike the database getters,
     * there is no lazy re-creation, so it returns whatever initCache stored.
     */
    public SharedPreferencesMgr getSharedPreferencesSingleFileMgr() {
        return mSharedPreferencesSingleFileMgr;
    }
    /**
     * Returns the multi-file preferences helper as built in initCache, with no null fallback.
     */
    public SharedPreferencesTools getSharedPreferencesFilesMgr() {
        return mSharedPreferencesFilesMgr;
    }
    /**
     * Returns the same object as getMemo; both accessors read mMemoData.
     */
    public MemoData getMemoData() {
        return mMemoData;
    }


    /**
     * One NetEngine per DataEngine. downloadImage and every request method below enqueue through
     * this object, and nothing in this class replaces it after construction.
     */
    private void initNet() {
        mNetEngine = new NetEngine(mContext);
    }


    /**
	 * 结束运行
	 */
	public void release(){
        // 备忘录存储释放
        mMemoData.save();
        // Saves the video store after the main one. release touches only these two memo stores;
        // preferences, databases and mNetEngine are left as they are.
        mMemoData_video.save();
	}

    /**
     * Returns the same object as getMemoData.
     */
    public MemoData getMemo() {
        return mMemoData;
    }

    /**
     * Only accessor for the video memo store created in initCache.
     */
    public MemoData getmMemoData_video() {
        return mMemoData_video;
    }

    //********************************* 统一的网络请求接口 *******************************/
    // MD和参数分开作为参数传入
    // 统一的网络获取图片的先择
    public void downloadImage(
            String requestURL, String saveName, int type,
            String tag, UICallbackListener<Image> callbackListener) {

         // Passes every argument to NetEngine unchanged. Unlike the request methods below, no
         // parameter map, URL or retry policy is built here; callbackListener is handed over as
         // given, typed on Image.
         mNetEngine.addImageRequest(requestURL, saveName,
                 type, tag, callbackListener);

    }
    /**
     * 获取网络新闻列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getNewsList(ReqNewsList req, MemoActionCallBackListenerImpl<NewsList> callback){

        // The class token tells GsonRequest which response type to build from the reply; the
        // success listener is declared on that same type.
        Class<NewsListResp> clazz = NewsListResp.class;
        // Fixed endpoint. getNewsListWithThread posts to this same URL and differs only in its
        // callback type, listener pair and retry policy.
        String url = "http://api.newsfeed.example/1/news/getlist";
        // Left empty, so this request adds no headers of its own; every method in this class does
        // the same.
        Map<String, String> headers = new HashMap<String, String>();

        // The fields of req become the POST params. req must not be null, since type_id is read
        // from it below.
        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NewsListResp> listener = new NewsListSuccessListener(this, callback, req);
        // 失败回调
        MemoErrorListener errorListener = new MemoErrorListener(this, callback);

        // The success listener receives this engine, the memo-style callback and req itself, so it
        // can act on what was asked for; failures go to MemoErrorListener with the same callback
        // but without req.
        GsonRequest<NewsListResp> gsonObjRequest = new GsonRequest<NewsListResp>(Request.Method.POST,
                                                            url, clazz, params, headers,
                                                            listener, errorListener);
        // Only type_id 0 gets this policy; any other type keeps the policy the request was built
        // with. With a backoff multiplier of 1.0, Volley adds the current timeout to itself on
        // each retry, so the three attempts wait about 3.5s, 7s and 14s, up to 24.5s in all.
        if (req.type_id ==0){
            // 3.5s timeout, 2 retries
            DefaultRetryPolicy defaultRetryPolicy  = new DefaultRetryPolicy(3500,
                    2, 1.0F);
            gsonObjRequest.setRetryPolicy(defaultRetryPolicy);
        }
        // The request is queued only after the retry policy is set, so the policy applies from the
        // first attempt. req travels with the request into NetEngine.
        mNetEngine.addRequest(gsonObjRequest, req);


    }
    // 获取网络新闻列表
    public void getNewsListWithThread(ReqNewsList req, ActionCallBackListenerImpl<NewsList> callback){

        // Same response class, URL and parameter conversion as getNewsList, but it takes a plain
        // action callback instead of a memo-style one.
        Class<NewsListResp> clazz = NewsListResp.class;
        String url = "http://api.newsfeed.example/1/news/getlist";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NewsListResp> listener = new NewsListRequestListener(this, req, callback);
        // 失败回调
        NullObjectErrorListener errorListener = new NullObjectErrorListener(this, callback);

        // NewsListRequestListener takes req before the callback, unlike NewsListSuccessListener.
        // Errors go to NullObjectErrorListener, the same handler reqInter4DelUnRead uses.
        GsonRequest<NewsListResp> gsonObjRequest = new GsonRequest<NewsListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        // 1.5s timeout, no retry
        DefaultRetryPolicy defaultRetryPolicy  = new DefaultRetryPolicy(1500,
                0, 1.0F);
        // Set on every call, whatever the type_id: a single attempt that gives up after 1.5s, so a
        // caller hears of a failure in 1.5s rather than the 24.5s the type_id 0 path of
        // getNewsList can take.
        gsonObjRequest.setRetryPolicy(defaultRetryPolicy);
        mNetEngine.addRequest(gsonObjRequest, req);


    }
    /**
     * 获取被赞数量
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getRecommendCount(ReqRecommend req, ActionCallBackListenerImpl<RecomCount> callback){

        // Posts to the user recommend endpoint. RecommendCountListener receives only this engine
        // and the callback, so the contents of req are not available to it.
        Class<RecommendResp> clazz = RecommendResp.class;
        String url = "http://api.newsfeed.example/1/user/recommend";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<RecommendResp> listener = new RecommendCountListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<RecommendResp> gsonObjRequest = new GsonRequest<RecommendResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);


    }

    /**
     * 获取userID
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getUserId(ReqSeriesOfTwo req, ActionCallBackListenerImpl<UserId> callback){

        Class<UserIdResp> clazz = UserIdResp.class;
        // The /3/index.action URL is shared with getUserRequest, getPhoneCode,
        // getPhoneUserMessage, recordBehavior and bindClientId. In what is sent, the params built
        // from req are all that set these calls apart.
        String url = "http://api.newsfeed.example/3/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<UserIdResp> listener = new UserIdRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<UserIdResp> gsonObjRequest = new GsonRequest<UserIdResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);


    }
    /**
     * 提交好评赞扬
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getHighPraiseReview(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){

        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /21. getHighPraiseOtherCommend posts the same request and callback types to
        // /20, using NullAckListener for success instead.
        String url = "http://api.newsfeed.example/21/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 写吐槽
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getBadReview(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // The only method here that pairs NullObjectRespListener with ActionErrorListener; every
        // other caller of NullObjectRespListener pairs it with ErrorResponseListener.
        String url = "http://api.newsfeed.example/7/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ActionErrorListener errorListener = new ActionErrorListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }

    /**
     * 点击收藏
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getCollectStatus(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /4. The paired removal call, getDelCollectStatus, posts to /22, and each uses
        // its own listener pair, here NullResultListener with ActionErrorHandler.
        String url = "http://api.newsfeed.example/4/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullResultListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ActionErrorHandler(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 点击取消收藏
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getDelCollectStatus(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /22 with NullStatusListener and ActionErrorNotifier; the request and callback
        // types match getCollectStatus.
        String url = "http://api.newsfeed.example/22/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullStatusListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ActionErrorNotifier(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 发表评论
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getComment(ReqSeriesOfTwo req, ActionCallBackListenerImpl<CommentId> callback){
        Class<CommentIdResp> clazz = CommentIdResp.class;
        // Posts to /5; the reply is parsed as CommentIdResp, and the callback is typed on
        // CommentId.
        String url = "http://api.newsfeed.example/5/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<CommentIdResp> listener = new CommentIdListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ActionErrorReporter(this, callback);

        GsonRequest<CommentIdResp> gsonObjRequest = new GsonRequest<CommentIdResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取收藏新闻列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getCollectionList(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NewsList> callback){
        Class<NewsListResp> clazz = NewsListResp.class;
        // Posts to /11. FavoriteNewsMergeListener also receives req, as do the other list
        // listeners that need to see the request.
        String url = "http://api.newsfeed.example/11/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NewsListResp> listener = new FavoriteNewsMergeListener(this, callback, req);
        // 失败回调
        ErrorListener errorListener = new ActionErrorCallback(this, callback);

        GsonRequest<NewsListResp> gsonObjRequest = new GsonRequest<NewsListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取阅读新闻列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getReadList(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NewsList> callback){
        Class<NewsListResp> clazz = NewsListResp.class;
        // Structured like getCollectionList but posts to /16, with ReadNewsMergeListener and
        // ActionErrorRelay; the success listener again receives req.
        String url = "http://api.newsfeed.example/16/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NewsListResp> listener = new ReadNewsMergeListener(this, callback, req);
        // 失败回调
        ErrorListener errorListener = new ActionErrorRelay(this, callback);

        GsonRequest<NewsListResp> gsonObjRequest = new GsonRequest<NewsListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取专题下对应的新闻
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getSpecialList(ReqSpecialList req, ActionCallBackListenerImpl<NewsList> callback){
        Class<NewsListResp> clazz = NewsListResp.class;
        // Topic news endpoint. It takes ReqSpecialList instead of ReqSeriesOfTwo, and
        // ReadNewsListListener is not given req.
        String url = "http://api.newsfeed.example/1/news/gettopicnewslist";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NewsListResp> listener = new ReadNewsListListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ActionFailureListener(this, callback);

        GsonRequest<NewsListResp> gsonObjRequest = new GsonRequest<NewsListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取评论列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getCommendsList(ReqSeriesOfTwo req, ActionCallBackListenerImpl<CommendLev1> callback){
        Class<CommendLev1Resp> clazz = CommendLev1Resp.class;
        // Posts to /14 and parses CommendLev1Resp. Compare getCommendsLev1ForList, which posts to
        // /18, parses CommendLev1ForListResp and passes req to its listener.
        String url = "http://api.newsfeed.example/14/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<CommendLev1Resp> listener = new CommentLevel1Listener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ActionFailureHandler(this, callback);

        GsonRequest<CommendLev1Resp> gsonObjRequest = new GsonRequest<CommendLev1Resp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取广告列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getAdlist(ReqSeriesOfTwo req, ActionCallBackListenerImpl<AdImagListResp> callback){
        // The callback is typed on the response class AdImagListResp itself; every other method
        // here types its callback on a separate data type.
        Class<AdImagListResp> clazz = AdImagListResp.class;
        // /27/index.action is also the URL of getFeedBackHistory and getFeedBackRemind. Each of
        // the three parses the reply into a different response class.
        String url = "http://api.newsfeed.example/27/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<AdImagListResp> listener = new AdImageListListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ActionFailureNotifier(this, callback);

        GsonRequest<AdImagListResp> gsonObjRequest = new GsonRequest<AdImagListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 提交好评赞扬
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getHighPraiseOtherCommend(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /20 with NullAckListener and the common ErrorResponseListener.
        // getHighPraiseReview sends the same types to /21.
        String url = "http://api.newsfeed.example/20/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullAckListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 发送用户请求
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getUserRequest(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Same URL, response class and listener pair as recordBehavior and bindClientId; only the
        // params from req differ between these three.
        String url = "http://api.newsfeed.example/3/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 提交反馈
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void submitFeedBack(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /8 and parses NullObjectResp, using the common NullObjectRespListener and
        // ErrorResponseListener pair.
        String url = "http://api.newsfeed.example/8/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取反馈历史
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getFeedBackHistory(ReqSeriesOfTwo req, ActionCallBackListenerImpl<List<FeedBackHistory>> callback){
        // The only callback here typed on a List, List<FeedBackHistory>;
        // FeedBackHistorySuccessListener is declared on FeedBackListResp.
        Class<FeedBackListResp> clazz = FeedBackListResp.class;
        String url = "http://api.newsfeed.example/27/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<FeedBackListResp> listener = new FeedBackHistorySuccessListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<FeedBackListResp> gsonObjRequest = new GsonRequest<FeedBackListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 反馈提醒
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getFeedBackRemind(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Same URL and request type as getFeedBackHistory; only the response class and the success
        // listener differ.
        String url = "http://api.newsfeed.example/27/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 删除未读消息
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void reqInter4DelUnRead(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /23 with NullObjectListener and NullObjectErrorListener. getPhoneCode shares
        // this success listener but not the error handler.
        String url = "http://api.newsfeed.example/23/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new NullObjectErrorListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }

    /**
     * 获取相关数据
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getMyRelevantData(ReqSeriesOfTwo req, ActionCallBackListenerImpl<MyRelevantData> callback){
        Class<MyRelevantDataResp> clazz = MyRelevantDataResp.class;
        // Posts to /12 with its own MyRelevantData listener pair; both listeners receive only this
        // engine and the callback.
        String url = "http://api.newsfeed.example/12/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<MyRelevantDataResp> listener = new MyRelevantDataListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new MyRelevantDataErrorListener(this, callback);

        GsonRequest<MyRelevantDataResp> gsonObjRequest = new GsonRequest<MyRelevantDataResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }

    /**
     * 获取二级评论数据
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getCommendsLev2(ReqSeriesOfTwo req, ActionCallBackListenerImpl<CommendLev2> callback){
        Class<CommendLev2Resp> clazz = CommendLev2Resp.class;
        // Posts to /10. getCommendsLev2Mine posts to /17 and shares CommendLev2ErrorListener and
        // the CommendLev2 callback type; only the URL and success listener differ.
        String url = "http://api.newsfeed.example/10/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<CommendLev2Resp> listener = new CommendLev2Listener(this, callback);
        // 失败回调
        ErrorListener errorListener = new CommendLev2ErrorListener(this, callback);

        GsonRequest<CommendLev2Resp> gsonObjRequest = new GsonRequest<CommendLev2Resp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取我的二级评论数据
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getCommendsLev2Mine(ReqSeriesOfTwo req, ActionCallBackListenerImpl<CommendLev2> callback){
        Class<CommendLev2Resp> clazz = CommendLev2Resp.class;
        String url = "http://api.newsfeed.example/17/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<CommendLev2Resp> listener = new CommendLev2MineListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new CommendLev2ErrorListener(this, callback);

        GsonRequest<CommendLev2Resp> gsonObjRequest = new GsonRequest<CommendLev2Resp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取视频新闻列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getVideoList(ReqVideoList req, MemoActionCallBackListenerImpl<VideoList> callback){

        Class<VideoListResp> clazz = VideoListResp.class;
        // Video list endpoint. Like getNewsList, it takes a memo-style callback and passes req to
        // its success listener, but it sets no retry policy of its own.
        String url = "http://api.newsfeed.example/1/news/getvediolist";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<VideoListResp> listener = new VideoListListener(this, callback, req);
        // 失败回调
        ErrorListener errorListener = new VideoListErrorListener(this, callback);

        GsonRequest<VideoListResp> gsonObjRequest = new GsonRequest<VideoListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);


    }
    /**
     * 获取评论列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getCommendsLev1ForList(ReqSeriesOfTwo req, ActionCallBackListenerImpl<CommendLev1List> callback){
        // Posts to /18. CommendLev1ListListener receives req as well as the callback, unlike the
        // listener of getCommendsList.
        Class<CommendLev1ForListResp> clazz = CommendLev1ForListResp.class;
        String url = "http://api.newsfeed.example/18/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<CommendLev1ForListResp> listener = new CommendLev1ListListener(this, callback, req);
        // 失败回调
        ErrorListener errorListener = new CommendLev1ListErrorListener(this, callback);

        GsonRequest<CommendLev1ForListResp> gsonObjRequest = new GsonRequest<CommendLev1ForListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取相关新闻列表
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getRaletiveNewsList(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NewsList> callback){
        Class<NewsListResp> clazz = NewsListResp.class;
        // Posts to /15 and parses NewsListResp like the other news lists, but neither listener
        // receives req.
        String url = "http://api.newsfeed.example/15/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NewsListResp> listener = new NewsListListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new NewsListErrorListener(this, callback);

        GsonRequest<NewsListResp> gsonObjRequest = new GsonRequest<NewsListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取验证码
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getPhoneCode(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /3 again. It pairs NullObjectListener with PhoneMessageErrorListener, the error
        // handler it shares with getPhoneUserMessage.
        String url = "http://api.newsfeed.example/3/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new PhoneMessageErrorListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 网络验证手机号
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getPhoneUserMessage(ReqSeriesOfTwo req, ActionCallBackListenerImpl<PhoneUserMessageLev1> callback){
        Class<PhoneMessageResp> clazz = PhoneMessageResp.class;
        // Same /3 URL, but the reply is parsed as PhoneMessageResp into a PhoneUserMessageLev1
        // callback.
        String url = "http://api.newsfeed.example/3/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<PhoneMessageResp> listener = new PhoneMessageListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new PhoneMessageErrorListener(this, callback);

        GsonRequest<PhoneMessageResp> gsonObjRequest = new GsonRequest<PhoneMessageResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 记录行为
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void recordBehavior(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        // Posts to /3 with the NullObjectResp listener pair, the same setup as getUserRequest and
        // bindClientId.
        String url = "http://api.newsfeed.example/3/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取未读数量
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getUnReadNum(ReqSeriesOfTwo req, ActionCallBackListenerImpl<Count> callback){
        Class<ReCountResp> clazz = ReCountResp.class;
        // Posts to /6 and parses ReCountResp, delivered through ReCountRespListener to a Count
        // callback.
        String url = "http://api.newsfeed.example/6/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<ReCountResp> listener = new ReCountRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<ReCountResp> gsonObjRequest = new GsonRequest<ReCountResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * 获取全部评论
     * @param req 网络请求
     * @param callback 回调函数
     */
    public void getAllCommendList(ReqSeriesOfTwo req, ActionCallBackListenerImpl<CommendList> callback){
        Class<CommendListResp> clazz = CommendListResp.class;
        // Posts to /9 and parses CommendListResp into a CommendList callback.
        String url = "http://api.newsfeed.example/9/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<CommendListResp> listener = new CommendListRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<CommendListResp> gsonObjRequest = new GsonRequest<CommendListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * Posts the fields of ReqSetChannel to the setchannellist endpoint. The reply goes through the
     * common NullObjectRespListener and ErrorResponseListener pair, so the callback is typed on
     * NullObject.
     */
    public void setChannel(ReqSetChannel req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        String url = "http://api.newsfeed.example/1/user/setchannellist";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * Counterpart of setChannel: reads from getchannellist and parses ChannelListResp into a
     * ChannelList callback.
     */
    public void getChannel(ReqGetChannel req, ActionCallBackListenerImpl<ChannelList> callback){
        Class<ChannelListResp> clazz = ChannelListResp.class;
        String url = "http://api.newsfeed.example/1/user/getchannellist";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<ChannelListResp> listener = new ChannelListRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<ChannelListResp> gsonObjRequest = new GsonRequest<ChannelListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * Search results are parsed as NewsListResp, the same type the news lists use, and
     * NewsListRespListener receives the ReqSearch.
     */
    public void getSearch(ReqSearch req, ActionCallBackListenerImpl<NewsList> callback){
        Class<NewsListResp> clazz = NewsListResp.class;
        String url = "http://api.newsfeed.example/1/news/search";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NewsListResp> listener = new NewsListRespListener(this, callback, req);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NewsListResp> gsonObjRequest = new GsonRequest<NewsListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * Audio list endpoint parsed as RedioListResp, taking a ReqSeriesOfTwo like most methods here.
     */
    public void getRedio(ReqSeriesOfTwo req, ActionCallBackListenerImpl<RedioList> callback){
        Class<RedioListResp> clazz = RedioListResp.class;
        String url = "http://api.newsfeed.example/1/audio/getlist";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<RedioListResp> listener = new RedioListRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<RedioListResp> gsonObjRequest = new GsonRequest<RedioListResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * Posts to /3 with the NullObjectResp listener pair. Everything sent comes from the params
     * built from req.
     */
    public void bindClientId(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        String url = "http://api.newsfeed.example/3/index.action";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }
    /**
     * Posts to commonservice/feedback under the 1/ path, unlike submitFeedBack's /8 URL, but with
     * the same listener pair and NullObject callback.
     */
    public void feedbackPushResult(ReqSeriesOfTwo req, ActionCallBackListenerImpl<NullObject> callback){
        Class<NullObjectResp> clazz = NullObjectResp.class;
        String url = "http://api.newsfeed.example/1/commonservice/feedback";
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> params = ObjConvertion.objectToMap(req);

        // 成功回调
        Listener<NullObjectResp> listener = new NullObjectRespListener(this, callback);
        // 失败回调
        ErrorListener errorListener = new ErrorResponseListener(this, callback);

        GsonRequest<NullObjectResp> gsonObjRequest = new GsonRequest<NullObjectResp>(Request.Method.POST,
                url, clazz, params, headers,
                listener, errorListener);
        mNetEngine.addRequest(gsonObjRequest, req);
    }

}
