/*
 * Owns one Volley RequestQueue with a disk cache and a network stack, started as soon as it is
 * built. Callers add ready-made requests with a tag so they can later be cancelled in bulk. Image
 * requests get their results through ImageResponseListener and ImageErrorListener, which forward
 * them to a UICallbackListener.
 */
package com.solrovia.model.Network;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageRequest;
import com.solrovia.model.Entity.business.DataMD.Image;
import com.solrovia.model.utils.FileUtils;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

import java.io.File;

public class NetEngine {

    final static String TAG = NetEngine.class.getName();

    private Context mContext;

    //http request queue
    private RequestQueue mRequestQueue;

    public NetEngine(Context context) {
        mContext = context;
        File cacheDir = FileUtils.getDiskCacheDir(mContext);
        // 10 * 1024 * 1024 = 10,485,760 bytes, the cache's size limit.
        int diskCacheSize = 10 * 1024 * 1024;
        DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir, diskCacheSize);
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // Eight network dispatcher threads, so up to eight requests run at once.
        mRequestQueue = new RequestQueue(diskBasedCache, network, 8);
        // Without start, requests added to the queue would never be dispatched.
        mRequestQueue.start();
    }

    /**
     * 添加网络请求
     *
     * @param request 请求封装
     * @param tag     请求标志,用于队列取消
     */
    public void addRequest(Request<?> request, Object tag) {
        // With a null tag the request keeps whatever tag it already had, so cancelRequest cannot
        // reach it through this argument.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
    }

    /**
     * 请求图片
     *
     * @param requestUrl 请求URL
     * @param saveName   图片保存名称
     * @param type       图片类型
     * @param tag        图片标记
     * @param listener   请求结果回调接口
     */
    public void addImageRequest(String requestUrl, final String saveName, final int type, final String tag, final UICallbackListener<Image> listener) {
        // A max width and height of 0 decode the image at full size. RGB_565 takes 2 bytes per
        // pixel, so a 1000×1000 image needs about 2 MB. This request gets no tag, so cancelRequest
        // cannot cancel it.
        ImageRequest imageRequest = new ImageRequest(
                requestUrl,
                new ImageResponseListener(this, saveName, type, tag, listener),
                0,
                0,
                Bitmap.Config.RGB_565,
                new ImageErrorListener(this, listener));
        mRequestQueue.add(imageRequest);
    }

    /**
     * 取消请求
     *
     * @param tag 取消请求的标识
     */
    public void cancelRequest(Object tag) {
        // Volley's cancelAll throws IllegalArgumentException for a null tag.
        mRequestQueue.cancelAll(tag);
    }

    @Override
    protected void finalize() throws Throwable {
        // Stops the dispatcher threads; this only runs when the garbage collector finalizes the
        // engine, and when that happens is not fixed.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.finalize();
    }
}
