/*
 * 替代品：com.jude.swipbackhelper.SwipeBackHelper（库不可得）的小型可用实现，只含 SwipeBackBaseActivity 调用的成员。
 * 从屏幕左边缘向右滑动超过页面宽度三分之一即关闭当前页面，否则复位。
 */
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class SwipeBackHelper {

    private static final Map<Activity, SwipeLayout> pages = new HashMap<>();

    public static void onCreate(Activity activity) {
        pages.put(activity, new SwipeLayout(activity));
    }

    //把页面内容挂到可滑动的布局里
    public static void onPostCreate(Activity activity) {
        SwipeLayout layout = pages.get(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout);
    }

    public static void onDestroy(Activity activity) {
        pages.remove(activity);
    }

    static class SwipeLayout extends FrameLayout {
        final Activity activity;
        final int edge;
        final int slop;
        float downX;
        boolean dragging;

        SwipeLayout(Activity activity) {
            super(activity);
            this.activity = activity;
            edge = (int) (20 * activity.getResources().getDisplayMetrics().density);
            slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                dragging = false;
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downX < edge && ev.getX() - downX > slop) {
                dragging = true;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View content = getChildAt(0);
            float dx = Math.max(0, ev.getX() - downX);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return downX < edge;
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(dx);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (dx > getWidth() / 3) {
                        activity.finish();
                    } else {
                        content.setTranslationX(0);
                    }
                    break;
            }
            return true;
        }
    }
}
