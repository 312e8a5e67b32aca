/*
 * Adapter for a list that always has exactly one row: a notification entry, with an optional
 * new-version notice. getView fills a NotifyViewHolder and attaches the lock-screen and easter-egg
 * tap listeners. When the version notice is visible, it also attaches a listener that sends the
 * update URL to the handler given in the constructor. isRapidClick and clickCount are static, so
 * their state is shared by every adapter instance and both tap listeners.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.DataMD.VersionInfo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NotifyAdapter extends BaseAdapter {
	CoreAction action = IIMNapplication.getInstance().getCoreAction();
	private List<News> newsList;
	private int layoutId;
	Context context;
	Handler handler;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	// 图片显示配置
	DisplayImageOptions displayOptions;

	public NotifyAdapter(Context context, List<News> input, int layoutId,
			Handler handler) {
		this.context = context;
		newsList = input;
		this.layoutId = layoutId;
		this.displayOptions = DisplayOptionsFactory.getDisplayOptions();
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// There is always one row, whatever newsList holds, and getItem returns 0 for any
		// position.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NotifyViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, layoutId, null);
			holder = new NotifyViewHolder(this);
			holder.fromText = (TextView) convertView
					.findViewById(R.id.tvNotifyFrom);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.tvNotifyContent);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tvNotifyTime);
			holder.typeImage = (ImageView) convertView
					.findViewById(R.id.imgVnotifiesType);

			// The version notice is looked up and shown only when the row is first inflated. A
			// recycled row keeps its earlier state, and with no new version newVersionLayout stays
			// null.
			if (action.getSharedPreferencesFilesMgr().hasNewVersion()) {
				holder.newVersionLayout = (RelativeLayout) convertView
						.findViewById(R.id.rlNewVersionNoti);
				holder.newVersionLayout.setVisibility(View.VISIBLE);

				holder.newVersionTimeText = (TextView) convertView
						.findViewById(R.id.tvNotifyTime_nv);
			}

			// Lock screen
			if (action.getSharedPreferencesFilesMgr().getLockScreenFlag() == 1) {
				// This text is set only at inflation; afterwards only the lock-screen listener
				// changes it.
				holder.contentText.setText("您已开启锁屏播放器体验模式");
			}

			convertView.setTag(holder);
		} else {
			holder = (NotifyViewHolder) convertView.getTag();
		}

		// 连续快速点击切换锁屏模式
		holder.typeImage.setOnClickListener(new LockScreenClickListener(this,
				holder));

		// Easter egg
		holder.timeText.setOnClickListener(new EasterEggClickListener(this));

		// 有新版本，给出提示与链接
		if (holder.newVersionLayout != null
				&& holder.newVersionLayout.getVisibility() == View.VISIBLE) {
			// The version info is reread on every getView, so the shown time and the URL captured
			// by the listener follow the latest stored values.
			VersionInfo ver = action.getSharedPreferencesFilesMgr()
					.getNewVersionInfo();
			holder.newVersionTimeText.setText(ver.pub_time);

			// 版本更新
			holder.newVersionLayout.setOnClickListener(new VersionUpdateClickListener(this, ver));
		}

		return convertView;
	}

	private static long lastClickTime = 0;
	/**
	 * Incremented and reset only by the two tap listeners, so taps on the icon and on the time
	 * text count together.
	 */
	static int clickCount = 0;

	/**
	 * 判断与上次点击的间隔是否在1秒以内
	 * 
	 * @return 间隔不超过1秒时返回true
	 */
	public static boolean isRapidClick() {
		long currentTime = System.currentTimeMillis();
		long timeDelta = currentTime - lastClickTime;
		// Every call records the current time, so the gap is always measured from the previous
		// call. Calls at 0, 800 and 2000 ms give false (lastClickTime starts at 0), true (800 ≤
		// 1000), then false (1200 > 1000).
		lastClickTime = currentTime;
		if (timeDelta <= 1000) { // mimimum 1 second
			return true;
		}
		return false;
	}
}
