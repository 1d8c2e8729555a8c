package com.cyrotor.dev.parser.kits;

import static org.junit.Assert.assertEquals;

import com.cyrotor.dev.parser.bean.DioptricEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * Topcon (54/55): the printout's bytes arrive over SPP, are kept as hex (HexStringKit, as BtCenter
 * does) and go to ParserKit.getRM800FormatData. Lines have fixed columns: index at 2-5, S at 9-14,
 * C at 15-20, axis in the last three; averages OAR/OAL with S at 4-9, C at 10-15.
 */
@RunWith(RobolectricTestRunner.class)
public class Rm800ParserTest {

    @Test
    public void topconPrintGivesReadingsAveragesSeAndPd() {
        String print = "@S40\r\n"
                + "OR   1  9- 1.25- 0.50 90\r\n"
                + "OR   2  8- 1.50- 0.25 85\r\n"
                + "OAR - 1.25- 0.50 90\r\n"
                + "EAR - 1.50\r\n"
                + "OL   1  9+ 0.75- 0.25180\r\n"
                + "OAL + 0.75- 0.25180\r\n"
                + "EAL + 0.62\r\n"
                + "PD  62.0\r\n"
                + "*\r\n";
        byte[] bytes = print.getBytes(StandardCharsets.US_ASCII);
        String hex = HexStringKit.formatHexString(bytes, bytes.length, false);

        DioptricEntity entity = ParserKit.getRM800FormatData(hex);

        assertEquals(2, entity.getOrEyesList().size());
        assertEquals("-1.25", entity.getOrEyesList().get(0).getOr_s());
        assertEquals("-0.50", entity.getOrEyesList().get(0).getOr_c());
        assertEquals("90", entity.getOrEyesList().get(0).getOr_a());
        assertEquals("-1.50", entity.getOrEyesList().get(1).getOr_s());
        assertEquals("85", entity.getOrEyesList().get(1).getOr_a());
        assertEquals("-1.25", entity.getOarEyes().getOr_s());
        assertEquals("-0.50", entity.getOarEyes().getOr_c());
        assertEquals("90", entity.getOarEyes().getOr_a());
        assertEquals(1, entity.getOlEyesList().size());
        assertEquals("+0.75", entity.getOalEyes().getOl_s());
        assertEquals("180", entity.getOalEyes().getOl_a());
        assertEquals("-1.50", entity.getOrEar());
        assertEquals("+0.62", entity.getOlEar());
        assertEquals("62.0", entity.getPd());
    }
}
