package com.seltedor.jwwsdk;

public final class R {
    public static final class drawable {
        public static final int back = 0x7f020002;
    }

    public static final class layout {
        public static final int activity_player = 0x7f030001;
    }

    public static final class id {
        public static final int btn_back = 0x7f0a0002;
        public static final int video_view = 0x7f0a0001;
    }
}
