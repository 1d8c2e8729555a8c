/*
 * Backs the progress page by combining local counts of un-updated students per mode with one
 * remote progress response. The result is a header (total, screened, error count) and a class list
 * for the selected mode. updateProgramData records the mode, reads the local count and then either
 * fetches remote data or, after a success, only redraws. A usable response is split into parallel
 * vision and refraction lists and two head entities. updateProgramView copies the selected mode's
 * values into HeadData, which the header layout observes.
 */
package com.cyrotor.ceh.ui.me;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.entity.PlanProgressEntity;
import com.cyrotor.ceh.entity.ScreeningProgressEntity;
import com.cyrotor.core.base.binding.adapter.rv.BaseBindingRvModel;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.ToastKits;
import com.caesarlib.brvahbinding.CSBravhItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScreeningProgressRvModel extends BaseBindingRvModel<ScreeningProgressMdl, ScreeningProgressEntity> {
    /**
     * These values serve both as the item type given to each ScreeningProgressEntity and as keys
     * in getItemBinding, so each one selects a row layout and the two uses must match.
     */
    public static final int PROGRESS_TOP = 0;
    public static final int PROGRESS = 1;
    public static final int PROGRESS_BOTTOM = 2;
    public static final int PROGRESS_ONE = 3;

    public ScreeningProgressRvModel(Application application, ScreeningProgressMdl model) {
        super(application, model);
    }

    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBinding() {
        Map<Integer, CSBravhItemBinding> itemBind= new HashMap<>();
        // Every row layout binds its ScreeningProgressEntity under variable id 5.
        itemBind.put(PROGRESS_TOP, new CSBravhItemBinding(5, R.layout.item_grade_progress_top));
        itemBind.put(PROGRESS, new CSBravhItemBinding(5, R.layout.item_grade_progress));
        itemBind.put(PROGRESS_BOTTOM, new CSBravhItemBinding(5, R.layout.item_grade_progress_bottom));
        itemBind.put(PROGRESS_ONE, new CSBravhItemBinding(5, R.layout.item_grade_progress_one));
        return itemBind;
    }

    @Override
    public ArrayList<CSBravhItemBinding> getHeadBinding() {
        ArrayList<CSBravhItemBinding> itembinds = new ArrayList<>();
        // The header binds one HeadData instance; updateProgramView changes its fields instead of
        // replacing it, so the bound layout sees each update.
        CSBravhItemBinding headItem = new CSBravhItemBinding(5, R.layout.item_grade_progress_head, headData);
        itembinds.add(headItem);
        return itembinds;
    }


    /*=========================== 监测进度 相关 ==============================*/
    /**
     * 是否是“视态” 筛查
     */
    private boolean isVision = true;
    /**
     * 视态本地未更新学生数量
     */
    private boolean hasLocalVisionCount;
    /**
     * Each mode's local count is stored only once, guarded by hasLocalVisionCount or
     * hasLocalDiopterCount.
     */
    private int unUpdateVision;
    /**
     * 屈光本地未更新学生数量
     */
    private boolean hasLocalDiopterCount;
    private int unUpdateDiopter;
    /**
     * 标识是否获取远程数据成功
     */
    private boolean isGetRemoteSuccess;


    private HeadData headData = new HeadData();
    private List<ScreeningProgressEntity> visionList;
    private List<ScreeningProgressEntity> diopterList;
    private ScreeningProgressEntity visionHead;
    private ScreeningProgressEntity diopterHead;
    /**
     * Observable fields let the header redraw when updateProgramView sets them; they stay empty
     * until the first usable response.
     */
    public class HeadData {
        public ObservableField<Integer> screeningTotal = new ObservableField<>();
        public ObservableField<Integer> curScreeningCount = new ObservableField<>();
        public ObservableField<Integer> errorCount = new ObservableField<>();
    }

    /**
     * 获取远程的筛查进度
     */
    public void getRemoteProgram() {
        // 只请求一次远程的进度数据
        if(isGetRemoteSuccess) {
            // 直接刷新view
            updateProgramView();
            return;
        }
        // isGetRemoteSuccess stays false after onError, so the next updateProgramData call, such
        // as a tab switch, sends the request again.
        model.getTaskProgress(DatCenter.getInstance().getTaskCode(), false)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<PlanProgressEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastKits.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResp<PlanProgressEntity> baseResp) {
                        isGetRemoteSuccess = true;
                        // Heads and lists are built only when the response succeeds and carries a
                        // result. Otherwise a toast shows the code and the heads stay null, so
                        // updateProgramView keeps returning early.
                        if(baseResp.succeed() && baseResp.result != null) {
                            // 获取头部布局数据
                            getHeadLayoutData(baseResp);
                            // 分别获取 视态与屈光的数据
                            setVisDiopListData(baseResp);
                            updateProgramView();
                            return;
                        }
                        ToastKits.showShort("获取进度数据异常:"+ baseResp.code);
                    }
                });
    }

    /**
     * 获取“视态” “屈光” 的列表数据
     */
    private void setVisDiopListData(BaseResp<PlanProgressEntity> baseResp) {
        // Both lists are created anew, so a repeated call replaces the rows instead of adding to
        // them.
        visionList = new ArrayList<>();
        diopterList = new ArrayList<>();

        Map<String, ArrayList<PlanProgressEntity.ClassInfo>> detailData = baseResp.result.getDetailData();
        Set<Map.Entry<String, ArrayList<PlanProgressEntity.ClassInfo>>> entries = detailData.entrySet();
        // Entries are walked in the map's own iteration order, and within each entry the classes
        // keep their list order.
        for (Map.Entry<String, ArrayList<PlanProgressEntity.ClassInfo>> entry: entries) {
            ArrayList<PlanProgressEntity.ClassInfo> value = entry.getValue();
            for (int i = 0; i < value.size(); i++) {
                // The row shape follows position within an entry: one class gives PROGRESS_ONE,
                // two give TOP then BOTTOM, and three give TOP, PROGRESS, BOTTOM. An empty entry
                // adds nothing, and vision and refraction rows differ only in the screened count.
                if(value.size() == 1) {
                    visionList.add(new ScreeningProgressEntity(PROGRESS_ONE, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressEntity(PROGRESS_ONE, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfRefractSifted()));
                }else if(i == 0) {
                    visionList.add(new ScreeningProgressEntity(PROGRESS_TOP, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressEntity(PROGRESS_TOP, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfRefractSifted()));
                }else if(i == (value.size() - 1)) {
                    visionList.add(new ScreeningProgressEntity(PROGRESS_BOTTOM, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressEntity(PROGRESS_BOTTOM, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfRefractSifted()));
                }else {
                    visionList.add(new ScreeningProgressEntity(PROGRESS, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfVisionSifted()));
                    diopterList.add(new ScreeningProgressEntity(PROGRESS, value.get(i).getGradeName(), value.get(i).getClazzName(), value.get(i).getTotal(), value.get(i).getNumberOfRefractSifted()));
                }
            }
        }
    }

    /**
     * 获取头部布局布局数据
     */
    private void getHeadLayoutData(BaseResp<PlanProgressEntity> baseResp) {
        // Error counts are the local counts held when the response arrives. A mode not read by
        // then has 0. Heads are not rebuilt later; the header shows the current local counts.
        visionHead = new ScreeningProgressEntity(baseResp.result.getTotal(), baseResp.result.getNumberOfVisionSifted(), unUpdateVision);
        diopterHead = new ScreeningProgressEntity(baseResp.result.getTotal(), baseResp.result.getNumberOfRefractSifted(), unUpdateDiopter);
    }

    /**
     * 获取本地的学生数量
     */
    public void getLocalData(boolean isVision) {
        // The database is queried before the guard, but only the first count per mode is kept. For
        // example, 2 on the first vision call stays 2 even if later calls would return 5.
        int unUpdatedCount = model.getStudents(isVision);
        if(isVision) {
            if(hasLocalVisionCount) { return; }
            unUpdateVision = unUpdatedCount;
            hasLocalVisionCount = true;
        }else {
            if(hasLocalDiopterCount) { return; }
            unUpdateDiopter = unUpdatedCount;
            hasLocalDiopterCount = true;
        }
    }

    /**
     * 更新项目进度数据
     */
    public void updateProgramData(boolean isVision) {
        // The mode is stored first so that updateProgramView, whether it runs at once or later
        // from the response callback, shows the newly picked mode.
        this.isVision = isVision;
        // 获取本地未更新的学生数量
        getLocalData(isVision);
        // 获取远程的项目进度数据
        getRemoteProgram();
    }

    /**
     * 更新项目进度View
     */
    public void updateProgramView() {
        // Both heads are assigned together in getHeadLayoutData, so nothing is shown until a
        // usable response has arrived.
        if (visionHead == null || diopterHead== null) {
            return;
        }
        if(isVision) {
            headData.curScreeningCount.set(visionHead.curScreeningCount);
            headData.screeningTotal.set(visionHead.screeningTotal);
            // The error count is read from the stored local count for the mode, not from the head
            // entity.
            headData.errorCount.set(unUpdateVision);
            setItems(visionList);
        }else {
            headData.curScreeningCount.set(diopterHead.curScreeningCount);
            headData.screeningTotal.set(diopterHead.screeningTotal);
            headData.errorCount.set(unUpdateDiopter);
            setItems(diopterList);
        }
    }



}
