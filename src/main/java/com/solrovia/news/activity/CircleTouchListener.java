/*
 * Touch listener that gives its view a gray circle background while pressed and the white circle
 * background again on release or cancel.
 */
package com.solrovia.news.activity;

import android.view.MotionEvent;
import android.view.View;

import com.solrovia.news.R;

class CircleTouchListener implements View.OnTouchListener {
    final NewsContectActivity activity;

    CircleTouchListener(NewsContectActivity host) {
        this.activity = host;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundResource(R.drawable.shape_circle_gray);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundResource(R.drawable.shape_circle_write);
        }
        // Returns false, so the touch is not consumed and the view's own handling, such as a click
        // listener, still runs.
        return false;
    }
}
