/*
 * Declares the core service that callers use for storage and server requests: accessors for the
 * LiteOrm databases and their managers, the preference helpers and the MemoData caches, an
 * init/release pair, and one method per server operation. Each operation takes a request object,
 * most often the shared ReqSeriesOfTwo, and a listener typed to the expected result. Every
 * operation returns void, so results reach the caller only through that listener. Calls with no
 * result payload use NullObject as the listener type, and getFeedBackHistory is the only one whose
 * listener receives a List. The MemoData type here is imported from
 * com.solrovia.model.FileManager, not from the Cache.Files package.
 */
package com.solrovia.model.Core;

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
import com.solrovia.model.FileManager.MemoData;
import com.solrovia.model.utils.ListenerFiles.MemoUICallbackListener;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.litesuits.orm.LiteOrm;

import java.util.List;

/**初始化
 */
public interface CoreAction {

	/**
	 * Returns the manager wrapper, while getLiteOrm returns the raw LiteOrm handle. The 4Vedio
	 * accessors below mirror this pair.
	 */
	LiteOrmManage getLiteOrmManage();
	/**
	 * Counterpart of getLiteOrmManage with its own return type, LiteOrmManage4Vedio.
	 */
	LiteOrmManage4Vedio getLiteOrmManage4Vedio();
	/**
	 * Returns the raw LiteOrm handle, for callers that need more than LiteOrmManage offers.
	 */
	LiteOrm getLiteOrm();
	/**
	 * Raw LiteOrm handle paired with getLiteOrmManage4Vedio, as getLiteOrm is paired with
	 * getLiteOrmManage.
	 */
	LiteOrm getLiteOrm4Vedio();
	/**
	 * Returns SharedPreferencesTools, a different type from the SharedPreferencesMgr returned by
	 * the next method.
	 */
	SharedPreferencesTools getSharedPreferencesFilesMgr();
	/**
	 * SharedPreferencesMgr keeps its state in static fields. Its getters and setters therefore
	 * work without this reference, as long as some instance has been constructed; they act on the
	 * file opened by the most recent one.
	 */
	SharedPreferencesMgr getSharedPreferencesSingleFileMgr();
	/**
	 * Returns a plain String rather than an Intent, so callers compare it with equals when
	 * matching broadcasts.
	 */
	String getIntentBroadcast();

	/**
	 * Takes no arguments, so whatever it sets up lives in the implementing object and is later
	 * reached through the accessors above.
	 */
	void init();

	/**
	 * Counterpart of init. Like init, it takes no arguments and returns nothing, so any failure is
	 * not reported to the caller.
	 */
	void release();

	/**
	 * 获取memo对象,缓存数据
	 */
	MemoData getMemo();
	/**
	 * Has the same return type as getMemo, so a caller must choose the accessor explicitly; the
	 * compiler cannot tell the two caches apart.
	 */
	MemoData getMemoVideo();

	/**
	 * 下载图片
	 *@param type 见APPConstant.IMG_TYPE_*
	 *@param tag 新闻ID，专辑ID，或者频道应用，具体看调用场景，主要目的是方便保存管理
	 *@param saveName 图片保存名称
	 */
	void downloadImage(String url, String saveName, int type, String tag, UICallbackListener<Image> uiCallbackListener);

	/**
	 * 获取新闻列表
	 */
	void getNewsList(ReqNewsList reqNewsList, MemoUICallbackListener<NewsList> uiCallbackListener);

	/**
	 * Takes the same ReqNewsList as getNewsList but a plain UICallbackListener. Choosing between
	 * the two also chooses the listener type; getVideoList is the only other method that takes the
	 * MemoUICallbackListener variant.
	 */
	void getNewsListWithThread(ReqNewsList reqNewsList, UICallbackListener<NewsList> uiCallbackListener);


	/** 获取允许订阅的频道列表 */
	void getChannel(ReqGetChannel reqGetChannel, UICallbackListener<ChannelList> uiCallbackListener);

	/** 设置订阅的频道列表 */
	void setChannel(ReqSetChannel reqSetChannel, UICallbackListener<NullObject> uiCallbackListener);

	/**推荐数查询*/
	void getRecommendCount(ReqRecommend reqRecommend,UICallbackListener<RecomCount> uiCallbackListener);


	/**获取专题列表*/
	void getSpecialList(ReqSpecialList reqSpecialList, UICallbackListener<NewsList> uiCallbackListener);

	/**获取相关推荐*/
	void getRaletiveNewsList(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NewsList> uiCallbackListener);

	/**绑定clientID*/
	void bindClientId(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**提交评论*/
	void getComment(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<CommentId> uiCallbackListener);

	/**点赞评论*/
	void getHighPraiseReview(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**差评*/
	void getBadReview(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**点赞他人评论*/
	void getHighPraiseOtherCommend(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**获取评论列表*/
	void getCommendsList(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<CommendLev1> uiCallbackListener);

	/**获取回复详情*/
	void getCommendsLev2(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<CommendLev2> uiCallbackListener);

	/**获取未读消息列表*/
	void getPhoneUserMessage(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<PhoneUserMessageLev1> uiCallbackListener);

	/**删除（清空）未读消息*/
	void reqInter4DelUnRead(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**收藏列表*/
	void getCollectionList(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NewsList> uiCallbackListener);

	/**获取未阅读数量*/
	void getUnReadNum(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<Count> uiCallbackListener);

	/**收藏新闻*/
	void getCollectStatus(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**获取我的相关数据*/
	void getMyRelevantData(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<MyRelevantData> uiCallbackListener);

	/**找回密码*/
	void getNewPwd(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**获取验证码*/
	void getPhoneCode(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**登陆*/
	void getUserId(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<UserId> uiCallbackListener);

	/**用户反馈*/
	void submitFeedBack(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**获取历史记录*/
	void getFeedBackHistory(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<List<FeedBackHistory>> uiCallbackListener);

	/**获取历史记录未读（阅读）数*/
	void getFeedBackRemind(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**获取新闻详情中的轮播图列表*/
	void getAdlist(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<AdImagListResp> uiCallbackListener);

	/**获取新闻整体评论列表*/
	void getAllCommendList(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<CommendList> uiCallbackListener);

	/**获取电台列表*/
	void getRedio(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<RedioList> uiCallbackListener);
	/**获取视频列表*/
   void getVideoList(ReqVideoList reqVideoList, MemoUICallbackListener<VideoList> uiCallbackListener);
	/**推送反馈*/
	void feedbackPushResult(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**删除收藏*/
	void getDelCollectStatus(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/** 获取新闻二级评论列表 */
	void getCommendsLev2Mine(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<CommendLev2> uiCallbackListener);

	/** 获取新闻搜索结果列表 */
	void getSearch(ReqSearch reqSearch, UICallbackListener<NewsList> uiCallbackListener);

	/**
	 * Its result type is NullObject, as with setChannel, bindClientId and the other calls whose
	 * reply carries no data, so the listener receives no usable result object.
	 */
	void recordBehavior(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NullObject> uiCallbackListener);

	/**
	 * Delivers a NewsList, like getSpecialList, getRaletiveNewsList, getCollectionList and
	 * getSearch, so one list-handling callback type serves all of them.
	 */
	void getReadList(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<NewsList> uiCallbackListener);

	/** 获取新闻评论列表（一级评论） */
	void getCommendsLev1ForList(ReqSeriesOfTwo reqSeriesOfTwo, UICallbackListener<CommendLev1List> uiCallbackListener);
}
