/*
 * Turns drag-button gestures into opening the comment recording screen. An upward move of more
 * than 5 sets the activity's pendingLoad flag, and the next touch-up starts RecordCommendActivity.
 * That flag is the only state linking the two callbacks, so a move up has to happen before the
 * release.
 */
package com.solrovia.news;

import com.elrinix.appbase.view.dragbutton.OnDragListener;
import com.solrovia.news.activity.RecordCommendActivity;

class DragButtonListener implements OnDragListener {

    final MainActivity activity;

    DragButtonListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoveLeft(int offset) {

    }

    @Override
    public void onMoveUp(int offset) {
        if (offset > 5) {
            this.activity.pendingLoad = true;
        }
    }

    @Override
    public void onMoveRight(int offset) {

    }

    @Override
    public void onMoveDown(int offset) {

    }

    @Override
    public void onClick() {
    }

    @Override
    public void onTouchDown(boolean enabled) {
    }

    @Override
    public void onTouchUp(boolean enabled) {
        if (this.activity.pendingLoad) {
            // The flag is cleared before starting, so a later touch-up with no new upward move
            // does nothing.
            this.activity.pendingLoad = false;
            RecordCommendActivity.start(this.activity.context);
        }
    }
}
