/*
 * Vertical wheel picker built on ScrollView. A LinearLayout column holds offset blank rows, one
 * fixed-height TextView per item, then offset blank rows again, and the view is sized to show
 * exactly 2*offset+1 rows. Because of that padding, scrollY divided by the row height is the index
 * of the item in the middle row. onScrollChanged recolours that item while scrolling, and a stop
 * check posted on touch up snaps to the nearest row and reports it. Taps also report; setSelection
 * moves without reporting.
 */
package com.cyrotor.ceh.cmn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：上下各留 offset 个空行，中间一行为选中项。
 * 滑动停止后对齐到最近的一项并回调 onSelected；点击某一项也会选中它。
 */
public class MyWheelView extends ScrollView {
    /**
     * Every row has this height, and all index-to-scroll arithmetic assumes it.
     */
    private static final int ITEM_HEIGHT_DP = 40;
    /**
     * Polling interval in milliseconds. Scrolling counts as stopped once scrollY is unchanged
     * across one interval.
     */
    private static final int CHECK_DELAY = 50;

    private LinearLayout container;
    private final List<String> items = new ArrayList<>();
    /**
     * The default of one blank row above and below gives a three-row window.
     */
    private int offset = 1;
    private int itemHeight;
    /** 选中项在 items 中的下标 */
    private int selectedIndex;
    /**
     * Holds the scrollY seen by the last stop check, and is -1 when no check is pending.
     */
    private int lastScrollY = -1;
    private Paint linePaint;
    private OnWheelViewListener onWheelViewListener;

    /**
     * 滚动停止检测：两次检查位置相同即视为停止，再对齐并回调
     */
    private final Runnable scrollStopCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Still moving, for example during a fling, so remember this position and check again
            // after 50 ms.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, CHECK_DELAY);
                return;
            }
            lastScrollY = -1;
            if (items.isEmpty()) {
                return;
            }
            // Worked example: with 120px rows and y = 250, 250/120 = 2.08 rounds to 2 and the
            // target is 240. The view scrolls 10px up and selects item 2. clamp keeps positions
            // past either end inside the list.
            int index = clamp(Math.round(y / (float) itemHeight));
            int target = index * itemHeight;
            if (target != y) {
                smoothScrollTo(0, target);
            }
            // The listener fires right away, before the smooth scroll settles. That scroll does
            // not post another check, since only touch up does.
            select(index);
        }
    };

    public MyWheelView(Context context) {
        super(context);
        init(context);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = dp(ITEM_HEIGHT_DP);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#83CDE6"));
        linePaint.setStrokeWidth(dp(1));
    }

    private int dp(float value) {
        // The result is truncated to an int, so 1dp at density 1.5 gives 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * With no items this returns 0, which is why callers check isEmpty first.
     */
    private int clamp(int index) {
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    /**
     * 上下各留的空行数，需在 setItems 之前调用
     */
    public void setOffset(int offset) {
        // Negative values become 0. The value takes effect at the next setItems.
        this.offset = Math.max(0, offset);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        container.removeAllViews();
        // Blank rows get index -1, so they get no click listener and never match selectedIndex
        // when coloured.
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView("", -1));
        }
        for (int i = 0; i < items.size(); i++) {
            container.addView(createItemView(items.get(i), i));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItemView("", -1));
        }
        // Selection resets to the first item without scrolling or calling the listener.
        selectedIndex = 0;
        refreshItemView();
        requestLayout();
    }

    private TextView createItemView(String text, final int index) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(text);
        if (index >= 0) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    smoothScrollTo(0, index * itemHeight);
                    select(index);
                }
            });
        }
        return tv;
    }

    /**
     * 设置选中项(不回调)；超出范围时取最近的一项
     */
    public void setSelection(int position) {
        if (items.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped, so position 10 with 5 items selects index 4.
        selectedIndex = clamp(position);
        final int y = selectedIndex * itemHeight;
        refreshItemView();
        // The item is coloured at once, but the scroll is posted to run later on the UI thread,
        // for example after rows added by a setItems call just before.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Callers must pass an in-range index, or items.get throws. The stop check passes a clamped
     * index and taps pass their own row's index.
     */
    private void select(int index) {
        selectedIndex = index;
        refreshItemView();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(index, items.get(index));
        }
    }

    /**
     * 中间一行深色，其余浅色
     */
    private void refreshItemView() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            // Child i shows item i - offset. With offset 1, child 1 holds item 0.
            tv.setTextColor(i - offset == selectedIndex ? Color.parseColor("#0288CE") : Color.parseColor("#BBBBBB"));
        }
    }

    /**
     * Height is forced to (2*offset+1) rows whatever the parent asks. For example, offset 1 with
     * 120px rows gives 360px, which keeps item scrollY/itemHeight in the middle row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度固定为 2 * offset + 1 行
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (items.isEmpty()) {
            return;
        }
        // Only the highlight follows the scroll here. The listener waits for the stop check or a
        // tap.
        int index = clamp(Math.round(t / (float) itemHeight));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshItemView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ScrollView handles the drag or fling first. On finger up or cancel, any pending check is
        // dropped and a new one starts from the current scrollY, so a fling is followed until it
        // ends.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(scrollStopCheck);
            lastScrollY = getScrollY();
            postDelayed(scrollStopCheck, CHECK_DELAY);
        }
        return handled;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // 选中行上下两条线
        float top = getScrollY() + offset * itemHeight;
        // The canvas is in content coordinates, so adding getScrollY keeps the two lines on the
        // middle row's edges as the content scrolls.
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
