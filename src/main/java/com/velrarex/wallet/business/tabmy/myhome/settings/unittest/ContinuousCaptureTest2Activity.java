/*
 * Shows a test payload as a looping sequence of five QR codes. processData calls init, which wraps
 * the long escaped string in five JsonObject frames holding num, current and content. Each frame
 * is rendered to a 400x400 bitmap and added to an AnimationDrawable, which becomes the ImageView
 * background. Playback starts and stops only through start and stop. The frame fields match the
 * QRTestBean fields that ContinuousCaptureTestActivity parses.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

import org.tron.net.WalletUtils;

public class ContinuousCaptureTest2Activity extends BaseActivity<EmptyPresenter, EmptyModel> {
  @Override
  protected void setLayout() {
    setView(R.layout.ac_test_qrsign2,1);
    setHeaderBar("qr code display");
  }

  @Override
  protected void onLeftButtonClick() {
    // Relies on init having run through processData, because animationDrawable is only assigned
    // there.
    animationDrawable.stop();
    finish();
  }

  @BindView(R.id.iv_content)
  ImageView ivContent;
  /**
   * Null until init builds it, then shared by start, stop and the back handler.
   */
  private AnimationDrawable animationDrawable;
  @Override
  protected void processData() {
    init();
  }
  /**
   * Fixed sample text appended after each frame's index prefix, so the frames differ only in that
   * prefix and in current.
   */
  private String content = "\"{\\\"total\\\":206,\\\"rangeTotal\\\":206,\\\"data\\\":"
      + "[{\\\"block\\\":30062258,\\\"hash\\\":\\\"71daeeda994abaa82bb340b11b7c6546300d211f757ab7dde6efc787e3fe1310\\\","
      + "\\\"timestamp\\\":1620634683000,\\\"ownerAddress\\\":\\\"TSPrmJetAMo6S6RxMd4tswzeRCFVegBNig\\\"," +
      "\\\"toAddressList\\\":[\\\"TDqGdq76PDHrEXfEPMmNa2ayc7E4PKzfS1\\\"]," +
      "\\\"toAddress\\\":\\\"TDqGdq76PDHrEXfEPMmNa2ayc7E4PKzfS1\\\",\\\"contractType\\\":2,\\\"confirmed\\\":true" +
      ",\\\"revert\\\":false,\\\"contractData\\\":{\\\"amount\\\":100,\\\"asset_name\\\":\\\"1002000\\\"," +
      "\\\"owner_address\\\":\\\"TSPrmJetAMo6S6RxMd4tswzeRCFVegBNig\\\"," +
      "\\\"to_address\\\":\\\"TDqGdq76PDHrEXfEPMmNa2ayc7E4PKzfS1\\\"," +
      "\\\"tokenInfo\\\":{\\\"tokenId\\\":\\\"1002000\\\"," +
      "\\\"tokenAbbr\\\":\\\"BTT\\\",\\\"tokenName\\\":\\\"BitTorrent\\\",\\\"tokenDecimal\\\":6," +
      "\\\"tokenCanShow\\\":1,\\\"tokenType\\\":\\\"trc10\\\"," +
      "\\\"tokenLogo\\\":\\\"https://coin.top/production/logo/1002000.png\\\",\\\"vip\\\":true}}," +
      "\\\"SmartCalls\\\":\\\"\\\",\\\"Events\\\":\\\"\\\",\\\"id\\\":\\\"\\\",\\\"data\\\":\\\"\\\",\\\"fee\\\":\\\"\\\"," +
      "\\\"contractRet\\\":\\\"SUCCESS\\\",\\\"result\\\":\\\"SUCCESS\\\",\\\"amount\\\":\\\"100\\\"," +
      "\\\"cost\\\":{\\\"net_fee\\\":0,\\\"energy_usage\\\":0,\\\"energy_fee\\\":0,\\\"energy_usage_total\\\":0," +
      "\\\"origin_energy_usage\\\":0,\\\"net_usage\\\":279},\\\"\"";
  // Builds five QR frames, each carrying its index, and plays them as an animation
  public void init(){
    animationDrawable = new AnimationDrawable();
    for (int i=0;i<5;i++){
      JsonObject frame = new JsonObject();
      // num is the total frame count and must match the loop bound, because the scanner shows
      // results only when its stored count equals num.
      frame.addProperty("num",5);
      // One-based index, so i = 0 gives current 1 and i = 4 gives current 5.
      frame.addProperty("current",i+1);
      frame.addProperty("content","content："+i+content);
      Bitmap bitmap = WalletUtils.strToQR(frame.toString(), 400, 400, null);
      BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
      // At 200 ms per frame, five frames make one full cycle every second.
      animationDrawable.addFrame(drawable,200);
    }
    ivContent.setBackground(animationDrawable);
  }
  /**
   * Takes a View so it can serve as a click handler.
   */
  public void  start(View view){
    animationDrawable.start();
  }
  public void  stop(View view){
    animationDrawable.stop();
  }
}
