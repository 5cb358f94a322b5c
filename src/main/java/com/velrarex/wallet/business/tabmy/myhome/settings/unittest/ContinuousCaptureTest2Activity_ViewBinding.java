/*
 * Binds the single ImageView of ContinuousCaptureTest2Activity under the window's root and
 * releases it on unbind.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class ContinuousCaptureTest2Activity_ViewBinding implements Unbinder {
  private ContinuousCaptureTest2Activity target;

  public ContinuousCaptureTest2Activity_ViewBinding(ContinuousCaptureTest2Activity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContinuousCaptureTest2Activity_ViewBinding(ContinuousCaptureTest2Activity target,
      View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContinuousCaptureTest2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.ivContent = null;
  }
}
