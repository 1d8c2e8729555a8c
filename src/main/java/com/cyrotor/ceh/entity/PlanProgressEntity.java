/*
 * Carries a task's screening progress as returned by the task-progress API call: overall
 * refraction and vision sifted counts and a total, plus an ordered map of per-class rows. HomeVm
 * reads only the two top-level sifted counts, adds them, halves the sum and divides by a student
 * total kept in preferences. The nested ClassInfo rows hold the same three counts together with a
 * class and a grade name.
 */
package com.cyrotor.ceh.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PlanProgressEntity {
    /**
     * Insertion-ordered, so iterating it yields keys in the order they were put; each key maps to
     * a list of per-class rows.
     */
    private LinkedHashMap<String, ArrayList<ClassInfo>> detailData;
    private String taskName;
    /**
     * Boxed, so it can be null; HomeVm unboxes it when computing progress, which throws on null.
     */
    private Integer numberOfRefractSifted;
    private Integer numberOfVisionSifted;
    private Integer total;

    public LinkedHashMap<String, ArrayList<ClassInfo>> getDetailData() {
        return detailData;
    }

    public void setDetailData(LinkedHashMap<String, ArrayList<ClassInfo>> detailData) {
        this.detailData = detailData;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getNumberOfRefractSifted() {
        return numberOfRefractSifted;
    }

    public void setNumberOfRefractSifted(Integer numberOfRefractSifted) {
        this.numberOfRefractSifted = numberOfRefractSifted;
    }

    public Integer getNumberOfVisionSifted() {
        return numberOfVisionSifted;
    }

    public void setNumberOfVisionSifted(Integer numberOfVisionSifted) {
        this.numberOfVisionSifted = numberOfVisionSifted;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One class's row inside detailData; static, so it can be created without an enclosing
     * PlanProgressEntity.
     */
    public static class ClassInfo {
        private String clazzName;
        private Integer numberOfRefractSifted;
        private String gradeName;
        private Integer total;
        private Integer numberOfVisionSifted;

        public String getClazzName() {
            return clazzName;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public Integer getNumberOfRefractSifted() {
            return numberOfRefractSifted;
        }

        public void setNumberOfRefractSifted(Integer numberOfRefractSifted) {
            this.numberOfRefractSifted = numberOfRefractSifted;
        }

        public Integer getNumberOfVisionSifted() {
            return numberOfVisionSifted;
        }

        public void setNumberOfVisionSifted(Integer numberOfVisionSifted) {
            this.numberOfVisionSifted = numberOfVisionSifted;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }
}
