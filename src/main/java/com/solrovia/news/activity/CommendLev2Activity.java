/*
 * Shows the replies under one parent comment, identified by the newsId, parentId and commender
 * extras from the launching intent. initViews binds the views and attaches listeners. Each
 * listener receives this activity. onResume calls loadComments on the first resume, and again
 * later only when a reply result has set needRefresh. loadComments sends the "getChildComments"
 * request through coreAction, with pageNumber as the page. A CommendLev2LoadCallback built on this
 * activity receives the result. The shared state (pageNumber, firstLoad, the comment lists and
 * handler) is package-private, so the same-package listener, callback and handler classes can read
 * and change it.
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
public class CommendLev2Activity extends SwipeBackBaseActivity {

    //页面元素
    private ImageView backImage, shareImage;
    /**
     * Package-private, unlike backImage and shareImage, so the helper classes built with this
     * activity can reach these views directly.
     */
    ImageView parentAvatarImage, newsPtImage;
    TextView parentNameText, parentTimeText,newsCtText, parentCommendText;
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
     * Both lists start empty rather than null, so code that reads them before any response sees a
     * size of 0.
     */
    List<Commends> hotCommends = new ArrayList<Commends>();
    List<Commends> newCommends = new ArrayList<Commends>();
    /**
     * resumeCount tells the first onResume, which always loads, apart from later ones, which load
     * only when needRefresh is true.
     */
    private int totalItems = 0, resumeCount = 0;
    private boolean needRefresh = false;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;

    int screenHeight;

    /**
     * Built with this activity and handed to CommendReplyCallback.send when a reply result comes
     * back.
     */
    Handler handler = new CommendLev2Handler(CommendLev2Activity.this);

    /**
     * Starts true and is set back to true whenever onResume restarts loading from page 1.
     */
    boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there looks inside
        // it.
        this.setContentView(R.layout.activity_commend_lev2);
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
            // Stays 0 until the window first gains focus. It is then taken in pixels from the
            // default display and re-read on every later focus gain.
            screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        }
    }

    /**
     * 初始化页面
     */
    private void initViews(){
        backImage = (ImageView) this.findViewById(R.id.imgCommendLev2Back);
        parentAvatarImage = (ImageView) this.findViewById(R.id.imgVCommendLev2ParentAvatar);
        parentNameText = (TextView) this.findViewById(R.id.tvCommendLev2ParentName);
        parentTimeText = (TextView) this.findViewById(R.id.tvCommendLev2ParentTime);
        parentPapText = (TextView) this.findViewById(R.id.tvCommendLev2ParentPap);
        parentPapImage = (ImageView) this.findViewById(R.id.imgVCommendLev2ParentPap);
        parentThumbText = (TextView) this.findViewById(R.id.tvCommendLev2ParentThumb);
        parentCommendText = (TextView) this.findViewById(R.id.tvCommendLev2ParentCommend);
        newsPtImage = (ImageView) this.findViewById(R.id.imgVCommendLev2NewsPt);
        newsCtText = (TextView) this.findViewById(R.id.tvCommendLev2NewsCt);
        writeCommendText = (TextView) this.findViewById(R.id.tvCommendLev2WriteCommend);
        hotCommendsList = (ListView) this.findViewById(R.id.lvCommendLev2HotCommends);
        newCommendsList = (ListView) this.findViewById(R.id.lvCommendLev2NewCommends);
        moreCommendsText = (TextView) this.findViewById(R.id.tvCommendLev2MoreCommends);
        hotCommendLabel = (TextView) this.findViewById(R.id.tvCommendLev2HotCommend);
        newCommendLabel = (TextView) this.findViewById(R.id.tvCommendLev2NewCommend);
        shareImage = (ImageView) this.findViewById(R.id.imgVopenSocialShare);
        contentScroll = (NewsScroll)this.findViewById(R.id.sclCommendContent);
        progressBar = (ProgressBar)this.findViewById(R.id.barMyCCommend);
        // These four views start hidden. Nothing in this class makes them visible again.
        hotCommendLabel.setVisibility(View.GONE);
        moreCommendsText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        newCommendLabel.setVisibility(View.GONE);

        Intent in = this.getIntent();
        // Absent extras fall back to 0 for newsId and parentId. commenderName becomes null when
        // "commender" is missing.
        newsId = in.getIntExtra("newsId", 0);
        parentId = in.getLongExtra("parentId", 0);
        commenderName = in.getStringExtra("commender");
        // Only a stored theme of 1 picks the alternate back icon. Any other value, including the
        // default 0 for a missing key, picks the normal one.
        if(coreAction.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1){
            backImage.setImageResource(R.drawable.gray_back_selector_n);
        }else{
            backImage.setImageResource(R.drawable.gray_back_selector);
        }
        //点击与滚动事件
        writeCommendText.setOnClickListener(new CommendLev2CommentClickListener(this));
        moreCommendsText.setOnClickListener(new CommendLev2RefreshListener(this));
        backImage.setOnClickListener(new CommendLev2CloseListener(this));
        shareImage.setOnClickListener(new CommendLev2ShareListener(this));
        newCommendsList.setOnItemClickListener(new CommendLev2ItemClickListener(this));
        contentScroll.setOnScrollListener(new CommendLev2ScrollListener(this));
    }


    final void loadComments(){

        // The outer request carries the action name and identity fields. The comment id and page
        // travel inside it as a JSON string in params.
        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = "getChildComments";

        ReqCommendLev2 reqCommendLev2 = new ReqCommendLev2();
        reqCommendLev2.comment_id = parentId;
        // Uses the current pageNumber. For example, after onResume resets it, this sends page 1
        // for the parent comment.
        reqCommendLev2.page_number = pageNumber;

        request.params = new Gson().toJson(reqCommendLev2);
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = this.coreAction.getSharedPreferencesFilesMgr().getUserId();
        CommendLev2LoadCallback commendLev2LoadCallback = new CommendLev2LoadCallback(this);
        // The response is delivered to a callback built on this activity, so handling runs against
        // the fields above.
        coreAction.getCommendsLev2(request, commendLev2LoadCallback);
    }

    /**
     * 设置listview的高度
     */
    public static void setListViewHeight(ListView listView, CommendAdapter adapter) {
        // 如果没有设置数据适配器，则ListView没有子项，返回。
        if (adapter == null) {
            return;
        }

        // Sums each row's natural height plus the gaps between rows. For example, 3 rows of 100 px
        // with a 2 px divider give 300 + 2 × 2 = 304 px. The list can then show every row without
        // scrolling itself.
        int totalHeight = 0;
        int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // Passing a null convertView makes the adapter build a fresh row for each position.
            // measure(0, 0) uses an unspecified spec, so each row reports its full wanted height.
            View listItem = adapter.getView(i, null ,listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There is one divider fewer than the number of rows, which is why getCount() - 1
        // multiplies the divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 监听返回值
     * @param requestCode requestCode
     * @param resultCode resultCode
     * @param data data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Android delivers this before onResume when returning from the launched screen. So the
        // needRefresh value set here is already visible to the onResume that follows.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 6:
                // A result without data is ignored. needRefresh keeps its previous value and
                // nothing is sent.
                if (data == null) break;
                // A missing "fresh" extra counts as false, so the next onResume will not reload.
                needRefresh = data.getBooleanExtra("fresh", false);
                CommendReplyCallback.send(this, newsId, (Commends) data.getSerializableExtra("mcommend"), handler);
                break;
        }
    }

    /**
     * 是否重新加载评论列表数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Example: the first resume (count 0) loads page 1. Returning later with needRefresh true
        // clears the flag, resets firstLoad and pageNumber to 1, then reloads. Returning with it
        // false loads nothing.
        if(resumeCount != 0 && needRefresh){
            needRefresh = false;
            firstLoad = true;
            pageNumber = 1;
            loadComments();
        }else if(resumeCount == 0){
            loadComments();
        }
        // Counted after the check, so the very first call still sees 0.
        resumeCount++;
    }

    /**
     * 关闭页面时重置页码
     */
    @Override
    public void finish() {
        super.finish();
        // The page counter is set to 0 after finishing has been requested.
        pageNumber = 0;
    }

}
