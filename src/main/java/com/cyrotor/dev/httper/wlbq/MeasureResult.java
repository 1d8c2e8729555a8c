/*
 * Holds one measurement record as a plain bean: device and record identifiers, age range, check
 * number, barcode and time as strings, then a left-eye and a right-eye block of pupil, sphere,
 * cylinder, axis, gaze and eyelid values. Each field has a getter and a setter that read or write
 * it directly, with no checks or conversion, and WlDatas collects these records in a list.
 */
package com.cyrotor.dev.httper.wlbq;

public class MeasureResult {
    private String DevType;//设备类型
    private String DevCode;//设备编码
    private String RecordID;//记录id
    private String AgeRange;//年龄分段
    private String ClientNum;//检查号
    private String Barcode;//条形码
    /**
     * Time is kept as free text, and nothing here parses or checks its format, unlike Token, which
     * formats its own date.
     */
    private String Time;//时间
    /**
     * PD and the other int and boolean fields lack the private modifier, so code in this package
     * can read or write them without the accessors. When unset, they read as 0 or false rather
     * than null.
     */
    int PD; //瞳距
    /**
     * Pupil size and the three refraction values are strings, so an unset one is null, not 0, and
     * callers must parse them before any arithmetic.
     */
    private String LPupil; //L眼瞳孔像素大小
    private String LSE; //左眼等效球镜
    private String LDS; //左眼球镜
    private String LDC; //左眼散光
    /**
     * The axis is a plain int with no range check, and the setter stores whatever it receives.
     */
    int LAxis; //左眼散光轴向
    int LGazeH; //左眼注视点水平坐标
    int LGazeV; //左眼注视点垂直坐标
    /**
     * An unset ptosis flag reads as false, so a record that never received this value looks the
     * same as a measured no.
     */
    boolean LPtosis; //左眼是否眼睑下垂
    private String RPupil; //R眼瞳孔像素大小
    private String RSE; //右眼等效球镜
    private String RDS; //右眼球镜
    private String RDC; //右眼散光
    int RAxis; //右眼散光轴向
    int RGazeH; //右眼注视点水平坐标
    int RGazeV; //右眼注视点垂直坐标
    boolean RPtosis; //右眼是否眼睑下垂

    public String getDevType() {
        return DevType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public String getDevCode() {
        return DevCode;
    }

    public void setDevCode(String devCode) {
        DevCode = devCode;
    }

    public String getRecordID() {
        return RecordID;
    }

    public void setRecordID(String recordID) {
        RecordID = recordID;
    }

    public String getAgeRange() {
        return AgeRange;
    }

    public void setAgeRange(String ageRange) {
        AgeRange = ageRange;
    }

    public String getClientNum() {
        return ClientNum;
    }

    public void setClientNum(String clientNum) {
        ClientNum = clientNum;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public int getPD() {
        return PD;
    }

    public void setPD(int PD) {
        this.PD = PD;
    }

    public String getLPupil() {
        return LPupil;
    }

    public void setLPupil(String LPupil) {
        this.LPupil = LPupil;
    }

    public String getLSE() {
        return LSE;
    }

    public void setLSE(String LSE) {
        this.LSE = LSE;
    }

    public String getLDS() {
        return LDS;
    }

    public void setLDS(String LDS) {
        this.LDS = LDS;
    }

    public String getLDC() {
        return LDC;
    }

    public void setLDC(String LDC) {
        this.LDC = LDC;
    }

    public int getLAxis() {
        return LAxis;
    }

    public void setLAxis(int LAxis) {
        this.LAxis = LAxis;
    }

    public int getLGazeH() {
        return LGazeH;
    }

    public void setLGazeH(int LGazeH) {
        this.LGazeH = LGazeH;
    }

    public int getLGazeV() {
        return LGazeV;
    }

    public void setLGazeV(int LGazeV) {
        this.LGazeV = LGazeV;
    }

    public boolean isLPtosis() {
        return LPtosis;
    }

    public void setLPtosis(boolean LPtosis) {
        this.LPtosis = LPtosis;
    }

    public String getRPupil() {
        return RPupil;
    }

    public void setRPupil(String RPupil) {
        this.RPupil = RPupil;
    }

    public String getRSE() {
        return RSE;
    }

    public void setRSE(String RSE) {
        this.RSE = RSE;
    }

    public String getRDS() {
        return RDS;
    }

    public void setRDS(String RDS) {
        this.RDS = RDS;
    }

    public String getRDC() {
        return RDC;
    }

    public void setRDC(String RDC) {
        this.RDC = RDC;
    }

    public int getRAxis() {
        return RAxis;
    }

    public void setRAxis(int RAxis) {
        this.RAxis = RAxis;
    }

    public int getRGazeH() {
        return RGazeH;
    }

    public void setRGazeH(int RGazeH) {
        this.RGazeH = RGazeH;
    }

    public int getRGazeV() {
        return RGazeV;
    }

    public void setRGazeV(int RGazeV) {
        this.RGazeV = RGazeV;
    }

    public boolean isRPtosis() {
        return RPtosis;
    }

    public void setRPtosis(boolean RPtosis) {
        this.RPtosis = RPtosis;
    }
}
