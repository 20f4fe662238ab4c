/*
 * Draws the main screen every frame, ignoring show, and opens the panel that matches a tapped
 * button in its bottom row. InitClass must run before any tap, because onButton reads the MC it
 * stores. InitClass also starts the opening story, which holds game refresh off until the story is
 * tapped through.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Tooltip.FaceTwos;
import com.hl.Tooltip.FaceTwosStory;
import com.hl.mszjzdb.MC;

/**
 * 主界面: background, title, a row of buttons that open the panels, and the hand hint.
 */
public class FaceManager extends FaceTwos
{
    private MC mc;

    public FaceManager()
    {
        super("末日枪战", new String[]{"模式", "武器", "VIP", "宝箱", "抽奖", "礼包", "说明"});
        // Seven buttons sit in one row: button i spans x 55+170i to 205+170i and y 600 to 660, so
        // 宝箱, i 3, covers x 565 to 715.
        left = 55;
        top = 600;
        width = 150;
        cols = 7;
    }

    public void InitClass(MC _mc)
    {
        mc = _mc;
        FaceTwosStory.getDis().initData(); //开场剧情
    }

    @Override
    public void render(Canvas g, Paint paint, MC mc)
    {
        g.drawColor(0xFF1A237E);
        paint.setColor(0xFF4E342E);
        g.drawRect(0, 480, 1280, 720, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFFFFD54F);
        paint.setTextSize(96);
        g.drawText(title, 640, 260, paint);
        drawButtons(g, paint);
        //手势提示
        paint.setColor(0xFFFFD54F);
        g.drawCircle(130, 560 + mc.offsetY, 18, paint);
    }

    @Override
    protected void onButton(int i)
    {
        FaceTwos[] panels = {mc.twosModel, mc.twosBuild, mc.twosCard, mc.twosBox, mc.twosLuck, mc.twosWindow, mc.twosTips};
        panels[i].show = true;
    }
}
