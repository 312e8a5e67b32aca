/*
 * Draws a horizontally scrolling row of text tabs, one per ViewPager page, kept in step with the
 * pager. setViewPager registers a page listener and builds the tabs from the adapter's titles.
 * Scroll callbacks update the current position and offset; onDraw uses them to slide the indicator
 * between tabs, and updateTabStyles uses them for color and zoom. Tab taps set the pager's current
 * item, which flows back through the same listener. Styling setters either redraw or restyle the
 * existing tabs, and only setShouldExpand rebuilds them.
 */
package com.elrinix.appbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager联动的频道标签栏，选中标签可变色、放大
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * Single child of the scroll view, holding one TextView per page in page order.
	 */
	private LinearLayout tabsContainer;
	private ViewPager pager;
	/**
	 * One listener instance, so setViewPager can remove it before adding it and never registers it
	 * twice on the same pager.
	 */
	private final PageListener pageListener = new PageListener();
	private Paint paint = new Paint();

	/**
	 * currentPosition and currentPositionOffset follow the live scroll: the page at the left of
	 * the viewport and the fraction scrolled toward the next page. selectedPosition is the last
	 * page reported as selected, and it alone decides the highlighted text color.
	 */
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	private int selectedPosition = 0;

	private boolean shouldExpand = false;
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	/**
	 * Sizes are raw numbers. Indicator height, underline height, divider inset and tab padding are
	 * used as pixels, while textSize is applied in sp.
	 */
	private int indicatorHeight = 8;
	private int underlineHeight = 2;
	private int dividerPadding = 12;
	private int tabPadding = 24;
	private int textSize = 12;
	private int textColor = 0xFF666666;
	private int selectedTextColor = 0xFF666666;
	private int tabBackgroundResId = 0;
	private boolean fadeEnabled = false;
	/**
	 * Extra scale added at full focus, so 0.3 makes the focused tab 1.3 times its size. It is used
	 * only when fadeEnabled is true.
	 */
	private float zoomMax = 0f;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// fillViewport lets the tab row stretch across the strip when the tabs are narrower than
		// it. willNotDraw false is needed for onDraw to run on this ViewGroup.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.removeOnPageChangeListener(pageListener);
		pager.addOnPageChangeListener(pageListener);
		// Both positions start at the pager's current page, so the indicator and the highlighted
		// text match before any scroll happens.
		currentPosition = selectedPosition = pager.getCurrentItem();
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		// Needs an adapter on the pager. The tab count follows getCount at the time of this call,
		// so the strip must be notified again when the pages change.
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setMaxLines(1);
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(i));
			// With shouldExpand, each tab gets weight 1 and zero width, so all tabs share the
			// width equally. Otherwise each tab is as wide as its text plus padding.
			tabsContainer.addView(tab, shouldExpand
					? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		updateTabStyles();
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			if (tabBackgroundResId != 0)
				tab.setBackgroundResource(tabBackgroundResId);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
			float scale = 1f;
			// Zoom is split between the current tab and the next one. With zoomMax 0.2 and offset
			// 0.25, the current tab scales to 1.15 and the next to 1.05, and every other tab stays
			// at 1.
			if (fadeEnabled) {
				if (i == currentPosition)
					scale = 1f + zoomMax * (1f - currentPositionOffset);
				else if (i == currentPosition + 1)
					scale = 1f + zoomMax * currentPositionOffset;
			}
			tab.setScaleX(scale);
			tab.setScaleY(scale);
		}
	}

	private void scrollToChild(int position, int offset) {
		View child = tabsContainer.getChildAt(position);
		// Scrolls so that the tab's center, shifted by offset, sits at the strip's center. A tab
		// at left 400 and width 100 in a 600-wide strip with offset 0 gives scrollX 400 - 300 + 50
		// = 150. An out-of-range position does nothing.
		if (child != null)
			scrollTo(child.getLeft() + offset - getWidth() / 2 + child.getWidth() / 2, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn in the layout editor or while the strip has no tabs.
		if (isInEditMode() || tabsContainer.getChildCount() == 0)
			return;
		int height = getHeight();
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		View next = tabsContainer.getChildAt(currentPosition + 1);
		// During a swipe, the indicator edges are interpolated linearly toward the next tab. With
		// offset 0.5 between tabs spanning 0-100 and 100-300, left becomes 50 and right becomes
		// 200.
		if (currentPositionOffset > 0f && next != null) {
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		paint.setColor(indicatorColor);
		// The indicator is drawn along the bottom edge first, and the full-width underline is
		// drawn after it, so the underline paints over the indicator where the two overlap.
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);
		paint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
		paint.setColor(dividerColor);
		// A divider sits at the right edge of every tab except the last, inset by dividerPadding
		// at top and bottom.
		for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
		}
	}

	private class TabClickListener implements OnClickListener {
		final int position;

		TabClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Changing the page here triggers the pager's listener callbacks, which move the
			// indicator and restyle the tabs.
			pager.setCurrentItem(position);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the page at the left of the viewport. While swiping back toward a lower
			// page, it already points at that lower page, with the offset falling from near 1.
			currentPosition = position;
			currentPositionOffset = positionOffset;
			View child = tabsContainer.getChildAt(position);
			// The scroll target moves with the swipe by the same fraction of the current tab's
			// width, which keeps the moving indicator near the strip's center.
			if (child != null)
				scrollToChild(position, (int) (positionOffset * child.getWidth()));
			updateTabStyles();
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Once scrolling settles, the offset resets to 0, so the indicator rests exactly on
			// the current page's tab and the zoom settles fully on it.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				currentPosition = pager.getCurrentItem();
				currentPositionOffset = 0f;
				scrollToChild(currentPosition, 0);
				updateTabStyles();
				invalidate();
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Only the text color depends on this value; position and offset are left to the
			// scroll callbacks.
			selectedPosition = position;
			updateTabStyles();
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		// Before setViewPager there are no tabs to rebuild, and the new value applies when the
		// tabs are first built.
		if (pager != null)
			notifyDataSetChanged();
	}

	/**
	 * Setters for drawn parts such as the indicator, underline and divider only need a redraw. The
	 * text and tab setters below restyle the existing tabs right away.
	 */
	public void setIndicatorColor(int color) {
		indicatorColor = color;
		invalidate();
	}

	public void setIndicatorHeight(int px) {
		indicatorHeight = px;
		invalidate();
	}

	public void setUnderlineColor(int color) {
		underlineColor = color;
		invalidate();
	}

	public void setUnderlineHeight(int px) {
		underlineHeight = px;
		invalidate();
	}

	public void setDividerColor(int color) {
		dividerColor = color;
		invalidate();
	}

	public void setDividerPaddingTopBottom(int px) {
		dividerPadding = px;
		invalidate();
	}

	/**
	 * Takes sp, unlike the pixel setters. Applies to tabs already built and, through
	 * notifyDataSetChanged, to tabs built later.
	 */
	public void setTextSize(int sp) {
		textSize = sp;
		updateTabStyles();
	}

	public void setTextColor(int color) {
		textColor = color;
		updateTabStyles();
	}

	public void setSelectedTextColor(int color) {
		selectedTextColor = color;
		updateTabStyles();
	}

	/**
	 * A resId of 0 means tab backgrounds are left untouched.
	 */
	public void setTabBackground(int resId) {
		tabBackgroundResId = resId;
		updateTabStyles();
	}

	/**
	 * Turns zoom on or off. With zoom off, every tab is drawn at scale 1 whatever zoomMax is.
	 */
	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
		updateTabStyles();
	}

	public void setZoomMax(float zoomMax) {
		this.zoomMax = zoomMax;
		updateTabStyles();
	}

	public void setTabPaddingLeftRight(int px) {
		tabPadding = px;
		updateTabStyles();
	}
}
