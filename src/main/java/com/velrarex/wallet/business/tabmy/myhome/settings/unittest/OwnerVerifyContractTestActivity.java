/*
 * Test screen that sends data to SignTransactionNewActivity for signing and shows what comes back.
 * verify wraps a custom transaction as hex in a QrBean, while message wraps a fixed text. Each
 * stamps type before starting the signer. onActivityResult uses that stamp to read the reply: for
 * 2 it decodes the returned transaction and shows the address of its signature's owner, and for 3
 * it shows the first returned hex entry as it is. Every failure along the way is shown as the
 * exception message in the text view.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.bean.token.TokenBean;
import com.velrarex.wallet.business.tabassets.confirm.sign.SignTransactionNewActivity;

import java.util.ArrayList;

import org.bouncycastle.util.encoders.Hex;
import org.tron.common.utils.ByteArray;
import org.tron.common.utils.TransactionUtils;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.StringTronUtil;

public class OwnerVerifyContractTestActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

    @BindView(R.id.text) TextView text;
    /**
     * Records which request is awaiting its result: 0 before any, 2 after verify, 3 after message.
     * onActivityResult branches on it.
     */
    private int type = 0;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_test_ownerverify,1);
        setHeaderBar("OwnerVerifyContract");
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    protected void processData() {

    }

    public void verify(View v){
        // Built before the try, so an exception here is not caught by it.
        Protocol.Transaction transaction = TransactionUtils.createCustomContract("ColdWalletOwnerVerifyContract");
        type = 2;
       // Any exception, for example when no public wallet is selected, shows its message.
       try {
            ArrayList<String> hexList = new ArrayList<>();
            // The transaction travels as the hex of its protobuf bytes and is the only entry in
            // the list.
            hexList.add(ByteArray.toHexString(transaction.toByteArray()));
            QrBean qrBean = new QrBean();
            qrBean.setHexList(hexList);
            qrBean.setType(99);
            qrBean.setAddress(WalletUtils.getSelectedPublicWallet().getAddress());
            SignTransactionNewActivity.start(this,qrBean,new TokenBean(),"OB_W");
        }catch (Exception e){
            text.setText(e.getMessage());
        }
    }

    public void message(View v){
        //sign
        type = 3;
        try {
            ArrayList<String> hexList = new ArrayList<>();
            hexList.add("tronlink");
            QrBean qrBean = new QrBean();
            qrBean.setHexList(hexList);
            qrBean.setType(98);
            qrBean.setAddress(WalletUtils.getSelectedPublicWallet().getAddress());
            SignTransactionNewActivity.start(this,qrBean,new TokenBean(),"OB_W");
        }catch (Exception e){
            text.setText(e.getMessage());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a signed result that carries data is handled. requestCode is not checked, so the
        // branch depends on type alone.
        if(data!=null&&resultCode==SignTransactionNewActivity.RESULT_SIGNED){
            if (type == 2) {
                try{
                    // The reply is QrBean JSON under the qr_code_data extra. It is shown raw first
                    // and then replaced by the outcome below.
                    String result = data.getStringExtra("qr_code_data");
                    text.setText(result);

                    QrBean qrBean = new Gson().fromJson(result,QrBean.class);
                    String resultStr = qrBean.getHexList().get(0);
                    // Converts the hex back to bytes and parses them as a Transaction; bad hex or
                    // bad bytes throw into the catch.
                    Protocol.Transaction transaction  = Protocol.Transaction.parseFrom(Hex.decode(resultStr));
                    String walletAddress = TransactionUtils.getTransactionSignatureOwner(transaction);
                    // An empty owner shows --Empty-- instead of a blank text.
                    if(StringTronUtil.isEmpty(walletAddress)) {
                        text.setText("--Empty--");
                    }else{
                        text.setText(walletAddress);
                    }

                }catch (Exception e){
                    text.setText(e.getMessage());
                }

            }
            else if(type==3){
                try{
                    String result = data.getStringExtra("qr_code_data");
                    text.setText(result);

                    QrBean qrBean = new Gson().fromJson(result,QrBean.class);
                    // The first hex entry is shown directly. An empty list throws at get(0) and a
                    // null list throws at getHexList().get, and both end in the catch.
                    String resultStr = qrBean.getHexList().get(0);
                    if(StringTronUtil.isEmpty(resultStr)) {
                        text.setText("--Empty--");
                    }else{
                        text.setText(resultStr);
                    }

                }catch (Exception e){
                    text.setText(e.getMessage());
                }


            }
        }
        // Passed on to the base class after handling, whatever the result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
