/*
 * List adapter that shows each string item as the text of tvSelect in the item_popup_select row;
 * its code matches PopupSelectAdpt line for line.
 */
package com.cyrotor.ceh.cmn.adpt;

import com.cyrotor.ceh.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CheckStdAdpt extends BaseQuickAdapter<String, BaseViewHolder> {
    public CheckStdAdpt() {
        super(R.layout.item_popup_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvSelect, item);
    }

}
