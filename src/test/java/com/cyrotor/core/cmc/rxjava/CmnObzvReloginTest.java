/*
 * Feeds a failed BaseResp with code 401 straight into a CmnObzv's onNext while two GuideActvt
 * screens are live. The test checks that the login screen is started from the current one, that
 * both screens finish and that onSuccess is not called. The computation scheduler is swapped for
 * the trampoline so the delayed finishing runs inside onNext. tearDown resets the RxJava plugins
 * so the swap does not carry into other tests.
 */
package com.cyrotor.core.cmc.rxjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrotor.ceh.ui.begin.GuideActvt;
import com.cyrotor.ceh.ui.login.LoginActvt;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A 401 reply (login expired) outside the login screen starts the login (splash) screen and
 * finishes the other screens; the reply does not reach onSuccess.
 */
@RunWith(RobolectricTestRunner.class)
public class CmnObzvReloginTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void expiredLoginFinishesOtherScreensAndStartsSplash() {
        // CmnObzv finishes the screens after a 100 ms timer: run it on this thread
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        GuideActvt first = Robolectric.buildActivity(GuideActvt.class).setup().get();
        GuideActvt current = Robolectric.buildActivity(GuideActvt.class).setup().get();
        BaseResp<Object> resp = new BaseResp<>();
        resp.success = false;
        resp.code = 401;
        // An array so the anonymous observer can set the flag from inside onSuccess.
        boolean[] succeeded = {false};

        new CmnObzv<BaseResp<Object>>() {
            @Override
            protected void onError(String msg) {
            }

            @Override
            protected void onSuccess(BaseResp<Object> o) {
                succeeded[0] = true;
            }
        }.onNext(resp);

        // The login intent is started from the last screen created, not from the first.
        Intent started = shadowOf(current).getNextStartedActivity();
        assertEquals(LoginActvt.class.getName(), started.getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertTrue(current.isFinishing());
        assertFalse(succeeded[0]);
    }
}
