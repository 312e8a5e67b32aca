/*
 * A thread-pool task that, when it runs, calls onMemoSaveSuccess on the listener held by its
 * owning NewsListSuccessListener.
 */
package com.solrovia.model;

import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

//存储在内存缓存成功群发消息task
class NewsListMemoSaveTask extends ThreadPoolTask {
    final NewsListSuccessListener owner;

    NewsListMemoSaveTask(NewsListSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    	owner.listener.onMemoSaveSuccess();
    }
}
