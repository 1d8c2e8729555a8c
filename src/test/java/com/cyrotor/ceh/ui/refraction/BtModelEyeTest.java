/*
 * Runs the model-eye check of RefractionActvt against a serial refractometer linked over a
 * Robolectric Bluetooth socket. After login, the device is linked with
 * BtDeviceJobsTest.linkSerial, and the nominal power is typed into the dialog the screen opens
 * with. Readings are then written into the socket's input stream. Each reading lands in one row of
 * the view model's left list, and testResult reflects the rows together. pump waits for the app
 * between steps, so each reading is handled before the next one is written.
 */
package com.cyrotor.ceh.ui.refraction;

import static com.cyrotor.ceh.ui.cmn.Screening.tap;
import static com.cyrotor.ceh.ui.link.BtDeviceJobsTest.pump;
import static com.cyrotor.ceh.ui.link.BtDeviceJobsTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.widget.EditText;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.ui.link.BtDeviceJobsTest;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.center.DevsConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

/**
 * The model-eye check on Home with a classic serial refractometer (Fario 8900 HZ box, 66):
 * three readings, each sphere within 0.25 D of the nominal power passes.
 */
@RunWith(RobolectricTestRunner.class)
public class BtModelEyeTest {
    @Rule
    public final TestRule app = AppDriver.session();

    @Before
    public void setUp() {
        // Linking the serial device needs the adapter reported as enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void modelEyeWithinQuarterDioptrePassesBeyondFailsWithReason() throws Exception {
        MainActvt main = AppDriver.login();
        AppDriver.online(true);
        BluetoothSocket socket = BtDeviceJobsTest.linkSerial(main, DevsConfig.DEV_CODE.D_FKR8900_BOX, "FR8900-01");
        main.findViewById(R.id.llDiopterTest).performClick();
        RefractionActvt refr = AppDriver.next(main, RefractionActvt.class);
        // Nominal power of -2.00 D, entered in the dialog RefractionActvt shows on opening.
        type(ShadowDialog.getLatestDialog(), "-2.00");
        RefractionVm vm = BtDeviceJobsTest.vm(refr);
        // Readings written before BtCenter starts notifying would not be picked up, so the read
        // loop is awaited first.
        pump("read loop", () -> BtCenter.getInstance().isNotify());

        OutputStream device = shadowOf(socket).getInputStreamFeeder();
        reading(vm, device, 0, "-02.25");
        reading(vm, device, 1, "-01.75");
        reading(vm, device, 2, "-02.00");
        // -2.25, -1.75 and -2.00 are each within 0.25 D of -2.00, so the check passes.
        assertEquals("合格", vm.testResult.get());

        // a fourth reading replaces the first: 0.50 D off fails and asks why
        reading(vm, device, 0, "-02.50");
        assertEquals("不合格", vm.testResult.get());
        Dialog why = ShadowDialog.getLatestDialog();
        assertTrue(why.isShowing());
        type(why, "模拟眼未放正");
        // The reason typed into the dialog is kept on the view model for the submission.
        assertEquals("模拟眼未放正", vm.notStandardReason);

        tap(refr.findViewById(R.id.btnSubmit));
        String ok = refr.getString(R.string.submit_success2);
        // The success toast is the sign the model-eye result was saved; the activity is then
        // finishing.
        pump("saveAnalogRefract", () -> ok.equals(AppDriver.lastToast()));
        assertTrue(refr.isFinishing());
    }

    private static void reading(RefractionVm vm, OutputStream device, int row, String s) throws Exception {
        // Only the sphere varies: cylinder and axis stay at -00.50 and 90. The R frame lands in
        // the left list, in the row given.
        write(device, "<REF,NO=01,R,S=" + s + ",C=-00.50,A=90,>");
        // Waits until that row's ds equals the sphere text exactly, so s must match the
        // zero-padded form the frame carries.
        pump("reading " + s, () -> s.equals(vm.scaListLeft.get(row).ds));
    }

    private static void type(Dialog dlg, String text) {
        ((EditText) dlg.findViewById(R.id.etTaskName)).setText(text);
        dlg.findViewById(R.id.btOK).performClick();
        pump("dialog", () -> true);
    }
}
