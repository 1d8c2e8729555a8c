/*
 * Covers three flows reached through Me's settings button in MainActvt. The first is the update
 * offer on LoginActvt and its download. The second is the vision settings page and whether its
 * choices survive a simulated process restart. The third is logout. openSettings and
 * openVisionSettings chain the navigation from login onward, and restart drops the in-memory state
 * so the next login sees only what was written to disk.
 */
package com.cyrotor.ceh.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.ui.login.LoginActvt;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.core.base.application.ActivityMgr;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The version check, the vision settings and logout, from the start through Me → SettingActvt.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActvtTest {
    @Rule
    public final TestRule app = AppDriver.session();

    @Test
    public void newVersionLightsRedDotAndDownloads() {
        // The new-version flag is cleared first, so a red dot later can only come from this
        // launch's update check.
        DatCenter.getInstance().setHasNewVersion(false);
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/ceh-1.1.0.apk");
        LoginActvt login = AppDriver.launch();
        // The offer dialog comes from the launch itself, and its message carries the release
        // notes.
        AlertDialog dialog = AppDriver.updateOffer(login);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增屈光设备"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download runs in the background, so the test polls for the file before checking that
        // it is non-empty.
        AppDriver.await("the update file", apk::isFile);
        assertTrue(apk.length() > 0);
        AppDriver.typeLogin(login, AppDriver.ACCOUNT, AppDriver.PASSWORD);
        SettingActvt setting = openSettings(AppDriver.next(login, MainActvt.class));
        View update = setting.findViewById(R.id.tvVersionUpdate);
        ViewGroup parent = (ViewGroup) update.getParent();
        // The red dot is the sibling right after the version-update row in the same parent, so it
        // is found by position, not by id.
        assertEquals(View.VISIBLE, parent.getChildAt(parent.indexOfChild(update) + 1).getVisibility());
    }

    @Test
    public void visionSettingsKeptAfterRestart() throws Exception {
        SettingVisActvt vis = openVisionSettings();
        vis.findViewById(R.id.rdFast).performClick();
        vis.findViewById(R.id.rb53).performClick();
        vis.findViewById(R.id.rb30m).performClick();
        vis.findViewById(R.id.rbYes).performClick();
        // Save finishes the page, so the choices must be stored by then for the restart check to
        // find them.
        vis.findViewById(R.id.btSave).performClick();
        assertTrue(vis.isFinishing());

        restart();
        vis = openVisionSettings();
        // Each of the four choices must come back checked from storage after the restart.
        for (int id : new int[]{R.id.rdFast, R.id.rb53, R.id.rb30m, R.id.rbYes}) {
            assertTrue(((CompoundButton) vis.findViewById(id)).isChecked());
        }
    }

    @Test
    public void logoutBackToLogin() {
        MainActvt main = AppDriver.login();
        SettingActvt setting = openSettings(main);
        setting.findViewById(R.id.btLogout).performClick();
        AppDriver.next(setting, LoginActvt.class);
        // Logout finishes both the setting screen and MainActvt, so back cannot return to either.
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
    }

    private static SettingActvt openSettings(MainActvt main) {
        // Me has to be shown and the looper idled before imgSetting can be found and clicked.
        main.findViewById(R.id.action_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.imgSetting).performClick();
        return AppDriver.next(main, SettingActvt.class);
    }

    private static SettingVisActvt openVisionSettings() {
        SettingActvt setting = openSettings(AppDriver.login());
        setting.findViewById(R.id.tvVisionSetting).performClick();
        return AppDriver.next(setting, SettingVisActvt.class);
    }

    /**
     * What a restart of the process keeps is what is on disk: every screen ends (AppDriver.close()),
     * the static DatCenter starts anew and the preferences are read again from their files.
     */
    private static void restart() throws Exception {
        ActivityMgr.getAppManager().AppExit();
        AppDriver.close();
        // Pending SharedPreferences writes queued by apply() are flushed before the cache is
        // dropped.
        ReflectionHelpers.callStaticMethod(Class.forName("android.app.QueuedWork"), "waitToFinish");
        // Without ContextImpl's cache, getSharedPreferences loads from the files again instead of
        // handing back the objects already in memory.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        // A new DatCenter in the holder's INSTANCE field means nothing set in memory, such as the
        // new-version flag, carries over.
        ReflectionHelpers.setStaticField(Class.forName(DatCenter.class.getName() + "$DatCenterHolder"), "INSTANCE",
                ReflectionHelpers.callConstructor(DatCenter.class));
        // The backend is started again after AppDriver.close, ready for the next login.
        AppDriver.startBackend();
    }
}
