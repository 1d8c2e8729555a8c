package com.cyrotor.ceh.ui.cmn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.adpt.ChooseDevAdpt;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.cyrotor.ceh.ui.refraction.RefractionActvt;
import com.cyrotor.ceh.ui.sos.SlctOrScnActvt;
import com.cyrotor.dev.center.DevCenter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** What a tester does on the screens, shared by the screen tests: plan, device, student, result. */
public final class Screening {
    public static final String PLAN = "CEH20240901";

    private Screening() {
    }

    /** Logs in, goes online and downloads the plan through Home's TaskDlg. */
    public static MainActvt withPlan() {
        MainActvt main = AppDriver.login();
        AppDriver.online(true);
        main.findViewById(R.id.tvGetTask).performClick();
        typePlan(PLAN);
        assertEquals("计划获取成功", AppDriver.lastToast());
        return main;
    }

    /** The plan dialog (already open): types the code, OK, waits for the reply. */
    public static void typePlan(String code) {
        idle();
        Dialog dlg = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        ((EditText) dlg.findViewById(R.id.etTaskName)).setText(code);
        dlg.findViewById(R.id.btOK).performClick();
        AppDriver.await("plan " + code, () -> AppDriver.lastToast() != null && AppDriver.lastToast().contains("计划"));
    }

    /** withPlan(), then the device picked in MainActvt's drawer. */
    public static MainActvt home(int devCode) {
        MainActvt main = withPlan();
        chooseDevice(main, devCode);
        return main;
    }

    /** Home "connect" opens the drawer; the device's row is tapped. */
    public static void chooseDevice(MainActvt main, int devCode) {
        main.findViewById(R.id.rlConnect).performClick();
        idle();
        RecyclerView devs = main.findViewById(R.id.rlDevList);
        ChooseDevAdpt adpt = (ChooseDevAdpt) devs.getAdapter();
        int i = 0;
        while (adpt.getData().get(i).getDevCode() != devCode) {
            i++;
        }
        clickRow(devs, i + adpt.getHeaderLayoutCount());
    }

    /** Types the device type on the link screen, leaves it and confirms the type. */
    public static void keepDeviceType(Activity link, String type) {
        ((EditText) link.findViewById(R.id.et_device_type)).setText(type);
        link.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), link.getString(R.string.confirm)));
        assertTrue(link.isFinishing());
        assertEquals(type, DevCenter.getInstance().getDeviceType());
    }

    /** A Home entry (rlVision, rlDiopter), then the first student of the list. */
    public static SlctOrScnActvt firstStudent(MainActvt main, int entry) {
        main.findViewById(entry).performClick();
        SlctOrScnActvt sos = AppDriver.next(main, SlctOrScnActvt.class);
        RecyclerView students = sos.findViewById(R.id.rcyStudentData);
        AppDriver.await("students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() > 0);
        pause();
        clickRow(students, 0);
        return sos;
    }

    /** Home's refraction entry → first student → RefractionActvt. */
    public static RefractionActvt refraction(MainActvt main) {
        RefractionActvt ref = AppDriver.next(firstStudent(main, R.id.rlDiopter), RefractionActvt.class);
        pause();
        return ref;
    }

    /** Submits the refraction online: uploaded and stored; returns the stored record. */
    public static StdData submitRefraction(RefractionActvt ref) {
        pause();
        ref.findViewById(R.id.btnSubmit).performClick();
        AppDriver.await("refraction upload", ref::isFinishing);
        assertEquals(ref.getString(R.string.submit_success), AppDriver.lastToast());
        StdData saved = GreenDaoManager.queryStudentByCardId(DatCenter.getInstance().getStudentData().cardNo);
        assertTrue(saved.isDiopterUpdate);
        assertEquals(1, saved.isDiopterScreening);
        return saved;
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a vision field of VisualResultActvt and chooses value on VisualChooseDlg's wheel. */
    public static void pick(Activity vis, int field, String value) {
        vis.findViewById(field).performClick();
        idle();
        Dialog dlg = ShadowDialog.getLatestDialog();
        clickText(dlg.getWindow().getDecorView(), value);
        dlg.findViewById(R.id.btnEnsure).performClick();
        idle();
    }

    /** Taps a row of a list (scrolled to and laid out first if the window has not laid it out). */
    public static void clickRow(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.scrollToPosition(position);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        assertTrue(holder.itemView.performClick());
        idle();
    }

    /** Taps the first view under root showing this text. */
    public static boolean clickText(View root, String text) {
        TextView v = find(root, text::contentEquals);
        if (v != null) {
            v.performClick();
            idle();
        }
        return v != null;
    }

    /** The first text view under v whose text passes the test, or null. */
    public static TextView find(View v, Predicate<CharSequence> test) {
        if (v instanceof TextView && test.test(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The camera's frame: a QR code of text, read by the ZXingView stand-in. */
    public static void cameraSees(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File png = File.createTempFile("camera", ".png");
        png.deleteOnExit();
        ImageIO.write(img, "png", png);
        System.setProperty("ceh.camera.image", png.getPath());
    }

    /** A tester's pause: ButtonKits (shared by all screens) drops a click within 500 ms of the last one. */
    public static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap that ButtonKits lets through. */
    public static void tap(View v) {
        pause();
        assertTrue(v.performClick());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
