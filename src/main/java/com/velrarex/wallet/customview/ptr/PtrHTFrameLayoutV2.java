package com.velrarex.wallet.customview.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The list frame for a page inside a ViewPager2: while the pager is being swiped, its touches go
 * to the pages and never start a pull.
 */
public class PtrHTFrameLayoutV2 extends PtrHTFrameLayout {
    private ViewPager2 viewPager;

    public PtrHTFrameLayoutV2(Context context) {
        this(context, null);
    }

    public PtrHTFrameLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        // Also stops a pull when the finger moves mainly sideways.
        disableWhenHorizontalMove(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Without setViewPager this behaves like PtrHTFrameLayout.
        if (viewPager != null && viewPager.getScrollState() == ViewPager2.SCROLL_STATE_DRAGGING) {
            // Skips the pull logic and dispatches straight to the children while the pager is
            // dragged.
            return dispatchTouchEventSupper(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
