package c.b.b;

import android.os.Handler;
import android.os.Looper;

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
 * Stand-in for Fast Android Networking's multipart request: a(listener) posts the fields and files
 * as multipart/form-data, reports the bytes written to E, and hands the answer (or an error) to the
 * listener on the main thread. The file parts are written through g.b0.
 */
public class e_2<T> {
    public final e_3<T> builder;
    /** Upload progress listener. */
    public c.b.f.k E;

    public e_2(e_3<T> builder) {
        this.builder = builder;
    }

    public void a(c.b.f.j_2 listener) {
        c.b.g.b_2.a();
        Handler main = new Handler(Looper.getMainLooper());
        c.b.g.b_2.executor.execute(() -> {
            try {
                String answer = send(main);
                main.post(() -> listener.a(answer));
            } catch (IOException | UncheckedIOException e) {
                main.post(() -> listener.a(new c.b.d.a_2(e.toString(), e)));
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
                    if (E != null) {
                        main.post(() -> E.a(written, size));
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

    /** Stand-in for the multipart builder: b(k, v) a field, a(k, files) files, a(k, v) a header. */
    public static class e_3<T> {
        public final String url;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, List<File>> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public i_2 a = i_2.MEDIUM;

        public e_3(String url) {
            this.url = url;
        }

        public e_3<T> b(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public e_3<T> a(String key, List<File> list) {
            files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(list);
            return this;
        }

        public e_3<T> a(String key, String value) {
            headers.put(key, value);
            return this;
        }
    }
}
