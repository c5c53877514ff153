/*
 * Register-stats task with the same flow as class o, but gated by f_3.f(), aimed at the
 * "stats/register" path and always sending an empty, immutable parameter map.
 */
package com.fm.openinstall.a;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

/**
 * 注册统计任务
 */
class p extends s {

    final f sdkCore;

    p(f sdkCore, ExecutorService executor, q store, long startTime) {
        super(executor, store, startTime);
        this.sdkCore = sdkCore;
    }

    @Override
    public com.fm.openinstall.c.b a(long startTime) {
        com.fm.openinstall.c.b result = f.access$3700(sdkCore, startTime);
        if (result != null) return result;

        // The f_3.f() flag is tested before the network, so a false flag yields ERROR -20 even
        // when offline; only a request that was actually sent reaches f.access$4300.
        if (!sdkCore.f_3.f()) {
            result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.ERROR, -20);
            result.b("RegisterStatsEnabled is disable");
        } else if (!com.fm.openinstall.c.d.a(sdkCore.j)) {
            result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.FAIL, -10);
            result.b("network unavailable");
        } else {
            result = sdkCore.b().a(f.access$3800(sdkCore, "stats/register"), f.access$3900(sdkCore, sdkCore.j), Collections.<String, Object>emptyMap());
            f.access$4300(sdkCore, result.e());
        }
        return result;
    }

}
