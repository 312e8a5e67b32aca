/*
 * Keeps an in-memory map of objects, keyed by class name plus an optional category id, and
 * persists the whole map to a Memo.d file in the disk directory that FileUtils returns. The
 * constructor calls init, which calls load, so any saved map replaces the empty one at startup.
 * Changes made with put stay in memory until save is called.
 */
package com.solrovia.model.Cache.Files;

import android.content.Context;

import com.solrovia.model.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**数据缓存管理类
 */
public class MemoData implements Serializable{

	private static final long serialVersionUID = 7296997632088084160L;
	
	/**
	 * ConcurrentHashMap lets callers on different threads call put and get; it rejects null
	 * values, so nothing stored here is null.
	 */
	private Map<String, Object> mData = new ConcurrentHashMap<String, Object>(32);
	private FileUtils mFileUtils = null;
	private File cacheFile = null;

	public MemoData(Context context) {
		init(context);
	}
	
	public void init(Context context){
		mFileUtils = new FileUtils();
		File f = FileUtils.getDiskFileDir(context);
		if (f != null) {
			cacheFile = FileUtils.createFile(f.getAbsolutePath() + "/Memo.d");
		}
		
		load();
	}
	
	/**保存各类数据
	 * 
	 * @param data
	 * @param id 数据分类ID
	 */
	public <T> void put(T data, Integer id) {
		// The key is the runtime class name followed by the id: a com.a.News instance with id 3 is
		// stored as com.a.News3. An instance of a subclass is stored under the subclass name, so
		// get with the parent class does not find it.
		String key = data.getClass().getName();
		if (id != null) {
			key = key + id;
		}
		mData.put(key, data);
	}
	
	/**获取各类数据
	 * 
	 * @param clazz
	 * @param id 数据分类ID
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(Class<T> clazz, Integer id) {
		Object obj = null;
		String key = clazz.getName();
		if (id != null) {
			key = key + id;
		}
		obj = mData.get(key);
		return (T) obj;
	}
		
	/**保存数据
	 * 
	 * @param data
	 */
	public <T> void put(T data) {
		String key = data.getClass().getName();
		mData.put(key, data);
	}
	
	/**获取数据
	 * 
	 * @param clazz
	 */
	@SuppressWarnings("unchecked")
	public <T> T get(Class<T> clazz) {
		String key = clazz.getName();
		Object obj = mData.get(key);
		return (T) obj;
	}
	
	public void save() {
		mFileUtils.writeObjectToFile(mData, cacheFile);
	}
	
	public void load() {
		@SuppressWarnings("unchecked")
		Map<String, Object> data = (Map<String, Object>) mFileUtils.readObjectFromFile(cacheFile);
		// If the read returns null, the current map is kept, so mData is never null after load.
		mData = data == null ? mData : data;
	}

	

}
