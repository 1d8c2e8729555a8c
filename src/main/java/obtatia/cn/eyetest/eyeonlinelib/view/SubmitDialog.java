/*
 * Builds its whole layout in code: a bold title hidden until set, a scrollable content area that
 * takes the remaining height, and a full-width submit button. Callers add their view with
 * setCustomView, set a title, and attach their own click handling to the button from getSubmitBtn.
 * That handling must include dismissing, because back presses and outside taps do not close the
 * dialog.
 */
package obtatia.cn.eyetest.eyeonlinelib.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 结果确认对话框：标题 + 自定义内容 + 提交按钮（点击事件由调用方设置）。
 */
public class SubmitDialog extends Dialog {
    private final TextView mTitleTv;
    private final FrameLayout mContent;
    private final Button mSubmitBtn;

    public SubmitDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window feature can no longer be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels: at density 2.0 this is 32 px, and the button's top margin, half of it,
        // is 16 px.
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        mTitleTv = new TextView(context);
        mTitleTv.setTextColor(Color.BLACK);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTv.setGravity(Gravity.CENTER);
        mTitleTv.setVisibility(View.GONE);
        root.addView(mTitleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        mContent = new FrameLayout(context);
        scrollView.addView(mContent, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero height with weight 1 lets long content scroll while the button stays on screen.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mSubmitBtn = new Button(context);
        mSubmitBtn.setText("提交");
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLp.topMargin = pad / 2;
        root.addView(mSubmitBtn, btnLp);

        setContentView(root);
        setCancelable(false);
    }

    public void setTitleStr(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setCustomView(View view) {
        // Replaces any earlier content, so only the last view passed in is shown.
        mContent.removeAllViews();
        mContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public Button getSubmitBtn() {
        return mSubmitBtn;
    }

    private static int dp(Context context, float dp) {
        // The float result is truncated, not rounded: 10.5 dp at density 1.5 is 15.75, which gives
        // 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
