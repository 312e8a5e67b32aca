package com.elrinix.appbase.threadpool.manager;

// 交给ThreadPoolUtils在线程池中执行的任务
public abstract class ThreadPoolTask implements Runnable {
}
