/*
 * Success overlay: while it shows, each upData widens the ring 8 px up to 200, which takes 25
 * calls from zero. Any touch up hides it and resets the radius, so the next showing grows again.
 * It has no buttons, so a touch down finds none.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.mszjzdb.MC;

/**
 * 支付成功 effect: a growing ring; any tap hides it.
 */
public class FaceTwosEffect extends FaceTwos
{
    private int radius;

    public FaceTwosEffect()
    {
        super("支付成功", new String[0]);
    }

    @Override
    public void render(Canvas g, Paint paint, MC mc)
    {
        if (!show)
        {
            return;
        }
        g.drawColor(0x99000000);
        paint.setColor(0xFFFFD54F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        g.drawCircle(640, 360, radius, paint);
        // The paint is passed in and reused by later drawing, so the style goes back to FILL.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(48);
        g.drawText(title, 640, 376, paint);
    }

    @Override
    public void upData(MC mc)
    {
        if (show && radius < 200)
        {
            radius += 8;
        }
    }

    @Override
    public void onTouchUp(float x, float y)
    {
        show = false;
        radius = 0;
    }
}
