package com.cyrotor.ceh.ui.refraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.cyrotor.ceh.ui.cmn.Screening.clickRow;
import static com.cyrotor.ceh.ui.cmn.Screening.home;
import static com.cyrotor.ceh.ui.cmn.Screening.idle;
import static com.cyrotor.ceh.ui.cmn.Screening.pause;
import static com.cyrotor.ceh.ui.cmn.Screening.network;

import android.app.Dialog;
import android.widget.EditText;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.sos.SlctOrScnActvt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/** J17: refraction typed by hand (device 51). */
@RunWith(RobolectricTestRunner.class)
public class RefractionActvtTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** S or C beyond ±30 is refused; a valid result is uploaded with SE = S + C/2. */
    @Test
    public void byHandRefusesOutOfRangeThenUploads() throws Exception {
        RefractionActvt ref = toRefraction(home(51));
        StdData std = DatCenter.getInstance().getStudentData();
        type(ref, R.id.etPdV, "625"); // PD takes two digits
        assertEquals("62", ((EditText) ref.findViewById(R.id.etPdV)).getText().toString());
        type(ref, R.id.tvRightS1, "-31.25"); // five characters at most
        assertEquals("-31.2", ((EditText) ref.findViewById(R.id.tvRightS1)).getText().toString());
        type(ref, R.id.tvRightC1, "-1.5");
        type(ref, R.id.tvRightA1, "1800");
        type(ref, R.id.tvLeftS1, "-2.25");
        type(ref, R.id.tvLeftC1, "-0.5");
        type(ref, R.id.tvLeftA1, "90");
        ref.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("球镜度数应在-30到+30之间", AppDriver.lastToast());
        type(ref, R.id.tvRightS1, "-1.25");
        pause();
        ref.findViewById(R.id.btnSubmit).performClick();
        AppDriver.await("upload", ref::isFinishing);
        assertEquals("提交成功", AppDriver.lastToast());
        StdData saved = GreenDaoManager.queryStudentByCardId(std.cardNo);
        assertEquals(1, saved.isDiopterScreening);
        assertTrue(saved.isDiopterUpdate);
        assertEquals(180f, saved.axisRight, 0f);
        assertEquals(-2.0f, saved.seRight, 0.001f);
        assertEquals(-2.5f, saved.seLeft, 0.001f);
        assertEquals(62f, saved.pupillaryDistance, 0f);
    }

    /** A missing C asks for a reason; offline the result is kept as not uploaded. */
    @Test
    public void missingValueAsksReasonOfflineSaves() throws Exception {
        MainActvt main = home(51);
        network(false);
        RefractionActvt ref = toRefraction(main);
        StdData std = DatCenter.getInstance().getStudentData();
        type(ref, R.id.tvRightS1, "-1.25");
        type(ref, R.id.tvRightC1, "-0.5");
        type(ref, R.id.tvLeftS1, "0.75");
        ref.findViewById(R.id.btnSubmit).performClick();
        idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btnEnsure).performClick(); // 请假, the first reason
        idle();
        assertTrue(ref.isFinishing());
        StdData saved = GreenDaoManager.queryStudentByCardId(std.cardNo);
        assertEquals(1, saved.isDiopterScreening);
        assertFalse(saved.isDiopterUpdate);
        assertEquals("请假", saved.refractReason);
        assertNull(saved.dcLeft);
        assertEquals(0.75f, saved.seLeft, 0f); // a missing C counts as 0
    }

    /** Home's refraction entry → first student of the list → RefractionActvt. */
    private static RefractionActvt toRefraction(MainActvt main) {
        main.findViewById(R.id.rlDiopter).performClick();
        SlctOrScnActvt sos = AppDriver.next(main, SlctOrScnActvt.class);
        clickRow(sos.findViewById(R.id.rcyStudentData), 0);
        RefractionActvt ref = AppDriver.next(sos, RefractionActvt.class);
        pause();
        return ref;
    }

    private static void type(RefractionActvt ref, int field, String text) {
        ((EditText) ref.findViewById(field)).setText(text);
    }
}
