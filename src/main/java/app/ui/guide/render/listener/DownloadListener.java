/*
 * Callbacks for a download's progress, its completion, a failure with a path, and the app's
 * install.
 */
package app.ui.guide.render.listener;

public interface DownloadListener {
    void downloadActive(int progress);

    void downloadFinished();

    void downloadFailed(int reason, String path);

    void appInstalled();
}
