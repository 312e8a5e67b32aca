/*
 * Receives the result of the main comment's like request. On failure it resets thumbCount to the
 * comment's unchanged likeCount and shows ReturnErrorHelper's message for the code and text.
 */
package com.solrovia.news.adapter;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class ParentThumbCallback implements UICallbackListener {
    final ParentThumbListener parent;

    ParentThumbCallback(ParentThumbListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int responseCode, String errMess) {
        parent.holder.thumbCount.setText(parent.commend.likeCount + "");
        Toast.makeText(parent.adapter.context, ReturnErrorHelper.getErrorMessage(responseCode, errMess), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a NullObject, or this cast throws ClassCastException.
        handleSuccess((NullObject) result);
    }


    public void handleSuccess(NullObject result) {

    }
}
