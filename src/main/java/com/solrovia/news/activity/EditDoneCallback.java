/*
 * Handles the reply to an edit request from MyMsgActivity. On success it leaves edit mode by
 * hiding the edit panel, resetting the button text and making list items non-editable. On failure
 * it only shows the error, so edit mode stays on.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class EditDoneCallback
  implements UICallbackListener
{
  final MyMsgActivity activity;
  
  EditDoneCallback(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onSuccess(Object obj)
  {
    finishEditing((NullObject)obj);
  }
  
  public void finishEditing(NullObject paramNullObject)
  {
    this.activity.editPanel.setVisibility(View.GONE);
    this.activity.editButton.setText("编辑");
    this.activity.setItemsEditable(false);
    this.activity.editing = false;
  }
  
  public void onFailure(int errorCode, String message)
  {
    Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
  }
}
