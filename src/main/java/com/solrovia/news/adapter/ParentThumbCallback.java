package com.solrovia.news.adapter;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class ParentThumbCallback implements UICallbackListener {
    final ParentThumbListener parent;

    ParentThumbCallback(ParentThumbListener parent) {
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
