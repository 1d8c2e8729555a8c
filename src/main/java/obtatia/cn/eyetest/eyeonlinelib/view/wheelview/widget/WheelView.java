/*
 * Vertical picker view that draws the adapter's item texts as rows around a centre row, which
 * holds currentItem, shifted by scrollingOffset while the content moves. Touches go through a
 * GestureDetector: drags call doScroll directly, and flings start the Scroller, whose per-frame
 * deltas computeScroll also feeds into doScroll. doScroll is where accumulated offset becomes
 * whole-row changes of currentItem and listener notifications. When a drag or fling ends, justify
 * animates the leftover offset back to zero. The justifying flag tells computeScroll whether a
 * finished scroll was a fling, so it snaps next, or the snap itself.
 */
package obtatia.cn.eyetest.eyeonlinelib.view.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import obtatia.cn.eyetest.eyeonlinelib.view.wheelview.adapters.ArrayWheelAdapter;

/**
 * 竖向滚轮：显示 visibleItems 行，中间一行是当前项。拖动/甩动改变当前项，
 * 每次当前项变化都通知 changing 监听；松手后自动对齐到整行。
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Length in milliseconds of the snap animation that justify passes to Scroller.startScroll.
     */
    private static final int JUSTIFY_DURATION = 200;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_TEXT_COLOR = 0xFF1565C0;
    private static final int LINE_COLOR = 0xFF90CAF9;

    private ArrayWheelAdapter<?> viewAdapter;
    /**
     * Index of the centre row; setCurrentItem and doScroll clamp it to 0..count-1, and
     * setViewAdapter pulls it back when a new adapter has fewer items.
     */
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Notified by changeCurrentItem, in the order they were added.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /** 当前项相对中线的偏移（px），正数表示内容向下移 */
    private float scrollingOffset;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * Scroller Y seen on the previous frame, so computeScroll can turn the scroller's absolute
     * position into a per-frame delta; set to 0 whenever a fling or snap starts from y=0.
     */
    private int lastScrollY;
    /**
     * True while the Scroller runs justify's snap rather than a fling; when the scroller finishes,
     * computeScroll only zeroes the offset instead of snapping again.
     */
    private boolean justifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Default text size of 20sp, replaced by the adapter's size in setViewAdapter; onMeasure
        // and the fallback row height are both derived from it.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling or snap, so the finger takes over at the current offset.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous Y minus the current Y, so negating it gives a positive
                // delta when the finger moves down, matching the sign of scrollingOffset.
                doScroll(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at y=0, so lastScrollY must start there too or the first delta
                // would jump; the bounds of half of Integer.MAX_VALUE leave the fling unbounded,
                // and doScroll stops it at the list ends.
                lastScrollY = 0;
                justifying = false;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        viewAdapter = adapter;
        if (adapter != null) {
            textPaint.setTextSize(adapter.getTextSize());
        }
        // With an empty or null adapter this sets currentItem to 0.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        scrollingOffset = 0;
        // The measured width depends on the item texts, so a layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // At least 1, so that getItemHeight never divides by zero.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, true);
    }

    /**
     * 设置当前项，但不通知监听（由代码驱动的改变，例如测试流程中升降行）。
     */
    public void setCurrentItemWithoutNotifyChange(int index) {
        setCurrentItem(index, false);
    }

    private void setCurrentItem(int index, boolean notify) {
        int count = getItemsCount();
        // Without items, currentItem and any running scroll are left as they are.
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped: for example, 10 with 5 items becomes 4, and -1 becomes
        // 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Stops a running fling or snap, which would otherwise move the wheel away from the item
        // just set.
        scroller.forceFinished(true);
        justifying = false;
        scrollingOffset = 0;
        changeCurrentItem(index, notify);
        invalidate();
    }

    private void changeCurrentItem(int index, boolean notify) {
        // No notification is sent when the index is unchanged, even if notify is true.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        if (notify) {
            // Iterates over a copy, so a listener may add listeners during the callback.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is 0, so this falls back to twice the text size, the same row
        // height onMeasure asks for; with a height of 300px and 5 visible items a row is 60px.
        return h > 0 ? (float) h / visibleItems : textPaint.getTextSize() * 2;
    }

    private void doScroll(float delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        scrollingOffset += delta;
        // A positive offset brings earlier items to the centre: with rows of 60px, currentItem 3
        // and an accumulated offset of 95, round(1.58)=2 gives target 1.
        int target = currentItem - Math.round(scrollingOffset / itemHeight);
        target = Math.max(0, Math.min(count - 1, target));
        // Removes only the rows actually moved, so in that example the offset becomes 95-120=-25;
        // when the target is clamped at an end, the remainder stays in the offset.
        scrollingOffset -= (currentItem - target) * itemHeight;
        changeCurrentItem(target, true);
        // Pulling past the first item or pushing past the last one gives no overscroll: the offset
        // is zeroed and any fling is stopped.
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    private void justify() {
        // Offsets under 1px are cleared at once, without an animation.
        if (Math.abs(scrollingOffset) < 1) {
            scrollingOffset = 0;
            invalidate();
            return;
        }
        justifying = true;
        lastScrollY = 0;
        // Scrolls from 0 to -offset, so the deltas computeScroll feeds to doScroll add up to about
        // -offset (an offset of -25 scrolls by +25); the rounding remainder is cleared when the
        // snap finishes.
        scroller.startScroll(0, 0, 0, Math.round(-scrollingOffset), JUSTIFY_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // False once the scroller has finished and reported its final position, so a finished
        // animation does nothing more.
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        int delta = y - lastScrollY;
        lastScrollY = y;
        if (delta != 0) {
            doScroll(delta);
        }
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
        } else if (justifying) {
            justifying = false;
            scrollingOffset = 0;
            invalidate();
        } else {
            // A fling has ended, or doScroll stopped it at an end, so the wheel snaps to a whole
            // row.
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel leaves the event to View's default handling and does not
        // scroll.
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            // Keeps a scrolling parent from taking over vertical drags that start on the wheel.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Snaps here only if the gesture started no fling; a running fling is snapped by
        // computeScroll when it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        // Consumes every event, so the wheel receives the whole gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textSize = textPaint.getTextSize();
        // The width is at least that of "0.0", even with no items.
        float maxTextWidth = textPaint.measureText("0.0");
        for (int i = 0; i < getItemsCount(); i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text != null) {
                maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(text, 0, text.length()));
            }
        }
        // Widest text plus one text size of margin on each side: a widest text of 80px at size 40
        // asks for 160px plus padding.
        int desiredWidth = (int) (maxTextWidth + textSize * 2) + getPaddingLeft() + getPaddingRight();
        // Two text sizes per visible row, the same as getItemHeight's fallback; resolveSize still
        // lets the parent's spec decide.
        int desiredHeight = (int) (textSize * 2 * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The two lines bound the centre row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so that the glyphs are centred vertically on each row's y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // One extra row on each side of the visible ones, so rows coming in from an edge during a
        // scroll are already drawn; 5 visible items draw currentItem-3 to currentItem+3.
        int half = visibleItems / 2 + 1;
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            float y = centerY + (i - currentItem) * itemHeight + scrollingOffset;
            // Distance from the centre as a fraction of half rows: a row 3 rows away gives 1, so
            // the alpha falls to the 0.2 floor, which is 51.
            float distance = Math.abs(y - centerY) / (itemHeight * half);
            // setColor also replaces the alpha, so the fade is applied after it.
            textPaint.setColor(i == currentItem ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            canvas.drawText(text, 0, text.length(), centerX, y + baselineShift, textPaint);
        }
    }
}
