/*
 * Dialog base: while show is set, render dims the screen and draws a box with the title, the text
 * lines and the button grid, and press, set by the touch methods, tints the held button. A move
 * off the held button clears press for good, so coming back before the up fires nothing.
 * Subclasses set the grid fields, text or payIds, or override onButton, render or upData.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.hl.mszjzdb.Contrl;
import com.hl.mszjzdb.DangBeiPort;
import com.hl.mszjzdb.MC;

/**
 * Shared base of the panels: a box with a title, text lines and a grid of buttons. A button
 * fires on up when down and up hit it; the first buttons pay their payIds, the others close.
 */
public class FaceTwos extends Contrl
{
    public boolean show;
    protected String title;
    protected String[] text = {};
    protected String[] buttons;
    protected int[] payIds;
    /**
     * Button grid: left, top, button width, buttons per row.
     */
    protected int left = 170, top = 360, width = 220, cols = 4;
    /**
     * 按下的按钮, -1 none.
     */
    protected int press = -1;

    public FaceTwos(String _title, String[] _buttons, int... _payIds)
    {
        title = _title;
        buttons = _buttons;
        payIds = _payIds;
    }

    public void render(Canvas g, Paint paint, MC mc)
    {
        if (!show)
        {
            return;
        }
        g.drawColor(0x99000000);
        paint.setColor(0xFF263238);
        g.drawRect(140, 110, 1140, 610, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        g.drawText(title, 640, 190, paint);
        paint.setTextSize(28);
        for (int i = 0; i < text.length; i++)
        {
            // Lines step 40 px from y 250, so three lines end at 330, above the default button row
            // at 360.
            g.drawText(text[i], 640, 250 + i * 40, paint);
        }
        drawButtons(g, paint);
    }

    protected void drawButtons(Canvas g, Paint paint)
    {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(28);
        for (int i = 0; i < buttons.length; i++)
        {
            Rect r = button(i);
            paint.setColor(i == press ? 0xFFB35A00 : 0xFF2E7D32);
            g.drawRect(r, paint);
            paint.setColor(Color.WHITE);
            g.drawText(buttons[i], r.centerX(), r.centerY() + 10, paint);
        }
    }

    private Rect button(int i)
    {
        // With the defaults, button 5 is column 1, row 1, so x 170+240=410 to 630 and y 440 to
        // 500; the 20 px gaps keep buttons apart, so hit finds at most one.
        int x = left + i % cols * (width + 20);
        int y = top + i / cols * 80;
        return new Rect(x, y, x + width, y + 60);
    }

    private int hit(float x, float y)
    {
        for (int i = 0; i < buttons.length; i++)
        {
            if (button(i).contains((int) x, (int) y))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Per-frame hook, empty here; FaceTwosEffect grows its ring in it.
     */
    public void upData(MC mc)
    {
    }

    @Override
    public void onTouchDown(float x, float y)
    {
        press = hit(x, y);
    }

    @Override
    public void onTouchMove(float x, float y)
    {
        if (hit(x, y) != press)
        {
            press = -1;
        }
    }

    @Override
    public void onTouchUp(float x, float y)
    {
        int i = press;
        press = -1;
        if (i >= 0 && hit(x, y) == i)
        {
            onButton(i);
        }
    }

    protected void onButton(int i)
    {
        // FaceTwosLuck has ids 28 and 29, so its button 1 pays 29 and button 2, 关闭, hides the
        // panel.
        if (i < payIds.length)
        {
            DangBeiPort.getInstance().pay(MC.mid, payIds[i], 0);
        }
        else
        {
            show = false;
        }
    }
}
