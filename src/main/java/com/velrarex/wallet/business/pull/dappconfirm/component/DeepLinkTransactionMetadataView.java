/*
 * A frame view that inflates the transaction-metadata layout, the same layout the metadata
 * fragment uses, and binds its confirm button. bindData sets that button's label. The label is the
 * Ledger request text only when the selected wallet's create type matches
 * LedgerWallet.CREATE_TYPE_LEDGER and the parameter has owner permission. Otherwise the label is
 * the plain confirm text.
 */
package com.velrarex.wallet.business.pull.dappconfirm.component;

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

/**
 * The one- and two-argument constructors (the latter used when inflated from XML) chain to the
 * three-argument one, which inflates the layout and binds btnConfirm; the four-argument one does
 * the same.
 */
public class DeepLinkTransactionMetadataView extends FrameLayout {
    /**
     * Filled by ButterKnife.bind in the constructors and null until then, so bindData must only
     * run on a constructed view.
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    public DeepLinkTransactionMetadataView(@NonNull Context context) {
        this(context, null);
    }

    public DeepLinkTransactionMetadataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeepLinkTransactionMetadataView(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // MATCH_PARENT on both sides, so the inflated layout fills this frame.
        addView(View.inflate(context, R.layout.layout_transaction_metadata_fragment, null),
            new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Binding has to come after addView, because the lookup searches this frame's children for
        // btn_confirm and would not find it before the layout is attached.
        ButterKnife.bind(this);
    }

    public DeepLinkTransactionMetadataView(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // This repeats the three-argument body instead of chaining because it calls a different
        // super constructor, so any change to the inflation or binding must be made in both
        // places.
        addView(View.inflate(context, R.layout.layout_transaction_metadata_fragment, null),
            new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    public void bindData(BaseParam param) {
        // Any exception in the check is printed and swallowed, for example when there is no
        // selected wallet or param is null, and the button then keeps its previous text.
        try {
            // create type 8: hardware (Ledger) wallet
            if (WalletUtils.getSelectedPublicWallet().getCreateType() == LedgerWallet.CREATE_TYPE_LEDGER
                && param.hasOwnerPermission()) {
                // Both conditions are required, so a Ledger wallet whose parameter lacks owner
                // permission still gets the plain confirm label.
                btnConfirm.setText(R.string.request_from_ledger);
            } else {
                btnConfirm.setText(R.string.confirm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
