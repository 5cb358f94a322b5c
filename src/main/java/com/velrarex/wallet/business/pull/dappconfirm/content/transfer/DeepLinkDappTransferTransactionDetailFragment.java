/*
 * Shows the details of a transaction that arrives through a deep link for confirmation: sender and
 * receiver addresses with local wallet names, token id, contract, note and fee resources.
 * processData reads a DappDetailParam from the arguments and fills the rows through
 * setChildrenVisibility. Plain transfers first ask the presenter whether the receiver account
 * exists; that answer comes back through bindDataToResourceUI before the fee view is bound. Other
 * types bind the fee view straight away. A background scam check on the receiver reports to the
 * hosting DeepLinkDappConfirmActivity's confirm button, and the fragment casts getActivity() to
 * that class, so it must be hosted there.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content.transfer;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.interfaces.OnBackground;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.net.IRequest;
import com.velrarex.tron_base.frame.net.RxSchedulers;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.nft.NftItemInfo;
import com.velrarex.wallet.bean.nft.NftItemInfoOutput;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.pull.dappconfirm.content.DeepLinkDappConfirmActivity;
import com.velrarex.wallet.business.tabassets.confirm.fg.BaseConfirmFragment;
import com.velrarex.wallet.business.tabassets.confirm.fg.component.DappConfirmButton;
import com.velrarex.wallet.business.tabassets.confirm.fg.component.GlobalFeeResourceView;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DappDetailParam;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.net.HttpAPI;
import com.velrarex.wallet.utils.AddressNameUtils;
import com.velrarex.wallet.utils.AnalyticsHelper;
import com.velrarex.wallet.utils.BigDecimalUtils;
import com.velrarex.wallet.utils.addressscam.AddressManager;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.tron.api.GrpcAPI;
import org.tron.net.SpAPI;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

public class DeepLinkDappTransferTransactionDetailFragment extends BaseFragment<DeepLinkDappTransferTransactionDetailPresenter, EmptyModel> implements DeepLinkDappTransferTransactionDetailContract.View, BaseConfirmFragment.AccountCallback {
    /**
     * Raw argument as read from the bundle; it is used only after the instanceof check in
     * processData passes.
     */
    private Parcelable baseParam;
    private DappDetailParam param;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.transfer_out_address)
    TextView tvOutAddress;
    @BindView(R.id.receiving_address)
    TextView tvReceivedAddress;
    @BindView(R.id.transfer_out_name)
    TextView tvOwnerName;
    @BindView(R.id.receiving_name)
    TextView tvReceivedName;
    @BindView(R.id.rl_amount)
    RelativeLayout rlAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rl_approve_amount)
    RelativeLayout rlApproveAmount;
    @BindView(R.id.tv_approve_amount)
    TextView tvApproveAmount;
    @BindView(R.id.rl_contract)
    RelativeLayout rlContract;
    @BindView(R.id.tv_contract_address)
    TextView tvContractAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_token_id)
    RelativeLayout rlTokenId;
    @BindView(R.id.tv_token_id)
    TextView tvTokenId;
    @BindView(R.id.rl_note)
    RelativeLayout rlNote;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.resource_view)
    GlobalFeeResourceView resourceView;
    @BindView(R.id.scam_tag)
    View addressScamTag;

    private NumberFormat numberFormat;

    /**
     * Receiver address. For token actions 0 and 2 it is read from the trigger parameters;
     * processData then overwrites it whenever param carries its own non-empty to address.
     */
    String toAddress = "";

    /**
     * The param is stored under "key_param", the same key processData reads back, so the two must
     * stay in step.
     */
    public static DeepLinkDappTransferTransactionDetailFragment getInstance(BaseParam baseParam) {
        DeepLinkDappTransferTransactionDetailFragment fragment = new DeepLinkDappTransferTransactionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_param", baseParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fg_dapp_confirm_transaction_detail;
    }

    @Override
    protected void processData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            baseParam = bundle.getParcelable("key_param");
        }
        if (!(baseParam instanceof DappDetailParam)) {
            return;
        }
        this.param = (DappDetailParam) baseParam;
        // A failure while filling rows is printed and swallowed, so the confirm button and the
        // scam check below still run.
        try {
            bindDataToUI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Because this runs after bindDataToUI, param's own to address takes precedence over one
        // taken from the trigger parameters.
        if (!StringTronUtil.isNullOrEmpty(param.getToAddress())) {
            toAddress = param.getToAddress();
        }
        DappConfirmButton confirmBtn = ((DeepLinkDappConfirmActivity) getActivity()).getConfirmBtn();
        // The button is bound with param's to address, not with the toAddress field.
        confirmBtn.onBind(param, true, param.getToAddress());

        //扫描是否有风险
        runOnBackgroundThread(() -> {
            List<String> addressList = new ArrayList<>();
            addressList.add(((DappDetailParam) baseParam).getToAddress());
            // Only the result's isRisk flag is used. The button is told the check has finished
            // whatever the outcome, and the scam tag appears only for a risky address.
            AddressManager.checkSingleAddressScam(((DappDetailParam) baseParam).getToAddress())
                    .subscribe(result -> {
                        boolean isRisk = result.getData().isRisk();
                        // Once the fragment has detached (the screen was left), there is nothing
                        // left to update.
                        if (getActivity() == null) {
                            return;
                        }
                        DappConfirmButton confirmButton = ((DeepLinkDappConfirmActivity) getActivity()).getConfirmBtn();
                        confirmButton.setFinishGetScam(isRisk);
                        //scam
                        if (isRisk) {
                            showScamView();
                        }
                    });
        });

        //设置资源
        resourceView.setFeeResourceCallback(((DeepLinkDappConfirmActivity) getActivity()).getConfirmBtn());
    }

    /**
     * Native TRX and TRC10 transfers wait for the presenter's account lookup before the fee view
     * is bound. Every other contract type binds it immediately with the param as it stands.
     */
    private void bindDataToUI() {
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        setChildrenVisibility();
        if (param == null) {
            return;
        }
        if (param.getContractType() != Protocol.Transaction.Contract.ContractType.TransferContract_VALUE
                && param.getContractType() != Protocol.Transaction.Contract.ContractType.TransferAssetContract_VALUE) {
            resourceView.bindData(param);
        } else {
            mPresenter.getAccount(param.getToAddress());
        }
    }

    /**
     * Only makes rows visible and fills them. A contract type other than the three cases below
     * returns without touching any row.
     */
    private void setChildrenVisibility() {
        switch (param.getContractType()) {
            default:
                return;
            case Protocol.Transaction.Contract.ContractType.TransferAssetContract_VALUE:
                if (!StringTronUtil.isEmpty(param.getAssetName())) {
                    rlTokenId.setVisibility(View.VISIBLE);
                    tvTokenId.setText(param.getAssetName());
                }
                // continues with the address and note rows shared with type 1
            case Protocol.Transaction.Contract.ContractType.TransferContract_VALUE:
                rlAddress.setVisibility(View.VISIBLE);
                // The name lookups below run only when the owner and receiver addresses pass this
                // emptiness check.
                if (!StringTronUtil.isEmpty(param.getOwnerAddress(), param.getToAddress())) {
                    rlAddress.setVisibility(View.VISIBLE);
                    tvOutAddress.setText(param.getOwnerAddress());
                    tvReceivedAddress.setText(param.getToAddress());
                    // The sender label is the name of the local wallet owning that address, and
                    // stays unset if no local wallet matches.
                    if (WalletUtils.getWalletForAddress(param.getOwnerAddress()) != null) {
                        String name = WalletUtils.getWalletForAddress(param.getOwnerAddress()).getWalletName();
                        tvOwnerName.setText(StringTronUtil.isNullOrEmpty(name) ? "" : name);
                    }
                    // The receiver label is filled only when the receiver is also a local wallet,
                    // and its text comes from AddressNameUtils rather than from the wallet object.
                    if (WalletUtils.getWalletForAddress(param.getToAddress()) != null) {
                        String name = AddressNameUtils.getInstance().getNameByAddress(param.getToAddress());
                        tvReceivedName.setText(StringTronUtil.isNullOrEmpty(name) ? "" : name);
                    }
                }
                if (!StringTronUtil.isEmpty(param.getNote())) {
                    rlNote.setVisibility(View.VISIBLE);
                    tvNote.setText(param.getNote());
                }
                return;
            case Protocol.Transaction.Contract.ContractType.TriggerSmartContract_VALUE:
                // Token action 0 takes the receiver from parameter "0", and action 2 from
                // parameter "1". For example, action 2 with parameters {"0": A, "1": B} shows B as
                // the receiver. Any other action falls out of this switch and shows no rows.
                switch (param.getTokenActionType()) {
                    case 0:
                    case 2:
                        rlAddress.setVisibility(View.VISIBLE);
                        if (param.getTokenActionType() == 0) {
                            toAddress = param.getTriggerData().getParameterMap().get("0");
                        } else if (param.getTokenActionType() == 2) {
                            toAddress = param.getTriggerData().getParameterMap().get("1");
                        }
                        if (!StringTronUtil.isEmpty(param.getOwnerAddress(), toAddress)) {
                            rlAddress.setVisibility(View.VISIBLE);
                            tvOutAddress.setText(param.getOwnerAddress());
                            tvReceivedAddress.setText(toAddress);

                            if (WalletUtils.getWalletForAddress(param.getOwnerAddress()) != null) {
                                String name = WalletUtils.getWalletForAddress(param.getOwnerAddress()).getWalletName();
                                tvOwnerName.setText(StringTronUtil.isNullOrEmpty(name) ? "" : name);
                            }
                            if (WalletUtils.getWalletForAddress(toAddress) != null) {
                                String name = AddressNameUtils.getInstance().getNameByAddress(toAddress);
                                tvReceivedName.setText(StringTronUtil.isNullOrEmpty(name) ? "" : name);
                            }
                        }
                        if (!StringTronUtil.isEmpty(param.getContractAddress())) {
                            rlContract.setVisibility(View.VISIBLE);
                            tvContractAddress.setText(param.getContractAddress());
                            // The name view is kept only when the token has a non-empty short
                            // name, and it then shows the full name. Otherwise it is hidden.
                            if (param.getTokenBean() != null && !StringTronUtil.isEmpty(param.getTokenBean().getShortName())) {
                                tvName.setText(param.getTokenBean().getName());
                            } else {
                                tvName.setVisibility(View.GONE);
                            }
                        }
                        if (!StringTronUtil.isEmpty(param.getNote())) {
                            rlNote.setVisibility(View.VISIBLE);
                            tvNote.setText(param.getNote());
                        }
                        return;
                }
        }
    }

    /**
     * processData replaces this value with the one from the arguments, so calling this before
     * processData has no lasting effect.
     */
    public void setParam(DappDetailParam param) {
        this.param = param;
    }

    /**
     * The explorer page language follows the app setting: "2" appends "?lang=zh", and any other
     * value appends "?lang=en".
     */
    private String getUrl() {
        String contractUrl = IRequest.getContractUrl(param.getContractAddress());
        contractUrl = SpAPI.THIS.useLanguage().equals("2") ? contractUrl + "?lang=zh" : contractUrl + "?lang=en";
        return contractUrl;
    }

    private String getTrc10Url(String name) {
        String contractUrl = IRequest.getTRC10Url(name);
        contractUrl = SpAPI.THIS.useLanguage().equals("2") ? contractUrl + "?lang=zh" : contractUrl + "?lang=en";
        return contractUrl;
    }

    /**
     * Both clicks open an explorer page in CommonWebActivityV3. Logging the analytics event
     * afterwards needs the first raw transaction to parse; if parsing fails, only the event is
     * lost.
     */
    @OnClick({R.id.rl_contract_address, R.id.tv_token_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_contract_address:
                // A contract row with no address does nothing, so no page opens and no event is
                // logged.
                if (StringTronUtil.isEmpty(param.getContractAddress())) {
                    return;
                }
                CommonWebActivityV3.start(mContext, getUrl(), mContext.getResources().getString(R.string.tronscan), -2, true);
                try {
                    // The event index is 1 when the first contract is not a TriggerSmartContract
                    // and 2 when it is. A smart-contract call therefore logs "TransactionPop_2_8".
                    AnalyticsHelper.logEventFormat("TransactionPop_%d_8", !Protocol.Transaction.parseFrom(param.getTransactionBean().getBytes().get(0)).getRawData().getContract(0).getType().equals(Protocol.Transaction.Contract.ContractType.TriggerSmartContract) ? 1 : 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_token_id:
                CommonWebActivityV3.start(mContext, getTrc10Url(param.getAssetName()), mContext.getResources().getString(R.string.tronscan), -2, true);
                try {
                    AnalyticsHelper.logEventFormat("TransactionPop_%d_9", !Protocol.Transaction.parseFrom(param.getTransactionBean().getBytes().get(0)).getRawData().getContract(0).getType().equals(Protocol.Transaction.Contract.ContractType.TriggerSmartContract) ? 1 : 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void bindDataToResourceUI(int activeStatus) {
        param.setIsActive(activeStatus);
        runOnUIThread(() -> {
            try {
                resourceView.bindData(param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Treats an amount above 10^(18 + token precision) as unlimited: precision 6 gives a threshold
     * of 10^24, and a null token gives 10^18. A value that is not numeric makes new BigDecimal
     * throw NumberFormatException.
     */
    public boolean isUnlimited(String value, TokenBean tokenBean) {
        int deciaml = 18;
        int precesion = 0;
        if (tokenBean != null) {
            precesion = tokenBean.getPrecision();
        }
        deciaml += precesion;

        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal unlimited = BigDecimal.TEN.pow(deciaml);
        return BigDecimalUtils.MoreThan(bigDecimal, unlimited);
    }

    /**
     * Failures are ignored and the label keeps its text. io_main delivers the response on the main
     * thread, so updateNftInfoUI can touch views directly.
     */
    public void getCollectionInfo(final String walletAddress, final String contractAddress, String assetId) {
        runOnBackgroundThread(new OnBackground() {
            @Override
            public void doOnBackground() {
                IObserver<NftItemInfoOutput> observer = new IObserver<>(new ICallback<NftItemInfoOutput>() {
                    @Override
                    public void onResponse(String tag, NftItemInfoOutput response) {
                        updateNftInfoUI(response.getData());
                    }

                    @Override
                    public void onFailure(String tag, String errorMsg) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }, "getCollectionInfo");

                IRequest.getAPI(HttpAPI.class)
                        .getCollectionInfo(walletAddress, contractAddress, assetId)
                        .compose(RxSchedulers.io_main())
                        .subscribe(observer);
            }
        });
    }

    /**
     * Builds the label from trigger parameter "1" as the token id. For example, id 42 and name
     * "Ape" give "#42 Ape". An item with no name leaves the label untouched.
     */
    private void updateNftInfoUI(NftItemInfo itemInfo) {
        if (itemInfo == null || StringTronUtil.isNullOrEmpty(itemInfo.getName())) {
            return;
        }
        String tokenId = param.getTriggerData().getParameterMap().get("1");
        String name = StringTronUtil.isNullOrEmpty(itemInfo.getName()) ? "" : itemInfo.getName();
        tvApproveAmount.setText("#" + tokenId + " " + name);
    }

    @Override
    public void onRefreshAccountComplete(boolean needUpdateResource, Protocol.Transaction transaction, Pair<Protocol.Account, GrpcAPI.AccountResourceMessage> accountAndResource) {
        resourceView.onRefreshAccountComplete(needUpdateResource, transaction, accountAndResource);
    }

    public void showScamView() {
        addressScamTag.setVisibility(View.VISIBLE);
    }
}
