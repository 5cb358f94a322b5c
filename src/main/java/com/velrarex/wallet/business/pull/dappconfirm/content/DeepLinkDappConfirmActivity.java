/*
 * Shows a transaction a DApp sent by deep link and passes the user's decision back to the caller.
 * processData reads the detail and metadata params from the intent and puts two tab fragments in
 * one container, with only the detail tab shown. It then selects safe mode, asks the presenter for
 * the project name, and loads the owner's account off the main thread. The mode buttons only
 * record confirmModel. The ok button opens ConfirmTransactionNewActivity, and whatever result code
 * that screen returns is passed straight back with the last chosen mode attached.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappProjectInfoBean;
import com.velrarex.wallet.business.pull.dappconfirm.component.DeepLinkConfirmModel;
import com.velrarex.wallet.business.pull.dappconfirm.content.transfer.DeepLinkDappTransferTransactionDetailFragment;
import com.velrarex.wallet.business.tabassets.confirm.core.ConfirmTransactionNewActivity;
import com.velrarex.wallet.business.tabassets.confirm.fg.component.DappConfirmButton;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DappDetailParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DappMetadataParam;

import org.tron.api.GrpcAPI;
import org.tron.net.TronAPI;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

/**
 * Confirms a transaction a DApp sent through a deep link: the DApp's project in the header, the
 * transaction's detail and metadata tabs, the confirm mode (safe, quick, whitelist), then the
 * confirm button hands it to the signing screen. The result (RESULT_OK once signed and sent, with
 * the mode) goes back to the caller.
 */
public class DeepLinkDappConfirmActivity extends BaseActivity<DeepLinkDappContentPresenter, DeepLinkDappConfirmContentModel>
        implements DeepLinkDappContentContract.View {
    /**
     * Extra keys: processData reads the first three, and KEY_CONFIRM_MODEL carries the chosen mode
     * in the result this screen returns.
     */
    public static final String KEY_DETAIL_PARAM = "key_detail_param";
    public static final String KEY_METADATA_PARAM = "key_metadata_param";
    public static final String KEY_PROJECT_ID = "key_project_id";
    public static final String KEY_CONFIRM_MODEL = "key_confirm_model";
    /**
     * Request code for the signing screen; onActivityResult acts only on replies that carry it.
     */
    private static final int REQUEST_SIGN = 4097;

    /**
     * View references used by processData, selectModel and onViewClicked; this class never assigns
     * them, so they must be bound before processData runs.
     */
    Button safeBt;
    TextView safeText1;
    TextView safeText2;
    Button quickBt;
    TextView quickText1;
    TextView quickText2;
    Button whiteBt;
    TextView whiteText1;
    TextView whiteText2;
    Button cancle;
    Button go;
    LinearLayout llSelected;
    DappConfirmButton btnConfirm;
    View llConfirmLayout;
    ConstraintLayout approveTipsLayout;
    RelativeLayout rootview;

    /**
     * Set in processData and reused for the owner address in refreshAccount and for launching the
     * signing screen.
     */
    private DappDetailParam detailParam;
    /**
     * Last mode picked; it starts as SAFE and is echoed back in the result whatever the signing
     * screen returns.
     */
    private DeepLinkConfirmModel confirmModel;
    /**
     * Both tab fragments sit in the same container, and showTab toggles which of the two is
     * hidden.
     */
    private Fragment detailTab;
    private Fragment metadataTab;

    /**
     * Packs the three inputs that processData reads; the caller receives the outcome in its
     * onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, DappDetailParam detailParam, DappMetadataParam metadataParam,
                                      String projectId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, DeepLinkDappConfirmActivity.class)
                .putExtra(KEY_DETAIL_PARAM, detailParam)
                .putExtra(KEY_METADATA_PARAM, metadataParam)
                .putExtra(KEY_PROJECT_ID, projectId), requestCode);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_deeplink_dapp_confirm, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getString(R.string.dapp_confirm_title));
        detailParam = getIntent().getParcelableExtra(KEY_DETAIL_PARAM);
        DappMetadataParam metadataParam = getIntent().getParcelableExtra(KEY_METADATA_PARAM);
        // The approve tips appear only for a smart-contract call whose token action type is 1; a
        // TriggerSmartContract with action type 0, or any other contract type, gets GONE.
        approveTipsLayout.setVisibility(detailParam.getContractType() == Protocol.Transaction.Contract.ContractType.TriggerSmartContract_VALUE
                && detailParam.getTokenActionType() == 1
                ? View.VISIBLE : View.GONE);
        detailTab = DeepLinkDappTransferTransactionDetailFragment.getInstance(detailParam);
        metadataTab = DeepLinkDappTransferTransactionMetadataFragment.getInstance(metadataParam);
        // Both fragments are added and the metadata tab hidden in one transaction; commitNow runs
        // it at once, so both are attached before showTab or refreshAccount can look for them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_deeplink_tab, detailTab)
                .add(R.id.fl_deeplink_tab, metadataTab)
                .hide(metadataTab)
                .commitNow();
        findViewById(R.id.tab_detail).setOnClickListener(v -> showTab(true));
        findViewById(R.id.tab_metadata).setOnClickListener(v -> showTab(false));
        // Matches the fragment state just committed: detail shown and its header selected.
        findViewById(R.id.tab_detail).setSelected(true);
        // Safe stays the mode until the user picks another.
        selectModel(DeepLinkConfirmModel.SAFE);
        // The project name arrives later through updateHeaderInfoForProject; until then the header
        // keeps the generic title set above.
        mPresenter.getProjectInfo(getIntent().getStringExtra(KEY_PROJECT_ID));
        // Must run after the tabs are added, because the result is delivered only to fragments the
        // manager already holds.
        refreshAccount();
    }

    public DappConfirmButton getConfirmBtn() {
        return btnConfirm;
    }

    /**
     * Replaces the title only when the project has a non-empty name; a null bean or a blank name
     * leaves the generic title in place.
     */
    @Override
    public void updateHeaderInfoForProject(DappProjectInfoBean dappProjectInfoBean, boolean isTrc20) {
        if (dappProjectInfoBean != null && !StringTronUtil.isEmpty(dappProjectInfoBean.getName())) {
            setHeaderBar(dappProjectInfoBean.getName());
        }
    }

    /**
     * Shows one tab and hides the other in a single synchronous transaction, then moves the
     * selected state on the two headers to match.
     */
    private void showTab(boolean detail) {
        getSupportFragmentManager().beginTransaction()
                .show(detail ? detailTab : metadataTab)
                .hide(detail ? metadataTab : detailTab)
                .commitNow();
        findViewById(R.id.tab_detail).setSelected(detail);
        findViewById(R.id.tab_metadata).setSelected(!detail);
    }

    /** Loads the owner's account and resources from the node and hands them to the tabs that want them. */
    private void refreshAccount() {
        // The two node queries run off the main thread, and the outcome is posted back with
        // runOnUIThread because the fragments must be touched on the UI thread.
        runOnBackgroundThread(() -> {
            Pair<Protocol.Account, GrpcAPI.AccountResourceMessage> account = null;
            // Any failure, including an owner address that does not decode, leaves account null,
            // and the tabs then receive an unsuccessful refresh.
            try {
                byte[] owner = StringTronUtil.decodeFromBase58Check(detailParam.getOwnerAddress());
                account = new Pair<>(TronAPI.queryAccount(owner, false), TronAPI.getAccountRes(owner));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Effectively final copy, so the UI lambda can capture it.
            Pair<Protocol.Account, GrpcAPI.AccountResourceMessage> loaded = account;
            runOnUIThread(() -> {
                // Every attached fragment that implements DeepLinkDappCallback gets the result,
                // whether it is shown or hidden, so switching tabs needs no reload.
                for (Fragment tab : getSupportFragmentManager().getFragments()) {
                    if (tab instanceof DeepLinkDappCallback) {
                        ((DeepLinkDappCallback) tab).onRefreshAccountComplete(loaded != null, null, loaded);
                    }
                }
            });
        });
    }

    /**
     * The mode buttons only change the selection; go swaps the mode panel for the confirm panel;
     * cancel returns RESULT_CANCELED; ok starts signing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.safe_bt) {
            selectModel(DeepLinkConfirmModel.SAFE);
        } else if (id == R.id.quick_bt) {
            selectModel(DeepLinkConfirmModel.QUICK);
        } else if (id == R.id.white_bt) {
            selectModel(DeepLinkConfirmModel.WHITE);
        } else if (id == R.id.cancle) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.go) {
            llSelected.setVisibility(View.GONE);
            llConfirmLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.ok) {
            ConfirmTransactionNewActivity.startForResult(this, detailParam, REQUEST_SIGN);
        }
    }

    /**
     * Keeps exactly one of the three mode buttons selected and remembers the mode for the result.
     */
    private void selectModel(DeepLinkConfirmModel model) {
        confirmModel = model;
        safeBt.setSelected(model == DeepLinkConfirmModel.SAFE);
        quickBt.setSelected(model == DeepLinkConfirmModel.QUICK);
        whiteBt.setSelected(model == DeepLinkConfirmModel.WHITE);
    }

    /**
     * Any reply from the signing screen, including a cancel, closes this screen with the same
     * result code and the current mode attached.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN) {
            setResult(resultCode, new Intent().putExtra(KEY_CONFIRM_MODEL, confirmModel));
            finish();
        }
    }
}
