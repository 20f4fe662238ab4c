/*
 * Robolectric tests of MID's start, its render thread and the purchase flow on a 1280x720 screen,
 * where screen and logical points coincide. Purchases run the pay screen with Play.answerPay,
 * whose result reaches MID.onActivityResult. The pay port and the pay screen's answer are shared,
 * so unpaid resets both after each test. The current warning is read by drawing it, because its
 * text is private.
 */
package com.hl.mszjzdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.db.android.api.AdSystem;
import com.hl.Tooltip.FaceTwosWarn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Start and purchases on a 1280x720 touch screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MIDTest
{
    @After
    public void unpaid()
    {
        // A purchase left open keeps the shared port closed.
        DangBeiPort.getInstance().isCanPay = true;
        // Later tests expect the pay screen to answer unpaid unless they set it otherwise.
        DangBeiPayActivity.answer = MID.RESULT_CANCELED;
    }

    private static Bitmap warning(FaceTwosWarn warn)
    {
        Bitmap b = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        warn.render(new Canvas(b), new Paint());
        return b;
    }

    private static boolean warns(MC mc, String text)
    {
        FaceTwosWarn expected = new FaceTwosWarn();
        expected.showWarn(text);
        // sameAs compares pixels, so this holds only while MC's warning is showing with exactly
        // this text.
        return warning(mc.twosWarn).sameAs(warning(expected));
    }

    @Test
    public void startShowsMCWithTheAdSdkReady()
    {
        MID mid = Play.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("YOUR_AD_APP_KEY", AdSystem.getInstance(mid).appKey);
        assertSame(mid, MC.mid);
        assertTrue(shadowOf(mid).getContentView() instanceof MC);
    }

    private static List<Thread> renderThreads()
    {
        List<Thread> threads = new ArrayList<>();
        // A render thread is any live thread with MC.run on its stack.
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            for (StackTraceElement frame : stack)
            {
                if (frame.getClassName().equals(MC.class.getName()) && frame.getMethodName().equals("run"))
                {
                    threads.add(thread);
                    break;
                }
            }
        });
        return threads;
    }

    @Test
    public void destroyEndsTheRenderThread() throws InterruptedException
    {
        List<Thread> before = renderThreads();
        ActivityController<MID> controller = Robolectric.buildActivity(MID.class).setup();
        List<Thread> started = renderThreads();
        // Threads from earlier tests may still be alive, so only the new ones count.
        started.removeAll(before);
        assertEquals(1, started.size());
        controller.destroy();
        // The loop gets up to 2 s to return after destroy.
        started.get(0).join(2000);
        assertFalse(started.get(0).isAlive());
    }

    @Test
    public void boxPurchaseGoesThroughThePayScreen()
    {
        MID mid = Play.start();
        MC mc = (MC) shadowOf(mid).getContentView();
        Play.skipStory();
        Play.tap(640, 630); // 宝箱
        Play.tap(280, 390); // 宝箱全开
        Intent pay = shadowOf(mid).getNextStartedActivity();
        assertEquals(DangBeiPayActivity.class.getName(), pay.getComponent().getClassName());
        // The test expects the pay request built from id 33 to carry these extras.
        assertEquals("hl33", pay.getStringExtra("PID"));
        assertEquals("宝箱全开", pay.getStringExtra("Pname"));
        assertEquals("20", pay.getStringExtra("Pprice"));
        assertEquals("dangbei", pay.getStringExtra("Pchannel"));
        assertEquals(MID.RESULT_CANCELED, Play.answerPay(mid, pay));
        assertTrue(warns(mc, "支付失败"));
        assertFalse(mc.twosEffect.show);

        // The cancelled answer reopened the port, so a second tap on 宝箱全开 starts another pay
        // screen.
        Play.tap(280, 390);
        pay = shadowOf(mid).getNextStartedActivity();
        DangBeiPayActivity.answer = MID.RESULT_OK;
        Play.answerPay(mid, pay);
        assertTrue(mc.twosEffect.show);
    }

    @Test
    public void secondTapWhilePayingStartsNothing()
    {
        MID mid = Play.start();
        Play.skipStory();
        Play.tap(640, 630);
        Play.tap(280, 390);
        // The first pay screen is never answered, so the port stays closed and this tap starts
        // nothing.
        Play.tap(280, 390);
        shadowOf(mid).getNextStartedActivity();
        assertNull(shadowOf(mid).getNextStartedActivity());
    }

    @Test
    public void ownedGunWarnsAndTheNextOneIsSold()
    {
        MID mid = Play.start();
        MC mc = (MC) shadowOf(mid).getContentView();
        Play.skipStory();
        Play.tap(300, 630); // 武器
        // 武器 at 300 is main button 1; in the weapon panel 520,390 is 购买, and gun 0 is owned, so
        // the tap only warns.
        Play.tap(520, 390); // 购买
        assertNull(shadowOf(mid).getNextStartedActivity());
        assertTrue(warns(mc, "已拥有"));
        Play.tap(280, 390); // 下一把
        // 下一把 moved to gun 1, so 购买 now pays firstIds[0]+1, which is id 6, named 冲锋枪.
        Play.tap(520, 390);
        assertEquals("冲锋枪", shadowOf(mid).getNextStartedActivity().getStringExtra("Pname"));
    }
}
