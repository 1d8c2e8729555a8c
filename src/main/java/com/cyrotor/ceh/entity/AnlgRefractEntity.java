/*
 * Holds one device's refraction values per eye in a mutable record: an unsuffixed set of Ds, Dc
 * and axies values, second and third sets ending in 2 and 3, a set of average fields, and
 * proofreading outcome, task code and status text. Every field is public and also has a plain
 * getter and setter. Either way of access reads or writes the same field, with no range, null or
 * consistency check. All values are boxed types, so any of them is null until a caller sets it.
 */
package com.cyrotor.ceh.entity;

public class AnlgRefractEntity {
    /**
     * Device number and name are free text. deviceType is a boxed Short, so it is null until set,
     * and unboxing it to short while unset throws NullPointerException.
     */
    public String deviceNo;
    public Short deviceType;
    public String deviceName;

    /**
     * In the unsuffixed set the side comes last in each name (dsRight), while the 2 and 3 sets put
     * it first (rightDs2). Each getter and setter copies its field name exactly, so callers must
     * match whichever order the field uses.
     */
    public Float dsRight;
    public Float dsLeft;
    public Float dcRight;
    public Float dcLeft;
    public Float axiesRight;
    public Float axiesLeft;

    // shot 2 stuff
    public Float rightDs2;
    public Float leftDs2;
    public Float rightDc2;
    public Float leftDc2;
    public Float rightAxies2;
    public Float leftAxies2;

    // shot 3 stuff
    public Float rightDs3;
    public Float leftDs3;
    public Float rightDc3;
    public Float leftDc3;
    public Float rightAxies3;
    public Float leftAxies3;

    // averages
    public Float avgRightDs;
    /**
     * Averages are only stored here; nothing in this class derives them from the three sets, so
     * they stay null unless a caller sets them. The axis averages are spelled Axis in both field
     * and accessor names, unlike the Axies fields.
     */
    public Float avgLeftDs;
    public Float avgRightDc;
    public Float avgLeftDc;
    public Float avgRightAxis;
    public Float avgLeftAxis;

    /**
     * Three states: null when never set, true or false otherwise. Testing getProofreadResult()
     * directly in an if unboxes it and throws NullPointerException while it is still null.
     */
    public Boolean proofreadResult;
    public String notStandardReason;
    /**
     * Kept as a String, so no date format is parsed or enforced here; whatever text is set comes
     * back unchanged.
     */
    public String proofreadDate;
    public String taskCode;
    public String refractStatus;

    /**
     * These accessors sit above the avgLeftSe field they use, which Java allows because a method
     * body can refer to a field declared later in the class.
     */
    public Float getAvgLeftSe() {
        return avgLeftSe;
    }

    public void setAvgLeftSe(Float avgLeftSe) {
        this.avgLeftSe = avgLeftSe;
    }

    /**
     * A single left-eye value with no matching right-eye field in this class; it is a boxed Float
     * like the others and starts null.
     */
    public Float avgLeftSe;

    public String getRefractStatus() {
        return refractStatus;
    }

    public void setRefractStatus(String refractStatus) {
        this.refractStatus = refractStatus;
    }

    public String getProofreadDate() {
        return proofreadDate;
    }

    public void setProofreadDate(String proofreadDate) {
        this.proofreadDate = proofreadDate;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Short getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Short deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Each accessor from here down only returns or assigns its field. Setting through a setter and
     * assigning the public field directly have the same effect.
     */
    public Float getDsRight() {
        return dsRight;
    }

    public void setDsRight(Float dsRight) {
        this.dsRight = dsRight;
    }

    public Float getDsLeft() {
        return dsLeft;
    }

    public void setDsLeft(Float dsLeft) {
        this.dsLeft = dsLeft;
    }

    public Float getDcRight() {
        return dcRight;
    }

    public void setDcRight(Float dcRight) {
        this.dcRight = dcRight;
    }

    public Float getDcLeft() {
        return dcLeft;
    }

    public void setDcLeft(Float dcLeft) {
        this.dcLeft = dcLeft;
    }

    public Float getAxiesRight() {
        return axiesRight;
    }

    public void setAxiesRight(Float axiesRight) {
        this.axiesRight = axiesRight;
    }

    public Float getAxiesLeft() {
        return axiesLeft;
    }

    public void setAxiesLeft(Float axiesLeft) {
        this.axiesLeft = axiesLeft;
    }

    public Float getRightDs2() {
        return rightDs2;
    }

    public void setRightDs2(Float rightDs2) {
        this.rightDs2 = rightDs2;
    }

    public Float getLeftDs2() {
        return leftDs2;
    }

    public void setLeftDs2(Float leftDs2) {
        this.leftDs2 = leftDs2;
    }

    public Float getRightDc2() {
        return rightDc2;
    }

    public void setRightDc2(Float rightDc2) {
        this.rightDc2 = rightDc2;
    }

    public Float getLeftDc2() {
        return leftDc2;
    }

    public void setLeftDc2(Float leftDc2) {
        this.leftDc2 = leftDc2;
    }

    public Float getRightAxies2() {
        return rightAxies2;
    }

    public void setRightAxies2(Float rightAxies2) {
        this.rightAxies2 = rightAxies2;
    }

    public Float getLeftAxies2() {
        return leftAxies2;
    }

    public void setLeftAxies2(Float leftAxies2) {
        this.leftAxies2 = leftAxies2;
    }

    public Float getRightDs3() {
        return rightDs3;
    }

    public void setRightDs3(Float rightDs3) {
        this.rightDs3 = rightDs3;
    }

    public Float getLeftDs3() {
        return leftDs3;
    }

    public void setLeftDs3(Float leftDs3) {
        this.leftDs3 = leftDs3;
    }

    public Float getRightDc3() {
        return rightDc3;
    }

    public void setRightDc3(Float rightDc3) {
        this.rightDc3 = rightDc3;
    }

    public Float getLeftDc3() {
        return leftDc3;
    }

    public void setLeftDc3(Float leftDc3) {
        this.leftDc3 = leftDc3;
    }

    public Float getRightAxies3() {
        return rightAxies3;
    }

    public void setRightAxies3(Float rightAxies3) {
        this.rightAxies3 = rightAxies3;
    }

    public Float getLeftAxies3() {
        return leftAxies3;
    }

    public void setLeftAxies3(Float leftAxies3) {
        this.leftAxies3 = leftAxies3;
    }

    public Float getAvgRightDs() {
        return avgRightDs;
    }

    public void setAvgRightDs(Float avgRightDs) {
        this.avgRightDs = avgRightDs;
    }

    public Float getAvgLeftDs() {
        return avgLeftDs;
    }

    public void setAvgLeftDs(Float avgLeftDs) {
        this.avgLeftDs = avgLeftDs;
    }

    public Float getAvgRightDc() {
        return avgRightDc;
    }

    public void setAvgRightDc(Float avgRightDc) {
        this.avgRightDc = avgRightDc;
    }

    public Float getAvgLeftDc() {
        return avgLeftDc;
    }

    public void setAvgLeftDc(Float avgLeftDc) {
        this.avgLeftDc = avgLeftDc;
    }

    public Float getAvgRightAxis() {
        return avgRightAxis;
    }

    public void setAvgRightAxis(Float avgRightAxis) {
        this.avgRightAxis = avgRightAxis;
    }

    public Float getAvgLeftAxis() {
        return avgLeftAxis;
    }

    public void setAvgLeftAxis(Float avgLeftAxis) {
        this.avgLeftAxis = avgLeftAxis;
    }

    public Boolean getProofreadResult() {
        return proofreadResult;
    }

    public void setProofreadResult(Boolean proofreadResult) {
        this.proofreadResult = proofreadResult;
    }

    public String getNotStandardReason() {
        return notStandardReason;
    }

    public void setNotStandardReason(String notStandardReason) {
        this.notStandardReason = notStandardReason;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
