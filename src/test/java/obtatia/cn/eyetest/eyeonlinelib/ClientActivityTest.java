package obtatia.cn.eyetest.eyeonlinelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

import obtatia.cn.eyetest.eyeonlinelib.socket.EyeSocketManager;
import obtatia.cn.eyetest.eyeonlinelib.utils.DateUtils;
import obtatia.cn.eyetest.eyeonlinelib.view.SubmitDialog;
import standin.pad.PadStandIn;

/**
 * The eye-chart remote over TCP, against the PAD stand-in on loopback (port 1989, IP_KEY).
 * The chart shows rows 4.0-5.3; the app starts at 4.9 ("s" = 13 - level index: 4.9 -> 4, 5.0 -> 3, 4.8 -> 5).
 */
@RunWith(RobolectricTestRunner.class)
public class ClientActivityTest {
    private PadStandIn pad;
    private ClientActivity client;
    /**
     * Change frames consumed so far in this test; nextShown pre-increments it, so its first call
     * waits for frame 1. JUnit makes a new instance per test, so it restarts at 0.
     */
    private int frames;

    @Before
    public void setUp() throws Exception {
        pad = new PadStandIn(PadStandIn.DEFAULT_PORT);
        pad.start();
        // MMKV must be initialized before defaultMMKV is used, and IP_KEY must be written before
        // the activity is built so that it connects to the loopback pad.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().putString("IP_KEY", "127.0.0.1");
        // a host app starts the examination for a result
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivityForResult(new Intent(host, ClientActivity.class), 1);
        // The client is built from the exact intent the host sent, so the test can read the result
        // it sets.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        client = Robolectric.buildActivity(ClientActivity.class, started).setup().get();
        // awaitHeartbeat gives false when no heartbeat arrives within 5000 ms, which fails setup.
        assertTrue("the app connects to the PAD and sends its heartbeat", pad.awaitHeartbeat(5000));
        // Runs main-thread work queued while connecting before the first click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // the library keeps its PAD link after the activity finishes; drop it between tests
        EyeSocketManager.getEyeSocketManager().stopWork();
        pad.stop();
    }

    @Test
    public void examinationOverTcpReturnsEyeOnline() throws Exception {
        // Picking the right eye starts the examination, which sends change frame 1.
        click(R.id.right_eye_ll);
        JSONObject shown = nextShown();
        assertEquals(5, shown.getInt("SM"));
        assertEquals(4, shown.getInt("s"));
        answer(shown, true);                        // row 4.9 passed: up to 5.0
        shown = nextShown();
        assertEquals(3, shown.getInt("s"));
        answer(shown, true);
        answer(nextShown(), true);                  // 5.0 passed twice: right eye 5.0, left eye begins
        shown = nextShown();
        assertEquals(4, shown.getInt("s"));
        answer(shown, true);
        // Two wrong answers on row 5.0, reached after one right answer on 4.9, fail that row.
        answer(nextShown(), false);
        answer(nextShown(), false);                 // row 5.0 failed: back to 4.9
        shown = nextShown();
        assertEquals(4, shown.getInt("s"));
        answer(shown, true);                        // 4.9 passed again: left eye 4.9

        click(R.id.finish_btn);
        SubmitDialog dialog = (SubmitDialog) ShadowDialog.getLatestDialog();
        assertEquals("4.9", ((EditText) dialog.findViewById(R.id.left_eye_res_et)).getText().toString());
        // 0.8 is the decimal form of 4.9 on the five-point scale: 10^(4.9 - 5) ≈ 0.79, rounded to
        // 0.8.
        assertEquals("0.8", ((EditText) dialog.findViewById(R.id.left_eye_res_etStd1)).getText().toString());
        dialog.getSubmitBtn().performClick();

        ShadowActivity shadow = shadowOf(client);
        assertTrue(client.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().hasExtra("EyeOnline"));
        // The right eye's five-point result is stored under EYE_RIGHT.
        assertEquals("5.0", MMKV.defaultMMKV().getString("EYE_RIGHT", null));
    }

    @Test
    public void unclearTwiceFailsTheRow() throws Exception {
        click(R.id.right_eye_ll);
        assertEquals(4, nextShown().getInt("s"));
        click(R.id.unclear_btn);
        assertEquals(4, nextShown().getInt("s"));
        click(R.id.unclear_btn);                    // two "unclear" fail row 4.9: down to 4.8
        JSONObject shown = nextShown();
        assertEquals(5, shown.getInt("s"));
        answer(shown, true);
        answer(nextShown(), true);                  // 4.8 passed twice
        // The key carries today's date from DateUtils.getDateStr, so the value is found only if
        // the date is the same when it is read.
        String step = "studentTestStep:201907001:step:" + DateUtils.getDateStr(new Date()) + ":0";
        assertEquals("4.8", MMKV.defaultMMKV().getString(step, null));
    }

    @Test
    public void manualLevelIsRecorded() {
        click(R.id.ManualCheck);                    // by hand: the record button takes the wheel's level
        click(R.id.Note_btn);
        String step = "studentTestStep:201907001:step:" + DateUtils.getDateStr(new Date()) + ":0";
        assertEquals("4.9", MMKV.defaultMMKV().getString(step, null));
    }

    /** A PAD on another network: the screen warns, and its results can still be edited. */
    @Test
    public void padElsewhereStillConverts() {
        // The static field outlives activities, so clearing it makes the new activity start
        // without what the earlier one left there.
        ReflectionHelpers.setStaticField(ClientActivity.class, "fivePointToDecimal", null);
        MMKV.defaultMMKV().putString("IP_KEY", "");
        ClientActivity other = Robolectric.buildActivity(ClientActivity.class).setup().get();
        other.findViewById(R.id.finish_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // untested eyes as 0.0
        // Lets the SubmitDialog opened by the positive button appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        SubmitDialog dialog = (SubmitDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.left_eye_res_et)).setText("5.0");
        // Editing the five-point field updates the decimal one: 5.0 gives 10^0 = 1.0.
        assertEquals("1.0", ((EditText) dialog.findViewById(R.id.left_eye_res_etStd1)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void remoteShowsInFullAt360dp() {
        // Under the 360dp × 640dp qualifier, the decor view's size is the window the controls must
        // fit in.
        View root = client.getWindow().getDecorView();
        Rect wheel = bounds(client.findViewById(R.id.wheelview));
        for (int id : new int[]{R.id.top_btn, R.id.left_btn, R.id.unclear_btn, R.id.right_btn, R.id.bottom_btn, R.id.wheelview}) {
            Rect r = bounds(client.findViewById(id));
            assertTrue(r + " on screen", r.width() > 0 && r.left >= 0 && r.right <= root.getWidth() && r.bottom <= root.getHeight());
            // The wheel is exempt from the overlap check because its bounds always intersect
            // themselves.
            assertTrue(r + " clear of the wheel " + wheel, id == R.id.wheelview || !Rect.intersects(r, wheel));
        }
    }

    /**
     * Window coordinates of a view: a view placed at (20, 100) and sized 80 × 40 gives Rect(20,
     * 100, 100, 140).
     */
    private static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The optotype the app has just put on the PAD (the "p" of the next change frame). */
    private JSONObject nextShown() throws Exception {
        // The assertNotNull below treats null as the frame not arriving within 5000 ms.
        String frame = pad.awaitChange(++frames, 5000);
        assertNotNull("change frame " + frames + " reaches the PAD", frame);
        return new JSONObject(frame).getJSONObject("p");
    }

    /** The child names the shown direction (d: 0 right, 1 down, 2 left, 3 up), rightly or not. */
    private void answer(JSONObject shown, boolean right) throws Exception {
        // Indexed by d, so a right answer to d = 1 presses bottom_btn; a wrong one takes the next
        // button round, (1 + 1) % 4 = 2, left_btn, and for d = 3 wraps to right_btn.
        int[] buttons = {R.id.right_btn, R.id.bottom_btn, R.id.left_btn, R.id.top_btn};
        int d = shown.getInt("d");
        click(buttons[right ? d : (d + 1) % 4]);
    }

    private void click(int id) {
        client.findViewById(id).performClick();
        // Idling here lets the click's posted work, such as sending the next frame, run before the
        // test waits on the pad.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
