/*
 * Draws the image clipped to a centered circle, then strokes a ring over its edge.
 */
package com.solrovia.news.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像，带一圈边框
 */
public class CircleSImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    public CircleSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(0xffffffff);
    }

    public void setBorderColorResource(int resId) {
        borderPaint.setColor(getResources().getColor(resId));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 100×80 view gives center (50, 40) and r = 40;
        // padding is not taken into account.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        // The 4 px stroke is centered on the path, so radius r-2 keeps it inside the clip edge,
        // spanning 36 to 40 in the example.
        canvas.drawCircle(cx, cy, r - 2, borderPaint);
    }
}
