package app.advisor;

import c.b.f.k;

public class UploadProgressListener implements k {
    public final AdvisorFragment fragment;

    public UploadProgressListener(AdvisorFragment advisorFragment) {
        this.fragment = advisorFragment;
    }

    /**
     * Converts bytes sent into a 0–100 percentage, e.g. 512 of 2048 gives 25.
     */
    @Override
    public void a(long bytesUploaded, long totalBytes) {
        float count = ((float) bytesUploaded) / ((float) totalBytes);
        this.fragment.progressDialog.setProgress((int) (count * 100L));
    }
}
