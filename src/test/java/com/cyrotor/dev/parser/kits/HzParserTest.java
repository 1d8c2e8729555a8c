/*
 * Passes sample frames in each HZ-style device format to HzParser's static parsers and checks the
 * sphere, cylinder, axis, PD and spherical-equivalent strings in the returned DioptricBean, plus
 * the cases that give a null map, a null PD or no result.
 */
package com.cyrotor.dev.parser.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrotor.dev.parser.bean.DioptricBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Text that the HZ serial boxes (62, 63, 66) and the Fario BLE device (65) send, as RefractionVm
 * hands it to HzParser.
 */
@RunWith(RobolectricTestRunner.class)
public class HzParserTest {

    @Test
    public void fario8900Frame() {
        DioptricBean bean = HzParser.parseFkr8900("<REF,NO=01,R,S=-01.25,C=-00.50,A=90,SE=-01.50,"
                + "L,S=+00.75,C=-00.25,A=180,SE=+00.62,PD=62,>");
        assertEquals("-01.25", bean.getOrEyesMap().get(0).getOr_s());
        assertEquals("-00.50", bean.getOrEyesMap().get(0).getOr_c());
        assertEquals("90", bean.getOrEyesMap().get(0).getOr_a());
        assertEquals("+00.75", bean.getOlEyesMap().get(0).getOl_s());
        assertEquals("180", bean.getOlEyesMap().get(0).getOl_a());
        assertEquals("62", bean.getPd());
        // SE is worked out as S + C/2, not copied: right -1.25 + (-0.50)/2 = -1.50, left 0.75 +
        // (-0.25)/2 = 0.625, which is why the left SE differs from the frame's +00.62.
        assertEquals("-1.50", bean.getOrEar());
        assertEquals("0.625", bean.getOlEal());

        // one eye only (the test-eye frame): that eye, no PD
        DioptricBean right = HzParser.parseFkr8900("<REF,NO=02,R,S=-02.00,C=-00.75,A=5,>");
        assertEquals("-02.00", right.getOrEyesMap().get(0).getOr_s());
        assertEquals("5", right.getOrEyesMap().get(0).getOr_a());
        assertNull(right.getOlEyesMap());
        assertNull(right.getPd());

        // A frame with no values gives no bean at all.
        assertNull(HzParser.parseFkr8900("<REF,NO=03,ERROR>"));
    }

    @Test
    public void tianleFrame() {
        // In Tianle text each eye's block after ES-R-R or ES-R-L holds S, C, axis and PD, and SE
        // is again S + C/2.
        DioptricBean bean = HzParser.parseTianle("S No=0001 A B ES-R-R -1.25 -0.50 90 62 "
                + "ES-R-L +0.75 -0.25 180 62 E");
        assertEquals("-1.25", bean.getOrEyesMap().get(0).getOr_s());
        assertEquals("-0.50", bean.getOrEyesMap().get(0).getOr_c());
        assertEquals("90", bean.getOrEyesMap().get(0).getOr_a());
        assertEquals("+0.75", bean.getOlEyesMap().get(0).getOl_s());
        assertEquals("180", bean.getOlEyesMap().get(0).getOl_a());
        assertEquals("62", bean.getPd());
        assertEquals("-1.50", bean.getOrEar());
        assertEquals("0.625", bean.getOlEal());

        // no PD after the right eye's values: the left block's PD
        assertEquals("62", HzParser.parseTianle("S No=0002 A B ES-R-R -1.25 -0.50 90 "
                + "ES-R-L +0.75 -0.25 180 62 E").getPd());

        // text that is not a number where PD stands
        assertNull(HzParser.parseTianle("S No=0001 A B ES-R-R -1.25 -0.50 90 ?? "
                + "ES-R-L +0.75 -0.25 180 62 E"));
    }

    @Test
    public void jiaLePuLines() {
        // Same eye blocks as the Tianle text, without the A B pair after the number.
        DioptricBean bean = HzParser.parseJiaLePu8800("S No=0001 ES-R-R -1.25 -0.50 90 62 "
                + "ES-R-L +0.75 -0.25 180 62 E");
        assertEquals("-1.25", bean.getOrEyesMap().get(0).getOr_s());
        assertEquals("90", bean.getOrEyesMap().get(0).getOr_a());
        assertEquals("+0.75", bean.getOlEyesMap().get(0).getOl_s());
        assertEquals("-0.25", bean.getOlEyesMap().get(0).getOl_c());
        assertEquals("62", bean.getPd());
        assertEquals("-1.50", bean.getOrEar());

        // only the right line: no left map
        assertNull(HzParser.parseJiaLePu8800("S No=0002 ES-R-R -1.00 -0.25 5 E").getOlEyesMap());
    }

    @Test
    public void fkr710RefrAloneIsNoResult() {
        assertNull(HzParser.parseFkr710("#!<REFR0163.512.00+00.00---01.25-00.50090#!>"));
    }
}
