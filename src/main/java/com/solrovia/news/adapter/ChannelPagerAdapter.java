/*
 * Feeds a ViewPager one NewsFragment per channel title, building each page from a channel index
 * or, in mode 1, from a channel list parsed out of stored JSON. updateChannels swaps titles and
 * source together, and because getItemPosition answers POSITION_NONE, every notifyDataSetChanged
 * discards and recreates all pages.
 */
package com.solrovia.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.newsfeed.NewsFragment;

import java.util.ArrayList;

/**
 * 频道ViewPager的Adapter，每个频道一个NewsFragment
 * mode 0：用户频道（数据库），mode 1：极简频道
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<String> channelNames;
	private int mode = 0;
	/**
	 * Filled only when mode 1 is chosen; getItem indexes it by page position, so it must hold at
	 * least as many entries as channelNames.
	 */
	private ArrayList<ChannelItemModel> jijianList;

	public ChannelPagerAdapter(FragmentManager fm, ArrayList<String> channelNames) {
		super(fm);
		this.channelNames = channelNames;
	}

	/** 切换频道来源并刷新 */
	public void updateChannels(int mode, ArrayList<String> channelNames) {
		this.mode = mode;
		this.channelNames = channelNames;
		if (mode == 1) {
			jijianList = new Gson().fromJson(IIMNapplication.getInstance().getCoreAction()
					.getSharedPreferencesFilesMgr().getChannelJijian(),
					new TypeToken<ArrayList<ChannelItemModel>>() {}.getType());
		}
		notifyDataSetChanged();
	}

	/** 重建全部频道页（频道或主题变化后） */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		if (mode == 1)
			return NewsFragment.newInstance(jijianList.get(position));
		return NewsFragment.newInstanceByIndex(position);
	}

	@Override
	public int getCount() {
		return channelNames.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return channelNames.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page counts as changed, so refresh rebuilds all fragments.
		return POSITION_NONE;
	}
}
