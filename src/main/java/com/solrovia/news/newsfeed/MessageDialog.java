/*
 * Shows a spinner dialog with the text stored under "msg" in its arguments.
 */
package com.solrovia.news.newsfeed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 消息提示框，参数"msg"为提示文字
 */
public class MessageDialog extends DialogFragment {

    public static MessageDialog newInstance() {
        return new MessageDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // newInstance sets no arguments, so callers must call setArguments with a String under
        // "msg" before showing.
        dialog.setMessage((String) getArguments().getSerializable("msg"));
        return dialog;
    }
}
