/*
 * Draws a dashed underline through LineBackgroundSpan, while ClickableSpan makes the text tappable
 * and opens the URL with ACTION_VIEW.
 */
package com.velrarex.wallet.business.tabassets.confirm.fg.component;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.LineBackgroundSpan;
import android.view.View;

/**
 * A clickable stretch of text with a dashed underline; a tap opens its URL.
 */
public class UnderDashLineSpan extends ClickableSpan implements LineBackgroundSpan {
    private final String url;

    public UnderDashLineSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Clears the plain underline that ClickableSpan would draw, so only the dashes show.
        ds.setUnderlineText(false);
    }

    /** Draws the dashes under the part of this line that the span covers. */
    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                               int bottom, CharSequence text, int start, int end, int lineNumber) {
        int from = Math.max(start, ((Spanned) text).getSpanStart(this));
        int to = Math.min(end, ((Spanned) text).getSpanEnd(this));
        if (from >= to) {
            return;
        }
        float x0 = left + paint.measureText(text, start, from);
        float x1 = x0 + paint.measureText(text, from, to);
        // The dashes sit a sixth of the text size below the baseline: 6 px for 36 px text.
        float y = baseline + paint.getTextSize() / 6;
        // A copy, so the paint passed in stays unchanged for drawing the text.
        Paint dash = new Paint(paint);
        dash.setStyle(Paint.Style.STROKE);
        // Width is a sixteenth of the text size, at least 1 px: 2.25 px for 36 px text.
        dash.setStrokeWidth(Math.max(1, paint.getTextSize() / 16));
        dash.setPathEffect(new DashPathEffect(new float[]{6, 4}, 0));
        Path path = new Path();
        path.moveTo(x0, y);
        path.lineTo(x1, y);
        canvas.drawPath(path, dash);
    }
}
