/*
 * Opening story overlay kept as one shared instance. initData restarts it from the first line and
 * clears GameData.gameRefresh, and update lengthens the shown part of the current line. A touch
 * down completes the line, moves to the next one, or after the last line hides the overlay and
 * sets gameRefresh again.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hl.CommData.GameData;
import com.hl.mszjzdb.Contrl;

/**
 * 开场剧情: the lines appear a character a frame; a tap shows the rest of the line or moves on.
 * While it shows, the game does not refresh.
 */
public class FaceTwosStory extends Contrl
{
    private static FaceTwosStory dis;
    public boolean show;
    private final String[] lines = {"怪物攻占了军事基地和恐怖实验室,", "宇宙空间与荒芜星球也危在旦夕。", "拿起武器, 消灭它们!"};
    private int line;
    private int len;

    public static FaceTwosStory getDis()
    {
        if (dis == null)
        {
            dis = new FaceTwosStory();
        }
        return dis;
    }

    @Override
    public void initData()
    {
        line = 0;
        len = 0;
        show = true;
        GameData.gameRefresh = false;
    }

    public void update()
    {
        if (show && len < lines[line].length())
        {
            len++;
        }
    }

    @Override
    public void render(Canvas g, Paint paint)
    {
        if (!show)
        {
            return;
        }
        g.drawColor(0xB0000000);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        // Earlier lines are drawn whole, 70 px apart from y 330; the current line is drawn only up
        // to len characters.
        int l = line;
        for (int i = 0; i < l; i++)
        {
            g.drawText(lines[i], 640, 330 + i * 70, paint);
        }
        g.drawText(lines[l], 0, Math.min(len, lines[l].length()), 640, 330 + l * 70, paint);
        paint.setTextSize(26);
        g.drawText("点击继续", 640, 560, paint);
    }

    @Override
    public void onTouchDown(float x, float y)
    {
        // The longest line has 16 characters, so a line tapped before it is complete takes two
        // taps: one to finish it and one to go on.
        if (len < lines[line].length())
        {
            len = lines[line].length();
        }
        else if (line + 1 < lines.length)
        {
            len = 0;
            line++;
        }
        else
        {
            show = false;
            GameData.gameRefresh = true;
        }
    }
}
