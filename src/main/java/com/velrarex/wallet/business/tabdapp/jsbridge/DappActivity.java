package com.velrarex.wallet.business.tabdapp.jsbridge;

import android.webkit.WebView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.wallet.R;

/**
 * The DApp tab: the page of the url it is given. Each time it comes into sight it asks for the
 * recommendation pop-up ("DAPP"); a chain switch loads the page again.
 */
public class DappActivity extends BaseActivity<DappPresenter, DappModel> implements DappContract.View {
    /**
     * Key of the intent extra holding the page url; the page is loaded only when this extra is
     * present.
     */
    public static final String URL = "url";
    private WebView webView;
    private boolean shown;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_dapp, 0);
    }

    @Override
    protected void processData() {
        webView = findViewById(R.id.web_view);
        String url = getIntent().getStringExtra(URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        // The SWITCH_CHAIN listener registered here calls reLoadUrl, so webView must be assigned
        // before this call.
        mPresenter.setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the post so isTabHidden reads false when the recommendation response arrives.
        shown = true;
        mPresenter.rx().post("DAPP", "");
    }

    @Override
    protected void onPause() {
        // Cleared before dismissing, so a response that arrives later finds the tab hidden and
        // shows nothing.
        shown = false;
        mPresenter.dismissDappDialog();
        super.onPause();
    }

    @Override
    public void reLoadUrl() {
        webView.reload();
    }

    @Override
    public boolean isTabHidden() {
        return !shown;
    }
}
