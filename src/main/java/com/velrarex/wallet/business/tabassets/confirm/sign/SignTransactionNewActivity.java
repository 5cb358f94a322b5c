/*
 * Takes a QrBean's hex payloads through one SignContentFragment page each, in order, and returns
 * the signed set to the caller. start sends the bean as Gson JSON and launches for a result.
 * processData parses it back, builds the pages and a step bar, and copies the payload list into
 * signed. Each page calls onSigned with its index, which replaces that entry and moves the pager
 * and step bar on. After the last page, a new QrBean with the signed list, type and address goes
 * back as JSON, and the activity finishes.
 */
package com.velrarex.wallet.business.tabassets.confirm.sign;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.SignTransactionPagerAdapter;
import com.velrarex.wallet.adapter.SignTransactionTopAdapter;
import com.velrarex.wallet.bean.QrBean;
import com.velrarex.wallet.bean.token.TokenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs each payload of a QrBean in turn, one page per payload under numbered step markers, and
 * returns the signed payloads as QrBean JSON (result 2019, extra "qr_code_data").
 */
public class SignTransactionNewActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    /**
     * Serves both as the request code in start and as the result code in onSigned.
     */
    public static final int RESULT_SIGNED = 2019;
    public static final String QR_CODE_DATA = "qr_code_data";
    static final String QR_BEAN = "qr_bean";
    static final String TOKEN_BEAN = "token_bean";
    static final String FROM = "from";

    QrBean qrBean;
    /**
     * Same length and order as the payload list; each slot holds the original hex until its page
     * signs it.
     */
    ArrayList<String> signed;
    ViewPager2 viewPager;
    SignTransactionTopAdapter topAdapter;

    public static void start(Activity activity, QrBean qrBean, TokenBean tokenBean, String from) {
        Intent intent = new Intent(activity, SignTransactionNewActivity.class);
        // The bean travels as a JSON string, and processData parses it back with Gson.
        intent.putExtra(QR_BEAN, new Gson().toJson(qrBean));
        intent.putExtra(TOKEN_BEAN, tokenBean);
        intent.putExtra(FROM, from);
        activity.startActivityForResult(intent, RESULT_SIGNED);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.ac_sign_transaction, 1);
        setHeaderBar(getString(R.string.sign_transaction_title));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        qrBean = new Gson().fromJson(getIntent().getStringExtra(QR_BEAN), QrBean.class);
        int size = qrBean.getHexList().size();
        // Starts as a copy of the originals so onSigned can set entries by index without growing
        // the list.
        signed = new ArrayList<>(qrBean.getHexList());
        List<SignContentFragment> pages = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Every page gets the bean's type and address; only the index and the payload differ.
            pages.add(SignContentFragment.getInstance(i, size, qrBean.getType(), qrBean.getAddress(),
                    qrBean.getHexList().get(i)));
        }
        RecyclerView steps = findViewById(R.id.rv_steps);
        steps.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        topAdapter = new SignTransactionTopAdapter(size);
        steps.setAdapter(topAdapter);
        viewPager = findViewById(R.id.vp_sign);
        // Swiping is turned off, so pages change only through onSigned and no payload can be
        // skipped.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new SignTransactionPagerAdapter(this, pages));
    }

    /**
     * A page has signed its payload: go on to the next, or return them all after the last.
     */
    void onSigned(int index, String signedHex) {
        // Setting by index keeps the returned list in payload order: pages 0, 1 and 2 fill slots
        // 0, 1 and 2.
        signed.set(index, signedHex);
        // With 3 payloads, indexes 0 and 1 move to the next page, while index 2 fails this test
        // and the result is returned.
        if (index + 1 < signed.size()) {
            viewPager.setCurrentItem(index + 1, false);
            topAdapter.updateIndex(index + 1);
            return;
        }
        // The result bean is built from only the signed list and the incoming type and address.
        QrBean result = new QrBean();
        result.setHexList(signed);
        result.setType(qrBean.getType());
        result.setAddress(qrBean.getAddress());
        // The caller reads the JSON from the qr_code_data extra under result 2019. Leaving through
        // the back button finishes without setting a result.
        setResult(RESULT_SIGNED, new Intent().putExtra(QR_CODE_DATA, new Gson().toJson(result)));
        finish();
    }
}
