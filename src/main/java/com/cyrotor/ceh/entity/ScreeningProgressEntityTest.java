/*
 * Same fields and constructors as ScreeningProgressEntity but without the adapter interface;
 * itemType is package-private with no getter, so only code in this package can read it.
 */
package com.cyrotor.ceh.entity;

public class ScreeningProgressEntityTest {

    public int screeningTotal;
    public int curScreeningCount;
    public int errorCount;
    public String clazzName;
    public String gradeName;

    int itemType;

    public ScreeningProgressEntityTest(int itemType, String gradeName, String clazzName, int screeningTotal, int curScreeningCount, int errorCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
        this.errorCount = errorCount;
    }

    /**
     * Leaves itemType 0 and both names null, as the matching constructor of
     * ScreeningProgressEntity does.
     */
    public ScreeningProgressEntityTest(int screeningTotal, int curScreeningCount, int errorCount) {
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
        this.errorCount = errorCount;
    }

    public ScreeningProgressEntityTest(int itemType, String gradeName, String clazzName, int screeningTotal, int curScreeningCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
    }

}
