/*
 * Displays a small dialog-style screen with a nickname field and cancel and confirm texts. Each
 * text gets a same-package listener built on this activity.
 */
package com.solrovia.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.solrovia.news.R;

public class EnterDialogActivity extends BaseActivity {

    private TextView negativeText,positiveText;

    EditText nicknameEdit;

    /**
     * Builds an explicit intent for this screen and adds no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context,EnterDialogActivity.class);
        return intent;
    }

    /**
     * Launched for a result, so the caller's onActivityResult later receives it under the given
     * requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = newIntent(activity);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_enter_dialog);
        // All three views come from the layout just set, so setContentView must run first.
        nicknameEdit = (EditText) this.findViewById(R.id.edUserNickname);
        negativeText = (TextView) this.findViewById(R.id.tvNegative);
        positiveText = (TextView) this.findViewById(R.id.tvPositive);

        initListeners();
    }

    private void initListeners() {
        // Each listener receives this activity and can therefore read nicknameEdit.
        negativeText.setOnClickListener(new EnterDialogCloseListener(EnterDialogActivity.this));
        positiveText.setOnClickListener(new EnterDialogConfirmListener(EnterDialogActivity.this));
    }

}
