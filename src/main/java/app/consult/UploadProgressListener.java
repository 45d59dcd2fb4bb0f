/*
 * Turns upload byte counts into a whole percentage shown on the send activity's progress dialog.
 */
package app.consult;

import com.alsavio.doitforme.SendActivity;

public class UploadProgressListener implements com.androidnetworking.interfaces.UploadProgressListener {
    private final SendActivity activity;

    public UploadProgressListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        // Float division, truncated toward zero by the int cast: 512 of 2048 bytes gives 25.
        float progress = (float) bytesWritten / totalSize * 100;
        activity.progressD.setProgress((int) progress);
    }
}
