/*
 * Exercises Bluetooth devices through MainActvt's drawer and LinkBleActvt, with the test playing
 * the device. BLE devices are listed through the BleManager.PROP_DEVICES system property and
 * reached on a local ServerSocket that the test accepts. Serial devices are bonded on
 * Robolectric's adapter and talk through its RFCOMM socket's feeder and sink. Each reading test
 * follows the same order: plan, link, keep the type, open the refraction screen, read the app's
 * request bytes, write a reply, check RefractionVm, then submit. pump and readAscii keep the main
 * looper running while they wait, because device bytes arrive from other threads.
 */
package com.cyrotor.ceh.ui.link;

import static com.cyrotor.ceh.ui.cmn.Screening.chooseDevice;
import static com.cyrotor.ceh.ui.cmn.Screening.clickRow;
import static com.cyrotor.ceh.ui.cmn.Screening.keepDeviceType;
import static com.cyrotor.ceh.ui.cmn.Screening.refraction;
import static com.cyrotor.ceh.ui.cmn.Screening.submitRefraction;
import static com.cyrotor.ceh.ui.cmn.Screening.tap;
import static com.cyrotor.ceh.ui.cmn.Screening.text;
import static com.cyrotor.ceh.ui.cmn.Screening.withPlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.boaite.visualchartcontrol.ConnectActivity;
import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.refraction.RefractionActvt;
import com.cyrotor.ceh.ui.refraction.RefractionVm;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.center.DevsConfig;
import com.clj.fastble.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The device drawer, the BLE and classic serial links and the readings of Bluetooth refractometers:
 * the device's bytes come from the test, through the fastble stand-in's loopback socket or the
 * RFCOMM socket of Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class BtDeviceJobsTest {
    /**
     * The test's side of a BLE device: a server socket on a free port whose number goes into
     * PROP_DEVICES.
     */
    private ServerSocket bleDevice;
    /**
     * The accepted connection from the app. This field and bleDevice are set only by the BLE test,
     * hence the null checks in tearDown.
     */
    private Socket bleLink;

    @Rule
    public final TestRule app = AppDriver.session();

    @Before
    public void setUp() {
        // Each test starts with Robolectric's default adapter enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        if (bleLink != null) bleLink.close();
        if (bleDevice != null) bleDevice.close();
    }

    @Test
    public void drawerStopsOtherLinksAndKeepsTypesPerDevice() {
        MainActvt main = AppDriver.login();
        // A live serial link comes first, so the drawer's switch to another device can be checked
        // against an open socket.
        BluetoothSocket serial = linkSerial(main, DevsConfig.DEV_CODE.D_FKR8900_BOX, "FR8900-01");

        // the chart closes the serial link and gets the chart's own kept type (none yet)
        chooseDevice(main, DevsConfig.DEV_CODE.V_VISION_BAT);
        assertFalse(serial.isConnected());
        assertNull(BtCenter.getInstance().getConnectedBleDevice());
        // Choosing the chart starts ConnectActivity instead of a link screen.
        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), chart.getComponent().getClassName());
        assertNull(chart.getStringExtra("device_type"));
        // Result code 201 with a device_type extra is how the chart's type is handed back.
        // Choosing the chart again must then pass BAT-07 in its start intent.
        shadowOf(main).receiveResult(chart, 201, new Intent().putExtra("device_type", "BAT-07"));
        chooseDevice(main, DevsConfig.DEV_CODE.V_VISION_BAT);
        assertEquals("BAT-07", shadowOf(main).getNextStartedActivity().getStringExtra("device_type"));

        // Going back to the FKR8900 shows FR8900-01 again, so kept types are looked up per device
        // code and not shared.
        chooseDevice(main, DevsConfig.DEV_CODE.D_FKR8900_BOX);
        LinkBleActvt link = AppDriver.next(main, LinkBleActvt.class);
        assertEquals("FR8900-01", text(link, R.id.et_device_type));
    }

    @Test
    public void bleFarioReadingIsUploaded() throws Exception {
        // Port 0 lets the OS pick a free port. The property lists name, MAC and that port,
        // comma-separated.
        bleDevice = new ServerSocket(0);
        System.setProperty(BleManager.PROP_DEVICES, "FR710,AA:BB:CC:00:00:65," + bleDevice.getLocalPort());
        MainActvt main = withPlan();
        chooseDevice(main, DevsConfig.DEV_CODE.D_FKR710);
        LinkBleActvt link = AppDriver.next(main, LinkBleActvt.class);
        // The scan result arrives off the main thread, so the looper is pumped until the list has
        // a row.
        pump("scan", () -> rows(link) > 0);
        clickRow(link.findViewById(R.id.rl_devices), 0);
        // accept blocks until the row click above makes the app connect to this port.
        bleLink = bleDevice.accept();
        pump("BLE link", () -> BtCenter.getInstance().getConnectedBleDevice() != null);
        keepDeviceType(link, "FR710-01");

        RefractionActvt refr = refraction(main);
        tap(refr.findViewById(R.id.tvStart2));
        // Each request is 12 ASCII bytes. The left-eye request is read only after the right-eye
        // reply has been written, so the test follows the exchange step by step.
        assertEquals("#!<REFR01#!>", readAscii(bleLink.getInputStream(), 12));
        write(bleLink.getOutputStream(), "#!<REFR0163.512.00+00.00---01.25-00.50090#!>");
        assertEquals("#!<REFL01#!>", readAscii(bleLink.getInputStream(), 12));
        write(bleLink.getOutputStream(), "#!<REFL0163.512.00+00.00--+00.75-00.25180#!>");
        RefractionVm vm = vm(refr);
        // The reply values keep the device's zero padding: ds is -01.25 on the right and +00.75 on
        // the left, while pdStr is 63.
        pump("FR710 result", () -> "-01.25".equals(vm.scaListRight.get(0).ds));
        assertEquals("+00.75", vm.scaListLeft.get(0).ds);
        assertEquals("63", vm.pdStr.get());

        submitRefraction(refr);
    }

    @Test
    public void serialMicroClearReadingIsUploaded() throws Exception {
        MainActvt main = withPlan();
        BluetoothSocket socket = linkSerial(main, DevsConfig.DEV_CODE.D_WEIQING, "MC-01");
        RefractionActvt refr = refraction(main);
        // The tap below happens only once BtCenter reports notify on, that is, with the serial
        // read loop up.
        pump("read loop", () -> BtCenter.getInstance().isNotify());
        tap(refr.findViewById(R.id.tvStart1));
        // The open command is 14 bytes of JSON, taken from what the app wrote into the socket's
        // sink.
        assertEquals("{\"msg\":\"open\"}", readAscii(shadowOf(socket).getOutputStreamSink(), 14));
        write(shadowOf(socket).getInputStreamFeeder(), "{\"msg\":\"success\",\"data\":{\"DS_OD\":\"-1.25\",\"DC_OD\":\"-0.50\","
                + "\"Axis_OD\":\"@90°\",\"DS_OS\":\"+0.75\",\"DC_OS\":\"-0.25\",\"Axis_OS\":\"@180°\",\"Pupil_Distance\":\"62mm\"}}");
        RefractionVm vm = vm(refr);
        // The app keeps -1.25 and +0.75 as sent, and Pupil_Distance 62mm becomes "62" without the
        // unit.
        pump("MicroClear result", () -> "-1.25".equals(vm.scaListRight.get(0).ds));
        assertEquals("+0.75", vm.scaListLeft.get(0).ds);
        assertEquals("62", vm.pdStr.get());

        submitRefraction(refr);
    }

    // ------------------------------------------------------------------ the Bluetooth devices (also BtModelEyeTest's)

    /** A bonded serial device for code, linked on LinkBleActvt, its type kept; returns its socket. */
    public static BluetoothSocket linkSerial(MainActvt main, int code, String type) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The MAC's last part is the device code in two decimal digits; for example, code 7 gives
        // 00:11:22:33:44:07. The single bonded device is why the link list must show exactly one
        // row.
        BluetoothDevice dev = adapter.getRemoteDevice(String.format("00:11:22:33:44:%02d", code));
        shadowOf(dev).setName("HZ-" + code);
        shadowOf(adapter).setBondedDevices(Collections.singleton(dev));
        chooseDevice(main, code);
        LinkBleActvt link = AppDriver.next(main, LinkBleActvt.class);
        assertEquals(1, rows(link));
        clickRow(link.findViewById(R.id.rl_devices), 0);
        // The RFCOMM connect runs off the main thread, so the looper is pumped until BtCenter
        // holds a socket.
        pump("RFCOMM link", () -> BtCenter.getInstance().getCurrentBluetoothSocket() != null);
        keepDeviceType(link, type);
        BluetoothSocket socket = BtCenter.getInstance().getCurrentBluetoothSocket();
        // Robolectric's RFCOMM socket doesn't know its device; Android's does
        ReflectionHelpers.setField(socket, "mDevice", dev);
        return socket;
    }

    public static RefractionVm vm(Activity refr) {
        // Reads the activity's private viewModel field by reflection, so the reading tests depend
        // on that field's name.
        return ReflectionHelpers.getField(refr, "viewModel");
    }

    /** Runs the main looper, its clock moving on, until cond holds (device bytes come from threads). */
    public static void pump(String what, BooleanSupplier cond) {
        // Real time bounds the wait at 15 seconds. Each round advances the main looper by 100 ms
        // so posted and delayed work runs, then checks cond.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // A short real sleep gives the device threads time between rounds.
            sleep(10);
        }
    }

    public static void write(OutputStream out, String text) throws Exception {
        // The text is sent as UTF-8 and flushed at once, so the app's reader gets the whole reply
        // together.
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Reads n bytes the app sent to the device. */
    private static String readAscii(InputStream in, int n) throws Exception {
        byte[] buf = new byte[n];
        int got = 0;
        long end = System.currentTimeMillis() + 15000;
        // Reads only what is available and never more than is still missing, so it does not block
        // on an unfinished stream. For example, with n 12 and 5 bytes available, it reads 5, then
        // up to 7. On timeout it returns the partial text, which then fails the caller's equality
        // check.
        while (got < n && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (in.available() > 0) {
                got += in.read(buf, got, Math.min(n - got, in.available()));
            } else {
                sleep(10);
            }
        }
        return new String(buf, 0, got, StandardCharsets.US_ASCII);
    }

    private static int rows(LinkBleActvt link) {
        RecyclerView rv = link.findViewById(R.id.rl_devices);
        // A list with no adapter yet counts as empty, so pump can poll before the screen sets one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
