/*
 * Exercises the Me tab of MainActvt after a logged-in user has downloaded plan CEH20240901 from
 * Home. Screenings are recorded with HomePlanTest's take helpers, then the tests read the Me list,
 * the per-class progress screen, and the sync and switch actions. The helpers names and classes
 * turn adapter data into comma-joined strings, so a whole ordering is compared in one assertion.
 * Every test relies on setUp having logged in and downloaded the plan first.
 */
package com.cyrotor.ceh.ui.me;

import static com.cyrotor.ceh.ui.begin.HomePlanTest.takeRecheck;
import static com.cyrotor.ceh.ui.begin.HomePlanTest.takeRefraction;
import static com.cyrotor.ceh.ui.begin.HomePlanTest.takeVision;
import static com.cyrotor.ceh.ui.cmn.Screening.text;
import static com.cyrotor.ceh.ui.cmn.Screening.typePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.entity.ScreeningProgressEntity;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.core.kits.SPKits;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The Me page, the progress detail and sync / switch from the Me page, from the start against
 * the backend stand-in, with plan CEH20240901 downloaded from Home.
 */
@RunWith(RobolectricTestRunner.class)
public class MePlanTest {
    @Rule
    public final TestRule app = AppDriver.session();
    /**
     * Set afresh by setUp before each test and used by toMe.
     */
    private MainActvt main;

    @Before
    public void setUp() {
        main = AppDriver.login();
        // tvGetTask opens the plan dialog that typePlan fills in with the plan code.
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan("CEH20240901");
    }

    private void toMe() {
        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.action_me);
        // Idling the main looper runs the page switch and its posted UI work, so the Me views
        // exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(Activity screen, int recycler) {
        // The casts assume the RecyclerView's adapter is a BaseQuickAdapter of T; any other
        // adapter type throws ClassCastException.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) screen.findViewById(recycler)).getAdapter()).getData();
    }

    private static void clickTab(Activity screen, int tabs, int index) {
        ((ViewGroup) ((ViewGroup) screen.findViewById(tabs)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String names(List<StdData> rows) {
        StringBuilder sb = new StringBuilder();
        for (StdData s : rows) {
            // The separator is skipped only while the builder is empty. Recheck rows get a suffix,
            // so one student can appear twice, once plain and once marked.
            sb.append(sb.length() == 0 ? "" : ", ").append(s.studentName).append(s.reCheckUI ? "(复查)" : "");
        }
        return sb.toString();
    }

    @Test
    public void mePageListsScreenedStudentsNewestFirst() {
        takeVision("3001101001", 5.0f, "2024-09-02 09:00:00");
        takeVision("3001101002", 4.8f, "2024-09-02 09:30:00");
        takeVision("3001102001", 4.9f, "2024-09-02 09:10:00");
        takeRecheck("3001101001", "2024-09-02 10:00:00");
        takeRefraction("3001201001", "2024-09-02 11:00:00");
        // Five results for four students: three vision readings, one vision recheck and one
        // refraction-only student.
        toMe();

        assertEquals("王检查员", text(main, R.id.tvName));
        assertEquals("jc001", text(main, R.id.tvAccount));
        AppDriver.await("n/total", () -> main.findViewById(R.id.tvScreeningProgress) != null
                && "4/12".equals(text(main, R.id.tvScreeningProgress)));
        // Newest first by time: the 10:00 recheck row, then 09:30, 09:10 and 09:00; the
        // refraction-only student is not on this tab.
        assertEquals("张子涵(复查), 李浩然, 杨睿, 张子涵", names(rows(main, R.id.rcyStudentData)));

        clickTab(main, R.id.tlVisRef, 1);
        // The second tab lists the 11:00 refraction, then the 10:00 recheck row, which shows on
        // both tabs; the count follows the tab and drops to 2.
        assertEquals("吴俊熙, 张子涵(复查)", names(rows(main, R.id.rcyStudentData)));
        assertEquals("2/12", text(main, R.id.tvScreeningProgress));
    }

    @Test
    public void progressDetailPerClass() {
        takeVision("3001101001", 5.0f, "2024-09-02 09:00:00");
        takeVision("3001101002", 4.8f, "2024-09-02 09:30:00");
        takeVision("3001201001", 4.6f, "2024-09-02 09:40:00");
        takeRefraction("3001101001", "2024-09-02 09:05:00");
        AppDriver.resume(main);
        main.findViewById(R.id.tvUpload).performClick();
        AppDriver.await("upload", () -> "数据上传成功".equals(AppDriver.lastToast()));
        // Taken after the upload, this reading stays local; it is the 1 the header later shows as
        // not yet uploaded.
        takeVision("3001102001", 4.9f, "2024-09-02 10:00:00");

        toMe();
        main.findViewById(R.id.showProgress).performClick();
        ScreeningProgressActvt progress = AppDriver.next(main, ScreeningProgressActvt.class);
        AppDriver.await("progress", () -> !rows(progress, R.id.rcyScreeningProgress).isEmpty());
        // The class counts add up to 3 (2 + 0 + 1), which matches the server figure in the header,
        // so the reading that is still local is not among them.
        assertEquals("一年级1班 2/5 TOP, 一年级2班 0/4 BOTTOM, 二年级1班 1/3 ONE",
                classes(rows(progress, R.id.rcyScreeningProgress)));
        // header: total, screened on the server, not yet uploaded here
        assertEquals("12", text(progress, R.id.textView9));
        assertEquals("3", text(progress, R.id.tvIsScreening));
        assertEquals("1", text(progress, R.id.textView7));

        clickTab(progress, R.id.tlVisRef, 1);
        // On the refraction tab only the one uploaded refraction counts, in the first class.
        assertEquals("一年级1班 1/5 TOP, 一年级2班 0/4 BOTTOM, 二年级1班 0/3 ONE",
                classes(rows(progress, R.id.rcyScreeningProgress)));
    }

    private static String classes(List<ScreeningProgressEntity> rows) {
        // Looked up by getItemType, so the array order must match the values it returns. An index
        // outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        String[] types = {"TOP", "PROGRESS", "BOTTOM", "ONE"};
        StringBuilder sb = new StringBuilder();
        for (ScreeningProgressEntity e : rows) {
            sb.append(sb.length() == 0 ? "" : ", ").append(e.clazzName).append(' ').append(e.curScreeningCount)
                    .append('/').append(e.screeningTotal).append(' ').append(types[e.getItemType()]);
        }
        return sb.toString();
    }

    @Test
    public void syncUploadsThenDownloadsAgain() {
        takeVision("3001101001", 5.0f, "2024-09-02 09:00:00");
        toMe();
        main.findViewById(R.id.tvSyncTask).performClick();
        // tvOne in the choice dialog is sync; the switch test below clicks tvTwo in the same
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOne).performClick();
        AppDriver.await("sync", () -> "同步计划成功".equals(AppDriver.lastToast()));

        // After sync, both the stored plan version and the student's row move to 2. The vision
        // result taken before the sync survives the re-download with isVisionUpdate set.
        assertEquals(2, SPKits.getInstanceWithUser().getInt("task_data_version"));
        StdData std = GreenDaoManager.queryStudentByCardId("3001101001");
        assertEquals(2, std.dataVersion);
        assertEquals(1, std.isVisionScreening);
        assertTrue(std.isVisionUpdate);
        // event 9: Me recounts the plan's new version
        AppDriver.await("n/total", () -> "1/12".equals(text(main, R.id.tvScreeningProgress)));
    }

    @Test
    public void switchUploadsThenOpensThePlanDialog() {
        takeVision("3001101001", 5.0f, "2024-09-02 09:00:00");
        toMe();
        main.findViewById(R.id.tvSyncTask).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTwo).performClick();
        // Switch uploads first and then shows the plan dialog, recognised by its ivScan view; the
        // query below confirms nothing is left unuploaded.
        AppDriver.await("plan dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ivScan) != null);
        assertTrue(GreenDaoManager.queryUnUpdateStudent(true).isEmpty());

        typePlan("CEH20240315");
        assertEquals("计划获取成功", AppDriver.lastToast());
        assertEquals("CEH20240315", SPKits.getInstanceWithUser().getString("task_name"));
        // The new plan gets its own database file named with the plan code and replaces the
        // student set: eight rows, none with the old plan's 3001 card prefix.
        assertTrue(main.getDatabasePath("1CEH20240315Screening.db").exists());
        assertEquals(8, GreenDaoManager.queryAll(StdData.class).size());
        assertEquals(8, SPKits.getInstanceWithUser().getInt("task_student_total"));
        assertFalse(GreenDaoManager.queryAll(StdData.class).get(0).cardNo.startsWith("3001"));
    }
}
