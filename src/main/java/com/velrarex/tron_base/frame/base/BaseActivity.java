/*
 * Builds a screen in a fixed order on create: the subclass's setLayout sets the content,
 * ButterKnife binds the views, TUtil instantiates the presenter and model named by the subclass's
 * type arguments, setVM hands them over and starts the presenter, and then processData runs.
 * setView's mode 1 wraps the layout under the shared header bar and wires its left and right
 * buttons to overridable hooks. The loading dialog, toasts and thread hops are the BaseView side
 * that presenters call, and onDestroy tears down the dialog, presenter and bindings.
 */
package com.velrarex.tron_base.frame.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.interfaces.OnMainThread;
import com.velrarex.tron_base.frame.utils.ThreadPoolManager;
import com.velrarex.wallet.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: lays out its content (mode 1 under the common title bar), binds its views, creates its
 * presenter and model from the type arguments, hands the presenter both, then processData().
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity
    implements BaseView {
  public P mPresenter;
  public M mModel;
  protected Context mContext;
  private Unbinder unbinder;
  private TextView headerTitle;
  private TextView headerRight;
  private Dialog loadingDialog;

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    // setLayout must set the content view here, before the bind below, because ButterKnife looks
    // the annotated views up in the content that exists at that moment.
    setLayout();
    unbinder = ButterKnife.bind(this);
    mPresenter = TUtil.getT(this, BaseActivity.class, 0);
    mModel = TUtil.getT(this, BaseActivity.class, 1);
    // Null when TUtil could not build the presenter; setVM, and with it the presenter's onStart,
    // is then skipped.
    if (mPresenter != null) {
      mPresenter.setVM(this, mModel);
    }
    // Runs after the presenter's onStart, so subclasses may use mPresenter here when one was
    // built.
    processData();
  }

  protected abstract void setLayout();

  protected abstract void processData();

  public void setView(int layoutResId, int mode) {
    // Any mode but 1 uses the layout alone and leaves the header fields null, so the header
    // methods below need mode 1.
    if (mode != 1) {
      setContentView(layoutResId);
      return;
    }
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    View header = getLayoutInflater().inflate(R.layout.base_header_bar, root, false);
    root.addView(header);
    // attachToRoot true appends the content as the second child of the vertical root, below the
    // header.
    getLayoutInflater().inflate(layoutResId, root, true);
    setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    headerTitle = header.findViewById(R.id.header_title);
    headerRight = header.findViewById(R.id.header_right);
    header.findViewById(R.id.header_left).setOnClickListener(v -> onLeftButtonClick());
    headerRight.setOnClickListener(v -> onRightButtonClick());
  }

  public void setHeaderBar(String title) {
    headerTitle.setText(title);
  }

  public void setHeaderBar(String title, String rightText, int rightTextColor) {
    headerTitle.setText(title);
    headerRight.setText(rightText);
    headerRight.setTextColor(rightTextColor);
    headerRight.setVisibility(View.VISIBLE);
  }

  public void setRightTextShow(boolean show) {
    headerRight.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  public void hideHeaderBarCommonRight() {
    headerRight.setVisibility(View.GONE);
  }

  protected void onLeftButtonClick() {
  }

  protected void onRightButtonClick() {
  }

  @Override
  public Context getIContext() {
    return this;
  }

  @Override
  public void toast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  public void Toast(String msg) {
    toast(msg);
  }

  public void ToastSuc(int resId) {
    toast(getString(resId));
  }

  public void ToastSuc(String msg) {
    toast(msg);
  }

  public void go(Intent intent) {
    startActivity(intent);
  }

  @Override
  public void showNoDatasPage() {
  }

  @Override
  public void dismissLoadingPage() {
  }

  @Override
  public void showErrorPage() {
  }

  @Override
  public void showLoadingDialog() {
    // One dialog is created lazily and reused; the user can't cancel it, so each show needs a
    // matching dismissLoadingDialog.
    if (loadingDialog == null) {
      loadingDialog = new Dialog(this);
      loadingDialog.setContentView(new ProgressBar(this));
      loadingDialog.setCancelable(false);
    }
    loadingDialog.show();
  }

  @Override
  public void dismissLoadingDialog() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void exit() {
    finish();
  }

  @Override
  public void runOnBackgroundThread(OnBackground task) {
    // Runs on the shared cached pool, outside the activity's lifecycle.
    ThreadPoolManager.newInstance().addExecuteTask(task::doOnBackground);
  }

  @Override
  public void runOnUIThread(OnMainThread task) {
    runOnUiThread(task::doInUIThread);
  }

  @Override
  protected void onDestroy() {
    // Dismisses the dialog while the window still exists, then stops the presenter's subscriptions
    // before ButterKnife clears the bound views.
    dismissLoadingDialog();
    if (mPresenter != null) {
      mPresenter.onDestroy();
    }
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }
}
