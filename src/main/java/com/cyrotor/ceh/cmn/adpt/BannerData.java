/*
 * One banner page, holding a drawable resource id. getDrawableData builds a new list on each call,
 * ordered banner_1 then banner_2.
 */
package com.cyrotor.ceh.cmn.adpt;

import com.cyrotor.ceh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图的一页：一张 drawable 图片
 */
public class BannerData {
    public int imageRes;

    public BannerData(int imageRes) {
        this.imageRes = imageRes;
    }

    public static List<BannerData> getDrawableData() {
        List<BannerData> list = new ArrayList<>();
        list.add(new BannerData(R.drawable.banner_1));
        list.add(new BannerData(R.drawable.banner_2));
        return list;
    }
}
