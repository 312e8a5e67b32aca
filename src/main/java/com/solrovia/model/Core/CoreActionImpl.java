/*
 * Implements the CoreAction facade by forwarding each call to one DataEngine, which holds the
 * memory data, preferences, databases and request logic. A caller constructs the object with an
 * Android Context and must call init before any other method except getIntentBroadcast, because
 * init is what creates the engine. Request methods return void and take a typed request plus a UI
 * callback. Most of them wrap that callback in an adapter built with the stored Context and pass
 * the adapter to the engine's matching method, so results reach the caller only through the
 * callback. The cache and database accessors simply return whatever the engine's getters return.
 */
package com.solrovia.model.Core;

import android.content.Context;

import com.solrovia.model.Cache.DataBase.LiteOrmManage;
import com.solrovia.model.Cache.DataBase.LiteOrmManage4Vedio;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesTools;
import com.solrovia.model.DataEngine;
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
import com.solrovia.model.FileManager.MemoData;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;
import com.solrovia.model.utils.ListenerFiles.MemoActionCallBackListenerImpl;
import com.solrovia.model.utils.ListenerFiles.MemoUICallbackListener;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.litesuits.orm.LiteOrm;

import java.util.List;

public class CoreActionImpl implements CoreAction {
	
	/**
	 * Set once by the constructor; init passes it to the DataEngine, and each request method
	 * passes it to the callback adapter it creates.
	 */
	private Context mContext = null;
	/**
	 * Null until init runs. Every method other than the constructor, init and getIntentBroadcast
	 * dereferences it, so calling them first throws NullPointerException.
	 */
	private DataEngine mDataEngine = null;
		
	/**
	 * Only stores the Context; no engine exists yet, so a new instance cannot serve data calls
	 * until init has been called.
	 */
	public CoreActionImpl(Context context) {
		mContext = context;
	}

	@Override
	public void init() {
		// Builds the engine from the stored Context; the memo, preference, database and request
		// methods below all depend on this assignment having happened.
		mDataEngine = new DataEngine(mContext);
	}

	@Override
	public void release() {
		// Delegates teardown to the engine but leaves mDataEngine pointing at it, so later calls
		// still reach the released engine rather than failing on null.
		mDataEngine.release();
	}

	@Override
	public MemoData getMemo() {
		// Returns the engine's MemoData from getMemo; getMemoVideo below returns the one from a
		// different engine getter, getmMemoData_video.
		return mDataEngine.getMemo();
	}

	@Override
	public MemoData getMemoVideo() {
		// Callers that cache video results should use this MemoData rather than the one from
		// getMemo.
		return mDataEngine.getmMemoData_video();
	}

	@Override
	public SharedPreferencesMgr getSharedPreferencesSingleFileMgr() {
		// Both preference accessors hand back engine-owned helper objects; this one is typed
		// SharedPreferencesMgr, the next SharedPreferencesTools.
		return mDataEngine.getSharedPreferencesSingleFileMgr();
	}

	@Override
	public SharedPreferencesTools getSharedPreferencesFilesMgr() {
		return mDataEngine.getSharedPreferencesFilesMgr();
	}

	@Override
	public String getIntentBroadcast() {
		// Returns a fixed action string without touching the engine, so it is the one accessor
		// that works before init. Any sender or receiver registering for this broadcast must use
		// exactly this value.
		return "com.solrovia.model.INTENTFILTER_MAIN_MODIFY_CHANNEL_AND_REFRESH";
	}

	//以下为数据库（SQLite)  start-------------------------------------------------------------------------------------------------
	@Override
	public LiteOrmManage getLiteOrmManage() {
		// The LiteOrmManage getters return the engine's manager objects, while getLiteOrm and
		// getLiteOrm4Vedio return the LiteOrm instances themselves. The plain and Vedio-suffixed
		// pairs come from separate engine getters.
		return mDataEngine.getLiteOrmManage();
	}

	@Override
	public LiteOrmManage4Vedio getLiteOrmManage4Vedio() {
		return mDataEngine.getLiteOrmManage4Vedio();
	}

	@Override
	public LiteOrm getLiteOrm() {
		return mDataEngine.getLiteOrm();
	}

	@Override
	public LiteOrm getLiteOrm4Vedio() {
		return mDataEngine.getLiteOrm4Vedio();
	}
	//以上为数据库（SQLite)  end-------------------------------------------------------------------------------------------------
	

	
	@Override
	public void downloadImage(final String url, final String saveName, final int type, final String tag, UICallbackListener<Image> callback) {
		// Unlike the other request methods, the UI callback goes straight to the engine with no
		// adapter, so the stored Context plays no part in this call.
		mDataEngine.downloadImage(url, saveName, type, tag, callback);
	}
	
	@Override
	public void getNewsList(ReqNewsList request, MemoUICallbackListener<NewsList> callback) {
		// The Memo adapter is used only here and in getVideoList; those are the two methods that
		// accept a MemoUICallbackListener, and every other request method uses
		// ActionCallBackListenerImpl.
		MemoActionCallBackListenerImpl<NewsList> callback_ = new MemoActionCallBackListenerImpl<NewsList>(mContext, callback);
		mDataEngine.getNewsList(request, callback_);
	}

	@Override
	public void getNewsListWithThread(ReqNewsList request, UICallbackListener<NewsList> callback) {
		ActionCallBackListenerImpl<NewsList> callback_ = new ActionCallBackListenerImpl<NewsList>(mContext, callback);
		// Takes the same ReqNewsList as getNewsList but a plain UICallbackListener, and calls the
		// engine's getNewsListWithThread instead of getNewsList.
		mDataEngine.getNewsListWithThread(request, callback_);
	}

	@Override
	public void getUserId(ReqSeriesOfTwo request, UICallbackListener<UserId> callback) {
		// Each request method from here on follows this shape. It builds an adapter typed to the
		// expected result around the UI callback and the stored Context. It then passes the
		// request and the adapter to the engine method with the same name.
		ActionCallBackListenerImpl<UserId> callback_ = new ActionCallBackListenerImpl<UserId>(mContext, callback);
		mDataEngine.getUserId(request, callback_);
	}

	@Override
	public void getRecommendCount(ReqRecommend request, UICallbackListener<RecomCount> callback) {
		ActionCallBackListenerImpl<RecomCount> callback_ = new ActionCallBackListenerImpl<RecomCount>(mContext, callback);
		mDataEngine.getRecommendCount(request, callback_);
	}

	@Override
	public void getHighPraiseReview(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		// The callback type parameter is NullObject here and in the other methods typed that way,
		// so the adapter must be declared with NullObject too or the engine call will not compile.
		mDataEngine.getHighPraiseReview(request, callback_);
	}

	@Override
	public void getBadReview(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.getBadReview(request, callback_);
	}

	@Override
	public void getCollectStatus(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.getCollectStatus(request, callback_);
	}

	@Override
	public void getComment(ReqSeriesOfTwo request, UICallbackListener<CommentId> callback) {
		ActionCallBackListenerImpl<CommentId> callback_ = new ActionCallBackListenerImpl<CommentId>(mContext, callback);
		// The result type here is CommentId, while the comment list methods below use CommendLev1,
		// CommendLev1List, CommendLev2 and CommendList.
		mDataEngine.getComment(request, callback_);
	}

	@Override
	public void getCollectionList(ReqSeriesOfTwo request, UICallbackListener<NewsList> callback) {
		ActionCallBackListenerImpl<NewsList> callback_ = new ActionCallBackListenerImpl<NewsList>(mContext, callback);
		mDataEngine.getCollectionList(request, callback_);
	}

	@Override
	public void getCommendsList(ReqSeriesOfTwo request, UICallbackListener<CommendLev1> callback) {
		ActionCallBackListenerImpl<CommendLev1> callback_ = new ActionCallBackListenerImpl<CommendLev1>(mContext, callback);
		mDataEngine.getCommendsList(request, callback_);
	}

	@Override
	public void getHighPraiseOtherCommend(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.getHighPraiseOtherCommend(request, callback_);
	}

	@Override
	public void getMyRelevantData(ReqSeriesOfTwo request, UICallbackListener<MyRelevantData> callback) {
		ActionCallBackListenerImpl<MyRelevantData> callback_ = new ActionCallBackListenerImpl<MyRelevantData>(mContext, callback);
		mDataEngine.getMyRelevantData(request, callback_);
	}

	@Override
	public void getReadList(ReqSeriesOfTwo request, UICallbackListener<NewsList> callback) {
		ActionCallBackListenerImpl<NewsList> callback_ = new ActionCallBackListenerImpl<NewsList>(mContext, callback);
		mDataEngine.getReadList(request, callback_);
	}

	@Override
	public void getVideoList(ReqVideoList request, MemoUICallbackListener<VideoList> callback) {
		MemoActionCallBackListenerImpl<VideoList> callback_ = new MemoActionCallBackListenerImpl<VideoList>(mContext, callback);
		// Video lists take ReqVideoList and, like getNewsList, wrap a MemoUICallbackListener in
		// the Memo adapter.
		mDataEngine.getVideoList(request, callback_);
	}

	@Override
	public void getDelCollectStatus(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.getDelCollectStatus(request, callback_);
	}

	@Override
	public void getCommendsLev2(ReqSeriesOfTwo request, UICallbackListener<CommendLev2> callback) {
		ActionCallBackListenerImpl<CommendLev2> callback_ = new ActionCallBackListenerImpl<CommendLev2>(mContext, callback);
		mDataEngine.getCommendsLev2(request, callback_);
	}

	@Override
	public void getCommendsLev2Mine(ReqSeriesOfTwo request, UICallbackListener<CommendLev2> callback) {
		ActionCallBackListenerImpl<CommendLev2> callback_ = new ActionCallBackListenerImpl<CommendLev2>(mContext, callback);
		// Same request and result types as getCommendsLev2, but routed to the engine's separate
		// getCommendsLev2Mine.
		mDataEngine.getCommendsLev2Mine(request, callback_);
	}

	@Override
	public void getCommendsLev1ForList(ReqSeriesOfTwo request, UICallbackListener<CommendLev1List> callback) {
		ActionCallBackListenerImpl<CommendLev1List> callback_ = new ActionCallBackListenerImpl<CommendLev1List>(mContext, callback);
		mDataEngine.getCommendsLev1ForList(request, callback_);
	}

	@Override
	public void getRaletiveNewsList(ReqSeriesOfTwo request, UICallbackListener<NewsList> callback) {
		ActionCallBackListenerImpl<NewsList> callback_ = new ActionCallBackListenerImpl<NewsList>(mContext, callback);
		mDataEngine.getRaletiveNewsList(request, callback_);
	}

	@Override
	public void getPhoneCode(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.getPhoneCode(request, callback_);
	}

	@Override
	public void getPhoneUserMessage(ReqSeriesOfTwo request, UICallbackListener<PhoneUserMessageLev1> callback) {
		ActionCallBackListenerImpl<PhoneUserMessageLev1> callback_ = new ActionCallBackListenerImpl<PhoneUserMessageLev1>(mContext, callback);
		mDataEngine.getPhoneUserMessage(request, callback_);
	}

	@Override
	public void getNewPwd(ReqSeriesOfTwo request,UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		// Unlike its neighbours, this calls the engine's getUserRequest rather than a method named
		// after getNewPwd, so any change to getUserRequest in the engine also changes this call.
		mDataEngine.getUserRequest(request, callback_);
	}

	@Override
	public void submitFeedBack(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.submitFeedBack(request, callback_);
	}

	@Override
	public void getFeedBackHistory(ReqSeriesOfTwo request, UICallbackListener<List<FeedBackHistory>> callback) {
		ActionCallBackListenerImpl<List<FeedBackHistory>> callback_ = new ActionCallBackListenerImpl<List<FeedBackHistory>>(mContext, callback);
		// The only request method whose result is a java.util.List, which is why the adapter's
		// type argument is List<FeedBackHistory> rather than a single entity.
		mDataEngine.getFeedBackHistory(request, callback_);
	}

	@Override
	public void getFeedBackRemind(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.getFeedBackRemind(request, callback_);
	}

	@Override
	public void reqInter4DelUnRead(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.reqInter4DelUnRead(request, callback_);
	}

	@Override
	public void recordBehavior(ReqSeriesOfTwo request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.recordBehavior(request, callback_);
	}

	@Override
	public void getUnReadNum(ReqSeriesOfTwo request, UICallbackListener<Count> callback) {
		ActionCallBackListenerImpl<Count> callback_ = new ActionCallBackListenerImpl<Count>(mContext, callback);
		mDataEngine.getUnReadNum(request, callback_);
	}

	@Override
	public void getAllCommendList(ReqSeriesOfTwo request, UICallbackListener<CommendList> callback) {
		ActionCallBackListenerImpl<CommendList> callback_ = new ActionCallBackListenerImpl<CommendList>(mContext, callback);
		mDataEngine.getAllCommendList(request, callback_);
	}

	@Override
	public void setChannel(ReqSetChannel request, UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		// setChannel, getChannel, getSearch and getSpecialList take their own request classes
		// instead of ReqSeriesOfTwo. Any change to those classes affects only their own engine
		// calls.
		mDataEngine.setChannel(request, callback_);
	}

	@Override
	public void getChannel(ReqGetChannel request, UICallbackListener<ChannelList> callback) {
		ActionCallBackListenerImpl<ChannelList> callback_ = new ActionCallBackListenerImpl<ChannelList>(mContext, callback);
		mDataEngine.getChannel(request, callback_);
	}

	@Override
	public void getSearch(ReqSearch request, UICallbackListener<NewsList> callback) {
		ActionCallBackListenerImpl<NewsList> callback_ = new ActionCallBackListenerImpl<NewsList>(mContext, callback);
		mDataEngine.getSearch(request, callback_);
	}

	@Override
	public void getAdlist(ReqSeriesOfTwo request, UICallbackListener<AdImagListResp> callback) {
		ActionCallBackListenerImpl<AdImagListResp> callback_ = new ActionCallBackListenerImpl<AdImagListResp>(mContext, callback);
		// The result type is AdImagListResp, from the NetResp package rather than DataMD like the
		// other results.
		mDataEngine.getAdlist(request, callback_);
	}

	@Override
	public void getRedio(ReqSeriesOfTwo request, UICallbackListener<RedioList> callback) {
		ActionCallBackListenerImpl<RedioList> callback_ = new ActionCallBackListenerImpl<RedioList>(mContext, callback);
		mDataEngine.getRedio(request, callback_);
	}

	@Override
	public void getSpecialList(ReqSpecialList request, UICallbackListener<NewsList> callback) {
		ActionCallBackListenerImpl<NewsList> callback_ = new ActionCallBackListenerImpl<NewsList>(mContext, callback);
		mDataEngine.getSpecialList(request, callback_);
	}

	@Override
	public void bindClientId(ReqSeriesOfTwo request,UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		// bindClientId and feedbackPushResult use ReqSeriesOfTwo and NullObject like most methods
		// here, and pass the adapter to engine methods of the same names.
		mDataEngine.bindClientId(request, callback_);
	}

	@Override
	public void feedbackPushResult(ReqSeriesOfTwo request,UICallbackListener<NullObject> callback) {
		ActionCallBackListenerImpl<NullObject> callback_ = new ActionCallBackListenerImpl<NullObject>(mContext, callback);
		mDataEngine.feedbackPushResult(request, callback_);
	}



}
