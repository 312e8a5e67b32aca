/*
 * Keeps app state in Android SharedPreferences, mostly as one named preferences file per setting,
 * and file names often get a channel number appended so each channel keeps its own value. Most
 * save methods open the file, clear it, write one or a few keys and commit synchronously. Most
 * getters read with a fallback default inside a try/catch that logs and returns a preset local
 * value. The Context given at construction is the only shared state. A few groups of methods
 * depend on each other: saveReadeds and getReadeds share a count file, the three ignore-flag
 * methods share two files that drive a growing reminder interval, and the like/dislike and
 * collection methods keep type-prefixed ids in a string set.
 */
package com.solrovia.model.Cache.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.LocationInfo;
import com.solrovia.model.Entity.business.DataMD.PhoneUser;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.model.Entity.business.DataMD.VersionInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no values in memory: every call resolves its preferences file by name through the stored
 * Context, so separate instances built on the same app Context read and write the same data.
 */
public class SharedPreferencesTools {

    /**
     * Used by every method to open preference files; a null Context makes the first save or get
     * throw a NullPointerException.
     */
    private Context context;

    public SharedPreferencesTools(Context context) {

        // All setup is delegated to init, which only stores the Context.
        init(context);
    }

    /**
     * 初始化SharedPreferencesTools
     */
    private void init(Context context) {

        // The reference is kept as given and is not converted to an application context.
        this.context = context;
    }

    /**
     * 清除存储
     */
    public void clearAll(String sharePre) {

        // Reads MODE_PRIVATE through the instance reference, which resolves to the same static
        // constant as Context.MODE_PRIVATE; the argument is a full file name, such as
        // "recom_count", not a key.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharePre, context.MODE_PRIVATE);
        if (sharedPreferences != null) {

            // Removes every key in that one file only and leaves other files alone; commit writes
            // before returning, and its boolean result is discarded.
            sharedPreferences.edit().clear().commit();
        }
    }

    /**
     * 保存上次刷新的新闻列表的最后一条的索引值
     */
    public void saveNewsListStartNumber(int channel, int startNumber) {

        // Each channel gets its own file, so channel 3 writes to "channel_startnumber3" and never
        // touches channel 4's value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_startnumber" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The file holds only the StartNumber key, so clearing before the put simply replaces the
        // previous value and leaves no stray keys.
        editor.clear();
        editor.putInt("StartNumber", startNumber);
        // commit is synchronous and runs on the calling thread; the next get call on any instance
        // sees the new value.
        editor.commit();
    }

    public int getNewsListStartNumber(int channel){

        // Must use the same prefix-plus-channel name as saveNewsListStartNumber, or the value
        // saved there is never found.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_startnumber" + channel, Context.MODE_PRIVATE);
        int startnumber = 0;
        try {

            // Returns 0 when nothing was saved for this channel; getInt throws ClassCastException
            // if the key holds another type, and the catch then returns the preset 0.
            startnumber = sharedPreferences.getInt("StartNumber", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return startnumber;
    }

    /**
     * 保存上次刷新的视频列表的最后一条的索引值
     */
    public void saveVideoListStartNumber(int channel, int startNumber) {

        // Video list indexes use a prefix and key distinct from the news ones, so channel 3 video
        // writes to "channel_startnumber_video3" and does not overwrite news channel 3.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_startnumber_video" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("StartNumber_video", startNumber);
        editor.commit();
    }

    public int getVideoListStartNumber(int channel){

        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_startnumber_video" + channel, Context.MODE_PRIVATE);
        int startnumber = 0;
        try{

            // The key carries the _video suffix and must match the one written in
            // saveVideoListStartNumber.
            startnumber = sharedPreferences.getInt("StartNumber_video", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return startnumber;
    }

    /**
     * 缓存用户可见的文章个数
     */
    public void saveOptionNumber(int channel, int optionNumber) {

        // Visible-article counts are stored per channel in files named "option_number" plus the
        // channel, for example "option_number5".
        SharedPreferences sharedPreferences = context.getSharedPreferences("option_number" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("OptionNumber", optionNumber);
        editor.commit();
    }

    public int getOptionNumber(int channel){

        SharedPreferences sharedPreferences = context.getSharedPreferences("option_number" + channel, Context.MODE_PRIVATE);
        int optionNumber = 0;
        try {

            // Defaults to 0 when no count has been saved for the channel.
            optionNumber = sharedPreferences.getInt("OptionNumber", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return optionNumber;
    }

    /**
     * 保存上次刷新的新闻列表的后十条的索引值
     */
    public void saveNewsListOldStartNumber(int channel, int oldStartNumber) {

        // Stores the older-page index for news in its own per-channel file, apart from the
        // StartNumber file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_old_startnumber" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("OldStartNumber", oldStartNumber);
        editor.commit();
    }

    public int getNewsListOldStartNumber(int channel){

        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_old_startnumber" + channel, Context.MODE_PRIVATE);
        int startnumber = 0;
        try {

            // Unlike the start number, the default here is 10, so a channel that was never saved
            // reads 10; the local 0 is returned only when the read throws.
            startnumber = sharedPreferences.getInt("OldStartNumber", 10);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return startnumber;
    }

    /**
     * 保存上次刷新的视频列表的后十条的索引值
     */
    public void saveVideoListOldStartNumber(int channel, int oldStartNumber) {

        // Same scheme as the news older-page index, with _video added to both the file prefix and
        // the key.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_old_startnumber_video" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("OldStartNumber_video", oldStartNumber);
        editor.commit();
    }

    public int getVideoListOldStartNumber(int channel){

        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_old_startnumber_video" + channel, Context.MODE_PRIVATE);
        int startnumber = 0;
        try {

            // Also defaults to 10 when the video channel has no saved value.
            startnumber = sharedPreferences.getInt("OldStartNumber_video", 10);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return startnumber;
    }

    /**
     * 保存上次刷新的新闻列表的时间戳
     */
    public void saveTimestamp(int channel, Long timestamp){

        // putLong unboxes the Long argument, so passing null throws a NullPointerException before
        // anything is written.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_timestamp" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putLong("Timestamp", timestamp);
        editor.commit();
    }

    /**
     * Returns a boxed Long that is never null: 0 when unsaved or when the read fails.
     */
    public Long getTimestamp(int channel){

        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_timestamp" + channel, Context.MODE_PRIVATE);
        Long timestamp = 0L;
        try {

            timestamp = sharedPreferences.getLong("Timestamp", 0L);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return timestamp;
    }

    /**
     * 保存上次刷新的视频列表的时间戳
     */
    public void saveVideoTimestamp(int channel, Long timestamp){

        // Video timestamps use a separate per-channel file and key, so news and video refresh
        // times are tracked independently.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_timestamp_video" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putLong("Timestamp_video", timestamp);
        editor.commit();
    }

    public Long getVideoTimestamp(int channel){

        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_timestamp_video" + channel, Context.MODE_PRIVATE);
        Long timestamp = 0L;
        try {

            timestamp = sharedPreferences.getLong("Timestamp_video", 0L);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return timestamp;
    }

    /**
     * 用于标记今日推荐和新闻列表的间隔条数
     */
    public void saveRecomCount(int RecomCount){

        // One global file with no channel suffix, so every caller shares a single RecomCount
        // value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("recom_count", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("RecomCount", RecomCount);
        editor.commit();
    }

    public int getRecomCount() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("recom_count", Context.MODE_PRIVATE);
        int RecomCount = 0;
        try {

            // Defaults to 0 when no count was saved.
            RecomCount = sharedPreferences.getInt("RecomCount", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return RecomCount;
    }

    /**
     * 用于存储屏幕宽度
     */
    public void saveScreenWidth(int screenWidth){

        // Stored as a plain int with no unit conversion; whatever the caller passes is returned
        // unchanged.
        SharedPreferences sharedPreferences = context.getSharedPreferences("screen_width", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("ScreenWidth", screenWidth);
        editor.commit();
    }

    public int getScreenWidth(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("screen_width", Context.MODE_PRIVATE);
        int screenWidth = 0;
        try {

            // Returns 0 until saveScreenWidth has been called, so callers that divide by this
            // value need a saved width first.
            screenWidth = sharedPreferences.getInt("ScreenWidth", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return screenWidth;
    }

    /**
     * 用于存储是否第一次安装
     */
    public void saveFirstInstall(boolean firstinstall){

        // Writing false here is what makes getFirstInstall stop reporting true.
        SharedPreferences sharedPreferences = context.getSharedPreferences("first_install", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("FirstInstall", firstinstall);
        editor.commit();
    }

    public boolean getFirstInstall(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("first_install", Context.MODE_PRIVATE);
        boolean firstInstall = false;
        try {

            // A missing key yields true, so a fresh install reads true until
            // saveFirstInstall(false) is called; the local false is returned only when the read
            // throws.
            firstInstall = sharedPreferences.getBoolean("FirstInstall", true);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return firstInstall;
    }

    /**
     * 用于存储首次打开的标志
     */
    public void saveFirstOpenDay(int firstopenInt){

        // An int flag, kept in a separate file from the boolean variant written by
        // saveFirstOpenDayBoolean.
        SharedPreferences sharedPreferences = context.getSharedPreferences("first_open", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("FirstOpen", firstopenInt);
        editor.commit();
    }

    public int getFirstOpenDay(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("first_open", Context.MODE_PRIVATE);
        int firstOpen = 0;
        try {

            // Defaults to 0 when never saved.
            firstOpen = sharedPreferences.getInt("FirstOpen", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return firstOpen;
    }

    public void saveFirstOpenDayBoolean(boolean dayOpenBoolean){

        // Boolean counterpart stored under its own file name, independent of the int written by
        // saveFirstOpenDay.
        SharedPreferences sharedPreferences = context.getSharedPreferences("first_open_boolean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("FirstOpenBoolean", dayOpenBoolean);
        editor.commit();
    }

    public boolean getFirstOpenDayBoolean(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("first_open_boolean", Context.MODE_PRIVATE);
        boolean firstOpenBoolean = false;
        try {

            // Defaults to true when unsaved, just like getFirstInstall.
            firstOpenBoolean = sharedPreferences.getBoolean("FirstOpenBoolean", true);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return firstOpenBoolean;
    }

    /**
     * 用于存储闪屏图片更新的状态
     */
    public void saveFlashStatus(boolean newestFlash){

        // Overwrites the single FlashStatus key on each call.
        SharedPreferences sharedPreferences = context.getSharedPreferences("flash_status", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("FlashStatus", newestFlash);
        editor.commit();
    }

    public boolean getFlashStatus(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("flash_status", Context.MODE_PRIVATE);
        // Both the local initial value and the read default are true, so a missing key and a
        // failed read give the same result.
        boolean newestFlash = true;
        try {

            newestFlash = sharedPreferences.getBoolean("FlashStatus", true);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return newestFlash;
    }

    /**
     * 用于存储用户ID
     */
    public void saveUserId(int userId){

        // The file name and the key are both "user_Id".
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_Id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("user_Id", userId);
        editor.commit();
    }

    public int getUserId(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("user_Id", Context.MODE_PRIVATE);
        int UserId = 0;
        try {

            // Returns 0 when no user id has been saved.
            UserId = sharedPreferences.getInt("user_Id", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return UserId;
    }

    /**
     * 用于存储IM用户ID
     */
    public void saveIMUserId(int userId){

        // Reuses the key "user_Id" but in the "imuser_Id" file, so the IM id and the plain user id
        // are stored apart and do not collide.
        SharedPreferences sharedPreferences = context.getSharedPreferences("imuser_Id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("user_Id", userId);
        editor.commit();
    }

    public int getIMUserId(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("imuser_Id", Context.MODE_PRIVATE);
        int UserId = 0;
        try {

            // Reads from the IM file; defaults to 0 when unsaved.
            UserId = sharedPreferences.getInt("user_Id", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return UserId;
    }

    /**
     * 用于存储IM频道
     */
    public void saveChannelIM(String channelIM){

        // Stores the string as given under key "user_channel" in the "imuser_channel" file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("imuser_channel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("user_channel", channelIM);
        editor.commit();
    }

    public String getChannelIM(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("imuser_channel", Context.MODE_PRIVATE);
        String ChannelIM = "";
        try {

            // Returns an empty string when no channel was saved.
            ChannelIM = sharedPreferences.getString("user_channel", "");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return ChannelIM;
    }

    /**
     * 用于存储IM其他频道
     */
    public void saveOtherChannelIM(String otherChannelIM){

        // Kept in its own file, so saving the other channel never clears the value written by
        // saveChannelIM.
        SharedPreferences sharedPreferences = context.getSharedPreferences("imuser_otherchannel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("user_otherchannel", otherChannelIM);
        editor.commit();
    }

    public String getOtherChannelIM(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("imuser_otherchannel", Context.MODE_PRIVATE);
        String OtherChannelIM = "";
        try {

            // Returns an empty string when nothing was saved.
            OtherChannelIM = sharedPreferences.getString("user_otherchannel", "");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return OtherChannelIM;
    }

    /**
     * 用于存储Jijian频道
     */
    public void saveChannelJijian(String channel){

        // One global file holding the ChannelJijian string.
        SharedPreferences sharedPreferences = context.getSharedPreferences("jijian_channel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("ChannelJijian", channel);
        editor.commit();
    }

    public String getChannelJijian(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("jijian_channel", Context.MODE_PRIVATE);
        String Channel = "";
        try {

            // Defaults to an empty string when unsaved.
            Channel = sharedPreferences.getString("ChannelJijian", "");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return Channel;
    }

    /**
     * 用于存储清理推荐的标志
     */
    public void saveClearRecom(int clearRecom){

        // The file name and the key are both "clear_recom".
        SharedPreferences sharedPreferences = context.getSharedPreferences("clear_recom", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("clear_recom", clearRecom);
        editor.commit();
    }

    public int getClearRecom(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("clear_recom", Context.MODE_PRIVATE);
        int ClearRecom = 0;
        try {

            // A missing key yields 1, while a failed read returns the local 0, so the two cases
            // can be told apart.
            ClearRecom = sharedPreferences.getInt("clear_recom", 1);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return ClearRecom;
    }

    /**
     * 用于存储是否为新用户的标志
     */
    public void saveIsNewUser(int isNewUser){

        // Stores the int exactly as given, with no checks on its value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("is_new_user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("is_new_user", isNewUser);
        editor.commit();
    }

    public int getIsNewUser(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("is_new_user", Context.MODE_PRIVATE);
        int IsNewUser = 0;
        try {

            // Defaults to 0 when never saved.
            IsNewUser = sharedPreferences.getInt("is_new_user", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return IsNewUser;
    }

    /**
     * 用于存储阅读过的文章ID
     */
    public void saveReadeds(int channel, ArrayList<Integer> queue){

        // Ids go to a per-channel file, while their count is kept in the separate "readers_num"
        // plus channel file that getReadeds reads first.
        SharedPreferences sharedPreferences = context.getSharedPreferences("readers"+ channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Clearing drops keys left from a longer earlier list, so stale "readersN" entries past
        // the new size do not remain.
        editor.clear();
        // The count is committed in its own file before the id keys are written; getReadeds uses
        // it to decide how many keys to read, so the two must match. A null queue throws here on
        // size().
        saveReadersNum(channel, queue.size());
        for (int i = 0; i < queue.size(); i++){
            // Keys are "readers" plus the index and do not include the channel, because the file
            // name already does: a list of 5, 9, 12 is written as readers0=5, readers1=9,
            // readers2=12.
            editor.putInt("readers"+i, queue.get(i));
        }
        editor.commit();
    }

    /**
     * Returns a new list every time; an empty list means nothing was saved or the read failed.
     */
    public ArrayList<Integer> getReadeds(int channel){

        ArrayList<Integer> queue = new ArrayList<>();
        try {
            // Loops only as far as the saved count; a key missing inside that range is read as 0.
            int Num = getReadersNum(channel);
            SharedPreferences sharedPreferences = context.getSharedPreferences("readers"+ channel, Context.MODE_PRIVATE);
            for (int i = 0; i < Num; i++) {

                queue.add(sharedPreferences.getInt("readers"+i, 0));
            }
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }
        // Trims only the returned list and leaves storage unchanged until the caller saves the
        // list back.
        int edge = queue.size();
        // Keeps at most 19 ids. For example, 25 stored ids give 25 - 19 = 6 removals from the
        // front, leaving the entries stored at indexes 6 to 24.
        int maxNum = 19;
        if (edge > maxNum){
            // 只保留最新的maxNum条，移除最早的记录
            for (int j = 0; j < edge - maxNum; j++){
                // Always removing index 0 drops the oldest entries, since saveReadeds writes them
                // in list order.
                queue.remove(0);
            }
        }

        return queue;
    }

    public void saveReadersNum(int channel, int readernum){

        // Called by saveReadeds; calling it alone changes how many id keys getReadeds will read.
        SharedPreferences sharedPreferences = context.getSharedPreferences("readers_num" + channel, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("readers_num", readernum);
        editor.commit();
    }

    public int getReadersNum(int channel){

        SharedPreferences sharedPreferences = context.getSharedPreferences("readers_num" + channel, Context.MODE_PRIVATE);
        int ReaderNum = 0;
        try {

            // Defaults to 0, so getReadeds returns an empty list when no count was saved.
            ReaderNum = sharedPreferences.getInt("readers_num", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return ReaderNum;
    }

    /**
     * 用于存储是否由推送通知启动
     */
    public void saveHasStartedFromPushReceiver(boolean hasStarted){

        // The file name and the key are both "hasStartedFromPushReceiver".
        SharedPreferences sharedPreferences = context.getSharedPreferences("hasStartedFromPushReceiver", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("hasStartedFromPushReceiver", hasStarted);
        editor.commit();
    }

    public boolean getHasStartedFromPushReceiver(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("hasStartedFromPushReceiver", Context.MODE_PRIVATE);
        boolean hasStarted = false;
        try {

            // Defaults to false when unsaved.
            hasStarted = sharedPreferences.getBoolean("hasStartedFromPushReceiver", false);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return hasStarted;
    }

    /**
     * 用于存储必要的用户信息
     */
    public void saveUserMini(User user, boolean onland){

        // user must be non-null; a null string field ends up read back as the empty-string default
        // by getUserMini.
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("nickname", user.nickname);
        editor.putString("avatarlocal", user.avatarLocalUrl);
        editor.putString("avatar", user.avatarUrl);
        editor.putString("platformUid", user.platformUid);
        editor.putString("platformname", user.platformname);
        // The onland flag shares the "UserMini" file with the profile fields, so getUserOnland
        // only sees it once saveUserMini has run.
        editor.putBoolean("onland", onland);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean, but it is never null, since the primitive local is always set.
     */
    public Boolean getUserOnland(){

        boolean onland = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini", Context.MODE_PRIVATE);
        try {

            onland = sharedPreferences.getBoolean("onland", false);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return onland;
    }

    public User getUserMini(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini", Context.MODE_PRIVATE);
        // User fields not read here keep the values they have after User's own construction.
        User mUser = new User();
        try {

            // Each field falls back to an empty string, so nothing saved still produces a non-null
            // User with empty strings.
            mUser.nickname = sharedPreferences.getString("nickname", "");
            mUser.avatarLocalUrl = sharedPreferences.getString("avatarlocal", "");
            mUser.avatarUrl = sharedPreferences.getString("avatar", "");
            mUser.platformUid = sharedPreferences.getString("platformUid", "");
            mUser.platformname = sharedPreferences.getString("platformname", "");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return mUser;
    }

    /**
     * 用于存储手机用户必要的用户信息
     */
    public void saveUserMini4Phone(PhoneUser user, boolean onland){

        // Uses its own "UserMini4phone" file, so the phone login onland flag is independent of the
        // one in "UserMini".
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini4phone", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("phone", user.phone);
        editor.putString("password", user.password);
        // getUserOnland4Phone reads this flag, and it is cleared along with phone and password on
        // every save.
        editor.putBoolean("onland", onland);
        editor.commit();
    }

    public Boolean getUserOnland4Phone(){

        boolean onland = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini4phone", Context.MODE_PRIVATE);
        try {

            // Reads the flag from the phone file, not from "UserMini".
            onland = sharedPreferences.getBoolean("onland", false);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return onland;
    }

    public PhoneUser getUserMini4Phone(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini4phone", Context.MODE_PRIVATE);
        PhoneUser mUser = new PhoneUser();
        try {

            // Missing values read as empty strings, and the PhoneUser is returned even when
            // nothing was saved.
            mUser.phone = sharedPreferences.getString("phone", "");
            mUser.password = sharedPreferences.getString("password", "");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return mUser;
    }

    /**
     * 用于存储手机用户必要的用户信息
     */
    public void saveUserMini4PhoneMessage(PhoneUserMessage user){

        // A third file, "UserMini4phonemessage", uses the same "nickname", "avatar" and
        // "avatarlocal" key names as "UserMini" without clashing with it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini4phonemessage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("nickname", user.nickname);
        editor.putString("avatar", user.avatar_url);
        editor.putString("avatarlocal", user.avatarLocalUrl);
        editor.commit();
    }

    public PhoneUserMessage getUserMini4PhoneMessage(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("UserMini4phonemessage", Context.MODE_PRIVATE);
        PhoneUserMessage mUser = new PhoneUserMessage();
        try {

            // Each field defaults to an empty string.
            mUser.nickname = sharedPreferences.getString("nickname", "");
            mUser.avatar_url = sharedPreferences.getString("avatar", "");
            mUser.avatarLocalUrl = sharedPreferences.getString("avatarlocal", "");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return mUser;
    }

    /**
     * 用于存储是否是再次登录状态
     */
    public void saveFirstResign(boolean firstresign){

        // Stores the boolean under key "FirstResignBoolean".
        SharedPreferences sharedPreferences = context.getSharedPreferences("first_resign_boolean", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("FirstResignBoolean", firstresign);
        editor.commit();
    }

    public boolean getFirstResign(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("first_resign_boolean", Context.MODE_PRIVATE);
        boolean firstResignBoolean = false;
        try {

            // Defaults to true when unsaved; the local false is returned only if the read throws.
            firstResignBoolean = sharedPreferences.getBoolean("FirstResignBoolean", true);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return firstResignBoolean;
    }

    /**
     * 用于存储对文章的喜好信息
     */
    public void saveUserLikeDislikeInfo(int id, int type) {

        // All like and dislike marks live in one string set under "IdInfos". Each entry is the
        // type digit followed by the id, so id 42 liked becomes "142" and disliked becomes "242".
        SharedPreferences sharedPreferences = context.getSharedPreferences("userLikeDislikeInfo", Context.MODE_APPEND);
        // The stored set is copied into a new HashSet before it is edited, so the instance
        // returned by getStringSet is not changed.
        Set<String> idInfos = new HashSet<String>(sharedPreferences.getStringSet("IdInfos", new HashSet<String>()));
        // Both marks for this id are removed before the new one is added, so an id holds at most
        // one mark of types 1 and 2. Other type values are stored, but are never found or removed
        // by these checks.
        if (idInfos.contains("1" + id)){

            idInfos.remove("1" + id);
        }
        if (idInfos.contains("2" + id)){

            idInfos.remove("2" + id);
        }
        idInfos.add(String.valueOf(type) + String.valueOf(id)); //标记喜好和否的id
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // No clear here: the whole set is rewritten under "IdInfos" and any other keys in the file
        // are kept.
        editor.putStringSet("IdInfos", idInfos);
        editor.commit();
    }

    /**
     * Removes both possible marks for the id and leaves all other ids untouched; an id with no
     * mark is a no-op write.
     */
    public void removeUserLikeDislikeInfo(int id) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("userLikeDislikeInfo", Context.MODE_APPEND);
        Set<String> idInfos = new HashSet<String>(sharedPreferences.getStringSet("IdInfos", new HashSet<String>()));
        if (idInfos.contains("1" + id)){

            idInfos.remove("1" + id);
        }
        if (idInfos.contains("2" + id)){

            idInfos.remove("2" + id);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("IdInfos", idInfos);
        editor.commit();
    }

    public int getUserLikeOrDislike(int id) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("userLikeDislikeInfo", Context.MODE_APPEND);
        // Reads the set without copying because it is only queried, never modified.
        Set<String> idInfos = sharedPreferences.getStringSet("IdInfos", new HashSet<String>());
        // Checks the "1" prefix first, then "2". For example, id 7 with "27" stored returns 2, and
        // an id with no entry returns 0.
        if (idInfos.contains("1" + id)){
            return 1;
        }else if (idInfos.contains("2" + id)){
            return 2;
        }else {
            return 0;
        }
    }

    public void clearUserLikeDislikeInfo(){

        // Clears every key in the "userLikeDislikeInfo" file, which removes all marks at once.
        SharedPreferences sharedPreferences = context.getSharedPreferences("userLikeDislikeInfo", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 用于存储对文章的收藏信息
     */
    public void saveUserCollectionInfo(int id, int type) {

        // Same encoding as the like/dislike set but with types 0 and 1 in a separate file, so id
        // 42 with type 0 is stored as "042" and with type 1 as "142".
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserCollectionInfo", Context.MODE_APPEND);
        Set<String> idInfos = new HashSet<String>(sharedPreferences.getStringSet("IdInfos", new HashSet<String>()));
        // Removing both possible entries first keeps at most one collection mark per id.
        if (idInfos.contains("0" + id)){

            idInfos.remove("0" + id);
        }
        if (idInfos.contains("1" + id)){

            idInfos.remove("1" + id);
        }
        // Only types 0 and 1 are found by getUserCollectionInfo and removed by these checks.
        idInfos.add(String.valueOf(type) + String.valueOf(id)); //标记收藏和否的id
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("IdInfos", idInfos);
        editor.commit();
    }

    /**
     * Deletes both "0" and "1" entries for the id; afterwards getUserCollectionInfo returns -1 for
     * it.
     */
    public void removeUserCollectionInfo(int id) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("UserCollectionInfo", Context.MODE_APPEND);
        Set<String> idInfos = new HashSet<String>(sharedPreferences.getStringSet("IdInfos", new HashSet<String>()));
        if (idInfos.contains("0" + id)){

            idInfos.remove("0" + id);
        }
        if (idInfos.contains("1" + id)){

            idInfos.remove("1" + id);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("IdInfos", idInfos);
        editor.commit();
    }

    public int getUserCollectionInfo(int id) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("UserCollectionInfo", Context.MODE_APPEND);
        Set<String> idInfos = sharedPreferences.getStringSet("IdInfos", new HashSet<String>());
        // Returns 1 or 0 for the stored mark and -1 when the id has neither, so 0 means marked
        // with type 0, not "absent".
        if (idInfos.contains("1" + id)){
            return 1;
        }else if (idInfos.contains("0" + id)){
            return 0;

        }else {
            return -1;
        }
    }

    public void clearUserCollectionInfo(){

        // Clears the whole "UserCollectionInfo" file, dropping every collection mark.
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserCollectionInfo", Context.MODE_APPEND);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 用于存储是否有新版本
     */
    public void saveHasNewVersion(boolean hasNewVersion){

        // Stores a single HasNewVersion flag.
        SharedPreferences sharedPreferences = context.getSharedPreferences("has_new_version", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("HasNewVersion", hasNewVersion);
        editor.commit();
    }

    public boolean hasNewVersion(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("has_new_version", Context.MODE_PRIVATE);
        boolean hasNewVersion = false;
        try {

            // Defaults to false, so nothing is reported until saveHasNewVersion(true) is called.
            hasNewVersion = sharedPreferences.getBoolean("HasNewVersion", false);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return hasNewVersion;
    }

    /**
     * 保存存储ignoreflag和对应的ignoretime
     */
    public void resetIgnoreFlag(){

        // Works on two files: "ignore_time" holds the last stamp in milliseconds, and
        // "ignore_flag" holds the current interval in days.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ignore_time", Context.MODE_PRIVATE);
        SharedPreferences flagPreferences = context.getSharedPreferences("ignore_flag", Context.MODE_PRIVATE);

        // Stamping the current time together with flag 0 makes the interval zero, so doIgnoreFlag
        // returns true right after a reset.
        Long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putLong("IgnoreTime", now);
        editor.commit();

        SharedPreferences.Editor flagEditor = flagPreferences.edit();
        flagEditor.clear();
        flagEditor.putInt("IgnoreFlag", 0);
        flagEditor.commit();
    }

    /**
     * Advances the reminder interval only when the current one has passed: the flag moves 0, 1, 3,
     * 5, 15, then stays at 15, and the stamp is set to now.
     */
    public void saveIgnoreFlag(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("ignore_time", Context.MODE_PRIVATE);
        SharedPreferences flagPreferences = context.getSharedPreferences("ignore_flag", Context.MODE_PRIVATE);

        Long now = System.currentTimeMillis(); //当前时间戳
        // A missing stamp defaults to now, so the elapsed time is 0 and only flag 0, whose
        // interval is 0, passes the check.
        Long ignoreTime = sharedPreferences.getLong("IgnoreTime", now);
        int ignoreFlag = flagPreferences.getInt("IgnoreFlag", 0);
        // ignoreFlag is promoted to long by the 1000L factor. For flag 3 the interval is 3 *
        // 86,400,000 = 259,200,000 ms.
        Long durationTime = ignoreFlag * 1000L * 60L * 60L * 24L; //忽略的间隔时间（天数换算为毫秒）
        // For example, with flag 3 and a stamp four days old, 345,600,000 >= 259,200,000, so the
        // stamp is renewed and the flag becomes 5. After only two days nothing changes.
        if (now - ignoreTime >= durationTime){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.putLong("IgnoreTime", now);
            editor.commit();

            int nextIgnoreFlag = 0;
            switch (ignoreFlag){
                case 0:
                    nextIgnoreFlag = 1;
                    break;
                case 1:
                    nextIgnoreFlag = 3;
                    break;
                case 3:
                    nextIgnoreFlag = 5;
                    break;
                case 5:
                    nextIgnoreFlag = 15;
                    break;
                case 15:
                    nextIgnoreFlag = 15;
                    break;
                // Any stored value outside 0, 1, 3, 5 and 15 leaves nextIgnoreFlag at 0, which
                // restarts the sequence.
                default:
                    break;
            }

            // Written after the stamp commit. Both files must be updated for the next check to
            // measure from the new stamp with the new interval.
            SharedPreferences.Editor flagEditor = flagPreferences.edit();
            flagEditor.clear();
            flagEditor.putInt("IgnoreFlag", nextIgnoreFlag);
            flagEditor.commit();
        }
    }

    /**
     * Runs the same elapsed-versus-interval test as saveIgnoreFlag but writes nothing, so it can
     * be called repeatedly without advancing the flag.
     */
    public boolean doIgnoreFlag(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("ignore_time", Context.MODE_PRIVATE);
        SharedPreferences flagPreferences = context.getSharedPreferences("ignore_flag", Context.MODE_PRIVATE);
        boolean ignoreFlag = false;
        try {

            Long now = System.currentTimeMillis(); //当前时间戳
            // With nothing stored, the stamp defaults to now and the flag to 0, giving 0 >= 0,
            // which is true.
            Long ignoreTime = sharedPreferences.getLong("IgnoreTime", now);
            int savedIgnoreFlag = flagPreferences.getInt("IgnoreFlag", 0);
            Long durationTime = savedIgnoreFlag * 1000L * 60L * 60L * 24L; //忽略的间隔时间（天数换算为毫秒）
            // Returns true once at least flag-many days have passed since the last stamp; a flag
            // of 1 needs 86,400,000 ms.
            if (now - ignoreTime >= durationTime){

                ignoreFlag = true;
            }
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return ignoreFlag;
    }

    /**
     * 保存是否忽略过新版本
     */
    public void saveIgnoreVersion(String currentVersion){

        // Only one ignored version is kept, so saving a new one replaces the previous one.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ignore_version", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("IgnoreVersion", currentVersion);
        editor.commit();
    }

    public boolean isIgnoreVersion(String currentVersion){

        SharedPreferences sharedPreferences = context.getSharedPreferences("ignore_version", Context.MODE_PRIVATE);
        boolean ignoreVersion = false;
        try {

            // When nothing is saved, "1.0.0" is compared instead, so a caller passing exactly that
            // string gets true even without a save; a null argument makes equals return false.
            String version = sharedPreferences.getString("IgnoreVersion", "1.0.0");
            if (version.equals(currentVersion)){
                ignoreVersion = true;
            }
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return ignoreVersion;
    }

    /**
     * 保存最新版本信息
     */
    public void saveNewVersionInfo(VersionInfo versionInfo){

        // versionInfo must be non-null, and all four fields are replaced together after the clear.
        SharedPreferences sharedPreferences = context.getSharedPreferences("new_version_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("flag", versionInfo.flag);
        editor.putString("number", versionInfo.number);
        editor.putString("url", versionInfo.url);
        editor.putString("pub_time", versionInfo.pub_time);
        editor.commit();
    }

    public VersionInfo getNewVersionInfo(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("new_version_info", Context.MODE_PRIVATE);
        VersionInfo versionInfo = new VersionInfo();
        try {

            // Each field has a fixed default, so a VersionInfo is returned even when no version
            // info was ever saved.
            versionInfo.flag = sharedPreferences.getInt("flag", 0);
            versionInfo.number = sharedPreferences.getString("number", "1.0.0");
            versionInfo.url = sharedPreferences.getString("url", "");
            versionInfo.pub_time = sharedPreferences.getString("pub_time", "2016-04-15");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return versionInfo;
    }

    //保存是否直接播放视频
    public void saveDoPlayVideoDirectly(boolean doPlayVideoDirectly){

        // Stores a single DoPlayVideoDirectly flag.
        SharedPreferences sharedPreferences = context.getSharedPreferences("do_play_video_directly", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("DoPlayVideoDirectly", doPlayVideoDirectly);
        editor.commit();
    }

    public boolean doPlayVideoDirectly(){

        boolean doPlayVideoDirectly = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("do_play_video_directly", Context.MODE_PRIVATE);
        try {

            // Defaults to false when unsaved.
            doPlayVideoDirectly = sharedPreferences.getBoolean("DoPlayVideoDirectly", false);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return doPlayVideoDirectly;
    }

    //视频横竖屏播放状态
    public void saveVideoOrientationFlag(boolean videoOrientationFlag){

        // Stores the orientation state as a single boolean.
        SharedPreferences sharedPreferences = context.getSharedPreferences("video_orientation_flag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("VideoOrientationFlag", videoOrientationFlag);
        editor.commit();
    }

    //获取视频横竖屏播放状态
    public boolean doVideoOrientationFlag(){

        boolean videoOrientationFlag = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("video_orientation_flag", Context.MODE_PRIVATE);
        try {

            // Defaults to false when unsaved.
            videoOrientationFlag = sharedPreferences.getBoolean("VideoOrientationFlag", false);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return videoOrientationFlag;
    }

    //保存更新图标数量
    public void saveBadgerCount(int badgerCount){

        // Stores the count as given, without bounds.
        SharedPreferences sharedPreferences = context.getSharedPreferences("badger_count", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("BadgerCount", badgerCount);
        editor.commit();
    }

    //获取更新图标数量
    public int getBadgerCount(){

        int badgerCount = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("badger_count", Context.MODE_PRIVATE);
        try {

            // Defaults to 0 when unsaved.
            badgerCount = sharedPreferences.getInt("BadgerCount", 0);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return badgerCount;
    }

    //保存更新图标标志
    public void saveBadgerNotification(boolean badgerNotification){

        // The file name "bager_notification_flag" must be matched exactly by doBadgerNotification,
        // which it is.
        SharedPreferences sharedPreferences = context.getSharedPreferences("bager_notification_flag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean("BadgerNotification", badgerNotification);
        editor.commit();
    }

    //获取更新图标标志
    public boolean doBadgerNotification(){

        boolean badgerNotificaion = true;
        SharedPreferences sharedPreferences = context.getSharedPreferences("bager_notification_flag", Context.MODE_PRIVATE);
        try {

            // Defaults to true, so the flag reads as on until false is saved.
            badgerNotificaion = sharedPreferences.getBoolean("BadgerNotification", true);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return badgerNotificaion;
    }

    //存储地理位置
    public void saveLocationInfo(String city, String cityCode, double lat, double lng){

        // Coordinates are stored as strings, and getLocationInfo parses them back.
        SharedPreferences sharedPreferences = context.getSharedPreferences("location_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString("LocationCity", city);
        editor.putString("LocationCityCode", cityCode);
        // String.valueOf(double) gives a text that Double.valueOf parses back to the same value;
        // for example, 31.23 is stored as "31.23" and read back as 31.23.
        editor.putString("LocationLat", String.valueOf(lat));
        editor.putString("LocationLng", String.valueOf(lng));
        editor.commit();
    }

    /**
     * Has no try/catch, unlike most getters, so a read exception reaches the caller.
     */
    public LocationInfo getLocationInfo(){

        SharedPreferences sharedPreferences = context.getSharedPreferences("location_info", Context.MODE_PRIVATE);
        LocationInfo locationInfo = new LocationInfo();
        // City fields default to null rather than an empty string, so callers must handle null
        // when no location was saved.
        locationInfo.city = sharedPreferences.getString("LocationCity", null);
        locationInfo.cityCode = sharedPreferences.getString("LocationCityCode", null);
        // A missing coordinate parses from "0" to 0.0; a stored text that is not a number would
        // throw NumberFormatException here.
        locationInfo.lat = Double.valueOf(sharedPreferences.getString("LocationLat", "0"));
        locationInfo.lng = Double.valueOf(sharedPreferences.getString("LocationLng", "0"));

        return locationInfo;
    }

    //存储锁屏信息的开关
    public void saveLockScreenFlag(int lockScreenFlag){

        // Stores an int switch; the values used are set by the caller.
        SharedPreferences sharedPreferences = context.getSharedPreferences("lock_screen_flag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt("LockScreenFlag", lockScreenFlag);
        editor.commit();
    }

    public int getLockScreenFlag(){

        int lockScreenFlag = 1;
        SharedPreferences sharedPreferences = context.getSharedPreferences("lock_screen_flag", Context.MODE_PRIVATE);
        try {

            // Defaults to 1 when unsaved, so the switch reads as on until another value is saved.
            lockScreenFlag = sharedPreferences.getInt("LockScreenFlag", 1);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return lockScreenFlag;
    }

    //存储锁屏信息推送的时间
    public void saveLockScreenTime(String lockScreenTime){

        SharedPreferences sharedPreferences = context.getSharedPreferences("lock_screen_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // Stored as the caller's string without any format check.
        editor.putString("LockScreenTime", lockScreenTime);
        editor.commit();
    }

    public String getLockScreenTime(){

        String lockTime = "0730";
        SharedPreferences sharedPreferences = context.getSharedPreferences("lock_screen_time", Context.MODE_PRIVATE);
        try {

            // Falls back to a fixed four-character string default when nothing was saved.
            lockTime = sharedPreferences.getString("LockScreenTime", "0730");
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return lockTime;
    }

    //存储频道刷新的标志
    public void saveChannelRefreshFlag(long RefreshFlag){

        // Stored as a long under "ChannelRefreshFlag" in its own file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_refresh_flag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putLong("ChannelRefreshFlag", RefreshFlag);
        editor.commit();
    }

    public long getChannelRefreshFlag(){

        long refreshFlag = 0L;
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_refresh_flag", Context.MODE_PRIVATE);
        try {

            // Defaults to 0 when unsaved.
            refreshFlag = sharedPreferences.getLong("ChannelRefreshFlag", 0L);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return refreshFlag;
    }

    //存储用户刷新的时间
    public void saveChannelRefreshTime(long RefreshTime){

        // One global refresh time with no channel suffix, separate from the per-channel timestamps
        // above.
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_refresh_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putLong("ChannelRefreshTime", RefreshTime);
        editor.commit();
    }

    public long getChannelRefreshTime(){

        long refreshTime = 0L;
        SharedPreferences sharedPreferences = context.getSharedPreferences("channel_refresh_time", Context.MODE_PRIVATE);
        try {

            // Defaults to 0 when unsaved.
            refreshTime = sharedPreferences.getLong("ChannelRefreshTime", 0L);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return refreshTime;
    }

    //存储广告页图片更新的时间戳
    public void saveAdPageTimeStamp(long adPageTimeStamp){

        // Stores a single long timestamp for the ad page.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_page_time_stamp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putLong("AdPageTimeStamp", adPageTimeStamp);
        editor.commit();
    }

    public long getAdPageTimeStamp(){

        long adPageTimeStamp = 0L;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_page_time_stamp", Context.MODE_PRIVATE);
        try {

            // Defaults to 0, so any real timestamp compares as newer than an unsaved one.
            adPageTimeStamp = sharedPreferences.getLong("AdPageTimeStamp", 0L);
        }catch (Exception e){

            e.printStackTrace();
            Log.d("TAG", "没有数据");
        }

        return adPageTimeStamp;
    }

    //存储广告页图片的url
    public void saveAdPageUrl(int id, String adPageUrl){

        // All URLs share one "ad_page_url" file with the key "AdPageUrl" plus id, so id 2 uses
        // "AdPageUrl2".
        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_page_url", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // There is no clear here, unlike most savers, so URLs for different ids build up, and
        // saving the same id again replaces only that entry.
        editor.putString("AdPageUrl" + id, adPageUrl);
        editor.commit();
    }

    public String getAdPageUrl(int id){

        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_page_url", Context.MODE_PRIVATE);
        // Returns an empty string for an id that was never saved; there is no try/catch around
        // this read.
        String adPageUrl = sharedPreferences.getString("AdPageUrl" + id, "");

        return adPageUrl;
    }
}
