package com.velrarex.wallet.business.create.creatimport;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/**
 * The user agreement and privacy terms, shown before a wallet is created (extra "go" 1) or
 * imported (2); accepting closes it.
 */
public class UserPrivacyAgreementActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

  @Override
  protected void setLayout() {
    setView(R.layout.ac_user_privacy_agreement, 1);
  }

  @Override
  protected void processData() {
    setHeaderBar(getString(R.string.sdk_privacy_title));
    findViewById(R.id.tv_accept).setOnClickListener(v -> finish());
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }
}
