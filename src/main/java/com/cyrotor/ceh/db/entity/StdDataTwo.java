/*
 * Holds one student's screening record as a mutable bean: shared identity and school fields, a
 * vision group (naked and corrected vision, okDegrees, inspector, device, check time, reason and
 * flags) and a refraction group (ds, dc, axis, se, pupillary distance, inspector, device, check
 * time, reason and flags). Every field is public and also has a getter and setter, so callers may
 * read or write either way with the same effect. The two copy methods split a full record into a
 * vision-only and a refraction-only record. Each copy starts from the no-argument constructor, so
 * the fields it skips keep Java defaults. The full constructor fills every field in declaration
 * order.
 */
package com.cyrotor.ceh.db.entity;

public class StdDataTwo {
    /**
     * id is a boxed Long, so a record made by either copy method or by the no-argument constructor
     * has a null id until setId is called.
     */
    public Long id;
    /**
     * Primitive int, so it reads 0 rather than null on any instance that never had it set,
     * including every copy.
     */
    public int dataVersion;
    public String taskCode;
    public Integer studentAge;
    public String birthday;
    public String cardNo;
    public Long clazzId;
    public String clazzName;
    public Integer gender;
    public String gradeName;
    public Long schoolId;
    public String schoolName;
    public String studentName;
    /**
     * recheck is a primitive boolean while its getter and one setter use Boolean; it defaults to
     * false and can never hold null.
     */
    public boolean recheck;
    public Integer glassesType;
    public Float nakedVisionLeft;
    public Float nakedVisionRight;
    public Float correctVisionLeft;
    public Float correctVisionRight;
    public Float okDegreesLeft;
    public Float okDegreesRight;
    /**
     * Inspector name and inspector id are separate fields with no link kept between them; each
     * copy method carries both together for its own group.
     */
    public String visionInspector;
    public Long visionInspectorId;
    /**
     * Check times are kept as plain Strings; no parsing or format check happens anywhere in this
     * class.
     */
    public String visionCheckTime;
    public String visionDeviceName;
    public String visionDeviceNo;
    public String visionReason;
    /**
     * Screening markers are primitive ints that default to 0, while the matching update markers
     * are nullable Booleans, so "not set" shows as 0 for one and null for the other.
     */
    public int isVisionScreening;
    public Boolean isVisionUpdate;
    /**
     * The refraction eye pairs are declared right before left, the reverse of the vision pairs
     * above, and the full constructor takes them in that same order, so positional arguments are
     * easy to swap by mistake.
     */
    public Float dsRight;
    public Float dsLeft;
    public Float dcRight;
    public Float dcLeft;
    public Float axisRight;
    public Float axisLeft;
    public Float seRight;
    public Float seLeft;
    public Float pupillaryDistance;
    public String refractInspector;
    public Long refractInspectorId;
    public String refractCheckTime;
    public String refractDeviceName;
    public String refractDeviceNo;
    public String refractReason;
    public int isDiopterScreening;
    public Boolean isDiopterUpdate;

    /**
     * Builds a new record holding the shared student fields plus the vision group only. id,
     * dataVersion, isVisionScreening, isVisionUpdate and every refraction field stay at their
     * defaults (null, 0 or false). References are shared, not cloned; since String, Long, Integer
     * and Float are immutable, later setter calls on either object do not affect the other.
     */
    public StdDataTwo copyVision() {
        StdDataTwo std = new StdDataTwo();
        std.cardNo = cardNo;
        std.taskCode = taskCode;
        std.studentAge = studentAge;
        std.birthday = birthday;
        std.clazzId = clazzId;
        std.clazzName = clazzName;
        std.gender = gender;
        std.gradeName = gradeName;
        std.schoolId = schoolId;
        std.schoolName = schoolName;
        std.studentName = studentName;
        std.recheck = recheck;
        // glassesType is copied here but not by copyDiopter, so a refraction-only copy reports a
        // null glassesType.
        std.glassesType = glassesType;
        std.nakedVisionLeft = nakedVisionLeft;
        std.nakedVisionRight = nakedVisionRight;
        std.correctVisionLeft = correctVisionLeft;
        std.correctVisionRight = correctVisionRight;
        std.okDegreesLeft = okDegreesLeft;
        std.okDegreesRight = okDegreesRight;
        std.visionDeviceName = visionDeviceName;
        std.visionDeviceNo = visionDeviceNo;
        std.visionInspectorId = visionInspectorId;
        std.visionInspector = visionInspector;
        std.visionCheckTime = visionCheckTime;
        std.visionReason = visionReason;
        return std;
    }

    
    /**
     * Takes one parameter per field in declaration order and assigns each one directly, with no
     * checks. dataVersion, recheck, isVisionScreening and isDiopterScreening are primitives, so
     * passing a null Integer or Boolean variable for them throws NullPointerException during
     * unboxing before the body runs.
     */
    public StdDataTwo(Long id, int dataVersion, String taskCode, Integer studentAge, String birthday, String cardNo, Long clazzId, String clazzName, Integer gender, String gradeName, Long schoolId, String schoolName, String studentName, boolean recheck, Integer glassesType, Float nakedVisionLeft, Float nakedVisionRight, Float correctVisionLeft, Float correctVisionRight, Float okDegreesLeft, Float okDegreesRight, String visionInspector, Long visionInspectorId, String visionCheckTime, String visionDeviceName, String visionDeviceNo, String visionReason, int isVisionScreening, Boolean isVisionUpdate, Float dsRight, Float dsLeft, Float dcRight, Float dcLeft, Float axisRight, Float axisLeft, Float seRight, Float seLeft, Float pupillaryDistance, String refractInspector, Long refractInspectorId, String refractCheckTime, String refractDeviceName, String refractDeviceNo, String refractReason, int isDiopterScreening, Boolean isDiopterUpdate) {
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
        this.visionInspector = visionInspector;
        this.visionInspectorId = visionInspectorId;
        this.visionCheckTime = visionCheckTime;
        this.visionDeviceName = visionDeviceName;
        this.visionDeviceNo = visionDeviceNo;
        this.visionReason = visionReason;
        this.isVisionScreening = isVisionScreening;
        this.isVisionUpdate = isVisionUpdate;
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
    }

    /**
     * Leaves references null, ints 0 and recheck false; both copy methods rely on this to blank
     * the fields they do not copy.
     */
    public StdDataTwo() {
    }

    /**
     * Mirror of copyVision for the refraction group: shared student fields plus ds, dc, axis, se,
     * pupillary distance and the refraction inspector, device, time and reason. The vision group,
     * glassesType, id, dataVersion, isDiopterScreening and isDiopterUpdate remain at defaults.
     * Example: a record with seLeft = -1.5 and nakedVisionLeft = 4.8 yields a copy with seLeft
     * -1.5 and nakedVisionLeft null.
     */
    public StdDataTwo copyDiopter() {
        StdDataTwo std = new StdDataTwo();
        std.cardNo = cardNo;
        std.taskCode = taskCode;
        std.studentAge = studentAge;
        std.birthday = birthday;
        std.clazzId = clazzId;
        std.clazzName = clazzName;
        std.gender = gender;
        std.gradeName = gradeName;
        std.schoolId = schoolId;
        std.schoolName = schoolName;
        std.studentName = studentName;
        // recheck is copied by value because it is primitive, so a copy made from a rechecked
        // record is also marked recheck.
        std.recheck = recheck;
        std.dsRight = dsRight;
        std.dsLeft = dsLeft;
        std.dcRight = dcRight;
        std.dcLeft = dcLeft;
        std.axisRight = axisRight;
        std.axisLeft = axisLeft;
        std.seRight = seRight;
        std.seLeft = seLeft;
        std.pupillaryDistance = pupillaryDistance;
        std.refractInspector = refractInspector;
        std.refractInspectorId = refractInspectorId;
        std.refractCheckTime = refractCheckTime;
        std.refractDeviceName = refractDeviceName;
        std.refractDeviceNo = refractDeviceNo;
        std.refractReason = refractReason;
        return std;
    }

    /**
     * The accessors below only read or write the matching public field; nothing is validated or
     * converted, apart from the boxing around recheck.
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

    /**
     * Autoboxes the primitive field, so this never returns null even though the return type allows
     * it.
     */
    public Boolean getRecheck() {
        return this.recheck;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException. A call with a primitive
     * or literal boolean resolves to the primitive overload at the end of the class instead,
     * because an exact primitive match wins overload resolution.
     */
    public void setRecheck(Boolean recheck) {
        this.recheck = recheck;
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
     * Returns 0 when never set; there is no null state for this flag, and copyVision does not
     * carry it over.
     */
    public int getIsVisionScreening() {
        return this.isVisionScreening;
    }

    public void setIsVisionScreening(int isVisionScreening) {
        this.isVisionScreening = isVisionScreening;
    }

    /**
     * May return null when neither the full constructor nor the setter supplied a value, which is
     * the case on every copy.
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
     * Like isVisionScreening, a plain int defaulting to 0, and copyDiopter does not carry it over.
     */
    public int getIsDiopterScreening() {
        return this.isDiopterScreening;
    }

    public void setIsDiopterScreening(int isDiopterScreening) {
        this.isDiopterScreening = isDiopterScreening;
    }

    /**
     * Nullable and left null on diopter-only copies, so callers must check for null before
     * unboxing.
     */
    public Boolean getIsDiopterUpdate() {
        return this.isDiopterUpdate;
    }

    public void setIsDiopterUpdate(Boolean isDiopterUpdate) {
        this.isDiopterUpdate = isDiopterUpdate;
    }

    /**
     * Overload taking the primitive directly; it cannot receive null, unlike setRecheck(Boolean).
     */
    public void setRecheck(boolean recheck) {
        this.recheck = recheck;
    }
}
