/*
 * Data-binding adapter for ScaEntity rows under a header. View type 0 uses the header layout and
 * any other type the item layout. Item rows bind the entity as bean. The header receives the flag
 * and shows a left-eye image for 1 and a right-eye image for 2.
 */
package com.cyrotor.ceh.cmn.adpt;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.adpt.rv.BaseBindingDataAdapter;
import com.cyrotor.ceh.databinding.ItemScaBinding;
import com.cyrotor.ceh.databinding.ItemScaHeaderBinding;
import com.cyrotor.ceh.entity.ScaEntity;

import java.util.ArrayList;

public class ScaAdpt extends BaseBindingDataAdapter<ScaEntity, ItemScaHeaderBinding, ItemScaBinding> {

    public ScaAdpt() {
        super();
    }

    /**
     * Sets the inherited flag field; the no-argument constructor leaves it as the base class sets
     * it.
     */
    public ScaAdpt(int flag) {
        this.flag = flag;
    }

    /**
     * Replaces the items in place; no change notification is sent from this method.
     */
    public void setItemData(ArrayList<ScaEntity> itemData) {
        mItems.clear();
        mItems.addAll(itemData);
    }

    @Override
    protected void onBindItem(ItemScaBinding binding, ScaEntity item, int position) {
        binding.setBean(item);
    }

    @Override
    protected void onBindItemHeader(ItemScaHeaderBinding binding, int flag) {
        binding.setFlag(flag);
        // Flag values other than 1 or 2 leave the header image unchanged.
        if (flag == 1) {
            binding.iv.setImageResource(R.drawable.ic_eye_left);

        } else if (flag == 2) {
            binding.iv.setImageResource(R.drawable.ic_eye_right);

        }
    }

    @Override
    protected int getItemLayout(int viewType) {
        return viewType == 0 ? R.layout.item_sca_header : R.layout.item_sca;
    }
}
