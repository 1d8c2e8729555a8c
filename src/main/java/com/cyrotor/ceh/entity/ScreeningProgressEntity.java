/*
 * Holds screening counts for one grade and class, or for a row without names, as a list item whose
 * view type is itemType through MultiItemEntity.
 */
package com.cyrotor.ceh.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScreeningProgressEntity implements MultiItemEntity {

    public int screeningTotal;
    public int curScreeningCount;
    public int errorCount;
    public String clazzName;
    public String gradeName;

    /**
     * Package-private and returned by getItemType; the three-argument constructor leaves it 0 and
     * both names null, and the five-argument constructor leaves errorCount 0, so callers must pick
     * the constructor that matches the row they show.
     */
    int itemType;

    public ScreeningProgressEntity(int itemType, String gradeName, String clazzName, int screeningTotal, int curScreeningCount, int errorCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
        this.errorCount = errorCount;
    }

    public ScreeningProgressEntity(int screeningTotal, int curScreeningCount, int errorCount) {
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
        this.errorCount = errorCount;
    }

    public ScreeningProgressEntity(int itemType, String gradeName, String clazzName, int screeningTotal, int curScreeningCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
