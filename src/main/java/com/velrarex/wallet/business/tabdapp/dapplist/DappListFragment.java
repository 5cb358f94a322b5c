/*
 * Shows one category's dapps as a pull-to-refresh, load-more list inside the activity's
 * ViewPager2. newInstance stores the category in the arguments; processData reads it back, wires
 * the presenter to this fragment's views through init, and requests the first page. The
 * placeholder stays visible until updateUI reports a result, and the retry view reloads the same
 * category.
 */
package com.velrarex.wallet.business.tabdapp.dapplist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappClassfyBean;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.customview.ptr.PtrHTFrameLayoutV2;
import com.velrarex.wallet.utils.SentryUtil;

import java.util.List;

public class DappListFragment extends BaseFragment<DappListPresenter, DappListModel> implements DappListContract.View {

  private int position;
  private String address;
  public static final String ADDRESS_KEY = "ADDRESS_KEY";
  public static final String POSITION_KEY = "POSITION_KEY";
  Unbinder unbinder;
  @BindView(R.id.rc_list)
  RecyclerView rcList;
  @BindView(R.id.rc_frame)
  PtrHTFrameLayoutV2 rcFrame;
  @BindView(R.id.placeholder_view)
  LinearLayout placeHolderView;
  /**
   * Category this page lists. classify_id -1 marks the All page created by the activity.
   */
  private DappClassfyBean bean;
  @BindView(R.id.net_error_view)
  NoNetView noNetView;

  @Override
  protected void processData() {
    // The category comes from the arguments that newInstance stores under the "data" key.
    bean = getArguments().getParcelable("data");
   placeHolderView.setVisibility(View.VISIBLE);
    if (mPresenter != null) {
      // init comes first because it builds the adapter and refresh handlers that the callbacks of
      // getData use.
      mPresenter.init();
      mPresenter.getData(bean.getClassify_id());
    }
    noNetView.setOnReloadClickListener(view -> {
      if (mPresenter != null) {
        mPresenter.getData(bean.getClassify_id());
      }


    });

  }

  @Override
  protected int setLayout() {

    setType(0);
    return R.layout.fg_all_history;
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public String getAddress() {
    return address;
  }


  public static DappListFragment newInstance(DappClassfyBean bean) {
    DappListFragment fragment = new DappListFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", bean);
    fragment.setArguments(bundle);
    return fragment;

  }


  @Override
  public void getClassifySuccessful(List<DappClassfyBean> result) {

  }

  @Override
  public RecyclerView getRcList() {
    return rcList;
  }

  @Override
  public PtrHTFrameLayoutV2 getRcFrame() {
    return rcFrame;
  }


  /**
   * Uses the same rules as the activity, with the list frame as the content. The error view
   * appears only when nothing has loaded, and the placeholder stays untouched while nothing has
   * loaded and there is no error.
   */
  @Override
  public void updateUI(boolean nothingLoaded, boolean netError) {
    if (netError) {

      toast(getString(R.string.time_out));
    }
    if (nothingLoaded && netError) {

      noNetView.setVisibility(View.VISIBLE);
      placeHolderView.setVisibility(View.GONE);
      rcFrame.setVisibility(View.GONE);

    } else if (!nothingLoaded && netError) {
      placeHolderView.setVisibility(View.GONE);
      noNetView.setVisibility(View.GONE);
      rcFrame.setVisibility(View.VISIBLE);

    } else if (!nothingLoaded) {
      placeHolderView.setVisibility(View.GONE);
      noNetView.setVisibility(View.GONE);
      rcFrame.setVisibility(View.VISIBLE);


    }

  }


  @Override
  protected void onReLoadButtonClick() {
    super.onReLoadButtonClick();
    // Reloads using the presenter's current page and category. Any exception is reported through
    // SentryUtil instead of propagating.
    try {
      if (mPresenter != null) {
        mPresenter.getData();
      }
    } catch (Exception e) {
      SentryUtil.captureException(e);
    }

  }
}
