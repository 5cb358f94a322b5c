/*
 * Shows a DApp recommendation dialog at most once per arming and keeps the latest hot DApp list
 * for the view. setUp builds the dialog, registers the "DAPP" and "SWITCH_CHAIN" handlers on
 * mRxManager and fetches the hot list. A "DAPP" event calls getData only while hasShow is true,
 * and getData shows the dialog when the selected wallet's recommendation has check "0". hasShow is
 * cleared when a request starts and set again on failure, after showing, or by dismissDappDialog.
 * Pressing enter or close dismisses the dialog and reports the recommendation's id through
 * updateRecomState. Every subscription is added to mRxManager.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.tron_base.frame.utils.RxManager;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.dapp.DappHotBean;
import com.velrarex.wallet.bean.dapp.DappRecommendOutput;
import com.velrarex.wallet.business.tabassets.web.CommonWebActivityV3;
import com.velrarex.wallet.customview.dialog.CustomDialog;
import com.velrarex.wallet.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import org.tron.net.SpAPI;
import org.tron.net.WalletUtils;

public class DappPresenter extends
    DappContract.Presenter {
  private static final String TAG = "DappPresenter";
  /**
   * Address of the wallet used in the latest recommendation request; the dialog's click listeners
   * read it when reporting state.
   */
  private String address;
  /**
   * True means the next "DAPP" event may request a recommendation; it starts true so the first
   * event fetches one.
   */
  private boolean hasShow = true;
  private String lan;
  /**
   * Latest hot list; null until the first successful response, and left unchanged when a request
   * fails.
   */
  private DappHotBean hotBean;
  private CustomDialog dialog;
  private TextView tvTitle;
  private TextView tvContent;
  private ImageView close;
  private TextView tvEnter;
  private SimpleDraweeView draweeView;
  /**
   * Failures are ignored, so getHotBean keeps returning the previous list, or null if none has
   * arrived yet.
   */
  private void getHotList(){
    mModel.getDappHotList(1)
        .subscribe(new IObserver<>(new ICallback<DappHotBean>() {
          @Override
          public void onResponse(String type, DappHotBean result) {
            hotBean = result;
          }

          @Override
          public void onFailure(String type, String message) {

          }

          @Override
          public void onSubscribe(Disposable disposable) {
            mRxManager.add(disposable);
          }
        }, "getDappHotList"));
  }
  @Override
  void setUp(){
    initDappDialog();
    // The flag is cleared before getData runs, so events arriving while a request is in flight
    // start no second request.
    mRxManager.on("DAPP", obj -> {
      if(hasShow){
        hasShow = false;
        getData();
      }
    });
    // On a chain switch the view reloads its url and the hot list is fetched again; hasShow is not
    // touched.
    mRxManager.on("SWITCH_CHAIN", obj -> {
      mView.reLoadUrl();
      getHotList();
    });
    getHotList();
  }
  @Override
  void getData() {
    // "2".equals tolerates a null setting; "2" maps to "zh" and any other value, null included,
    // maps to "en".
    if("2".equals(SpAPI.THIS.useLanguage())){
      lan = "zh";
    }else{
      lan = "en";
    }
    // Watch-only or missing wallets get no recommendation, and hasShow stays false until
    // dismissDappDialog resets it.
    if(WalletUtils.getSelectedWallet() == null || WalletUtils.getSelectedWallet().isWatchOnly()){
      return;
    }
    address = WalletUtils.getSelectedWallet().getAddress();
    mModel.getRecommendData(lan,address).subscribe(
        new IObserver<>(new ICallback<DappRecommendOutput>() {
          @Override
          public void onResponse(String type, DappRecommendOutput result) {
            LogUtils.i(TAG," Return result: " + result);
            if(result != null && result.data != null){
              // Only check "0" opens the dialog; any other value returns with hasShow still false.
              if(result.data.check.equals("0")){
                // The dialog is skipped while the fragment is hidden. hasShow stays false, so
                // later DAPP events won't retry until dismissDappDialog runs.
                if (mView.isTabHidden()){
                  return;
                }
                if (mView.isTabHidden()){
                  return;
                }
                showDialog(result.data);
              }
            }
          }

          @Override
          public void onFailure(String type, String message) {
            LogUtils.i(TAG,"onFailure :  Return result: " + type + " --- " + message);
            // Restoring the flag lets the next "DAPP" event retry the request.
            hasShow = true;
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            mRxManager.add(disposable);
          }
        },"getRecommendData"));
  }

  @Override
  protected void onStart() {

  }

  /**
   * Builds the dialog once and caches its child views in fields that showDialog fills in. setUp
   * calls it, so the view's context must be available by then.
   */
  private void initDappDialog(){
    CustomDialog.Builder builder = new CustomDialog.Builder(mView.getIContext());
    dialog = builder.style(R.style.loading_dialog)
        .cancelTouchout(false)
        .heightDimenRes(WindowManager.LayoutParams.WRAP_CONTENT)
        .widthDimenRes(WindowManager.LayoutParams.MATCH_PARENT)
        .setGravity(Gravity.CENTER)
        .view(R.layout.dapp_recommend_dialog).build();
    View view = builder.getView();
    tvTitle = view.findViewById(R.id.dapp_recom_title);
    tvContent = view.findViewById(R.id.dapp_recom_centent);
    close = view.findViewById(R.id.recom_close);
    tvEnter = view.findViewById(R.id.tv_enter);
    draweeView  =  view.findViewById(R.id.iv_logo);
    // Fresco's argument order is top-left, top-right, bottom-right, bottom-left: 12dp top corners
    // and 30dp bottom corners.
    RoundingParams roundingParams = RoundingParams.fromCornersRadii(
        UIUtils.dip2px(12), UIUtils.dip2px(12),UIUtils.dip2px(30),UIUtils.dip2px(30));
    draweeView.getHierarchy().setRoundingParams(roundingParams);
  }

  /**
   * Listeners are set again on every call, so they capture the current data; enter and close both
   * report the same data.id.
   */
  private void showDialog(DappRecommendOutput.DataBean data){
    if(dialog == null){
      initDappDialog();
    }
    draweeView .setImageURI(data.pic);
    tvTitle.setText(data.name);
    tvContent.setText(data.content);
    tvEnter.setText(data.press_keywords);
    tvEnter.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        CommonWebActivityV3.start(mView.getIContext(),
            data.url,data.name,-2,true);
        // address is the field at click time, which matches this dialog unless getData ran again
        // in between.
        updateRecomState(address,data.id);
      }
    });
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        updateRecomState(address,data.id);
      }
    });
    // The isShowing check avoids calling show on a visible dialog; hasShow is set either way so
    // later events may fetch again.
    if(!dialog.isShowing()){
      dialog.show();
    }
    hasShow = true;
  }

  private void updateRecomState(String owner,String recommendId){
    mModel.updateRecommendState(owner,recommendId).subscribe(new IObserver<>(
        new ICallback<Object>() {
          @Override
          public void onResponse(String type, Object result) {
            LogUtils.i(TAG," Return result: " + result);
          }

          @Override
          public void onFailure(String type, String message) {
            LogUtils.i(TAG,"onFailure :  Return result: " + type + " --- " + message);
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            mRxManager.add(disposable);
          }
        },"updateRecommendState"));
  }

  @Override
  DappHotBean getHotBean(){
    return hotBean;
  }

  @Override
  void dismissDappDialog() {
    hasShow = true;
    try {
      if(dialog!=null){
        dialog.dismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  RxManager rx() {
    return mRxManager;
  }
}
