/*
 * Models a reply made of an integer code and a nested DataEntity carrying a decimal and a
 * logarithmic vision value for each eye. Both classes have no-argument construction with getters
 * and setters, so they are filled field by field. The outer toString embeds the nested toString,
 * or the text null when data is unset.
 */
package com.cyrotor.ceh.entity;

public class AwsVsnEntity {

    /**
     * Primitive int, so it reads 0 when never set, and an unset code cannot be told apart from a
     * real 0.
     */
    private int code;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AwsVsnEntity{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created on its own without an AwsVsnEntity instance.
     */
    public static class DataEntity {

        /**
         * Primitive doubles: a missing value for either eye reads as 0.0, never null, unlike the
         * boxed fields in AnlgRefractEntity.
         */
        private double rightVisionDecimal;
        private double rightVisionLogarithm;
        private double leftVisionDecimal;
        private double leftVisionLogarithm;

        public double getRightVisionDecimal() {
            return rightVisionDecimal;
        }

        public void setRightVisionDecimal(double rightVisionDecimal) {
            this.rightVisionDecimal = rightVisionDecimal;
        }

        public double getRightVisionLogarithm() {
            return rightVisionLogarithm;
        }

        public void setRightVisionLogarithm(double rightVisionLogarithm) {
            this.rightVisionLogarithm = rightVisionLogarithm;
        }

        public double getLeftVisionDecimal() {
            return leftVisionDecimal;
        }

        public void setLeftVisionDecimal(double leftVisionDecimal) {
            this.leftVisionDecimal = leftVisionDecimal;
        }

        public double getLeftVisionLogarithm() {
            return leftVisionLogarithm;
        }

        public void setLeftVisionLogarithm(double leftVisionLogarithm) {
            this.leftVisionLogarithm = leftVisionLogarithm;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "rightVisionDecimal=" + rightVisionDecimal +
                    ", rightVisionLogarithm=" + rightVisionLogarithm +
                    ", leftVisionDecimal=" + leftVisionDecimal +
                    ", leftVisionLogarithm=" + leftVisionLogarithm +
                    '}';
        }
    }
}
