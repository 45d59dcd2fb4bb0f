/*
 * Converts upload byte counts into a percentage on the fragment's progress dialog. For example,
 * 512 of 2048 bytes gives 0.25, which sets progress to 25.
 */
package app.advisor;

public class UploadProgressListener implements com.androidnetworking.interfaces.UploadProgressListener {
    public final AdvisorFragment fragment;

    public UploadProgressListener(AdvisorFragment advisorFragment) {
        this.fragment = advisorFragment;
    }

    @Override
    public void onProgress(long bytesUploaded, long totalBytes) {
        float count = ((float) bytesUploaded) / ((float) totalBytes);
        this.fragment.progressDialog.setProgress((int) (count * 100L));
    }
}
