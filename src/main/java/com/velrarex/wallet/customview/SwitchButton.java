package com.velrarex.wallet.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch drawn as a rounded track with a round thumb: blue and right when on, grey and
 * left when off. A tap toggles it.
 */
public class SwitchButton extends CompoundButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Fixed at 48 by 28 dp whatever the parent asks for, e.g. 96 by 56 px at density 2.
        setMeasuredDimension((int) (48 * density), (int) (28 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(isChecked() ? 0xFF1E3A8A : 0xFFBDBDBD);
        // A corner radius of half the height gives the track round ends.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // 3 px less than half the height, which leaves a gap around the thumb. Its centre sits
        // half a height in from the left or right end.
        float r = h / 2 - 3;
        canvas.drawCircle(isChecked() ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
