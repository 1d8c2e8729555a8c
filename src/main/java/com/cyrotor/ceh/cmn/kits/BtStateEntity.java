package com.cyrotor.ceh.cmn.kits;

/**
 * RxBus 事件：蓝牙/网络状态
 * 0 蓝牙已关闭，1 连接已断开，2 蓝牙已打开，3 IP 已变化
 */
public class BtStateEntity {
    private int state;

    public BtStateEntity(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
