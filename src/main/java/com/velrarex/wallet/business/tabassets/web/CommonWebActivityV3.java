/*
 * The two start overloads put the page, title, category, anonymity and an optional DAppDataBean
 * into the extras; the shorter one passes no DApp. processData loads the page and, only when a
 * DApp came with the intent, records the visit and sets up the favorite button. The favorite state
 * is never cached: isFavorite reads the store each time, and showFavorite relabels the button from
 * it after every toggle. address is the selected wallet's address, or null when there is no
 * wallet, and it keys both the history and the favorites.
 */
package com.velrarex.wallet.business.tabassets.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.RxBus;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabdapp.dapphistory.bean.DAppDataBean;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppFavoriteController;
import com.velrarex.wallet.business.tabdapp.dapphistory.repository.DAppHistoryController;

import org.tron.net.WalletUtils;
import org.tron.walletserver.Wallet;

import java.util.Collections;

/**
 * The app's web screen: loads a page, a DApp's or any other, under the given title. A DApp's visit
 * is kept in the selected wallet's history, and the title bar's right button marks it a favorite.
 */
public class CommonWebActivityV3 extends BaseActivity<EmptyPresenter, EmptyModel> {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String CLASSIFY_ID = "classify_id";
    public static final String ANONYMOUS = "anonymous";
    public static final String DAPP = "dapp";

    WebView webView;
    private DAppDataBean dapp;
    private String address;

    public static void start(Context context, String url, String title, int classifyId, boolean isAnonymous) {
        // With no DApp the screen is a plain page, with no history entry and no favorite button.
        start(context, url, title, classifyId, isAnonymous, null);
    }

    public static void start(Context context, String url, String title, int classifyId, boolean isAnonymous,
                             DAppDataBean dapp) {
        Intent intent = new Intent(context, CommonWebActivityV3.class)
            .putExtra(URL, url)
            .putExtra(TITLE, title)
            .putExtra(CLASSIFY_ID, classifyId)
            .putExtra(ANONYMOUS, isAnonymous)
            .putExtra(DAPP, dapp);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setView(R.layout.activity_common_web_v3, 1);
    }

    @Override
    protected void processData() {
        setHeaderBar(getIntent().getStringExtra(TITLE));
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
        dapp = (DAppDataBean) getIntent().getSerializableExtra(DAPP);
        if (dapp != null) {
            Wallet wallet = WalletUtils.getSelectedWallet();
            address = wallet == null ? null : wallet.getAddress();
            // The visit is written before the favorite label is read, and it is keyed by address
            // even when that is null.
            DAppHistoryController.getInstance().setData(address, Collections.singletonList(dapp));
            showFavorite();
        }
    }

    private boolean isFavorite() {
        // Reads the address's whole favorite list, from offset 0 with no count limit. contains
        // uses DAppDataBean.equals, so a stored DApp matches by id, or by url when neither has an
        // id above 0.
        return DAppFavoriteController.getInstance().getData(address, 0, Integer.MAX_VALUE).contains(dapp);
    }

    private void showFavorite() {
        setHeaderBar(getIntent().getStringExtra(TITLE),
            getString(isFavorite() ? R.string.dapp_favorite_remove : R.string.dapp_favorite_add),
            getResources().getColor(R.color.blue_13));
    }

    @Override
    protected void onRightButtonClick() {
        if (isFavorite()) {
            DAppFavoriteController.getInstance().removeData(address, Collections.singletonList(dapp));
            // Each direction of the toggle posts the DApp on RxBus under its own event name.
            RxBus.getInstance().post("dappRemoveFavorite", dapp);
        } else {
            DAppFavoriteController.getInstance().setData(address, dapp);
            RxBus.getInstance().post("dappSetFavorite", dapp);
        }
        // The label is rebuilt from the store, so it reflects the write just made.
        showFavorite();
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }
}
