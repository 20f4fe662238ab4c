package com.hl.mszjzdb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
