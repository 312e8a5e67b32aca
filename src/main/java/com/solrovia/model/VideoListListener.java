/*
 * Handles a video list response for one category and keeps a list per type_id in
 * engine.mMemoData_video. A refresh (updown 0) keeps only returned items whose news_id is not
 * cached, puts them first and tops up with cached items to 15. Loading more appends new items
 * after the cached list. The merged list is stored, a VideoListMemoSaveTask is queued, and
 * onSuccess gets the list. Code 0 without data fails with 2005; other codes go to onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.solrovia.model.Entity.business.DataMD.Video;
import com.solrovia.model.Entity.business.DataMD.VideoList;
import com.solrovia.model.Entity.business.NetRequest.ReqVideoList;
import com.solrovia.model.Entity.business.NetResp.VideoListResp;
import com.solrovia.model.utils.ListenerFiles.MemoActionCallBackListenerImpl;

import java.util.ArrayList;
import java.util.List;

//视频列表Listener
class VideoListListener implements Listener<VideoListResp>{
	final MemoActionCallBackListenerImpl listener;
	final DataEngine engine;
	/**
	 * Supplies updown, which picks refresh (0) or append, and type_id, the cache key for this
	 * list.
	 */
	final ReqVideoList request;
	
	VideoListListener(DataEngine engine, MemoActionCallBackListenerImpl listener, ReqVideoList request){
		this.engine = engine;
		this.listener = listener;
		this.request = request;
	}
	
	@Override
	public void onResponse(VideoListResp response) {
		handleVideoListResponse(response);
		
	}
	
	//处理视频列表返回，缓存并分页存储
	public void handleVideoListResponse(VideoListResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				 Log.v(DataEngine.TAG, "获取视频列表接口返回data为空");
				 listener.onFailure(2005, response.msg);           	
			}else {
			    VideoList videoList = new VideoList();
			    Log.d(DataEngine.TAG, response.toString());
			    if (request.updown == 0) {
			    videoList.result = response.data;
			    // size counts the returned items before any filtering.
			    int size = videoList.result.size();
			    //内存缓存
			    VideoList cacheVideo = engine.mMemoData_video.get(VideoList.class, request.type_id);
			    // With no cached list, the response is used as it is, unfiltered and uncapped.
			    if (cacheVideo != null && cacheVideo.result != null) {
			        List<Video> cacheLists = cacheVideo.result;
			        List<Video> latestLists = new ArrayList<Video>();
			        for(int i=0; i < size; i++){
			        	// count tallies the cached entries with a different news_id, and reaching
			        	// cacheSize means none match. For example, cached ids 5, 6, 7 and returned
			        	// 8, 6 keep only 8.
			        	int count = 0;
			        	int cacheSize = cacheLists.size();
			        	for(int j=0; j < cacheSize; j++){
			        		if (videoList.result.get(i).news_id != cacheVideo.result.get(j).news_id) {
			        		    count++;	
			                }    		
			        	}
			        	if (count >= cacheSize) {
			        		latestLists.add(videoList.result.get(i));
			            }
			        }
			        videoList.result = latestLists;
			        int latestNumber = videoList.result.size();
			        // resultUpNumber holds only the new items, counted before cached ones are
			        // appended.
			        videoList.resultUpNumber = latestNumber;//此字段代表此次更新条目数
			        // With 3 new and 20 cached, the sum is 23, so the else branch adds the first
			        // 12 cached items for 15 in all. With 3 new and 5 cached, the sum is 8, so all
			        // 5 are kept.
			        if ((cacheLists.size() + latestNumber) < 15) {
					      for(int m=0; m < cacheLists.size(); m++){
					    	  videoList.result.add(cacheLists.get(m));
					      }
					}else {
						  // If 15 or more new items arrived, 15 - latestNumber is zero or less and
						  // no cached item is added.
						  for(int k=0; k < (15 - latestNumber); k++){
						       videoList.result.add(cacheLists.get(k));
						  }	
					}
			        }
			    
		    }else {
		    	VideoList cacheVideo = engine.mMemoData_video.get(VideoList.class, request.type_id);
		        if (cacheVideo != null) {
		        	// The result shares the cached object's list, so the appends below grow that
		        	// list directly.
		        	videoList.result = cacheVideo.result;
		            List<Video> resp = response.data;
		            // resultDownNumber is the raw returned count, including any item skipped below
		            // as already present.
		            videoList.resultDownNumber = resp.size();
		               // size is fixed before appending, so returned items are checked against the
		               // earlier list only, not against each other.
		               int size = videoList.result.size();
		               for(int i=0; i < resp.size(); i++){
		            	   int count = 0;
		            	   for(int j=0; j < size; j++){
		            		   if (resp.get(i).news_id != videoList.result.get(j).news_id) {
		            			   count++;
		                       }    		
		            	   }
		            	   if (count == size) {
		            		   videoList.result.add(resp.get(i));
		                   }
		               }
		        } else {
		            // Without a cache, the whole response becomes the list and its length becomes
		            // the down count.
		            videoList.result = response.data;
		            videoList.resultDownNumber = response.data.size();
		        }
		    }
			    // Both branches write the merged list back under type_id before any callback
			    // fires.
			    engine.mMemoData_video.put(videoList, request.type_id);
			    //存储成功返回
			    ThreadPoolUtils.getInstance().execute(new VideoListMemoSaveTask(this));
			    //返回成功
			    listener.onSuccess(videoList);
			}
		}else {
			listener.onFailure(response.code, response.msg);
		}
		
	}

}
