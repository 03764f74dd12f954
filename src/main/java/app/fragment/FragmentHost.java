/*
 * Declares the calls that a delegate fragment's host exposes: reaching the hosting activity,
 * checking whether it is attached or being removed, reading and writing its argument bundle,
 * keeping the instance across configuration changes, and starting activities or permission
 * requests.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.ActivityLauncher;

/**
 *    desc   : Fragment 委托宿主
 */
public interface FragmentHost extends ActivityLauncher {

    @Nullable
    Activity getActivity();

    boolean isAdded();

    boolean isRemoving();

    @Nullable
    Bundle getArguments();

    void setArguments(@Nullable Bundle args);

    void setRetainInstance(boolean retain);

    @Override
    void startActivity(Intent intent);

    /**
     * The request code must lie in 1 to 65535 so that a result can be matched back to the request
     * that sent it.
     */
    @Override
    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);

    void requestPermissions(@NonNull String[] permissions, @IntRange(from = 1, to = 65535) int requestCode);
}
