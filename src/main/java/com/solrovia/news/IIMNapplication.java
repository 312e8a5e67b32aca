package com.solrovia.news;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.elrinix.appbase.core.AppBaseManager;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Core.CoreActionImpl;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class IIMNapplication extends MultiDexApplication {

    private String logTag = "IIMNapplication";

    private boolean debug = false;

    private static IIMNapplication instance;

    private CoreAction coreAction = null;

    private Context context;

    private boolean enabled = true;

    // 清单里的接收器可能在onCreate之前创建，它们取用coreAction
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        coreAction = new CoreActionImpl(this);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (debug)
            Log.d(logTag, "*** onCreate");


        // 加载缓存图片Universal-Image-Loader
        IIMNapplication.initImageLoader(getApplicationContext());

        coreAction.init();

        ThreadPoolUtils.init(instance);
        AppBaseManager.getInstance().init(getApplicationContext());
        Fresco.initialize(this);

        ThreadPoolUtils.getInstance().execute(new PushInitTask(this));
    }

    public CoreAction getCoreAction() {
        return coreAction;
    }

    public static IIMNapplication getInstance() {
        return instance;
    }

    public void exit() {
        coreAction.release();

        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void onTerminate() {
        exit();
        super.onTerminate();
    }

    /**
     * App Universal-Image-Loader缓存
     */
    public static void initImageLoader(Context context) {
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800).threadPoolSize(3).threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100).build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }
}
