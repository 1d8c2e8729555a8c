/*
 * Holds the personal page state: the current user, whether a task is held, the screening progress
 * figures and the list of screened students shown under two headers. initData loads the user and
 * the task flag, computes counts for the remembered mode and starts listening on the
 * "event_task_status" bus, whose codes 4, 6 and 9 change the flag or trigger a recount.
 * updateScreeningStudent merges the StdData and StdDataTwo queries into one sorted list and
 * derives the count text and progress values. The fragment calls it on tab changes and when shown
 * again. Click handlers post bus events, open activities or raise moreHdl for the fragment's
 * observer.
 */
package com.cyrotor.ceh.ui.me;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.kits.StdCheckTimeComparator;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.entity.UserEntity;
import com.cyrotor.ceh.ui.setting.SettingActvt;
import com.cyrotor.core.base.binding.adapter.rv.BaseBindingRvModel;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.core.kits.ToastKits;
import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeRvModel extends BaseBindingRvModel<MeMdl, StdData> {
    /**
     * 当前用户
     */
    public ObservableField<UserEntity> currentUser = new ObservableField<>();
    /**
     * 是否获取到任务  默认：false
     */
    public ObservableField<Boolean> isGetTask = new ObservableField<>(false);

    /**
     * 是否计算 “视态” or “屈光”
     */
    private boolean isUpdateVision = true;


    /*------------- 任务进度 ---------------*/

    public ObservableField<String> screeningStudentCount = new ObservableField<>();
    public ObservableField<String> textScreeningProgress = new ObservableField<>();
    public ObservableField<Integer> progressMax = new ObservableField<>();
    public ObservableField<Integer> progress = new ObservableField<>();

    /**
     * Starts as false so the fragment's observer does nothing until moreHdl() sets it to true.
     */
    private MutableLiveData<Boolean> moreHdl = new MutableLiveData<>(false);




    public MeRvModel(Application application, MeMdl model) {
        super(application, model);
    }


    /**
     * The task flag must be read before updateScreeningStudent, which returns early while the flag
     * is false; each call also registers another bus observer.
     */
    protected void initData() {
        // 当前用户
        currentUser.set(DatCenter.getInstance().getCurrentUser());
        // 是否获取到具体任务
        isGetTask.set(SPKits.getInstanceWithUser().getBoolean("task_state"));
        // 计算 视态 or 屈光
        updateScreeningStudent(isUpdateVision);
        // 监听任务状态事件
        getFromLiveEvent();
    }



    /*--------------- 执行相关动作 ---------------*/
    /**
     * 获取任务
     */
    public void getTaskClick() {
        // Posts code 1 on the same bus key this model observes; getFromLiveEvent has no case for
        // 1, so this model ignores its own event.
        LiveEventBus.get("event_task_status").post(1);
    }

    /**
     * 显示进度
     */
    public void showProgressClick() {
        // Without an accessed task, only a toast appears and the progress page is not opened.
        if(!DatCenter.getInstance().isTaskAccessed()) {
            ToastKits.showShort(R.string.task_hint);
            return;
        }
        startActivity(ScreeningProgressActvt.class);
    }

    /**
     * 去设置项目
     */
    public void settingClick() {
        startActivity(SettingActvt.class);
    }

    /**
     * 点击更多
     */
    public void moreHdl() {
        // LiveData setValue delivers true to the observer even when the value was already true, so
        // each click reaches the fragment.
        setMoreHdl(true);
    }

    public MutableLiveData<Boolean> getMoreHdl() {
        return moreHdl;
    }


    public void setMoreHdl(boolean hdl) {
        moreHdl.setValue(hdl);
    }


    /**
     * 刷新数据
     */
    public void getRefreshData() {
        // 重新计算学生信息
        updateScreeningStudent(isUpdateVision);
    }


    /*============= 获取任务相关事件 开始 ==============*/
    /**
     * 获得任务相关事件
     */
    private void getFromLiveEvent() {
        // The lifecycle provider is cast to LifecycleOwner so the subscription follows that
        // owner's lifecycle; the cast requires the provider to be one.
        LiveEventBus
                .get("event_task_status", Integer.class)
                .observe((LifecycleOwner) getLifecycleProvider(), eventCode -> {
                    // The Integer is unboxed for the switch, so a null event would throw; codes
                    // other than 4, 6 and 9 change nothing.
                    switch (eventCode) {
                        case 4:
                            // 已获取到任务 - 更新UI
                            isGetTask.set(true);
                            // 更新任务相关的信息
                            updateScreeningStudent(isUpdateVision);
                            break;
                        case 6:
                            // 未获取任务 - 更新UI
                            isGetTask.set(false);
                            // Code 6 only clears the flag; the counts, progress and list keep
                            // their last values.
                            break;
                        case 9:
                            // 更新筛查人数 - 更新UI
                            updateScreeningStudent(isUpdateVision);
                            break;
                    }
                });
    }
    /*============= 获取任务相关事件 结束 ==============*/



    /**
     * 更新筛查学生数量
     * @param isVision 是否是 视态 筛查
     */
    public void updateScreeningStudent(boolean isVision) {
        // With no task the method changes nothing, including the remembered mode.
        if(!isGetTask.get()) {
            // 如果没有获取到任务，返回
            return;
        }
        // 查询当前任务的筛查学生数据
        String taskCode = DatCenter.getInstance().getTaskCode();
        List<StdData> studentData = GreenDaoManager.queryScreeningStudent(isVision, taskCode);
        List<StdDataTwo> studentData2 = GreenDaoManager.queryScreeningStudentTwo(isVision, taskCode);
        // 获取已筛查的学生数量
        long studentCount = GreenDaoManager.countScreeningStudent(isVision) + GreenDaoManager.countScreeningStudentTwo(isVision);

        // Each StdDataTwo row is appended as a new StdData with name, gender, grade, class and
        // reCheckUI set to true. If the first query returned null, a list sized for the second
        // query is created first.
        if(studentData2 != null && studentData2.size() > 0) {
            if(studentData == null) {
                studentData = new ArrayList<>(studentData2.size());
            }
            // 将二级学生数据转换为 StdData，与其他数据一起排序
            for (int i = 0; i < studentData2.size(); i++) {
                StdDataTwo studentTwo = studentData2.get(i);
                StdData tmpData = new StdData();
                tmpData.studentName = studentTwo.studentName;
                tmpData.gender = studentTwo.gender;
                tmpData.gradeName = studentTwo.gradeName;
                tmpData.clazzName = studentTwo.clazzName;
                tmpData.reCheckUI = true;
                // Only the check time of the current mode is copied, chosen by the same flag that
                // is passed to the comparator below.
                if(isVision) {
                    tmpData.visionCheckTime = studentTwo.visionCheckTime;
                }else {
                    tmpData.refractCheckTime = studentTwo.refractCheckTime;
                }
                studentData.add(tmpData);
            }
        }

        // Example: a count of 130 with a total of 120 is clamped to 120, giving "120/120" and
        // progress 120 of max 120. A count of 45 gives "45/120".
        int totalCount = SPKits.getInstanceWithUser().getInt("task_student_total");
        if(studentCount > totalCount) {
            studentCount = totalCount;
        }
        screeningStudentCount.set(studentCount +"");
        textScreeningProgress.set(studentCount+"/"+totalCount);

        progressMax.set(totalCount);
        // After clamping, the long count is at most totalCount, which is an int, so the cast keeps
        // the value.
        progress.set((int)studentCount);

        // The merged list is sorted with StdCheckTimeComparator built from the same mode flag.
        // When both queries yield no rows, null is passed to setItems instead of an empty list.
        if(studentData != null && studentData.size() != 0) {
            // 重新排序
            Collections.sort(studentData, new StdCheckTimeComparator(isVision));
            setItems(studentData);
        }else {
            setItems(null);
        }
        // The mode is stored only after a full update, and getRefreshData and the bus events reuse
        // it.
        this.isUpdateVision = isVision;
    }





    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBinding() {
        // There is a single item type, key 0, which binds each StdData to item_std_data_mine under
        // variable id 5.
        Map<Integer, CSBravhItemBinding> itemBind = new HashMap<>();
        itemBind.put(0, new CSBravhItemBinding<>(5, R.layout.item_std_data_mine));
        return itemBind;
    }

    @Override
    public ArrayList<CSBravhItemBinding> getHeadBinding() {
        // The first header binds this model under id 6, the same id the fragment returns from
        // initVariableId; the second header uses id 0 and no bound object.
        CSBravhItemBinding mineHead = new CSBravhItemBinding(6, R.layout.item_rv_head_mine_1, MeRvModel.this);
        CSBravhItemBinding mineHead2 = new CSBravhItemBinding(0, R.layout.item_rv_head_mine_2);

        ArrayList<CSBravhItemBinding> list = new ArrayList<>();
        list.add(mineHead);
        list.add(mineHead2);
        return list;
    }
}
