package com.cyrotor.dev.parser.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrotor.dev.parser.bean.DioptricBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * BLE text (Suowei 59, MeiWo 60, Mocular 69) and MicroClear JSON (61) as RefractionVm hands it to
 * SuoerParser.
 */
@RunWith(RobolectricTestRunner.class)
public class SuoerParserTest {

    /**
     * SW + 18 digits + 1 digit + eye (1 right, 2 left) + digits, d.d, then SE S C (signed d.dd) and
     * axis (3 digits), a second S C SE A set, PD (2 digits), anything, FE.
     */
    private static String suoweiRecord(String eye, String s, String c, String a, String pd) {
        return "SW202401010930000001" + "0" + eye + "1" + "9.5" + "-1.50" + s + c + a
                + "-1.50" + s + c + a + pd + "00FE";
    }

    @Test
    public void suoweiBleNotifications() {
        String right = suoweiRecord("1", "-1.25", "-0.50", "090", "62");
        byte[] bytes = (right + suoweiRecord("2", "+0.75", "-0.25", "180", "61")).getBytes(StandardCharsets.US_ASCII);
        // 20-byte notifications pile up; the text matches (and the app answers SUCC) once a whole
        // record is in
        StringBuilder notified = new StringBuilder();
        for (int i = 0; i < bytes.length; i += 20) {
            notified.append(new String(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20))));
            assertEquals(notified.length() >= right.length(), SuoerParser.isMatchSuowei(notified.toString()));
        }

        DioptricBean bean = SuoerParser.parseSuowei(notified.toString());
        assertEquals("-1.25", bean.getOrEyesMap().get(0).getOr_s());
        assertEquals("-0.50", bean.getOrEyesMap().get(0).getOr_c());
        assertEquals("090", bean.getOrEyesMap().get(0).getOr_a());
        assertEquals("+0.75", bean.getOlEyesMap().get(0).getOl_s());
        assertEquals("180", bean.getOlEyesMap().get(0).getOl_a());
        assertEquals("61", bean.getPd());
        assertEquals("-1.50", bean.getOrEar());
        assertEquals("0.625", bean.getOlEal());
    }

    @Test
    public void meiWoResultJson() {
        // values are 1/100 D, rounded to 0.25; index 4 axis, 5 C, 6 S, 7 SE; BINO[1] PD x100
        DioptricBean bean = SuoerParser.parseMeiWo("{\"OS\":[\"0\",\"0\",\"0\",\"0\",\"180\",\"-25\",\"75\",\"63\"],"
                + "\"OD\":[\"0\",\"0\",\"0\",\"0\",\"90\",\"-50\",\"-137\",\"-162\"],\"BINO\":[\"0\",\"6350\"]}");
        assertEquals("-1.25", bean.getOrEyesMap().get(0).getOr_s());
        assertEquals("-0.5", bean.getOrEyesMap().get(0).getOr_c());
        assertEquals("90", bean.getOrEyesMap().get(0).getOr_a());
        assertEquals("-1.5", bean.getOrEar());
        assertEquals("+0.75", bean.getOlEyesMap().get(0).getOl_s());
        assertEquals("-0.25", bean.getOlEyesMap().get(0).getOl_c());
        assertEquals("+0.75", bean.getOlEal());
        assertEquals("63", bean.getPd());
    }

    @Test
    public void mocularFixedFields() {
        // 8-character fields: 2 SE L, 3 SE R, 4 S L, 5 S R, 6 C L, 7 C R, 8 PD, 10 axis L, 11 axis R
        String[] fields = {"MOCULAR", "/", "+0.62", "-1.50", "+0.75", "-1.25", "-0.25", "-0.50", "62", "/", "180", "90"};
        StringBuilder record = new StringBuilder();
        for (String field : fields) {
            record.append(String.format("%-8s", field));
        }
        DioptricBean bean = SuoerParser.parseMocular(record + "\r\n");
        assertEquals("+0.62", bean.getOlEal());
        assertEquals("-1.50", bean.getOrEar());
        assertEquals("+0.75", bean.getOlEyesMap().get(0).getOl_s());
        assertEquals("-0.25", bean.getOlEyesMap().get(0).getOl_c());
        assertEquals("180", bean.getOlEyesMap().get(0).getOl_a());
        assertEquals("-1.25", bean.getOrEyesMap().get(0).getOr_s());
        assertEquals("-0.50", bean.getOrEyesMap().get(0).getOr_c());
        assertEquals("90", bean.getOrEyesMap().get(0).getOr_a());
        assertEquals("62", bean.getPd());

        // up to 96 characters: no PD and no axes; 64 or fewer: no result
        DioptricBean shortRecord = SuoerParser.parseMocular(record.substring(0, 80));
        assertNull(shortRecord.getPd());
        assertNull(shortRecord.getOrEyesMap().get(0).getOr_a());
        assertEquals("-1.25", shortRecord.getOrEyesMap().get(0).getOr_s());
        assertNull(SuoerParser.parseMocular(record.substring(0, 64)));
    }

    @Test
    public void microClearFailure() {
        DioptricBean failed = SuoerParser.parseWeiQing("{\"msg\":\"fail\",\"reason\":\"pupil not found\"}");
        assertEquals(DioptricBean.FAIL_TAG, failed.failTag);
        assertEquals("pupil not found", failed.failReason);
        assertEquals(DioptricBean.FAIL_TAG, SuoerParser.parseWeiQing("{\"msg\":").failTag);
    }
}
