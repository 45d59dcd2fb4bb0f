package c.b.f;

/** Stand-in for Fast Android Networking's UploadProgressListener. */
public interface k {
    void a(long bytesUploaded, long totalBytes);
}
