/*
 * Marks one list row with the fixed item type 1 for a multi-type adapter.
 */
package com.cyrotor.ceh.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandClazzEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 1;
    }
}
