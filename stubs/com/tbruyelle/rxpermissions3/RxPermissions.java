// Stand-in for RxPermissions 3 (com.tbruyelle.rxpermissions3), not usable here: only the members
// this app calls.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Asks for runtime permissions and emits one Boolean: true when every listed permission is
 * granted. Nothing happens until the result is subscribed. Permissions already granted answer at
 * once; the others are asked from the system through a headless fragment, and the answer comes
 * when the user has decided.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
        this.mFragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.mActivity = null;
        this.mFragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            Context context = mActivity != null ? mActivity : mFragment.requireActivity();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            getRequestFragment().request(missing.toArray(new String[0]), granted -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(granted);
                    emitter.onComplete();
                }
            });
        });
    }

    private RequestFragment getRequestFragment() {
        FragmentManager fm = mActivity != null ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    interface ResultCallback {
        void onResult(boolean granted);
    }

    /**
     * Headless fragment that asks the system and hands the answer to the waiting request.
     */
    public static class RequestFragment extends Fragment {
        private final SparseArray<ResultCallback> pending = new SparseArray<>();
        private int nextRequestCode = 42;

        public RequestFragment() {
        }

        @SuppressWarnings("deprecation")
        void request(String[] permissions, ResultCallback callback) {
            int requestCode = nextRequestCode++ & 0xFF;
            pending.put(requestCode, callback);
            requestPermissions(permissions, requestCode);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            ResultCallback callback = pending.get(requestCode);
            if (callback == null) {
                return;
            }
            pending.remove(requestCode);
            // An interrupted request comes back with no results: that is not a grant.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            callback.onResult(granted);
        }
    }
}
