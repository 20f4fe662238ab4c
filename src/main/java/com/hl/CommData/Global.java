package com.hl.CommData;

import android.content.pm.PackageManager;

public class Global
{
    /**
     * Surface size in pixels, set by MID from the display.
     */
    public static int SJ_SW = 1280;
    public static int SJ_SH = 720;
    /**
     * Even, so the hand bob nets 0 per cycle.
     */
    public static final int FPS = 30;
    public static final int WAITING_TIME = 1000 / FPS;

    /**
     * 0: touch screen, 1: TV remote.
     */
    public static int getDeviceType()
    {
        return Data.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ? 0 : 1;
    }
}
