/*
 * Builds a page's view in onCreateView by stacking the subclass layout under the loading, no-data
 * and error pages of base_fragment_pages, then binds views, creates the presenter and model
 * through TUtil, starts the presenter and calls processData. The state pages are shown or hidden
 * through the BaseView calls, while the loading dialog is handed to the host activity. The
 * presenter lives with the view and is destroyed in onDestroyView.
 */
package com.velrarex.tron_base.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;
import com.velrarex.tron_base.frame.utils.ThreadPoolManager;
import com.velrarex.wallet.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page: inflates setLayout() over the state pages (loading, no data, error with reload), binds
 * its views, creates its presenter and model from the type arguments, then processData(). A type
 * other than 0 shows the loading page until dismissLoadingPage().
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment
    implements BaseView {
  public P mPresenter;
  public M mModel;
  protected Context mContext;
  /**
   * 0, the default, hides the loading page at creation; setType has effect only when called before
   * onCreateView.
   */
  private int type;
  private Unbinder unbinder;
  private View loadingPage;
  private View noDataPage;
  private View errorPage;

  @Override
  @SuppressWarnings("unchecked")
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.base_fragment_pages, container, false);
    View content = inflater.inflate(setLayout(), root, false);
    // Index 0 puts the content first in the FrameLayout, so the state pages draw over it when
    // visible.
    root.addView(content, 0);
    loadingPage = root.findViewById(R.id.page_loading);
    noDataPage = root.findViewById(R.id.page_no_data);
    errorPage = root.findViewById(R.id.page_error);
    loadingPage.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
    // A tap hides the error page and calls the reload hook; the loading page is not shown again
    // here.
    errorPage.setOnClickListener(v -> {
      errorPage.setVisibility(View.GONE);
      onReLoadButtonClick();
    });
    // Binds against the content alone, so @BindView targets must live in setLayout's layout.
    unbinder = ButterKnife.bind(this, content);
    mContext = getActivity();
    mPresenter = TUtil.getT(this, BaseFragment.class, 0);
    mModel = TUtil.getT(this, BaseFragment.class, 1);
    if (mPresenter != null) {
      mPresenter.setVM(this, mModel);
    }
    processData();
    return root;
  }

  protected abstract int setLayout();

  protected abstract void processData();

  protected void setType(int type) {
    this.type = type;
  }

  protected void onReLoadButtonClick() {
  }

  @Override
  public Context getIContext() {
    return getActivity();
  }

  @Override
  public void toast(String msg) {
    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showNoDatasPage() {
    noDataPage.setVisibility(View.VISIBLE);
  }

  @Override
  public void dismissLoadingPage() {
    loadingPage.setVisibility(View.GONE);
  }

  @Override
  public void showErrorPage() {
    errorPage.setVisibility(View.VISIBLE);
  }

  /**
   * The host activity must implement BaseView, as BaseActivity does; otherwise the cast throws.
   */
  @Override
  public void showLoadingDialog() {
    ((BaseView) getActivity()).showLoadingDialog();
  }

  @Override
  public void dismissLoadingDialog() {
    ((BaseView) getActivity()).dismissLoadingDialog();
  }

  @Override
  public void exit() {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  @Override
  public void runOnBackgroundThread(OnBackground task) {
    ThreadPoolManager.newInstance().addExecuteTask(task::doOnBackground);
  }

  @Override
  public void runOnUIThread(OnMainThread task) {
    // A task posted while the fragment is detached is dropped.
    if (getActivity() != null) {
      getActivity().runOnUiThread(task::doInUIThread);
    }
  }

  @Override
  public void onDestroyView() {
    // Tied to the view, so a view recreated later gets a new presenter from onCreateView.
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroyView();
  }
}
