/*
 * Init-data task run through the s base: unless f.access$3700 returns an early result for
 * startTime, it builds a SUCCESS result with code 0 holding what com.fm.openinstall.f.d.a returns
 * for sdkCore.j and the key "FM_init_data", then passes result.e() to f.access$4300.
 */
package com.fm.openinstall.a;

import java.util.concurrent.ExecutorService;

/**
 * 获取初始化数据任务
 */
class n extends s {

    final f sdkCore;

    n(f sdkCore, ExecutorService executor, q store, long startTime) {
        super(executor, store, startTime);
        this.sdkCore = sdkCore;
    }

    @Override
    public com.fm.openinstall.c.b a(long startTime) {
        com.fm.openinstall.c.b result = f.access$3700(sdkCore, startTime);
        if (result != null) return result;

        String initData = com.fm.openinstall.f.d.a(sdkCore.j, "FM_init_data");

        result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.SUCCESS, 0);
        result.c(initData);

        f.access$4300(sdkCore, result.e());
        return result;
    }

}
