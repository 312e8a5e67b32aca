/*
 * Drives the resend-code countdown on ResignActivity_lev2's code button. Each message other than 1
 * shows the remaining seconds and counts down by one. At zero it restores the plain label,
 * re-enables the button and cancels the timer task.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class ResignCountdownHandler extends Handler {
    final ResignActivity_lev2 activity;

    ResignCountdownHandler(ResignActivity_lev2 host) {
        this.activity = host;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                break;
            default:
                // For example, with 3 seconds left the label becomes resendText + "(3)" and the
                // count drops to 2; the tick that finds 0 resets everything instead.
                if (this.activity.countdownSeconds != 0) {
                    this.activity.pendingText = this.activity.resendText + "(" + this.activity.countdownSeconds + ")";
                    this.activity.codeButton.setText(this.activity.pendingText);
                    --this.activity.countdownSeconds;
                } else {
                    this.activity.codeButton.setText(this.activity.resendText);
                    this.activity.pendingText = this.activity.resendText;
                    // The count goes back to 59 for the next countdown. countdownTask is cancelled
                    // and cleared, so this task sends no more ticks.
                    this.activity.countdownSeconds = 59;
                    this.activity.codeButton.setClickable(true);
                    if (this.activity.countdownTask != null) {
                        this.activity.countdownTask.cancel();
                        this.activity.countdownTask = null;
                    }
                }

        }
    }
}
