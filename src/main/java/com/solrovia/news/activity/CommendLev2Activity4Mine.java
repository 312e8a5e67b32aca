/*
 * Shows the replies under one of the current user's own comments. The parent comes from the
 * newsId, parentId and commender intent extras, and the views are bound from the "_mine" layout.
 * initViews wires same-package listener classes that each receive this activity. onResume calls
 * loadMineComments on the first resume, and again only after a reply result sets needRefresh.
 * loadMineComments sends "getUserChildComments" through coreAction.getCommendsLev2Mine for the
 * current pageNumber. A CommendLev2Callback built on this activity receives the result.
 * Package-private fields such as pageNumber, firstLoad, the comment lists and handler are the
 * state those helper classes share with the activity.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendLev2;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendAdapter;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.NewsScroll;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级评论界面
 */
public class CommendLev2Activity4Mine extends SwipeBackBaseActivity {
    //页面元素
    private ImageView backImage, shareImage;
    /**
     * Left package-private so the listener, callback and handler classes given this activity can
     * update these views.
     */
    ImageView parentAvatarImage, newsPtImage;
    TextView parentNameText, parentTimeText, newsCtText, parentCommendText;
    private TextView writeCommendText, parentPapText, parentThumbText;
    TextView hotCommendLabel, newCommendLabel;
    TextView moreCommendsText;
    ListView hotCommendsList, newCommendsList;
    ProgressBar progressBar;
    NewsScroll contentScroll;
    private ImageView parentPapImage;

    //数据元素
    int newsId, pageNumber = 1, hotCount = 0, newCount = 0;
    long parentId;
    String commenderName;
    /**
     * Initialised empty, never null, so sizes read before the first response are 0.
     */
    List<Commends> hotCommends = new ArrayList<Commends>();
    List<Commends> newCommends = new ArrayList<Commends>();
    /**
     * resumeCount separates the first onResume, which always loads, from later ones. needRefresh
     * is set by onActivityResult and cleared once a reload starts.
     */
    private int totalItems = 0, resumeCount = 0;
    private boolean needRefresh = false;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;

    int screenHeight;

    /**
     * Built with this activity and passed along to CommendReplyCallback.send when a reply result
     * arrives.
     */
    Handler handler = new CommendLev2MineHandler(CommendLev2Activity4Mine.this);

    /**
     * Starts true and is reset to true each time onResume reloads from page 1.
     */
    boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must be in place before initViews, since each lookup there uses the "_mine"
        // ids inside it.
        this.setContentView(R.layout.activity_commend_lev2_mine);
        initViews();
    }

    /**
     * 获取屏幕的高度
     * @param hasFocus hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // 0 until the window first gains focus. Each later focus gain re-reads the default
            // display height in pixels.
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        }
    }

    /**
     * 初始化页面
     */
    private void initViews(){
        backImage = (ImageView) this.findViewById(R.id.imgCommendLev2Back_mine);
        parentAvatarImage = (ImageView) this.findViewById(R.id.imgVCommendLev2ParentAvatar_mine);
        parentNameText = (TextView) this.findViewById(R.id.tvCommendLev2ParentName_mine);
        parentTimeText = (TextView) this.findViewById(R.id.tvCommendLev2ParentTime_mine);
        parentPapText = (TextView) this.findViewById(R.id.tvCommendLev2ParentPap_mine);
        parentPapImage = (ImageView) this.findViewById(R.id.imgVCommendLev2ParentPap_mine);
        parentThumbText = (TextView) this.findViewById(R.id.tvCommendLev2ParentThumb_mine);
        parentCommendText = (TextView) this.findViewById(R.id.tvCommendLev2ParentCommend_mine);
        newsPtImage = (ImageView) this.findViewById(R.id.imgVCommendLev2NewsPt_mine);
        newsCtText = (TextView) this.findViewById(R.id.tvCommendLev2NewsCt_mine);
        writeCommendText = (TextView) this.findViewById(R.id.tvCommendLev2WriteCommend_mine);
        hotCommendsList = (ListView) this.findViewById(R.id.lvCommendLev2HotCommends_mine);
        newCommendsList = (ListView) this.findViewById(R.id.lvCommendLev2NewCommends_mine);
        moreCommendsText = (TextView) this.findViewById(R.id.tvCommendLev2MoreCommends_mine);
        hotCommendLabel = (TextView) this.findViewById(R.id.tvCommendLev2HotCommend_mine);
        newCommendLabel = (TextView) this.findViewById(R.id.tvCommendLev2NewCommend_mine);
        shareImage = (ImageView) this.findViewById(R.id.imgVopenSocialShare_mine);
        contentScroll = (NewsScroll)this.findViewById(R.id.sclMyCommendContent);
        progressBar = (ProgressBar)this.findViewById(R.id.barMyCommend);
        // The labels, the "more" text and the progress bar start hidden. Nothing in this class
        // shows them again.
        hotCommendLabel.setVisibility(View.GONE);
        moreCommendsText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        newCommendLabel.setVisibility(View.GONE);

        Intent in = this.getIntent();
        // Absent extras fall back to 0 for newsId and parentId. commenderName is null when
        // "commender" is missing.
        newsId = in.getIntExtra("newsId", 0);
        parentId = in.getLongExtra("parentId", 0);
        commenderName = in.getStringExtra("commender");
        // A stored theme of 1 selects the alternate back icon. Every other value, including 0 for
        // a missing key, keeps the normal one.
        if(coreAction.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1){
            backImage.setImageResource(R.drawable.gray_back_selector_n);
        }else{
            backImage.setImageResource(R.drawable.gray_back_selector);
        }
        //点击与滚动事件
        writeCommendText.setOnClickListener(new CommendWriteClickListener(this));
        moreCommendsText.setOnClickListener(new CommendMoreClickListener(this));
        backImage.setOnClickListener(new CommendBackClickListener(this));
        shareImage.setOnClickListener(new CommendShareClickListener(this));
        newCommendsList.setOnItemClickListener(new CommendItemClickListener(this));
        contentScroll.setOnScrollListener(new CommendScrollListener(this));
    }


    final void loadMineComments(){

        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        // Differs from the general reply screen only in this action name and in the coreAction
        // method used below.
        request.action = "getUserChildComments";

        ReqCommendLev2 reqCommendLev2 = new ReqCommendLev2();
        reqCommendLev2.comment_id = parentId;
        // Sends whatever pageNumber holds now. For example, 1 right after onResume resets it.
        reqCommendLev2.page_number = pageNumber;

        request.params = new Gson().toJson(reqCommendLev2);
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = this.coreAction.getSharedPreferencesFilesMgr().getUserId();
        CommendLev2Callback commendLev2Callback = new CommendLev2Callback(this);
        // The result goes to a callback built on this activity, which handles it against the
        // shared fields.
        coreAction.getCommendsLev2Mine(request, commendLev2Callback);
    }

    public static void setListViewHeight(ListView listView, CommendAdapter adapter) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        if (adapter == null) {
            return;
        }

        // Adds each row's full height plus one divider per gap. For example, 4 rows of 80 px with
        // a 1 px divider give 320 + 3 × 1 = 323 px.
        int totalHeight = 0;
        int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // A null convertView forces a new row for each position. measure(0, 0) uses an
            // unspecified spec, so the row reports the height it wants.
            View listItem = adapter.getView(i, null ,listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before onResume on return, so the needRefresh set here decides whether that
        // onResume reloads.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 6:
                // Results with no data are skipped entirely, leaving needRefresh unchanged.
                if (data == null) break;
                // Defaults to false when the extra is absent, which makes the next onResume do
                // nothing.
                needRefresh = data.getBooleanExtra("fresh", false);
                CommendReplyCallback.send(this, newsId, (Commends) data.getSerializableExtra("mcommend"), handler);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: first resume loads page 1. A later resume with needRefresh true clears it,
        // resets firstLoad and pageNumber to 1, then reloads. With it false, nothing loads.
        if(resumeCount != 0 && needRefresh){
            needRefresh = false;
            firstLoad = true;
            pageNumber = 1;
            loadMineComments();
        }else if(resumeCount == 0){
            loadMineComments();
        }
        // Incremented after the check, so the first call still sees 0.
        resumeCount++;
    }
    @Override
    public void finish() {
        super.finish();
        // Runs after finishing has been requested. It sets the page counter to 0.
        pageNumber = 0;
    }

}
