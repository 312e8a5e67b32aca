/*
 * Grid adapter for user channels that adds drag reordering.
 */
package com.solrovia.news.adapter;

import android.content.Context;

import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;

import java.util.List;

/**
 * 用户频道grid adapter，可拖动排序
 */
public class UserChannelAdapter extends SubscribeCategoryAdapter {

	public UserChannelAdapter(Context context, List<ChannelItemModel> channels) {
		super(context, channels);
	}

	/**
	 * 拖动中把频道从from移到to，拖动的位置留空
	 */
	public void exchange(int from, int to) {
		// Removal comes first, so moving 2 to 5 shifts items 3 to 5 left and lands the channel at
		// 5.
		channels.add(to, channels.remove(from));
		setSelectedPosition(to);
	}
}
