/*
 * Checks hand-typed refraction in RefractionActvt with the manual device code, and the GridGroup
 * radio container used for eye style. Screening.home and refraction give a logged-in Home set to
 * that device and open the refraction screen for the current student. Values go straight into the
 * EditTexts, submit is clicked, and the saved row is read back from the database. The tests cover
 * input limits, the range check, the derived SE values and the missing-value reason path.
 */
package com.cyrotor.ceh.ui.refraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.cyrotor.ceh.ui.cmn.Screening.home;
import static com.cyrotor.ceh.ui.cmn.Screening.idle;
import static com.cyrotor.ceh.ui.cmn.Screening.refraction;
import static com.cyrotor.ceh.ui.cmn.Screening.submitRefraction;
import static com.cyrotor.ceh.ui.cmn.Screening.text;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.view.GridGroup;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.dev.center.DevsConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Refraction typed by hand (device 51). */
@RunWith(RobolectricTestRunner.class)
public class RefractionActvtTest {
    @Rule
    public final TestRule app = AppDriver.session();

    /** The eye-style group keeps one button checked, also when one comes checked from its layout. */
    @Test
    public void eyeStyleGroupKeepsOneChecked() {
        GridGroup group = new GridGroup(RuntimeEnvironment.getApplication());
        RadioButton both = new RadioButton(RuntimeEnvironment.getApplication());
        both.setId(R.id.eyeTwo);
        both.setChecked(true);
        group.addView(both);
        RadioButton left = new RadioButton(RuntimeEnvironment.getApplication());
        left.setId(R.id.eyeLeft);
        group.addView(left);
        // both was checked before it joined the group, as a layout would add it; checking left
        // must still clear it.
        left.setChecked(true);
        assertFalse(both.isChecked());
        assertEquals(R.id.eyeLeft, group.getMCheckedId());
    }

    /** S or C beyond ±30 is refused; a valid result is uploaded with SE = S + C/2. */
    @Test
    public void byHandRefusesOutOfRangeThenUploads() throws Exception {
        RefractionActvt ref = refraction(home(DevsConfig.DEV_CODE.D_DIOPTER_HAND));
        type(ref, R.id.etPdV, "625"); // PD takes two digits
        assertEquals("62", text(ref, R.id.etPdV));
        type(ref, R.id.tvRightS1, "-31.25"); // five characters at most
        assertEquals("-31.2", text(ref, R.id.tvRightS1));
        type(ref, R.id.tvRightC1, "-1.5");
        // Typed as 1800 but saved as 180, as the axisRight assertion below shows.
        type(ref, R.id.tvRightA1, "1800");
        type(ref, R.id.tvLeftS1, "-2.25");
        type(ref, R.id.tvLeftC1, "-0.5");
        type(ref, R.id.tvLeftA1, "90");
        ref.findViewById(R.id.btnSubmit).performClick();
        idle();
        // -31.2 is outside ±30, so submit stops at the sphere range toast and the screen stays
        // open for a correction.
        assertEquals("球镜度数应在-30到+30之间", AppDriver.lastToast());
        // With the sphere corrected: SE right = -1.25 + (-1.5)/2 = -2.0, and SE left = -2.25 +
        // (-0.5)/2 = -2.5.
        type(ref, R.id.tvRightS1, "-1.25");
        StdData saved = submitRefraction(ref);
        assertEquals(180f, saved.axisRight, 0f);
        assertEquals(-2.0f, saved.seRight, 0.001f);
        assertEquals(-2.5f, saved.seLeft, 0.001f);
        assertEquals(62f, saved.pupillaryDistance, 0f);
    }

    /** A missing C asks for a reason; offline the result is kept as not uploaded. */
    @Test
    public void missingValueAsksReasonOfflineSaves() throws Exception {
        MainActvt main = home(DevsConfig.DEV_CODE.D_DIOPTER_HAND);
        // Going offline before the screen opens makes the submit save locally only.
        AppDriver.online(false);
        RefractionActvt ref = refraction(main);
        StdData std = DatCenter.getInstance().getStudentData();
        type(ref, R.id.tvRightS1, "-1.25");
        type(ref, R.id.tvRightC1, "-0.5");
        type(ref, R.id.tvLeftS1, "0.75");
        // Left C and both axes are left empty; the missing C leads to the reason dialog instead of
        // a validation toast.
        ref.findViewById(R.id.btnSubmit).performClick();
        idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.btnEnsure).performClick(); // 请假, the first reason
        idle();
        assertTrue(ref.isFinishing());
        StdData saved = GreenDaoManager.queryStudentByCardId(std.cardNo);
        // The screened flag is set but the update flag is false, so the row is held for a later
        // upload.
        assertEquals(1, saved.isDiopterScreening);
        assertFalse(saved.isDiopterUpdate);
        assertEquals("请假", saved.refractReason);
        // The missing cylinder is stored as null, not as zero.
        assertNull(saved.dcLeft);
        assertEquals(0.75f, saved.seLeft, 0f); // a missing C counts as 0
    }

    /**
     * setText runs the field's input filters, which is why the PD and sphere values above are cut
     * short.
     */
    private static void type(RefractionActvt ref, int field, String text) {
        ((EditText) ref.findViewById(field)).setText(text);
    }
}
