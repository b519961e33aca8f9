package com.samsung.context.sdk.samsunganalytics;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f0f0021;
        private string() {}
    }
}
