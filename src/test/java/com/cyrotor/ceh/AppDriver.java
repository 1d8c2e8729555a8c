package com.cyrotor.ceh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.kits.LinkService;
import com.cyrotor.ceh.ui.login.LoginActvt;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.core.base.application.AppConfig;
import com.cyrotor.core.kits.ButtonKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.httper.welchallyn.WelHttpCenter;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.backend.BackendServer;

/**
 * Drives the app as Android would, with Robolectric as its host: the backend stand-in, the
 * launcher from the manifest (Robolectric creates MyApplication first), typing, and the next
 * screen each screen starts.
 */
public final class AppDriver {
    public static final String ACCOUNT = "jc001";
    public static final String PASSWORD = "Ceh@2024";

    private static final List<ActivityController<? extends Activity>> CONTROLLERS = new ArrayList<>();
    private static BackendServer backend;

    private AppDriver() {
    }

    /** The app for one test: startBackend() before it, close() after it (use as a JUnit @Rule). */
    public static TestRule session() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                startBackend();
            }

            @Override
            protected void after() {
                close();
            }
        };
    }

    /** A fresh backend stand-in on a free loopback port (stopped by close()); the app's requests are pointed at it. */
    public static BackendServer startBackend() throws Exception {
        backend = BackendServer.start(0, new File(BackendServer.DEFAULT_DATA_DIR));
        RetrofitUrlManager.getInstance().setGlobalDomain(backend.getDomain());
        return backend;
    }

    /** Runs the main looper until cond holds (network replies arrive from other threads). */
    public static void await(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the launcher. Robolectric creates no service on bindService, so the driver does what
     * Android would: it creates LinkService and hands its binder to whoever binds it. The tester
     * has granted the app's permissions.
     */
    public static LoginActvt launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode's own provider does this in each new process
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), LinkService.class);
        LinkService service = Robolectric.buildService(LinkService.class, bind).create().get();
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), LinkService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(bind));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = name;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        return build(LoginActvt.class, null);
    }

    /** Types the account and password on the login screen and presses the login button. */
    public static void typeLogin(LoginActvt login, String account, String pwd) {
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(pwd);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** From the start to the main screen with the stand-in's account; the update it offers is put off. */
    public static MainActvt login() {
        LoginActvt login = launch();
        typeLogin(login, ACCOUNT, PASSWORD);
        MainActvt main = next(login, MainActvt.class);
        updateOffer(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return main;
    }

    /** The update dialog that screen's version check shows, once it has come. */
    public static AlertDialog updateOffer(Activity screen) {
        await("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext() == screen);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for from to start cls, then creates that screen with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        final Intent[] started = new Intent[1];
        await("start of " + cls.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
                i = shadowOf(from).getNextStartedActivity();
            }
            started[0] = i;
            return i != null;
        });
        assertNotNull(started[0]);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return build(cls, started[0]);
    }

    /** Wi-Fi up or down, announced by the system's CONNECTIVITY_CHANGE broadcast (MainActvt's receiver sets AppConfig.isConnected). */
    public static void online(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).clearAllNetworks();
        if (up) {
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // NetworkInfo.getTypeName() has no shadow
            shadowOf(cm).addNetwork(ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI), wifi);
            shadowOf(cm).setActiveNetworkInfo(wifi);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("online " + up, () -> AppConfig.isConnected == up);
    }

    /** The screen goes to the background and comes back (its onResume runs again). */
    public static void resume(Activity screen) {
        for (ActivityController<? extends Activity> c : CONTROLLERS) {
            if (c.get() == screen) {
                c.pause().resume();
            }
        }
    }

    /** The screen ends (its onDestroy runs). */
    public static void destroy(Activity screen) {
        for (ActivityController<? extends Activity> c : CONTROLLERS) {
            if (c.get() == screen) {
                c.pause().stop().destroy();
            }
        }
    }

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        CONTROLLERS.add(controller);
        return controller.setup().get();
    }

    /**
     * What ends with the app's process, which Robolectric keeps between tests: the screens the
     * driver built are destroyed (so they leave the buses and the centers' listener lists), the
     * centers stop their links and servers as MainActvt's end has them do, the buses, the current
     * device, the online flag and the double-click guard start anew, the backend stops. Call it
     * after each test.
     */
    public static void close() {
        BluetoothSocket serial = BtCenter.getInstance().getCurrentBluetoothSocket();
        if (serial != null) { // the serial device hangs up: Android's socket read fails, the app's read loop ends
            try {
                serial.getInputStream().close();
                shadowOf(serial).getInputStreamFeeder().close();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        List<ActivityController<? extends Activity>> built = new ArrayList<>(CONTROLLERS);
        CONTROLLERS.clear();
        try {
            for (int i = built.size() - 1; i >= 0; i--) {
                if (!built.get(i).get().isDestroyed()) {
                    built.get(i).close();
                }
            }
        } finally {
            stopCenters();
        }
    }

    private static void stopCenters() {
        TcpErCenter.getInstance().destroy();
        BleManager.getInstance().destroy();
        BtCenter.getInstance().destroy();
        BtCenter.getInstance().setNotify(false);
        BtCenter.getInstance().removeBleSocketConnectListener((BtCenter.BleSocketConnectListener) RuntimeEnvironment.getApplication());
        DatCenter.getInstance().destroy();
        UdpErCenter.getInstance().removeUdpReceiveListener();
        WelHttpCenter.getInstance().removeCallback();
        WelHttpCenter.getInstance().setConnectedState(false);
        DevCenter.getInstance().setCurDevice(new DevInfoBean());
        AppConfig.isConnected = false;
        System.clearProperty("ceh.camera.image"); // what the camera stand-in sees
        System.clearProperty(BleManager.PROP_DEVICES); // the BLE devices around
        ((Map<?, ?>) ReflectionHelpers.getField(LiveEventBusCore.get(), "bus")).clear();
        ReflectionHelpers.setStaticField(RxBusHelper.class, "mRxBusHelperInstance", null);
        ReflectionHelpers.setStaticField(ButtonKits.class, "lastClickTime", 0L);
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
