/*
 * Passes writes straight through to the wrapped stream and keeps a running total of bytes written
 * since creation.
 */
package obtatia.cn.eyetest.eyeonlinelib.socket;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 统计已写出字节数的输出流（socket 的请求流）。
 */
public class CountingOutputStream extends FilterOutputStream {
    private long count;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // This override skips FilterOutputStream's byte-by-byte default. write(byte[]) also routes
        // here, so each array is counted once.
        out.write(b, off, len);
        count += len;
    }

    public long getCount() {
        return count;
    }
}
