/*
 * Mirrors OlSca for the right side, holding or_s, or_c, or_a, or, se and pd as strings with an
 * analysis flag and a message.
 */
package com.cyrotor.dev.parser.bean;

public class OrSca{

    /**
     * A new OrSca reports failure by default: isAnalysisSuccess is false and analysMessage is
     * empty until set.
     */
    private boolean isAnalysisSuccess = false;
    private String analysMessage = "";

    private String or_s;
    /**
     * se defaults to an empty string. A fresh OrSca, such as the one getOarEyes builds for a null
     * map, therefore prints se='' in toString while its other readings print null.
     */
    private String se = "";
    private String pd;
    private String or_c;
    private String or_a;
    private String or;

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getOr_s() {
        return or_s;
    }

    public void setOr_s(String or_s) {
        this.or_s = or_s;
    }

    public String getOr_c() {
        return or_c;
    }

    public void setOr_c(String or_c) {
        this.or_c = or_c;
    }

    public String getOr_a() {
        return or_a;
    }

    public void setOr_a(String or_a) {
        this.or_a = or_a;
    }

    public boolean isAnalysisSuccess() {
        return isAnalysisSuccess;
    }

    public void setAnalysisSuccess(boolean analysisSuccess) {
        isAnalysisSuccess = analysisSuccess;
    }

    public String getAnalysMessage() {
        return analysMessage;
    }

    public void setAnalysMessage(String analysMessage) {
        this.analysMessage = analysMessage;
    }

    public String getSe() {
        return se;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public String getOr() {
        return or;
    }

    public void setOr(String or) {
        this.or = or;
    }

    @Override
    public String toString() {
        // toString lists every field, so it shows null readings and the default flag alongside any
        // values that were set.
        return "OrSca{" +
                "isAnalysisSuccess=" + isAnalysisSuccess +
                ", analysMessage='" + analysMessage + '\'' +
                ", se='" + se + '\'' +
                ", pd='" + pd + '\'' +
                ", or_s='" + or_s + '\'' +
                ", or_c='" + or_c + '\'' +
                ", or_a='" + or_a + '\'' +
                ", or='" + or + '\'' +
                '}';
    }
}
