package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.androidnetworking.internal.ANRequestQueue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Fast Android Networking's multipart request: getAsString(listener) posts the fields
 * and files as multipart/form-data, reports the bytes written to the upload progress listener, and
 * hands the answer (or an error) to the listener on the main thread. The file parts are written
 * through g.b0.
 */
public class ANRequest<T> {
    public final MultiPartBuilder<T> builder;
    public UploadProgressListener uploadProgressListener;

    public ANRequest(MultiPartBuilder<T> builder) {
        this.builder = builder;
    }

    public ANRequest<T> setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public void getAsString(StringRequestListener listener) {
        ANRequestQueue.initialize();
        Handler main = new Handler(Looper.getMainLooper());
        // Requests run on ANRequestQueue's two-thread pool in submission order, whereas the
        // library schedules its queue by each request's priority.
        ANRequestQueue.executor.execute(() -> {
            try {
                String answer = send(main);
                main.post(() -> listener.onResponse(answer));
            } catch (IOException | UncheckedIOException e) {
                // An HTTP status of 400 or more also arrives here, as an IOException whose message
                // carries the code and body, while the library's ANError exposes the error code
                // and body separately.
                main.post(() -> listener.onError(new ANError(e.toString(), e)));
            }
        });
    }

    String send(Handler main) throws IOException {
        String boundary = UUID.randomUUID().toString();
        List<byte[]> heads = new ArrayList<>();
        List<File> files = new ArrayList<>();
        StringBuilder fields = new StringBuilder();
        for (Map.Entry<String, String> e : builder.fields.entrySet()) {
            fields.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"")
                    .append(e.getKey()).append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
        }
        for (Map.Entry<String, List<File>> e : builder.files.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                heads.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                files.add(file);
            }
        }
        byte[] head = fields.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = head.length + tail.length;
        for (int i = 0; i < files.size(); i++) {
            total += heads.get(i).length + files.get(i).length() + 2;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(builder.url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(total);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        for (Map.Entry<String, String> e : builder.headers.entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        final long size = total;
        try (OutputStream out = connection.getOutputStream()) {
            h.f_2 sink = new h.f_2(out) {
                @Override
                public void write(byte[] bytes, int offset, int count) {
                    super.write(bytes, offset, count);
                    long written = this.written;
                    if (uploadProgressListener != null) {
                        main.post(() -> uploadProgressListener.onProgress(written, size));
                    }
                }
            };
            sink.write(head, 0, head.length);
            for (int i = 0; i < files.size(); i++) {
                sink.write(heads.get(i), 0, heads.get(i).length);
                g.b0.a(g.u.a(URLConnection.guessContentTypeFromName(files.get(i).getName())), files.get(i)).a(sink);
                sink.write(new byte[] {'\r', '\n'}, 0, 2);
            }
            sink.write(tail, 0, tail.length);
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        in.close();
        if (code >= 400) {
            throw new IOException("HTTP " + code + ": " + body);
        }
        return body;
    }

    /** Stand-in for the multipart builder: fields, file lists, headers and the priority. */
    public static class MultiPartBuilder<T> {
        public final String url;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, List<File>> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public Priority priority = Priority.MEDIUM;

        public MultiPartBuilder(String url) {
            this.url = url;
        }

        public MultiPartBuilder<T> addMultipartParameter(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public MultiPartBuilder<T> addMultipartFileList(String key, List<File> list) {
            files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(list);
            return this;
        }

        public MultiPartBuilder<T> addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        /**
         * The priority is only stored and nothing here reads it, unlike the library, where it
         * orders queued requests.
         */
        public MultiPartBuilder<T> setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }
    }
}
