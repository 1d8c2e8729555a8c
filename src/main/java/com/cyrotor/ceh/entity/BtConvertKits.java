/*
 * Static helpers that match BLE devices against DevSection wrappers by MAC address. The comparison
 * uses TextUtils.equals, so two null MACs count as equal. convertSection wraps a new device list
 * with every section set to STATUS_PAIR. compareSections and compareListSections then mark each
 * section of an existing list STATUS_CONNECTED or STATUS_PAIR. Those two change the given section
 * objects in place and return a new list holding the same objects in the same order.
 */
package com.cyrotor.ceh.entity;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BtConvertKits {

    /**
     * 查询下给点集合是否包含某个设备
     */
    public static
    boolean contains(List<DevSection> target, BleDevice bleDevice) {
        // The loop never stops early; the result is true if any section matches, and false for an
        // empty list.
        boolean flag = false;
        for (DevSection section : target) {
            // Sections without a device are skipped. bleDevice itself must not be null.
            if (section.getDevice() == null) continue;
            if (TextUtils.equals(section.getDevice().getMac(), bleDevice.getMac())) {
                flag = true;
            }
        }
        return flag;
    }


    public static
    boolean containDeviceSection(List<BleDevice> target, DevSection devSection) {
        boolean flag = false;
        for (BleDevice dv : target) {
            // The null check is on devSection itself, so a section without a device returns false
            // against any list, as does an empty target.
            if (devSection.getDevice() == null) continue;
            if (TextUtils.equals(devSection.getDevice().getMac(), dv.getMac())) {
                flag = true;
            }
        }
        return flag;
    }

    // 转换设备集合
    public static List<DevSection>
    convertSection(List<BleDevice> results) {
        List<DevSection> convertedSectionBleDevices = new ArrayList<>();
        for (BleDevice device : results) {
            DevSection devSection = new DevSection(device);
            // Every new wrapper starts unconnected, whatever the device's real state;
            // compareSections or compareListSections mark connections afterwards.
            devSection.setStatusConnect(DevSection.STATUS_PAIR);
            convertedSectionBleDevices.add(devSection);
        }
        return convertedSectionBleDevices;
    }


    public static List<DevSection>
    compareSections(List<DevSection> target,
                    BleDevice bleDevice) {
        // 转换设备集合
        List<DevSection> convertedSectionBleDevices =
                new ArrayList<>();
        for (DevSection section : target) {
            // Unlike contains, there is no null check here: every section in target needs a
            // device, or getDevice().getMac() throws. Example: for sections A and B where
            // bleDevice has B's MAC, A becomes STATUS_PAIR and B becomes STATUS_CONNECTED.
            if (TextUtils.equals(section.getDevice().getMac(),
                    bleDevice.getMac())) {
                section.setStatusConnect(DevSection.STATUS_CONNECTED);
            } else {
                section.setStatusConnect(DevSection.STATUS_PAIR);
            }
            convertedSectionBleDevices.add(section);
        }
        return convertedSectionBleDevices;
    }


    public static List<DevSection>
    compareListSections(List<DevSection> target,
                        List<BleDevice> deviceList) {
        // 转换设备集合
        List<DevSection> convertedSectionBleDevices =
                new ArrayList<>();
        // Adds each section once, so the result size is target.size().
        for (DevSection section : target) {
            // Checks whether this section's device is in deviceList.
            if (containDeviceSection(deviceList, section)) {
                section.setStatusConnect(DevSection.STATUS_CONNECTED);
            } else {
                section.setStatusConnect(DevSection.STATUS_PAIR);
            }
            convertedSectionBleDevices.add(section);
        }
        return convertedSectionBleDevices;
    }
}
