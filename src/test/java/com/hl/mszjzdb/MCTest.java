/*
 * Robolectric tests of the MC view on a 1920x1080 screen, started through Play. They check that
 * the loop stalls until the story is gone, that story taps step as FaceTwosStory counts them, that
 * a touch reaches only the topmost shown panel, and that the hand hint moves with offsetY. tap and
 * touch scale logical points by 1.5 so each lands where MC is expected to map it back.
 */
package com.hl.mszjzdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.hl.CommData.GameData;
import com.hl.Tooltip.FaceTwosStory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The view on a 1920x1080 touch screen: taps at 1.5 times the logical 1280x720.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class MCTest
{
    private static void tap(float x, float y)
    {
        Play.tap(x * 1.5f, y * 1.5f);
    }

    private static void touch(int action, float x, float y)
    {
        Play.touch(action, x * 1.5f, y * 1.5f);
    }

    @Test
    public void loopFreezesWhileTheStoryShows() throws Exception
    {
        // Both counters stay 0 for 300 ms because the story has set gameRefresh false; after it
        // ends, offsetY has up to 100 waits of 30 ms, 3 s in all, to rise.
        MC mc = (MC) shadowOf(Play.start()).getContentView();
        Thread.sleep(300);
        assertEquals(0, mc.interval);
        assertEquals(0, mc.offsetY);
        Play.skipStory();
        for (int i = 0; i < 100 && mc.offsetY == 0; i++)
        {
            Thread.sleep(30);
        }
        assertTrue(mc.offsetY > 0);
    }

    @Test
    public void storyTapsThroughAndResumesTheGame()
    {
        Play.start();
        FaceTwosStory story = FaceTwosStory.getDis();
        assertTrue(story.show);
        assertFalse(GameData.gameRefresh);
        Play.skipStory();
        assertFalse(story.show);
        assertTrue(GameData.gameRefresh);
    }

    @Test
    public void storyRevealsACharacterAFrame()
    {
        // This is a fresh instance, not the shared one, but initData still sets the static
        // gameRefresh, and the final tap sets it back.
        FaceTwosStory story = new FaceTwosStory();
        story.initData();
        // Without frames each line takes a tap to show the rest and one to move on.
        for (int i = 0; i < 5; i++)
        {
            story.onTouchDown(0, 0);
        }
        assertTrue(story.show);
        story.onTouchDown(0, 0);
        assertFalse(story.show);
        // With the lines shown in full, one tap a line.
        story.initData();
        for (int i = 0; i < 3; i++)
        {
            assertTrue(story.show);
            // 50 updates exceed every line's length, so each line is complete when it is tapped.
            for (int f = 0; f < 50; f++)
            {
                story.update();
            }
            story.onTouchDown(0, 0);
        }
        assertFalse(story.show);
    }

    @Test
    public void touchGoesToTheTopmostShownLayer()
    {
        MID mid = Play.start();
        MC mc = (MC) shadowOf(mid).getContentView();
        Play.skipStory();
        tap(640, 630); // 宝箱
        assertTrue(mc.twosBox.show);
        // Logical 130,630 is 模式 on the main row, covered by the open box panel, so the tap must
        // not reach it.
        tap(130, 630); // 模式 under the box panel
        assertFalse(mc.twosModel.show);
        // In the box panel, 520,390 is button 1, x 410 to 630, which is 关闭.
        tap(520, 390); // 关闭
        assertFalse(mc.twosBox.show);
        // Up on another button, or after a move off the pressed one, fires nothing.
        touch(MotionEvent.ACTION_DOWN, 640, 630);
        // 810,630 is 抽奖, not the pressed 宝箱 at 640, so neither panel opens.
        touch(MotionEvent.ACTION_UP, 810, 630);
        touch(MotionEvent.ACTION_DOWN, 640, 630);
        touch(MotionEvent.ACTION_MOVE, 640, 500);
        touch(MotionEvent.ACTION_UP, 640, 630);
        assertFalse(mc.twosBox.show);
        assertFalse(mc.twosLuck.show);
        tap(130, 630); // 模式
        // Button 2 of the model panel is SCENES[2], 宇宙空间, so the level panel opens with skip id
        // 48.
        tap(760, 390); // 宇宙空间
        assertFalse(mc.twosModel.show);
        assertTrue(mc.twosLv.show);
        tap(280, 390); // 跳过本关
        Intent pay = shadowOf(mid).getNextStartedActivity();
        assertEquals("宇宙空间跳过本关", pay.getStringExtra("Pname"));
        // A TV without a touch screen takes no touches.
        shadowOf(mid.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false);
        tap(520, 390); // 关闭
        // getDeviceType now returns 1, and the test expects MC to drop the tap.
        assertTrue(mc.twosLv.show);
    }

    @Test
    public void handFollowsOffsetY()
    {
        MC mc = (MC) shadowOf(Play.start()).getContentView();
        Bitmap b = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        mc.offsetY = 0;
        mc.Face.render(new Canvas(b), new Paint(), mc);
        // The hand is a radius-18 circle at 130,560+offsetY, so 575 is 15 px below its centre. At
        // offsetY 15 the centre is 575: 590 falls inside, and 545, 30 px above, shows the brown
        // ground.
        int hand = b.getPixel(130, 560);
        assertEquals(hand, b.getPixel(130, 575));
        mc.offsetY = 15;
        mc.Face.render(new Canvas(b), new Paint(), mc);
        assertEquals(hand, b.getPixel(130, 590));
        assertFalse(hand == b.getPixel(130, 545));
    }
}
