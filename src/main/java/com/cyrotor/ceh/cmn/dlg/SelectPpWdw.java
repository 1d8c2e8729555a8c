/*
 * Full-width popup list of strings that reports the tapped item and then closes. The tapped
 * position also indexes the optional parallel lists gradeList and clazzList, so their listeners
 * receive the class list or the single class at that same position. setItems must be called before
 * any tap. The parallel lists must follow the same order as items. The popup's height is the
 * screen height minus anchorHeight.
 */
package com.cyrotor.ceh.cmn.dlg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.cmn.adpt.PopupSelectAdpt;
import com.cyrotor.ceh.entity.PlanBaseEntity;
import com.cyrotor.core.kits.ScreenKits;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPpWdw extends PopupWindow {

    private final PopupSelectAdpt adapter;
    private Context mContext;
    private OnItemSelectedListener listener;
    /**
     * Kept next to the adapter's data so that a click position can be turned back into its string.
     */
    private List<String> items;
    private ArrayList<ArrayList<PlanBaseEntity.ClassInfo>> gradeList;
    private ArrayList<PlanBaseEntity.ClassInfo> clazzList;
    private OnGradeSelectedListener gradeListener;
    private OnClazzSelectedListener clazzListener;

    private OnStateSelectedListener stateListener;

    /**
     * listener is called on every tap without a null check, so it must not be null.
     */
    public SelectPpWdw(Context context, int anchorHeight, OnItemSelectedListener listener) {
        mContext = context;
        this.listener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.pp_select, null);
        RecyclerView rcySelect = contentView.findViewById(R.id.rcySelect);
        rcySelect.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new PopupSelectAdpt();

        rcySelect.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from items directly, so a tap before setItems has been called throws.
                listener.onItemSelected(items.get(position));
                // Uses the same position as items, so a gradeList or clazzList shorter than items
                // throws IndexOutOfBoundsException on the extra rows.
                if (gradeListener != null && gradeList != null) {
                    gradeListener.onGradeSelected(gradeList.get(position));
                }
                if (clazzListener != null && clazzList != null) {
                    clazzListener.onClazzSelected(clazzList.get(position));
                }
                // Receives the same string that the main listener received.
                if (stateListener != null) {
                    stateListener.onStateSelected(items.get(position));
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a 1920 px screen with a 200 px anchor gives a popup height of 1720 px.
        setHeight(ScreenKits.getScreenHeight(mContext) - anchorHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    /**
     * Replaces the adapter's data and the lookup list together so that they stay in step.
     */
    public void setItems(List<String> items) {
        this.items = items;
        adapter.setNewData(items);
    }

    public void setGradeListener(OnGradeSelectedListener gradeListener) {
        this.gradeListener = gradeListener;
    }

    public void setClazzListener(OnClazzSelectedListener clazzListener) {
        this.clazzListener = clazzListener;
    }

    public void setGradeList(ArrayList<ArrayList<PlanBaseEntity.ClassInfo>> gradeList) {
        this.gradeList = gradeList;
    }

    public void setClazzList(ArrayList<PlanBaseEntity.ClassInfo> clazzList) {
        this.clazzList = clazzList;
    }

    public void setStateListener(OnStateSelectedListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    public interface OnGradeSelectedListener {
        void onGradeSelected(ArrayList<PlanBaseEntity.ClassInfo> classList);
    }

    public interface OnClazzSelectedListener {
        void onClazzSelected(PlanBaseEntity.ClassInfo classInfo);
    }

    public interface OnStateSelectedListener {
        void onStateSelected(String state);
    }
}
