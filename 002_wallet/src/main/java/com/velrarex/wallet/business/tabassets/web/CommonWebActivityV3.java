package com.velrarex.wallet.business.tabassets.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/**
 * The app's web screen: loads a page, a DApp's or any other, under the given title.
 */
public class CommonWebActivityV3 extends BaseActivity<EmptyPresenter, EmptyModel> {
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String CLASSIFY_ID = "classify_id";
    public static final String ANONYMOUS = "anonymous";

    WebView webView;

    public static void start(Context context, String url, String title, int classifyId, boolean isAnonymous) {
        Intent intent = new Intent(context, CommonWebActivityV3.class)
            .putExtra(URL, url)
            .putExtra(TITLE, title)
            .putExtra(CLASSIFY_ID, classifyId)
            .putExtra(ANONYMOUS, isAnonymous);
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
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }
}
