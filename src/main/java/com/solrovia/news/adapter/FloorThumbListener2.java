package com.solrovia.news.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.NetRequest.ReqHighPraiseOtherCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.R;
import com.solrovia.news.upload.ClickGuard;

import java.text.SimpleDateFormat;
import java.util.Date;

class FloorThumbListener2 implements View.OnClickListener {
    final CommendViewHolder holder;
    final Commends commend;
    final CommendsAdapter adapter;

    FloorThumbListener2(CommendsAdapter adapter, CommendViewHolder holder, Commends commend) {
        this.holder = holder;
        this.adapter = adapter;
        this.commend = commend;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick())
            return;
        holder.floorThumbIcon.setImageResource(R.mipmap.thumb_press);
        holder.floorThumbCount.setText(commend.likeCount + 1 + "");
        Toast toast = Toast.makeText(adapter.context, "点赞成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        ReqSeriesOfTwo req = new ReqSeriesOfTwo();
        req.action = "likeComment";
        ReqHighPraiseOtherCommend param = new ReqHighPraiseOtherCommend();
        param.comment_id = commend.comment_id;
        param.user_id = adapter.coreAction.getSharedPreferencesFilesMgr().getUserId();
        param.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        param.news_id = adapter.sizeHint;
        req.params = new Gson().toJson(param);
        FloorThumbCallback2 callBack = new FloorThumbCallback2(this);
        adapter.coreAction.getHighPraiseOtherCommend(req, callBack);
    }
}
