/*
 * Contract for views that reapply their themed look when given a new theme.
 */
package com.elrinix.appbase.view.colorUi.widget;

import android.content.res.Resources;

/**
 * 可随主题换肤的控件
 */
public interface ColorUiInterface {

	void setTheme(Resources.Theme theme);
}
