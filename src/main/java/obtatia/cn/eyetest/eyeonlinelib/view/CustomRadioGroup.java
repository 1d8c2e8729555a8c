/*
 * Keeps radio buttons anywhere in its subtree mutually exclusive. After inflation it walks the
 * tree and gives every RadioButton one shared listener. When any of them turns on, that listener
 * walks the tree again and turns all the others off.
 */
package obtatia.cn.eyetest.eyeonlinelib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：与 RadioGroup 不同，RadioButton 可以嵌在任意层子布局里，组内仍然只选一个。
 */
public class CustomRadioGroup extends LinearLayout {
    /**
     * Set while uncheckOthers runs, so checked-state events fired during that pass are ignored.
     */
    private boolean mProtectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking events are ignored; only a button turning on starts the sweep.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            mProtectFromCheckedChange = true;
            uncheckOthers(CustomRadioGroup.this, buttonView);
            mProtectFromCheckedChange = false;
        }
    };

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons added after inflation are not bound and take no part in the exclusion.
        bindRadioButtons(this);
    }

    private void bindRadioButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Setting this listener replaces any checked-change listener the button already had.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                bindRadioButtons((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }
}
