package com.velrarex.wallet.business.create.creatimport;

import android.app.Activity;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/**
 * The user agreement, passed before a wallet is created or imported. The "go" extra names the way
 * that follows (1 create, 2 import, 3..7 the other ways of the welcome screen); agreeing returns
 * RESULT_OK to the caller.
 */
public class UserPrivacyAgreementActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
  /**
   * The index is go minus 1: go 1 shows welcome_create and go 7 shows welcome_cold. The order must
   * follow the go values.
   */
  private static final int[] NEXT = {R.string.welcome_create, R.string.welcome_import,
      R.string.welcome_import_samsung, R.string.welcome_import_migrate,
      R.string.welcome_observation, R.string.welcome_ledger, R.string.welcome_cold};

  @Override
  protected void setLayout() {
    setView(R.layout.ac_user_privacy_agreement, 1);
  }

  @Override
  protected void processData() {
    setHeaderBar(getString(R.string.user_agreement));
    // Defaults to 1 (create) when the extra is missing.
    int go = getIntent().getIntExtra("go", 1);
    // A value outside 1..7 leaves the label as the layout set it.
    if (go >= 1 && go <= NEXT.length) {
      ((TextView) findViewById(R.id.tv_next)).setText(NEXT[go - 1]);
    }
    findViewById(R.id.tv_agree).setOnClickListener(v -> {
      // Hands back the incoming intent, so the caller gets its own extras, "go" among them.
      setResult(Activity.RESULT_OK, getIntent());
      finish();
    });
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }
}
