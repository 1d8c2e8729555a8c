/*
 * Drives the plan-code path from Home: after login it opens the task dialog and puts a QR of PLAN
 * in front of the camera with cameraSees, before the scan icon is tapped. It then checks that
 * ScanQrActvt finishes and the code lands in the dialog's text field. Finally, pressing OK
 * downloads the plan, so DatCenter ends up holding PLAN as its task code.
 */
package com.cyrotor.ceh.ui.cmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.cyrotor.ceh.ui.cmn.Screening.PLAN;
import static com.cyrotor.ceh.ui.cmn.Screening.cameraSees;
import static com.cyrotor.ceh.ui.cmn.Screening.idle;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.ui.login.MainActvt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** ScanQrActvt in plan-code mode: TaskDlg's scan icon reads the plan code off a QR. (The AWS mode: VisualResultActvtTest.) */
@RunWith(RobolectricTestRunner.class)
public class ScanQrActvtTest {
    @Rule
    public final TestRule app = AppDriver.session();

    @Test
    public void planCodeQrFillsTaskDialog() throws Exception {
        MainActvt main = AppDriver.login();
        main.findViewById(R.id.tvGetTask).performClick();
        idle();
        // The dialog is taken before the scan screen opens, so the later asserts read the same
        // dialog the scanned code is written back into.
        Dialog task = ShadowDialog.getLatestDialog();
        cameraSees(PLAN);
        task.findViewById(R.id.ivScan).performClick();
        ScanQrActvt scan = AppDriver.next(main, ScanQrActvt.class);
        // Gives the main looper 400 ms of its own clock so the scan screen can decode the frame
        // and finish before the asserts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(scan.isFinishing());
        assertEquals(PLAN, ((EditText) task.findViewById(R.id.etTaskName)).getText().toString());
        task.findViewById(R.id.btOK).performClick();
        // Waits for the same success toast that Screening.withPlan expects. Only then is the task
        // code read.
        AppDriver.await("plan download", () -> "计划获取成功".equals(AppDriver.lastToast()));
        assertEquals(PLAN, DatCenter.getInstance().getTaskCode());
    }
}
