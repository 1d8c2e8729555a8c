/*
 * Parsed plan response: grades in order, each mapped to its classes, plus the student list still
 * in its compressed text form.
 */
package com.cyrotor.ceh.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 下载的计划：年级 → 班级列表，以及压缩过的学生列表(gzip 后 Base64，解开是 Std 的 JSON 数组)
 */
public class PlanBaseEntity {
    /**
     * LinkedHashMap 保持服务端给出的年级顺序
     */
    private LinkedHashMap<String, ArrayList<ClassInfo>> classBody;
    private String studentBody;

    public LinkedHashMap<String, ArrayList<ClassInfo>> getClassBody() {
        return classBody;
    }

    public String getStudentBody() {
        // Returned as stored; no decoding is done here.
        return studentBody;
    }

    /**
     * 一个年级里的一个班
     */
    public static class ClassInfo {
        private String clazzName;
        private String gradeName;

        public String getClazzName() {
            return clazzName;
        }

        public String getGradeName() {
            return gradeName;
        }
    }
}
