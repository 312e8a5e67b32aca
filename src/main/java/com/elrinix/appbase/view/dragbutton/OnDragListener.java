/*
 * Callbacks from DragButtonControl. Move offsets are never negative, and the direction is given by
 * which method is called.
 */
package com.elrinix.appbase.view.dragbutton;

/**
 * 拖动按钮的动作回调，offset为拖动距离(dp)
 */
public interface OnDragListener {

	void onMoveLeft(int offset);

	void onMoveUp(int offset);

	void onMoveRight(int offset);

	void onMoveDown(int offset);

	void onClick();

	void onTouchDown(boolean enabled);

	void onTouchUp(boolean enabled);
}
