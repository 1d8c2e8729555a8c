/*
 * Pairs a right and a left CurvBean. The accessors use CurvatureEntity names but read and write
 * the curvBean fields.
 */
package com.cyrotor.dev.parser.bean;

public class CurvModel {
    private CurvBean curvBeanRight;
    private CurvBean curvBeanLeft;

    /**
     * Returns null until the matching setter runs, and toString then prints null for that side.
     */
    public CurvBean getCurvatureEntityRight() {
        return curvBeanRight;
    }

    public void setCurvatureEntityRight(CurvBean curvatureEntityRight) {
        this.curvBeanRight = curvatureEntityRight;
    }

    public CurvBean getCurvatureEntityLeft() {
        return curvBeanLeft;
    }

    public void setCurvatureEntityLeft(CurvBean curvatureEntityLeft) {
        this.curvBeanLeft = curvatureEntityLeft;
    }

    @Override
    public String toString() {
        return "CurvModel{"
                + "curvBeanRight=" + curvBeanRight + ", curvBeanLeft="
                + curvBeanLeft + '}';
    }
}
