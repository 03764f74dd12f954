/*
 * Click handler for a dialog in DownloadTaskDeleteActivity whose behavior depends on mode. Mode 0
 * runs the activity's a9fZx routine on the task only when deleteFile is set. Any other mode either
 * marks the download Wi-Fi-only, pauses it and schedules a resume, or runs a9fZx. Both branches
 * finish the activity after the click.
 */
package app.download.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.downloader.model.DownloadInfo;
import com.downloader.core.Downloader;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public final class DeleteDialogClickListener implements DialogInterface.OnClickListener
{
    public final int mode;

    public final DownloadTaskDeleteActivity activity;
    public final DownloadInfo downloadInfo;
    public final boolean deleteFile;
    public final int taskId;

    public DeleteDialogClickListener(DownloadTaskDeleteActivity activity, boolean deleteFile, DownloadInfo downloadInfo, int taskId, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.deleteFile = deleteFile;
        this.downloadInfo = downloadInfo;
        this.taskId = taskId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(mode) {
            case 0:
                if (deleteFile) {
                    DownloadTaskDeleteActivity.a9fZx(activity, downloadInfo, taskId);
                }

                activity.finish();
                break;
            default:
                if (deleteFile)
                {
                    // In this mode a true deleteFile flag deletes nothing: the download is marked
                    // Wi-Fi-only before it is paused and resumed.
                    downloadInfo.setOnlyWifi(true);

                    Downloader.getInstance(activity).pause(downloadInfo.getId());

                    // Resumes the task shortly after pausing it
                    Handler handler = new Handler(Looper.getMainLooper());
                    // TaskRunnable kind 0 calls resume with this listener's download id about 100
                    // ms later on the main thread.
                    handler.postDelayed(new TaskRunnable(this, 0), 100);

                } else
                {
                    DownloadTaskDeleteActivity.a9fZx(activity, downloadInfo, taskId);
                }

                activity.finish();
                break;
        }
    }
}
