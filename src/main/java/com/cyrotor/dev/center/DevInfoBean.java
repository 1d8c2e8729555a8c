/*
 * Plain data holder for one selectable device: codes and labels from DevsConfig plus a connected
 * flag. DevsConfig.getDeviceList fills every field except devType and isConnected through the
 * five-argument constructor, and DevCenter keys its stored type map on devName.
 */
package com.cyrotor.dev.center;

public class DevInfoBean {
    /**
     * One of the DevsConfig.DEV_CODE values; DevCenter.connectControl branches on it.
     */
    private int devCode;
    private String devName;
    private String devType;
    private int screenType;
    /**
     * One of DevsConfig.CONNECT_TYPE, 1 to 8.
     */
    private int connectType;
    private String connectExp;
    /**
     * Package-private, so code in com.cyrotor.dev.center can read or write it without the accessors.
     * Defaults to false.
     */
    boolean isConnected;//是否连接

    public DevInfoBean() {
    }

    /**
     * devType is not a parameter, so beans built here keep it null until setDevType.
     */
    public DevInfoBean(int devCode, String devName, int screenType, int connectType, String connectExp) {
        this.devCode = devCode;
        this.devName = devName;
        this.screenType = screenType;
        this.connectType = connectType;
        this.connectExp = connectExp;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public int getDevCode() {
        return devCode;
    }

    public void setDevCode(int devCode) {
        this.devCode = devCode;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public String getConnectExp() {
        return connectExp;
    }

    public void setConnectExp(String connectExp) {
        this.connectExp = connectExp;
    }
}
