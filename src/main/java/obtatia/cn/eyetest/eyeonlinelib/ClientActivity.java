/*
 * Runs an adaptive eye chart test in four steps: right eye, left eye, then each eye with glasses.
 * Each arrow press is checked against the shown direction, and the level moves up or down until a
 * score is fixed. sendToPad draws a random direction and sends it with the current row, either as
 * a Bluetooth frame or through EyeSocketManager, as a stored MMKV flag decides. choose records
 * each answer as an Item and calls next, previous or showResult from the error and success counts.
 * initView builds the wheel from the wheelArrays that initData fills, and scores stay in MMKV
 * under per-step keys until submitted.
 */
package obtatia.cn.eyetest.eyeonlinelib;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import obtatia.cn.eyetest.eyeonlinelib.socket.EyeSocketManager;
import obtatia.cn.eyetest.eyeonlinelib.utils.DateUtils;
import obtatia.cn.eyetest.eyeonlinelib.utils.DialogCallback;
import obtatia.cn.eyetest.eyeonlinelib.utils.LogUtil;
import obtatia.cn.eyetest.eyeonlinelib.utils.NetworkUtils;
import obtatia.cn.eyetest.eyeonlinelib.utils.ObjectUtils;
import obtatia.cn.eyetest.eyeonlinelib.utils.SoundPlayUtils;
import obtatia.cn.eyetest.eyeonlinelib.view.BluetoothUtils;
import obtatia.cn.eyetest.eyeonlinelib.view.CustomRadioGroup;
import obtatia.cn.eyetest.eyeonlinelib.view.SubmitDialog;
import obtatia.cn.eyetest.eyeonlinelib.view.wheelview.adapters.ArrayWheelAdapter;
import obtatia.cn.eyetest.eyeonlinelib.view.wheelview.widget.OnWheelChangedListener;
import obtatia.cn.eyetest.eyeonlinelib.view.wheelview.widget.WheelView;

public class ClientActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener, EyeSocketManager.UICallback {
    /**
     * Direction codes 0 to 3 serve two purposes. They are what sendToPad produces, a random draw
     * modulo 4, and what the four arrow buttons pass to choose. YiShi_MarkDataFrame turns each one
     * into a byte code for the chart.
     */
    private static final int DIRECT_RIGHT = 0;
    private static final int DIRECT_DOWN = 1;
    private static final int DIRECT_LEFT = 2;
    private static final int DIRECT_UP = 3;
    /**
     * DIRECT_ERROR is what choose stores as the user's answer after any wrong press, so a stored
     * answer is either the shown direction or this value. DIRECT_UNCLEAR is passed in only by the
     * unclear button. It can never equal a drawn direction, so it is recorded as DIRECT_ERROR as
     * well.
     */
    private static final int DIRECT_ERROR = -2;
    private static final int DIRECT_UNCLEAR = -1;
    /**
     * Step numbers are also the last segment of the MMKV result keys; the score for
     * TEST_LEFT_GLASS, for example, lives under the key ending in 3. currentTestStep moves through
     * them in this order, and tips is indexed by them.
     */
    private static final int TEST_RIGHT = 0;
    private static final int TEST_LEFT = 1;
    private static final int TEST_RIGHT_GLASS = 2;
    private static final int TEST_LEFT_GLASS = 3;
    /**
     * Lowest wheel index. previous does not step below it, and a wrong answer here that reaches
     * the error limit ends the step with the lowest score.
     */
    private static final int MIN_LEVEL = 0;
    /**
     * Every answer since the last reset, oldest first. The counting helpers filter it by
     * testLevel, and in mode 505 a scroll of the wheel also empties it.
     */
    private ArrayList<Item> mTestResult = new ArrayList<Item>();
    /**
     * Direction of the optotype last sent to the chart. choose compares the pressed button with
     * it, and sendToPad and reset are the only places that change it.
     */
    private int mDirect = 0;
    private Button topBtn, leftBtn, rightBtn, bottomBtn, finishBtn;
    private byte[] TempDataFrame;
    private Button Note_Button;
    private LinearLayout rightEye, leftEye, rightGlassEye, leftGlassEye, StudentNumberLayout;
    private TextView unClearBtn, rightEyeStatusTx, leftEyeStatusTx, rightGlassEyeStatusTx, leftGlassEyeStatusTx, unMeasureBtn;
    /**
     * Raw random draw from the previous sendToPad call. It is static, so it is shared across
     * instances, and initData seeds it with 5 for each run.
     */
    private static int previousRandom;
    /**
     * Per-step counters keyed by step name. initData recreates them at zero each time it runs.
     */
    private static HashMap<String, Integer> CheackTestTimes;
    /**
     * Mirror tables filled by initData and read by the submit dialog's text watchers. Lookups need
     * the exact key text, so "4.8" finds "0.6" but "4.80" finds nothing.
     */
    private static HashMap<String, String> fivePointToDecimal;
    private static HashMap<String, String> decimalToFivePoint;
    /**
     * Set to 1 by showResult once the matching step has a score. initData and
     * showAndUploadResultWithSubmitDialog set them back to 0. The eye-panel clicks and the
     * step-ending logic use them to tell a finished step from one that was never run.
     */
    private static int TEST_RIGHT_Status, TEST_LEFT_Status, TEST_RIGHT_GLASS_Status, TEST_LEFT_GLASS_Status;
    /**
     * Scores shown on the wheel for the 5 m and 2 m distances. Index 0 is the lowest score, so
     * raising testLevel raises the score; index 9 is 4.9, the start of each step.
     */
    private static final String[] wheelArraysNom = new String[]{"4.0", "4.1", "4.2", "4.3", "4.4", "4.5", "4.6", "4.7",
            "4.8", "4.9", "5.0", "5.1", "5.2", "5.3"};

    /**
     * Scores for the 3 m distance, two steps lower than the nominal list at every index. Index 11
     * is 4.9, which is why initData sets DEFAULT_LEVEL to 11 at that distance.
     */
    private static final String[] wheelArrays3m = new String[]{"3.8", "3.9", "4.0", "4.1", "4.2", "4.3", "4.4", "4.5",
            "4.6", "4.7", "4.8", "4.9", "5.0", "5.1"};

    private static final String[] wheelArraysYuan = new String[]{"3.6", "3.7", "3.8", "3.9", "4.0", "4.1", "4.2", "4.3",
            "4.4", "4.5", "4.6", "4.7", "4.8", "4.9", "5.0", "5.1", "5.2", "5.3"};
    /**
     * Wheel contents that initData copies from one of the lists above according to the stored
     * distance. Its 14 entries bound MAX_LEVEL and make the row sent by sendToPad equal to 13
     * minus testLevel.
     */
    private static String[] wheelArrays;
    private TextView schoolNameTx, nameTx, codeTx, ageTx, classNameTx, connectionStatusTx;
    private TextView msgTv;
    private WheelView wheelview;
    /**
     * Presentation counter since the last reset. next and previous increment it, and each Item
     * stores the value current when it was answered.
     */
    private int mIndex = 0;
    /**
     * Pad address read from MMKV. initData checks it against this device's address, and the
     * connection callbacks show it in the status text.
     */
    private String ip = "";
    /**
     * Fraction of a level's row count that sets how many answers hasErrorPer and hasRightPer need.
     * initData clears it and refills it with keys 0 to 13, one per wheel index, before tuning it
     * again for mode 505.
     */
    private static HashMap<Integer, Double> CURRENT_PER_MAP = new LinkedHashMap<Integer, Double>() {
        {
            put(17, 0.5d);
            put(16, 0.5d);
            put(15, 0.5d);
            put(14, 0.5d);
            put(13, 0.5d);
            put(12, 0.5d);
            put(11, 0.5d);
            put(10, 0.5d);
            put(9, 0.5d);
            put(8, 0.5d);
            put(7, 0.5d);
            put(6, 1d);
            put(5, 1d);
            put(4, 1d);
            put(3, 0.5d);
            put(-8, 0.5d);
            put(1, 0.5d);
            put(0, 0.5d);
    }};
    /**
     * Row count per level. hasRightPer uses it as its base, and outside mode 505 so do hasErrorPer
     * and the level-0 error limit. initData clears and refills it, and mode 505 leaves those new
     * values as they are.
     */
    private static HashMap<Integer, Integer> ROW_E_MAP = new LinkedHashMap<Integer, Integer>() {
        {
            put(0, 1);
            put(1, 1);
            put(2, 1);
            put(3, 1);
            put(4, 2);
            put(5, 2);
            put(6, 2);
            put(7, 3);
            put(8, 3);
            put(9, 4);
            put(10, 4);
            put(11, 5);
            put(12, 6);
            put(13, 7);
            put(14, 8);
            put(15, 8);
            put(16, 8);
            put(17, 8);
    }};

    /**
     * Row count per level used by the error checks in mode 505. initData refills it with the
     * default values, then in mode 505 overwrites levels 3 to 9 with 4.
     */
    private static HashMap<Integer, Integer> ErrorROW_E_MAP = new LinkedHashMap<Integer, Integer>() {
        {
            put(0, 1);
            put(1, 1);
            put(2, 1);
            put(3, 1);
            put(4, 1);
            put(5, 1);
            put(6, 1);
            put(7, 3);
            put(8, 3);
            put(9, 4);
            put(10, 4);
            put(11, 5);
            put(12, 6);
            put(13, 7);
            put(14, 8);
            put(15, 8);
            put(16, 8);
            put(17, 8);
    }};


    /**
     * Maps a level to 1 once a correct answer has been recorded there in mode 505. A second
     * correct answer at a level that already maps to 1 ends the step. initView recreates the map
     * and reset empties it; previous and onChanged leave it untouched.
     */
    public static HashMap<Integer, Integer> ThisLevelRightTimes;

    private static final String[] tips = new String[]{"", "", "", ""};
    /**
     * Echo guards for the submit dialog's paired fields, one lock per pair. A watcher that writes
     * into its partner first sets the lock to 1. The partner's watcher, run by that write, sees 1,
     * puts it back to 0 and skips its own conversion.
     */
    private static int ConvertOnLock_leftEt = 0;
    private static int ConvertOnLock_rightEt = 0;
    private static int ConvertOnLock_leftglassEt = 0;
    private static int ConvertOnLock_rightglassEt = 0;
    /**
     * Visible only when the stored Bluetooth flag is set. Checking it switches the screen to
     * manual scoring, in which Note_Button stores the wheel's score.
     */
    private CheckBox ManualCheck;
    private static final char[][][] VisualChart = new char[][][]{
    };

    /**
     * Start index for every step: 9 by default and 11 at 3 m, both showing 4.9 in their lists.
     * reset returns testLevel to it.
     */
    private static int DEFAULT_LEVEL = 9;
    /**
     * Highest index next may raise testLevel to. initData sets it to the full wheel, 13, or lower
     * when mode 505 applies a vision limit.
     */
    private static int MAX_LEVEL = 0;
    /**
     * Field initialisers run before initData, so this takes the value DEFAULT_LEVEL had when the
     * object was built. The value initData chooses takes effect at the first reset.
     */
    private int testLevel = DEFAULT_LEVEL;
    /**
     * Step being scored, from TEST_RIGHT to TEST_LEFT_GLASS. showResult stores the score under it,
     * and the click and dialog paths move it with ++, -- or -= 3.
     */
    private int currentTestStep = TEST_RIGHT;
    /**
     * Bluetooth writer that initView creates and starts when a socket exists and no writer was
     * made before. sendToPad writes the distance and mark frames through it.
     */
    private ConnectedThread WriteConnectedThread;

    /**
     * Prepares the shared configuration in a fixed order. It resets the per-level maps to
     * defaults, picks the wheel list from the stored distance and sets mode defaults. It then
     * reads and checks the pad address, builds the conversion maps, and finally tunes
     * DEFAULT_LEVEL, MAX_LEVEL and the mode-505 tables. Missing or invalid settings are written
     * back to MMKV, so later reads in sendToPad and choose see valid values.
     */
    @Override
    protected void initData() {
        MMKV.defaultMMKV();

        Log.d("MySocket", "Init Data ");

        // Default tables cover keys 0 to 13, one per wheel index. Levels 0 to 2 use the full row
        // (fraction 1) and higher levels half of it. E.g. outside mode 505 at level 9, ROW_E_MAP
        // gives 7 and the fraction is 0.5, so hasRightPer needs more than 3.5, that is 4 correct
        // answers.
        CURRENT_PER_MAP.clear();
        CURRENT_PER_MAP.put(13, 0.5d);
        CURRENT_PER_MAP.put(12, 0.5d);
        CURRENT_PER_MAP.put(11, 0.5d);
        CURRENT_PER_MAP.put(10, 0.5d);
        CURRENT_PER_MAP.put(9, 0.5d);
        CURRENT_PER_MAP.put(8, 0.5d);
        CURRENT_PER_MAP.put(7, 0.5d);
        CURRENT_PER_MAP.put(6, 0.5d);
        CURRENT_PER_MAP.put(5, 0.5d);
        CURRENT_PER_MAP.put(4, 0.5d);
        CURRENT_PER_MAP.put(3, 0.5d);
        CURRENT_PER_MAP.put(2, 1d);
        CURRENT_PER_MAP.put(1, 1d);
        CURRENT_PER_MAP.put(0, 1d);

        // Outside mode 505 the error row counts match ROW_E_MAP except at levels 0 to 2, which
        // drop from 2 to 1.
        ErrorROW_E_MAP.clear();
        ErrorROW_E_MAP.put(0, 1);
        ErrorROW_E_MAP.put(1, 1);
        ErrorROW_E_MAP.put(2, 1);
        ErrorROW_E_MAP.put(3, 3);
        ErrorROW_E_MAP.put(4, 3);
        ErrorROW_E_MAP.put(5, 4);
        ErrorROW_E_MAP.put(6, 4);
        ErrorROW_E_MAP.put(7, 5);
        ErrorROW_E_MAP.put(8, 6);
        ErrorROW_E_MAP.put(9, 7);
        ErrorROW_E_MAP.put(10, 8);
        ErrorROW_E_MAP.put(11, 8);
        ErrorROW_E_MAP.put(12, 8);
        ErrorROW_E_MAP.put(13, 8);


        // Success row counts by level: 2 for levels 0 to 2, then 3, 4, 5, 6 and 7, and 8 from
        // level 10 up. hasRightPer multiplies them by CURRENT_PER_MAP.
        ROW_E_MAP.clear();
        ROW_E_MAP.put(0, 2);
        ROW_E_MAP.put(1, 2);
        ROW_E_MAP.put(2, 2);
        ROW_E_MAP.put(3, 3);
        ROW_E_MAP.put(4, 3);
        ROW_E_MAP.put(5, 4);
        ROW_E_MAP.put(6, 4);
        ROW_E_MAP.put(7, 5);
        ROW_E_MAP.put(8, 6);
        ROW_E_MAP.put(9, 7);
        ROW_E_MAP.put(10, 8);
        ROW_E_MAP.put(11, 8);
        ROW_E_MAP.put(12, 8);
        ROW_E_MAP.put(13, 8);


        // Sized from the nominal list. Both source lists have 14 entries, so the 3 m copy fills it
        // exactly.
        wheelArrays = new String[wheelArraysNom.length];
        MMKV mmkv1 = MMKV.defaultMMKV();
        // Test distance in metres. Only 5, 3 and 2 are accepted; anything else, including a
        // missing value read as -1, is stored as 5 and used as 5.
        int testDistance = mmkv1.getInt("SreanModel", -1);
        if ((testDistance == 5) || (testDistance == 3) || (testDistance == 2)) {

        } else {
            mmkv1.putInt("SreanModel", 5);
            testDistance = 5;
        }
        if ( testDistance ==3){
            for (int i = 0; i < wheelArrays3m.length; i++){
                wheelArrays[i] = wheelArrays3m[i];
            }
        }else{
            for (int i = 0; i < wheelArraysNom.length; i++){
                wheelArrays[i] = wheelArraysNom[i];
            }
        }

        // Without a vision limit the whole wheel is reachable, up to index 13; the mode-505 block
        // below may lower this.
        MAX_LEVEL = wheelArrays.length - 1;

        MMKV mkv = MMKV.defaultMMKV();
        // A missing or non-positive mode is replaced by mode 505 with limit 50. A stored positive
        // mode, whether 505 or another, is kept unchanged.
        int visionMode = mkv.getInt("VisionMode", -1);
        if ((visionMode > 0)) {


        } else {

            mkv.putInt("VisionMode", 505);
            mkv.putInt("VisionisLimit", 50);
        }

        // The pad address is compared with this device's address. A toast appears when the local
        // address is missing or when NetworkUtils.isLocal rejects the pair, but setup continues
        // either way.
        ip = mkv.getString("IP_KEY", "");
        Log.e("info", ip + "");

        String ipAddress = NetworkUtils.getIPAddress(this);
        Log.e("info", ipAddress + "");
        if (TextUtils.isEmpty(ipAddress)) {
            Toast.makeText(this, "本机IP未获取到。", Toast.LENGTH_SHORT).show();
        }
        LogUtil.d(TAG, ipAddress + "");
        LogUtil.d(TAG, ip + "");
        if (!NetworkUtils.isLocal(ipAddress, ip)) {
            Toast.makeText(this, "本机与配对平板不在同一局域网，请检查。", Toast.LENGTH_SHORT).show();
        }


        // Read again after the checks. An empty address only raises a toast, and the socket path
        // is still started in initView.
        ip = mkv.getString("IP_KEY", "");
        if (TextUtils.isEmpty(ip)) {
            Toast.makeText(this, "ip is null", Toast.LENGTH_LONG).show();
        }

        // Two-way tables between the five-point scale, 3.0 to 6.0 including 3.85, 3.95, 4.85 and
        // 4.95, and decimal acuity. Each pair appears in both maps, so a value converted one way
        // converts back to the same text.
        fivePointToDecimal = new HashMap<String, String>();
        decimalToFivePoint = new HashMap<String, String>();

        fivePointToDecimal.put("0.0", "0.0");
        fivePointToDecimal.put("3.0", "0.01");
        fivePointToDecimal.put("3.1", "0.012");
        fivePointToDecimal.put("3.2", "0.016");
        fivePointToDecimal.put("3.3", "0.02");
        fivePointToDecimal.put("3.4", "0.025");
        fivePointToDecimal.put("3.5", "0.03");
        fivePointToDecimal.put("3.6", "0.04");
        fivePointToDecimal.put("3.7", "0.05");
        fivePointToDecimal.put("3.8", "0.06");
        fivePointToDecimal.put("3.85", "0.07");
        fivePointToDecimal.put("3.9", "0.08");
        fivePointToDecimal.put("3.95", "0.09");
        fivePointToDecimal.put("4.0", "0.1");
        fivePointToDecimal.put("4.1", "0.12");
        fivePointToDecimal.put("4.2", "0.15");
        fivePointToDecimal.put("4.3", "0.2");
        fivePointToDecimal.put("4.4", "0.25");
        fivePointToDecimal.put("4.5", "0.3");
        fivePointToDecimal.put("4.6", "0.4");
        fivePointToDecimal.put("4.7", "0.5");
        fivePointToDecimal.put("4.8", "0.6");
        fivePointToDecimal.put("4.85", "0.7");
        fivePointToDecimal.put("4.9", "0.8");
        fivePointToDecimal.put("4.95", "0.9");
        fivePointToDecimal.put("5.0", "1.0");
        fivePointToDecimal.put("5.1", "1.2");
        fivePointToDecimal.put("5.2", "1.5");
        fivePointToDecimal.put("5.3", "2.0");
        fivePointToDecimal.put("5.4", "2.5");
        fivePointToDecimal.put("5.5", "3.0");
        fivePointToDecimal.put("5.6", "4.0");
        fivePointToDecimal.put("5.7", "5.0");
        fivePointToDecimal.put("5.8", "6.0");
        fivePointToDecimal.put("5.9", "8.0");
        fivePointToDecimal.put("6.0", "10.0");

        decimalToFivePoint.put("0.0", "0.0");
        decimalToFivePoint.put("0.01", "3.0");
        decimalToFivePoint.put("0.012", "3.1");
        decimalToFivePoint.put("0.016", "3.2");
        decimalToFivePoint.put("0.02", "3.3");
        decimalToFivePoint.put("0.025", "3.4");
        decimalToFivePoint.put("0.03", "3.5");
        decimalToFivePoint.put("0.04", "3.6");
        decimalToFivePoint.put("0.05", "3.7");
        decimalToFivePoint.put("0.06", "3.8");
        decimalToFivePoint.put("0.07", "3.85");
        decimalToFivePoint.put("0.08", "3.9");
        decimalToFivePoint.put("0.09", "3.95");
        decimalToFivePoint.put("0.1", "4.0");
        decimalToFivePoint.put("0.12", "4.1");
        decimalToFivePoint.put("0.15", "4.2");
        decimalToFivePoint.put("0.2", "4.3");
        decimalToFivePoint.put("0.25", "4.4");
        decimalToFivePoint.put("0.3", "4.5");
        decimalToFivePoint.put("0.4", "4.6");
        decimalToFivePoint.put("0.5", "4.7");
        decimalToFivePoint.put("0.6", "4.8");
        decimalToFivePoint.put("0.7", "4.85");
        decimalToFivePoint.put("0.8", "4.9");
        decimalToFivePoint.put("0.9", "4.95");
        decimalToFivePoint.put("1.0", "5.0");
        decimalToFivePoint.put("1.2", "5.1");
        decimalToFivePoint.put("1.5", "5.2");
        decimalToFivePoint.put("2.0", "5.3");
        decimalToFivePoint.put("2.5", "5.4");
        decimalToFivePoint.put("3.0", "5.5");
        decimalToFivePoint.put("4.0", "5.6");
        decimalToFivePoint.put("5.0", "5.7");
        decimalToFivePoint.put("6.0", "5.8");
        decimalToFivePoint.put("8.0", "5.9");
        decimalToFivePoint.put("10.0", "6.0");


        // Seeds the repeat check in sendToPad. Without it the static value could carry over from
        // an earlier run.
        previousRandom = 5;
        // Distance is read and validated again, this time to choose DEFAULT_LEVEL so that every
        // step starts at the index of 4.9 in the chosen list.
        testDistance = mkv.getInt("SreanModel", -1);
        if ((testDistance == 5) || (testDistance == 3) || (testDistance == 2)) {

        } else {
            mkv.putInt("SreanModel", 5);
            testDistance = 5;
        }

        if (testDistance == 3) {
            DEFAULT_LEVEL = 11;
        } else {
            DEFAULT_LEVEL = 9;
        }

        // Mode 505 caps the wheel at a stored vision limit and uses its own fractions and error
        // rows. Any other mode allows the full wheel and keeps the defaults set above.
        if (mkv.getInt("VisionMode", -1) == 505) {
            // A missing or non-positive limit is stored as 53, but the local variable keeps the
            // value read. None of the branches below match then, and MAX_LEVEL stays at the
            // full-wheel value of 13 for this run.
            int visionLimit = mkv.getInt("VisionisLimit", -1);
            Log.d("VERSIONLIMIT", "VersionEnd: " + visionLimit);
            if (visionLimit <= 0) {
                mkv.putInt("VisionisLimit", 53);

                Log.d("VERSIONLIMIT", "VersionEnd5.3");
            }


            // Each limit selects the wheel index of that score, at most 13. At 5 m, limit 50 gives
            // 14 − 4 = 10, the index of 5.0; at 3 m it gives 14 − 2 = 12, which is also 5.0 in
            // that list. Limits 51 and 52 at 3 m both stop at 13, because that list ends at 5.1.
            if (visionLimit == 50) {
                Log.d("VERSIONLIMIT", "VisionLimit 5.0");
                if (testDistance == 3) {
                    MAX_LEVEL = wheelArrays.length - 2;

                } else {
                    MAX_LEVEL = wheelArrays.length - 4;

                }


            }
            if (visionLimit == 51) {

                Log.d("VERSIONLIMIT", "VisionLimit 5.1");
                if (testDistance == 3) {
                    MAX_LEVEL = wheelArrays.length - 1;

                } else {
                    MAX_LEVEL = wheelArrays.length - 3;

                }
            }
            if (visionLimit == 52) {
                Log.d("VERSIONLIMIT", "VisionLimit 5.2");
                if (testDistance == 3) {
                    MAX_LEVEL = wheelArrays.length - 1;

                } else {
                    MAX_LEVEL = wheelArrays.length - 2;

                }
            }
            if (visionLimit == 53) {
                Log.d("VERSIONLIMIT", "VisionLimit 5.3");
                if (testDistance == 3) {
                    MAX_LEVEL = wheelArrays.length - 1;

                } else {
                    MAX_LEVEL = wheelArrays.length - 1;

                }
            }


            // Mode 505 quarters the fraction for the four top levels. Level 10 then needs 8 × 0.25
            // = 2 errors in hasErrorPer, the same as level 9's 4 × 0.5.
            CURRENT_PER_MAP.put(13, 0.25d);
            CURRENT_PER_MAP.put(12, 0.25d);
            CURRENT_PER_MAP.put(11, 0.25d);
            CURRENT_PER_MAP.put(10, 0.25d);
            CURRENT_PER_MAP.put(9, 0.5d);
            CURRENT_PER_MAP.put(8, 0.5d);
            CURRENT_PER_MAP.put(7, 0.5d);
            CURRENT_PER_MAP.put(6, 0.5d);
            CURRENT_PER_MAP.put(5, 0.5d);
            CURRENT_PER_MAP.put(4, 0.5d);
            CURRENT_PER_MAP.put(3, 0.5d);
            CURRENT_PER_MAP.put(2, 0.5d);
            CURRENT_PER_MAP.put(1, 0.5d);
            CURRENT_PER_MAP.put(0, 0.5d);

            // Mode 505 error rows: 1 for levels 0 to 2, 4 for levels 3 to 9 and 8 above. With the
            // fractions above, every level from 3 up needs 2 valid errors to step down, and levels
            // 0 to 2 need 1.
            ErrorROW_E_MAP.put(0, 1);
            ErrorROW_E_MAP.put(1, 1);
            ErrorROW_E_MAP.put(2, 1);
            ErrorROW_E_MAP.put(3, 4);
            ErrorROW_E_MAP.put(4, 4);
            ErrorROW_E_MAP.put(5, 4);
            ErrorROW_E_MAP.put(6, 4);
            ErrorROW_E_MAP.put(7, 4);
            ErrorROW_E_MAP.put(8, 4);
            ErrorROW_E_MAP.put(9, 4);
            ErrorROW_E_MAP.put(10, 8);
            ErrorROW_E_MAP.put(11, 8);
            ErrorROW_E_MAP.put(12, 8);
            ErrorROW_E_MAP.put(13, 8);
        } else {

            int visionLimit = mkv.getInt("VisionisLimit", -1);
            Log.d("VERSIONLIMIT", "VersionEnd: " + visionLimit);
            if (visionLimit <= 0) {
                mkv.putInt("VisionisLimit", 53);

                Log.d("VERSIONLIMIT", "VersionEnd5.3");
            }

            // Outside mode 505 the top score of the wheel is always reachable.
            MAX_LEVEL = wheelArrays.length - 1;


        }

        // Counters and step statuses start again at zero here. They are static, and without this
        // reset they would carry over from an earlier instance in the same process.
        CheackTestTimes = new LinkedHashMap<String, Integer>();
        CheackTestTimes.put("TEST_RIGHT", 0);
        CheackTestTimes.put("TEST_LEFT", 0);
        CheackTestTimes.put("TEST_RIGHT_GLASS", 0);
        CheackTestTimes.put("TEST_LEFT_GLASS", 0);
        TEST_RIGHT_Status = 0;
        TEST_LEFT_Status = 0;
        TEST_RIGHT_GLASS_Status = 0;
        TEST_LEFT_GLASS_Status = 0;
    }

    /**
     * Converts density-independent pixels to pixels, adding 0.5 so the cast rounds to the nearest
     * whole pixel for positive input. At density 2.0, 20 dp gives 40.5, which the cast makes 40.
     */
    private int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds the screen. It opens the Bluetooth writer or starts the pad socket, clears today's
     * stored step results, chooses the arrow icons by VisionType and wires the clicks and the
     * score wheel, then refreshes the status texts. With the Bluetooth flag set, it finishes the
     * activity at once when there is no socket or a writer already exists.
     */
    @Override
    protected void initView() {
        // The field is static but recreated for each instance, so per-level success marks from an
        // earlier activity do not leak into this test.
        ThisLevelRightTimes = new LinkedHashMap<Integer, Integer>();
        ThisLevelRightTimes.clear();
        MMKV mkv_BlueTooth = MMKV.defaultMMKV();
        if (mkv_BlueTooth.getBoolean("", false)) {


            if (BluetoothUtils.getBluetoothSocket() == null || WriteConnectedThread != null) {
                Toast.makeText(getApplicationContext(), "",
                        Toast.LENGTH_SHORT).show();
                Log.d("", "");
                finish();
                return;
            } else {
                Toast.makeText(getApplicationContext(), "已连接械字视力表", Toast.LENGTH_SHORT).show();

                // Messages from the writer thread arrive here. The switch has no cases, so every
                // message is only passed to the base handler.
                Handler MessageHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                        }
                    }
                };
                WriteConnectedThread = new ConnectedThread(BluetoothUtils.getBluetoothSocket(), MessageHandler);
                WriteConnectedThread.start();
            }


        }
        // Removes today's entries for the fixed id and then stores empty strings for the four
        // steps. updateStatus, reset and the finish checks therefore start with every step
        // untested.
        MMKV mmkv_student = MMKV.defaultMMKV();
        mmkv_student.remove("student:" + "201907001" + ":" + DateUtils.getDateStr(new Date()));
        mmkv_student.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0");
        mmkv_student.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1");
        mmkv_student.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2");
        mmkv_student.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3");
        mmkv_student.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
        mmkv_student.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
        mmkv_student.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
        mmkv_student.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");

        // Keeps the display on for the whole test.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_client);
        SoundPlayUtils.init(this);
        topBtn = findViewById(R.id.top_btn);
        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
        bottomBtn = findViewById(R.id.bottom_btn);
        unClearBtn = findViewById(R.id.unclear_btn);
        unMeasureBtn = findViewById(R.id.unmeasure_btn);
        finishBtn = findViewById(R.id.finish_btn);

        // VisionType selects the optotype family. Types 2 and 3 replace the arrow icons here and
        // also shift the screen byte in YiShi_MarkDataFrame. A missing value is stored as 0, but
        // the local keeps -1, so this run keeps the layout's default icons.
        int VisionType = mmkv_student.getInt("VisionType", -1);
        if (VisionType < 0) {
            mmkv_student.putInt("VisionType", 0);
        }
        if (VisionType == 2) {


            Drawable up = this.getResources().getDrawable(R.drawable.up_2);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());  //必须设置图片大小，否则不显示
            topBtn.setCompoundDrawables(null, up, null, null);

            Drawable down = this.getResources().getDrawable(R.drawable.down_9);
            down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());  //必须设置图片大小，否则不显示
            bottomBtn.setCompoundDrawables(null, null, null, down);

            Drawable left = this.getResources().getDrawable(R.drawable.lift_6);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());  //必须设置图片大小，否则不显示
            leftBtn.setCompoundDrawables(left, null, null, null); //设置左图标

            Drawable right = this.getResources().getDrawable(R.drawable.right_4);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());  //必须设置图片大小，否则不显示
            rightBtn.setCompoundDrawables(null, null, right, null); //设置右图标
        }

        if (VisionType == 3) {
            Drawable up = this.getResources().getDrawable(R.drawable.airplane_up_64);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());  //必须设置图片大小，否则不显示
            topBtn.setCompoundDrawables(null, up, null, null);

            Drawable down = this.getResources().getDrawable(R.drawable.flower_down_64);
            down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());  //必须设置图片大小，否则不显示
            bottomBtn.setCompoundDrawables(null, null, null, down);

            Drawable left = this.getResources().getDrawable(R.drawable.boat_lift_64);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());  //必须设置图片大小，否则不显示
            leftBtn.setCompoundDrawables(left, null, null, null); //设置左图标

            Drawable right = this.getResources().getDrawable(R.drawable.butterfly_right_64);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());  //必须设置图片大小，否则不显示
            rightBtn.setCompoundDrawables(null, null, right, null); //设置右图标
        }


        // The bottom margin scales with screen height. On a 1920-pixel screen, 1920 × 0.016 =
        // 30.72, which is cast to 30 and then treated as 30 dp by dip2px.
        LinearLayout.LayoutParams finishParams = (LinearLayout.LayoutParams) finishBtn.getLayoutParams();
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        finishParams.setMargins(dip2px(20), dip2px(2), dip2px(20), dip2px((int) (height * 0.016)));
        finishBtn.setLayoutParams(finishParams);
        rightEye = findViewById(R.id.right_eye_ll);
        leftEye = findViewById(R.id.left_eye_ll);
        rightGlassEye = findViewById(R.id.right_eye_glass_ll);
        leftGlassEye = findViewById(R.id.left_eye_glass_ll);
        rightEyeStatusTx = findViewById(R.id.right_eye_status_tx);
        leftEyeStatusTx = findViewById(R.id.left_eye_status_tx);
        rightGlassEyeStatusTx = findViewById(R.id.right_eye_glass_status_tx);
        leftGlassEyeStatusTx = findViewById(R.id.left_eye_glass_status_tx);

        ManualCheck = findViewById(R.id.ManualCheck);
        Note_Button = findViewById(R.id.Note_btn);


        // The manual-scoring switch is offered only together with the Bluetooth chart, so it is
        // removed from the layout otherwise.
        if (!mkv_BlueTooth.getBoolean("", false)) {
            ManualCheck.setVisibility(View.GONE);
        }

        MMKV mkv = MMKV.defaultMMKV();
        Note_Button.setVisibility(View.GONE);
        // VisualModel is forced to true on every start, so the branch below always shows the arrow
        // and unclear buttons. Only ManualCheck can later switch to manual scoring.
        mkv.putBoolean("VisualModel", true);
        if (mkv.getBoolean("VisualModel", false)) {
            Note_Button.setVisibility(View.GONE);
            topBtn.setVisibility(View.VISIBLE);
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
            bottomBtn.setVisibility(View.VISIBLE);
            unClearBtn.setVisibility(View.VISIBLE);
        } else {
            Note_Button.setVisibility(View.VISIBLE);
            topBtn.setVisibility(View.GONE);
            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
            bottomBtn.setVisibility(View.GONE);
            unClearBtn.setVisibility(View.GONE);
        }

        ManualCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the opposite of the box's state. Checked means manual scoring:
                // Note_Button records the wheel's score, and the arrow buttons that drive the
                // adaptive test are hidden.
                MMKV.defaultMMKV().putBoolean("VisualModel", !ManualCheck.isChecked());
                if (ManualCheck.isChecked()) {
                    Log.d("MySocket", "is Signel Visaule");
                    Note_Button.setVisibility(View.VISIBLE);
                    topBtn.setVisibility(View.GONE);
                    leftBtn.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                    bottomBtn.setVisibility(View.GONE);
                    unClearBtn.setVisibility(View.GONE);
                } else {
                    Log.d("MySocket", "is More Visaule");
                    Note_Button.setVisibility(View.GONE);
                    topBtn.setVisibility(View.VISIBLE);
                    leftBtn.setVisibility(View.VISIBLE);
                    rightBtn.setVisibility(View.VISIBLE);
                    bottomBtn.setVisibility(View.VISIBLE);
                    unClearBtn.setVisibility(View.VISIBLE);
                }
            }
        });


        // All of these views route to onClick below, which dispatches on the view id.
        bindOnClickListener(this, topBtn, leftBtn, rightBtn, bottomBtn, finishBtn, unClearBtn, unMeasureBtn,
                rightEye, leftEye, rightGlassEye, leftGlassEye, Note_Button);
        mmkv_student.getString("SCHOOL_NAME", "");
        mmkv_student.getString("CLAZZ_NAME", "");
        connectionStatusTx = findViewById(R.id.client_connect_status_tx);
        msgTv = findViewById(R.id.tv_msg);
        wheelview = findViewById(R.id.wheelview);
        wheelview.setTag("wheelview");
        // Wheel positions match wheelArrays indexes, so testLevel is also the selected wheel item.
        wheelview.setViewAdapter(new ArrayWheelAdapter<String>(this, wheelArrays));
        LogUtil.e(TAG, "testLevel ===" + testLevel);
        wheelview.setCurrentItem(testLevel);

        wheelview.setVisibleItems(5);
        // Scrolls of the wheel by the user reach onChanged, which resends the optotype at the
        // chosen level.
        wheelview.addChangingListener(this);

        MMKV KvBlueTooth = MMKV.defaultMMKV();
        // Without the Bluetooth flag, the pad link goes through EyeSocketManager, with this
        // activity registered as its callback before work starts.
        if ((!KvBlueTooth.getBoolean("", false)) && (!KvBlueTooth.getBoolean("", false))) {
            EyeSocketManager.getEyeSocketManager().setCallback(this);
            EyeSocketManager.getEyeSocketManager().startWork();
        }
        updateStatus();
    }

    /**
     * Reads the four step results stored for today and sets each eye's status text from whether a
     * result exists and whether that eye is the current step. Every branch writes the same
     * literal, so the text shown does not vary with the state.
     */
    private void updateStatus() {
        MMKV mmkv_student = MMKV.defaultMMKV();
        String studentTestStepRight = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
        String studentTestStepLeft = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
        String studentTestStepRightGlass = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
        String studentTestStepLeftGlass = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");

        if (!TextUtils.isEmpty(studentTestStepLeft)) {
            leftEyeStatusTx.setText("");

        } else {
            if (currentTestStep == TEST_LEFT && TextUtils.isEmpty(studentTestStepLeft)) {
                leftEyeStatusTx.setText("");
            } else {
                leftEyeStatusTx.setText("");
            }
        }
        if (!TextUtils.isEmpty(studentTestStepRight)) {
            rightEyeStatusTx.setText("");

        } else {
            if (currentTestStep == TEST_RIGHT && TextUtils.isEmpty(studentTestStepRight)) {
                rightEyeStatusTx.setText("");
            } else {
                rightEyeStatusTx.setText("");
            }

        }


        if (!TextUtils.isEmpty(studentTestStepLeftGlass)) {
            leftGlassEyeStatusTx.setText("");

        } else {
            if (currentTestStep == TEST_LEFT_GLASS && TextUtils.isEmpty(studentTestStepLeftGlass)) {
                leftGlassEyeStatusTx.setText("");
            } else {
                leftGlassEyeStatusTx.setText("");
            }
        }


        if (!TextUtils.isEmpty(studentTestStepRightGlass)) {
            rightGlassEyeStatusTx.setText("");

        } else {
            if (currentTestStep == TEST_RIGHT_GLASS && TextUtils.isEmpty(studentTestStepRightGlass)) {
                rightGlassEyeStatusTx.setText("");
            } else {
                rightGlassEyeStatusTx.setText("");
            }
        }
    }

    /**
     * Draws a new optotype direction and sends it to the chart with the current row. The raw draw
     * is 0 to 199 and is redrawn up to 10 times while it equals the previous draw; the direction
     * is the draw modulo 4. E.g. a draw of 42 after 5 gives 42 % 4 = 2, DIRECT_LEFT. The row sent
     * is 13 minus testLevel, so the top score goes out as row 0.
     */
    void sendToPad(String source) {
        LogUtil.e(TAG, "source ===" + source);
        int direction;
        Random rand = new Random();
        direction = Math.abs(rand.nextInt(200));
        int cnt = 0;
        // avoid repeating the previous random value
        while (previousRandom == direction && cnt < 10) {
            cnt++;
            direction = Math.abs(rand.nextInt(200));
            LogUtil.e(TAG, "RandomCount = " + cnt);
            Log.d("DIRECTION", "direction: " + direction);
        }
        Log.d("DIRECTION", "direction2: " + direction);
        // Only the raw value is remembered, so two draws such as 42 and 46 still give the same
        // direction, 2.
        previousRandom = direction;
        direction = direction % 4;
        // Stored for choose, which judges the next button press against it.
        mDirect = direction;
        LogUtil.e(TAG, "direction: " + direction);

        int testDistance;
        // The distance is read on every call, with the same fallback to 5 as in initData, so the
        // frame or socket message always carries a valid distance.
        MMKV MMKV_SreanModel = MMKV.defaultMMKV();
        testDistance = MMKV_SreanModel.getInt("SreanModel", -1);
        if ((testDistance == 5) || (testDistance == 3) || (testDistance == 2)) {

        } else {
            MMKV_SreanModel.putInt("SreanModel", 5);
            testDistance = 5;
        }


        MMKV mmkv_VisionSetting = MMKV.defaultMMKV();
        // Bluetooth path. A distance frame goes out only when no distance was stored yet or the
        // distance differs from the last one stored, followed by a 500 ms pause on the calling
        // thread before the mark frame. An unchanged distance sends only the mark frame.
        if (mmkv_VisionSetting.getBoolean("", false)) {
            int LastDistance = mmkv_VisionSetting.getInt("LastDistance", -1);
            if ((LastDistance) < 0) {
                mmkv_VisionSetting.putInt("LastDistance", testDistance);
                byte[] distanceFrame = YiShi_SettingTestDistance(testDistance);
                if (BluetoothUtils.getBluetoothSocket() == null || WriteConnectedThread != null) {
                    WriteConnectedThread.write(distanceFrame);
                }
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                    Log.e("ERROR", "sleep");
                }
            } else {
                if (testDistance == LastDistance) {

                } else {
                    mmkv_VisionSetting.putInt("LastDistance", testDistance);
                    byte[] distanceFrame = YiShi_SettingTestDistance(testDistance);
                    if (BluetoothUtils.getBluetoothSocket() == null || WriteConnectedThread != null) {
                        WriteConnectedThread.write(distanceFrame);
                    }
                    try {
                        Thread.sleep(500);
                    } catch (Exception e) {
                        Log.e("ERROR", "sleep");
                    }
                }
            }


            // The row is counted from the top of the list. testLevel 9 becomes row 4, which
            // YiShi_MarkDataFrame turns back into level 9.
            byte[] markFrame = YiShi_MarkDataFrame((wheelArrays.length - 1) - testLevel, direction);
            if (BluetoothUtils.getBluetoothSocket() == null || WriteConnectedThread != null) {
                WriteConnectedThread.write(markFrame);
            }

        } else {
            // Socket path: the pad receives the distance, the direction and the same top-counted
            // row in one call.
            EyeSocketManager.getEyeSocketManager().sendChange(testDistance, direction, (wheelArrays.length - 1) - testLevel);
            Log.d("MySocket", "testLevel: " + testLevel);
        }
    }

    /**
     * Builds the eight-byte frame that shows one optotype. The direction becomes a byte code, the
     * level picks a base column with a random offset and a screen index, and VisionType adds an
     * offset to that index. E.g. row 4 gives level 9, column 0x91 plus 0 to 5 and screen 21; with
     * VisionType 1 the screen byte is 21 + 6 = 27.
     */
    public byte[] YiShi_MarkDataFrame(int row, int direction) {
        byte[] frame = new byte[8];
        // Direction codes: right 179, down 176, left 178. DIRECT_UP and any other value keep 177.
        int directionCode = 177;
        if (direction == DIRECT_RIGHT) {
            directionCode = 179;
        } else if (direction == DIRECT_DOWN) {
            directionCode = 176;
        } else if (direction == DIRECT_LEFT) {
            directionCode = 178;
        }
        // Undoes the caller's 13 − testLevel, so Level is the wheel index again. A row outside 0
        // to 13 falls to the default case, which matches level 0.
        int Level = 13 - row;
        int screenIndex = 19;
        int column;
        switch (Level) {
            case 0:
                // Each level fixes a base column, how many neighbouring columns may be picked at
                // random and a screen index. Level 0 picks one of two columns from 0x81 on screen
                // 18; level 13 picks one of five from 0x99 on screen 22.
                column = 0x81 + Math.abs(new Random().nextInt(2));
                screenIndex = 18;
                break;
            case 1:
                column = 0x83 + Math.abs(new Random().nextInt(2));
                screenIndex = 18;
                break;
            case 2:
                column = 0x81 + Math.abs(new Random().nextInt(4));
                break;
            case 3:
                column = 0x89 + Math.abs(new Random().nextInt(4));
                break;
            case 4:
                column = 0x81 + Math.abs(new Random().nextInt(6));
                screenIndex = 20;
                break;
            case 5:
                column = 0x89 + Math.abs(new Random().nextInt(6));
                screenIndex = 20;
                break;
            case 6:
                column = 0x91 + Math.abs(new Random().nextInt(6));
                screenIndex = 20;
                break;
            case 7:
                column = 0x81 + Math.abs(new Random().nextInt(6));
                screenIndex = 21;
                break;
            case 8:
                column = 0x89 + Math.abs(new Random().nextInt(6));
                screenIndex = 21;
                break;
            case 9:
                column = 0x91 + Math.abs(new Random().nextInt(6));
                screenIndex = 21;
                break;
            case 10:
                column = 0x81 + Math.abs(new Random().nextInt(6));
                screenIndex = 22;
                break;
            case 11:
                column = 0x89 + Math.abs(new Random().nextInt(6));
                screenIndex = 22;
                break;
            case 12:
                column = 0x91 + Math.abs(new Random().nextInt(6));
                screenIndex = 22;
                break;
            case 13:
                column = 0x99 + Math.abs(new Random().nextInt(5));
                screenIndex = 22;
                break;
            default:
                column = 0x81 + Math.abs(new Random().nextInt(2));
                screenIndex = 18;
                break;
        }
        int typeOffset = 0;
        Log.d("", "Level: " + Level + " ScreenIndex: " + screenIndex + " ColumnIndex: " + column + " Direction: " + direction);
        MMKV mkv = MMKV.defaultMMKV();
        int VisionType = mkv.getInt("VisionType", -1);
        // A missing type is stored as 0. The local -1 then reaches the final else, which also uses
        // offset 0.
        if (VisionType < 0) {
            mkv.putInt("VisionType", 0);
        }

        if (VisionType == 0) {
            Log.d("VisualType", "VType: " + "TypeE");
            typeOffset = 0;
        } else if (VisionType == 1) {
            Log.d("VisualType", "VType: " + "TypeC");
            typeOffset = 6;
        } else if (VisionType == 2) {
            Log.d("VisualType", "VType: " + "TypeNumber");
            typeOffset = 18;
        } else if (VisionType == 3) {
            Log.d("VisualType", "VType: " + "TypeChildren");
            typeOffset = 24;
        } else {
            Log.d("VisualType", "VType: " + "TypeE");
            typeOffset = 0;
        }

        // The screen byte combines the level's screen, 18 to 22, with the family offset 0, 6, 18
        // or 24.
        int typeScreenIndex = screenIndex + typeOffset;
        // frame: header, 0, column, direction, screen index, 0xAA, 0xFF, 0
        frame[0] = (byte) (213);
        frame[1] = 0;
        frame[2] = (byte) column;
        frame[3] = ((byte) directionCode);
        frame[4] = (byte) (typeScreenIndex);
        frame[5] = (byte) (0xAA);
        frame[6] = (byte) (0xFF);
        frame[7] = (byte) (0x00);
        return frame;
    }

    /**
     * Returns false and shows a notice when the Bluetooth flag is off and the pad socket is not
     * connected. With the flag on it returns true without checking anything, since frames then go
     * through the Bluetooth writer instead of the socket.
     */
    private boolean checkConnection() {
        MMKV mkv = MMKV.defaultMMKV();
        if (!mkv.getBoolean("", false) && !mkv.getBoolean("", false)
                && !EyeSocketManager.getEyeSocketManager().isConnected()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("");
            dialog.setMessage("当前未与PAD连接或连接断开，请先检查。");
            dialog.setNegativeButton("", null);
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * Dispatches every bound view. Arrow and unclear presses go to choose after a connection
     * check. The note, skip and finish buttons move between steps. The four eye panels select a
     * step, first offering to skip the other eye and, when the chosen step already has a score,
     * asking before clearing it.
     */
    @Override
    public void onClick(View view) {
        MMKV mkv = MMKV.defaultMMKV();
        int id = view.getId();
        if (id == R.id.Note_btn) {
            // Manual scoring only: stores the score now on the wheel for the current step and
            // moves on. The step stops at TEST_LEFT_GLASS, so pressing again there overwrites that
            // step's score.
            if (!MMKV.defaultMMKV().getBoolean("VisualModel", false)) {
                String scores = wheelArrays[testLevel];
                if (currentTestStep == TEST_RIGHT) {
                    mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", scores);

                } else if (currentTestStep == TEST_LEFT) {
                    mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", scores);
                } else if (currentTestStep == TEST_RIGHT_GLASS) {
                    mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", scores);
                } else if (currentTestStep == TEST_LEFT_GLASS) {
                    mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", scores);
                }
                currentTestStep++;
                if (currentTestStep >= TEST_LEFT_GLASS) {
                    currentTestStep = TEST_LEFT_GLASS;
                }
                showTip(currentTestStep);
            }
        } else if (id == R.id.top_btn) {
            if (checkConnection()) {
                choose(DIRECT_UP);
            }
        } else if (id == R.id.bottom_btn) {
            if (checkConnection()) {
                choose(DIRECT_DOWN);
            }
        } else if (id == R.id.left_btn) {
            if (checkConnection()) {
                choose(DIRECT_LEFT);
            }
        } else if (id == R.id.right_btn) {
            if (checkConnection()) {
                choose(DIRECT_RIGHT);
            }
        } else if (id == R.id.unclear_btn) {
            // An unclear answer can never match mDirect, so choose records it as DIRECT_ERROR, the
            // same as a wrong press.
            if (checkConnection()) {
                choose(DIRECT_UNCLEAR);
            }
        } else if (id == R.id.unmeasure_btn) {
            if (checkConnection()) {
                // Skips the current step without storing a score. showTip then resets the level
                // and sends a fresh optotype for the next step.
                currentTestStep++;
                if (currentTestStep >= TEST_LEFT_GLASS) {
                    currentTestStep = TEST_LEFT_GLASS;
                }
                showTip(currentTestStep);
            }
        } else if (id == R.id.finish_btn) {
            MMKV mmkv_student = MMKV.defaultMMKV();
            String rightResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
            String leftResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
            String rightGlassResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
            String leftGlassResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");

            // Both naked-eye scores are needed to submit directly; otherwise the dialog offers to
            // record the missing ones as 0.0. Glass scores are filled in only if a glass step was
            // finished before, so a run with no glass steps submits them empty.
            if (!TextUtils.isEmpty(leftResult) && !TextUtils.isEmpty(rightResult)) {
                showAndUploadResultWithSubmitDialog();
            } else {
                AlertDialog.Builder zeroConfirm = new AlertDialog.Builder(this);
                zeroConfirm.setMessage("未测试的视力结果将记录为0.0");
                zeroConfirm.setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(rightResult)) {
                            mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "0.0");
                        }
                        if (TextUtils.isEmpty(leftResult)) {
                            mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "0.0");
                        }
                        if (TEST_RIGHT_GLASS_Status == 1 || TEST_LEFT_GLASS_Status == 1) {
                            if (TextUtils.isEmpty(rightGlassResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "0.0");
                            }
                            if (TextUtils.isEmpty(leftGlassResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "0.0");
                            }
                        }
                        showAndUploadResultWithSubmitDialog();
                    }
                });
                // The negative button only closes the dialog, leaving the stored scores and the
                // current step as they were.
                zeroConfirm.setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                zeroConfirm.setCancelable(false);
                AlertDialog dialog = zeroConfirm.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }
        } else if (id == R.id.right_eye_ll) {
            MMKV mmkv_student = MMKV.defaultMMKV();
            String leftGlass_Test = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");
            String rightGlass_Test = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");

            // Offers to skip the left glass step when only the right glass step is done. show()
            // returns at once, so the selection code below runs before any button is pressed. From
            // TEST_RIGHT, the three increments reach TEST_LEFT_GLASS.
            if (TEST_LEFT_GLASS_Status == 0 && TextUtils.isEmpty(leftGlass_Test) && TEST_RIGHT_GLASS_Status == 1 && !TextUtils.isEmpty(rightGlass_Test)) {
                AlertDialog.Builder TestLeft = new AlertDialog.Builder(this);
                TestLeft.setMessage(String.format("是否跳过左眼"));
                TestLeft.setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                TestLeft.setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updateStatus();
                        currentTestStep++;
                        currentTestStep++;
                        currentTestStep++;
                        showTip(currentTestStep);


                    }
                });
                TestLeft.setCancelable(false);
                AlertDialog dialog = TestLeft.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            }

            // With a stored right score, the step is reopened only after showAlert's confirmation,
            // which also removes that score; without one it is reopened at once. In both cases
            // showTip resets the level to DEFAULT_LEVEL.
            String right_test_study = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
            if (TextUtils.isEmpty(right_test_study)) {

            } else {
                showAlert(null, "", new DialogCallback() {
                    @Override
                    public void onDialogClicked(boolean OkValue) {
                        if (OkValue) {
                            currentTestStep = TEST_RIGHT;
                            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
                            showTip(currentTestStep);
                        }
                    }
                });
                return;
            }
            currentTestStep = TEST_RIGHT;
            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
            showTip(currentTestStep);
        } else if (id == R.id.left_eye_ll) {
            String right_test = MMKV.defaultMMKV().getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
            // Offers to skip the right eye when its step has no score and was not finished. If the
            // selection below has already set TEST_LEFT, the decrement in the negative button
            // gives TEST_RIGHT.
            if (TEST_RIGHT_Status == 0 && TextUtils.isEmpty(right_test)) {
                AlertDialog.Builder TestRight = new AlertDialog.Builder(this);
                TestRight.setMessage(String.format("是否跳过右眼"));
                TestRight.setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                TestRight.setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updateStatus();
                        currentTestStep--;
                        showTip(currentTestStep);
                    }
                });
                TestRight.setCancelable(false);
                AlertDialog dialog = TestRight.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            // Same reopen rule as the right panel, keyed on the left score. The return after
            // showAlert leaves currentTestStep unchanged until the user confirms.
            String left_test_study = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
            if (TextUtils.isEmpty(left_test_study)) {

            } else {
                showAlert(null, "", new DialogCallback() {
                    @Override
                    public void onDialogClicked(boolean OkValue) {
                        if (OkValue) {
                            currentTestStep = TEST_LEFT;
                            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
                            showTip(currentTestStep);
                        }
                    }
                });
                return;
            }
            currentTestStep = TEST_LEFT;
            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
            showTip(currentTestStep);
        } else if (id == R.id.right_eye_glass_ll) {
            MMKV mmkv_student = MMKV.defaultMMKV();
            String left_test = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
            String right_test = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
            // Offers to skip the left eye when the right eye is finished and the left is not. From
            // TEST_RIGHT_GLASS, the decrement in the negative button gives TEST_LEFT.
            if (TEST_LEFT_Status == 0 && TextUtils.isEmpty(left_test) && TEST_RIGHT_Status == 1 && !TextUtils.isEmpty(right_test)) {
                AlertDialog.Builder TestLeft = new AlertDialog.Builder(this);
                TestLeft.setMessage(String.format("是否跳过左眼"));
                TestLeft.setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                TestLeft.setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updateStatus();
                        currentTestStep--;
                        showTip(currentTestStep);
                    }
                });
                TestLeft.setCancelable(false);
                AlertDialog dialog = TestLeft.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            String rightGlassTest = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
            if (TextUtils.isEmpty(rightGlassTest)) {


            } else {
                showAlert(null, "", new DialogCallback() {
                    @Override
                    public void onDialogClicked(boolean OkValue) {
                        if (OkValue) {
                            currentTestStep = TEST_RIGHT_GLASS;
                            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
                            showTip(currentTestStep);
                        }
                    }
                });
                return;
            }
            currentTestStep = TEST_RIGHT_GLASS;
            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
            showTip(currentTestStep);

        } else if (id == R.id.left_eye_glass_ll) {
            String right_glass_test = MMKV.defaultMMKV().getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
            // Same pattern for the glass pair. With no right glass score, the prompt's decrement
            // takes TEST_LEFT_GLASS back to TEST_RIGHT_GLASS.
            if (TEST_RIGHT_GLASS_Status == 0 && TextUtils.isEmpty(right_glass_test)) {
                AlertDialog.Builder TestRight = new AlertDialog.Builder(this);
                TestRight.setMessage(String.format("是否跳过右眼"));
                TestRight.setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                TestRight.setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updateStatus();
                        currentTestStep--;
                        showTip(currentTestStep);
                    }
                });
                TestRight.setCancelable(false);
                AlertDialog dialog = TestRight.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            String leftGlass_study = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");

            if (TextUtils.isEmpty(leftGlass_study)) {
            } else {
                showAlert(null, "", new DialogCallback() {
                    @Override
                    public void onDialogClicked(boolean OkValue) {
                        if (OkValue) {
                            currentTestStep = TEST_LEFT_GLASS;
                            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
                            showTip(currentTestStep);
                        }
                    }
                });
                return;
            }
            currentTestStep = TEST_LEFT_GLASS;
            mkv.remove("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep);
            showTip(currentTestStep);
        }
    }

    /**
     * Shows the four stored scores in an editable form. Each five-point field is paired with a
     * decimal field, and text watchers keep the pair in step. On submit it saves the edited
     * five-point values to MMKV, returns RESULT_OK and finishes. It returns without a dialog when
     * all four scores are empty.
     */
    private void showAndUploadResultWithSubmitDialog() {
        // Statuses start again here, so a later test in this process begins with no step marked
        // finished.
        TEST_RIGHT_Status = 0;
        TEST_LEFT_Status = 0;
        TEST_RIGHT_GLASS_Status = 0;
        TEST_LEFT_GLASS_Status = 0;
        MMKV mkv = MMKV.defaultMMKV();
        String right = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
        String left = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
        String rightGlass = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
        String leftGlass = mkv.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");

        String result = String.format(String.format("", right, left, rightGlass, leftGlass));
        LogUtil.e(TAG, "showAndUploadResult = " + result);
        if (TextUtils.isEmpty(left) && TextUtils.isEmpty(right) && TextUtils.isEmpty(leftGlass) && TextUtils.isEmpty(rightGlass)) {
            return;
        }

        SubmitDialog dialog = new SubmitDialog(this);
        dialog.setTitleStr("");
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.confirm_result_layout, null);
        EditText leftEyeResultTv = view.findViewById(R.id.left_eye_res_et);
        EditText rightEyeResultTv = view.findViewById(R.id.right_eye_res_et);
        EditText leftEyeGlassResultTv = view.findViewById(R.id.left_glass_eye_res_et);
        EditText rightEyeGlassResultTv = view.findViewById(R.id.right_glass_eye_res_et);

        EditText leftEyeResultTv1 = view.findViewById(R.id.left_eye_res_etStd1);
        EditText rightEyeResultTv1 = view.findViewById(R.id.right_eye_res_etStd1);
        EditText leftEyeGlassResultTv1 = view.findViewById(R.id.left_glass_eye_res_etStd1);
        EditText rightEyeGlassResultTv1 = view.findViewById(R.id.right_glass_eye_res_etStd1);
        EditText Phone = view.findViewById(R.id.mPhoneNumber);
        TextView RightArrow = view.findViewById(R.id.RightArrow);
        RadioGroup SquintRg = view.findViewById(R.id.tag_rg);
        RadioGroup TsFocusRg = view.findViewById(R.id.tag_rg2);
        CheckBox CbSQUINT = view.findViewById(R.id.tag_squint);
        CheckBox CbATTENTION = view.findViewById(R.id.tag_attention);
        CustomRadioGroup glassTypeRg = view.findViewById(R.id.glassType_rg);

        // Each section appears only when both eyes of the pair have a score. A complete glass pair
        // also preselects the first glass type.
        if (!TextUtils.isEmpty(left) && !TextUtils.isEmpty(right)) {
            leftEyeResultTv.setText(left);
            rightEyeResultTv.setText(right);
            view.findViewById(R.id.eye_res_ll).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(leftGlass) && !TextUtils.isEmpty(rightGlass)) {
            leftEyeGlassResultTv.setText(leftGlass);
            rightEyeGlassResultTv.setText(rightGlass);
            view.findViewById(R.id.glass_eye_res_ll).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(leftGlass) && !TextUtils.isEmpty(rightGlass)) {
            Checkable glassType1 = (Checkable) glassTypeRg.findViewById(R.id.glassType_1_rb);
            glassType1.setChecked(true);
        }

        dialog.setCustomView(view);
        // Initial decimal values come from this local table. It has no entries for 3.85, 3.95,
        // 4.85, 4.95 or scores above 5.3, so get returns null for those.
        HashMap<String, String> toDecimal = new HashMap<String, String>();
        toDecimal.put("0.0", "0.0");
        toDecimal.put("3.0", "0.01");
        toDecimal.put("3.1", "0.012");
        toDecimal.put("3.2", "0.016");
        toDecimal.put("3.3", "0.02");
        toDecimal.put("3.4", "0.025");
        toDecimal.put("3.5", "0.03");
        toDecimal.put("3.6", "0.04");
        toDecimal.put("3.7", "0.05");
        toDecimal.put("3.8", "0.06");
        toDecimal.put("3.85", "0.07");
        toDecimal.put("3.9", "0.08");
        toDecimal.put("3.95", "0.09");
        toDecimal.put("4.0", "0.1");
        toDecimal.put("4.1", "0.12");
        toDecimal.put("4.2", "0.15");
        toDecimal.put("4.3", "0.2");
        toDecimal.put("4.4", "0.25");
        toDecimal.put("4.5", "0.3");
        toDecimal.put("4.6", "0.4");
        toDecimal.put("4.7", "0.5");
        toDecimal.put("4.8", "0.6");
        toDecimal.put("4.9", "0.8");
        toDecimal.put("5.0", "1.0");
        toDecimal.put("5.1", "1.2");
        toDecimal.put("5.2", "1.5");
        toDecimal.put("5.3", "2.0");


        Log.d("SETTING", "Client VisionStd " + toDecimal.get(leftEyeResultTv.getText().toString()) +
                toDecimal.get(rightEyeResultTv.getText().toString()) +
                toDecimal.get(leftEyeGlassResultTv.getText().toString()) +
                toDecimal.get(rightEyeGlassResultTv.getText().toString()));
        // These writes happen before any watcher is attached, so they do not trigger a conversion
        // back into the five-point fields.
        leftEyeResultTv1.setText(toDecimal.get(leftEyeResultTv.getText().toString()));
        rightEyeResultTv1.setText(toDecimal.get(rightEyeResultTv.getText().toString()));
        leftEyeGlassResultTv1.setText(toDecimal.get(leftEyeGlassResultTv.getText().toString()));
        rightEyeGlassResultTv1.setText(toDecimal.get(rightEyeGlassResultTv.getText().toString()));


        dialog.show();


        // Five-point to decimal. When the lock is 0, the watcher takes it, parses the text and
        // writes the decimal field. That write runs the partner watcher, which sees the lock at 1,
        // sets it back to 0 and stops. E.g. typing 4.8 writes 0.6 and leaves the lock at 0.
        leftEyeResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("VISIONSTD", "after" + leftEyeResultTv.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_leftEt " + ConvertOnLock_leftEt);
                if (ConvertOnLock_leftEt == 0) {
                    ConvertOnLock_leftEt = 1;
                    String text = leftEyeResultTv.getText().toString().replaceAll(" ", "");

                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }

                        // Values outside 3.0 to 6.0 clear the decimal field. If getDoubleValue
                        // throws NumberFormatException, value stays 0 and the field is cleared
                        // too. Inside the range the lookup needs the exact text, so "4.80" finds
                        // no entry.
                        if (value < 3.0) {
                            leftEyeResultTv1.setText("");
                        } else if (value > 6.0) {
                            leftEyeResultTv1.setText("");
                        } else {
                            leftEyeResultTv1.setText(fivePointToDecimal.get(leftEyeResultTv.getText().toString()));
                        }
                    } else {

                    }
                } else {
                    ConvertOnLock_leftEt = 0;
                }
            }
        });
        // Decimal to five-point, the mirror of the watcher above with the range 0.01 to 10.0 and
        // the same lock; e.g. 1.0 writes 5.0.
        leftEyeResultTv1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("VISIONSTD", "after" + leftEyeResultTv1.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_leftEtStd1 " + ConvertOnLock_leftEt);
                if (ConvertOnLock_leftEt == 0) {
                    ConvertOnLock_leftEt = 1;
                    String text = leftEyeResultTv1.getText().toString().replaceAll(" ", "");

                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }

                        if (value < 0.01) {
                            leftEyeResultTv.setText("");
                        } else if (value > 10.0) {
                            leftEyeResultTv.setText("");
                        } else {
                            leftEyeResultTv.setText(decimalToFivePoint.get(leftEyeResultTv1.getText().toString()));
                        }
                    } else {

                    }
                } else {
                    ConvertOnLock_leftEt = 0;
                }
            }
        });
        // Right eye pair with its own lock. Here the range check sits inside the try, so when
        // parsing throws, nothing is written and the lock stays at 1 until the next change to
        // either right field sets it back to 0.
        rightEyeResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("VISIONSTD", "after" + rightEyeResultTv.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_rightEt " + ConvertOnLock_rightEt);
                if (ConvertOnLock_rightEt == 0) {
                    ConvertOnLock_rightEt = 1;
                    String text = rightEyeResultTv.getText().toString().replaceAll(" ", "");

                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));

                            if (value < 3.0) {
                                rightEyeResultTv1.setText("");
                            } else if (value > 6.0) {
                                rightEyeResultTv1.setText("");
                            } else {
                                rightEyeResultTv1.setText(fivePointToDecimal.get(rightEyeResultTv.getText().toString()));
                            }
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }


                    } else {

                    }
                } else {
                    ConvertOnLock_rightEt = 0;
                }
            }
        });
        // Decimal side of the right eye pair. Values from 0.01 to 10.0 convert back, e.g. 2.0 to
        // 5.3; anything else clears the five-point field.
        rightEyeResultTv1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("VISIONSTD", "after" + rightEyeResultTv1.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_rightEtStd1 " + ConvertOnLock_rightEt);
                if (ConvertOnLock_rightEt == 0) {
                    ConvertOnLock_rightEt = 1;
                    String text = rightEyeResultTv1.getText().toString().replaceAll(" ", "");

                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));
                            if (value < 0.01) {
                                rightEyeResultTv.setText("");
                            } else if (value > 10.0) {
                                rightEyeResultTv.setText("");
                            } else {
                                rightEyeResultTv.setText(decimalToFivePoint.get(rightEyeResultTv1.getText().toString()));
                            }
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }
                    } else {

                    }
                } else {
                    ConvertOnLock_rightEt = 0;
                }
            }
        });
        // Left glass pair, built like the left eye pair, with its own lock so that edits in
        // different pairs cannot block each other.
        leftEyeGlassResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("VISIONSTD", "after" + leftEyeGlassResultTv.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_leftglassEt " + ConvertOnLock_leftglassEt);
                if (ConvertOnLock_leftglassEt == 0) {
                    ConvertOnLock_leftglassEt = 1;
                    String text = leftEyeGlassResultTv.getText().toString().replaceAll(" ", "");

                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }

                        if (value < 3.0) {
                            leftEyeGlassResultTv1.setText("");
                        } else if (value > 6.0) {
                            leftEyeGlassResultTv1.setText("");
                        } else {
                            leftEyeGlassResultTv1.setText(fivePointToDecimal.get(leftEyeGlassResultTv.getText().toString()));
                        }
                    } else {

                    }
                } else {
                    ConvertOnLock_leftglassEt = 0;
                }
            }
        });
        // Decimal side of the left glass pair. Text outside 0.01 to 10.0 clears the five-point
        // field, and text in range that is not a table key writes null.
        leftEyeGlassResultTv1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                Log.d("VISIONSTD", "after" + leftEyeGlassResultTv1.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_leftglassEtStd1 " + ConvertOnLock_leftglassEt);
                if (ConvertOnLock_leftglassEt == 0) {
                    ConvertOnLock_leftglassEt = 1;
                    String text = leftEyeGlassResultTv1.getText().toString().replaceAll(" ", "");

                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }

                        if (value < 0.01) {
                            leftEyeGlassResultTv.setText("");
                        } else if (value > 10.0) {
                            leftEyeGlassResultTv.setText("");
                        } else {
                            leftEyeGlassResultTv.setText(decimalToFivePoint.get(leftEyeGlassResultTv1.getText().toString()));
                        }
                    } else {

                    }
                } else {
                    ConvertOnLock_leftglassEt = 0;
                }
            }
        });

        // Right glass pair with its own lock. A parse failure leaves value at 0, which clears the
        // decimal field.
        rightEyeGlassResultTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("VISIONSTD", "after" + rightEyeGlassResultTv.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_rightglassEt " + ConvertOnLock_rightglassEt);
                if (ConvertOnLock_rightglassEt == 0) {
                    ConvertOnLock_rightglassEt = 1;

                    String text = rightEyeGlassResultTv.getText().toString().replaceAll(" ", "");

                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }

                        if (value < 3.0) {
                            rightEyeGlassResultTv1.setText("");
                        } else if (value > 6.0) {
                            rightEyeGlassResultTv1.setText("");
                        } else {
                            rightEyeGlassResultTv1.setText(fivePointToDecimal.get(rightEyeGlassResultTv.getText().toString()));
                        }
                    } else {

                    }
                } else {
                    ConvertOnLock_rightglassEt = 0;
                }
            }
        });
        // Decimal side of the right glass pair, e.g. 0.8 writes 4.9.
        rightEyeGlassResultTv1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("VISIONSTD", "after" + rightEyeGlassResultTv1.getText().toString());
                Log.d("VISIONSTD", "ConvertOnLock_rightglassEtStd1 " + ConvertOnLock_rightglassEt);
                if (ConvertOnLock_rightglassEt == 0) {
                    ConvertOnLock_rightglassEt = 1;
                    String text = rightEyeGlassResultTv1.getText().toString().replaceAll(" ", "");
                    if (!TextUtils.isEmpty(text)) {
                        double value = 0;
                        try {
                            value = ObjectUtils.getDoubleValue(text.replaceAll(" ", ""));
                        } catch (NumberFormatException e) {
                            System.out.println(e);
                        }

                        if (value < 0.01) {
                            rightEyeGlassResultTv.setText("");
                        } else if (value > 10.0) {
                            rightEyeGlassResultTv.setText("");
                        } else {
                            rightEyeGlassResultTv.setText(decimalToFivePoint.get(rightEyeGlassResultTv1.getText().toString()));
                        }
                    } else {

                    }
                } else {
                    ConvertOnLock_rightglassEt = 0;
                }
            }
        });
        //给Chick设置点击事件

        CbSQUINT.setOnClickListener(new OnClickListener() {

            // toggle state is tracked by this flag, not by the box itself
            boolean squintChecked = false;

            // A CheckBox toggles itself before its click listener runs, and this listener then
            // sets the same state from its own flag. Starting the flag at false assumes the box is
            // unchecked when the dialog opens.
            @Override
            public void onClick(View v) {
                if (squintChecked) {
                    Log.d("TSFOCUS", " isChecked");
                    CbSQUINT.setChecked(false);
                    squintChecked = false;
                } else {
                    Log.d("TSFOCUS", "Not isChecked");
                    CbSQUINT.setChecked(true);
                    squintChecked = true;
                }
            }
        });
        CbATTENTION.setOnClickListener(new OnClickListener() {

            // toggle state is tracked by this flag, not by the box itself
            boolean attentionChecked = false;

            // Same toggle scheme for the attention box.
            @Override
            public void onClick(View v) {
                if (attentionChecked) {
                    Log.d("TSFOCUS", " isChecked");
                    CbATTENTION.setChecked(false);
                    attentionChecked = false;
                } else {
                    Log.d("TSFOCUS", "Not isChecked");
                    CbATTENTION.setChecked(true);
                    attentionChecked = true;
                }
            }
        });


        // Only the four five-point texts are saved, under the keys read back in the log line
        // below. The decimal fields, phone, tags and glass type are not read in this handler.
        dialog.getSubmitBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("EyeVission", " leftEt:" + leftEyeResultTv.getText().toString() +
                        " rightEt:" + rightEyeResultTv.getText().toString() +
                        " leftglassEt:" + leftEyeGlassResultTv.getText() +
                        " rightglassEt:" + rightEyeGlassResultTv.getText()
                );


                String rightEyeVision = rightEyeResultTv.getText().toString();
                String leftEyeVision = leftEyeResultTv.getText().toString();
                mkv.putString("EYE_RIGHT", rightEyeVision);//r
                mkv.putString("", leftEyeVision);//l
                mkv.putString("EYE_RIGHT_GLASS", rightEyeGlassResultTv.getText().toString());//r_glass
                mkv.putString("EYE_LEFT_GLASS", leftEyeGlassResultTv.getText().toString());//l_glass

                Log.e("DEBUG", "Get EyeVission: " + "Reye: " + mkv.getString("EYE_RIGHT", "") + " " + "Leye: " + mkv.getString("", "") + " " + "");
                dialog.dismiss();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("EyeOnline", "");
                // RESULT_OK followed by finish hands control back to the activity that started
                // this one.
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Records one answer at the current level and decides what comes next. In mode 505, a wrong
     * answer below the error limit goes to next without raising. A first correct answer raises the
     * level, or holds it after a descent, and a second correct answer at a level ends the step
     * there. Reaching the error limit ends the step, steps down or repeats, as hasRightPer and
     * hasErrorPer decide. Other modes use the stricter ROW_E_MAP counts.
     */
    private void choose(int direction) {
        // mDirect is always 0 to 3, so only an arrow press can be correct.
        boolean correct = mDirect == direction;
        String resultsBefore = "";
        for (Item item : mTestResult) {
            resultsBefore += item.getResult();
        }
        Log.d("checkOverErrorTimes", "choose get result：" + resultsBefore);
        SoundPlayUtils.play(1);
        // The stored answer is the direction itself when correct and DIRECT_ERROR otherwise, which
        // is all the later checks need to compare against.
        Item item = new Item(testLevel, mIndex, mDirect, correct ? direction : DIRECT_ERROR);
        this.mTestResult.add(item);
        String result = "";
        for (Item item1 : mTestResult) {
            result += item1.getResult();
        }
        LogUtil.e(TAG, "choose-------" + result);
        // Both checks include the answer just added.
        boolean hasOverTimes = checkOverErrorTimes();
        boolean isFromPrevious = isFromPrevious();
        LogUtil.e(TAG, "hasOverTimes-------" + hasOverTimes);
        LogUtil.e(TAG, "isFromPrevious-------" + isFromPrevious);
        LogUtil.e(TAG, "flag-------" + correct);
        Log.d("", "LookMe hasOverTimes: " + hasOverTimes + " isFromPrevious: " + isFromPrevious);
        MMKV mkv = MMKV.defaultMMKV();
        if (mkv.getInt("VisionMode", -1) == 505) {
            if (!hasOverTimes) {
                if (!correct) {
                    Log.d("", "ERROR");
                    next(false);
                } else {
                    Log.d("", "RIGHT");

                    // Needs an earlier item at testLevel whose level already maps to 1, because
                    // the map is written only after this loop. E.g. correct at 9, raised to 10,
                    // two errors there, back to 9: the next correct answer at 9 ends the step at
                    // 4.9.
                    for (Item item1 : mTestResult) {
                        Log.d("", "Histry Log：" + "Level: " + item1.getLevel() + " Value: " + ThisLevelRightTimes.get(item1.getLevel()));
                        if ((ThisLevelRightTimes.get(item1.getLevel()) != null) && ThisLevelRightTimes.get(item1.getLevel()) == 1 && item1.getLevel() == testLevel) {
                            Log.d("", "showResult");
                            showResult();
                            return;
                        }
                    }

                    Item item1 = mTestResult.get(mTestResult.size() - 1);
                    // For a correct answer the shown and stored directions are equal, so this
                    // always stores 1.
                    ThisLevelRightTimes.put(item1.getLevel(), item1.getDirect() == item1.getUserDirect() ? 1 : 0);
                    // Raises the level only if the test has never been above it; after a descent
                    // the level is held and tested again.
                    next(!isFromPrevious);
                }


            } else if (hasOverTimes) {
                Log.d("", "ERROR LookMe ");
                // At the lowest level, a wrong answer that reaches the limit ends the step with
                // the lowest score.
                if (testLevel == MIN_LEVEL && !correct) {
                    showResult();
                    return;
                }
                // E.g. mode 505 at level 10: two wrong answers reach the limit of 2. With fewer
                // than 2 correct, hasErrorPer counts 8 × 0.25 = 2 errors and previous moves to
                // level 9.
                if (hasRightPer()) {
                    LogUtil.e(TAG, "hasOverTimes-----1");
                    Log.d("checkOverErrorTimes", "hasOverTimes-----1");
                    showResult();
                } else if (hasErrorPer()) {
                    LogUtil.e(TAG, "hasOverTimes-----2");
                    Log.d("checkOverErrorTimes", "hasOverTimes-----1");
                    previous(true);
                } else {
                    LogUtil.e(TAG, "hasOverTimes-----3");
                    Log.d("checkOverErrorTimes", "hasOverTimes-----1");
                    next(false);
                }
            } else {
                Log.d("", "LookMe ELSE ");
            }
        } else {
            // Outside mode 505 the limit above level 0 is one error, so any wrong answer there
            // reaches the hasOverTimes branch. At level 0 a wrong answer ends the step at once.
            if (testLevel == MIN_LEVEL) {
                if (!correct) {
                    showResult();
                    return;
                }
                next(true);
            } else if (!hasOverTimes) {
                if (!correct) {
                    Log.d("", "");
                    next(false);
                } else {
                    Log.d("", "DOWN");
                    next(!isFromPrevious);
                }
            } else if (hasOverTimes) {
                // E.g. at level 9, hasRightPer needs more than 7 × 0.5 = 3.5, that is 4 correct,
                // and hasErrorPer needs 4 valid errors. With neither, the level is presented
                // again.
                if (hasRightPer()) {
                    LogUtil.e(TAG, "hasOverTimes-----1");
                    Log.d("checkOverErrorTimes", "hasOverTimes-----1");
                    showResult();
                } else if (hasErrorPer()) {
                    LogUtil.e(TAG, "hasOverTimes-----2");
                    Log.d("checkOverErrorTimes", "hasOverTimes-----1");
                    previous(true);
                } else {
                    LogUtil.e(TAG, "hasOverTimes-----3");
                    Log.d("checkOverErrorTimes", "hasOverTimes-----1");
                    next(false);
                }
            }
        }
    }

    /**
     * Counts errors at testLevel, valid or not, and returns true once they reach the level's
     * limit. In mode 505 the limit is 1 for levels 0 to 2, from ErrorROW_E_MAP, and 2 above.
     * Elsewhere it is 2 at level 0, from ROW_E_MAP, and 1 above. E.g. mode 505, level 5, answers
     * wrong, right, wrong: the second error makes 2 and returns true.
     */
    private boolean checkOverErrorTimes() {
        int count;
        MMKV mkv = MMKV.defaultMMKV();
        if (mkv.getInt("VisionMode", -1) == 505) {
            Log.d("checkOverErrorTimes", "Level " + testLevel + ", ErrorROW_E_MAP.get " + String.valueOf(ErrorROW_E_MAP.get(testLevel)));
            count = testLevel <= 2 ? ErrorROW_E_MAP.get(testLevel) : 2;
        } else {
            Log.d("", "1 -- testLevel: " + testLevel + " count: " + 0);
            count = testLevel == MIN_LEVEL ? ROW_E_MAP.get(testLevel) : 1;
            Log.d("", "2 -- testLevel: " + testLevel + " count: " + count);
        }
        LogUtil.e(TAG, "testLevel: " + testLevel + " count: " + count);

        Log.d("", "1 testLevel level: " + testLevel + " count: " + count);
        int errorCount = 0;
        boolean flag = false;
        for (Item item : mTestResult) {
            int level = item.getLevel();
            if (testLevel == level && (item.getUser_direct() == DIRECT_UNCLEAR || item.getUser_direct() == DIRECT_ERROR)) {
                errorCount++;
                Log.d("", "2 level: " + level + " errorCount: " + errorCount + " count: " + count);
                if (errorCount >= count) {
                    flag = true;
                    break;
                }
            }
        }
        Log.d("", "3 errorCount: " + errorCount + " count: " + count + " flag: " + flag);
        return flag;
    }

    /**
     * True when an earlier presentation at the current level, one with a different mIndex, was
     * answered wrong. The answer to the current presentation is left out.
     */
    private boolean hasError() {
        boolean flag = false;
        for (Item item : mTestResult) {
            int index = item.getIndex();
            int level = item.getLevel();
            if (level == testLevel && index != mIndex && (item.getUser_direct() == DIRECT_UNCLEAR || item.getUser_direct() == DIRECT_ERROR)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Marks every answer not at the given level as invalid, so hasErrorPer and hasRightPer ignore
     * it if the test returns to that level. Answers at the given level stay valid.
     * checkOverErrorTimes and isFromPrevious ignore validity.
     */
    private void invalidLastTestResult(int level) {
        for (Item item : mTestResult) {
            if (level == item.getLevel()) {
                continue;
            } else {
                item.setInvalid();
            }
        }
    }

    /**
     * True when any recorded answer is at a higher level than testLevel, meaning the test came
     * down to here. Answers are kept until reset, so one visit above is enough: after dropping
     * from 10 to 9, it stays true at 9.
     */
    private boolean isFromPrevious() {
        for (Item item : mTestResult) {
            LogUtil.e(TAG, "testLevel = " + testLevel);
            LogUtil.e(TAG, "item.getLevel() = " + item.getLevel());
            if (testLevel < item.getLevel()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when valid errors at testLevel reach row count × fraction. The comparison is against a
     * double, so 3.5 needs 4 errors and 0.5 needs 1. E.g. mode 505 at level 3: 4 × 0.5 = 2 errors.
     */
    private boolean hasErrorPer() {
        int count;
        MMKV mkv = MMKV.defaultMMKV();
        if (mkv.getInt("VisionMode", -1) == 505) {
            count = ErrorROW_E_MAP.get(testLevel);
        } else {
            count = ROW_E_MAP.get(testLevel);
        }
        double per = CURRENT_PER_MAP.get(testLevel);
        double errorsNeeded = count * per;
        LogUtil.e(TAG, "checkErrorPer testLevel: " + testLevel + " maxCount: " + count + " per: " + per + "" + errorsNeeded);
        int errorCount = 0;
        boolean flag = false;
        for (Item item : mTestResult) {
            int level = item.getLevel();
            if (testLevel == level && item.isValid() && (item.getUser_direct() == DIRECT_UNCLEAR || item.getUser_direct() == DIRECT_ERROR)) {
                errorCount++;
                if (errorCount >= errorsNeeded) {
                    flag = true;
                    break;
                }
            }
        }

        return flag;
    }

    /**
     * True when there are enough valid correct answers at testLevel. Mode 505 needs 2 at any
     * level, counted with >=. Other modes need strictly more than row count × fraction: level 0
     * gives 2 × 1 = 2, so 3 correct; level 12 gives 8 × 0.5 = 4, so 5.
     */
    private boolean hasRightPer() {
        int count = ROW_E_MAP.get(testLevel);
        double per = CURRENT_PER_MAP.get(testLevel);

        MMKV mkv = MMKV.defaultMMKV();

        double rightsNeeded = count * per;
        if (mkv.getInt("VisionMode", -1) == 505) {

            rightsNeeded = 2.0;
        }
        int rightCount = 0;
        boolean flag = false;
        for (Item item : mTestResult) {
            int level = item.getLevel();
            if (testLevel == level && item.isValid() && item.getUser_direct() != DIRECT_UNCLEAR && item.getUser_direct() != DIRECT_ERROR) {
                rightCount++;
                Log.d("checkOverErrorTimes", "level: " + level + " rightCount: " + rightCount + "" + rightsNeeded);
                if (mkv.getInt("VisionMode", -1) == 505) {
                    if (rightCount >= rightsNeeded) {
                        flag = true;
                        break;
                    }
                } else {
                    if (rightCount > rightsNeeded) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Moves on after an answer, first raising the level by one if asked, never past MAX_LEVEL. At
     * the top it may finish the step or step down, and after a descent it may finish; otherwise it
     * sends a new optotype. E.g. with limit 50 at 5 m, MAX_LEVEL is 10, so a raise requested at 10
     * keeps 10 and tests it again.
     */
    private void next(boolean raiseLevel) {
        String result = "";
        for (Item item : mTestResult) {
            result += item.getResult();
        }
        LogUtil.e(TAG, "next result：" + result);
        LogUtil.e(TAG, "next needReduceLevel：" + raiseLevel);
        MMKV.defaultMMKV();
        LogUtil.e(TAG, "MAX_LEVEL： " + MAX_LEVEL);

        if (raiseLevel) {
            if (testLevel < MAX_LEVEL) {
                testLevel = testLevel + 1;
                wheelview.setCurrentItemWithoutNotifyChange(testLevel);
            }
        }
        // Every presentation gets a new index, even when the level does not change.
        mIndex++;
        // At the top level a raise cannot go further, so the step is decided here from the success
        // or error counts.
        if (testLevel == MAX_LEVEL && hasRightPer()) {
            showResult();
            return;
        }

        if (testLevel == MAX_LEVEL && hasErrorPer()) {
            previous(true);
            return;
        }
        // After a descent, enough correct answers at the lower level fix the score without another
        // presentation.
        if (isFromPrevious() && hasRightPer()) {
            showResult();
            return;
        }

        sendToPad("next = " + raiseLevel);
    }

    /**
     * Steps one level down unless already at MIN_LEVEL and invalidates answers at other levels, so
     * counts at a level visited again start afresh. It then sends a new optotype; at level 0 it
     * only resends.
     */
    private void previous(boolean lowerLevel) {
        String result = "";
        for (Item item : mTestResult) {
            result += item.getResult();
        }
        LogUtil.e(TAG, "previous result：" + result);
        LogUtil.e(TAG, "needAddLevel：" + lowerLevel);
        if (lowerLevel) {
            if (testLevel > MIN_LEVEL) {
                testLevel = testLevel - 1;
                invalidLastTestResult(testLevel);
                wheelview.setCurrentItemWithoutNotifyChange(testLevel);
            }
        }
        mIndex++;
        sendToPad("previous - 00 = " + lowerLevel);
    }

    /**
     * Starts a step with its toast; the two-argument form does the work.
     */
    private void showTip(int index) {
        showTip(index, true);
    }

    /**
     * Starts a step. It refreshes the status texts, then resets the level and answers and sends a
     * first optotype. A toast appears only for TEST_RIGHT and TEST_RIGHT_GLASS. An index of 4 or
     * more returns after the reset, so the level is still reset for it.
     */
    private void showTip(int index, boolean isShowToast) {
        updateStatus();
        reset();
        if (index >= tips.length) {
            return;
        }
        if (isShowToast) {
            if (index == TEST_RIGHT) {
                Toast.makeText(this, tips[index], Toast.LENGTH_LONG).show();
                Log.d("STUDENTHERE", "Message1: " + index);

            }
            if (index == TEST_RIGHT_GLASS) {
                Toast.makeText(this, tips[index], Toast.LENGTH_LONG).show();
                Log.d("STUDENTHERE", "Message1: " + index);
            }
        }
    }

    /**
     * Returns to a step's starting state: DEFAULT_LEVEL on the wheel, no answers, index 0, a new
     * optotype on the chart, eye panels checked for the steps that have a stored score, and
     * ThisLevelRightTimes emptied. sendToPad sets mDirect again right after it is zeroed here.
     */
    public void reset() {
        Log.d("", " RESET ");
        mDirect = 0;
        testLevel = DEFAULT_LEVEL;
        wheelview.setCurrentItemWithoutNotifyChange(testLevel);
        mTestResult.clear();
        mIndex = 0;
        sendToPad("reset---");
        MMKV mmkv_student = MMKV.defaultMMKV();
        String studentTestStepRight = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
        String studentTestStepLeft = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
        String studentTestStepRightGlass = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
        String studentTestStepLeftGlass = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");
        changeStatus(leftEye, !TextUtils.isEmpty(studentTestStepLeft));
        changeStatus(rightEye, !TextUtils.isEmpty(studentTestStepRight));
        changeStatus(leftGlassEye, !TextUtils.isEmpty(studentTestStepLeftGlass));
        changeStatus(rightGlassEye, !TextUtils.isEmpty(studentTestStepRightGlass));
        ThisLevelRightTimes.clear();
    }

    /**
     * Sets the checked state of direct children that are Checkable; views nested deeper are not
     * reached.
     */
    private void changeStatus(LinearLayout layout, boolean checked) {
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }
    }

    /**
     * Fixes the current step's score as the wheel text at testLevel, marks the step finished and
     * decides what follows. After TEST_RIGHT or TEST_RIGHT_GLASS, a notice shows for 2 seconds and
     * the next step starts. After TEST_LEFT or TEST_LEFT_GLASS, it checks whether the other pair
     * was done, then submits, offers to fill gaps with 0.0, offers the glass steps or goes back to
     * TEST_RIGHT.
     */
    private void showResult() {
        String result = "";
        for (Item item : mTestResult) {
            result += item.getResult();
        }
        Log.d("checkOverErrorTimes", "test result：" + result + " Vision: " + wheelArrays[testLevel]);
        LogUtil.e(TAG, "test result：" + result);
        MMKV mkv = MMKV.defaultMMKV();
        // The key ends in currentTestStep, the same suffix the eye panels and the finish path
        // read.
        mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + currentTestStep, wheelArrays[testLevel]);
        Log.d("TESTEYE", "TEST_RIGHT_Status " + TEST_RIGHT_Status + " TEST_LEFT_Status " + TEST_LEFT_Status
                + " TEST_RIGHT_GLASS_Status " + TEST_RIGHT_GLASS_Status + " TEST_LEFT_GLASS_Status " + TEST_LEFT_GLASS_Status);

        if (currentTestStep == TEST_RIGHT) {
            Log.d("TESTEYE", "TEST_RIGHT_Status " + TEST_RIGHT_Status);
            TEST_RIGHT_Status = 1;
            Log.d("TESTEYE", "TEST_RIGHT_Status " + TEST_RIGHT_Status);
            AlertDialog.Builder TestRight = new AlertDialog.Builder(this);
            TestRight.setMessage(String.format(""));
            TestRight.setPositiveButton("", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            TestRight.setNegativeButton("", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    updateStatus();
                }
            });
            TestRight.setCancelable(false);
            AlertDialog dialogTestR = TestRight.create();
            dialogTestR.setCanceledOnTouchOutside(false);
            dialogTestR.show();
            // enlarge/recolor the message text through the dialog's private controller
            try {
                // If the dialog class lacks these private fields, the lookup throws
                // NoSuchFieldException, which is printed and leaves the default text style.
                Field alertField = AlertDialog.class.getDeclaredField("mAlert");
                alertField.setAccessible(true);
                Object alertController = alertField.get(dialogTestR);
                Field messageField = alertController.getClass().getDeclaredField("mMessageView");
                messageField.setAccessible(true);
                TextView messageView = (TextView) messageField.get(alertController);
                messageView.setTextSize(13);
                messageView.setTextColor(Color.DKGRAY);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            // After 2000 ms the task dismisses the notice and cancels its own timer.
            final Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    dialogTestR.dismiss();
                    t.cancel();
                }
            }, 2000);
            updateStatus();
            // The pre-increment moves to TEST_LEFT before showTip resets the level for it.
            showTip(++currentTestStep);
        } else if (currentTestStep == TEST_LEFT) {
            TEST_LEFT_Status = 1;
            MMKV mmkv_student = MMKV.defaultMMKV();
            String rightResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
            String leftResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
            String rightGlassResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
            String leftGlassResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");
            // A glass step counts as done only when it is marked finished and has a stored score.
            // With one done, all four scores are submitted, or the gaps are first filled with 0.0.
            if ((TEST_RIGHT_GLASS_Status != 0 && !TextUtils.isEmpty(rightGlassResult))
                    || (TEST_LEFT_GLASS_Status != 0 && !TextUtils.isEmpty(leftGlassResult))) {
                if (!TextUtils.isEmpty(leftResult) && !TextUtils.isEmpty(rightResult)
                        && !TextUtils.isEmpty(leftGlassResult) && !TextUtils.isEmpty(rightGlassResult)) {
                    // reset runs first, so the chart shows a fresh optotype at the start level
                    // behind the submit dialog.
                    reset();
                    showAndUploadResultWithSubmitDialog();
                } else {
                    AlertDialog.Builder zeroConfirm = new AlertDialog.Builder(this);
                    zeroConfirm.setMessage("未测试的视力结果将记录为0.0");
                    zeroConfirm.setPositiveButton("", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (TextUtils.isEmpty(rightResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "0.0");
                            }
                            if (TextUtils.isEmpty(leftResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "0.0");
                            }
                            if (TextUtils.isEmpty(rightGlassResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "0.0");
                            }
                            if (TextUtils.isEmpty(leftGlassResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "0.0");
                            }
                            showAndUploadResultWithSubmitDialog();
                        }
                    });
                    zeroConfirm.setNegativeButton("", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    zeroConfirm.setCancelable(false);
                    AlertDialog dialog = zeroConfirm.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else {
                // No glass step is done yet. The positive button starts TEST_RIGHT_GLASS; the
                // negative button submits the naked-eye pair, offering 0.0 for a missing one.
                AlertDialog.Builder TestGlass = new AlertDialog.Builder(this);
                TestGlass.setMessage("");
                TestGlass.setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        currentTestStep++;
                        showTip(currentTestStep);
                    }
                });
                TestGlass.setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(leftResult) && !TextUtils.isEmpty(rightResult)) {
                            showAndUploadResultWithSubmitDialog();
                        } else {
                            AlertDialog.Builder zeroConfirm = new AlertDialog.Builder(ClientActivity.this);
                            zeroConfirm.setMessage("未测试的视力结果将记录为0.0");
                            zeroConfirm.setPositiveButton("", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (TextUtils.isEmpty(rightResult)) {
                                        mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "0.0");
                                    }
                                    if (TextUtils.isEmpty(leftResult)) {
                                        mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "0.0");
                                    }
                                    showAndUploadResultWithSubmitDialog();
                                }
                            });
                            zeroConfirm.setNegativeButton("", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            zeroConfirm.setCancelable(false);
                            AlertDialog confirmDialog = zeroConfirm.create();
                            confirmDialog.setCanceledOnTouchOutside(false);
                            confirmDialog.show();
                        }
                    }
                });
                TestGlass.setCancelable(false);
                AlertDialog dialog = TestGlass.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } else if (currentTestStep == TEST_RIGHT_GLASS) {
            TEST_RIGHT_GLASS_Status = 1;
            AlertDialog.Builder TestRightGlass = new AlertDialog.Builder(this);
            TestRightGlass.setMessage(String.format(""));
            TestRightGlass.setPositiveButton("", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            TestRightGlass.setNegativeButton("", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    updateStatus();
                }
            });
            TestRightGlass.setCancelable(false);
            AlertDialog dialogTestRG = TestRightGlass.create();
            dialogTestRG.setCanceledOnTouchOutside(false);
            dialogTestRG.show();
            // enlarge/recolor the message text through the dialog's private controller
            try {
                Field alertField = AlertDialog.class.getDeclaredField("mAlert");
                alertField.setAccessible(true);
                Object alertController = alertField.get(dialogTestRG);
                Field messageField = alertController.getClass().getDeclaredField("mMessageView");
                messageField.setAccessible(true);
                TextView messageView = (TextView) messageField.get(alertController);
                messageView.setTextSize(13);
                messageView.setTextColor(Color.DKGRAY);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            // Same 2000 ms dismissal as the right-eye notice, posted here through a Handler on the
            // looper of the thread running showResult.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialogTestRG.dismiss();
                }
            }, 2000);
            updateStatus();
            // Moves to TEST_LEFT_GLASS and resets the level for it.
            showTip(++currentTestStep);
        } else if (currentTestStep == TEST_LEFT_GLASS) {
            TEST_LEFT_GLASS_Status = 1;
            MMKV mmkv_student = MMKV.defaultMMKV();
            String rightResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "");
            String leftResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "");
            String rightGlassResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "");
            String leftGlassResult = mmkv_student.getString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "");
            // Mirror of the left-eye case. When a naked-eye step is done, it submits or fills the
            // gaps; otherwise it goes back from TEST_LEFT_GLASS (3) to TEST_RIGHT (0) so the naked
            // eyes are tested.
            if ((!TextUtils.isEmpty(rightResult) && TEST_RIGHT_Status != 0)
                    || (TEST_LEFT_Status != 0 && !TextUtils.isEmpty(leftResult))) {
                if (!TextUtils.isEmpty(leftResult) && !TextUtils.isEmpty(rightResult)
                        && !TextUtils.isEmpty(leftGlassResult) && !TextUtils.isEmpty(rightGlassResult)) {
                    showAndUploadResultWithSubmitDialog();
                } else {
                    AlertDialog.Builder zeroConfirm = new AlertDialog.Builder(this);
                    zeroConfirm.setMessage("未测试的视力结果将记录为0.0");
                    zeroConfirm.setPositiveButton("", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (TextUtils.isEmpty(rightResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "0", "0.0");
                            }
                            if (TextUtils.isEmpty(leftResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "1", "0.0");
                            }
                            if (TextUtils.isEmpty(rightGlassResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "2", "0.0");
                            }
                            if (TextUtils.isEmpty(leftGlassResult)) {
                                mkv.putString("studentTestStep:" + "201907001" + ":step:" + DateUtils.getDateStr(new Date()) + ":" + "3", "0.0");
                            }
                            showAndUploadResultWithSubmitDialog();
                        }
                    });
                    zeroConfirm.setNegativeButton("", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    zeroConfirm.setCancelable(false);
                    AlertDialog dialog = zeroConfirm.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else {
                updateStatus();
                // back to the first step
                currentTestStep = currentTestStep - 3;
                showTip(currentTestStep);
            }
        }
    }

    /**
     * Handles a scroll of the score wheel: the new index becomes testLevel and a new optotype is
     * sent at it. In mode 505 the answers and index start again, so counts begin at the chosen
     * level. Other modes keep the history, so isFromPrevious still sees earlier higher levels.
     * ThisLevelRightTimes is kept in both cases.
     */
    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        if (oldValue != newValue) {
            testLevel = newValue;

            sendToPad("onChanged--");
            MMKV mkv = MMKV.defaultMMKV();
            if (mkv.getInt("VisionMode", -1) == 505) {
                mTestResult.clear();
                mIndex = 0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("MySocket", "YuanTcpClient.disconnect();");
    }

    /**
     * One answer: the level and presentation index it was given at, the direction shown, the
     * direction recorded for the user (the same value or DIRECT_ERROR) and whether the success and
     * error counts still use it.
     */
    class Item {
        private int level;
        private int index;
        private int direct;
        private int user_direct;
        private boolean isValid;

        public Item(int level, int index, int direct, int user_direct) {
            this.level = level;
            this.index = index;
            this.direct = direct;
            this.user_direct = user_direct;
            this.isValid = true;
        }

        public int getIndex() {
            return index;
        }

        public int getLevel() {
            return level;
        }

        public int getDirect() {
            return direct;
        }

        public int getUserDirect() {
            return user_direct;
        }


        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isValid() {
            return isValid;
        }

        /**
         * Called only by invalidLastTestResult; no method sets an item back to valid.
         */
        public void setInvalid() {
            this.isValid = false;
        }

        public int getUser_direct() {
            return user_direct;
        }

        /**
         * Builds a log line for one answer, starting with the score text for its level. It reads
         * the outer wheelArrays, so the score reflects the distance list chosen by the latest
         * initData.
         */
        public String getResult() {
            String result = "\n";
            result += wheelArrays[level] + "---";
            result += "";
            result += String.format("", index + 1);
            result += "";
            result += "  " + appendText(direct) + "  ";
            result += "" + "  :  ";
            result += appendText(user_direct) + "  " + "---->" + "  ";
            result += direct == user_direct ? "" : "";
            result += "  " + "---" + "  ";
            result += isValid ? "valid" : "invalid";
            return result;
        }

        private String appendText(int direct) {
            String text = "";
            switch (direct) {
                case DIRECT_UP:
                    text = "";
                    break;
                case DIRECT_DOWN:
                    text = "";
                    break;
                case DIRECT_LEFT:
                    text = "";
                    break;
                case DIRECT_RIGHT:
                    text = "";
                    break;
                case DIRECT_ERROR:
                    text = "";
                    break;
                case DIRECT_UNCLEAR:
                    text = "";
                    break;
            }
            return text;
        }
    }

    /**
     * Both connection callbacks write the pad address into the status text.
     */
    @Override
    public void onConnected() {
        connectionStatusTx.setText(ip + "");
    }

    @Override
    public void onDisconnected() {
        connectionStatusTx.setText(ip + "");
    }

    /**
     * Only logs the current direction and level; nothing in the test changes.
     */
    @Override
    public void onChange() {
        LogUtil.e(TAG, "local mDirect = " + mDirect + "" + testLevel);
    }


    /**
     * Builds the eight-byte frame that sets the chart's distance. Distance 2 gives code 0xB4 and 3
     * gives 0xB5; 1 and any other value, including the default 5 m, keep 0xB9. The remaining bytes
     * are fixed.
     */
    public byte[] YiShi_SettingTestDistance(int distance) {
        byte[] OutPutArray = new byte[8];
        int distanceCode = 0xB9;
        if (distance == 1) {
            distanceCode = 0xB9;
        } else if (distance == 2) {
            distanceCode = 0xB4;
        } else if (distance == 3) {
            distanceCode = 0xB5;
        }

        OutPutArray[0] = (byte) (213);
        OutPutArray[1] = 0;
        OutPutArray[2] = (byte) (distanceCode);
        OutPutArray[3] = 5;
        OutPutArray[4] = 8;
        OutPutArray[5] = (byte) (0xAA);
        OutPutArray[6] = (byte) (0xFF);
        OutPutArray[7] = (byte) (0);
        return OutPutArray;
    }
}
