/*
 * Holds two curvature readings, mm/d/deg and mm1/d1/deg1. setDeg also derives deg1 from deg, so
 * deg1 has no setter of its own.
 */
package com.cyrotor.dev.parser.bean;

public class CurvBean {
    private Double mm;
    private Double d;
    private Integer deg;

    public Double getMm() {
        return mm;
    }

    public void setMm(Double mm) {
        this.mm = mm;
    }
    public Double getD() {
        return d;
    }
    public void setD(Double d) {
        this.d = d;
    }
    /**
     * deg is a boxed Integer, so calling this before setDeg unboxes null and throws
     * NullPointerException. getDeg1 behaves the same way.
     */
    public int getDeg() {
        return deg;
    }
    public void setDeg(int deg) {
        // deg1 is deg shifted by 90: 30 gives 120, 150 gives 60, and 90 gives 180.
        if (deg > 90) {
            this.deg1 = deg - 90;
        } else {
            this.deg1 = deg + 90;
        }
        this.deg = deg;
    }

    private Double mm1;
    private Double d1;
    private Integer deg1;

    public Double getMm1() {
        return mm1;
    }

    public void setMm1(Double mm1) {
        this.mm1 = mm1;
    }

    public Double getD1() {
        return d1;
    }

    public void setD1(Double d1) {
        this.d1 = d1;
    }

    /**
     * deg1 只能通过 setDeg 设置
     */
    public int getDeg1() {
        return deg1;
    }

    @Override
    public String toString() {
        return "CurvBean{" +
                "mm=" + mm +
                ", mm1=" + mm1 +
                ", d=" + d +
                ", d1=" + d1 +
                ", deg=" + deg +
                ", deg1=" + deg1 +
                '}';
    }
}
