/*
 * Wraps java.util.Timer to call a TimerProcessor either once after a delay or repeatedly at a
 * fixed period. The constructor chosen sets the mode; startTimer creates a fresh daemon Timer and
 * TimerTask on each call, and stopTimer cancels and clears both. The callback runs on the timer's
 * background thread, not the caller's.
 */
package com.cyrotor.core.kits;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer 计时工具类
 */
public class TimeKits {

    private TimerTask mTimerTask;
    private Timer mTimer;
    private int mDelayMs;
    private long period;
    /**
     * Set only by the two-argument constructor; it selects one-shot scheduling and leaves period
     * unused.
     */
    private boolean isDelay = false;

    private TimerProcessor mProcessor;


    /**
     * 定时任务工具类
     *
     * @param delayMs   首次执行前的延迟(毫秒)
     * @param period    执行周期(毫秒)
     * @param processor 回调接口
     */
    public TimeKits(int delayMs, int period, TimerProcessor processor) {
        mProcessor = processor;
        mDelayMs = delayMs;
        this.period = period;
    }

    /**
     * 定时任务工具类
     *
     * @param delayMs   执行前的延迟(毫秒)
     * @param processor 回调接口
     */
    public TimeKits(int delayMs, TimerProcessor processor) {
        this.isDelay = true;
        mProcessor = processor;
        mDelayMs = delayMs;
    }

    public interface TimerProcessor {
        void process();
    }

    public void startTimer() {
        // A daemon timer thread does not keep the JVM alive.
        mTimer = new Timer(true);
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mProcessor != null) {
                    mProcessor.process();
                }
            }
        };
        // Timer.schedule rejects a negative delay, and in periodic mode a period of zero or less,
        // with IllegalArgumentException.
        if (isDelay) {
            //mDelayMs(毫秒)后执行mTimerTask
            mTimer.schedule(mTimerTask, mDelayMs);
        } else {
            //mDelayMs(毫秒)后执行该任务，之后每period(毫秒)执行一次该任务。
            mTimer.schedule(mTimerTask, mDelayMs, period);
        }
    }

    public void stopTimer() {
        // The null checks allow stopTimer before startTimer or twice in a row.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
