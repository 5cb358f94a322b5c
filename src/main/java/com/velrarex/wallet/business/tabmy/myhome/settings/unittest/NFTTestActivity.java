/*
 * Test screen that talks to a TRON node for one token contract. processData builds a wallet from a
 * stored key on a background thread. send and signAndbroadcastTransaction then use that wallet to
 * build a transferFrom call, sign it and broadcast it, so send depends on that background task
 * having finished. search asks the contract's balanceOf about the entered text and shows the
 * answer, and parse downloads JSON metadata and reads three fields from it. Network work runs on
 * background threads, and text shown to the user goes back through runOnUIThread.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.asset.MetaData721;
import com.velrarex.wallet.customview.ErrorEdiTextLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONObject;
import org.tron.api.GrpcAPI;
import org.tron.common.utils.TransactionDataUtils;
import org.tron.common.utils.TransactionUtils;
import org.tron.common.utils.abi.EncodingException;
import org.tron.net.TronAPI;
import org.tron.net.input.TriggerContractRequest;
import org.tron.protos.Protocol;
import org.tron.walletserver.ConnectErrorException;
import org.tron.walletserver.I_TYPE;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

public class NFTTestActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    /**
     * Null until the background task in processData assigns it; read by send and
     * signAndbroadcastTransaction.
     */
    private Wallet wallet;
    /**
     * Contract targeted by both send and search.
     */
    private String contractAddress = "TXsQ8p8uuzExBJoUfNpYY6FZMQw1GaxCmL";
    private String wallet_priKey ="YOUR_PRIVATE_KEY_HERE";

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tokenid)
    EditText etTokenid;
    @BindView(R.id.eet_content)
    ErrorEdiTextLayout eetContent;
    @BindView(R.id.bt_send)
    Button btSend;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_nft_test,1);
    }

    @Override
    protected void processData() {
        // Wallet creation runs off the main thread, and processData returns before it ends.
        runOnBackgroundThread(()->{
            LogUtils.i("NFTTest", "initializing wallet");
            wallet = new Wallet(I_TYPE.PRIVATE, wallet_priKey);
            LogUtils.i("NFTTest", "Initialize wallet complete");
        });
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @OnClick({R.id.bt_parse, R.id.bt_search, R.id.bt_send})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_search:
                search();
                break;
            case R.id.bt_send:
                send();
                break;
            case R.id.bt_parse:
                parse();
                break;
            default:
                break;
        }
    }

    public void send(){// transferFrom(address from, address to, uint256 tokenId)
        String addressTo = StringTronUtil.getText(etAddress);
        String tokenId = StringTronUtil.getText(etTokenid);
        // Both fields must be non-empty; otherwise the tap is ignored with no message.
        if(StringTronUtil.isEmpty(addressTo,tokenId)) {
            return;
        }
        // The node is asked off the main thread; the failure notice goes back to it.
        runOnBackgroundThread(()->{
            try {
                // Arguments follow transferFrom's order, with the wallet's own address as from.
                // For example, with to address A and token id 7, the string is the wallet address,
                // then A, then 7, joined by commas.
                String args = wallet.getAddress() + "," + addressTo + "," + tokenId;
                String method = "transferFrom(address,address,uint256)";
                TriggerContractRequest request = new TriggerContractRequest();
                request.setMethodStr(method);
                request.setArgsStr(args);
                request.setFeeLimit(TronAPI.getFeeLimit());
                request.setContractAddrStr(contractAddress);
                request.setHex(false);
                request.setTokenCallValue(0);
                // The owner is given as the raw bytes that decode58Check yields from the wallet's
                // Base58Check address.
                request.setOwer(StringTronUtil.decode58Check(wallet.getAddress()));
                GrpcAPI.TransactionExtention transactionExtention = TronAPI.triggerContract2(request);
                TronAPI.addRequestABIMethod(method, transactionExtention);
                // A response with no result, or one that reports a failure, is reported and not
                // signed.
                if(!transactionExtention.hasResult() || !transactionExtention.getResult().getResult()){
                    runOnUIThread(()->ToastSuc(R.string.create_transaction_fail));
                    return;
                }
                signAndbroadcastTransaction(transactionExtention.getTransaction());
            }catch (EncodingException e){
                LogUtils.i("NFTTest","transfer failed："+e.getMessage());
                e.printStackTrace();
            }
        });
    }
    /**
     * Signs with the wallet key and broadcasts. On ConnectErrorException the user is told and
     * nothing more is logged.
     */
    public void signAndbroadcastTransaction(Protocol.Transaction myTransaction) {
        // The signed copy, not the unsigned one, is both broadcast and hashed below.
        Protocol.Transaction myTransactionSign = TransactionUtils.sign(myTransaction, wallet.getECKey());
        GrpcAPI.Return ret = null;
        try {
            ret = TronAPI.broadcastTransaction2(myTransactionSign);
        } catch (ConnectErrorException e) {
            e.printStackTrace();
            runOnUIThread(()->ToastSuc(R.string.time_out));
            return;
        }
        LogUtils.i("NFTTest", "transactionSuccess" + ret);
        LogUtils.i(
                "NFTTest",
                "transactionHash:" + TransactionUtils.getTransactionHash(myTransactionSign)
        );
    }
    public void search(){
        // The search text is passed as the second argument of balanceOf.
        String tokenId = StringTronUtil.getText(etSearch);
        if(StringTronUtil.isEmpty(tokenId)) {
            return;
        }
        // Shown at once on the main thread; the background result or a failure text replaces it.
        tvSearch.setText("querying...");
        runOnBackgroundThread(()->{
            try {
                String result = TransactionDataUtils.getInstance().balanceOf(contractAddress, tokenId);
                runOnUIThread(()->tvSearch.setText(result));
            } catch (Exception e) {
                runOnUIThread(()->tvSearch.setText("queryFailed..."));
                e.printStackTrace();
            }
        });
    }
    public void parse(){
        runOnBackgroundThread(()->{
            try {
                // The host comes from the nft.metadata.host system property, or from the default
                // written here if that is not set; the path is fixed.
                URL url = new URL(System.getProperty("nft.metadata.host", "https://api.polyself.xyz") + "/mooncats/1345");
                MetaData721 meta = new MetaData721();
                // The stream is opened through Firebase Performance's wrapper, which opens the URL
                // like URL.openStream while recording the request.
                BufferedReader reader = new BufferedReader(new InputStreamReader(FirebasePerfUrlConnection.openStream(url)));
                StringBuilder sb = new StringBuilder();
                String line = null;
                try {
                    // readLine drops line breaks, so the lines are joined without them. JSON
                    // parsing is unaffected, since line breaks between tokens are only whitespace.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
                JSONObject json = new JSONObject(sb.toString());
                // getString throws JSONException if any of the three keys is missing, and the
                // catch below logs it.
                String name = json.getString("name");
                String image = json.getString("image");
                String description = json.getString("description");
                LogUtils.i("NFTTest","result:\t\t\t"+name+"\n"+"\t"+image+"\n"+"\t"+description);
                meta.setName(name);
                meta.setImage(image);
                meta.setDescription(description);

            }catch (Exception e){
                LogUtils.i("NFTTest","parse failed"+e.getMessage());
                e.printStackTrace();
            }
        });
    }
}
