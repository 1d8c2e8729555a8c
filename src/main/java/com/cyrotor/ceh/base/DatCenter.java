/*
 * Process-wide singleton that keeps the current session's screening state in memory. Values that
 * must survive a restart are read from and written to SPKits: plan code, plan state and class info
 * go to the per-user store, and the vision test settings go to the shared store with their
 * defaults. It also stops the Bluetooth, TCP, UDP and HTTP services for callers. Before stopping
 * Bluetooth it records whether a device was connected. Class info is cached in memory and parsed
 * again from JSON on the first read after destroy() or a restart.
 */
package com.cyrotor.ceh.base;

import android.text.TextUtils;

import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.entity.PlanBaseEntity;
import com.cyrotor.ceh.entity.UserEntity;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.httper.MyHttpServer;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 全局数据中心：当前用户、计划、学生、筛查动作、视力设置和连接状态。
 * 重启后还要读到的值存在 SPKits 里：计划编号(task_name)、计划状态(task_state)、班级信息按用户存；
 * 视力设置(模式、终止行、距离、是否4.0以下)全局存，属于这台设备。
 */
public class DatCenter {

    /** 按用户保存的计划编号，MainActvt、MainVm、SlctOrScnRvModel 直接读这个键 */
    private static final String KEY_TASK_NAME = "task_name";
    private static final String KEY_TASK_STATE = "task_state";
    private static final String KEY_CLAZZ_INFO = "task_clazz_info";
    private static final String KEY_VISION_MODEL_TYPE = "vision_model_type";
    private static final String KEY_VISION_END = "vision_end";
    private static final String KEY_VISION_DISTANCE = "vision_distance";
    private static final String KEY_VISION_TYPE_DOWN4 = "vision_type_down4";
    private static final String EVENT_HAS_NEW_VERSION = "EVENT_HAS_NEW_VERSION";

    // 视力设置默认值：正常模式、终止行5.0、5米，与视力表库首次运行的默认值一致
    private static final int DEF_MODEL_TYPE = 1;
    private static final int DEF_VISION_END = 50;
    private static final int DEF_VISION_DISTANCE = 5;

    /**
     * Serialises class info for SPKits and parses it back in getClazzInfo. The TypeToken keeps the
     * generic map and list types through that round trip.
     */
    private Gson gson = new Gson();
    private UserEntity currentUser;
    private LinkedHashMap<String, ArrayList<PlanBaseEntity.ClassInfo>> clazzInfo;
    private StdData studentData;
    private int screenAction;
    private int glassesType;
    private String leftOkl;
    private String rightOkl;
    private String visionUrl;
    private String currentLocalIp;
    private boolean closedByDiopter;
    private boolean hasNewVersion;
    /** bleStop 断开前是否连着蓝牙设备 */
    private boolean bleConnect;

    /**
     * The holder class is loaded only on the first getInstance call. Class initialisation in the
     * JVM then creates exactly one DatCenter, even if several threads call getInstance at once.
     */
    private static class DatCenterHolder {
        private static DatCenter INSTANCE = new DatCenter();
    }

    private DatCenter() {
    }

    public static DatCenter getInstance() {
        return DatCenterHolder.INSTANCE;
    }

    public UserEntity getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserEntity currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * 计划编号存在当前用户的 "task_name" 下，重启后仍可读到
     */
    public String getTaskCode() {
        // Reads go through getInstanceWithUser, so each user who logs in on this device has their
        // own plan code under the same key.
        return SPKits.getInstanceWithUser().getString(KEY_TASK_NAME);
    }

    public void setTaskCode(String taskCode) {
        SPKits.getInstanceWithUser().put(KEY_TASK_NAME, taskCode);
    }

    /**
     * 当前用户是否已获取计划
     */
    public boolean isTaskAccessed() {
        return SPKits.getInstanceWithUser().getBoolean(KEY_TASK_STATE);
    }

    /**
     * 内存里没有时(如重启后)从当前用户的存储中解析
     */
    public LinkedHashMap<String, ArrayList<PlanBaseEntity.ClassInfo>> getClazzInfo() {
        // Parses only when nothing is cached, so later calls return the same map object. An empty
        // or missing JSON string leaves the result null.
        if (clazzInfo == null) {
            String json = SPKits.getInstanceWithUser().getString(KEY_CLAZZ_INFO);
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<LinkedHashMap<String, ArrayList<PlanBaseEntity.ClassInfo>>>() {
                }.getType();
                clazzInfo = gson.fromJson(json, type);
            }
        }
        return clazzInfo;
    }

    public void setClazzInfo(LinkedHashMap<String, ArrayList<PlanBaseEntity.ClassInfo>> clazzInfo) {
        this.clazzInfo = clazzInfo;
        // Passing null clears both the cache and the stored value, so a later getClazzInfo also
        // returns null.
        SPKits.getInstanceWithUser().put(KEY_CLAZZ_INFO, clazzInfo == null ? null : gson.toJson(clazzInfo));
    }

    public StdData getStudentData() {
        return studentData;
    }

    public void setStudentData(StdData studentData) {
        this.studentData = studentData;
    }

    /**
     * 0 视力，1 屈光
     */
    public int getScreenAction() {
        return screenAction;
    }

    public void setScreenAction(int screenAction) {
        this.screenAction = screenAction;
    }

    public int getGlassesType() {
        return glassesType;
    }

    public void setGlassesType(int glassesType) {
        this.glassesType = glassesType;
    }

    public String getLeftOkl() {
        return leftOkl;
    }

    public void setLeftOkl(String leftOkl) {
        this.leftOkl = leftOkl;
    }

    public String getRightOkl() {
        return rightOkl;
    }

    public void setRightOkl(String rightOkl) {
        this.rightOkl = rightOkl;
    }

    public String getVisionUrl() {
        return visionUrl;
    }

    public void setVisionUrl(String visionUrl) {
        this.visionUrl = visionUrl;
    }

    public String getCurrentLocalIp() {
        return currentLocalIp;
    }

    public void setCurrentLocalIp(String currentLocalIp) {
        this.currentLocalIp = currentLocalIp;
    }

    public boolean isClosedByDiopter() {
        return closedByDiopter;
    }

    public void setClosedByDiopter(boolean closedByDiopter) {
        this.closedByDiopter = closedByDiopter;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    /**
     * 设置页的红点订阅 EVENT_HAS_NEW_VERSION
     */
    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
        // Posts on every call, even when the value has not changed, so subscribers get each check
        // result.
        LiveEventBus.get(EVENT_HAS_NEW_VERSION, Boolean.class).post(hasNewVersion);
    }

    /**
     * 视力检测模式：1 正常，0 快速
     */
    public int getModelType() {
        // Settings share one store across all users, and each getter falls back to its DEF_
        // constant when no value was saved.
        return SPKits.getInstance().getInt(KEY_VISION_MODEL_TYPE, DEF_MODEL_TYPE);
    }

    public void setModelType(int modelType) {
        SPKits.getInstance().put(KEY_VISION_MODEL_TYPE, modelType);
    }

    /**
     * 终止行 50..53 (5.0..5.3)
     */
    public int getVisionEnd() {
        return SPKits.getInstance().getInt(KEY_VISION_END, DEF_VISION_END);
    }

    public void setVisionEnd(int visionEnd) {
        SPKits.getInstance().put(KEY_VISION_END, visionEnd);
    }

    /**
     * 检测距离：2 (2.5米)、3 (3米)、5 (5米)
     */
    public int getVisionDistance() {
        return SPKits.getInstance().getInt(KEY_VISION_DISTANCE, DEF_VISION_DISTANCE);
    }

    public void setVisionDistance(int visionDistance) {
        SPKits.getInstance().put(KEY_VISION_DISTANCE, visionDistance);
    }

    public boolean isVisionTypeDown4() {
        return SPKits.getInstance().getBoolean(KEY_VISION_TYPE_DOWN4);
    }

    public void setVisionTypeIsDown4(boolean down4) {
        SPKits.getInstance().put(KEY_VISION_TYPE_DOWN4, down4);
    }

    /**
     * 蓝牙关闭或断开：记下断开前是否连着设备，再清空连接记录并关闭串口
     */
    public void bleStop() {
        // This must run before destroy(), which clears the connection records. Read afterwards,
        // the value would always be false.
        bleConnect = BtCenter.getInstance().getConnectedBleDevice() != null
                || BtCenter.getInstance().getCurrentBluetoothSocket() != null;
        BtCenter.getInstance().destroy();
    }

    /**
     * 最近一次 bleStop 前是否连着蓝牙设备，或现在是否连着
     */
    public boolean isBleConnect() {
        // Returns true if a BLE device is connected now, or if either link type was up at the last
        // bleStop. destroy() resets the latter.
        return bleConnect || BtCenter.getInstance().getConnectedBleDevice() != null;
    }

    /**
     * IP 变化后旧地址上的 TCP 服务已不可用：停止并忘掉旧地址
     */
    public void tcpStop() {
        // Stops both TCP servers. Clearing currentLocalIp makes LinkService.getLocalIp stop
        // falling back to the old address.
        TcpErCenter.getInstance().stopWeilunServer();
        TcpErCenter.getInstance().stopSuoweiServer();
        currentLocalIp = null;
    }

    /**
     * 主页面销毁时(TCP、蓝牙由 MyApplication 另行关闭)：停止 UDP 和 HTTP 服务，清空本次会话的内存数据(已存的值留在 SPKits)
     */
    public void destroy() {
        // Only the in-memory session fields are reset. The current user, screen action, glasses
        // type, OKL values and hasNewVersion are kept, and everything stored in SPKits stays in
        // place.
        UdpErCenter.getInstance().stop();
        MyHttpServer.getInstance().stop();
        currentLocalIp = null;
        bleConnect = false;
        clazzInfo = null;
        studentData = null;
        visionUrl = null;
        closedByDiopter = false;
    }
}
