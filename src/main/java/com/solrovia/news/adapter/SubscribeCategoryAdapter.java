/*
 * Grid adapter for channel names on the subscribe screen. Each cell is inflated afresh, filled
 * with the channel's name and given a day or night background chosen from the stored theme value.
 * A cell is left blank when it is the selected cell or, with showLastDivider off, the last cell.
 * Selection is a single index: setSelectedPosition marks a cell, and removeSelected deletes that
 * channel and clears the mark, and each of these redraws the grid.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;

import java.util.List;

/**
 * 订阅频道grid adapter
 */
public class SubscribeCategoryAdapter extends BaseAdapter {
	boolean showLastDivider = true;
	/**
	 * -1 means nothing is selected. Otherwise it is a plain index into channels and does not
	 * follow its channel if the list shifts.
	 */
	public int selectedPosition = -1;// 选中的position
	private TextView categoryView;
	private Context context;
	public List<ChannelItemModel> channels;
	private CoreAction coreAction;

	public SubscribeCategoryAdapter(Context context, List<ChannelItemModel> channels) {
		this.context = context;
		this.channels = channels;
		coreAction = IIMNapplication.getInstance().getCoreAction();
	}

	public int getCount() {

		if (this.channels == null) {
			return 0;
		} else {
			return this.channels.size();
		}
	}

	public Object getItem(int position) {
		return getChannel(position);

	}

	public ChannelItemModel getChannel(int position) {
		// A null or empty list gives null instead of throwing.
		if (this.channels == null || this.channels.size() == 0) {
			return null;
		}
		return this.channels.get(position);

	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, final ViewGroup parent) {
		// convertView is not reused, so each call inflates a new cell.
		View layout = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item, null);
		categoryView = (TextView) layout.findViewById(R.id.text_item);
		ChannelItemModel channel = getChannel(position);
		categoryView.setText(channel.getName());
		SharedPreferencesMgr sharedPreferencesMgr = coreAction.getSharedPreferencesSingleFileMgr();
		// Theme 1 selects the night background; any other value, including the default 0 when no
		// value is stored, selects the day one.
		int theme = sharedPreferencesMgr.getInt("theme", 0);
		if (theme == 1) {
			categoryView.setBackgroundResource(R.drawable.subscribe_item_bg_night);
		} else {
			categoryView.setBackgroundResource(R.drawable.subscribe_item_bg);
		}
		// Blanking keeps the cell's space and background but hides its text. For example, with 5
		// channels this blanks position 4.
		if (showLastDivider == false && position == channels.size() - 1) {
			categoryView.setText("");
		}
		if (selectedPosition == position) {
			categoryView.setText("");
		}
		return layout;

	}

	public List<ChannelItemModel> getChannels() {
		return channels;
	}

	public void addChannel(ChannelItemModel channel) {
		// Adds to the list object passed in by the caller, which this adapter shares, then
		// redraws.
		this.channels.add(channel);
		notifyDataSetChanged();

	}

	/**
	 * 设置选中的position,并刷新
	 * 
	 * @param position
	 */
	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	// 删除选中项
	public void removeSelected() {
		if (selectedPosition != -1) {
			// The int argument selects List.remove by index, not by object. The mark is cleared
			// before the redraw so that no cell stays blank.
			channels.remove(selectedPosition);
			selectedPosition = -1;
			notifyDataSetChanged();
		}
	}

	/**
	 * 设置是否显示item的最后分割符
	 * 
	 * @param b
	 */
	public void setShowLastDivider(boolean b) {
		// Does not redraw; the change shows on the next notifyDataSetChanged.
		this.showLastDivider = b;
	}
}
