/*
 * Plain data holder for one device JSON message with averaged right, left and pd readings. It has
 * getters only, so values are filled in by field name and read out as strings for the caller to
 * parse.
 */
package com.cyrotor.dev.udper;

/**
 * 雄博 WSRMK-800 经 UDP 发来的一条 JSON 消息（平均值部分）。
 * Gson 按字段名填充；所有值保持文本，缺少的键为 null。
 */
public class WsrmkEntity {
    /**
     * Field names must match the JSON keys exactly, snake case included; a renamed field stays
     * null after parsing.
     */
    private String right_s_avg;
    private String right_c_avg;
    private String right_a_avg;
    private String left_s_avg;
    private String left_c_avg;
    private String left_a_avg;
    private String pd;

    public String getRight_s_avg() {
        return right_s_avg;
    }

    public String getRight_c_avg() {
        return right_c_avg;
    }

    public String getRight_a_avg() {
        return right_a_avg;
    }

    public String getLeft_s_avg() {
        return left_s_avg;
    }

    public String getLeft_c_avg() {
        return left_c_avg;
    }

    public String getLeft_a_avg() {
        return left_a_avg;
    }

    public String getPd() {
        return pd;
    }

    @Override
    public String toString() {
        return "WsrmkEntity{" +
                "right_s_avg='" + right_s_avg + '\'' +
                ", right_c_avg='" + right_c_avg + '\'' +
                ", right_a_avg='" + right_a_avg + '\'' +
                ", left_s_avg='" + left_s_avg + '\'' +
                ", left_c_avg='" + left_c_avg + '\'' +
                ", left_a_avg='" + left_a_avg + '\'' +
                ", pd='" + pd + '\'' +
                '}';
    }
}
