/*
 * Draws a horizontally scrolling strip of tabs bound to a ViewPager2 and keeps the two in step.
 * setupWithViewPager drops the previous pager's callback, rebuilds one tab per adapter item and
 * registers a page callback. Scrolling moves the indicator through setScrollPosition; page
 * selection goes through select, which marks the tab, notifies listeners and recentres the strip.
 * dispatchDraw paints the indicator from the position and offset those calls store.
 */
package com.velrarex.wallet.customview.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.base.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of tabs for a ViewPager2: one tab per page, titled from the pager's adapter (or
 * its custom view), with an indicator under the selected one that follows the pager's swipes.
 */
public class XTabLayoutV2 extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback pageCallback;
    /**
     * -1 means nothing is selected yet, so the first select sends no onTabUnselected.
     */
    private int selected = -1;
    /**
     * Written only by setScrollPosition and read by dispatchDraw, together with indicatorOffset.
     */
    private int indicatorPosition;
    private float indicatorOffset;

    public XTabLayoutV2(Context context) {
        this(context, null);
    }

    public XTabLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the view's width, so the weight-1 tabs share any spare
        // space when they all fit.
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(getResources().getColor(R.color.header_bg));
    }

    public void setupWithViewPager(ViewPager2 pager) {
        // Without this, the old pager would keep driving this strip after a rebind.
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        strip.removeAllViews();
        // Cleared so the new pager's first select sends onTabSelected instead of a reselect, or an
        // unselect of a stale index.
        selected = -1;
        // The pager must already have an adapter, and it must be a BaseFragmentAdapter.
        BaseFragmentAdapter adapter = (BaseFragmentAdapter) pager.getAdapter();
        // The first matching state set wins, so the catch-all empty set must come last: selected
        // tabs use header_bg, all others dapp_tab_text.
        ColorStateList colors = new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {getResources().getColor(R.color.header_bg), getResources().getColor(R.color.dapp_tab_text)});
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View tab;
            // Custom tab views get neither the colour list nor the padding given to plain titles.
            if (adapter instanceof IXTabPagerAdapter) {
                tab = ((IXTabPagerAdapter) adapter).getPageCustomView(i, strip);
            } else {
                TextView title = new TextView(getContext());
                title.setText(adapter.getPageTitle(i));
                title.setTextColor(colors);
                title.setGravity(Gravity.CENTER);
                title.setPadding(32, 0, 32, 0);
                tab = title;
            }
            int position = i;
            // A tap only moves the pager; the tab becomes selected when onPageSelected comes back.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing false keeps the selected tab unchanged during a swipe; only
                // onPageSelected changes it.
                setScrollPosition(position, positionOffset, false);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        pager.registerOnPageChangeCallback(pageCallback);
        // Listeners added before this call receive onTabSelected for the current page straight
        // away.
        select(pager.getCurrentItem());
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Puts the indicator at {@code offset} of the way from tab {@code position} to the next, and
     * scrolls it into view; with {@code updateSelectedText} the nearest tab shows as selected.
     */
    public void setScrollPosition(int position, float offset, boolean updateSelectedText) {
        // Clamps at the last tab so dispatchDraw never reads a tab past it. With three tabs (last
        // 2), position 2 with offset 0.3 becomes 2 with offset 0, while 1 with offset 0.5 stays.
        // An empty strip gives position 0.
        int last = strip.getChildCount() - 1;
        if (position + offset >= last) {
            position = Math.max(last, 0);
            offset = 0;
        }
        indicatorPosition = position;
        indicatorOffset = offset;
        if (updateSelectedText) {
            for (int i = 0; i <= last; i++) {
                // The nearest tab wins: position 1 with offset 0.6 rounds to 2.
                strip.getChildAt(i).setSelected(i == Math.round(position + offset));
            }
        }
        if (last >= 0) {
            View tab = strip.getChildAt(position);
            // Centres the tab in the view: a tab at left 400 with width 200, in a view 600 wide,
            // scrolls to 500 - 300 = 200.
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
        invalidate();
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        // Iterates a copy, so a listener that adds listeners does not disturb this loop.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (position == selected) {
                listener.onTabReselected(new Tab(position));
            } else {
                if (selected >= 0) {
                    listener.onTabUnselected(new Tab(selected));
                }
                listener.onTabSelected(new Tab(position));
            }
        }
        selected = position;
        // After a selection the indicator rests on the tab with no offset.
        setScrollPosition(position, 0, false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Covers an empty strip, where index 0 has no tab, and a strip that has shrunk since the
        // last position was stored.
        if (indicatorPosition >= strip.getChildCount()) {
            return;
        }
        View tab = strip.getChildAt(indicatorPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Moves each edge that fraction of the way toward the next tab. For a tab spanning 0 to
        // 100, a next tab spanning 100 to 250, and offset 0.4, the bar runs from 40 to 160.
        if (indicatorOffset > 0) {
            View next = strip.getChildAt(indicatorPosition + 1);
            left += (next.getLeft() - left) * indicatorOffset;
            right += (next.getRight() - right) * indicatorOffset;
        }
        // The bar is 3dp tall and sits on the bottom edge.
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }

    /**
     * One tab, known by its page.
     */
    public static class Tab {
        /**
         * Each notification makes a new Tab, so listeners should compare tabs by position, not by
         * identity.
         */
        private final int position;

        Tab(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * A pager adapter whose tabs are views of its own making.
     */
    public interface IXTabPagerAdapter {
        CharSequence getPageTitle(int position);

        View getPageCustomView(int position, ViewGroup parent);
    }
}
