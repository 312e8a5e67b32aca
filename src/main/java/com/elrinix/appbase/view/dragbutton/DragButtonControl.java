/*
 * An ImageView that follows the finger while pressed and reports the drag to an OnDragListener as
 * a dominant direction and a distance in dp. It snaps back on release. Without a listener, touches
 * go to the normal ImageView handling.
 */
package com.elrinix.appbase.view.dragbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可拖动的悬浮按钮：按下后按拖动方向回调，松手时复位
 */
public class DragButtonControl extends ImageView {

	private com.elrinix.appbase.view.dragbutton.OnDragListener listener;
	private float downX;
	private float downY;
	private boolean moved;

	public DragButtonControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragButtonImage(int resId) {
		setImageResource(resId);
	}

	public void setOnDragButtonControlActionListener(com.elrinix.appbase.view.dragbutton.OnDragListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (listener == null)
			return super.onTouchEvent(event);
		// Raw pixel distances are divided by density so the callbacks get dp. For example, 90 px
		// on a density-3.0 screen reports 30.
		float density = getResources().getDisplayMetrics().density;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			moved = false;
			listener.onTouchDown(isEnabled());
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) ((event.getRawX() - downX) / density);
			int dy = (int) ((event.getRawY() - downY) / density);
			setTranslationX(event.getRawX() - downX);
			setTranslationY(event.getRawY() - downY);
			// Movement beyond 2 dp on either axis marks the gesture as a drag, so the release will
			// not count as a click. Once set, the mark stays until the next press.
			if (Math.abs(dx) > 2 || Math.abs(dy) > 2)
				moved = true;
			// Ties go to the horizontal axis. A move callback fires on every move event, even at
			// zero distance, which reports onMoveRight(0).
			if (Math.abs(dx) >= Math.abs(dy)) {
				if (dx < 0)
					listener.onMoveLeft(-dx);
				else
					listener.onMoveRight(dx);
			} else if (dy < 0) {
				listener.onMoveUp(-dy);
			} else {
				listener.onMoveDown(dy);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setTranslationX(0);
			setTranslationY(0);
			if (!moved)
				listener.onClick();
			listener.onTouchUp(isEnabled());
			break;
		}
		return true;
	}
}
