/*
 * Response model holding a list of students, each identified only by card number; it has getters
 * and no setters.
 */
package com.cyrotor.ceh.entity;

import java.util.List;

/**
 * 服务端已有筛查结果的本班学生
 */
public class ClazzScreeningEntity {
    private List<SiftedList> siftedList;

    public List<SiftedList> getSiftedList() {
        return siftedList;
    }

    public static class SiftedList {
        private String cardNo;

        public String getCardNo() {
            return cardNo;
        }
    }
}
