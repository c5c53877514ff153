package com.pelronix.qiqijww;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
