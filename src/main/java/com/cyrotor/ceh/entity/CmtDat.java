/*
 * Pairs a value with a legality flag, which both constructors set to FLAG_LEGAL and callers change
 * through the public field. isCanUpload refuses only FLAG_ILLEGAL and FLAG_ILLEGAL_OUT_RANGE, so
 * FLAG_HAS_EMPTY and any other number pass. shouldShowReason is true for FLAG_HAS_EMPTY alone.
 */
package com.cyrotor.ceh.entity;

/**
 * 带合法性标记的数据
 *
 * @param <T> 数据类型
 */
public class CmtDat<T> {

    /**
     * 合法
     */
    public final static int FLAG_LEGAL = 0;
    /**
     * 非法
     */
    public final static int FLAG_ILLEGAL = 1;
    /**
     * 可以上传，但有为空的选项，展示提示后再上传
     */
    public final static int FLAG_HAS_EMPTY = 2;

    /**
     * 非法 超出范围 不能上传
     */
    public final static int FLAG_ILLEGAL_OUT_RANGE = 11;

    // 标示数据合法性
    public
    int flag;

    // 附加属性，超出范围的非法提示
    public String outRangeHint;

    public T data;


    /**
     * Leaves data null; callers assign it afterwards.
     */
    public CmtDat() {
        flag = FLAG_LEGAL;
    }

    public CmtDat(T data) {
        this.data = data;
        flag = FLAG_LEGAL;
    }


    public boolean isCanUpload() {
        return flag != FLAG_ILLEGAL && flag != FLAG_ILLEGAL_OUT_RANGE;
    }


    public boolean shouldShowReason() {
        return flag == FLAG_HAS_EMPTY;
    }
}
