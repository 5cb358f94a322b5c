/*
 * Shows a full-size confirmation panel whose confirm button text depends on the selected wallet.
 * Each constructor inflates layout_transaction_metadata_fragment with no parent and adds it as a
 * MATCH_PARENT child. It then binds btnConfirm with ButterKnife. bindData picks the button text
 * for a given BaseParam.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

import org.tron.net.WalletUtils;
import org.tron.walletserver.LedgerWallet;

public class TransactionMetadataView extends FrameLayout {

  @BindView(R.id.btn_confirm)
  Button btnConfirm;

  /**
   * The one- and two-argument constructors (the latter used when inflated from XML) chain to the
   * three-argument one, which inflates the layout and binds views; the four-argument one does the
   * same.
   */
  public TransactionMetadataView(@NonNull Context context) {
    this(context, null);
  }

  public TransactionMetadataView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TransactionMetadataView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating without a parent ignores the layout's root params, so the MATCH_PARENT params are
    // supplied by addView below.
    View mainView = View.inflate(context, R.layout.layout_transaction_metadata_fragment, null);

    addView(mainView, new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));

    // Binding runs after addView, because ButterKnife looks the button up inside this view's own
    // tree.
    ButterKnife.bind(this);

  }

  public TransactionMetadataView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    addView(View.inflate(context, R.layout.layout_transaction_metadata_fragment, null),
        new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT));
    ButterKnife.bind(this);
  }

  /**
   * A Ledger-created selected wallet acting with owner permission gets request_from_ledger; every
   * other case gets confirm. An exception thrown during the check is printed and leaves the button
   * text as it was.
   */
  public void bindData(BaseParam param) {//set confirm text
    try {
      if (WalletUtils.getSelectedPublicWallet().getCreateType() == LedgerWallet.CREATE_TYPE_LEDGER
          && param.hasOwnerPermission()) {
        btnConfirm.setText(R.string.request_from_ledger);
      } else {
        btnConfirm.setText(R.string.confirm);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
