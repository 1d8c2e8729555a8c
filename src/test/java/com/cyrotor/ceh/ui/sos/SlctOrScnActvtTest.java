/*
 * Drives the student-selection screen from the home screen's vision entry in a Robolectric
 * session, after one student's vision record has been uploaded through the API as if from another
 * device. The first test checks that this server record takes the student off the unscreened list,
 * then walks the state, grade and class filters, the name search and a QR scan that selects a
 * student and opens the glasses popup. The second test screens that student again and checks that
 * the result lands in the recheck table, not the main one. It then checks that both a row click
 * and a card scan refuse a second recheck.
 */
package com.cyrotor.ceh.ui.sos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.cyrotor.ceh.ui.cmn.Screening.cameraSees;
import static com.cyrotor.ceh.ui.cmn.Screening.clickRow;
import static com.cyrotor.ceh.ui.cmn.Screening.home;
import static com.cyrotor.ceh.ui.cmn.Screening.idle;
import static com.cyrotor.ceh.ui.cmn.Screening.pause;
import static com.cyrotor.ceh.ui.cmn.Screening.pick;
import static com.cyrotor.ceh.ui.cmn.Screening.popup;
import static com.cyrotor.ceh.ui.cmn.Screening.text;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.visual.VisualResultActvt;
import com.cyrotor.core.kits.TripleDesKit;
import com.cyrotor.dev.center.DevsConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Choosing the student to screen, and the recheck rule behind it. */
@RunWith(RobolectricTestRunner.class)
public class SlctOrScnActvtTest {
    /**
     * Each test runs inside AppDriver's session rule, and the students, classes and API the
     * assertions below count on come from that session.
     */
    @Rule
    public final TestRule app = AppDriver.session();

    @Test
    public void filtersSearchSideBarAndServerMarks() throws Exception {
        MainActvt main = home(DevsConfig.DEV_CODE.V_VISION_HAND);
        // The upload happens before the vision entry is clicked, so the server already holds the
        // record when the selection screen loads and asks for its marks.
        uploadedElsewhere("3001101002"); // 李浩然 screened by another inspector's device
        main.findViewById(R.id.rlVision).performClick();
        SlctOrScnActvt sos = AppDriver.next(main, SlctOrScnActvt.class);
        RecyclerView list = sos.findViewById(R.id.rcyStudentData);
        // 一年级1班, not screened: the server's record takes 李浩然 off the list
        AppDriver.await("server marks", () -> list.getAdapter().getItemCount() == 4);
        // The server mark is written back to the local row as hasServerVision, not only used to
        // hide the student from the adapter.
        assertTrue(GreenDaoManager.queryStudentByCardId("3001101002").hasServerVision);
        // side bar: the pinyin initials of 陈, 刘, 王, 张
        assertArrayEquals(new String[]{"C", "L", "W", "Z"}, ReflectionHelpers.getField(sos.findViewById(R.id.sideBar), "indexItems"));

        // Positions index the filter popup's rows; with the screened state only one student of the
        // class remains, and position 2 restores the full list before the grade changes.
        select(sos, R.id.tvScreeningState, 1); // 已筛查
        assertEquals(1, list.getAdapter().getItemCount());
        select(sos, R.id.tvScreeningState, 2); // 全部
        // Changing the grade resets the class to that grade's first class, as the class label then
        // shows; 3 is the student count of that class.
        select(sos, R.id.tvGrade, 1); // 二年级 → its first class
        assertEquals("二年级1班", text(sos, R.id.tvClass));
        assertEquals(3, list.getAdapter().getItemCount());
        // Back on grade 0, class position 1 is a different class with four students, and the
        // search below starts from it.
        select(sos, R.id.tvGrade, 0);
        select(sos, R.id.tvClass, 1); // 一年级2班
        assertEquals(4, list.getAdapter().getItemCount());

        // The search bar opens from tvSearch; a one-character query is refused with a toast, and a
        // two-character query fills the separate search list, leaving rcyStudentData as it was.
        sos.findViewById(R.id.tvSearch).performClick();
        EditText search = sos.findViewById(R.id.etSearchStudent);
        search.setText("浩");
        sos.findViewById(R.id.imgSearch).performClick();
        assertEquals("输入有误，请输入一个以上的文字", AppDriver.lastToast());
        search.setText("浩然");
        sos.findViewById(R.id.imgSearch).performClick();
        RecyclerView found = sos.findViewById(R.id.rcyStudentDataSearch);
        assertEquals(1, found.getAdapter().getItemCount());

        // cameraSees queues the text the scanner will read; rbQR starts the scan, and idle() lets
        // the result reach the screen, which stores the student in DatCenter and opens the glasses
        // popup.
        cameraSees("3001101003"); // 王欣怡's card
        sos.findViewById(R.id.rbQR).performClick();
        idle();
        assertEquals("3001101003", DatCenter.getInstance().getStudentData().cardNo);
        assertTrue(popup().isShowing());
    }

    /** A student the server already has goes to the recheck table; a second recheck is refused. */
    @Test
    public void recheckOfServerKnownStudent() throws Exception {
        MainActvt main = home(DevsConfig.DEV_CODE.V_VISION_HAND);
        uploadedElsewhere("3001101002");
        main.findViewById(R.id.rlVision).performClick();
        SlctOrScnActvt sos = AppDriver.next(main, SlctOrScnActvt.class);
        RecyclerView list = sos.findViewById(R.id.rcyStudentData);
        AppDriver.await("server marks", () -> list.getAdapter().getItemCount() == 4);
        // With the screened-state filter only the student uploaded elsewhere is listed, so row 0
        // is that student.
        select(sos, R.id.tvScreeningState, 1);
        clickRow(list, 0); // 李浩然
        PopupWindow glasses = popup();
        View pp = glasses.getContentView();
        // Ortho-k makes the popup check the typed degrees; 10 lies outside the range the toast
        // names, so btOK is refused and nothing reaches DatCenter.
        pp.findViewById(R.id.clOkl).performClick(); // ortho-k
        ((EditText) pp.findViewById(R.id.etLeftEye)).setText("10");
        ((EditText) pp.findViewById(R.id.etRightEye)).setText("2.5");
        // The refusal here leaves the popup open, so the same fields can be edited and btOK
        // clicked again below.
        pp.findViewById(R.id.btOK).performClick();
        assertEquals("塑形镜度数应在-9到0之间", AppDriver.lastToast());
        ((EditText) pp.findViewById(R.id.etLeftEye)).setText("未知");
        pause(); // SlctOrScnRvModel.startNextActivity drops a click within 500 ms of the login
        pp.findViewById(R.id.btOK).performClick();
        // With a non-numeric left value the entry is accepted: DatCenter gets glasses type 2 and
        // 999 for both eyes, the right one included although it held 2.5.
        assertEquals(2, DatCenter.getInstance().getGlassesType());
        assertEquals("999", DatCenter.getInstance().getLeftOkl());
        assertEquals("999", DatCenter.getInstance().getRightOkl());

        // Submitting this student's naked values writes a StdDataTwo row with screening and update
        // flags set and the 999 ortho-k degree copied, while the main StdData row stays
        // unscreened.
        VisualResultActvt vis = AppDriver.next(sos, VisualResultActvt.class);
        pause();
        pick(vis, R.id.tvRightNaked, "4.8");
        pick(vis, R.id.tvLeftNaked, "4.6");
        vis.findViewById(R.id.btnSubmit).performClick();
        AppDriver.await("recheck upload", vis::isFinishing);
        assertEquals("提交成功", AppDriver.lastToast());
        StdDataTwo two = GreenDaoManager.queryStudentTwoByCardId("3001101002");
        assertEquals(1, two.isVisionScreening);
        assertTrue(two.isVisionUpdate);
        assertEquals(999f, two.okDegreesLeft, 0f);
        assertEquals(0, GreenDaoManager.queryStudentByCardId("3001101002").isVisionScreening);

        // pause() before the click again; the recheck flag set by the upload now makes the row
        // click end in a refusal toast.
        pause();
        clickRow(list, 0);
        assertEquals("该学生的视力已复检，不能重复检查", AppDriver.lastToast());

        // his card scanned: the same refusal, and the scanner goes on to the next card
        cameraSees("3001101002");
        // The refusal comes after the scan has been processed, so the toast count taken first lets
        // the loop run main-looper tasks one at a time until that toast is shown.
        int toasts = ShadowToast.shownToastCount();
        sos.findViewById(R.id.rbQR).performClick();
        while (ShadowToast.shownToastCount() == toasts) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("该学生的视力已复检，不能重复检查", AppDriver.lastToast());
        // The scanner keeps reading after the refusal: the next queued card selects another
        // student and opens the glasses popup.
        cameraSees("3001101003");
        idle();
        assertEquals("3001101003", DatCenter.getInstance().getStudentData().cardNo);
        assertTrue(popup().isShowing());
    }

    // ------------------------------------------------------------------ helpers

    /** Another device uploads a vision record of this student through the same API. */
    private static void uploadedElsewhere(String cardNo) {
        // Sets both naked values on the local row and uploads a vision copy of it under a uniqueId
        // built from the card number; the test stops here unless the server reports success.
        StdData std = GreenDaoManager.queryStudentByCardId(cardNo);
        std.nakedVisionLeft = 5.0f;
        std.nakedVisionRight = 5.0f;
        UploadDat<StdData> up = new UploadDat<>();
        up.setData(std.copyVision());
        up.setUniqueId("elsewhere-" + cardNo);
        assertTrue(Api.getApiService().uploadVisionInfo(TripleDesKit.DesCurrentTime(), false, up).blockingFirst().succeed());
    }

    /**
     * Opens the filter's popup, lets it lay out with idle(), then clicks the given row of its
     * rcySelect list.
     */
    private static void select(SlctOrScnActvt sos, int filter, int position) {
        sos.findViewById(filter).performClick();
        idle();
        PopupWindow pp = popup();
        clickRow(pp.getContentView().findViewById(R.id.rcySelect), position);
    }
}
