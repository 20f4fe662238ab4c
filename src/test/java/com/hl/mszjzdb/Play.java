package com.hl.mszjzdb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.CommData.Data;
import com.hl.Tooltip.FaceTwosStory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: mvn -B test -Dtest=Play -Dtaps="x,y;x,y". Launches MID on a 1280x720
 * touch screen, taps, and writes target/play/screen-N.png after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Play
{
    @Test
    public void play() throws Exception
    {
        MID mid = start();
        new File("target/play").mkdirs();
        shot(0);
        int n = 0;
        for (String tap : System.getProperty("taps", "").split(";"))
        {
            if (tap.isBlank())
            {
                continue;
            }
            String[] xy = tap.split(",");
            tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
            Intent pay = shadowOf(mid).getNextStartedActivity();
            System.out.println("tap " + ++n + " at " + tap + (pay == null ? "" : ", pay screen answered " + answerPay(mid, pay)));
            shot(n);
        }
    }

    /**
     * Starts the game as Android does; Robolectric's device has a touch screen.
     */
    public static MID start()
    {
        return Robolectric.buildActivity(MID.class).setup().get();
    }

    /**
     * A down and an up through the MC view, at screen pixels.
     */
    public static void tap(float x, float y)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public static void touch(int action, float x, float y)
    {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        Data.instance.dispatchTouchEvent(e);
        e.recycle();
    }

    public static void skipStory()
    {
        for (int i = 0; i < 10 && FaceTwosStory.getDis().show; i++)
        {
            tap(0, 0);
        }
    }

    /**
     * Runs the pay screen from the intent the game started and hands its answer back to MID.
     */
    public static int answerPay(MID mid, Intent pay)
    {
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(DangBeiPayActivity.class, pay).setup().get());
        shadowOf(mid).receiveResult(pay, screen.getResultCode(), screen.getResultIntent());
        return screen.getResultCode();
    }

    private static void shot(int n) throws Exception
    {
        Thread.sleep(400);
        Bitmap b = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        Data.instance.paint(new Canvas(b));
        File f = new File("target/play/screen-" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(f))
        {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + f);
    }
}
