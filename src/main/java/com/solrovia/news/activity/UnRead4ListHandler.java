package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

import com.solrovia.model.Entity.business.DataMD.Commends;

class UnRead4ListHandler extends Handler
{
    final UnRead4ListActivity activity;

    UnRead4ListHandler(UnRead4ListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                Commends commend = (Commends) msg.obj;
                activity.openCommentDetail(commend);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
