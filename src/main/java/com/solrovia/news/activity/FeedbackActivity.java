/*
 * Lets the user send feedback and shows past feedback with staff answers as a chat list. onCreate
 * picks the is_answer_feedback value from a stored count, then loadHistory requests a page of
 * history through coreAction. That page reaches a FeedbackHistoryCallback built on this activity.
 * parseChat turns each page into display order, splitting each answer into its own entry, and
 * merges it with historyList. submitFeedback sends the text and, when the adapter exists, appends
 * a pending entry at once. Pull-to-refresh only posts message 0 to the handler, and finish
 * broadcasts an action string.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Entity.business.DataMD.FeedBackHistory;
import com.solrovia.model.Entity.business.NetRequest.ReqFeedback;
import com.solrovia.model.Entity.business.NetRequest.ReqFeedbackHistory;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.R;
import com.solrovia.news.adapter.FeedbackAdapter;
import com.solrovia.news.upload.UserIdentity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends SwipeBackBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds this activity and is passed as the context for user action reporting.
     */
    private Context context = this;
    //views
    private ImageView backImage;
    EditText contentEdit;
    ImageView planeImage;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    //data
    FeedbackAdapter adapter;
    private UserActionData actionData = new UserActionData();
    /**
     * Set once in onCreate and sent with every history request.
     */
    private int isAnswerFeedback;

    /**
     * Accumulates merged history across pages. parseChat replaces it with each merged result.
     */
    private List<FeedBackHistory> historyList = new ArrayList<FeedBackHistory>();
    /**
     * Read by loadHistory when it builds each request. It starts at the first page.
     */
    int pageNumber = 1;
    private Handler handler = new FeedbackHandler(FeedbackActivity.this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        initViews();
        // A stored "feedbacknums" of 0, including a missing key, sends 2. Any other count sends 0.
        if(coreAction.getSharedPreferencesSingleFileMgr().getInt("feedbacknums", 0) == 0){
            isAnswerFeedback = 2;
        }else{
            isAnswerFeedback = 0;
        }
        //加载历史回复
        loadHistory();
    }


    private void initViews(){
        backImage = (ImageView) this.findViewById(R.id.imgMyCollectBack);
        contentEdit = (EditText) this.findViewById(R.id.edUserFeedback);
        planeImage = (ImageView) this.findViewById(R.id.imgVPlane);
        recyclerView = (RecyclerView) this.findViewById(R.id.lvfeed);
        refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.SwipeRefreshLayoutFeedback);

        // 设置下拉进度的主题颜色
        refreshLayout.setColorSchemeResources(R.color.f);
        // The refresh indicator's spinner color comes from the app's "f" color resource, with a
        // transparent background.
        refreshLayout.setBackgroundResource(R.color.transparent);
        // The activity itself handles pull-to-refresh through onRefresh.
        refreshLayout.setOnRefreshListener(FeedbackActivity.this);

        // Only a stored theme of 1 chooses the alternate back icon.
        if(coreAction.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1){
            backImage.setImageResource(R.drawable.gray_back_selector_n);
        }else{
            backImage.setImageResource(R.drawable.gray_back_selector);
        }
        backImage.setOnClickListener(new FeedbackCloseListener(this));
        planeImage.setOnClickListener(new FeedbackSubmitListener(this));
        // The watcher and listeners all receive this activity.
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    /**
     * 提交反馈信息
     * @param feedbackContent feedbackContent
     */
    final void submitFeedback(String feedbackContent){

        ReqFeedback reqFeedback = new ReqFeedback();
        reqFeedback.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
        reqFeedback.content = feedbackContent;

        // The user id and content go into a JSON string carried in the outer request's params.
        String params = new Gson().toJson(reqFeedback);

        ReqSeriesOfTwo request = new ReqSeriesOfTwo();

        request.action = "feedback";
        request.params = params;
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = this.coreAction.getSharedPreferencesFilesMgr().getUserId();
        // The callback keeps its own copy of the submitted text along with this activity.
        FeedbackSubmitCallback feedbackSubmitCallback = new FeedbackSubmitCallback(this, feedbackContent);
        coreAction.submitFeedBack(request, feedbackSubmitCallback);

        // Until the first history load creates the adapter, nothing is shown locally. The request
        // is still sent either way.
        if(adapter != null){
            FeedBackHistory feedBackHistory = new FeedBackHistory();
            feedBackHistory.time = System.currentTimeMillis();
            feedBackHistory.content = feedbackContent;
            // Marked not yet submitted, because the request above is still in flight.
            feedBackHistory.issubmit = false;
            // The avatar comes from whichever login is active, checked in this order. With
            // neither, userAvatarUrl stays unset.
            if (coreAction.getSharedPreferencesFilesMgr().getUserOnland()) {
                feedBackHistory.userAvatarUrl = coreAction.getSharedPreferencesFilesMgr().getUserMini().avatarUrl;
            }else if (coreAction.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
                feedBackHistory.userAvatarUrl = coreAction.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().avatar_url;
            }
            adapter.addHistory(feedBackHistory);
            // Scrolls to the last item, which is the entry just appended.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }

        actionData.setUserAction(context, 22);
    }

    final void loadHistory(){
        ReqFeedbackHistory reqFeedbackHistory = new ReqFeedbackHistory();
        reqFeedbackHistory.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
        // Uses the current pageNumber, so callers set it before calling.
        reqFeedbackHistory.page_number = pageNumber;
        reqFeedbackHistory.is_answer_feedback = isAnswerFeedback;
        // A fixed app id goes with every history request.
        reqFeedbackHistory.app_id = 7;

        String params = new Gson().toJson(reqFeedbackHistory);
        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = "getFeedback";
        request.params = params;
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = this.coreAction.getSharedPreferencesFilesMgr().getUserId();

        FeedbackHistoryCallback feedbackHistoryCallback = new FeedbackHistoryCallback(this);
        coreAction.getFeedBackHistory(request, feedbackHistoryCallback);
    }

    /**
     * 处理加载的历史数据：已回复的条目另拆出一条客服回复
     * @param newHistory newHistory
     * @return 合并后的历史数据
     */
    final List<FeedBackHistory> parseChat(List<FeedBackHistory> newHistory){
        List<FeedBackHistory> temp;
        List<FeedBackHistory> displayHistory = new ArrayList<FeedBackHistory>();
        List<FeedBackHistory> newTempHistory = new ArrayList<FeedBackHistory>();
        int themark = 0;
        // Walks the page from last to first, so the order is reversed. Example: [A(1, answered),
        // B(2)] becomes [B, A, A's answer].
        for(int i=newHistory.size()-1;i>=0;i--){
            newTempHistory.add(newHistory.get(i));
            if(!TextUtils.isEmpty(newHistory.get(i).answerContent)){
                // The answer entry copies the id, answer text, answer time (as its time) and
                // manager avatar, so it shares the id of the entry it answers.
                FeedBackHistory answer = new FeedBackHistory();
                answer.id = newHistory.get(i).id;
                answer.answerContent = newHistory.get(i).answerContent;
                answer.time = newHistory.get(i).answertime;
                answer.managerAvatarUrl = newHistory.get(i).managerAvatarUrl;
                newTempHistory.add(answer);
            }
        }
        // On the first page there is nothing to merge, so the reversed page becomes the whole
        // history.
        if(historyList.size() == 0){
            historyList = newTempHistory;
            temp = newTempHistory;
        }else{
            for(int i=0;i<newTempHistory.size();i++){
                // themark counts the history entries whose id differs. Reaching historyList.size()
                // means no entry matched, so the item is new.
                themark = 0;
                for(int h=0;h<historyList.size();h++){
                    if(newTempHistory.get(i).id == historyList.get(h).id){

                    }else{
                        themark++;
                    }
                }
                if(themark == historyList.size()){
                    // New items go before all existing history. Example: history [B(2)] and page
                    // [C(3), B(2)] give [C, B].
                    displayHistory.add(newTempHistory.get(i));
                }
            }
            for(int i=0;i<historyList.size();i++){
                displayHistory.add(historyList.get(i));
            }
            temp = displayHistory;
            // The merged list becomes the stored history for the next page.
            historyList = displayHistory;
        }
        return temp;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh only posts an empty message 0 to the handler. The rest happens there.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void finish() {
        super.finish();
        Intent intentP = new Intent();
        intentP.setAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_FEEDBACK");
        // Sent after finishing has been requested, with no extras, to any receiver registered for
        // this action.
        sendBroadcast(intentP);
    }

}
