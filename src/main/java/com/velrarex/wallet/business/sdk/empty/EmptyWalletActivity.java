/*
 * Shown to an SDK caller when it has no usable wallet. It picks its description from the intent
 * type and shows the calling app's icon from the shared SDK cache, looked up by package name.
 * Create and import both go through the user agreement screen. The screen stays open while the
 * user works and closes when the "finish_create_wallet" event arrives on its RxManager, which is
 * cleared in onDestroy.
 */
package com.velrarex.wallet.business.sdk.empty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.TronApplication;
import com.velrarex.wallet.business.create.creatimport.UserPrivacyAgreementActivity;
import com.velrarex.wallet.business.sdk.bean.SdkCache;

public class EmptyWalletActivity extends BaseActivity<EmptyPresenter, EmptyModel> {


    @BindView(R.id.rl_root)
    View root;

    @BindView(R.id.tv_desc)
    TextView mDescTv;
    @BindView(R.id.iv_third_logo)
    SimpleDraweeView mThirdLogoIv;
    private RxManager mRxManager = new RxManager();
    private String mPackageName;
    private SdkCache mSdkCache;
    public static final String INTENT_TYPE = "intent_type";
    /**
     * 0 selects the empty-wallet text and 1 the watch-only text; any other value keeps the
     * layout's default text.
     */
    int mType;

    @Override
    protected void setLayout() {

        setView(R.layout.ac_emptywallet, 1);

    }

    @Override
    protected void processData() {
        // Same key as SDKEnterActivity.INTENT_PARAM_PACKAGENAME; a missing or unknown package
        // yields a null cache, so no logo is set.
        mPackageName = getIntent().getStringExtra("intent_param_packagename");
        mSdkCache = TronApplication.SDK_CACHE_MAPPING.get(mPackageName);
        if (getIntent().getExtras() != null) {
            // getIntExtra falls back to 0, so a missing type shows the empty-wallet message.
            mType = getIntent().getIntExtra(INTENT_TYPE, 0);
        }
        if (mType == 0) {
            mDescTv.setText(getResources().getString(R.string.emptywallet_desc));
        } else if (mType == 1) {
            mDescTv.setText(getResources().getString(R.string.observewallet_desc));
        }
        refreshSelectWallet();
        // The subscription lives until mRxManager.clear() runs in onDestroy.
        mRxManager.on("finish_create_wallet", o -> finish());
    }

    @OnClick({R.id.tv_create, R.id.tv_import})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_create://创建
                createWallet(true);
                break;
            case R.id.tv_import://导入
                createWallet(false);
                break;
        }
    }

    /**
     * 创建或导入钱包
     */
    private void createWallet(boolean isCreate) {
        if (isCreate) {
            //create
            Intent intent = new Intent(this, UserPrivacyAgreementActivity.class);
            // Both branches open the same agreement screen and differ only in the "go" extra: 1
            // for create, 2 for import.
            intent.putExtra("go", 1);
            go(intent);
        } else {
            //import
            Intent intent = new Intent(this, UserPrivacyAgreementActivity.class);
            intent.putExtra("go", 2);
            go(intent);
        }
    }

    private void refreshSelectWallet() {
        // Each level is null-checked because the package may have no cache entry and the entry may
        // have no appInfo; with an empty icon URL the view keeps its default image.
        if (mSdkCache != null) {
            if (mSdkCache.appInfo != null) {
                if (!TextUtils.isEmpty(mSdkCache.appInfo.appIcon)) {
                    mThirdLogoIv.setImageURI(mSdkCache.appInfo.appIcon);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }
}
