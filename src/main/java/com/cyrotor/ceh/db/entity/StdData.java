/*
 * Holds one student's screening record as a mutable bean whose fields are public and also
 * reachable through getters and setters. The fields fall into three groups: student identity
 * (card, school, class, gender, age), a vision block, and a refraction block made of the ds, dc,
 * axis and se pairs. The all-arguments constructor fills every field except reCheckUI. copyVision
 * and copyDiopter each build a new object that carries the identity fields plus only one exam
 * block. Equality and hashing look at cardNo alone.
 */
package com.cyrotor.ceh.db.entity;

import java.util.Objects;

public class StdData {

    /**
     * Boxed, so it stays null until a caller sets it. Neither copy method transfers it, so every
     * copy starts with a null id.
     */
    public Long id;

    /**
     * A primitive int that defaults to 0 on the no-argument path. Neither copy method sets it, so
     * copies always report version 0.
     */
    public int dataVersion;

    /**
     * 筛查项目
     */
    public String taskCode;

    /**
     * 学生年龄
     */
    public Integer studentAge;

    /**
     * 生日
     */
    public String birthday;

    /**
     * 卡号
     */
    public String cardNo;


    /**
     * 班级id
     */
    public Long clazzId;

    /**
     * 班级名称
     */
    public String clazzName;

    /**
     * 性别
     */
    public Integer gender;

    /**
     * 年级名称
     */
    public String gradeName;

    /**
     * 是否抽点
     */
    public Integer isSpot;

    /**
     * 学校id
     */
    public Long schoolId;

    /**
     * 学校名称
     */
    public String schoolName;

    /**
     * 学生名称
     */
    public String studentName;

    /**
     * Primitive, so it can never be null inside the object, even though getRecheck and one
     * setRecheck overload expose it as a Boolean.
     */
    public boolean recheck;

    /**
     * 矫正类型
     */
    public Integer glassesType;

    /**
     * 裸眼左
     */
    public Float nakedVisionLeft;

    /**
     * 裸眼右
     */
    public Float nakedVisionRight;

    /**
     * 矫正左
     */
    public Float correctVisionLeft;

    /**
     * 矫正右
     */
    public Float correctVisionRight;

    /**
     * 左视力等效球镜
     */
    public Float okDegreesLeft;

    /**
     * 右视力等效球镜
     */
    public Float okDegreesRight;

    /**
     * 视力检查人id
     */
    public Long visionInspectorId;

    /**
     * 视力检查人
     */
    public String visionInspector;

    /**
     * 视力检查时间
     */
    public String visionCheckTime;

    /**
     * 视力仪器名称
     */
    public String visionDeviceName;

    /**
     * 视力仪器编号
     */
    public String visionDeviceNo;

    /**
     * 视力缺检原因
     */
    public String visionReason;

    /**
     * 是否视力补录数据
     */
    public int isVisionScreening;

    /**
     * 视力是否复查
     */
    public Boolean isVisionUpdate;

    /**
     * Set only by the constructor or its setter. The copy methods leave it false on the new
     * object.
     */
    public boolean hasServerVision;

    /**
     * 右边近视度数
     */
    public Float dsRight;

    /**
     * 左边近视度数
     */
    public Float dsLeft;

    /**
     * 右边散光
     */
    public Float dcRight;

    /**
     * 左边散光
     */
    public Float dcLeft;

    /**
     * 右边轴位
     */
    public Float axisRight;

    /**
     * 左边轴位
     */
    public Float axisLeft;

    /**
     * 右边球镜
     */
    public Float seRight;

    /**
     * 左边球镜
     */
    public Float seLeft;

    /**
     * Copied by copyDiopter along with the ds, dc, axis and se pairs, so it travels with the
     * refraction block rather than the vision block.
     */
    public Float pupillaryDistance;

    /**
     * 屈光检查人id
     */
    public Long refractInspectorId;

    /**
     * 屈光检查人
     */
    public String refractInspector;

    /**
     * 屈光检查时间
     */
    public String refractCheckTime;

    /**
     * 屈光仪器名称
     */
    public String refractDeviceName;

    /**
     * 屈光仪器编号
     */
    public String refractDeviceNo;

    /**
     * 屈光缺检原因
     */
    public String refractReason;


    /**
     * 屈光是否补录数
     */
    public int isDiopterScreening;

    /**
     * 屈光是否复查
     */
    public Boolean isDiopterUpdate;


    /**
     * Like hasServerVision, copies start with this false whatever the source holds.
     */
    public boolean hasServerDiopter;

    /**
     * Parameter order does not match field order for the inspectors. visionInspector comes before
     * visionInspectorId, and refractInspector comes before refractInspectorId. Both pairs are a
     * String and a Long, so the compiler catches a swapped pair. reCheckUI has no parameter and
     * stays false.
     */
    public StdData(Long id, int dataVersion, String taskCode, Integer studentAge, String birthday, String cardNo,
                   Long clazzId, String clazzName, Integer gender, String gradeName, Integer isSpot,
                   Long schoolId, String schoolName, String studentName, boolean recheck,
                   Integer glassesType, Float nakedVisionLeft, Float nakedVisionRight,
                   Float correctVisionLeft, Float correctVisionRight, Float okDegreesLeft,
                   Float okDegreesRight, String visionInspector, Long visionInspectorId,
                   String visionCheckTime, String visionDeviceName, String visionDeviceNo,
                   String visionReason, int isVisionScreening, Boolean isVisionUpdate,
                   boolean hasServerVision, Float dsRight, Float dsLeft,
                   Float dcRight, Float dcLeft, Float axisRight, Float axisLeft, Float seRight,
                   Float seLeft, Float pupillaryDistance, String refractInspector,
                   Long refractInspectorId, String refractCheckTime, String refractDeviceName,
                   String refractDeviceNo, String refractReason, int isDiopterScreening,
                   Boolean isDiopterUpdate, boolean hasServerDiopter) {
        this.id = id;
        this.dataVersion = dataVersion;
        this.taskCode = taskCode;
        this.studentAge = studentAge;
        this.birthday = birthday;
        this.cardNo = cardNo;
        this.clazzId = clazzId;
        this.clazzName = clazzName;
        this.gender = gender;
        this.gradeName = gradeName;
        this.isSpot = isSpot;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.studentName = studentName;
        this.recheck = recheck;
        this.glassesType = glassesType;
        this.nakedVisionLeft = nakedVisionLeft;
        this.nakedVisionRight = nakedVisionRight;
        this.correctVisionLeft = correctVisionLeft;
        this.correctVisionRight = correctVisionRight;
        this.okDegreesLeft = okDegreesLeft;
        this.okDegreesRight = okDegreesRight;
        // Assigned in the same swapped order as the parameter list; each value still lands on the
        // field with its own name.
        this.visionInspector = visionInspector;
        this.visionInspectorId = visionInspectorId;
        this.visionCheckTime = visionCheckTime;
        this.visionDeviceName = visionDeviceName;
        this.visionDeviceNo = visionDeviceNo;
        this.visionReason = visionReason;
        this.isVisionScreening = isVisionScreening;
        this.isVisionUpdate = isVisionUpdate;
        this.hasServerVision = hasServerVision;
        this.dsRight = dsRight;
        this.dsLeft = dsLeft;
        this.dcRight = dcRight;
        this.dcLeft = dcLeft;
        this.axisRight = axisRight;
        this.axisLeft = axisLeft;
        this.seRight = seRight;
        this.seLeft = seLeft;
        this.pupillaryDistance = pupillaryDistance;
        this.refractInspector = refractInspector;
        this.refractInspectorId = refractInspectorId;
        this.refractCheckTime = refractCheckTime;
        this.refractDeviceName = refractDeviceName;
        this.refractDeviceNo = refractDeviceNo;
        this.refractReason = refractReason;
        this.isDiopterScreening = isDiopterScreening;
        this.isDiopterUpdate = isDiopterUpdate;
        this.hasServerDiopter = hasServerDiopter;
    }

    /**
     * Leaves every boxed field null, every int at 0 and every boolean false. The copy methods rely
     * on this state for whatever they do not assign.
     */
    public StdData() {
    }


    /**
     * 屈光复制
     */
    public StdData copyDiopter() {
        // Starts from the no-argument constructor, so id, dataVersion, the whole vision block,
        // isDiopterScreening, isDiopterUpdate and both hasServer flags keep their defaults (null,
        // 0 or false).
        StdData stdData = new StdData();
        // cardNo is copied first among the identity fields, which keeps the copy equal to its
        // source under equals and hashCode.
        stdData.cardNo = cardNo;
        stdData.taskCode = taskCode;
        stdData.studentAge = studentAge;
        stdData.birthday = birthday;
        stdData.clazzId = clazzId;
        stdData.clazzName = clazzName;
        stdData.gender = gender;
        stdData.gradeName = gradeName;
        stdData.isSpot = isSpot;
        stdData.schoolId = schoolId;
        stdData.schoolName = schoolName;
        stdData.studentName = studentName;
        stdData.recheck = recheck;
        // From here on only refraction values and their inspector, time, device and reason are
        // carried over. Reference fields are shared, not cloned, which is harmless for the
        // immutable Float, Long and String values involved.
        stdData.dsRight = dsRight;
        stdData.dsLeft = dsLeft;
        stdData.dcRight = dcRight;
        stdData.dcLeft = dcLeft;
        stdData.axisRight = axisRight;
        stdData.axisLeft = axisLeft;
        stdData.seRight = seRight;
        stdData.seLeft = seLeft;
        stdData.pupillaryDistance = pupillaryDistance;
        stdData.refractInspector = refractInspector;
        stdData.refractInspectorId = refractInspectorId;
        stdData.refractCheckTime = refractCheckTime;
        stdData.refractDeviceName = refractDeviceName;
        stdData.refractDeviceNo = refractDeviceNo;
        stdData.refractReason = refractReason;
        // The result is a new object with an identical cardNo, so a hash set that already holds
        // the source will treat this copy as a duplicate.
        return stdData;
    }

    /**
     * 视力复制
     */
    public StdData copyVision() {
        // Mirrors copyDiopter but keeps the vision block instead. All refraction fields, including
        // pupillaryDistance, stay null, and the two flag fields isVisionScreening and
        // isVisionUpdate are not copied.
        StdData stdData = new StdData();
        stdData.cardNo = cardNo;
        stdData.taskCode = taskCode;
        stdData.studentAge = studentAge;
        stdData.birthday = birthday;
        stdData.clazzId = clazzId;
        stdData.clazzName = clazzName;
        stdData.gender = gender;
        stdData.gradeName = gradeName;
        stdData.isSpot = isSpot;
        stdData.schoolId = schoolId;
        stdData.schoolName = schoolName;
        stdData.studentName = studentName;
        stdData.recheck = recheck;
        // From here to the return, glasses type, naked and corrected vision, okDegrees, and the
        // vision device, inspector, time and reason are transferred.
        stdData.glassesType = glassesType;
        stdData.nakedVisionLeft = nakedVisionLeft;
        stdData.nakedVisionRight = nakedVisionRight;
        stdData.correctVisionLeft = correctVisionLeft;
        stdData.correctVisionRight = correctVisionRight;
        stdData.okDegreesLeft = okDegreesLeft;
        stdData.okDegreesRight = okDegreesRight;
        stdData.visionDeviceName = visionDeviceName;
        stdData.visionDeviceNo = visionDeviceNo;
        stdData.visionInspectorId = visionInspectorId;
        stdData.visionInspector = visionInspector;
        stdData.visionCheckTime = visionCheckTime;
        stdData.visionReason = visionReason;
        // The flags isVisionScreening, isVisionUpdate and hasServerVision come back as 0, null and
        // false, whatever the source holds.
        return stdData;
    }

    /**
     * Declared after the methods and missing from the constructor, both copy methods, equals and
     * the accessors. It is read and written only as a public field and defaults to false.
     */
    public boolean reCheckUI;


    /**
     * Identity is the card number alone. For example, two records with cardNo "A1" but different
     * taskCode or measurements are equal, and adding both to a HashSet leaves size 1.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
        // StdData, even with the same card number.
        if (obj == null || getClass() != obj.getClass())
            return false;
        StdData stdData = (StdData) obj;
        // Objects.equals treats two null card numbers as equal, so all records lacking a card
        // match each other.
        return Objects.equals(cardNo, stdData.cardNo);
    }

    /**
     * Kept consistent with equals by hashing the same single field. Changing cardNo while the
     * object sits in a hash-based collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null cardNo, so every card-less record lands in the
        // same bucket.
        return Objects.hashCode(cardNo);
    }


    /**
     * The accessors below only read or write the matching public field and add no checks. Direct
     * field access and accessor calls therefore behave the same.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDataVersion() {
        return this.dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getTaskCode() {
        return this.taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public Integer getStudentAge() {
        return this.studentAge;
    }

    public void setStudentAge(Integer studentAge) {
        this.studentAge = studentAge;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Long getClazzId() {
        return this.clazzId;
    }

    public void setClazzId(Long clazzId) {
        this.clazzId = clazzId;
    }

    public String getClazzName() {
        return this.clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public Integer getGender() {
        return this.gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getIsSpot() {
        return this.isSpot;
    }

    public void setIsSpot(Integer isSpot) {
        this.isSpot = isSpot;
    }

    public Long getSchoolId() {
        return this.schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStudentName() {
        return this.studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Integer getGlassesType() {
        return this.glassesType;
    }

    public void setGlassesType(Integer glassesType) {
        this.glassesType = glassesType;
    }

    public Float getNakedVisionLeft() {
        return this.nakedVisionLeft;
    }

    public void setNakedVisionLeft(Float nakedVisionLeft) {
        this.nakedVisionLeft = nakedVisionLeft;
    }

    public Float getNakedVisionRight() {
        return this.nakedVisionRight;
    }

    public void setNakedVisionRight(Float nakedVisionRight) {
        this.nakedVisionRight = nakedVisionRight;
    }

    public Float getCorrectVisionLeft() {
        return this.correctVisionLeft;
    }

    public void setCorrectVisionLeft(Float correctVisionLeft) {
        this.correctVisionLeft = correctVisionLeft;
    }

    public Float getCorrectVisionRight() {
        return this.correctVisionRight;
    }

    public void setCorrectVisionRight(Float correctVisionRight) {
        this.correctVisionRight = correctVisionRight;
    }

    public Float getOkDegreesLeft() {
        return this.okDegreesLeft;
    }

    public void setOkDegreesLeft(Float okDegreesLeft) {
        this.okDegreesLeft = okDegreesLeft;
    }

    public Float getOkDegreesRight() {
        return this.okDegreesRight;
    }

    public void setOkDegreesRight(Float okDegreesRight) {
        this.okDegreesRight = okDegreesRight;
    }

    public String getVisionInspector() {
        return this.visionInspector;
    }

    public void setVisionInspector(String visionInspector) {
        this.visionInspector = visionInspector;
    }

    public Long getVisionInspectorId() {
        return this.visionInspectorId;
    }

    public void setVisionInspectorId(Long visionInspectorId) {
        this.visionInspectorId = visionInspectorId;
    }

    public String getVisionCheckTime() {
        return this.visionCheckTime;
    }

    public void setVisionCheckTime(String visionCheckTime) {
        this.visionCheckTime = visionCheckTime;
    }

    public String getVisionDeviceName() {
        return this.visionDeviceName;
    }

    public void setVisionDeviceName(String visionDeviceName) {
        this.visionDeviceName = visionDeviceName;
    }

    public String getVisionDeviceNo() {
        return this.visionDeviceNo;
    }

    public void setVisionDeviceNo(String visionDeviceNo) {
        this.visionDeviceNo = visionDeviceNo;
    }

    public String getVisionReason() {
        return this.visionReason;
    }

    public void setVisionReason(String visionReason) {
        this.visionReason = visionReason;
    }

    /**
     * Returns the raw int; a fresh or copied object yields 0.
     */
    public int getIsVisionScreening() {
        return this.isVisionScreening;
    }

    public void setIsVisionScreening(int isVisionScreening) {
        this.isVisionScreening = isVisionScreening;
    }

    /**
     * May return null, because the field is boxed and neither copy method nor the no-argument
     * constructor sets it. Callers that unbox it must handle that.
     */
    public Boolean getIsVisionUpdate() {
        return this.isVisionUpdate;
    }

    public void setIsVisionUpdate(Boolean isVisionUpdate) {
        this.isVisionUpdate = isVisionUpdate;
    }

    public Float getDsRight() {
        return this.dsRight;
    }

    public void setDsRight(Float dsRight) {
        this.dsRight = dsRight;
    }

    public Float getDsLeft() {
        return this.dsLeft;
    }

    public void setDsLeft(Float dsLeft) {
        this.dsLeft = dsLeft;
    }

    public Float getDcRight() {
        return this.dcRight;
    }

    public void setDcRight(Float dcRight) {
        this.dcRight = dcRight;
    }

    public Float getDcLeft() {
        return this.dcLeft;
    }

    public void setDcLeft(Float dcLeft) {
        this.dcLeft = dcLeft;
    }

    public Float getAxisRight() {
        return this.axisRight;
    }

    public void setAxisRight(Float axisRight) {
        this.axisRight = axisRight;
    }

    public Float getAxisLeft() {
        return this.axisLeft;
    }

    public void setAxisLeft(Float axisLeft) {
        this.axisLeft = axisLeft;
    }

    public Float getSeRight() {
        return this.seRight;
    }

    public void setSeRight(Float seRight) {
        this.seRight = seRight;
    }

    public Float getSeLeft() {
        return this.seLeft;
    }

    public void setSeLeft(Float seLeft) {
        this.seLeft = seLeft;
    }

    public Float getPupillaryDistance() {
        return this.pupillaryDistance;
    }

    public void setPupillaryDistance(Float pupillaryDistance) {
        this.pupillaryDistance = pupillaryDistance;
    }

    public String getRefractInspector() {
        return this.refractInspector;
    }

    public void setRefractInspector(String refractInspector) {
        this.refractInspector = refractInspector;
    }

    public Long getRefractInspectorId() {
        return this.refractInspectorId;
    }

    public void setRefractInspectorId(Long refractInspectorId) {
        this.refractInspectorId = refractInspectorId;
    }

    public String getRefractCheckTime() {
        return this.refractCheckTime;
    }

    public void setRefractCheckTime(String refractCheckTime) {
        this.refractCheckTime = refractCheckTime;
    }

    public String getRefractDeviceName() {
        return this.refractDeviceName;
    }

    public void setRefractDeviceName(String refractDeviceName) {
        this.refractDeviceName = refractDeviceName;
    }

    public String getRefractDeviceNo() {
        return this.refractDeviceNo;
    }

    public void setRefractDeviceNo(String refractDeviceNo) {
        this.refractDeviceNo = refractDeviceNo;
    }

    public String getRefractReason() {
        return this.refractReason;
    }

    public void setRefractReason(String refractReason) {
        this.refractReason = refractReason;
    }

    /**
     * Counterpart of getIsVisionScreening for refraction; also 0 on copies.
     */
    public int getIsDiopterScreening() {
        return this.isDiopterScreening;
    }

    public void setIsDiopterScreening(int isDiopterScreening) {
        this.isDiopterScreening = isDiopterScreening;
    }

    /**
     * Like getIsVisionUpdate, this can return null on fresh or copied objects.
     */
    public Boolean getIsDiopterUpdate() {
        return this.isDiopterUpdate;
    }

    public void setIsDiopterUpdate(Boolean isDiopterUpdate) {
        this.isDiopterUpdate = isDiopterUpdate;
    }


    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Boolean getRecheck() {
        return this.recheck;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setRecheck(Boolean recheck) {
        this.recheck = recheck;
    }

    /**
     * Overload taking the primitive. A call with a boolean literal or variable picks this one
     * rather than the Boolean version.
     */
    public void setRecheck(boolean recheck) {
        this.recheck = recheck;
    }

    /**
     * Uses a get prefix instead of the is prefix usual for a primitive boolean, matching the other
     * flag accessors in this class.
     */
    public boolean getHasServerVision() {
        return this.hasServerVision;
    }

    public void setHasServerVision(boolean hasServerVision) {
        this.hasServerVision = hasServerVision;
    }

    /**
     * Reads the refraction counterpart of hasServerVision; false on any copy or
     * default-constructed object.
     */
    public boolean getHasServerDiopter() {
        return this.hasServerDiopter;
    }

    public void setHasServerDiopter(boolean hasServerDiopter) {
        this.hasServerDiopter = hasServerDiopter;
    }
}
