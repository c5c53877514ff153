/*
 * Wakeup-stats task run through the s base: unless f.access$3700 returns an early result for
 * startTime, it either returns a locally built ERROR or FAIL result, or sends the optional url
 * through sdkCore.b().a to the "stats/wakeup" path and passes the reply's e() to f.access$4300.
 */
package com.fm.openinstall.a;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 唤醒统计任务
 */
class o extends s {

    final f sdkCore;
    final String url;

    o(f sdkCore, ExecutorService executor, q store, long startTime, String url) {
        super(executor, store, startTime);
        this.sdkCore = sdkCore;
        this.url = url;
    }

    @Override
    public com.fm.openinstall.c.b a(long startTime) {
        com.fm.openinstall.c.b result = f.access$3700(sdkCore, startTime);
        if (result != null) return result;

        // Checks run in a fixed order: a false f_3.b() gives ERROR -20 before the network is
        // looked at, and an unavailable network gives FAIL -10; neither local result reaches
        // f.access$4300.
        if (!sdkCore.f_3.b()) {
            result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.ERROR, -20);
            result.b("WakeupStatsEnabled is disable");
        } else if (!com.fm.openinstall.c.d.a(sdkCore.j)) {
            result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.FAIL, -10);
            result.b("network unavailable");
        } else {
            Map<String, Object> objMap = new HashMap<>();
            // A null or empty url leaves the map empty, so the request then carries no "url"
            // entry.
            if (!TextUtils.isEmpty(url)) {
                objMap.put("url", url);
            }
            result = sdkCore.b().a(f.access$3800(sdkCore, "stats/wakeup"), f.access$3900(sdkCore, sdkCore.j), objMap);
            f.access$4300(sdkCore, result.e());
        }
        return result;
    }

}
