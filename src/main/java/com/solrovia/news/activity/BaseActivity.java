/*
 * Common base for the app's activities. It applies the day or night theme stored in shared
 * preferences before it inflates the shared layout, and it reports resume and pause to the stats
 * agent. It also offers one lazily created message dialog per activity and can drop touch-down
 * events that ClickGuard reports as too fast. Subclasses override applyNightTheme and
 * applyDayTheme to restyle their own widgets; both hooks are empty here.
 */
package com.solrovia.news.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import com.elrinix.appbase.utils.StatsConfig;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.newsfeed.MessageDialog;
import com.solrovia.news.upload.ClickGuard;

public abstract class BaseActivity extends android.support.v4.app.FragmentActivity{

    protected CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
    private MessageDialog messageDialog;

    private static String TAG = "BaseActivity";
    private static long lastTouchTime = 0L;
    protected boolean touchBlocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //应用主题
        coreAction.getSharedPreferencesSingleFileMgr();
        // A stored value of 1 selects night mode; 0, which is also the default when the key is
        // missing, or any other value selects day mode.
        int isNightmode = SharedPreferencesMgr.getInt("theme", 0);
        if(isNightmode == 1) {
            this.setTheme(R.style.theme_2);
            applyNightTheme();
        }else {
            this.setTheme(R.style.theme_1);
            applyDayTheme();
        }
        // The layout is inflated after setTheme so that it picks up the chosen theme's attributes.
        setContentView(R.layout.activity_return);
        //设置统计会话类型
        StatsConfig.setSessionType(StatsConfig.SESSION_TYPE);
    }

    /**
     * 消息提示框对话框
     * @param content 消息文字内容
     */
    public void showMessageDialog(String content) {
        if (messageDialog == null)
            messageDialog = MessageDialog.newInstance();
        // A dialog that is already added is left as it is, so a second call while it shows keeps
        // the first message.
        if (!messageDialog.isAdded()) {
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("msg", content);
            messageDialog.setArguments(mBundle);
            messageDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * 关闭消息提示框对话框
     */
    public void dismissMessageDialog() {
        if (messageDialog != null)
            messageDialog.dismiss();
    }

    //退出activity时恢复白日主题
    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, so the day-theme hook still sees the activity's views
        // in place.
        applyDayTheme();
        super.onDestroy();
    }

    /*设置了夜间主题后，每个activity需要修改的资源和特殊控件独立进行配置*/
    public void applyNightTheme() {}

    //白日主题即代码本身颜色，应与applyNightTheme函数相对应用以修复特殊控件
    public void applyDayTheme() {}

    //会话统计
    @Override
    protected void onResume() {
        com.elrinix.stats.StatsAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        com.elrinix.stats.StatsAgent.onPause(this);
        super.onPause();
    }

    //设置是否拦截过快的点击
    public void setTouchBlocked(boolean blocked) {
        touchBlocked = blocked;
    }

    //开启拦截时，过快的按下事件直接消费掉
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so ClickGuard is asked once per gesture; returning true
        // consumes the press, and no child view receives it.
        if (touchBlocked) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (ClickGuard.isFastClick()) {
                    Log.d(TAG, "用户点击过快，已拦截");
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
