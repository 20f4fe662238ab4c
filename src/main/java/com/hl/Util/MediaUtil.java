package com.hl.Util;

import android.media.MediaPlayer;

import com.hl.CommData.Data;
import com.hl.mszjzdb.R;

/**
 * 背景音乐
 */
public class MediaUtil
{
    private static MediaUtil dis;
    private MediaPlayer player;

    public static MediaUtil getDis()
    {
        if (dis == null)
        {
            dis = new MediaUtil();
        }
        return dis;
    }

    public void initMedia()
    {
        // A new view starts its own music: the one the view before started stops.
        if (player != null)
        {
            player.release();
        }
        player = MediaPlayer.create(Data.context, R.raw.bgm);
        // null where the clip can't be played: the game goes on without music.
        if (player != null)
        {
            player.setLooping(true);
            player.start();
        }
    }
}
