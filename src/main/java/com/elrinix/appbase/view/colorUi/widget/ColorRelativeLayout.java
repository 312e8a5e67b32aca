/*
 * RelativeLayout whose background can follow the current theme: the constructor remembers a theme
 * attribute given as android:background, and setTheme resolves that attribute against a theme and
 * applies the resulting drawable.
 */
package com.elrinix.appbase.view.colorUi.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 背景取自主题属性（?attr/xxx）的RelativeLayout，切换主题时重新取值
 */
public class ColorRelativeLayout extends RelativeLayout implements ColorUiInterface {

	/**
	 * Theme attribute id for the background; -1 means none was given, and setTheme then does
	 * nothing.
	 */
	private int attrBackground = -1;

	public ColorRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			String value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background");
			if (value != null && value.startsWith("?"))
				attrBackground = Integer.parseInt(value.substring(1));
		}
	}

	@Override
	public void setTheme(Resources.Theme theme) {
		if (attrBackground != -1) {
			TypedArray ta = theme.obtainStyledAttributes(new int[]{attrBackground});
			setBackgroundDrawable(ta.getDrawable(0));
			ta.recycle();
		}
	}
}
