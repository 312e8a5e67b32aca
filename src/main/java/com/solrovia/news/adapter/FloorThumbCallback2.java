package com.solrovia.news.adapter;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class FloorThumbCallback2 implements UICallbackListener {
    final FloorThumbListener2 parent;

    FloorThumbCallback2(FloorThumbListener2 parent) {
        this.parent = parent;
    }
    @Override
    public void onFailure(int responseCode, String errMess) {
        parent.holder.floorThumbCount.setText(parent.commend.likeCount + "");
        Toast.makeText(parent.adapter.context, ReturnErrorHelper.getErrorMessage(responseCode, errMess), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((NullObject) result);
    }

    public void handleSuccess(NullObject result) {
    }
}
