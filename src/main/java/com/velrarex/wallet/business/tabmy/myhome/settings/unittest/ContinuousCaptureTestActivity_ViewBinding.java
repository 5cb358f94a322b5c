/*
 * Looks up the scanner, the content text view, the back control and the sv container under the
 * activity's root and assigns them to its fields. unbind clears all four fields.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.velrarex.wallet.R;

public class ContinuousCaptureTestActivity_ViewBinding implements Unbinder {
  private ContinuousCaptureTestActivity target;

  public ContinuousCaptureTestActivity_ViewBinding(ContinuousCaptureTestActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContinuousCaptureTestActivity_ViewBinding(ContinuousCaptureTestActivity target,
      View source) {
    this.target = target;

    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // llBack and sv are bound as plain Views, so their types are not checked.
    target.llBack = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.sv = Utils.findRequiredView(source, R.id.sv, "field 'sv'");
  }

  @Override
  public void unbind() {
    ContinuousCaptureTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind call throw.
    this.target = null;

    target.barcodeView = null;
    target.tvContent = null;
    target.llBack = null;
    target.sv = null;
  }
}
