/*
 * Holds naked and corrected vision for each eye plus a reason, all strings starting empty.
 */
package com.cyrotor.ceh.entity;

public class VisualDat {
    public String nakedVisionLeft = "";
    public String nakedVisionRight = "";
    public String correctVisionLeft = "";
    public String correctVisionRight = "";

    public String visionReason = "";


}
