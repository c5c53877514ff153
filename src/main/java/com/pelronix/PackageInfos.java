/*
 * Holds fixed app constants and gives other code the game's main class path, the app id as text
 * and the running Game activity instance, read from the static Game.instance field.
 */
package com.pelronix;

import com.pelronix.qiqijww.Game;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PackageInfos {

    public static final int APP_ID = 0;
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String SDK_NAME = "seltedor";
    public static final String REDIRECT_URL = "http://www.seltedor.com/";

    /**
     * 返回main class 地址
     */
    public static String getMainClassPath() {
        return "com/pelronix/qiqijww/Game";
    }

    /**
     * 返回app id
     */
    public static String getAppID() {
        // APP_ID is 0, so this returns "0".
        return Integer.toString(APP_ID);
    }


    public static Cocos2dxActivity getActivity()
    {
        return Game.instance;
    }
}
