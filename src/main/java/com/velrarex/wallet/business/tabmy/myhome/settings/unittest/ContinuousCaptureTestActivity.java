/*
 * Scans a series of QR codes with the camera and rebuilds the frame set that the display activity
 * shows. processData limits decoding to QR and Code 39, streams every decode into callback and
 * prepares a beep. Each new text is parsed as JSON into a QRTestBean and passed to checkList,
 * which stores beans and shows them once the expected count is reached. The camera pauses and
 * resumes with the activity. The header's left button and ll_back both pause the scanner before
 * finishing.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.utils.GsonUtils;
import com.velrarex.wallet.utils.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContinuousCaptureTestActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

  @Override
  protected void setLayout() {
    setView(R.layout.ac_test_qrsign,0);
  }

  @BindView(R.id.zxing_barcode_scanner)
  DecoratedBarcodeView barcodeView;
  @BindView(R.id.tv_content)
  TextView tvContent;

  @BindView(R.id.ll_back)
  View llBack;
@BindView(R.id.sv)
View sv;
  private BeepManager beepManager;
  /**
   * Holds only the previous decode, so it filters repeats of a frame that stays in view; once
   * another code is read in between, duplicates are left to checkList.
   */
  private String lastText;

  @Override
  protected void onLeftButtonClick() {
    barcodeView.pause();
    finish();
  }
  private List<QRTestBean> beans = new ArrayList<>();
  private BarcodeCallback callback = new BarcodeCallback() {
    @Override
    public void barcodeResult(BarcodeResult result) {
      if (result.getText() == null || result.getText().equals(lastText)) {
        return;
      }
      lastText = result.getText();
      barcodeView.setStatusText(result.getText());
      beepManager.playBeepSoundAndVibrate();
      // Text that is not valid JSON for QRTestBean shows a toast instead of crashing, and because
      // lastText is already updated, the same bad code will not toast again straight away.
      try {
        QRTestBean qrTestBean = GsonUtils.gsonToBean(lastText, QRTestBean.class);
        checkList(qrTestBean);
      }catch (Exception e){
        Toast("non compliant qr code");
        e.printStackTrace();
      }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }
  };

  // Keeps one frame per index and shows all of them once the expected count is reached
  public synchronized void checkList(QRTestBean bean){
    if (beans.size()>0){
      boolean exists = false;
      for (QRTestBean saved:beans){
        // Matches on current only, so the first bean stored for each index wins and later copies
        // are dropped.
        if (saved.current == bean.current){
          exists = true;
        }
      }
      if(!exists){
        beans.add(bean);
      }
    }else {
      beans.add(bean);
    }
    // Compares with the num of the bean just scanned; for num 5 and indexes scanned as 1, 3, 2, 5,
    // 4, the fifth scan triggers display in that insertion order, not sorted.
    if (beans.size() == bean.num){
      sv.setVisibility(View.VISIBLE);
      tvContent.setVisibility(View.VISIBLE);
      StringBuffer buffer = new StringBuffer();
      for (QRTestBean saved:beans){
        buffer.append(saved.toString());
      }
      // Pausing stops further callbacks, so the collected list stays as shown.
      barcodeView.pause();
      tvContent.setText(buffer.toString());
    }
  }

  /**
   * Gson fills these fields by name from the scanned JSON.
   */
  static class QRTestBean{
    public int num;
    public int current;
    public String content;

    @Override
    public String toString() {
      // Used to build the text shown in tvContent, one block per bean.
      return "num:"+num+"\n\tcurrent:"+current +"\n\tcontent:"+content+"\n\t-------------\n\t";
    }
  }
  @Override
  protected void processData() {
    List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
    barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
    // Applies any scan settings carried by the launching intent.
    barcodeView.initializeFromIntent(getIntent());
    // Unlike a single decode, this keeps calling callback for every code read until the scanner is
    // paused.
    barcodeView.decodeContinuous(callback);
    beepManager = new BeepManager(this);
    llBack.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        barcodeView.pause();
        finish();
      }
    });
  }
  @Override
  protected void onResume() {
    super.onResume();
    barcodeView.resume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    barcodeView.pause();
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The scanner view gets the first chance to handle each key, and the activity's default
    // handling runs only if it declines.
    return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
  }
}
