/*
 * Shows a list of items in a RecyclerView with one header row above them, inflating every row
 * through data binding and handing the binding to subclass hooks. Position 0 is always the header:
 * view type 0, binding H, bound with the icon held in flag. Every later position p is view type 1
 * with binding B and shows mItems.get(p - 1). Subclasses give the layout for each view type and
 * fill in the bindings, while the item data lives in mItems from BaseDataAdapter.
 */
package com.cyrotor.ceh.cmn.adpt.rv;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrotor.ceh.R;

/**
 * 绑定了DataBinding的BaseDataAdapter
 *
 *
 */
public abstract class BaseBindingDataAdapter<M, H extends ViewDataBinding, B extends ViewDataBinding>
        extends BaseDataAdapter<M, BaseBindingViewHolder<B>> {


    public static final int FLAG_LEFT = 0;
    public static final int FLAG_RIGHT = 1;

    /**
     * Drawable resource passed to onBindItemHeader on each header bind, so a new value shows once
     * the header row is bound again.
     */
    public int flag = R.drawable.ic_eye_left;

    @NonNull
    @Override
    public BaseBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType returns 0 only for position 0, so this branch builds the single header
        // holder with binding type H.
        if (viewType == 0) {

            H headerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    getItemLayout(viewType),
                    parent,
                    false);

            BaseBindingViewHolder<H> holder = new BaseBindingViewHolder<>(headerBinding.getRoot());
            holder.setBinding(headerBinding);

            return holder;
        } else {

            B binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    getItemLayout(viewType),
                    parent,
                    false);

            BaseBindingViewHolder<B> holder = new BaseBindingViewHolder<>(binding.getRoot());
            holder.setBinding(binding);

            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, int position) {
        // Item rows are shifted by one for the header, so position 3 binds mItems.get(2).
        if (position == 0) {
            onBindItemHeader((H) holder.getBinding(), flag);
        } else {
            onBindItem((B) holder.getBinding(), mItems.get(position - 1), position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty item list still gives a count of 1 and shows
        // only the header.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        return position == 0 ? 0 : 1;
    }

    /**
     * 初始化头部的BindingHolder
     *
     * @param binding 初始化了的Holder绑定
     * @param flag    头部使用的图标资源
     */
    protected abstract void onBindItemHeader(H binding, int flag);

    /**
     * 初始化一个BindingHolder
     *
     * @param binding  初始化了的Holder绑定
     * @param position 当前填充的位置
     */
    protected abstract void onBindItem(B binding, M item, int position);

    /**
     * 绑定布局
     *
     * @return Item布局id
     */
    @LayoutRes
    protected abstract int getItemLayout(int viewType);

    /**
     * 获取项的点击监听，默认没有
     */
    protected BaseOnItemClickListener getClickListener() {
        return null;
    }

    public interface BaseOnItemClickListener {


    }

}
