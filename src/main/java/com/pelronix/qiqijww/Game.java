package com.pelronix.qiqijww;

import android.os.Bundle;

import com.pelronix.playVedio.VideoPlayView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The main Cocos2d-x activity: the game view with the title video over it.
 */
public class Game extends Cocos2dxActivity {

    public static Game instance;

    /** Type of the last WeChat share, handed back to the script when the share succeeds. */
    public static int mLastWxType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        new VideoPlayView(this);
    }

    /**
     * Calls the script function with one string argument, on the engine's thread.
     */
    public static void callTs(final String function, final String arg) {
        instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(function + "(\"" + arg + "\")");
            }
        });
    }
}
