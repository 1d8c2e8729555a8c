package com.cyrotor.ceh.ui.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.boaite.visualchartcontrol.ConnectActivity;
import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.kits.LinkService;
import com.cyrotor.ceh.ui.begin.HomeFrgmt;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.refraction.RefractionActvt;
import com.cyrotor.ceh.ui.refraction.RefractionVm;
import com.cyrotor.ceh.ui.sos.SlctOrScnActvt;
import com.cyrotor.core.base.application.AppConfig;
import com.cyrotor.core.kits.ButtonKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.clj.fastble.BleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/**
 * J10 (device drawer), J11 (BLE and classic serial links) and J17 for Bluetooth refractometers:
 * the device's bytes come from the test, through the fastble stand-in's loopback socket or the
 * RFCOMM socket of Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class BtDeviceJobsTest {
    private BackendServer server;
    private ServerSocket bleDevice;
    private Socket bleLink;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startBackend();
        resetBt();
    }

    @After
    public void tearDown() throws Exception {
        if (bleLink != null) bleLink.close();
        if (bleDevice != null) bleDevice.close();
        System.clearProperty(BleManager.PROP_DEVICES);
        releaseBt();
        server.stop();
    }

    @Test
    public void drawerStopsOtherLinksAndKeepsTypesPerDevice() {
        MainActvt main = AppDriver.login();
        BluetoothSocket serial = linkSerial(main, DevsConfig.DEV_CODE.D_FKR8900_BOX, "FR8900-01");

        // the chart closes the serial link and gets the chart's own kept type (none yet)
        chooseDevice(main, DevsConfig.DEV_CODE.V_VISION_BAT);
        assertFalse(serial.isConnected());
        assertNull(BtCenter.getInstance().getConnectedBleDevice());
        Intent chart = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), chart.getComponent().getClassName());
        assertNull(chart.getStringExtra("device_type"));
        shadowOf(main).receiveResult(chart, 201, new Intent().putExtra("device_type", "BAT-07"));
        chooseDevice(main, DevsConfig.DEV_CODE.V_VISION_BAT);
        assertEquals("BAT-07", shadowOf(main).getNextStartedActivity().getStringExtra("device_type"));

        chooseDevice(main, DevsConfig.DEV_CODE.D_FKR8900_BOX);
        LinkBleActvt link = AppDriver.next(main, LinkBleActvt.class);
        assertEquals("FR8900-01", ((EditText) link.findViewById(R.id.et_device_type)).getText().toString());
    }

    @Test
    public void bleFarioReadingIsUploaded() throws Exception {
        bleDevice = new ServerSocket(0);
        System.setProperty(BleManager.PROP_DEVICES, "FR710,AA:BB:CC:00:00:65," + bleDevice.getLocalPort());
        MainActvt main = loginWithPlan();
        chooseDevice(main, DevsConfig.DEV_CODE.D_FKR710);
        LinkBleActvt link = AppDriver.next(main, LinkBleActvt.class);
        pump("scan", () -> rows(link) > 0);
        tapRow(link.findViewById(R.id.rl_devices), 0);
        bleLink = bleDevice.accept();
        pump("BLE link", () -> BtCenter.getInstance().getConnectedBleDevice() != null);
        keepDeviceType(link, "FR710-01");

        RefractionActvt refr = toRefraction(main);
        tap(refr.findViewById(R.id.tvStart2));
        assertEquals("#!<REFR01#!>", readAscii(bleLink.getInputStream(), 12));
        write(bleLink.getOutputStream(), "#!<REFR0163.512.00+00.00---01.25-00.50090#!>");
        assertEquals("#!<REFL01#!>", readAscii(bleLink.getInputStream(), 12));
        write(bleLink.getOutputStream(), "#!<REFL0163.512.00+00.00--+00.75-00.25180#!>");
        RefractionVm vm = vm(refr);
        pump("FR710 result", () -> "-01.25".equals(vm.scaListRight.get(0).ds));
        assertEquals("+00.75", vm.scaListLeft.get(0).ds);
        assertEquals("63", vm.pdStr.get());

        submitAndUpload(refr);
    }

    @Test
    public void serialMicroClearReadingIsUploaded() throws Exception {
        MainActvt main = loginWithPlan();
        BluetoothSocket socket = linkSerial(main, DevsConfig.DEV_CODE.D_WEIQING, "MC-01");
        RefractionActvt refr = toRefraction(main);
        pump("read loop", () -> BtCenter.getInstance().isNotify());
        tap(refr.findViewById(R.id.tvStart1));
        assertEquals("{\"msg\":\"open\"}", readAscii(shadowOf(socket).getOutputStreamSink(), 14));
        write(shadowOf(socket).getInputStreamFeeder(), "{\"msg\":\"success\",\"data\":{\"DS_OD\":\"-1.25\",\"DC_OD\":\"-0.50\","
                + "\"Axis_OD\":\"@90°\",\"DS_OS\":\"+0.75\",\"DC_OS\":\"-0.25\",\"Axis_OS\":\"@180°\",\"Pupil_Distance\":\"62mm\"}}");
        RefractionVm vm = vm(refr);
        pump("MicroClear result", () -> "-1.25".equals(vm.scaListRight.get(0).ds));
        assertEquals("+0.75", vm.scaListLeft.get(0).ds);
        assertEquals("62", vm.pdStr.get());

        submitAndUpload(refr);
    }

    // ------------------------------------------------------------------ helpers (also used by BtModelEyeTest)

    /** Leftovers of an earlier test in the static Bluetooth singletons. */
    public static void resetBt() {
        DevCenter.getInstance().setCurDevice(new DevInfoBean());
        ReflectionHelpers.setStaticField(ButtonKits.class, "lastClickTime", 0L);
        BtCenter.getInstance().destroy();
        BtCenter.getInstance().setNotify(false);
        BleManager.getInstance().destroy();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // LinkService is bound with BIND_AUTO_CREATE, so Android lists it as running
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), LinkService.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(info));
    }

    /**
     * The serial device hangs up (Android's socket read then fails) and what this test's screens
     * left in the static singletons is dropped: Android would have destroyed them.
     */
    public static void releaseBt() throws Exception {
        BluetoothSocket socket = BtCenter.getInstance().getCurrentBluetoothSocket();
        if (socket != null) {
            socket.getInputStream().close();
            shadowOf(socket).getInputStreamFeeder().close();
        }
        BleManager.getInstance().destroy();
        for (String listeners : new String[]{"mBleScanListeners", "mBleGattConnectListeners", "mBleNotifyListeners",
                "mBleSocketConnectListeners"}) {
            ((java.util.List<?>) ReflectionHelpers.getField(BtCenter.getInstance(), listeners)).clear();
        }
        ReflectionHelpers.setStaticField(RxBusHelper.class, "mRxBusHelperInstance", null);
    }

    /** The main screen, online, with plan CEH20240901 downloaded through the plan dialog. */
    public static MainActvt loginWithPlan() {
        MainActvt main = online(AppDriver.login());
        home(main).getView().findViewById(R.id.tvGetTask).performClick();
        pump("plan dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((EditText) dlg.findViewById(R.id.etTaskName)).setText("CEH20240901");
        dlg.findViewById(R.id.btOK).performClick();
        pump("plan", () -> DatCenter.getInstance().isTaskAccessed() && DatCenter.getInstance().getClazzInfo() != null);
        return main;
    }

    /** Android reports Wi-Fi connected; MainActvt's receiver marks the app online. */
    public static MainActvt online(MainActvt main) {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(1), wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        pump("online", () -> AppConfig.isConnected);
        return main;
    }

    /** Home "connect" opens the drawer; the device's row is tapped. */
    public static void chooseDevice(MainActvt main, int code) {
        home(main).getView().findViewById(R.id.rlConnect).performClick();
        pump("drawer", () -> true);
        int index = 0;
        while (DevsConfig.getDeviceList().get(index).getDevCode() != code) {
            index++;
        }
        tapRow(main.findViewById(R.id.rlDevList), index + 1); // row 0 is the header
    }

    /** A bonded serial device for code, linked on LinkBleActvt, its type kept; returns its socket. */
    public static BluetoothSocket linkSerial(MainActvt main, int code, String type) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice dev = adapter.getRemoteDevice(String.format("00:11:22:33:44:%02d", code));
        shadowOf(dev).setName("HZ-" + code);
        shadowOf(adapter).setBondedDevices(Collections.singleton(dev));
        chooseDevice(main, code);
        LinkBleActvt link = AppDriver.next(main, LinkBleActvt.class);
        assertEquals(1, rows(link));
        tapRow(link.findViewById(R.id.rl_devices), 0);
        pump("RFCOMM link", () -> BtCenter.getInstance().getCurrentBluetoothSocket() != null);
        keepDeviceType(link, type);
        BluetoothSocket socket = BtCenter.getInstance().getCurrentBluetoothSocket();
        // Robolectric's RFCOMM socket doesn't know its device; Android's does
        ReflectionHelpers.setField(socket, "mDevice", dev);
        return socket;
    }

    /** Types the device type, leaves the screen and confirms the type. */
    public static void keepDeviceType(LinkBleActvt link, String type) {
        ((EditText) link.findViewById(R.id.et_device_type)).setText(type);
        link.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), link.getString(R.string.confirm));
        assertTrue(link.isFinishing());
        assertEquals(type, DevCenter.getInstance().getDeviceType());
    }

    /** Home "refraction" → the first not-yet-screened student → RefractionActvt. */
    public static RefractionActvt toRefraction(MainActvt main) {
        home(main).getView().findViewById(R.id.rlDiopter).performClick();
        SlctOrScnActvt sos = AppDriver.next(main, SlctOrScnActvt.class);
        RecyclerView students = sos.findViewById(R.id.rcyStudentData);
        pump("students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() > 0);
        sleep(600); // ButtonKits.isFastClick
        tapRow(students, 0);
        return AppDriver.next(sos, RefractionActvt.class);
    }

    public static void submitAndUpload(RefractionActvt refr) {
        tap(refr.findViewById(R.id.btnSubmit));
        String ok = refr.getString(R.string.submit_success);
        pump("upload", () -> ok.equals(AppDriver.lastToast()));
        assertTrue(refr.isFinishing());
    }

    public static RefractionVm vm(Activity refr) {
        try {
            Field f = refr.getClass().getSuperclass().getSuperclass().getDeclaredField("viewModel");
            f.setAccessible(true);
            return (RefractionVm) f.get(refr);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, its clock moving on, until cond holds (device bytes come from threads). */
    public static void pump(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(10);
        }
    }

    /** A tap that ButtonKits.isFastClick lets through. */
    public static void tap(View v) {
        sleep(600);
        assertTrue(v.performClick());
        pump("tap", () -> true);
    }

    public static void write(OutputStream out, String text) throws Exception {
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Reads n bytes the app sent to the device. */
    public static String readAscii(InputStream in, int n) throws Exception {
        byte[] buf = new byte[n];
        int got = 0;
        long end = System.currentTimeMillis() + 15000;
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

    private static void tapRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        assertTrue(holder.itemView.performClick());
        pump("row tap", () -> true);
    }

    private static int rows(LinkBleActvt link) {
        RecyclerView rv = link.findViewById(R.id.rl_devices);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static Fragment home(MainActvt main) {
        return main.getSupportFragmentManager().findFragmentByTag(HomeFrgmt.class.getName());
    }

    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view " + text, v);
        v.performClick();
        pump("click " + text, () -> true);
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
