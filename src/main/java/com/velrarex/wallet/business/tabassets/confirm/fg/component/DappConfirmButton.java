package com.velrarex.wallet.business.tabassets.confirm.fg.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;

/**
 * The confirm button of the DApp confirm screens. Bound to a transaction that waits for the scam
 * check on its receiver, it is enabled once that check is done (a risky receiver changes its label)
 * and while the balance pays the fee.
 */
public class DappConfirmButton extends Button implements GlobalFeeResourceView.FeeResourceCallback {
    /**
     * Both flags start true, so nothing holds the button back until onBind asks it to wait for the
     * scam check or a fee arrives that the balance can't pay.
     */
    private boolean scamChecked = true;
    private boolean feePaid = true;

    public DappConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onBind(BaseParam param, boolean waitScam, String toAddress) {
        scamChecked = !waitScam;
        update();
    }

    public void setFinishGetScam(boolean isRisk) {
        scamChecked = true;
        if (isRisk) {
            // The risk label stays; nothing here sets the text back.
            setText(R.string.deeplink_confirm_risk);
        }
        update();
    }

    @Override
    public void onFeeResource(long feeSun, boolean balanceEnough) {
        feePaid = balanceEnough;
        update();
    }

    private void update() {
        setEnabled(scamChecked && feePaid);
    }
}
