/*
 * Keeps a reference to the activity but overrides no message handling.
 */
package com.solrovia.news.activity;

import android.os.Handler;

class MineHandler extends Handler {
    final MineActivity activity;

    MineHandler(MineActivity host) {
        this.activity = host;
    }
}
