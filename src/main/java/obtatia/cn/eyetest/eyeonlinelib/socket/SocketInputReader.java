/*
 * Splits a byte stream into frames that end in "###", keeping partial frame bytes and the match
 * progress in fields between calls.
 */
package obtatia.cn.eyetest.eyeonlinelib.socket;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 按帧读取 socket 的响应流：每帧以 "###" 结尾，返回的帧带着结尾的 "###"。
 * 读超时（SocketTimeoutException）时已读到的半帧留在缓冲里，下次接着读。
 */
public class SocketInputReader {
    private static final byte[] FRAME_END = "###".getBytes(StandardCharsets.UTF_8);
    private final InputStream in;
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
    private int matched;

    public SocketInputReader(InputStream in) {
        this.in = new BufferedInputStream(in);
    }

    /**
     * @return 一帧文本；对端关闭时返回 null（未结束的半帧丢弃）
     */
    public String readFrame() throws IOException {
        int b;
        while ((b = in.read()) != -1) {
            frame.write(b);
            // matched counts the trailing '#' bytes; on a mismatch it restarts at 1 if the byte is
            // itself '#', else at 0. For "a##b###": a→0, #→1, #→2, b→0, then 1, 2, 3, and the
            // frame is returned.
            matched = b == FRAME_END[matched] ? matched + 1 : (b == FRAME_END[0] ? 1 : 0);
            if (matched == FRAME_END.length) {
                // Bytes are decoded only once the frame ends, so a multi-byte UTF-8 character
                // split across reads stays intact.
                String text = new String(frame.toByteArray(), StandardCharsets.UTF_8);
                frame.reset();
                matched = 0;
                return text;
            }
        }
        return null;
    }

    public void close() throws IOException {
        in.close();
    }
}
