package com.cyrotor.ceh.ui.cmn;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.AppDriver;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.adpt.ChooseDevAdpt;
import com.cyrotor.ceh.ui.login.MainActvt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Steps shared by the screening job tests (sos, visual, refraction, cmn): what a tester does on the screens. */
public final class Screening {
    public static final String PLAN = "CEH20240901";

    private Screening() {
    }

    /** Logs in, goes online, downloads the plan through Home's TaskDlg and picks the device in MainActvt's drawer. */
    public static MainActvt home(int devCode) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        pause();
        MainActvt main = AppDriver.login();
        network(true);
        main.findViewById(R.id.tvGetTask).performClick();
        idle();
        Dialog task = ShadowDialog.getLatestDialog();
        ((EditText) task.findViewById(R.id.etTaskName)).setText(PLAN);
        task.findViewById(R.id.btOK).performClick();
        AppDriver.await("plan download", () -> "计划获取成功".equals(AppDriver.lastToast()));
        main.findViewById(R.id.rlConnect).performClick();
        idle();
        RecyclerView devs = main.findViewById(R.id.rlDevList);
        ChooseDevAdpt adpt = (ChooseDevAdpt) devs.getAdapter();
        int i = 0;
        while (adpt.getData().get(i).getDevCode() != devCode) {
            i++;
        }
        clickRow(devs, i + adpt.getHeaderLayoutCount());
        return main;
    }

    /** Wi-Fi up or down, announced by the system's CONNECTIVITY_CHANGE broadcast. */
    public static void network(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).clearAllNetworks();
        if (up) {
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // NetworkInfo.getTypeName() has no shadow
            shadowOf(cm).addNetwork(ShadowNetwork.newInstance(9), wifi);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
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

    /** Taps a row of a list (laid out first if the window has not laid it out). */
    public static void clickRow(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the first view under root showing this text. */
    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
