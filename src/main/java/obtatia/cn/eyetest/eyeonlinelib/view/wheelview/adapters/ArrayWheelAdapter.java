/*
 * Adapts an array for a wheel picker: it reports the array length, each item's text, and one text
 * size fixed at construction.
 */
package obtatia.cn.eyetest.eyeonlinelib.view.wheelview.adapters;

import android.content.Context;
import android.util.TypedValue;

/**
 * 数组数据的滚轮适配器：第 index 项显示 items[index].toString()。
 */
public class ArrayWheelAdapter<T> {
    private static final float DEFAULT_TEXT_SIZE_SP = 20;

    private final T[] items;
    private final float textSize;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
        // Converted once from 20 sp using the current font scale; at a scaled density of 3.0 it is
        // 60 px.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // Out-of-range indexes and null entries both yield null text; a null array counts as zero
        // items.
        if (index < 0 || index >= getItemsCount() || items[index] == null) {
            return null;
        }
        return items[index].toString();
    }

    /**
     * 文字大小（px）。
     */
    public float getTextSize() {
        return textSize;
    }
}
