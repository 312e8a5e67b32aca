package com.elrinix.appbase.view.colorUi.widget;

import android.content.res.Resources;
import android.view.View;

/**
 * 可随主题换肤的控件
 */
public interface ColorUiInterface {

	View getView();

	void setTheme(Resources.Theme themeId);
}
