/*
 * Drives the radio item's control buttons and the shared radio state from integer message codes.
 * Every case that touches an icon goes through the adapter's currentHolder, and case 9 also reads
 * currentNews. NewsAdapter.bindNewsItem sets both fields when it binds a valid radio item, so such
 * an item must be bound before those codes arrive. The handler also reads and writes the static
 * NewsAdapter.viewState and roleIndex. Some codes are forwarded to the adapter's parentHandler.
 */
package com.solrovia.news.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

/**
 * Built through the adapter's field initializer with the no-argument Handler constructor, so it is
 * bound to the Looper of the thread that constructs the adapter, and every view update below runs
 * on that thread.
 */
class ButtonStateHandler extends Handler {
    /**
     * The owning adapter, which keeps this handler as messageHandler; every case reaches the
     * icons, the radio item and parentHandler through it.
     */
    final NewsAdapter adapter;

    ButtonStateHandler(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void handleMessage(Message message) {
        // Codes 0 to 10 are handled and any other code changes nothing. Codes 2, 3, 8 and 9 leave
        // the same layout, with next, share and stop shown, and differ only in the viewState they
        // set and whether the role advances.
        switch (message.what) {
            // visible_view is saved as true before the parent is told, so the flag is already
            // stored when parentHandler handles its code 6.
            case 0:
                this.adapter.coreAction.getSharedPreferencesSingleFileMgr();
                SharedPreferencesMgr.setBoolean("visible_view", true);
                this.adapter.parentHandler.sendEmptyMessage(6);
                break;
            // Only relays to the parent as code 7; no icon or state changes.
            case 1:
                this.adapter.parentHandler.sendEmptyMessage(7);
                break;
            // Shows next, share and stop and hides the others; viewState keeps its value.
            case 2:
                this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.closeIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.closeIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.VISIBLE);
                break;
            // Reverse layout: only close and the two sharing icons stay visible.
            case 4:
                this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.closeIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.nextIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.INVISIBLE);
                break;
            // Restores the playback buttons from viewState. A value of 0 or 1 shows next; any
            // other value shows play, including the initial -1 or the 6 set by code 7. The parent
            // is told which branch ran through code 10, 11 or 12. Share and stop are shown in
            // every branch.
            case 5:
                if (NewsAdapter.viewState == 0) {
                    this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                    this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                    this.adapter.parentHandler.sendEmptyMessage(10);
                } else if (NewsAdapter.viewState == 1) {
                    this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                    this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                    this.adapter.parentHandler.sendEmptyMessage(11);
                } else {
                    this.adapter.currentHolder.playIcon.setVisibility(View.VISIBLE);
                    this.adapter.currentHolder.nextIcon.setVisibility(View.INVISIBLE);
                    this.adapter.parentHandler.sendEmptyMessage(12);
                }
                this.adapter.currentHolder.closeIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.VISIBLE);
                break;
            // Clears visible_view, then sends 9 to the parent, which is the parent's code and not
            // this handler's case 9.
            case 6:
                this.adapter.coreAction.getSharedPreferencesSingleFileMgr();
                SharedPreferencesMgr.setBoolean("visible_view", false);
                this.adapter.parentHandler.sendEmptyMessage(9);
                break;
            // viewState 6 makes codes 5 and 10 show play instead of next later on.
            case 7:
                NewsAdapter.viewState = 6;
                this.adapter.currentHolder.playIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.closeIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.nextIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.VISIBLE);
                break;
            // viewState 0 makes codes 5 and 10 keep next shown and play hidden.
            case 8:
                NewsAdapter.viewState = 0;
                this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.closeIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.VISIBLE);
                break;
            // Sets viewState to 1, then moves to the next role and redraws the radio card with it.
            case 9:
                NewsAdapter.viewState = 1;
                this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.closeIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.VISIBLE);
                // Cycles through the nicknames and wraps to 0. With 3 nicknames, index 0 becomes
                // 1, and index 2 becomes 0 because 3 > 3 is false. bindNewsItem checked that roles
                // and avatar_urls have the same size, so the same index is valid for them.
                NewsAdapter.roleIndex = this.adapter.currentNews.nicknames.size() > NewsAdapter.roleIndex + 1 ? NewsAdapter.roleIndex + 1 : 0;
                this.adapter.currentHolder.recommendRole.setText(this.adapter.currentNews.roles.get(NewsAdapter.roleIndex));
                this.adapter.currentHolder.recommendName.setText(this.adapter.currentNews.nicknames.get(NewsAdapter.roleIndex));
                this.adapter.currentHolder.recommendTitle.setText(this.adapter.currentNews.title);
                this.adapter.imageLoader.displayImage(this.adapter.currentNews.avatar_urls.get(NewsAdapter.roleIndex), this.adapter.currentHolder.avatar, this.adapter.imageOptions);
                break;
            // Same button restoration as code 5 but without telling the parent; bindNewsItem sends
            // this code so the buttons match the shared viewState.
            case 10:
                if (NewsAdapter.viewState == 0) {
                    this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                    this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                } else if (NewsAdapter.viewState == 1) {
                    this.adapter.currentHolder.playIcon.setVisibility(View.INVISIBLE);
                    this.adapter.currentHolder.nextIcon.setVisibility(View.VISIBLE);
                } else {
                    this.adapter.currentHolder.playIcon.setVisibility(View.VISIBLE);
                    this.adapter.currentHolder.nextIcon.setVisibility(View.INVISIBLE);
                }
                this.adapter.currentHolder.closeIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weixinIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.weiboIcon.setVisibility(View.INVISIBLE);
                this.adapter.currentHolder.shareIcon.setVisibility(View.VISIBLE);
                this.adapter.currentHolder.stopIcon.setVisibility(View.VISIBLE);
                break;
        }
        super.handleMessage(message);
    }
}
