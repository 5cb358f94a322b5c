/*
 * Hosts the categorized dapp list. It asks the presenter for the categories, then builds one tab
 * and one DappListFragment page per category, behind a leading All tab. Each page loads its own
 * items, so this screen handles only the category request, the error and content views, and the
 * bus message that opens a tapped item. The optional "id" intent extra chooses which category page
 * is shown first. rxManager and dappUtils are created in processData and released in onDestroy.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.dapp.DappListFragmentAdapter;
import com.velrarex.wallet.bean.dapp.DappClassfyBean;
import com.velrarex.wallet.bean.dapp.DappListBean;
import com.velrarex.wallet.business.tabdapp.DappUtils;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayoutV2;
import com.velrarex.wallet.customview.xtablayout.XTabLayoutV2;

import java.util.ArrayList;
import java.util.List;

public class DappListActivity extends BaseActivity<DappListPresenter, DappListModel> implements DappListContract.View {


    @BindView(R.id.tablayout)
    XTabLayoutV2 tablayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    /**
     * Pages and tab titles are kept in step: entry n of one list matches entry n of the other,
     * with All at position 0.
     */
    private List<DappListFragment> listFragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    DappListFragmentAdapter adapter;
    /**
     * Category to open first, read from the "id" intent extra. It is 0 when absent, which selects
     * the All tab unless some category has classify_id 0.
     */
    private int id = 0;
    private RxManager rxManager;
    private DappUtils dappUtils;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.place_holder)
    View ivPlaceHolder;
    @BindView(R.id.net_error_view)
    NoNetView noNetView;


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Both helpers are created in processData, so the null checks cover a destroy that happens
        // before that method has run.
        if (rxManager != null)
        {
            rxManager.clear();
        }
        if (dappUtils != null)
        {
            dappUtils.destory();
        }
    }

    @Override
    protected void processData()
    {
        rxManager = new RxManager();
        dappUtils = new DappUtils(this);
        Intent intent = getIntent();
        if (intent != null)
        {
            id = intent.getIntExtra("id", 0);
        }
        initList();
        // Items tapped inside any page arrive on the "dapplist_to_webview" bus channel as
        // DappListBean.DataBean. The click is logged with the item name and then handed to
        // dappUtils.checkAccount, with is_anonymous == 2 passed as a boolean.
        rxManager.on("dapplist_to_webview", o -> {
            DappListBean.DataBean item = (DappListBean.DataBean) o;
            Bundle bundle = new Bundle();
            bundle.putString("name", item.getName());
            FirebaseAnalytics.getInstance(mContext).logEvent("Click_History_item", bundle);
            dappUtils.checkAccount(item.getName(), item.getHome_url(), item.getImage_url(), item.getId(), item.getClassify_id(), item.getIs_anonymous() == 2, item.getSlogan(), item.getIs_white());
        });
        // Retry reruns the category request, which rebuilds the tabs through
        // getClassifySuccessful.
        noNetView.setOnReloadClickListener(view -> initList());
    }


    /**
     * Starts the category request. The result arrives in getClassifySuccessful, or updateUI(true,
     * true) is called on failure.
     */
    private void initList()
    {
        mPresenter.getClassify();
    }

    @Override
    protected void setLayout()
    {
        setView(R.layout.activity_dapp_list, 1);


        setHeaderBar(getString(R.string.dapp_list));

    }


    @Override
    protected void onLeftButtonClick()
    {
        super.onLeftButtonClick();
        finish();
    }


    /**
     * The activity takes part only in the category request, so the list-related View methods here
     * return null or 0.
     */
    @Override
    public String getAddress()
    {
        return null;
    }

    @Override
    public int getPosition()
    {
        return 0;
    }

    /**
     * A synthetic All category with classify_id -1 goes first, then one page per result in order,
     * so category i sits at page i + 1. Example: with three categories and id matching the second
     * (i = 1), index becomes 2; with no match, index stays 0. If several categories share the id,
     * the last one wins.
     */
    @Override
    public void getClassifySuccessful(List<DappClassfyBean> result)
    {
        stringList.add(getString(R.string.dapp_all));
        DappClassfyBean bean = new DappClassfyBean();
        bean.setClassify_id(-1);
        bean.setName(getString(R.string.dapp_all));
        DappListFragment fragment = DappListFragment.newInstance(bean);
        listFragmentList.add(fragment);
        int index = 0;
        for (int i = 0; i < result.size(); i++)
        {
            stringList.add(result.get(i).getName());
            DappListFragment fragment2 = DappListFragment.newInstance(result.get(i));
            listFragmentList.add(fragment2);
            if (id == result.get(i).getClassify_id())
            {
                index = i + 1;
            }
        }


        adapter = new DappListFragmentAdapter(this, listFragmentList, stringList);
        vpContent.setAdapter(adapter);
        tablayout.setupWithViewPager(vpContent);
        // Keeps every category page alive off screen, with a minimum of 1 when there are no
        // categories.
        vpContent.setOffscreenPageLimit(Math.max(result.size(), 1));
        vpContent.setCurrentItem(index);
        // index equals result.size() only when the last category was picked; in that case the tab
        // strip is also scrolled to it explicitly.
        if (index == result.size())
        {
            tablayout.setScrollPosition(index, 1f, false);
        }

    }


    /**
     * Every error shows a timeout toast. The retry view appears only when an error occurs and
     * nothing has loaded. Any call with something loaded shows the content. When nothing has
     * loaded and there is no error, the views are left as they are.
     */
    @Override
    public void updateUI(boolean nothingLoaded, boolean netError)
    {
        if (netError)
        {
            toast(getIContext().getString(R.string.time_out));
        }
        if (nothingLoaded && netError)
        {
            ivPlaceHolder.setVisibility(View.GONE);
            noNetView.setVisibility(View.VISIBLE);
            root.setVisibility(View.GONE);
        }
        else if (!nothingLoaded && netError)
        {
            ivPlaceHolder.setVisibility(View.GONE);
            noNetView.setVisibility(View.GONE);
            root.setVisibility(View.VISIBLE);
        }
        else if (!nothingLoaded)
        {
            ivPlaceHolder.setVisibility(View.GONE);
            noNetView.setVisibility(View.GONE);
            root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView getRcList()
    {
        return null;
    }

    @Override
    public PtrHTFrameLayoutV2 getRcFrame()
    {
        return null;
    }

    /**
     * Page presenters cast their context to this activity and call this method to lock paging
     * while a pull-to-refresh is being dragged.
     */
    public ViewPager2 getVpContent()
    {
        return vpContent;
    }


}
