/*
 * Plays short feedback tones through one shared ToneGenerator on the music stream. init() must run
 * first; until then play() stays silent.
 */
package obtatia.cn.eyetest.eyeonlinelib.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 按键提示音。没有音频资源，用系统的 ToneGenerator 发短音。
 */
public class SoundPlayUtils {
    /**
     * Volume on ToneGenerator's 0 to 100 scale.
     */
    private static final int VOLUME = 80;
    private static final int DURATION_MS = 120;
    private static ToneGenerator toneGenerator;

    public static void init(Context context) {
        // Later init calls keep the first generator, whatever context they pass.
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, VOLUME);
        }
    }

    /**
     * @param soundId 1 = 按键音，其它 = 确认音
     */
    public static void play(int soundId) {
        if (toneGenerator == null) {
            return;
        }
        toneGenerator.startTone(soundId == 1 ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_ACK, DURATION_MS);
    }
}
