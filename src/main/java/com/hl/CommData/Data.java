package com.hl.CommData;

import android.content.Context;

import com.hl.mszjzdb.MC;

/**
 * 全局对象: the game view and its context, set by MC.
 */
public class Data
{
    public static MC instance;
    public static Context context;
}
