/*
 * Read-only record for one student of a plan, holding identity, school, class and grade fields,
 * with getters only.
 */
package com.cyrotor.ceh.entity;

/**
 * 计划学生列表中的一个学生(由 Gson 解析)
 */
public class Std {
    /**
     * Wrapper types stay null when a value is absent, so callers must check them before unboxing.
     */
    private Integer age;
    private String birthday;
    private String cardNo;
    private Long classId;
    private String className;
    private Integer gender;
    private String gradeName;
    private Integer isSpot;
    /**
     * Primitive, so it reads false rather than null when absent.
     */
    private boolean recheck;
    private Long schoolId;
    private String schoolName;
    private String studentName;

    public Integer getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Integer getIsSpot() {
        return isSpot;
    }

    /**
     * Named with get rather than is, and returns the primitive field.
     */
    public boolean getRecheck() {
        return recheck;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentName() {
        return studentName;
    }
}
