package com.cyrotor.ceh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cyrotor.ceh.cmn.kits.LinkService;
import com.cyrotor.ceh.ui.login.LoginActvt;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.core.kits.ButtonKits;
import com.cyrotor.core.kits.RxBusHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

    private AppDriver() {
    }

    /** A fresh backend stand-in on a free loopback port; the app's requests are pointed at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0, new File(BackendServer.DEFAULT_DATA_DIR));
        RetrofitUrlManager.getInstance().setGlobalDomain(server.getDomain());
        return server;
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
     * Android would: it creates LinkService and hands its binder to whoever binds it.
     */
    public static LoginActvt launch() {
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

    /** From the start to the main screen with the stand-in's account. */
    public static MainActvt login() {
        LoginActvt login = launch();
        typeLogin(login, ACCOUNT, PASSWORD);
        return next(login, MainActvt.class);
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

    private static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        CONTROLLERS.add(controller);
        return controller.setup().get();
    }

    /**
     * What ends with the app's process, which Robolectric keeps between tests: the screens the
     * driver built are destroyed (so they leave the buses), the bus and the double-click guard
     * start anew. Call it after each test.
     */
    public static void close() {
        for (int i = CONTROLLERS.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = CONTROLLERS.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        CONTROLLERS.clear();
        ReflectionHelpers.setStaticField(RxBusHelper.class, "mRxBusHelperInstance", null);
        ReflectionHelpers.setStaticField(ButtonKits.class, "lastClickTime", 0L);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
