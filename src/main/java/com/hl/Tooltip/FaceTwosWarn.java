/*
 * Red text bar: showWarn replaces the text and restarts a count of FPS*2, which is 60 upData
 * calls, and render draws only while the count is above zero.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.Global;
import com.hl.mszjzdb.Contrl;

/**
 * 提示条: shows a text for two seconds.
 */
public class FaceTwosWarn extends Contrl
{
    private String text;
    private int time;

    public void showWarn(String _text)
    {
        text = _text;
        time = Global.FPS * 2;
    }

    public void upData()
    {
        if (time > 0)
        {
            time--;
        }
    }

    @Override
    public void render(Canvas g, Paint paint)
    {
        // Before any showWarn the count is 0, so the unset text is never drawn.
        if (time <= 0)
        {
            return;
        }
        paint.setColor(0xE0B71C1C);
        g.drawRect(340, 220, 940, 300, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32);
        g.drawText(text, 640, 272, paint);
    }
}
