// Stand-in for Umeng analytics' MobclickAgent (closed SDK, not served): members the old version
// calls; events and errors are written to the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onProfileSignIn(String userId) {
        Log.i("MobclickAgent", "signIn " + userId);
    }

    public static void reportError(Context context, String error) {
        Log.e("MobclickAgent", "error " + error);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Log.i("MobclickAgent", eventId + " " + params);
    }
}
