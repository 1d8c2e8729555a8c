/*
 * Backs the home screen's task panel: whether a task is active, its name, progress and the count
 * of unsent records. initData registers an event-bus observer and reads the stored task flag;
 * onResume then refreshes progress from the server and recounts unsent records from the local
 * database. Task start (4), upload (7) and end (6) events on event_task_status refill or reset
 * these fields.
 */
package com.cyrotor.ceh.ui.begin;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.LifecycleOwner;

import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.entity.PlanProgressEntity;
import com.cyrotor.ceh.ui.me.ScreeningProgressActvt;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.core.kits.StringKits;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class HomeVm extends BaseVm<HomeMdl> {

    //task_state=true 启用
    public ObservableField<Boolean> isGetTask = new ObservableField<>(false);
    //未上传数据
    public ObservableField<Integer> isHaveUnUpdate = new ObservableField<>(0);

    //是否显示进度条
    public ObservableField<Boolean> isShowProgressBar = new ObservableField<>(false);

    //当前进度
    public ObservableFloat currentProgress = new ObservableFloat(0);
    //当前进度 格式化
    public ObservableField<String> currentProgressFormat = new ObservableField<>("0%");

    /**
     * Filled from DatCenter's task code on init and again when event 4 arrives.
     */
    public ObservableField<String> taskName = new ObservableField<>();

    public HomeVm(Application application) {
        super(application);
    }

    public HomeVm(Application application, HomeMdl model) {
        super(application, model);
    }

    /**
     * Posts 1 on event_task_status; the observer in this class has no case for 1, so this class
     * ignores it when it arrives.
     */
    public void getTask() {
        LiveEventBus.get("event_task_status").post(1);
    }

    //查看详情
    public void showProgressClick() {
        startActivity(ScreeningProgressActvt.class);
    }

    public void toGuideActivity() {
        startActivity(GuideActvt.class);
    }

    /**
     * Must be called by the view before getUnUpdateData, which reads isGetTask.
     */
    protected void initData() {
        getFromLiveEvent();
        isGetTask.set(SPKits.getInstanceWithUser().getBoolean("task_state"));
        taskName.set(DatCenter.getInstance().getTaskCode());
    }

    /**
     * Refreshes both progress and the unsent count each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateProgress();

        getUnUpdateData();
    }

    /**
     * Skips the request while the stored task flag is off; otherwise the student total comes from
     * preferences and the counts from the server, which is asked to invalidate its cache.
     */
    public void updateProgress() {
        if (!SPKits.getInstanceWithUser().getBoolean("task_state")) {
            return;
        }
        String taskCode = DatCenter.getInstance().getTaskCode();
        int total = SPKits.getInstanceWithUser().getInt("task_student_total");
        model.getTaskProgress(taskCode, true)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<PlanProgressEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<PlanProgressEntity> baseResp) {
                        //当前进度
                        float f = (((long) baseResp.result.getNumberOfVisionSifted() + baseResp.result.getNumberOfRefractSifted()) * 0.5f) / total;
                        currentProgress.set(f);
                        currentProgressFormat.set(StringKits.decimal2Percent(f));
                        isShowProgressBar.set(true);
                    }

                    // Errors are ignored, leaving the last shown progress in place.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void updateProgressFromLocal(int total) {
        //当前进度
        float f = ((GreenDaoManager.queryScreeningStudentNo(true) + GreenDaoManager.queryScreeningStudentNo(true)) * 0.5f) / total;
        currentProgress.set(f);
        currentProgressFormat.set(StringKits.decimal2Percent(f));
    }

    /**
     * Counts only while a task is active. Each unsent record adds 1, and a record whose vision and
     * diopter flags are both false adds 1 more: three records, one with both flags false, give 4.
     * Null flags never match.
     */
    public void getUnUpdateData() {
        if (isGetTask.get()) {
            int size = 0;
            List<StdData> stds = GreenDaoManager.queryUnUpdateStudent();
            if (stds != null && stds.size() > 0) {
                size = stds.size();
                for (StdData std : stds) {  //视力和屈光都没有上传
                    if (std.isVisionUpdate != null && std.isVisionUpdate == false
                            && std.isDiopterUpdate != null && std.isDiopterUpdate == false) {
                        size++;
                    }
                }
            }

            int sizeTwo = 0;
            List<StdDataTwo> stdTwo = GreenDaoManager.queryUnUpdateStudentTwo();
            if (stdTwo != null && stdTwo.size() > 0) {
                sizeTwo = stdTwo.size();
                for (StdDataTwo std : stdTwo) {  //视力和屈光都没有上传
                    if (std.isVisionUpdate != null && std.isVisionUpdate == false
                            && std.isDiopterUpdate != null && std.isDiopterUpdate == false) {
                        sizeTwo++;
                    }
                }
            }

            // Sum of both tables; a positive count also shows the progress bar, which nothing in
            // this class hides again.
            isHaveUnUpdate.set(size + sizeTwo);

            if (isHaveUnUpdate.get() > 0) {
                isShowProgressBar.set(true);
            }
        }
    }

    private void getFromLiveEvent() {
        // The cast needs the lifecycle provider to be a LifecycleOwner, or it throws
        // ClassCastException. Codes other than 4, 7 and 6 are ignored.
        LiveEventBus.get("event_task_status", Integer.class).observe((LifecycleOwner) getLifecycleProvider(), integer -> {
            switch (integer) {
                // Event 4 also starts a server progress fetch, which still returns early unless
                // the stored task_state flag is true.
                case 4:
                    isGetTask.set(true);  //获取任务
                    taskName.set(DatCenter.getInstance().getTaskCode());
                    updateProgress();
                    break;
                case 7: //标记上传
                    isHaveUnUpdate.set(0);
                    break;
                // Ending a task clears the progress fields but leaves taskName, isHaveUnUpdate and
                // the progress bar flag as they were.
                case 6:  //点击"结束任务"
                    isGetTask.set(false);
                    currentProgress.set(0f);
                    currentProgressFormat.set("0%");
                    break;
            }
        });
    }
}
