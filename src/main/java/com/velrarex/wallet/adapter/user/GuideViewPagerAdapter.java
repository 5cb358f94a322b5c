/*
 * Feeds a pager of guide pages from a list fixed at construction. Each page asked for by position
 * is taken from that list, and a SimpleGuideFragment among them is told its index before it is
 * returned.
 */
package com.velrarex.wallet.adapter.user;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.adapter.base.BaseFragmentAdapter;
import com.velrarex.wallet.business.welcome.SimpleGuideFragment;

import java.util.List;

/**
 * The guide's pages, each told its position.
 */
public class GuideViewPagerAdapter extends BaseFragmentAdapter {
  private final List<BaseFragment> fragments;

  public GuideViewPagerAdapter(FragmentActivity activity, List<BaseFragment> fragments) {
    super(activity);
    this.fragments = fragments;
  }

  @Override
  public Fragment createFragment(int position) {
    // Returns the very instance held in the list rather than a new one, so the list must hold a
    // separate fragment for each page.
    Fragment fragment = fragments.get(position);
    if (fragment instanceof SimpleGuideFragment) {
      ((SimpleGuideFragment) fragment).setPosition(position);
    }
    return fragment;
  }

  @Override
  public int getItemCount() {
    return fragments.size();
  }
}
