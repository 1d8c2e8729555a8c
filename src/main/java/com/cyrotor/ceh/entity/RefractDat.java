/*
 * Holds per-eye refraction readings and pupillary distance as strings, each starting empty, never
 * null.
 */
package com.cyrotor.ceh.entity;

public class RefractDat {
    public String dsRight = "";
    public String dsLeft = "";
    public String dcRight = "";
    public String dcLeft = "";
    public String axisRight = "";
    public String axisLeft = "";
    public String pupillaryDistance = "";

    public String refractReason = "";
}
