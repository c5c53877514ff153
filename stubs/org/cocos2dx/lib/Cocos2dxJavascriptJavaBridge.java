/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge: there is no script engine here, so each
 * script handed to it is logged under the tag "Cocos2dxJavascriptJavaBridge" and not run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String value) {
        Log.i(TAG, value);
        return 0;
    }
}
