package com.solrovia.news.adapter;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class FloorThumbCallback2 implements UICallbackListener {
    final FloorThumbListener2 parent;

    FloorThumbCallback2(FloorThumbListener2 parent) {
        this.parent = parent;
    }
    @Override
    public void onFailure(int responseCode, String errMess) {

    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((NullObject) result);
    }

    public void handleSuccess(NullObject result) {
    }
}
