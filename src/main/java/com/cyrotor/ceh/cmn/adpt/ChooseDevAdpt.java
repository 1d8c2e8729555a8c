/*
 * Binds device entries to list rows. The name goes to tvName, using the formatted connected label
 * when the device reports a connection. A coloured tag in tvFlag marks the two hand-held device
 * codes, and other devices hide the tag.
 */
package com.cyrotor.ceh.cmn.adpt;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.cyrotor.ceh.R;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseDevAdpt extends BaseQuickAdapter<DevInfoBean, BaseViewHolder> {

    public ChooseDevAdpt(int layoutResId, @Nullable List<DevInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevInfoBean item) {
        // A null item sets nothing, so the recycled row keeps whatever it last showed.
        if (item != null) {
            if (item.isConnected()) {
                String string = Kits.getContext().getResources().getString(R.string.text_format_machine_name, item.getDevName());
                SpannableStringBuilder ssb = new SpannableStringBuilder(string);
                int length = string.length();

                // Colours the last five characters of the formatted text green, so the format must
                // produce at least five characters. Example: for a 12-character result the span
                // covers indices 7 to 12.
                ssb.setSpan(new ForegroundColorSpan(Kits.getColor(R.color.green_12)), length - 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tvName , ssb);
            } else {
                helper.setText(R.id.tvName , item.getDevName());
            }

            // Every branch either sets tvFlag or hides it, so a recycled row never keeps a
            // previous device's tag.
            if (item.getDevCode() == DevsConfig.DEV_CODE.V_VISION_HAND) { // 视力表
                helper.setText(R.id.tvFlag, "视力表");
                helper.setVisible(R.id.tvFlag, true);
                helper.setBackgroundColor(R.id.tvFlag, Kits.getColor(R.color.blue_1));
            } else  if (item.getDevCode() == DevsConfig.DEV_CODE.D_DIOPTER_HAND) { // 屈光仪
                helper.setText(R.id.tvFlag, "屈光仪");
                helper.setVisible(R.id.tvFlag, true);
                helper.setBackgroundColor(R.id.tvFlag, Kits.getColor(R.color.blue_2));
            } else {
                helper.setVisible(R.id.tvFlag, false);
            }

        }

    }
}
