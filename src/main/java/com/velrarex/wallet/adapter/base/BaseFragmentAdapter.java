package com.velrarex.wallet.adapter.base;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * A ViewPager2 page adapter whose pages may carry titles for a tab bar.
 */
public abstract class BaseFragmentAdapter extends FragmentStateAdapter {

    public BaseFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Returns null unless a subclass overrides it, so a tab bar gets no title by default.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
