package com.velrarex.wallet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrarex.wallet.R;

/**
 * Wraps an input (its children in the layout) and adds an error line below it, hidden until an
 * error is shown.
 */
public class ErrorEdiTextLayout extends LinearLayout {

  @BindView(R.id.tv_error)
  TextView tvError;

  public ErrorEdiTextLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Vertical so that the error line added later sits below the wrapped input.
    setOrientation(VERTICAL);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Added after the XML children, so it lands last, below them. bind must follow this call
    // because tv_error comes from this layout; until then tvError is null.
    inflate(getContext(), R.layout.layout_error_line, this);
    ButterKnife.bind(this);
  }

  public void showError(CharSequence error) {
    tvError.setText(error);
    tvError.setVisibility(View.VISIBLE);
  }

  public void hideError() {
    tvError.setVisibility(View.GONE);
  }
}
