/*
 * Draws a vertical column of index labels and reports the label under the finger while it is
 * pressed or dragged. setIndexItems replaces the labels and clears the highlight. getItemHeight
 * and getItemsTop give the layout that both onDraw and onTouchEvent use, so a touch maps to the
 * label drawn under it. touchIndex is set by touches, highlighted by onDraw and reset when the
 * gesture ends.
 */
package com.cyrotor.ceh.cmn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引侧边栏：竖排显示索引项(如 A、L、W)，按下或滑过某一项时回调它的文字和下标。
 * 索引项由 setIndexItems 给出，没有时不显示也不响应。
 */
public class SideBar extends View {
    /**
     * Caps the height of each item in dp; onMeasure also asks for 26 items of this height.
     */
    private static final int MAX_ITEM_HEIGHT_DP = 22;

    /**
     * Kept non-null, because setIndexItems turns null into an empty array, so other methods read
     * length without a null check.
     */
    private String[] indexItems = new String[0];
    /**
     * -1 means nothing is highlighted; otherwise it holds a valid index into indexItems.
     */
    private int touchIndex = -1;
    private Paint textPaint;
    private Paint bgPaint;
    private OnSelectIndexItemListener onSelectIndexItemListener;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#330288CE"));
    }

    /**
     * The result is truncated to an int, e.g. 22dp at density 2.75 gives 60.5 and then 60px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setIndexItems(String... items) {
        // A varargs call given an existing array stores that same array, not a copy.
        indexItems = items == null ? new String[0] : items;
        // Reset because the old index may lie past the end of the new array.
        touchIndex = -1;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    /**
     * 每项的高度：平分可用高度，但不超过 MAX_ITEM_HEIGHT_DP，索引块竖直居中
     */
    private float getItemHeight() {
        // Example with 800px of inner height at density 2: 26 items give min(30.8, 44) = 30.8px,
        // and 5 items give min(160, 44) = 44px.
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(h / (float) indexItems.length, dp(MAX_ITEM_HEIGHT_DP));
    }

    private float getItemsTop() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the block: for 5 items of 44px in 800px, top is (800 - 220) / 2 = 290 plus the
        // top padding.
        return getPaddingTop() + (h - getItemHeight() * indexItems.length) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(24) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // resolveSize keeps these wished sizes only where the parent's measure spec allows them.
        int height = resolveSize(dp(MAX_ITEM_HEIGHT_DP) * 26 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexItems.length == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float top = getItemsTop();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < indexItems.length; i++) {
            float itemTop = top + itemHeight * i;
            if (i == touchIndex) {
                canvas.drawRect(getPaddingLeft(), itemTop, getWidth() - getPaddingRight(), itemTop + itemHeight, bgPaint);
                textPaint.setColor(Color.parseColor("#0288CE"));
            } else {
                textPaint.setColor(Color.parseColor("#666666"));
            }
            // ascent is negative and descent is positive, so subtracting their mean places the
            // middle of the glyphs on the middle of the item.
            float baseline = itemTop + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(indexItems[i], centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The item height is 0 before layout gives the view a height, and this check stops the
        // division below from running then.
        if (indexItems.length == 0 || getItemHeight() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // floor, not a plain int cast, so a point just above the block gives -1 rather
                // than 0: -5 / 30 = -0.17 floors to -1.
                int index = (int) Math.floor((event.getY() - getItemsTop()) / getItemHeight());
                if (index < 0 || index >= indexItems.length) {
                    // 按在索引块外面：按下时取最近的一项，滑动时不变
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    // On a press outside the block, the index is clamped to the first or the last
                    // item.
                    index = Math.max(0, Math.min(index, indexItems.length - 1));
                }
                // The listener fires only when the item changes, so dragging inside one item
                // reports it once.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(indexItems[index], index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the highlight without calling the listener.
                touchIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Receives the label text and its position in indexItems.
     */
    public interface OnSelectIndexItemListener {
        /**
         * @param index    索引文字
         * @param position 索引下标
         */
        void onSelectIndexItem(String index, int position);
    }
}
