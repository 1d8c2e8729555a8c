/*
 * Static catalogue of supported devices: getDeviceList pairs constants from the nested interfaces
 * into DevInfoBean entries, each with a code, a name, a screen type, a connect type and a connect
 * label. DevCenter stores the chosen bean, branches on its code and connect type in
 * connectControl, and keys its saved type map on the name, so the constants here steer both
 * connection teardown and persisted settings. Interface fields are implicitly public static final.
 */
package com.cyrotor.dev.center;

import java.util.ArrayList;

public class DevsConfig {

    /**
     * Builds new beans on every call, so a flag such as isConnected set on one returned list never
     * shows in another; the 23 entries come back in the order added, vision ones first.
     */
    public static ArrayList<DevInfoBean> getDeviceList() {
        ArrayList<DevInfoBean> devices = new ArrayList<>();
        devices.add(new DevInfoBean(DEV_CODE.V_VISION_HAND, DEV_NAME.V_VISION_HAND, SCREEN_TYPE.VISION,
                CONNECT_TYPE.AUTO, CONNECT_EXP.V_VISION_HAND));
        // V_VISION_BAT and V_VISION_BAT_156 are the only BT_TCP entries, which connectControl
        // handles in its last branch.
        devices.add(new DevInfoBean(DEV_CODE.V_VISION_BAT, DEV_NAME.V_VISION_BAT, SCREEN_TYPE.VISION,
                CONNECT_TYPE.BT_TCP, CONNECT_EXP.V_VISION_BAT));
        devices.add(new DevInfoBean(DEV_CODE.V_VISION_BAT_156, DEV_NAME.V_VISION_BAT_156, SCREEN_TYPE.VISION,
                CONNECT_TYPE.BT_TCP, CONNECT_EXP.V_VISION_BAT_156));
        devices.add(new DevInfoBean(DEV_CODE.V_LSJ, DEV_NAME.V_LSJ, SCREEN_TYPE.VISION,
                CONNECT_TYPE.HTTP, CONNECT_EXP.V_LSJ));
        //调节验光仪
        devices.add(new DevInfoBean(DEV_CODE.D_DIOPTER_HAND, DEV_NAME.D_DIOPTER_HAND, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.AUTO, CONNECT_EXP.D_DIOPTER_HAND));
        devices.add(new DevInfoBean(DEV_CODE.D_FKR710, DEV_NAME.D_FKR710, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BLE, CONNECT_EXP.D_FKR710));
        devices.add(new DevInfoBean(DEV_CODE.D_FKR8900_BOX, DEV_NAME.D_FKR8900_BOX, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_FKR8900_BOX));
        // D_WEILUN and D_SUOWEI are the only TCP entries; connectControl matches them by code
        // before any connect-type test.
        devices.add(new DevInfoBean(DEV_CODE.D_WEILUN, DEV_NAME.D_WEILUN, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.TCP, CONNECT_EXP.D_WEILUN));
        devices.add(new DevInfoBean(DEV_CODE.D_WEILUN_NEW, DEV_NAME.D_WEILUN_NEW, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.HTTP, CONNECT_EXP.D_WEILUN_NEW));
        devices.add(new DevInfoBean(DEV_CODE.D_TOPCON_BOX, DEV_NAME.D_TOPCON_BOX, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_TOPCON_BOX));
        devices.add(new DevInfoBean(DEV_CODE.D_NIDEK, DEV_NAME.D_NIDEK, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BLE, CONNECT_EXP.D_NIDEK));
        devices.add(new DevInfoBean(DEV_CODE.D_NIDEK_BOX, DEV_NAME.D_NIDEK_BOX, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_NIDEK_BOX));
        devices.add(new DevInfoBean(DEV_CODE.D_SUOWEI, DEV_NAME.D_SUOWEI, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.TCP, CONNECT_EXP.D_SUOWEI));
        devices.add(new DevInfoBean(DEV_CODE.D_SUOWEI_BLE, DEV_NAME.D_SUOWEI_BLE, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BLE, CONNECT_EXP.D_SUOWEI_BLE));
        devices.add(new DevInfoBean(DEV_CODE.D_MOCULAR, DEV_NAME.D_MOCULAR, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BLE, CONNECT_EXP.D_MOCULAR));
        devices.add(new DevInfoBean(DEV_CODE.D_MEIWO_BLE, DEV_NAME.D_MEIWO_BLE, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BLE, CONNECT_EXP.D_MEIWO_BLE));
        devices.add(new DevInfoBean(DEV_CODE.D_WEIQING, DEV_NAME.D_WEIQING, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_WEIQING));
        devices.add(new DevInfoBean(DEV_CODE.D_TIANLE_BOX, DEV_NAME.D_TIANLE_BOX, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_TIANLE_BOX));
        devices.add(new DevInfoBean(DEV_CODE.D_JIALEPU_BOX, DEV_NAME.D_JIALEPU_BOX, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_JIALEPU_BOX));
        devices.add(new DevInfoBean(DEV_CODE.D_HUVICZ_BOX, DEV_NAME.D_HUVICZ_BOX, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_HUVICZ_BOX));
        // The only UDP entry, and the only device for which connectControl leaves the UDP center
        // running.
        devices.add(new DevInfoBean(DEV_CODE.D_WSRMK800, DEV_NAME.D_WSRMK800, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.UDP, CONNECT_EXP.D_WSRMK800));
        // Like V_LSJ and D_WEILUN_NEW it uses HTTP, but connectControl gives it its own branch by
        // code, while the other two fall to the final else.
        devices.add(new DevInfoBean(DEV_CODE.D_WANLING, DEV_NAME.D_WANLING, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.HTTP, CONNECT_EXP.D_WANLING));
        devices.add(new DevInfoBean(DEV_CODE.D_TOPCON, DEV_NAME.D_TOPCON, SCREEN_TYPE.DIOPTER,
                CONNECT_TYPE.BT, CONNECT_EXP.D_TOPCON));
        return devices;
    }

    public interface CONNECT_TYPE {
        /**
         * USB is in no entry of getDeviceList, AUTO is used by the two HAND entries, and
         * connectControl treats BT and BLE in one branch.
         */
        int BT = 1, BLE = 2, TCP = 3, UDP = 4, HTTP = 5, BT_TCP = 6, USB = 7, AUTO = 8;
    }

    public interface DEV_CODE {
        /**
         * Equals the int default, so a DevInfoBean built with no arguments reports NO_DEV.
         */
        int NO_DEV = 0;
        int V_VISION_BAT = 1;
        int V_VISION_BAT_156 = 2;
        /**
         * V_VISION_BAT_133, V_VISION_BAT_101, V_VISION_YSY and V_AWS have constants but no entry
         * in getDeviceList.
         */
        int V_VISION_BAT_133 = 3;
        int V_VISION_BAT_101 = 4;
        int V_VISION_YSY = 5;
        int V_AWS = 6;
        int V_VISION_HAND = 7;
         int V_LSJ = 8;
        //调节仪
        int D_DIOPTER_HAND = 51;
        /**
         * Together with D_DIOPTER_HAND above, diopter codes use each value from 51 to 69 exactly
         * once, though not in numeric order, so a new code at 70 or above avoids a clash.
         */
        int D_WEILUN = 52;
        int D_WEILUN_NEW = 53;
        int D_TOPCON = 54;
        int D_TOPCON_BOX = 55;
        int D_NIDEK = 56;
        int D_NIDEK_BOX = 57;
        int D_SUOWEI = 58;
        int D_SUOWEI_BLE = 59;
        int D_WEIQING = 61;
        int D_MEIWO_BLE = 60;
        int D_JIALEPU_BOX = 63;
        int D_TIANLE_BOX = 62;
        int D_FKR710 = 65;
        int D_FKR8900_BOX = 66;
        int D_WANLING = 68;
        int D_WSRMK800 = 67;
        int D_HUVICZ_BOX = 64;
        int D_MOCULAR=69;
    }

    public interface DEV_NAME {
        /**
         * Stored as devName, which DevCenter uses as the key of its saved type map, so changing a
         * value here detaches any type saved under the old text.
         */
        String V_VISION_BAT = "博艾特视力表";
        String V_VISION_BAT_156 = "博艾特视力表(15.6)";
        String V_VISION_BAT_133 = "博艾特视力表(13.3)";
        String V_VISION_BAT_101 = "博艾特视力表(10.1)";
        String V_VISION_YSY = "益视优视力表";
        String V_AWS = "爱唯视视力表";
        String V_VISION_HAND = "手动视力表";
         String V_LSJ = "亮视嘉视力表";
        //调节仪
        String D_DIOPTER_HAND = "手动屈光仪";
        String D_WEILUN = "伟伦验光仪";
        String D_WEILUN_NEW = "伟伦验光仪(新版)";
        String D_TOPCON = "拓普康验光仪";
        String D_TOPCON_BOX = "拓普康验光仪(HZ)";
        String D_NIDEK = "尼德克验光仪";
        String D_NIDEK_BOX = "尼德克验光仪(HZ)";
        String D_SUOWEI = "索维验光仪(wifi)";
        String D_SUOWEI_BLE = "索维验光仪";
        String D_WEIQING = "微清筛查仪";
        String D_MEIWO_BLE = "美沃验光仪";
        String D_FKR710 = "法里奥验光仪710";
        String D_FKR8900_BOX = "法里奥验光仪8900(HZ)";
        String D_WANLING = "万灵视力筛查仪";
        String D_WSRMK800 = "雄博验光仪";
        String D_JIALEPU_BOX = "佳乐普验光仪(HZ)";
        String D_TIANLE_BOX = "天乐验光仪(HZ)";
        String D_HUVICZ_BOX = "海威驰验光仪(HZ)";
        String D_MOCULAR = "目乐视力筛查仪";
    }

    public interface CONNECT_EXP {
        /**
         * Stored as connectExp; most values equal the matching DEV_NAME text, but D_TOPCON_BOX,
         * D_NIDEK_BOX, D_JIALEPU_BOX, D_TIANLE_BOX, D_HUVICZ_BOX, D_FKR710 and D_FKR8900_BOX
         * differ, so the two sets are not interchangeable.
         */
        String V_VISION_BAT_156 = "博艾特视力表(15.6)";
        String V_VISION_BAT_133 = "博艾特视力表(13.3)";
        String V_VISION_BAT_101 = "博艾特视力表(10.1)";
        String V_VISION_BAT = "博艾特视力表";
        String V_VISION_YSY = "益视优视力表";
        String V_AWS = "爱唯视视力表";
        String V_VISION_HAND = "手动视力表";
        String V_LSJ = "亮视嘉视力表";
        String D_JIALEPU_BOX = "佳乐普(HZ)";
        String D_TIANLE_BOX = "天乐(HZ)";
        String D_HUVICZ_BOX = "海威驰(HZ)";
        //调节仪
        String D_DIOPTER_HAND = "手动屈光仪";
        String D_WEILUN = "伟伦验光仪";
        String D_WEILUN_NEW = "伟伦验光仪(新版)";
        String D_TOPCON = "拓普康验光仪";
        String D_TOPCON_BOX = "拓普康(HZ)";
        String D_NIDEK = "尼德克验光仪";
        String D_NIDEK_BOX = "尼德克(HZ)";
        String D_SUOWEI = "索维验光仪(wifi)";
        String D_SUOWEI_BLE = "索维验光仪";
        String D_WEIQING = "微清筛查仪";
        String D_MEIWO_BLE = "美沃验光仪";
        String D_FKR710 = "法里奥710";
        String D_FKR8900_BOX = "法里奥8900(HZ)";
        String D_WANLING = "万灵视力筛查仪";
        String D_WSRMK800 = "雄博验光仪";
        String D_MOCULAR = "目乐视力筛查仪";
    }

    public interface SCREEN_TYPE {
        /**
         * Every V_ entry in getDeviceList uses VISION and every D_ entry uses DIOPTER.
         */
        int VISION = 1, DIOPTER = 2;
    }
}
