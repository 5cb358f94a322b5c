/*
 * Serves pre-built category fragments to a ViewPager2 by position, with the page count taken from
 * the fragment list and each tab title from the title list at the same index.
 */
package com.velrarex.wallet.adapter.dapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velrarex.wallet.adapter.base.BaseFragmentAdapter;
import com.velrarex.wallet.business.tabdapp.dapplist.DappListFragment;

import java.util.List;

/**
 * The catalogue's category pages, each titled for the tab bar.
 */
public class DappListFragmentAdapter extends BaseFragmentAdapter {
    private final List<DappListFragment> fragments;
    private final List<String> titles;

    public DappListFragmentAdapter(FragmentActivity activity, List<DappListFragment> fragments, List<String> titles) {
        super(activity);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this throws for the later
        // pages.
        return titles.get(position);
    }
}
