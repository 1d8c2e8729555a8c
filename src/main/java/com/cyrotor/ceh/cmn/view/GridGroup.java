/*
 * Turns a GridLayout into a radio group, so that choosing one RadioButton child unchecks the one
 * chosen before and records the new id. The constructor installs a hierarchy listener that gives
 * each RadioButton child added an id if it has none and attaches CheckedStateTracker to it. The
 * tracker and check() both uncheck the previous button by id, then go through setCheckedId, which
 * stores the id and tells the registered OnCheckedChangeListener. mProtectFromCheckedChange is
 * raised while the group itself unchecks a button, so the tracker ignores that change instead of
 * treating it as a new choice.
 */
package com.cyrotor.ceh.cmn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.RadioButton;

public final class GridGroup extends GridLayout {

    public final int getMCheckedId() {
        return mCheckedId;
    }

    /**
     * Stores the id directly: no button is checked or unchecked and the listener is not told.
     */
    public final void setMCheckedId(int checkedId) {
        mCheckedId = checkedId;
    }

    /**
     * -1, the same value as View.NO_ID, means no button is checked.
     */
    private int mCheckedId = -1;
    private GridGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener = new CheckedStateTracker();
    /**
     * True only while the group is unchecking the previous button, so the tracker skips the
     * callback that change fires.
     */
    private boolean mProtectFromCheckedChange;
    private final GridGroup.PassThroughHierarchyChangeListener mPassThroughListener = new GridGroup.PassThroughHierarchyChangeListener();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        RadioButton button;
        // A button that is already checked when added becomes the selection; this runs before
        // super.addView, so the tracker is not yet attached to it.
        if (child instanceof RadioButton && (button = (RadioButton) child).isChecked()) {
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }

            mProtectFromCheckedChange = false;
            setCheckedId(button.getId());
        }

        super.addView(child, index, params);
    }

    public final void check(int id) {
        // Passing -1 always goes through, clearing any checked button and notifying the listener;
        // checking the id that is already checked does nothing.
        if (id == -1 || id != mCheckedId) {
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }

            if (id != -1) {
                setCheckedStateForView(id, true);
            }

            setCheckedId(id);
        }
    }

    /**
     * Notifies the listener on every call, even when the id has not changed.
     */
    private final void setCheckedId(int id) {
        mCheckedId = id;
        GridGroup.OnCheckedChangeListener listener = mOnCheckedChangeListener;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }

    }

    /**
     * findViewById searches this view's whole subtree; an id that is missing or belongs to a view
     * that is not a RadioButton is silently ignored.
     */
    private final void setCheckedStateForView(int viewId, boolean checked) {
        View child = this.findViewById(viewId);
        if (child != null && child instanceof RadioButton) {
            ((RadioButton) child).setChecked(checked);
        }

    }

    public final void setOnCheckedChangeListener(GridGroup.OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public GridGroup(Context context) {
        this(context, null);
    }

    public GridGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Installs the pass-through listener, so every RadioButton added from then on is wired to
        // the tracker.
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    private final class PassThroughHierarchyChangeListener implements OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        public void onChildViewAdded(View parent, View child) {
            if (child instanceof RadioButton) {
                // An id is needed because the group tracks and finds its buttons by id alone.
                if (child.getId() == -1) {
                    child.setId(View.generateViewId());
                }

                final RadioButton radioChild = (RadioButton) child;
                radioChild.setOnCheckedChangeListener(GridGroup.this.mChildOnCheckedChangeListener);
            }

            ViewGroup.OnHierarchyChangeListener changeListener = this.mOnHierarchyChangeListener;
            if (changeListener != null) {
                changeListener.onChildViewAdded(parent, child);
            }

        }

        public void onChildViewRemoved(View parent, View child) {
            // Detaching the tracker means a removed button can no longer change the group's
            // selection.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            ViewGroup.OnHierarchyChangeListener changeListener = this.mOnHierarchyChangeListener;
            if (changeListener != null) {
                changeListener.onChildViewRemoved(parent, child);
            }

        }
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(GridGroup group, int checkedId);
    }

    private final class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isChecked is not consulted: the previous selection is unchecked under the flag, so
            // its own callback returns early here, and then the sender's id is recorded.
            if (!mProtectFromCheckedChange) {
                mProtectFromCheckedChange = true;
                if (getMCheckedId() != -1) {
                    setCheckedStateForView(getMCheckedId(), false);
                }

                mProtectFromCheckedChange = false;
                setCheckedId(buttonView.getId());
            }

        }
    }
}
