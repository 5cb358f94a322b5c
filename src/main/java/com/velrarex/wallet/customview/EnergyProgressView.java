/*
 * Draws a segmented energy bar: a rounded outline inset from the view's edges, then a row of thin
 * rounded bars whose leading share is filled in the finished colour according to a progress
 * fraction. onSizeChanged stores the size that onDraw lays out from, and setProgressValue stores
 * the fraction and requests a redraw. One Paint is shared by both passes: onDraw switches it to
 * fill for the bars and restores stroke style and border colour afterwards for the next frame's
 * outline.
 */
package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrarex.wallet.utils.UIUtils;

public class EnergyProgressView extends View {
  /**
   * Raw pixel inset of the outline from every edge, not converted from dip like the other
   * spacings.
   */
  private static final float OFFSET_VALUE = 2.5f;
  private float mProgressValue = 0.5f;

  private int mWidth;
  private int mHeight;

  private float mItemPadding = UIUtils.dip2px(1f);
  private float mLeftPadding = UIUtils.dip2px(3f);
  private float mRightPadding = UIUtils.dip2px(2f);
  private float mItemWidth = UIUtils.dip2px(2f);
  private float mTopbottomPadding = UIUtils.dip2px(2f);
  private Paint  mPaint;
  private int mBorderColor = Color.parseColor("#7f76AB61");
  private int mItemUnFinishColor = Color.parseColor("#F3F2F0");
  private int mItemFinishedColor = Color.parseColor("#76AB61");

  /**
   * @param value 0~1
   */
  public void setProgressValue(float value) {
    mProgressValue = value;
    invalidate();
  }

  public EnergyProgressView(Context context) {
    super(context, null);
    initView();
  }

  public EnergyProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EnergyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    float radius = UIUtils.dip2px(2f);
    RectF borderRect = new RectF(OFFSET_VALUE, OFFSET_VALUE,
        mWidth - OFFSET_VALUE, mHeight - OFFSET_VALUE);
    canvas.drawRoundRect(borderRect, radius, radius, mPaint);

    float itemHeight = mHeight - mTopbottomPadding * 2;
    float contentWidth = mWidth - mLeftPadding - mRightPadding;
    // Bar count is content width over bar pitch, rounded; e.g. 60px of content with a 3px pitch
    // gives 20 bars, and rounding up can let the last bar reach past the right padding.
    int count = Math.round(contentWidth / (mItemWidth + mItemPadding));
    // E.g. 20 bars at 0.5 gives 10 filled; the fraction is not clamped, so values above 1 fill
    // every bar and negative values fill none.
    int finishedCount = Math.round(count * mProgressValue);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(mItemFinishedColor);
    for (int i = 0; i < count; i++) {
      // Indices only rise, so once the colour switches it stays unfinished for every remaining
      // bar.
      if (i >= finishedCount) {
        mPaint.setColor(mItemUnFinishColor);
      }
      // Left edge is truncated to a whole pixel, while right adds the fractional bar width.
      int left = (int) (mLeftPadding + i * (mItemWidth + mItemPadding));
      float top = mTopbottomPadding;
      float right = left + mItemWidth;
      float bottom = top + itemHeight;
      RectF rect = new RectF(left, top, right, bottom);
      canvas.drawRoundRect(rect, radius, radius, mPaint);
    }

    // The next onDraw strokes its outline with this paint, so the fill style and bar colour must
    // be undone here.
    setInitPaint();

  }

  private void initView() {
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    setInitPaint();
  }

  private void setInitPaint() {
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(UIUtils.dip2px(1f));

    mPaint.setColor(mBorderColor);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Zero until the first layout pass, so an earlier draw computes no bars.
    mWidth = w;
    mHeight = h;
  }
}
