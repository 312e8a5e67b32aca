/*
 * Handles RecyclerView scrolling for NewsFragment: it pauses image loading while the list moves,
 * shows or hides MainActivity's radio control by how far the list is past the adapter's selected
 * row, and starts an older-page load near the end. It writes the fragment's scroll counters and
 * headerState, and setUserVisibleHint reads headerState when the channel is shown again.
 */
package com.solrovia.news.newsfeed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class NewsScrollListener extends RecyclerView.OnScrollListener {
    final NewsFragment fragment;

    NewsScrollListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        super.onScrollStateChanged(recyclerView, scrollState);
        // Each state change re-enables loading in the adapter; the image loader pauses while
        // dragging or settling and resumes when idle.
        fragment.newsAdapter.setLoadImages(true);
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                fragment.imageLoader.resume();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                fragment.imageLoader.pause();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                fragment.imageLoader.pause();
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.visibleItemCount = fragment.layoutManager.getChildCount();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();

        NewsFragment.action.getSharedPreferencesSingleFileMgr();
        boolean visibleView = SharedPreferencesMgr.getBoolean("visible_view", false);

        if (visibleView) {
            // A selected position of 0 skips the check. Example: selected row 4 with first visible
            // 6 gives 6 > 5, so the control is shown once and headerState becomes 1; scrolling
            // back hides it and sets 0.
            if (fragment.newsAdapter != null && fragment.newsAdapter.getSelectedPosition() != 0) {
                if (fragment.firstVisibleItem > fragment.newsAdapter.getSelectedPosition() + 1) {
                    if (fragment.mainActivity != null
                            && (fragment.headerState == 0 || fragment.headerState == -1)) {
                        fragment.mainActivity.showRedioControl();
                        fragment.headerState = 1;
                    }
                } else if (fragment.mainActivity != null && fragment.headerState == 1) {
                    fragment.mainActivity.hideRedioControl();
                    fragment.headerState = 0;
                }
            }
        } else if (fragment.mainActivity != null) {
            fragment.mainActivity.hideRedioControl();
        }

        // Triggers three rows before the end: total 23, first visible 14 and 6 visible gives 20 >=
        // 20. canLoadMore is cleared first so later scroll events do not repeat the request.
        if (fragment.canLoadMore && fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount - 3) {
            fragment.canLoadMore = false;
            fragment.footerView.setVisibility(View.VISIBLE);
            fragment.loadOlderNews();
        }
    }
}
