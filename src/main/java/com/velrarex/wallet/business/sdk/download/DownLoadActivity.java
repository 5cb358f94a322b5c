/*
 * Screen with a header bar and two install options, Google Play and local install. The header's
 * right button closes it.
 */
package com.velrarex.wallet.business.sdk.download;

import android.view.View;

import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

public class DownLoadActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

  @Override
  protected void setLayout() {
    setView(R.layout.ac_download_apk, 1);
  }

  @Override
  protected void processData() {
    setHeaderBar(getString(R.string.sdk_download_title), getString(R.string.sdk_close), getResources().getColor(R.color.blue_13));
  }

  /**
   * Clicks arrive through the binding class, which debounces them before calling this method.
   */
  @OnClick({R.id.tv_googleplay, R.id.tv_local_install})
  public void onClickView(View view) {
    switch (view.getId()) {
      case R.id.tv_googleplay:
        break;
      case R.id.tv_local_install:
        break;
      default:
        break;
    }
  }


  @Override
  protected void onRightButtonClick() {
    super.onRightButtonClick();
    // finish runs after the base handler, so the right button always closes the screen.
    finish();
  }


}
