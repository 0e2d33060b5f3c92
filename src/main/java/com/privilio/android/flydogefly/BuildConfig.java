package com.privilio.android.flydogefly;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
