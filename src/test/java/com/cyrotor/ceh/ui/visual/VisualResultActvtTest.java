/*
 * Takes a student from the home screen's vision entry to VisualResultActvt and checks three ways a
 * vision result gets there and is saved. By hand, a missing naked value asks for a reason in a
 * dialog before the upload. Through the BoAiTe chart, linked by ConnectActivity and read through
 * MyVisualActvt, an offline submit keeps the result local and unsynced. Through the AWS web test,
 * a scanned QR gives a page URL whose getResult JSON fills the screen. toVisual does the shared
 * navigation through the glasses popup, and typeAll with collect fills a screen's EditTexts in
 * view order.
 */
package com.cyrotor.ceh.ui.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.cyrotor.ceh.ui.cmn.Screening.PLAN;
import static com.cyrotor.ceh.ui.cmn.Screening.cameraSees;
import static com.cyrotor.ceh.ui.cmn.Screening.clickText;
import static com.cyrotor.ceh.ui.cmn.Screening.firstStudent;
import static com.cyrotor.ceh.ui.cmn.Screening.home;
import static com.cyrotor.ceh.ui.cmn.Screening.idle;
import static com.cyrotor.ceh.ui.cmn.Screening.pause;
import static com.cyrotor.ceh.ui.cmn.Screening.pick;
import static com.cyrotor.ceh.ui.cmn.Screening.popup;
import static com.cyrotor.ceh.ui.cmn.Screening.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.boaite.visualchartcontrol.ConnectActivity;
import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.entity.ClazzScreeningEntity;
import com.cyrotor.ceh.ui.cmn.ScanQrActvt;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.sos.SlctOrScnActvt;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Visual acuity by hand, from the BoAiTe chart and from the AWS web test (ScanQrActvt's AWS mode). */
@RunWith(RobolectricTestRunner.class)
public class VisualResultActvtTest {
    @Rule
    public final TestRule app = AppDriver.session();

    /** Device 7: one naked value left out asks for a reason; the result is uploaded (not a recheck). */
    @Test
    public void byHandWithReasonUploads() throws Exception {
        // Only the right naked value is picked, so the submit opens the reason dialog instead of
        // uploading at once.
        VisualResultActvt vis = toVisual(home(DevsConfig.DEV_CODE.V_VISION_HAND), R.id.rbNoGlasses);
        StdData std = DatCenter.getInstance().getStudentData();
        pick(vis, R.id.tvRightNaked, "4.8");
        vis.findViewById(R.id.btnSubmit).performClick();
        idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((Spinner) reason.findViewById(R.id.spinner)).setSelection(2); // 拒查
        // idle() lets the spinner's selection be delivered before the ensure button is clicked.
        idle();
        reason.findViewById(R.id.btnEnsure).performClick();
        // The upload is asynchronous and the screen finishes once it succeeds; the row then holds
        // the reason, the right value and a null left value, and no recheck row exists since the
        // server had no earlier record.
        AppDriver.await("upload", vis::isFinishing);
        assertEquals("提交成功", AppDriver.lastToast());
        StdData saved = GreenDaoManager.queryStudentByCardId(std.cardNo);
        assertEquals(1, saved.isVisionScreening);
        assertTrue(saved.isVisionUpdate);
        assertEquals(4.8f, saved.nakedVisionRight, 0.001f);
        assertNull(saved.nakedVisionLeft);
        assertEquals("拒查", saved.visionReason);
        assertNull(GreenDaoManager.queryStudentTwoByCardId(std.cardNo));
        // The server's class list for PLAN and the student's class now starts with this student's
        // card.
        List<ClazzScreeningEntity.SiftedList> onServer = Api.getApiService()
                .getStudentListInfo(PLAN, std.clazzId, 0).blockingFirst().result.getSiftedList();
        assertEquals(std.cardNo, onServer.get(0).getCardNo());
    }

    /** The chart is linked in the drawer, reports through MyVisualActvt; offline the result waits for the sync. */
    @Test
    public void boaiteChartOfflineSavesNotUploaded() throws Exception {
        // With the BAT device code, home() opens ConnectActivity; the chart number goes into its
        // first field, and its result is handed back to home through receiveResult.
        MainActvt main = home(DevsConfig.DEV_CODE.V_VISION_BAT);
        ConnectActivity link = AppDriver.next(main, ConnectActivity.class);
        typeAll(link, "BAT-0001");
        clickText(link.getWindow().getDecorView(), "视力表已连接");
        shadowOf(main).receiveResult(link.getIntent(), shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        // The typed chart number becomes DevCenter's device type and is later saved as
        // visionDeviceNo.
        assertEquals("BAT-0001", DevCenter.getInstance().getDeviceType());
        // Offline from here on, so the submit below saves locally without uploading.
        AppDriver.online(false);

        VisualResultActvt vis = toVisual(main, R.id.rbFrameGlasses);
        StdData std = DatCenter.getInstance().getStudentData();
        // With the BAT device current, VisualResultActvt opens MyVisualActvt for the chart
        // reading; the four values go into its fields in view order.
        MyVisualActvt chart = AppDriver.next(vis, MyVisualActvt.class);
        typeAll(chart, "4.9", "5.0", "5.1", "5.2"); // right/left naked, right/left corrected
        clickText(chart.getWindow().getDecorView(), "保存");
        // Only the result code is passed back with a null intent, yet tvRightNaked then shows 4.9,
        // so the values reach the screen without a result intent.
        shadowOf(vis).receiveResult(chart.getIntent(), shadowOf(chart).getResultCode(), null);
        idle();
        assertEquals("4.9", text(vis, R.id.tvRightNaked));
        vis.findViewById(R.id.btnSubmit).performClick();
        idle();
        // The row is marked screened but not updated, holds the corrected left value and the
        // device number, and is the single row queryUnUpdateStudent(true) returns.
        assertEquals("当前离线，数据已保存到本地", AppDriver.lastToast());
        StdData saved = GreenDaoManager.queryStudentByCardId(std.cardNo);
        assertEquals(1, saved.isVisionScreening);
        assertFalse(saved.isVisionUpdate);
        assertEquals(5.2f, saved.correctVisionLeft, 0.001f);
        assertEquals("BAT-0001", saved.visionDeviceNo);
        assertEquals(1, GreenDaoManager.queryUnUpdateStudent(true).size());
    }

    /** The AWS page's URL comes from a QR (ScanQrActvt's AWS mode); getResult's JSON fills the screen. */
    @Test
    public void awsWebTest() throws Exception {
        MainActvt main = home(DevsConfig.DEV_CODE.V_VISION_HAND);
        // The drawer does not list the AWS chart (DevsConfig leaves code 6 out): made current here.
        DevCenter.getInstance().setCurDevice(new DevInfoBean(DevsConfig.DEV_CODE.V_AWS, DevsConfig.DEV_NAME.V_AWS,
                DevsConfig.SCREEN_TYPE.VISION, DevsConfig.CONNECT_TYPE.AUTO, DevsConfig.CONNECT_EXP.V_AWS));
        // the camera is refused: the tip comes once more, and closing it asks no more
        VisualResultActvt refused = toVisual(main, R.id.rbNoGlasses);
        // The camera is denied before the tip dialog is dismissed; the dismissal then starts the
        // system permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertNotNull(shadowOf(refused).getNextStartedActivity()); // the system asks the user
        ((RxPermissions.RequestFragment) refused.getSupportFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The RxPermissions fragment is handed the denial directly, after which the tip dialog
        // shows again.
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The last requested permission is kept so that, after the second dismissal, getting the
        // same object back shows no new request was made.
        Object asked = shadowOf(refused).getLastRequestedPermission();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertSame(asked, shadowOf(refused).getLastRequestedPermission());
        // The refused screen is finished and destroyed before the camera is granted and a fresh
        // VisualResultActvt is opened for the real run.
        refused.finish();
        AppDriver.destroy(refused);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VisualResultActvt vis = toVisual(main, R.id.rbNoGlasses);
        StdData std = DatCenter.getInstance().getStudentData();
        ShadowDialog.getLatestDialog().dismiss(); // "get the AWS QR code" tip
        idle();
        // cameraSees makes the next scan read this URL; with the camera granted, dismissing the
        // tip opened ScanQrActvt.
        String url = "http://127.0.0.1/aws/vision?id=42";
        cameraSees(url);
        ScanQrActvt scan = AppDriver.next(vis, ScanQrActvt.class);
        // 400 ms of looper time lets ScanQrActvt finish on its own after the read, and by then the
        // URL is stored in DatCenter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(scan.isFinishing());
        assertEquals(url, DatCenter.getInstance().getVisionUrl());

        // The stored URL opens VisualWebResultActvt, which loads it in its WebView.
        VisualWebResultActvt web = AppDriver.next(vis, VisualWebResultActvt.class);
        WebView page = web.findViewById(R.id.wbContent);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Once the load finishes the activity calls start() on the page; a back press then asks
        // the page for getResult() instead of closing.
        shadowOf(page).getWebViewClient().onPageFinished(page, url); // the page has loaded
        assertEquals("javascript:start()", shadowOf(page).getLastLoadedUrl());
        web.onBackPressed();
        idle();
        assertEquals("javascript:getResult()", shadowOf(page).getLastEvaluatedJavascript());
        // what evaluateJavascript hands back for a page returning JSON.stringify(result)
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"{\\\"code\\\":3,\\\"data\\\":{\\\"rightVisionLogarithm\\\":4.7,\\\"leftVisionLogarithm\\\":5.1}}\"");
        // The callback value is a JSON string literal that wraps the result object; it leads to a
        // dialog, and tvRightNaked later shows 4.7 from rightVisionLogarithm.
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"); // no test with glasses
        assertTrue(web.isFinishing());
        // The web screen's result is handed back to VisualResultActvt by hand; the submit then
        // uploads with 5.1 as the left naked value.
        shadowOf(vis).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        idle();
        assertEquals("4.7", text(vis, R.id.tvRightNaked));
        vis.findViewById(R.id.btnSubmit).performClick();
        AppDriver.await("upload", vis::isFinishing);
        StdData saved = GreenDaoManager.queryStudentByCardId(std.cardNo);
        assertTrue(saved.isVisionUpdate);
        assertEquals(5.1f, saved.nakedVisionLeft, 0.001f);
        // the next student: the page the QR named opens once
        VisualResultActvt next = toVisual(main, R.id.rbNoGlasses);
        AppDriver.next(next, VisualWebResultActvt.class);
        // The web page was the last activity started, so the next student needed no new QR scan.
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    /** Home's vision entry → first student of the list → glasses type → VisualResultActvt. */
    private static VisualResultActvt toVisual(MainActvt main, int glasses) {
        // firstStudent clicks the first student of the vision list, and popup() returns the
        // glasses popup that this opened.
        SlctOrScnActvt sos = firstStudent(main, R.id.rlVision);
        View pp = popup().getContentView();
        pp.findViewById(glasses).performClick();
        pp.findViewById(R.id.btOK).performClick();
        VisualResultActvt vis = AppDriver.next(sos, VisualResultActvt.class);
        pause();
        return vis;
    }

    /** Types the values into the screen's text fields, in order. */
    private static void typeAll(Activity screen, String... values) {
        // Fields are gathered depth-first in view order, so values[i] goes to the i-th EditText;
        // more values than fields throws IndexOutOfBoundsException.
        List<View> fields = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.get(i)).setText(values[i]);
        }
    }

    /**
     * Walks the tree depth-first, children in index order, adding each EditText; other views
     * without children add nothing.
     */
    private static void collect(View v, List<View> out) {
        if (v instanceof EditText) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
