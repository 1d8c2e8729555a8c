/*
 * Plays each IP-linked device against the app, from MainActvt's drawer to a stored result: raw TCP
 * sockets for Suowei and Welch Allyn, HTTP posts for LSJ and Wanling, a local HTTPS server for the
 * Spot, and UDP datagrams for the WSRMK-800. The reading tests share an order: withPlan, then link
 * opens the device's screen, then the test waits for the app's listener and keeps the type. After
 * that the result screen is opened before the device sends, and the stored StdData is checked
 * after submit. setUp makes the phone's Wi-Fi address loopback; the Welch Allyn test clears it.
 * The byte builders at the end lay out frames, prints, CSV rows and JSON in the formats the
 * parsers read.
 */
package com.cyrotor.ceh.ui.link;

import static com.cyrotor.ceh.ui.cmn.Screening.chooseDevice;
import static com.cyrotor.ceh.ui.cmn.Screening.find;
import static com.cyrotor.ceh.ui.cmn.Screening.firstStudent;
import static com.cyrotor.ceh.ui.cmn.Screening.idle;
import static com.cyrotor.ceh.ui.cmn.Screening.keepDeviceType;
import static com.cyrotor.ceh.ui.cmn.Screening.pause;
import static com.cyrotor.ceh.ui.cmn.Screening.popup;
import static com.cyrotor.ceh.ui.cmn.Screening.refraction;
import static com.cyrotor.ceh.ui.cmn.Screening.submitRefraction;
import static com.cyrotor.ceh.ui.cmn.Screening.text;
import static com.cyrotor.ceh.ui.cmn.Screening.withPlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.refraction.RefractionActvt;
import com.cyrotor.ceh.ui.sos.SlctOrScnActvt;
import com.cyrotor.ceh.ui.visual.VisualResultActvt;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.httper.MyHttpServer;
import com.cyrotor.dev.httper.welchallyn.WelHttpCenter;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.spot.SpotServer;

/**
 * The IP devices from MainActvt's drawer to a reading on the result screen (vision for LSJ,
 * refraction, the model-eye check for the UDP refractometer) and the dormant local HTTP server. The phone's Wi-Fi
 * address is 127.0.0.1 and every device reaches it there; device bytes follow the parsers' formats.
 */
@RunWith(RobolectricTestRunner.class)
public class IpDeviceJobsTest {
    @Rule
    public final TestRule app = AppDriver.session();
    /**
     * The Spot's HTTPS server is started only by spotCsvOverHttps and is stopped in tearDown when
     * set.
     */
    private SpotServer spot;

    @Before
    public void setUp() {
        // DhcpInfo keeps the first octet in the low byte, so 0x0100007f read low-first is 7f 00 00
        // 01.
        wifiAddress(0x0100007f); // 127.0.0.1
    }

    @After
    public void tearDown() {
        if (spot != null) {
            spot.stop();
        }
    }

    /** TCP: Suowei (58) on :9000, its 01/ee/ff exchange, the reading uploaded */
    @Test
    public void suoweiTcpReadingIsUploaded() throws Exception {
        MainActvt main = withPlan();
        LinkIpActvt link = link(main, DevsConfig.DEV_CODE.D_SUOWEI, LinkIpActvt.class);
        // The app's Suowei TCP server must be accepting on port 9000 before the test connects as
        // the device.
        AppDriver.await("Suowei server", () -> TcpErCenter.getInstance().isConnectBySuoweiServer());
        keepDeviceType(link, "SW-800");

        // try-with-resources closes this connection, so the later reading arrives on a fresh one.
        try (Socket device = new Socket("127.0.0.1", 9000)) {
            // A 5-second read timeout makes a missing reply byte fail the test instead of hanging
            // it.
            device.setSoTimeout(5000);
            InputStream in = device.getInputStream();
            OutputStream out = device.getOutputStream();
            // The server greets each new connection with 0x01.
            assertEquals(0x01, in.read());
            // a frame whose length field does not match it: ff, then ee as always
            byte[] bad = suowei(1, "-1.50", "-1.25", "-0.50", "090", "62");
            // Byte 36 is the length's low byte: 82 - 41 = 41 becomes 42, so the frame no longer
            // matches its own size.
            bad[36]++;
            out.write(bad);
            assertEquals(0xff, in.read());
            assertEquals(0xee, in.read());

            // The refraction screen is opened before the good frames are sent, so their readings
            // reach it.
            RefractionActvt refraction = refraction(main);
            // The right eye (1) is sent, then the left (2), and each frame is acknowledged with
            // 0xee.
            out.write(suowei(1, "-1.50", "-1.25", "-0.50", "090", "62"));
            assertEquals(0xee, in.read());
            out.write(suowei(2, "-0.62", "-0.50", "-0.25", "180", "63"));
            assertEquals(0xee, in.read());
            // PD 63 comes only from the second frame, so seeing 63 means both eyes were read.
            AppDriver.await("reading", () -> "63".equals(text(refraction, R.id.tvPdV)));
            StdData saved = submitRefraction(refraction);
            // The right S is -1.25 from the S field, not the SE field's -1.50. The left S -0.50
            // and C -0.25 come from the second frame.
            assertEquals(-1.25f, saved.dsRight, 0);
            assertEquals(90f, saved.axisRight, 0);
            assertEquals(-0.5f, saved.dsLeft, 0);
            assertEquals(-0.25f, saved.dcLeft, 0);
            assertEquals(63f, saved.pupillaryDistance, 0);
            assertEquals("SW-800", saved.refractDeviceNo);
        }
        // the next child's reading comes on a new connection, without the last child's left eye
        DioptricBean[] next = new DioptricBean[1];
        // The listener is set directly on TcpErCenter to catch the next parsed bean. The
        // one-element array lets the lambda store it.
        TcpErCenter.getInstance().setSuoweiDataReceiveListener(data -> next[0] = data);
        try (Socket device = new Socket("127.0.0.1", 9000)) {
            device.setSoTimeout(5000);
            assertEquals(0x01, device.getInputStream().read());
            device.getOutputStream().write(suowei(1, "-1.00", "-1.00", "0.00", "000", "60"));
            assertEquals(0xee, device.getInputStream().read());
        }
        // Only a right-eye frame was sent, so the left map stays null; nothing is carried over
        // from the earlier connection.
        assertEquals("-1.00", next[0].getOrEyesMap().get(0).getOr_s());
        assertNull(next[0].getOlEyesMap());
    }

    /** TCP: Welch Allyn (52) on :9100; a +cyl print blocks the submit until a print with a -cyl block arrives */
    @Test
    public void welchAllynPlusCylBlocksSubmit() throws Exception {
        // A peer at the phone's own address is the server's own heartbeat client, so this phone
        // has no Wi-Fi address yet: LinkService listens on 0.0.0.0 and the device comes from 127.0.0.1.
        wifiAddress(0);
        MainActvt main = withPlan();
        LinkIpActvt link = link(main, DevsConfig.DEV_CODE.D_WEILUN, LinkIpActvt.class);
        AppDriver.await("Weilun server", () -> TcpErCenter.getInstance().isConnectByWeilunServer());
        keepDeviceType(link, "VS100");
        RefractionActvt refraction = refraction(main);

        // The first print holds only a +cyl block, with PD 60.
        vs100("60", block("+cyl", "-1.75", "+0.50", "180"));
        AppDriver.await("+cyl reading", () -> "60".equals(text(refraction, R.id.tvPdV)));
        // The 600 ms pause keeps the submit click from being dropped by the shared click filter.
        pause();
        refraction.findViewById(R.id.btnSubmit).performClick();
        idle();
        // The submit is held back: the screen stays open and a dialog shows remind_is_minus_cyl.
        assertFalse(refraction.isFinishing());
        assertTrue(shows(ShadowDialog.getLatestDialog(), refraction.getString(R.string.remind_is_minus_cyl)));

        // a print with both blocks: the -cyl block's values are taken
        vs100("61", block("-cyl", "-1.25", "-0.50", "90"), block("+cyl", "-1.75", "+0.50", "180"));
        AppDriver.await("-cyl reading", () -> "61".equals(text(refraction, R.id.tvPdV)));
        StdData saved = submitRefraction(refraction);
        // These are the -cyl block's values (-1.25 and -0.50), not the +cyl block's -1.75 and
        // +0.50.
        assertEquals(-1.25f, saved.dsRight, 0);
        assertEquals(-0.5f, saved.dcLeft, 0);
        assertEquals(61f, saved.pupillaryDistance, 0);
    }

    /** HTTP: the LSJ chart (8) posts to NanoHTTPD :9988, the vision result is uploaded */
    @Test
    public void lsjPostFillsVisualResult() throws Exception {
        MainActvt main = withPlan();
        LinkIpActvt link = link(main, DevsConfig.DEV_CODE.V_LSJ, LinkIpActvt.class);
        // The HTTP server on 9988 is already alive when the LSJ link screen is open, so there is
        // nothing to wait for here.
        assertTrue(MyHttpServer.getInstance().isAlive());
        keepDeviceType(link, "LSJ-1");

        SlctOrScnActvt sos = firstStudent(main, R.id.rlVision);
        // The popup shown after picking a student asks about glasses. Frame glasses are chosen,
        // and the corrected rvaos 5.1 is then awaited in tvLeftGlass.
        View glasses = popup().getContentView();
        ((RadioButton) glasses.findViewById(R.id.rbFrameGlasses)).setChecked(true);
        pause();
        glasses.findViewById(R.id.btOK).performClick();
        VisualResultActvt visual = AppDriver.next(sos, VisualResultActvt.class);

        String reply = post("http://127.0.0.1:9988/", "{\"company\":\"school\",\"userId\":\"u1\",\"vaod\":4.6,"
                + "\"vaos\":4.8,\"rvaod\":5.0,\"rvaos\":5.1,\"checkId\":\"c-17\",\"checkTime\":\"2024-09-02 10:00:00\"}");
        // The reply echoes the posted checkId.
        assertTrue(reply, reply.contains("\"checkId\":\"c-17\""));
        AppDriver.await("LSJ values", () -> "5.1".equals(text(visual, R.id.tvLeftGlass)));
        pause();
        visual.findViewById(R.id.btnSubmit).performClick();
        AppDriver.await("vision upload", visual::isFinishing);
        // Naked vision comes from vaod and vaos (4.6 right, 4.8 left). Corrected vision comes from
        // rvaod and rvaos (5.0, 5.1).
        StdData saved = GreenDaoManager.queryStudentByCardId(DatCenter.getInstance().getStudentData().cardNo);
        assertTrue(saved.isVisionUpdate);
        assertEquals(4.6f, saved.nakedVisionRight, 0);
        assertEquals(4.8f, saved.nakedVisionLeft, 0);
        assertEquals(5.0f, saved.correctVisionRight, 0);
        assertEquals(5.1f, saved.correctVisionLeft, 0);
    }

    /** HTTP: Wanling (68) signs in at /auth, then its /data reaches the refraction screen */
    @Test
    public void wanlingAuthThenData() throws Exception {
        MainActvt main = withPlan();
        LinkIpActvt link = link(main, DevsConfig.DEV_CODE.D_WANLING, LinkIpActvt.class);
        keepDeviceType(link, "WL-1");
        RefractionActvt refraction = refraction(main);

        // The data field is itself a JSON string, so its quotes are escaped. The reply must carry
        // succ and the name and password as test:123.
        String token = post("http://127.0.0.1:9988/auth",
                "{\"func\":\"auth\",\"data\":\"{\\\"name\\\":\\\"test\\\",\\\"pwd\\\":\\\"123\\\"}\"}");
        assertTrue(token, token.contains("succ") && token.contains("test:123"));
        // Items also sits inside data as a string, so each inner quote is escaped once for Java
        // and once for the outer JSON.
        String items = "{\\\"Items\\\":[{\\\"RDS\\\":\\\"-2.00\\\",\\\"RDC\\\":\\\"-0.75\\\",\\\"RAxis\\\":175,"
                + "\\\"LDS\\\":\\\"-1.50\\\",\\\"LDC\\\":\\\"-0.50\\\",\\\"LAxis\\\":5,\\\"PD\\\":64,"
                + "\\\"RSE\\\":\\\"-2.38\\\",\\\"LSE\\\":\\\"-1.75\\\"}]}";
        assertTrue(post("http://127.0.0.1:9988/data", "{\"func\":\"data\",\"data\":\"" + items + "\"}").contains("succ"));
        AppDriver.await("Wanling reading", () -> "64".equals(text(refraction, R.id.tvPdV)));
        StdData saved = submitRefraction(refraction);
        // RDS -2.00 and RAxis 175 belong to the right eye, and LDC -0.50 to the left.
        assertEquals(-2.0f, saved.dsRight, 0);
        assertEquals(175f, saved.axisRight, 0);
        assertEquals(-0.5f, saved.dcLeft, 0);
    }

    /** HTTPS: the Spot (53) at the typed address, its CSV fetched with digest auth */
    @Test
    public void spotCsvOverHttps() throws Exception {
        spot = SpotServer.start(SpotServer.DEFAULT_PORT);
        // The first result set is in place before linking. The reading checked later comes from
        // the second set.
        spot.setResults(spotCsv("58", "-0.25", "0.00", "0", "-0.50", "0.00", "0"));
        MainActvt main = withPlan();
        LinkIpActvt link = link(main, DevsConfig.DEV_CODE.D_WEILUN_NEW, LinkIpActvt.class);
        ((EditText) link.findViewById(R.id.tv_eqip)).setText("127.0.0.1");
        link.findViewById(R.id.btn_isdone).performClick();
        AppDriver.await("Spot connection", () -> shows(ShadowDialog.getLatestDialog(), "连接成功"));
        assertTrue(WelHttpCenter.getInstance().isConnected());
        keepDeviceType(link, "SPOT-1");

        RefractionActvt refraction = refraction(main);
        // The second row adds < and > signs before S, and @ and ° around the axes. The asserts
        // expect plain numbers: left -1.50 and 10, right +0.75, -1.00 and 170.
        spot.setResults(spotCsv("62", "<-1.50", "-0.75", "@10°", ">+0.75", "-1.00", "@170°"));
        pause();
        // The new results are set before this tap, so the fetch the tap starts sees PD 62.
        refraction.findViewById(R.id.tvStart2).performClick();
        AppDriver.await("Spot reading", () -> "62".equals(text(refraction, R.id.tvPdV)));
        StdData saved = submitRefraction(refraction);
        assertEquals(-1.5f, saved.dsLeft, 0);
        assertEquals(10f, saved.axisLeft, 0);
        assertEquals(0.75f, saved.dsRight, 0);
        assertEquals(-1.0f, saved.dcRight, 0);
        assertEquals(170f, saved.axisRight, 0);
    }

    /** UDP: WSRMK-800 (67) datagrams on UdpErCenter.PORT, then the model-eye check */
    @Test
    public void wsrmkUdpReadingAndModelEye() throws Exception {
        MainActvt main = withPlan();
        LinkWsrmkActvt link = link(main, DevsConfig.DEV_CODE.D_WSRMK800, LinkWsrmkActvt.class);
        // The UDP listener must be bound before any datagram is sent.
        AppDriver.await("UDP listener", () -> UdpErCenter.getInstance().isConnected());
        keepDeviceType(link, "WSRMK-800");

        RefractionActvt refraction = refraction(main);
        udp("not json"); // the app fails on this datagram; the receiver goes on
        udp(wsrmk("-3.00", "-1.25", "15", "-2.75", "-1.00", "165", "59"));
        AppDriver.await("UDP reading", () -> "59".equals(text(refraction, R.id.tvPdV)));
        StdData saved = submitRefraction(refraction);
        // Right S -3.00 and left axis 165 come straight from the wsrmk fields.
        assertEquals(-3.0f, saved.dsRight, 0);
        assertEquals(165f, saved.axisLeft, 0);

        // llDiopterTest opens the model-eye check, whose dialog takes the nominal value -2.00
        // before any reading is sent.
        main.findViewById(R.id.llDiopterTest).performClick();
        RefractionActvt eye = AppDriver.next(main, RefractionActvt.class);
        Dialog nominal = ShadowDialog.getLatestDialog();
        ((EditText) nominal.findViewById(R.id.etTaskName)).setText("-2.00");
        nominal.findViewById(R.id.btOK).performClick();
        // Three right-eye readings are sent around the nominal -2.00, with the left fields empty.
        // A 100 ms gap separates the datagrams.
        for (String s : new String[]{"-2.00", "-2.25", "-1.75"}) {
            udp(wsrmk(s, "-0.25", "90", "", "", "", "60"));
            Thread.sleep(100);
        }
        // Waits until tvTestResult shows the pass text; only then is the record submitted.
        AppDriver.await("model eye check", () -> "合格".equals(text(eye, R.id.tvTestResult)));
        pause();
        eye.findViewById(R.id.btnSubmit).performClick();
        AppDriver.await("model eye record", eye::isFinishing);
    }

    /** BtOperateBean op 2 through LinkService starts the local HTTP server on 8090 */
    @Test
    public void asyncHttpServerOnOp2() throws Exception {
        MainActvt main = AppDriver.login();
        idle();
        // The op 2 event goes out on the RxBus, and the server's state is checked right after with
        // no wait.
        RxBusHelper.get().sendEvent(new BtOperateBean(2));
        assertTrue(TcpErCenter.getInstance().httpServerIsConnect());
        // The upload path answers with a fixed body, including its trailing space.
        assertEquals("get it ! ", post("http://127.0.0.1:8090/vision/upload", "{\"idCard\":\"1\"}"));
        // a main screen that has ended handles no more operations
        TcpErCenter.getInstance().stopHttpServer();
        AppDriver.destroy(main);
        RxBusHelper.get().sendEvent(new BtOperateBean(2));
        assertFalse(TcpErCenter.getInstance().httpServerIsConnect());
    }

    // ------------------------------------------------------------------ the way through the app

    /** The phone's Wi-Fi address (little-endian, as DhcpInfo keeps it). */
    private static void wifiAddress(int address) {
        DhcpInfo dhcp = new DhcpInfo();
        // The address is an int with the first octet in the low byte; 0 gives the phone no Wi-Fi
        // address.
        dhcp.ipAddress = address;
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /** The device picked in the drawer opens its link screen. */
    private static <T extends Activity> T link(MainActvt main, int code, Class<T> screen) {
        chooseDevice(main, code);
        return AppDriver.next(main, screen);
    }

    private static boolean shows(Dialog dialog, String text) {
        // A dialog counts only while it is showing, and the text may be part of a longer label.
        return dialog != null && dialog.isShowing()
                && find(dialog.getWindow().getDecorView(), t -> t.toString().contains(text)) != null;
    }

    // ------------------------------------------------------------------ the devices' bytes

    /**
     * A Suowei result frame as TcpErCenter reads it: [20] eye (1 right, 2 left), [35] 1 = result,
     * [36..38] the length (total - 41), low byte first, ASCII SE@42 S@47 C@52 (5) axis@57 (3) PD@78 (2).
     */
    private static byte[] suowei(int eye, String se, String s, String c, String axis, String pd) {
        // The frame is 82 bytes in all, so the length byte at 36 is 82 - 41 = 41, and bytes 37 and
        // 38 stay 0. Fields are copied as ASCII starting at their offsets, and the rest stays
        // zero; for example, axis 090 fills bytes 57 to 59.
        byte[] frame = new byte[82];
        frame[20] = (byte) eye;
        frame[35] = 1;
        frame[36] = (byte) (frame.length - 41);
        String[] fields = {se, s, c, axis, pd};
        int[] at = {42, 47, 52, 57, 78};
        for (int i = 0; i < fields.length; i++) {
            byte[] ascii = fields[i].getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(ascii, 0, frame, at[i], ascii.length);
        }
        return frame;
    }

    /** one cylinder-convention block of a Welch Allyn VS100 print, both eyes alike */
    private static String block(String convention, String s, String c, String axis) {
        // Lines end in CRLF: the convention line, a column header, then R and L rows with the same
        // S, C and axis.
        return convention + "\r\n"
                + "Eye   S      C      A\r\n"
                + "R   " + s + "  " + c + "  " + axis + "\r\n"
                + "L   " + s + "  " + c + "  " + axis + "\r\n";
    }

    /** a Welch Allyn VS100 print sent on one connection to the phone's :9100, ended by the device */
    private static void vs100(String pd, String... blocks) throws Exception {
        // The print is the model line, then the blocks in the given order, then the PD line.
        // Closing the socket ends it.
        String print = "Welch Allyn VS100\r\n" + String.join("", blocks) + "PD " + pd + " mm\r\n";
        try (Socket device = new Socket("127.0.0.1", 9100)) {
            device.getOutputStream().write(print.getBytes(StandardCharsets.US_ASCII));
            device.getOutputStream().flush();
        }
    }

    /** a Spot results file: header and one row; col 60 PD, 66-68 left S/C/axis, 69-71 right S/C/axis */
    private static String spotCsv(String pd, String ls, String lc, String la, String rs, String rc, String ra) {
        // There are 72 columns, indexed 0 to 71, so the right axis sits in the last one. Unused
        // cells stay empty, and the header names run from Col0 to Col71.
        String[] header = new String[72];
        String[] row = new String[72];
        for (int i = 0; i < 72; i++) {
            header[i] = "Col" + i;
            row[i] = "";
        }
        row[60] = pd;
        row[66] = ls;
        row[67] = lc;
        row[68] = la;
        row[69] = rs;
        row[70] = rc;
        row[71] = ra;
        return String.join(",", header) + "\r\n" + String.join(",", row) + "\r\n";
    }

    private static String wsrmk(String rs, String rc, String ra, String ls, String lc, String la, String pd) {
        // All values are sent as JSON strings; empty strings leave an eye blank, as in the
        // model-eye datagrams.
        return "{\"right_s_avg\":\"" + rs + "\",\"right_c_avg\":\"" + rc + "\",\"right_a_avg\":\"" + ra
                + "\",\"left_s_avg\":\"" + ls + "\",\"left_c_avg\":\"" + lc + "\",\"left_a_avg\":\"" + la
                + "\",\"pd\":\"" + pd + "\"}";
    }

    private static void udp(String json) throws Exception {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        // Each datagram goes out on a new unbound socket, and no reply is read, so callers watch
        // the screen afterwards.
        try (DatagramSocket device = new DatagramSocket()) {
            device.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), UdpErCenter.PORT));
        }
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read are both limited to 5 seconds. An error status makes getInputStream
        // throw, which fails the calling test.
        http.setConnectTimeout(5000);
        http.setReadTimeout(5000);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
