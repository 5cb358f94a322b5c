/*
 * Looks up the four guide-page views in the inflated layout and assigns them to the fragment's
 * fields, and unbind clears those fields again. The constructor fails inside
 * Utils.findRequiredViewAsType if an id is missing or its view is of another class.
 */
package com.velrarex.wallet.business.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarex.wallet.R;

/**
 * Binds the guide page's views for SimpleGuideFragment; unbind may run only once.
 */
public class SimpleGuideFragment_ViewBinding implements Unbinder {
  private SimpleGuideFragment target;

  public SimpleGuideFragment_ViewBinding(SimpleGuideFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view cannot be found or cast.
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'tvGuideTitle'", TextView.class);
    target.tvGuideInnerTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_inner_title, "field 'tvGuideInnerTitle'", TextView.class);
    target.llMarks = Utils.findRequiredViewAsType(source, R.id.ll_marks, "field 'llMarks'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleGuideFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
    target.tvGuideTitle = null;
    target.tvGuideInnerTitle = null;
    target.llMarks = null;
  }
}
