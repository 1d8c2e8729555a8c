/*
 * Holds one row of sphere, cylinder and axis strings keyed by seq; the constructors differ in how
 * they fill values not given.
 */
package com.cyrotor.ceh.entity;

public class ScaEntity {
    public static final String EMPTY_V = "—";

    public String seq;
    public String ds;//sph
    public String dc;//cyl
    public String da;//axis

    public ScaEntity() {
    }

    public ScaEntity(String seq, String ds, String dc, String da) {
        this.seq = seq;
        this.ds = ds;
        this.dc = dc;
        this.da = da;
    }

    /**
     * Every value missing, so all three show EMPTY_V.
     */
    public ScaEntity(String seq) {
        this.seq = seq;

        this.ds = EMPTY_V;
        this.dc = EMPTY_V;
        this.da = EMPTY_V;
    }

    public ScaEntity(String seq, String ds) {
        this.seq = seq;
        this.ds = ds;

        // Only the sphere is given, so cylinder and axis get two spaces instead of EMPTY_V.
        this.dc = "  ";
        this.da = "  ";
    }
}
