package com.umeng.umzid;

/**
 * Stand-in for the R class of the closed Umeng umzid library. In a packaged app the library's
 * app_name resolves to the app's own (the app's resource overrides it), so the field holds the
 * app's id.
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = com.telnerix.call.R.string.app_name;

        private string() {
        }
    }
}
