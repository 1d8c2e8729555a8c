/*
 * Holds one left-side reading as strings (ol_s, ol_c, ol_a, ol, se, pd) together with an analysis
 * flag and a message. The accessors store and return values as given.
 */
package com.cyrotor.dev.parser.bean;

public class OlSca{
    /**
     * The defaults describe an unanalysed reading: the flag starts false and the message empty. A
     * new OlSca, such as the one getOalEyes returns for a null map, therefore reads as not
     * successful.
     */
    private boolean isAnalysisSuccess = false;
    private String analysMessage = "";

    private String ol_s;
    /**
     * se starts null here, while OrSca starts it as an empty string, so callers handling both
     * sides must check the left side for null.
     */
    private String se;
    private String pd;
    private String ol_c;
    private String ol_a;
    private String ol;

    public String getOl() {
        return ol;
    }

    public void setOl(String ol) {
        this.ol = ol;
    }

    public String getOl_s() {
        return ol_s;
    }

    public void setOl_s(String ol_s) {
        this.ol_s = ol_s;
    }

    public String getOl_c() {
        return ol_c;
    }

    public void setOl_c(String ol_c) {
        this.ol_c = ol_c;
    }

    public String getOl_a() {
        return ol_a;
    }

    public void setOl_a(String ol_a) {
        this.ol_a = ol_a;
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

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    @Override
    public String toString() {
        return "OlSca{" +
                "isAnalysisSuccess=" + isAnalysisSuccess +
                ", analysMessage='" + analysMessage + '\'' +
                ", ol_s='" + ol_s + '\'' +
                ", se='" + se + '\'' +
                ", pd='" + pd + '\'' +
                ", ol_c='" + ol_c + '\'' +
                ", ol_a='" + ol_a + '\'' +
                ", ol='" + ol + '\'' +
                '}';
    }
}
