/*
 * Lets the user drag channels into a new order after a long press on any cell but the first; while
 * dragging it consumes every touch, moving the channel on each move over another cell and clearing
 * the highlight on release or cancel.
 */
package com.solrovia.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.solrovia.news.adapter.UserChannelAdapter;

/**
 * 用户频道GridView：长按后拖动排序（第一个频道"推荐"固定）
 */
public class DragGrid extends OtherGridView implements AdapterView.OnItemLongClickListener {

	private int dragPosition = AdapterView.INVALID_POSITION;

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0)
			return false;
		dragPosition = position;
		// Stops an enclosing scroll view from stealing the drag's move events.
		getParent().requestDisallowInterceptTouchEvent(true);
		((UserChannelAdapter) getAdapter()).setSelectedPosition(position);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragPosition == AdapterView.INVALID_POSITION)
			return super.onTouchEvent(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int position = pointToPosition((int) ev.getX(), (int) ev.getY());
			// The > 0 test also skips INVALID_POSITION when the finger is off the cells; tracking
			// the moved item makes the next swap start from its new place.
			if (position > 0 && position != dragPosition) {
				((UserChannelAdapter) getAdapter()).exchange(dragPosition, position);
				dragPosition = position;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragPosition = AdapterView.INVALID_POSITION;
			((UserChannelAdapter) getAdapter()).setSelectedPosition(-1);
			break;
		}
		return true;
	}
}
