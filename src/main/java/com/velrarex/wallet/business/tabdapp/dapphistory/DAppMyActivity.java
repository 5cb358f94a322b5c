/*
 * Builds a two-page screen with a tab strip over a ViewPager2, pairing a favorites fragment and a
 * history fragment with a title in mTabEntities and an icon in mTabIcons at the same index.
 * processData fills the three lists first, then sets the pager adapter, which reads them by
 * position. Tab selection and the header's right button are passed on to any page that implements
 * OnTapListener. Two public methods switch the right button between an edit label and a cancel
 * label.
 */
package com.velrarex.wallet.business.tabdapp.dapphistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.base.BaseFragmentAdapter;
import com.velrarex.wallet.customview.xtablayout.XTabLayoutV2;

import java.util.ArrayList;
import java.util.List;

public class DAppMyActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.ll_tab)
    XTabLayoutV2 tabLayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;

    /**
     * Tab titles. Index i matches mTabIcons and mFragmentList at i, because createFragment,
     * getPageTitle and getPageCustomView all read the lists by the same position.
     */
    private List<String> mTabEntities = new ArrayList<>();
    private List<Integer> mTabIcons = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Position of the last selected tab. It starts at 0, so the pager opens on the favorites page,
     * and onTabSelected updates it.
     */
    private int currentPosition = 0;
    /**
     * Sets the content layout and a header with the screen title and an edit label in blue_13 as
     * the right button. setHeaderBarRightEdit repeats this call to restore the same state.
     */
    protected void setLayout() {
        setView(R.layout.ac_dapp_my, 1);
        setHeaderBar(getResources().getString(R.string.dapp_my),getResources().getString(R.string.history_edit),getResources().getColor(R.color.blue_13));
    }

    @Override
    protected void processData() {
        // Each list is cleared before it is filled, so calling processData again leaves two
        // entries per list, not four.
        mTabEntities.clear();
        mTabEntities.add(getResources().getString(R.string.my_favorites));
        mTabEntities.add(getResources().getString(R.string.history_record));
        mTabIcons.clear();
        mTabIcons.add(R.mipmap.icon_favorites);
        mTabIcons.add(R.mipmap.icon_history);

        mFragmentList.clear();
        mFragmentList.add(DAppFavoriteFragment.newInstance());
        mFragmentList.add(DAppHistoryFragment.newInstance());

        // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // mContext must be a FragmentActivity, or this cast throws ClassCastException.
        MyPagerAdapter adapter = new MyPagerAdapter((FragmentActivity) mContext);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new XTabLayoutV2.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayoutV2.Tab tab) {
                // Looks up the page for the chosen tab and calls onFragmentSelected only if that
                // fragment implements OnTapListener; other fragments are left alone.
                currentPosition = tab.getPosition();
                Fragment fragment = mFragmentList.get(currentPosition);
                if(fragment instanceof OnTapListener){
                    ((OnTapListener) fragment).onFragmentSelected();
                }
            }

            @Override
            public void onTabUnselected(XTabLayoutV2.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayoutV2.Tab tab) {

            }
        });
    }


    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        // The left header button closes the screen after the base class handling.
        finish();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Every page that implements OnTapListener gets onEditButtonClick, not only the visible
        // one, so one press reaches both pages.
        if(mFragmentList != null){
            for(Fragment fragment : mFragmentList){
                if(fragment instanceof OnTapListener){
                    ((OnTapListener)fragment).onEditButtonClick();
                }
            }
        }
    }

    public void setHeaderBarRightEdit(){
        setHeaderBar(getResources().getString(R.string.dapp_my),getResources().getString(R.string.history_edit),getResources().getColor(R.color.blue_13));
    }
    /**
     * Shows cancel in black_02 as the right button text, the counterpart of setHeaderBarRightEdit.
     */
    public void setHeaderBarRightCancel(){
        setHeaderBar(getResources().getString(R.string.dapp_my),getResources().getString(R.string.cancel),getResources().getColor(R.color.black_02));
    }

    /**
     * Pager adapter that serves the activity's prebuilt fragments, titles and icons by position,
     * including a custom view for each tab.
     */
    class MyPagerAdapter extends BaseFragmentAdapter implements XTabLayoutV2.IXTabPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the existing fragment instance from the list rather than building a new one:
            // 0 is favorites and 1 is history.
            return mFragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position);
        }

        @Override
        public View getPageCustomView(int position, ViewGroup parent) {
            // Inflates tab_item without attaching it, so the tab layout can add it itself, then
            // fills its text and icon from the lists at this position.
            View view = LayoutInflater.from(DAppMyActivity.this).inflate(R.layout.tab_item, parent, false);
            TextView title = view.findViewById(R.id.tab_text);
            title.setText(mTabEntities.get(position));
            ImageView icon = view.findViewById(R.id.tab_icon);
            icon.setImageResource(mTabIcons.get(position));

            return view;
        }

    }


    /**
     * Contract for pages: onFragmentSelected runs when their tab is chosen, and onEditButtonClick
     * runs when the header's right button is pressed.
     */
    public interface OnTapListener{
        void onFragmentSelected();
        void onEditButtonClick();
    }
}
