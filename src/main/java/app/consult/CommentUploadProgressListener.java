/*
 * Turns upload progress into a whole-number percentage and pushes it to the activity's progress
 * dialog each time the upload reports bytes sent.
 */
package app.consult;

import com.alsavio.doitforme.AdvisoryDetailsActivity;

public class CommentUploadProgressListener implements com.androidnetworking.interfaces.UploadProgressListener {
    public final AdvisoryDetailsActivity activity;

    public CommentUploadProgressListener(AdvisoryDetailsActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onProgress(long bytesRead, long totalSize) {
        // Percent done: 512 of 2048 bytes gives 25.0, which is cast down to 25.
        float f = ((float) bytesRead / totalSize) * 100;
        // If totalSize is 0, the float division gives NaN when no bytes were read, which casts to
        // 0, or Infinity otherwise, which casts to Integer.MAX_VALUE.
        activity.progressDialog.setProgress((int) f);
    }
}
