/*
 * A LinearLayoutManager that catches IndexOutOfBoundsException thrown during child layout and logs
 * the message instead of crashing.
 */
package com.elrinix.appbase.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 数据源在布局时被替换会抛出IndexOutOfBoundsException，此处拦截
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

	public LinearLayoutManagerWrapper(Context context) {
		super(context);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			// Layout runs normally, and only this one exception type is caught, so other errors
			// still propagate.
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			Log.e("LinearLayoutManager", "onLayoutChildren: " + e.getMessage());
		}
	}
}
