/*
 * Base activity that adds swipe-back handling. Each of onCreate, onPostCreate and onDestroy calls
 * the parent version first and then the matching SwipeBackHelper hook, so subclasses get the
 * behavior just by extending this class.
 */
package com.solrovia.news.activity;

import android.os.Bundle;

import com.jude.swipbackhelper.SwipeBackHelper;

public abstract class SwipeBackBaseActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.onCreate(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.onDestroy(this);
    }
}
