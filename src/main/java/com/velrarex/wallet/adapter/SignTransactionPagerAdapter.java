/*
 * Serves a fixed list of SignContentFragment pages to a pager, one page per list entry. A null
 * list gives zero pages.
 */
package com.velrarex.wallet.adapter;

import androidx.fragment.app.FragmentActivity;

import com.velrarex.wallet.adapter.base.BaseFragmentAdapter;
import com.velrarex.wallet.business.tabassets.confirm.sign.SignContentFragment;

import java.util.List;

public class SignTransactionPagerAdapter extends BaseFragmentAdapter {
    List<SignContentFragment> mList;

    public SignTransactionPagerAdapter(FragmentActivity fm, List<SignContentFragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public SignContentFragment createFragment(int position) {
        // The same fragment instance from the caller's list is returned rather than a new one, so
        // the list must hold one distinct fragment per position.
        return mList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page has a title.
        return null;
    }
}
