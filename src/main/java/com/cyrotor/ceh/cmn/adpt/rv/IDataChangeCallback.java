package com.cyrotor.ceh.cmn.adpt.rv;

import androidx.annotation.UiThread;

/**
 * 数据变化的回调监听接口
 *
 * @param <T> 发出回调的对象
 */
@UiThread
public interface IDataChangeCallback<T> {

    /**
     * 数据发生变化的位置范围
     *
     * @param sender     发出回调的对象
     * @param start      范围起点
     * @param itemCount 变化的数量
     */
    void onItemRangeChanged(T sender, int start, int itemCount);

    /**
     * 数据发生插入的位置范围
     *
     * @param sender     发出回调的对象
     * @param start      范围起点
     * @param itemCount 变化的数量
     */
    void onItemRangeInserted(T sender, int start, int itemCount);

    /**
     * 数据发生删除的位置范围
     *
     * @param sender     发出回调的对象
     * @param start      范围起点
     * @param itemCount 变化的数量
     */
    void onItemRangeRemoved(T sender, int start, int itemCount);

    /**
     * 数据发生移动的位置范围
     *
     * @param sender   发出回调的对象
     * @param src      源起点
     * @param dest     目标起点
     * @param itemCount 变化的数量
     */
    void onItemRangeMoved(T sender, int src, int dest, int itemCount);

    /**
     * 数据发生变化的回调
     *
     * @param sender 发出回调的对象
     */
    void onChanged(T sender);
}
