package com.cyrotor.ceh.cmn.adpt.rv;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有数据列表的 RecyclerView.Adapter 基类，子类负责创建和绑定 ViewHolder
 *
 * @param <M>  数据类型
 * @param <VH> ViewHolder 类型
 */
public abstract class BaseDataAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<M> mItems;

    public BaseDataAdapter() {
        mItems = new ArrayList<>();
    }
}
