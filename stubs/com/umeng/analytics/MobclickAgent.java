package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the closed Umeng analytics SDK (MobclickAgent): events, sign-ins and error reports
 * are recorded in memory, in order, and sent nowhere.
 */
public final class MobclickAgent {

    /** One recorded call: its kind ("event", "signIn", "error"), name and parameters. */
    public static final class Record {
        public final String kind;
        public final String name;
        public final Map<String, Object> params;

        Record(String kind, String name, Map<String, Object> params) {
            this.kind = kind;
            this.name = name;
            this.params = params;
        }
    }

    private static final List<Record> RECORDS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        RECORDS.add(new Record("event", eventId, new HashMap<>(params)));
    }

    public static void onProfileSignIn(String userId) {
        RECORDS.add(new Record("signIn", userId, Collections.emptyMap()));
    }

    public static void reportError(Context context, String error) {
        RECORDS.add(new Record("error", error, Collections.emptyMap()));
    }

    /** What was recorded so far (a copy). */
    public static List<Record> records() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }
}
