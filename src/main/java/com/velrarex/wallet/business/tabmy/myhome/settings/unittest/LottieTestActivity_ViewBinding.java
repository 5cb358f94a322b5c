/*
 * Fills LottieTestActivity's underLine and start fields with views of its window, checked by id
 * and type. unbind clears them once and throws if it is called a second time.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

public class LottieTestActivity_ViewBinding implements Unbinder {
  private LottieTestActivity target;

  public LottieTestActivity_ViewBinding(LottieTestActivity target) {
    // The decor view is the window root, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LottieTestActivity_ViewBinding(LottieTestActivity target, View source) {
    this.target = target;

    target.underLine = Utils.findRequiredViewAsType(source, R.id.tv_under_line, "field 'underLine'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", Button.class);
  }

  @Override
  public void unbind() {
    LottieTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.underLine = null;
    target.start = null;
  }
}
