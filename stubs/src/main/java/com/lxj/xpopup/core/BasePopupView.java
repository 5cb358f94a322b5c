// Stand-in for XPopup 2.x's BasePopupView: lays its layout over the activity's window until dismissed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
  private int maxWidth;
  private boolean dismissOnTouchOutside = true;
  boolean centerHorizontal;
  int offsetY;
  private boolean hasShadowBg = true;
  private PopupAnimation animation;
  private View implView;

  public BasePopupView(Context context) {
    super(context);
  }

  public void configure(int maxWidth, boolean dismissOnTouchOutside, boolean centerHorizontal, int offsetY,
      boolean hasShadowBg, PopupAnimation animation) {
    this.maxWidth = maxWidth;
    this.dismissOnTouchOutside = dismissOnTouchOutside;
    this.centerHorizontal = centerHorizontal;
    this.offsetY = offsetY;
    this.hasShadowBg = hasShadowBg;
    this.animation = animation;
  }

  protected abstract int getImplLayoutId();

  /** Where the layout sits inside the window. */
  abstract int getImplGravity();

  protected void onCreate() {
  }

  protected void onShow() {
  }

  protected void onDismiss() {
  }

  public View getPopupImplView() {
    return implView;
  }

  public BasePopupView show() {
    if (getParent() != null) {
      return this;
    }
    if (implView == null) {
      implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
      LayoutParams params = new LayoutParams(implView.getLayoutParams());
      if (maxWidth > 0 && params.width == LayoutParams.MATCH_PARENT) {
        params.width = maxWidth;
      }
      params.gravity = getImplGravity();
      params.topMargin += offsetY;
      // Touches on the popup itself stay there; only those outside reach this overlay.
      implView.setClickable(true);
      addView(implView, params);
      onCreate();
    }
    // The shade and popup appear at once, and dismiss removes them at once. The library animates
    // the shade and the popup both in and out; here only TranslateAlphaFromTop animates, and only
    // on the way in.
    setBackgroundColor(hasShadowBg ? 0x80000000 : 0);
    ViewGroup window = (ViewGroup) activity(getContext()).getWindow().getDecorView();
    window.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    if (animation == PopupAnimation.TranslateAlphaFromTop) {
      implView.setAlpha(0f);
      implView.setTranslationY(-48 * getResources().getDisplayMetrics().density);
      implView.animate().alpha(1f).translationY(0f).setDuration(200);
    }
    onShow();
    return this;
  }

  public void dismiss() {
    if (getParent() == null) {
      return;
    }
    ((ViewGroup) getParent()).removeView(this);
    onDismiss();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
      dismiss();
    }
    return true;
  }

  private static Activity activity(Context context) {
    while (!(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return (Activity) context;
  }
}
