/*
 * Reads a deep link's query parameters into an action and a SignParam, then routes the request.
 * Open-DApp is forwarded to the main screen, a transaction goes to a confirm screen started for a
 * result, and a sign request becomes a SignView shown in this activity. Before routing, checks run
 * in a fixed order: a supported action, a selected wallet, data that packs into a transaction, and
 * then the view's own check. The first failure is posted to the DApp's callback and shown as a
 * toast, and the activity ends. Results from the confirm or sign screen are reported with the
 * selected wallet's address.
 */
package com.velrarex.wallet.business.pull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.velrarex.wallet.business.maintab.MainTabActivity;
import com.velrarex.wallet.business.pull.component.PullDetailView;
import com.velrarex.wallet.business.pull.dappconfirm.content.DeepLinkDappConfirmActivity;
import com.velrarex.wallet.business.pull.sign.SignParam;
import com.velrarex.wallet.business.pull.sign.SignView;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.utils.ParamBuildUtils;

import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;

/**
 * Where a DApp's deep link arrives (velrarex://pull.activity?action=...&actionId=...&callbackUrl=...
 * &url=...&data=...). A sign request shows its pull view; a transaction goes to the DApp confirm
 * screen (data may carry payInfo.function_selector, the called function), whose outcome the DApp
 * hears; opening a DApp goes to the main screen; a request the wallet cannot take is refused: the
 * DApp gets the result code and the page closes.
 */
public class PullActivity extends Activity {
    private static final int REQUEST_CONFIRM = 1;
    private PullDetailView pullView;
    private SignParam param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // A missing uri or an unknown action name gives null, which falls to ACTION_NOT_SUPPORT
        // below.
        PullAction action = uri == null ? null : PullAction.of(uri.getQueryParameter("action"));
        // Even a launch with no uri gets a SignParam, all fields null, so later code can read
        // param.
        param = uri == null ? new SignParam(null, null, null, null)
                : new SignParam(uri.getQueryParameter("data"), uri.getQueryParameter("url"),
                uri.getQueryParameter("actionId"), uri.getQueryParameter("callbackUrl"));
        // This is handled before any wallet or data check, so a DApp can open with no wallet
        // selected and no valid data.
        if (action == PullAction.ACTION_OPEN_DAPP) {
            startActivity(new Intent(this, MainTabActivity.class).setAction("pull.activity")
                    .putExtra("action", action.getAction()).putExtra("url", param.getUrl()));
            finish();
            return;
        }
        PullResultCode code;
        // The first failing check sets the code. For example, an unknown action with no wallet
        // reports ACTION_NOT_SUPPORT (3), not NO_WALLET (4).
        if (action != PullAction.ACTION_SIGN && action != PullAction.ACTION_TRANSACTION) {
            code = PullResultCode.ACTION_NOT_SUPPORT;
        } else if (WalletUtils.getSelectedPublicWallet() == null) {
            code = PullResultCode.NO_WALLET;
        } else if (WalletUtils.packTransaction(param.getData()) == null) {
            code = PullResultCode.INVALID_DATA;
        } else if (action == PullAction.ACTION_TRANSACTION) {
            // Returns without setting a code. The outcome is reported in onActivityResult once the
            // confirm screen ends.
            confirm();
            return;
        } else {
            pullView = new SignView(this, param);
            code = pullView.checkDataValid();
        }
        if (code != PullResultCode.SUCCESS) {
            // Cleared so that onDestroy does not call deInit on a view whose init never ran.
            pullView = null;
            // No address is sent on failure.
            PullResultHelper.callBackToDApp(param.getCallbackUrl(), PullDetailView.result(param, null, code));
            Toast.makeText(this, code.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Reached only for a sign request whose own check returned SUCCESS.
        setContentView(pullView);
        pullView.init();
    }

    private void confirm() {
        String owner = WalletUtils.getSelectedPublicWallet().getAddress();
        Protocol.Transaction transaction = WalletUtils.packTransaction(param.getData());
        // The data is parsed again as JSON to read payInfo. If payInfo is absent, the method stays
        // null.
        JSONObject payInfo = JSONObject.parseObject(param.getData()).getJSONObject("payInfo");
        String method = payInfo == null ? null : payInfo.getString("function_selector");
        DeepLinkDappConfirmActivity.startForResult(this,
                ParamBuildUtils.getDappDetailParam(owner, transaction, method),
                ParamBuildUtils.getDappMetadataParam(owner, transaction, method), param.getUrl(), REQUEST_CONFIRM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including backing out, is reported as CANCEL (1). Only
        // the confirm result finishes this activity here, and a sign result leaves it open.
        if (requestCode == REQUEST_CONFIRM || requestCode == SignView.REQUEST_SIGN) {
            PullResultHelper.callBackToDApp(param.getCallbackUrl(), PullDetailView.result(param,
                    WalletUtils.getSelectedPublicWallet().getAddress(),
                    resultCode == RESULT_OK ? PullResultCode.SUCCESS : PullResultCode.CANCEL));
            if (requestCode == REQUEST_CONFIRM) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when a check failed and on the transaction path, where no view was made.
        if (pullView != null) {
            pullView.deInit();
        }
        super.onDestroy();
    }
}
