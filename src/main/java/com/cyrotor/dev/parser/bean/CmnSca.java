/*
 * Holds one eye-independent S, C, A, PD and SE reading, each kept as text exactly as parsed and
 * null until set. The success flag and message are separate from the values, so a result can carry
 * values and still be marked unsuccessful. Only the flag says whether the values may be used.
 */
package com.cyrotor.dev.parser.bean;

/**
 * 不分左右眼的 S/C/A/PD/SE 解析结果，ParserKit 解析完再拷入 OrSca / OlSca。
 * 初始为解析成功、消息为空；解析器遇到第一个错误时清除成功标记，只有全程无错的结果才有效。
 */
public class CmnSca {
    /**
     * Starting as success with an empty message means a parse with no errors needs no extra call.
     */
    private boolean isAnalysisSuccess = true;
    private String analysMessage = "";

    private String s;
    private String c;
    private String a;
    private String pd;
    private String se;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getSe() {
        return se;
    }

    public void setSe(String se) {
        this.se = se;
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
}
