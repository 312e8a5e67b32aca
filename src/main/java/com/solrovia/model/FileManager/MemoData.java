/*
 * Keeps objects in a concurrent map keyed by class name, plus an optional numeric id, and stores
 * the whole map as one serialized object in a file under the directory FileUtils gives. Both
 * constructors run init, which resolves that file and at once loads any earlier map over the empty
 * one. The put and get calls touch only memory, so changes reach the file only when save is
 * called.
 */
package com.solrovia.model.FileManager;

import android.content.Context;

import com.solrovia.model.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MemoData 主要用于对象持久化
 */
public class MemoData implements Serializable
{
    private static final long serialVersionUID = 7296997632088084160L;

    /** private data map used to store global data */
    private Map<String, Object> mData = new ConcurrentHashMap<String, Object>(32);

    private FileUtils mFileUtils = null;

    /**
     * Stays null when getDiskFileDir returns null, and is then passed to save and load unchanged.
     */
    private File cacheFile = null;

    private String fileName = "Memo.d";

    public MemoData(Context context)
    {
        init(context);
    }

    public MemoData(Context context, String fileName)
    {
        // Must be set before init, because init builds the file path from fileName.
        this.fileName = fileName;
        init(context);
    }

    public void init(Context context)
    {
        mFileUtils = new FileUtils();

        // 获得全局内存数据存储文件
        File cacheDir = mFileUtils.getDiskFileDir(context);
        if(cacheDir != null)
        {
            cacheFile = mFileUtils.createFile(cacheDir.getAbsolutePath() + "/" + fileName);
        }

        // 加载hash表
        load();
    }

    /**
     * The key is the runtime class name with the id appended, so class com.x.User with id 7 gives
     * "com.x.User7". A subclass instance is stored under its own class name, and get with the
     * superclass will not find it. A null id gives the same key as put(object).
     */
    public <T> void put(T object, Integer id)
    {
        String key = object.getClass().getName();
        if(id != null)
        {
            key += id;
        }

        mData.put(key, object);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz, Integer id)
    {
        String key = clazz.getName();
        if(id != null)
        {
            key += id;
        }

        // Returns null when the key is absent; the cast is unchecked, so a wrong type only fails
        // at the caller's assignment.
        return (T)mData.get(key);
    }

    public <T> void put(T object)
    {
        String key = object.getClass().getName();

        mData.put(key, object);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz)
    {
        String key = clazz.getName();

        return (T)mData.get(key);
    }

    /**
     * 保存Data hash表的数据到缓存文件
     */
    public void save()
    {
        mFileUtils.writeObjectToFile(mData, cacheFile);
    }

    /**
     * 将缓存文件中序列化的hash表加载到内存中来
     */
    @SuppressWarnings("unchecked")
    public void load()
    {
        Map<String, Object> map = null;

        try
        {
            map = (Map<String, Object>) mFileUtils.readObjectFromFile(cacheFile);
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }

        // 判断从缓存文件中加载hash表是否成功
        mData = (map == null ? mData : map);
    }

}
