/*
 * An expandable row at level 1 with item type 0, whose children are ExpandClazzEntity rows of item
 * type 1, so the adapter can tell parent rows from child rows.
 */
package com.cyrotor.ceh.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandGradeEntity extends AbstractExpandableItem<ExpandClazzEntity>
        implements MultiItemEntity {

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
