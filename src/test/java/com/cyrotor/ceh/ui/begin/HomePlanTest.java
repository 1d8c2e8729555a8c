/*
 * Robolectric tests that log in through AppDriver, download a screening plan by code with
 * Screening.typePlan, and check the outcome in SPKits preferences, the plan's greenDAO database
 * and the main screen's views. The static helpers write screening results straight into that
 * database. The tests then resume MainActvt so it recounts, and upload the results or end the plan
 * against BackendServer. The AppDriver.session rule gives each test a fresh backend and, after the
 * test, destroys the screens and resets the shared singletons.
 */
package com.cyrotor.ceh.ui.begin;

import static com.cyrotor.ceh.ui.cmn.Screening.text;
import static com.cyrotor.ceh.ui.cmn.Screening.typePlan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.SPKits;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the start: the plan on the home screen against the backend stand-in, the
 * results in the greenDAO database of the plan.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePlanTest {
    /**
     * Plan code that the backend serves with 12 students, as downloadPlan asserts.
     */
    private static final String PLAN = "CEH20240901";
    /**
     * Plan code that the backend reports as ended when the Me tab asks for the plan's status.
     */
    private static final String ENDED_PLAN = "CEH20240315";
    /**
     * Before each test this starts a backend on a free port and points the app's requests at it;
     * after each test AppDriver.close destroys the screens and resets the centers, buses and
     * flags.
     */
    @Rule
    public final TestRule app = AppDriver.session();

    /** A vision result kept offline, as the vision screen stores it. */
    public static StdData takeVision(String cardNo, float left, String time) {
        // Expects the student to be in the downloaded plan's database, so it must be called after
        // typePlan.
        StdData s = GreenDaoManager.queryStudentByCardId(cardNo);
        s.setNakedVisionLeft(left);
        s.setVisionCheckTime(time);
        // Screened but not uploaded, so the row counts as an un-uploaded vision result on the home
        // screen.
        s.setIsVisionScreening(1);
        s.setIsVisionUpdate(false);
        GreenDaoManager.update(s);
        return s;
    }

    /** A refraction result kept offline, as the refraction screen stores it. */
    public static void takeRefraction(String cardNo, String time) {
        StdData s = GreenDaoManager.queryStudentByCardId(cardNo);
        s.setDsLeft(-1.25f);
        s.setRefractCheckTime(time);
        // Screened but not uploaded, so the row counts as an un-uploaded refraction result.
        s.setIsDiopterScreening(1);
        s.setIsDiopterUpdate(false);
        GreenDaoManager.update(s);
    }

    /** A second (recheck) result of a screened student, kept in StdDataTwo as the screens do. */
    public static void takeRecheck(String cardNo, String time) {
        StdData s = GreenDaoManager.queryStudentByCardId(cardNo);
        StdDataTwo two = new StdDataTwo();
        // Copies the student's identifying fields, including the data version and task code, so
        // that the recheck row belongs to the same student and plan version.
        two.setCardNo(s.cardNo);
        two.setDataVersion(s.dataVersion);
        two.setTaskCode(s.taskCode);
        two.setClazzName(s.clazzName);
        two.setGradeName(s.gradeName);
        two.setStudentName(s.studentName);
        two.setNakedVisionLeft(4.7f);
        two.setVisionCheckTime(time);
        // Both the vision and the refraction of the recheck are left un-uploaded, so one recheck
        // adds two to the home screen's un-uploaded count.
        two.setIsVisionScreening(1);
        two.setIsVisionUpdate(false);
        two.setDsLeft(-1.5f);
        two.setRefractCheckTime(time);
        two.setIsDiopterScreening(1);
        two.setIsDiopterUpdate(false);
        GreenDaoManager.insertOrUpdate(two);
    }

    @Test
    public void downloadPlan() {
        MainActvt main = AppDriver.login();
        // Two banner images come from the backend after login.
        assertEquals(2, ((Banner) main.findViewById(R.id.banner)).getRealCount());
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan(PLAN);

        assertEquals("计划获取成功", AppDriver.lastToast());
        SPKits sp = SPKits.getInstanceWithUser();
        // A held plan is recorded in the user's preferences under its name and student total.
        assertTrue(sp.getBoolean("task_state"));
        assertEquals(PLAN, sp.getString("task_name"));
        assertEquals(12, sp.getInt("task_student_total"));
        // The plan's database file name is "1", then the plan code, then "Screening.db".
        assertTrue(main.getDatabasePath("1" + PLAN + "Screening.db").exists());
        StdData std = GreenDaoManager.queryStudentByCardId("3001101004");
        assertEquals("刘宇轩", std.studentName);
        assertEquals("一年级1班", std.clazzName);
        assertTrue(std.recheck);
        // The first grade of this plan has two classes.
        assertEquals(2, DatCenter.getInstance().getClazzInfo().get("一年级").size());
        // event 4: Home shows the plan
        assertEquals(PLAN, text(main, R.id.tvTaskNo));
        // Once a plan is held, the home screen's get-task entry is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvGetTask).getVisibility());
    }

    @Test
    public void unknownPlanShowsServerMessageAndLeavesNoDatabase() {
        MainActvt main = AppDriver.login();
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan("CEH19990101");

        // The server's message follows the app's own failure prefix.
        assertEquals("获取计划失败，请重试:计划不存在: CEH19990101", AppDriver.lastToast());
        // A refused code creates no database and sets no plan state.
        assertFalse(main.getDatabasePath("1CEH19990101Screening.db").exists());
        assertFalse(SPKits.getInstanceWithUser().getBoolean("task_state"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvGetTask).getVisibility());
    }

    @Test
    public void planDownloadedAgainKeepsResults() {
        MainActvt main = AppDriver.login();
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan(PLAN);
        // A result taken before the second download, which must survive it.
        takeVision("3001101001", 4.6f, "2024-09-02 09:00:00");

        // Me -> get task, the same code again
        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.action_me);
        // Lets the tab switch finish before the Me screen's get-task entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.getTask).performClick();
        typePlan(PLAN);

        // The second download of the same code raises the data version from 1 to 2.
        assertEquals(2, SPKits.getInstanceWithUser().getInt("task_data_version"));
        StdData std = GreenDaoManager.queryStudentByCardId("3001101001");
        assertEquals(2, std.dataVersion);
        // The student's row is at version 2 but keeps its result, still marked as screened and not
        // uploaded.
        assertEquals(4.6f, std.nakedVisionLeft, 0);
        assertEquals(1, std.isVisionScreening);
        assertFalse(std.isVisionUpdate);
        // Still 12 rows: downloading the plan again adds no duplicates.
        assertEquals(12, GreenDaoManager.queryAll(StdData.class).size());
        // event 4: Me counts the kept result in the new version
        AppDriver.await("n/total", () -> "1/12".equals(text(main, R.id.tvScreeningProgress)));
    }

    @Test
    public void uploadAllBatches() {
        MainActvt main = AppDriver.login();
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan(PLAN);
        takeVision("3001101001", 5.0f, "2024-09-02 09:00:00");
        takeRefraction("3001101001", "2024-09-02 09:05:00");
        takeVision("3001102001", 4.8f, "2024-09-02 09:10:00");
        takeRecheck("3001101001", "2024-09-02 10:00:00");
        // back on Home after screening
        AppDriver.resume(main);

        // Five un-uploaded results: two vision, one refraction, and the recheck's vision and
        // refraction.
        String five = main.getString(R.string.cur_upload_no, 5);
        // The home screen recounts only after the resume, so the test waits for the new text.
        AppDriver.await("un-uploaded count", () -> five.equals(text(main, R.id.tvUploadNo)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvUpload).getVisibility());
        main.findViewById(R.id.tvUpload).performClick();
        AppDriver.await("upload", () -> "数据上传成功".equals(AppDriver.lastToast()));

        // Both flags of queryUnUpdateStudent and queryUnUpdateStudentTwo are empty, so every batch
        // of both tables was uploaded.
        assertTrue(GreenDaoManager.queryUnUpdateStudent(true).isEmpty());
        assertTrue(GreenDaoManager.queryUnUpdateStudent(false).isEmpty());
        assertTrue(GreenDaoManager.queryUnUpdateStudentTwo(true).isEmpty());
        assertTrue(GreenDaoManager.queryUnUpdateStudentTwo(false).isEmpty());
        // With nothing left to upload, the upload entry is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvUpload).getVisibility());
        // the stand-in now counts 2 vision and 1 refraction of 12 students
        AppDriver.resume(main);
        // A second resume makes the home screen ask the backend for progress again.
        AppDriver.await("progress", () -> "12.5%".equals(text(main, R.id.tvProgressV)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvProgressV).getVisibility());
    }

    @Test
    public void refusedBatchLeavesItsRowsNotUploaded() {
        MainActvt main = AppDriver.login();
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan(PLAN);
        takeRefraction("3001101001", "2024-09-02 09:05:00");
        takeVision("3001102001", 4.8f, "2024-09-02 09:10:00");
        // a result of a student the server's plan no longer has: the vision batch is refused
        StdData gone = new StdData();
        gone.setCardNo("3001102099");
        gone.setTaskCode(PLAN);
        gone.setDataVersion(1);
        gone.setNakedVisionLeft(4.5f);
        gone.setVisionCheckTime("2024-09-02 09:20:00");
        gone.setIsVisionScreening(1);
        gone.setIsVisionUpdate(false);
        // Inserted directly, because takeVision needs a student that is already in the plan.
        GreenDaoManager.insert(gone);
        // The resume recounts, so that the upload entry offers the three results.
        AppDriver.resume(main);
        main.findViewById(R.id.tvUpload).performClick();
        AppDriver.await("upload", () -> "数据上传失败".equals(AppDriver.lastToast()));

        // The refused vision batch keeps both of its rows, the plan's student and the unknown one,
        // marked as not uploaded.
        assertEquals(2, GreenDaoManager.queryUnUpdateStudent(true).size());
        // The refraction batch is uploaded even though the vision batch was refused.
        assertTrue(GreenDaoManager.queryUnUpdateStudent(false).isEmpty());
        AppDriver.resume(main);
        String two = main.getString(R.string.cur_upload_no, 2);
        // After another resume the count shows the two rows that are still waiting.
        AppDriver.await("un-uploaded count", () -> two.equals(text(main, R.id.tvUploadNo)));
    }

    @Test
    public void endedPlanIsEndedAfterUploadingAll() {
        MainActvt main = AppDriver.login();
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan(ENDED_PLAN);
        // An un-uploaded result that must be uploaded before the plan is ended.
        takeVision("3002701001", 5.0f, "2024-03-16 09:00:00");

        // the Me tab asks for the plan status; the stand-in has ended it
        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.action_me);
        // Waits until the latest dialog is the end-of-plan dialog, identified by its tvEndTask
        // view.
        AppDriver.await("end dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvEndTask) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btOK).performClick();
        AppDriver.await("end", () -> "结束计划成功".equals(AppDriver.lastToast()));

        // Ending the plan clears the plan state and uploads the pending vision result.
        assertFalse(SPKits.getInstanceWithUser().getBoolean("task_state"));
        assertTrue(GreenDaoManager.queryUnUpdateStudent(true).isEmpty());
        // With no plan held, both get-task entries are visible again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvGetTask).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.getTask).getVisibility());
    }

    @Test
    public void guideShowsDeviceLogAfterThreeTaps() {
        MainActvt main = AppDriver.login();
        // Appends a line to the shared LogKits.LOG_TXT text that the guide's log view is expected
        // to show.
        LogKits.LOG_TXT.append("\nble:len2[a]0A 1B[s]ok");
        main.findViewById(R.id.rlGuide).performClick();
        GuideActvt guide = AppDriver.next(main, GuideActvt.class);
        View title = guide.findViewById(R.id.title);
        title.performClick();
        title.performClick();
        // Two taps on the title leave the log hidden, and the third shows it.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_log).getVisibility());
        title.performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_log).getVisibility());
        assertTrue(text(guide, R.id.tv_log).contains("ble:len2[a]0A 1B[s]ok"));
    }
}
