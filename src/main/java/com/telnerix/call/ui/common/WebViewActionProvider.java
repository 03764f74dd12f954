/*
 * Binds a WebViewActivity to a no-argument action. For kind 0 it runs the activity's back
 * handling, and for any other kind its create action, returning whatever that static helper
 * returns.
 */
package com.telnerix.call.ui.common;

import kotlin.jvm.functions.Function0;

public final class WebViewActionProvider implements Function0 {
    public final WebViewActivity activity;
    // Selects which lambda body this instance runs.
    public final int kind;

    public WebViewActionProvider(WebViewActivity webViewActivity, int i) {
        this.kind = i;
        this.activity = webViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WebViewActivity.onBack(this.activity);
            default:
                return WebViewActivity.onCreateAction(this.activity);
        }
    }
}
