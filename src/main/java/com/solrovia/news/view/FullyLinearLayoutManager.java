/*
 * A LinearLayoutManager whose vertical scrolling is switched off, so touch scrolling is left to
 * the enclosing scroll view.
 */
package com.solrovia.news.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在ScrollView里的RecyclerView用：按全部条目测量高度（自动测量），自身不再纵向滚动，由外层ScrollView滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
