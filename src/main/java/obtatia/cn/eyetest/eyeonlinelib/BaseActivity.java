/*
 * Abstract base for the library's screens. Each onCreate sets up MMKV storage, then calls the
 * subclass's initData and initView in that fixed order. Shared helpers wire click listeners and
 * show a two-button confirm dialog.
 */
package obtatia.cn.eyetest.eyeonlinelib;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;

import obtatia.cn.eyetest.eyeonlinelib.utils.DialogCallback;

/**
 * 本库页面的基类：onCreate 中先 initData() 再 initView()。
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initData, so subclasses may read MMKV values there.
        MMKV.initialize(this);
        initData();
        initView();
    }

    protected abstract void initData();

    protected abstract void initView();

    protected void bindOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            // Null views are skipped, so optional views from different layouts can be passed
            // together.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    protected void showAlert(String title, String msg, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        // Both buttons close the dialog. A back-press cancel reports neither true nor false, since
        // no cancel listener is set.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onDialogClicked(true);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onDialogClicked(false);
                }
            }
        });
        builder.show();
    }
}
