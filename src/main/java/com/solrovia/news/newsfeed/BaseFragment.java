package com.solrovia.news.newsfeed;

import android.support.v4.app.Fragment;

/**
 * 新闻列表页Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
}
