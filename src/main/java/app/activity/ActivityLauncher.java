/*
 * Starts activities, optionally for a result with a request code between 1 and 65535.
 */
package app.activity;

import android.content.Intent;

import androidx.annotation.IntRange;

public interface ActivityLauncher {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int i);
}
