/*
 * Orders students by the pinyin of their names so that names with the same initial letter sit
 * together. Blank or missing names go last.
 */
package com.cyrotor.ceh.cmn.kits;

import com.cyrotor.ceh.db.entity.StdData;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Comparator;

/**
 * 按学生姓名的拼音排序(侧边栏按拼音首字母分组，需要同一首字母的学生相邻)；没有姓名的排在最后。
 */
public class StdNameComparator implements Comparator<StdData> {

    @Override
    public int compare(StdData o1, StdData o2) {
        String n1 = o1.studentName;
        String n2 = o2.studentName;
        if (n1 == null || n1.isEmpty()) {
            return (n2 == null || n2.isEmpty()) ? 0 : 1;
        }
        if (n2 == null || n2.isEmpty()) {
            return -1;
        }
        // The empty separator joins the syllables directly, so whole names compare as one letter
        // string.
        int res = Pinyin.toPinyin(n1, "").compareTo(Pinyin.toPinyin(n2, ""));
        // When two names share the same pinyin, as different characters with the same sound can,
        // the raw strings decide. Distinct names therefore never compare equal.
        return res != 0 ? res : n1.compareTo(n2);
    }
}
