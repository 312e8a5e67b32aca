package com.solrovia.news.activity;

/**
 * 带消息提示框的Activity基类（启动页、频道管理、评论框）
 */
public abstract class BaseDialogActivity extends BaseActivity {
}
