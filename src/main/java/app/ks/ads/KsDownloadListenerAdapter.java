/*
 * Forwards each APK download callback from the SDK listener to an AppIconItem notifier. The SDK
 * callbacks carry no sizes, identifiers or names, so -1L and null fill those argument slots.
 */
package app.ks.ads;

import com.kwad.sdk.api.KsApkDownloadListener;

public final class KsDownloadListenerAdapter implements KsApkDownloadListener {
    public final AppIconItem notifier;

    public KsDownloadListenerAdapter(AppIconItem notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void onDownloadFailed() {
        notifier.notifyOnDownloadFailed(-1L, -1L, null, null);
    }

    @Override
    public final void onDownloadFinished() {
        notifier.notifyOnDownloadFinished(-1L, null, null);
    }

    @Override
    public final void onDownloadStarted() {
        notifier.notifyOnDownloadStarted();
    }

    @Override
    public final void onIdle() {
        notifier.notifyOnIdel();
    }

    @Override
    public final void onInstalled() {
        notifier.notifyOnInstalled(null, null);
    }

    /**
     * pauseStatus is dropped, so the notifier learns only that a pause happened and not its
     * status.
     */
    @Override
    public final void onPaused(int pauseStatus) {
        notifier.notifyOnDownloadPause(-1L, -1L, null, null);
    }

    @Override
    public final void onProgressUpdate(int progress) {
        // The progress value is passed through unchanged, alongside two -1L placeholders and a
        // fixed trailing 2.
        notifier.notifyOnProgressUpdate(-1L, -1L, progress, 2);
    }
}
