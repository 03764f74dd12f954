/*
 * Dialog cancel handler that finishes the owning DownloadTaskDeleteActivity, so cancelling the
 * dialog also closes that activity.
 */
package app.download.dialog;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public final class DeleteDialogCancelListener implements DialogInterface.OnCancelListener
{
    public final DownloadTaskDeleteActivity activity;

    public DeleteDialogCancelListener(DownloadTaskDeleteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        activity.finish();
    }
}
