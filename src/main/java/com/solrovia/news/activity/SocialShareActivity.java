package com.solrovia.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.news.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 分享面板：微信好友、朋友圈、新浪微博
 */
public class SocialShareActivity extends BaseActivity implements View.OnClickListener {

	private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
	private PerformanceData performanceData = new PerformanceData();
	private int newsId;

	/**
	 * 启动分享面板
	 * @param context 启动页面上下文环境（非Activity时在新任务中启动）
	 */
	public static void start(Context context, String shareUrl, String title, String content, String image, int newsId) {
		Intent intent = new Intent(context, SocialShareActivity.class);
		intent.putExtra("shareUrl", shareUrl);
		intent.putExtra("title", title);
		intent.putExtra("content", content);
		intent.putExtra("news_id", newsId);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_social_share);
		Intent intent = getIntent();
		newsId = intent.getIntExtra("news_id", 0);
		String shareUrl = intent.getStringExtra("shareUrl");
		//无分享内容时（如二级评论页）为空，由分享结果提示“分享数据无效”
		socialService.setShareContent(shareUrl == null ? null
				: intent.getStringExtra("title") + "\n" + intent.getStringExtra("content") + "\n" + shareUrl);
		findViewById(R.id.tvShareWeixin).setOnClickListener(this);
		findViewById(R.id.tvShareWeixinCircle).setOnClickListener(this);
		findViewById(R.id.tvShareSina).setOnClickListener(this);
		findViewById(R.id.tvShareCancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id != R.id.tvShareCancel) {
			SHARE_MEDIA platform = id == R.id.tvShareWeixin ? SHARE_MEDIA.WEIXIN
					: id == R.id.tvShareWeixinCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.SINA;
			socialService.postShare(this, platform, new ShareResultListener(this));
			performanceData.recordAction(this, PerformanceData.ACTION_SHARE, newsId);
		}
		finish();
	}
}
