/*
 * Popup that asks for a glasses type. The choices are a radio group of types plus a separate
 * ortho-k button, rbOkl, that sits outside the group and has left and right eye degree fields.
 * glassesType is parsed from the tag of whichever button was checked last. Tapping the ortho-k
 * row, tapping either field, or focusing a field (except the first focus event) clears the group
 * and checks rbOkl. On OK, type 2 must pass degree checks before the listener gets both strings,
 * while other types report null for both. The popup fills the width, and its height is the screen
 * height minus the given height.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrotor.ceh.R;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.ScreenKits;
import com.cyrotor.core.kits.ToastKits;

/**
 * 戴镜类型选择PopWindow
 * 类似 Dialog
 *
 */

@SuppressLint("NonConstantResourceId")
public class GlassesTypePpWdw extends PopupWindow {

    private Context mContext;
    private final RadioGroup radioGroup;
    private final RadioButton rbOkl;
    /**
     * Stays 0 until some button is checked, and after that it holds the integer parsed from that
     * button's tag string.
     */
    private int glassesType;
    private final EditText etLeft;
    private final EditText etRight;


    /**
     * Shared by both FocusChange instances, so only the first focus event across both eye fields
     * is skipped. Later focus events select ortho-k.
     */
    boolean isFirst = true;

    public GlassesTypePpWdw(Context context, int height,
                            OnGlassesTypeSelectListener listener) {
        super();
        this.mContext = context;
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pp_glasses_type, null);
        rbOkl = view.findViewById(R.id.rbGlassesPlasticity);
        radioGroup = view.findViewById(R.id.rgGlasses);
        ConstraintLayout clOkl = view.findViewById(R.id.clOkl);
        etLeft = view.findViewById(R.id.etLeftEye);
        etRight = view.findViewById(R.id.etRightEye);
        view.findViewById(R.id.imgPopClose).
                setOnClickListener(v -> {
                    dismiss();
                    listener.onClickClose();
                });
        view.findViewById(R.id.btOK).setOnClickListener(v -> {
            String left = null;
            String right = null;
            // Only type 2 has its degrees read and checked. Any other type reaches the listener
            // with left and right both null.
            if (glassesType == 2) {
                left = etLeft.getText().toString();
                right = etRight.getText().toString();
                // The text watcher turns an emptied field into a lone "-", so "-" counts as
                // missing input just like empty text.
                if (TextUtils.equals("-", left) || TextUtils.equals("-", right)) {
                    ToastKits.showShort("请输入塑形镜度数");
                    return;
                }
                if (TextUtils.isEmpty(left) || TextUtils.isEmpty(right)) {

                    ToastKits.showShort("请输入塑形镜度数");
                    return;
                }
                // If either field holds the unknown marker, both sides are reported as "999" and
                // the range check is skipped.
                if (left.contains("未知") || right.contains("未知")) {
                    left = "999";
                    right = "999";
                } else {

                    Float leftDegree;
                    Float rightDegree;
                    // Text that Float.valueOf cannot parse, such as "-1.2.3", shows the
                    // number-format reminder and keeps the popup open.
                    try {
                        leftDegree = Float.valueOf(left);
                        rightDegree = Float.valueOf(right);
                    } catch (Exception e) {
                        ToastKits.showShort(Kits.getStringRes(R.string.remind_vision_float));
                        return;
                    }
                    boolean leftOut = false;
                    boolean rightOut = false;
                    // Accepted values run from -9 to 0 inclusive, because -0f compares equal to 0.
                    // So -9 and 0 pass, while -9.25 and 0.5 are rejected.
                    if (leftDegree > -0f || leftDegree < -9f) {
                        leftOut = true;
                    }
                    if (rightDegree > -0f || rightDegree < -9f) {
                        rightOut = true;
                    }
                    if (leftOut || rightOut) {
                        ToastKits.showShort(Kits.getStringRes(R.string.remind_vision_max));
                        return;
                    }

                }
            }
            // The popup only closes after the listener is called, and the failed checks above
            // return early so it stays open.
            listener.onTypeSelected(glassesType, left, right);
            dismiss();

        });

        clOkl.setOnClickListener(v -> {
            setOklCheck();
        });

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck reports checkedId -1, which finds no view, so clearing the group leaves
            // glassesType and rbOkl alone.
            if (group.findViewById(checkedId) == null) {
                return;
            }
            if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                // rbOkl is outside the group, so it has to be unchecked by hand when a group
                // button is chosen.
                rbOkl.setChecked(false);

                // Each group button's tag must be an integer string, or parseInt throws.
                glassesType = Integer.parseInt((String) group.findViewById(checkedId).getTag());
            }

        });
        etRight.setOnFocusChangeListener(new FocusChange());
        etRight.setOnClickListener(view1 -> {
            setOklCheck();
        });
        etLeft.setOnClickListener(view1 -> {
            setOklCheck();
        });
        etLeft.setOnFocusChangeListener(new FocusChange());
        etLeft.addTextChangedListener(new InputTextWatcher(etLeft));
        etRight.addTextChangedListener(new InputTextWatcher(etRight));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The given height is subtracted from the screen height, for example 2000 - 300 gives a
        // popup 1700 pixels tall.
        setHeight(ScreenKits.getScreenHeight(mContext) - height);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    /**
     * Clears the group first, which the group listener ignores, and then checks rbOkl and takes
     * glassesType from its tag.
     */
    private void setOklCheck() {
        radioGroup.clearCheck();
        rbOkl.setChecked(true);
        glassesType = Integer.parseInt((String) rbOkl.getTag());
    }


    class FocusChange implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Drops the first focus event across both fields, so that focus does not select
            // ortho-k.
            if (isFirst) {
                isFirst = false;
                return;
            }
            if (hasFocus) {
                setOklCheck();
            }

        }
    }

    class InputTextWatcher implements TextWatcher {
        private EditText editText;

        public InputTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String string = editable.toString();
            // Puts a "-" in front of text that has no "-" and is not the unknown marker, so typing
            // "3" gives "-3". The setText call runs this watcher again, but the text now holds
            // "-", which ends the recursion.
            if (!TextUtils.equals(string, "未知") && !string.contains("-")) {
                string = "-" + string;
                this.editText.setText(string);
            }
            // Moves the cursor to the end after each change, including after the "-" is inserted.
            this.editText.setSelection(this.editText.getText().toString().length());
        }
    }


    public interface OnGlassesTypeSelectListener {

        void onTypeSelected(int type, String left, String right);

        void onClickClose();

    }


}
