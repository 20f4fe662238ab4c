/*
 * Keeps one shared SoundUtil; initSound needs Data.context to be set, builds a pool that plays at
 * most four sounds at once, and loads the effect clip at priority 1.
 */
package com.hl.Util;

import android.media.SoundPool;

import com.hl.CommData.Data;
import com.hl.mszjzdb.R;

/**
 * 音效
 */
public class SoundUtil
{
    private static SoundUtil dis;
    private SoundPool pool;

    public static SoundUtil getDis()
    {
        if (dis == null)
        {
            dis = new SoundUtil();
        }
        return dis;
    }

    public void initSound()
    {
        pool = new SoundPool.Builder().setMaxStreams(4).build();
        pool.load(Data.context, R.raw.effect, 1);
    }
}
