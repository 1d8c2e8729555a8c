package com.cyrotor.dev.parser.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.cyrotor.dev.parser.bean.OrSca;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Suowei Wi-Fi (58) result frames as TcpErCenter passes them to ParserKit: [20] eye, [35] 1 =
 * result, [36..38] the length (total - 41), low byte first, ASCII SE@42(5) S@47(5) C@52(5)
 * axis@57(3) PD@78(2). Limits: S and SE within +-7.5, C within +-3, axis 0-180, PD 35-80.
 */
@RunWith(RobolectricTestRunner.class)
public class ParserKitTest {

    private static byte[] frame(int eye, String se, String s, String c, String axis, String pd) {
        byte[] frame = new byte[82];
        frame[20] = (byte) eye;
        frame[35] = 1;
        frame[36] = (byte) (frame.length - 41);
        put(frame, 42, se);
        put(frame, 47, s);
        put(frame, 52, c);
        put(frame, 57, axis);
        put(frame, 78, pd);
        return frame;
    }

    private static void put(byte[] frame, int at, String ascii) {
        byte[] bytes = ascii.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, frame, at, bytes.length);
    }

    @Test
    public void suoweiFrameFaults() {
        // each value past its limit fails the analysis but is still read
        OrSca sphere = ParserKit.parseRightEye4Suowei(frame(1, "-1.50", "-8.00", "-0.50", "090", "62"));
        assertFalse(sphere.isAnalysisSuccess());
        assertEquals("-8.00", sphere.getOr_s());
        assertFalse(ParserKit.parseRightEye4Suowei(frame(1, "-1.50", "-1.25", "-3.50", "090", "62")).isAnalysisSuccess());
        assertFalse(ParserKit.parseRightEye4Suowei(frame(1, "-1.50", "-1.25", "-0.50", "181", "62")).isAnalysisSuccess());
        assertFalse(ParserKit.parseLeftEye4Suowei(frame(2, "+0.62", "+0.75", "-0.25", "180", "90")).isAnalysisSuccess());

        // a length byte that does not match the frame: nothing is read
        byte[] badLength = frame(1, "-1.50", "-1.25", "-0.50", "090", "62");
        badLength[36]++;
        OrSca bad = ParserKit.parseRightEye4Suowei(badLength);
        assertFalse(bad.isAnalysisSuccess());
        assertNull(bad.getOr_s());
        assertNull(bad.getPd());
        // a frame cut before its length field is refused the same way
        assertFalse(ParserKit.parseRightEye4Suowei(Arrays.copyOf(badLength, 37)).isAnalysisSuccess());
    }

    @Test
    public void hexTextDropsZeroBytesOnly() {
        // "0", 0x01, a zero byte, "A": the zero byte goes, the bytes around it stay whole
        assertEquals("0\u0001A", HexStringKit.FirstSimpleFormat("30010041"));
    }
}
