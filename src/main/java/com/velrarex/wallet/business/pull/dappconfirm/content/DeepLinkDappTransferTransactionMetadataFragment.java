/*
 * Shows a DApp transaction's metadata: the function name, a list of parameters, and the hex of the
 * first transaction byte array. The parameter arrives through the bundle built by getInstance, or
 * through setParam. processData reads it, and bindDataToUI then fills the views. The parameters
 * come from the decoded trigger data when it is present, and otherwise from the protobuf
 * transaction's contract printed as JSON.
 */
package com.velrarex.wallet.business.pull.dappconfirm.content;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.BaseParam;
import com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean.DappMetadataParam;
import com.velrarex.wallet.business.tabdapp.jsbridge.dappconfirm.tab.ContractParamsAdapter;
import com.velrarex.wallet.customview.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.TriggerData;

public class DeepLinkDappTransferTransactionMetadataFragment extends BaseFragment<EmptyPresenter, EmptyModel> {
    @BindView(R.id.tv_function_contract_name)
    TextView tvFunctionName;
    @BindView(R.id.tv_function_param)
    TextView tvFunctionParam;
    @BindView(R.id.hexadecimal_data_content)
    TextView tvHexadecimalData;
    @BindView(R.id.rl_function_param)
    RelativeLayout functionParamLayout;

    @BindView(R.id.rl_params)
    RecyclerView paramsRecyclerView;

    /**
     * When arguments exist, processData overwrites this with the bundle value, even a null one.
     */
    private DappMetadataParam param;

    private void initRecyclerView() {

    }

    /**
     * The param is stored under key_param, and processData reads it back into a DappMetadataParam
     * field outside its try block, so callers must pass that subtype or the cast throws.
     */
    public static DeepLinkDappTransferTransactionMetadataFragment getInstance(BaseParam param) {
        DeepLinkDappTransferTransactionMetadataFragment fragment = new DeepLinkDappTransferTransactionMetadataFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_param", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_transaction_metadata_fragment;
    }

    @Override
    protected void processData() {
        initRecyclerView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.param = bundle.getParcelable("key_param");
        }
        // Without a param nothing is bound, and the layout keeps its default contents.
        if (param == null) {
            return;
        }
        // Runtime exceptions from binding are printed and swallowed, which can leave only some of
        // the views filled.
        try {
            bindDataToUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindDataToUI() {
        if (param == null) {
            return;
        }

        paramsRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getIContext()));
        ContractParamsAdapter adapter = new ContractParamsAdapter(getIContext());
        paramsRecyclerView.setAdapter(adapter);
        if (param.getTriggerData() != null) {
            if (!StringTronUtil.isEmpty(param.getTriggerData().getMethodNoParams())) {
                tvFunctionName.setText(param.getTriggerData().getMethodNoParams());
            } else {
                tvFunctionName.setText(getIContext().getResources().getString(R.string.unknown));
            }
            // A null or empty list hides both the list and its header layout, rather than showing
            // an empty list.
            if (param.getTriggerData().parseDataForTypeValueList() != null
                    && param.getTriggerData().parseDataForTypeValueList().size() > 0) {
                adapter.notifyData(param.getTriggerData().parseDataForTypeValueList());
            } else {
                paramsRecyclerView.setVisibility(View.GONE);
                functionParamLayout.setVisibility(View.GONE);
            }
        } else {
            // Without trigger data, the first transaction byte array is parsed, and an empty byte
            // list makes get(0) throw, which processData catches.
            try {
                Protocol.Transaction transaction = Protocol.Transaction
                        .parseFrom(param.getTransactionBean().getBytes().get(0));
                String contract = WalletUtils.printContract(transaction);

                tvFunctionName.setText(param.getContractMethodName());
                // Each top-level JSON key becomes one row, so {"amount": 5} gives type "amount"
                // and value "5". Rows follow HashMap order, not JSON order, and a null value
                // throws at toString, which processData catches.
                HashMap<String, Object> map = JSON.parseObject(contract, HashMap.class);
                List<TriggerData.TypeValue> list = new ArrayList<>();
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    TriggerData.TypeValue typeValue = new TriggerData.TypeValue();
                    String key = entry.getKey();
                    String value = entry.getValue().toString();
                    typeValue.setType(key);
                    typeValue.setValue(value);
                    list.add(typeValue);
                }
                if (list.size() > 0) {
                    adapter.notifyData(list);
                } else {
                    paramsRecyclerView.setVisibility(View.GONE);
                    functionParamLayout.setVisibility(View.GONE);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                paramsRecyclerView.setVisibility(View.GONE);
                functionParamLayout.setVisibility(View.GONE);
            }
        }
        // Runs on both branches, and the byte array {0x0a, 0x02} shows as "0a02".
        tvHexadecimalData.setText(Hex.toHexString(param.getTransactionBean().getBytes().get(0)));
    }

    /**
     * This only takes effect if no arguments bundle is set, because processData otherwise replaces
     * the value, and it must be called before processData runs.
     */
    public void setParam(DappMetadataParam baseParam) {
        this.param = baseParam;
    }

}
