/*
 * Walks the view tree depth-first from rootView and applies the theme to the root and every
 * descendant that implements ColorUiInterface. A themed ViewGroup still has its children visited.
 */
package com.elrinix.appbase.view.colorUi.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.appbase.view.colorUi.widget.ColorUiInterface;

/**
 * 切换主题：遍历控件树，让每个换肤控件按新主题取色
 */
public class ColorUiUtil {

	public static void changeTheme(View rootView, Resources.Theme theme) {
		if (rootView instanceof ColorUiInterface)
			((ColorUiInterface) rootView).setTheme(theme);
		if (rootView instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) rootView;
			for (int i = 0; i < group.getChildCount(); i++)
				changeTheme(group.getChildAt(i), theme);
		}
	}
}
