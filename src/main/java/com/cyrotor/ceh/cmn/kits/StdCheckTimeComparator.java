/*
 * Orders students by their vision or refraction check time, newest first. Students without that
 * time come after all others.
 */
package com.cyrotor.ceh.cmn.kits;

import com.cyrotor.ceh.db.entity.StdData;

import java.util.Comparator;

/**
 * 按检查时间排序，最新的在前；没有时间的排在最后。
 * 时间格式为 yyyy-MM-dd HH:mm:ss，按字符串比较即按时间先后。
 */
public class StdCheckTimeComparator implements Comparator<StdData> {
    private boolean isVision;

    /**
     * @param isVision true 按视力检查时间，false 按屈光检查时间
     */
    public StdCheckTimeComparator(boolean isVision) {
        this.isVision = isVision;
    }

    @Override
    public int compare(StdData o1, StdData o2) {
        String t1 = isVision ? o1.visionCheckTime : o1.refractCheckTime;
        String t2 = isVision ? o2.visionCheckTime : o2.refractCheckTime;
        // Two missing times compare as equal. One missing time puts that student after the one
        // with a time.
        if (t1 == null) {
            return t2 == null ? 0 : 1;
        }
        if (t2 == null) {
            return -1;
        }
        // The arguments are swapped to reverse the natural string order. Because the format is
        // fixed-width, the later time is the larger string and sorts first.
        return t2.compareTo(t1);
    }
}
