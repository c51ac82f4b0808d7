/*
 * Uploads a file as an OkHttp request body while reporting progress. writeTo streams the file into
 * the sink in 2048-byte chunks and, before each chunk, posts a ProgressNotifier to the main
 * thread. Each notifier carries its own snapshot of bytes sent and total size, so the percentage
 * is computed on the main thread from values fixed at post time, not from the changing counter.
 */
package app.upload;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(int percentage);
    }

    private String mimePrefix;
    private File file;
    private ProgressListener listener;

    public FileRequestBody(File file, String mimePrefix, ProgressListener listener) {
        this.mimePrefix = mimePrefix;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // Read from the file on every call, so the file's size must not change between this call
        // and writeTo.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mimePrefix + "/*");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        int bufferSize = 2048;
        byte[] buffer = new byte[bufferSize];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        try {
            // Posting to the main Looper runs the listener on the main thread, while writeTo
            // itself runs on whatever thread OkHttp writes the body on.
            Handler handler = new Handler(Looper.getMainLooper());
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Progress is posted before the chunk is counted, so each value is the share sent
                // before that chunk: a 5000-byte file reports 0, 40 and 81.
                handler.post(new ProgressNotifier(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            // The stream is closed even when a read or write throws.
            in.close();
        }
    }

    private class ProgressNotifier implements Runnable {
        private long offset;
        private long total;

        public ProgressNotifier(long offset, long total) {
            this.offset = offset;
            this.total = total;
        }

        @Override
        public void run() {
            // 100 * offset is computed as a long before the cast, so large files do not overflow
            // int; the result is truncated, so 2048 of 5000 gives 40.
            listener.onProgress((int) (100 * offset / total));
        }
    }
}
