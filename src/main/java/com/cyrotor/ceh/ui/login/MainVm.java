/*
 * Downloads a screening plan, unpacks its compressed student list into two local tables, checks
 * the plan's status and uploads screening records that have not been sent yet. Progress and
 * outcomes are reported as integer codes posted on the "event_task_status" LiveEventBus channel,
 * not through return values. getTask must succeed before getTaskStatus does anything, because only
 * getTask sets the "task_state" preference that getTaskStatus checks. Results already recorded on
 * the device are carried into the freshly downloaded rows by matching card numbers. Uploads mark
 * rows as sent only for the batches the server accepted.
 */
package com.cyrotor.ceh.ui.login;

import android.app.Application;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDao;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.entity.PlanBaseEntity;
import com.cyrotor.ceh.entity.Std;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.ceh.ui.cmn.CmnVm;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.GZIPKits;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.core.kits.TripleDesKit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function4;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * View model for the main screen. Its network calls go through the inherited model field, and its
 * local storage goes through GreenDaoManager and the per-user SPKits preferences.
 */
public class MainVm extends CmnVm<MainMdl> {

    public MainVm(Application application) {
        super(application);
    }

    public MainVm(Application application, MainMdl model) {
        super(application, model);

    }

    /**
     * Startup only runs the inherited version check with false; plan download and upload start
     * from separate calls.
     */
    public void initData() {
        checkAppVersion(false);
    }


    /**
     * 获取计划
     *
     * @param taskName
     */
    public void getTask(String taskName, boolean isSyncTaskGet) {
        // The request is bound to the lifecycle provider through RxUtils, so it ends with the
        // owning screen. isSyncTaskGet only chooses which status codes are posted: 9 or 10 for a
        // sync fetch, 4 or 1000 otherwise.
        model.getTask(taskName)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<PlanBaseEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed request posts 10 for a sync fetch and 1000 otherwise, then
                        // shows the retry toast in both cases.
                        if (isSyncTaskGet) {
                            /**
                             * 同步计划获取失败
                             */
                            LiveEventBus.get("event_task_status").post(10);
                        } else {
                            LiveEventBus.get("event_task_status").post(1000);
                        }
                        ToastKits.showShort("获取计划失败，请重试：");
                    }

                    @Override
                    protected void onSuccess(BaseResp<PlanBaseEntity> resp) {
                        // 1000 is posted on every reply before the result is checked. A listener
                        // therefore sees 1000 first and then 9 or 4 on success. It sees 10 on a
                        // failed sync fetch, or a second 1000 on a failed normal fetch.
                        LiveEventBus.get("event_task_status").post(1000);
                        // A reply counts only when it reports success and carries a result body; a
                        // success reply with a null result takes the failure branch.
                        if (resp.succeed() && resp.result != null) {
                            //结果数据解析----
                            GreenDao.get().initGreenDao(Kits.getContext(),taskName);
                            // getTaskStatus returns early unless this flag is true, so status
                            // polling is possible only after a successful fetch.
                            SPKits.getInstanceWithUser().put("task_state",true);
                            DatCenter.getInstance().setTaskCode(taskName);
                            // Runs inside the success callback and waits for its database writes
                            // to finish. The 9 or 4 below is therefore posted only after the rows
                            // are stored.
                            uncompressData(resp.result,taskName);
                            if (isSyncTaskGet) {
                                /**
                                 * 同步计划获取成功
                                 */
                                LiveEventBus.get("event_task_status").post(9);
                            } else {
                                LiveEventBus.get("event_task_status").post(4);
                                ToastKits.showShort("计划获取成功");
                            }
                        } else {
                            if (isSyncTaskGet) {
                                /**
                                 * 同步计划获取失败
                                 */
                                LiveEventBus.get("event_task_status").post(10);
                            } else {
                                LiveEventBus.get("event_task_status").post(1000);
                            }
                            ToastKits.showShort("获取计划失败，请重试:" + resp.message);
                        }
                    }
                });
    }

    /***
     * 解压计划中的学生数据，保留本地已有的筛查结果后写入数据库
     */
    private void uncompressData(PlanBaseEntity planBaseEntity, String taskName) {
        //1.获取班级信息----
        LinkedHashMap<String, ArrayList<PlanBaseEntity.ClassInfo>> classInfo = planBaseEntity.getClassBody();
        // The class map is stored as given; only the student list needs decompressing.
        DatCenter.getInstance().setClazzInfo(classInfo);
        //2.解压数据---
        String uncompressedDataString = GZIPKits.uncompress(planBaseEntity.getStudentBody());
        Type type = new TypeToken<ArrayList<Std>>() {
        }.getType();
        ArrayList<Std> downloadedStds = new Gson().fromJson(uncompressedDataString, type);
        //3.构建新的数据版本号--
        // The version grows by one on each call, so a stored 3 becomes 4. It is saved before any
        // row is written, so a pass that throws part-way still uses up that number.
        int newDataVersion = SPKits.getInstanceWithUser().getInt("task_data_version", 0) + 1;
        SPKits.getInstanceWithUser().put("task_data_version", newDataVersion);
        // Index the existing first-table rows by card number so each downloaded student can find
        // its saved results. If two old rows share a card number, the later one in the query
        // result wins.
        List<StdData> oldList = GreenDaoManager.queryAll(StdData.class);
        Map<String, StdData> oldByCardNo = null;
        boolean hasOldData = false;
        // When the table is empty, hasOldData stays false and the map stays null. The loop then
        // builds rows from the download alone.
        if (null != oldList && oldList.size() > 0) {
            hasOldData = true;
            oldByCardNo = new HashMap<>(oldList.size());
            for (StdData bean : oldList) {
                oldByCardNo.put(bean.cardNo, bean);
            }
        }
        int studentCount = downloadedStds.size();
        List<StdData> targetList = new ArrayList<>(studentCount);
        // The second table is indexed by card number in the same way, separately from the first.
        List<StdDataTwo> oldListTwo = GreenDaoManager.queryAll(StdDataTwo.class);
        Map<String, StdDataTwo> oldTwoByCardNo = null;
        boolean hasOldDataTwo = false;
        if (null != oldListTwo && oldListTwo.size() > 0) {
            hasOldDataTwo = true;
            oldTwoByCardNo = new HashMap<>(oldListTwo.size());
            for (StdDataTwo bean : oldListTwo) {
                oldTwoByCardNo.put(bean.cardNo, bean);
            }
        }
        int oldSize = oldListTwo.size();
        List<StdDataTwo> targetListTwo = new ArrayList<>(studentCount);
        // Every downloaded student produces exactly one first-table row. The plan fields (name,
        // class, school, age and so on) always come from the download, and the data version is the
        // newly incremented number.
        for (int i = 0; i < studentCount; i++) {
            Std downloaded = downloadedStds.get(i);
            StdData newStd = new StdData();
            newStd.setDataVersion(newDataVersion);
            newStd.setTaskCode(taskName);
            newStd.setStudentAge(downloaded.getAge());
            newStd.setBirthday(downloaded.getBirthday());
            newStd.setCardNo(downloaded.getCardNo());
            newStd.setClazzId(downloaded.getClassId());
            newStd.setClazzName(downloaded.getClassName());
            newStd.setGender(downloaded.getGender());
            newStd.setGradeName(downloaded.getGradeName());
            newStd.setIsSpot(downloaded.getIsSpot());
            newStd.setRecheck(downloaded.getRecheck());
            newStd.setSchoolId(downloaded.getSchoolId());
            newStd.setSchoolName(downloaded.getSchoolName());
            newStd.setStudentName(downloaded.getStudentName());
            // When an old row has the same card number, every vision and refraction result field
            // is copied across, including inspector, device, time and upload flags. A re-download
            // therefore does not erase screening done on this device or reset what was already
            // uploaded.
            if (hasOldData) {
                StdData oldBean = oldByCardNo.get(newStd.cardNo);
                if (oldBean != null) {
                    newStd.glassesType = oldBean.glassesType;
                    newStd.nakedVisionLeft = oldBean.nakedVisionLeft;
                    newStd.nakedVisionRight = oldBean.nakedVisionRight;
                    newStd.correctVisionLeft = oldBean.correctVisionLeft;
                    newStd.correctVisionRight = oldBean.correctVisionRight;
                    newStd.okDegreesLeft = oldBean.okDegreesLeft;
                    newStd.okDegreesRight = oldBean.okDegreesRight;
                    newStd.visionInspector = oldBean.visionInspector;
                    newStd.visionInspectorId = oldBean.visionInspectorId;
                    newStd.visionCheckTime = oldBean.visionCheckTime;
                    newStd.visionDeviceName = oldBean.visionDeviceName;
                    newStd.visionDeviceNo = oldBean.visionDeviceNo;
                    newStd.visionReason = oldBean.visionReason;
                    newStd.isVisionScreening = oldBean.isVisionScreening;
                    newStd.isVisionUpdate = oldBean.isVisionUpdate;
                    newStd.hasServerVision = oldBean.hasServerVision;
                    newStd.dsRight = oldBean.dsRight;
                    newStd.dsLeft = oldBean.dsLeft;
                    newStd.dcRight = oldBean.dcRight;
                    newStd.dcLeft = oldBean.dcLeft;
                    newStd.axisRight = oldBean.axisRight;
                    newStd.axisLeft = oldBean.axisLeft;
                    newStd.seRight = oldBean.seRight;
                    newStd.seLeft = oldBean.seLeft;
                    newStd.pupillaryDistance = oldBean.pupillaryDistance;
                    newStd.refractInspector = oldBean.refractInspector;
                    newStd.refractInspectorId = oldBean.refractInspectorId;
                    newStd.refractCheckTime = oldBean.refractCheckTime;
                    newStd.refractDeviceName = oldBean.refractDeviceName;
                    newStd.refractDeviceNo = oldBean.refractDeviceNo;
                    newStd.refractReason = oldBean.refractReason;
                    newStd.isDiopterScreening = oldBean.isDiopterScreening;
                    newStd.isDiopterUpdate = oldBean.isDiopterUpdate;
                    newStd.hasServerDiopter = oldBean.hasServerDiopter;
                }
            }
            targetList.add(newStd);
            // A second-table row is built only if an old second-table row already has this card
            // number. For example, if the old second table holds cards A and B and the download
            // holds B and C, only B is written. C gets no second-table row.
            StdDataTwo oldBeanTwo = null;
            if (hasOldDataTwo) {
                oldBeanTwo = oldTwoByCardNo.get(newStd.cardNo);
            }
            if (oldBeanTwo != null) {
                // Plan fields come from the download as in the first table, except that isSpot is
                // not set here. The copied result fields do not include the hasServer flags.
                StdDataTwo newStdTwo = new StdDataTwo();
                newStdTwo.setDataVersion(newDataVersion);
                newStdTwo.setTaskCode(taskName);
                newStdTwo.setStudentAge(downloaded.getAge());
                newStdTwo.setBirthday(downloaded.getBirthday());
                newStdTwo.setCardNo(downloaded.getCardNo());
                newStdTwo.setClazzId(downloaded.getClassId());
                newStdTwo.setClazzName(downloaded.getClassName());
                newStdTwo.setGender(downloaded.getGender());
                newStdTwo.setGradeName(downloaded.getGradeName());
                newStdTwo.setRecheck(downloaded.getRecheck());
                newStdTwo.setSchoolId(downloaded.getSchoolId());
                newStdTwo.setSchoolName(downloaded.getSchoolName());
                newStdTwo.setStudentName(downloaded.getStudentName());
                newStdTwo.glassesType = oldBeanTwo.glassesType;
                newStdTwo.nakedVisionLeft = oldBeanTwo.nakedVisionLeft;
                newStdTwo.nakedVisionRight = oldBeanTwo.nakedVisionRight;
                newStdTwo.correctVisionLeft = oldBeanTwo.correctVisionLeft;
                newStdTwo.correctVisionRight = oldBeanTwo.correctVisionRight;
                newStdTwo.okDegreesLeft = oldBeanTwo.okDegreesLeft;
                newStdTwo.okDegreesRight = oldBeanTwo.okDegreesRight;
                newStdTwo.visionInspector = oldBeanTwo.visionInspector;
                newStdTwo.visionInspectorId = oldBeanTwo.visionInspectorId;
                newStdTwo.visionCheckTime = oldBeanTwo.visionCheckTime;
                newStdTwo.visionDeviceName = oldBeanTwo.visionDeviceName;
                newStdTwo.visionDeviceNo = oldBeanTwo.visionDeviceNo;
                newStdTwo.visionReason = oldBeanTwo.visionReason;
                newStdTwo.isVisionScreening = oldBeanTwo.isVisionScreening;
                newStdTwo.isVisionUpdate = oldBeanTwo.isVisionUpdate;
                newStdTwo.dsRight = oldBeanTwo.dsRight;
                newStdTwo.dsLeft = oldBeanTwo.dsLeft;
                newStdTwo.dcRight = oldBeanTwo.dcRight;
                newStdTwo.dcLeft = oldBeanTwo.dcLeft;
                newStdTwo.axisRight = oldBeanTwo.axisRight;
                newStdTwo.axisLeft = oldBeanTwo.axisLeft;
                newStdTwo.seRight = oldBeanTwo.seRight;
                newStdTwo.seLeft = oldBeanTwo.seLeft;
                newStdTwo.pupillaryDistance = oldBeanTwo.pupillaryDistance;
                newStdTwo.refractInspector = oldBeanTwo.refractInspector;
                newStdTwo.refractInspectorId = oldBeanTwo.refractInspectorId;
                newStdTwo.refractCheckTime = oldBeanTwo.refractCheckTime;
                newStdTwo.refractDeviceName = oldBeanTwo.refractDeviceName;
                newStdTwo.refractDeviceNo = oldBeanTwo.refractDeviceNo;
                newStdTwo.refractReason = oldBeanTwo.refractReason;
                newStdTwo.isDiopterScreening = oldBeanTwo.isDiopterScreening;
                newStdTwo.isDiopterUpdate = oldBeanTwo.isDiopterUpdate;
                targetListTwo.add(newStdTwo);
            }
        }
        // Both writes block until they finish, so the stored total and the events posted by
        // getTask come after the data is in place. The first table is written before the second.
        GreenDaoManager.updateOrInsertAll(targetList).waitForCompletion();
        GreenDaoManager.updateOrInsertAllTwo(targetListTwo).waitForCompletion();
        // The total is the number of downloaded students, not the number of rows carried over into
        // the second table.
        SPKits.getInstanceWithUser().put("task_student_total", studentCount);
    }


    /**
     * 获取计划状态
     */
    public void getTaskStatus() {
        // The flag is set to true by getTask after a successful download; without it no request is
        // made.
        boolean taskState = SPKits.getInstanceWithUser().getBoolean("task_state");
        if (!taskState) {
            return;
        }
        // The status query uses the "task_name" preference, where getTask stores the task code (DatCenter.setTaskCode).
        String taskName = SPKits.getInstanceWithUser().getString("task_name");
        // Same lifecycle binding and RxUtils composition as getTask.
        model.getTaskStatus(taskName)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<Integer>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The error text is passed with R.string.request_error for the toast.
                        ToastKits.showShort(errorMsg, R.string.request_error);
                    }


                    @Override
                    protected void onSuccess(BaseResp<Integer> resp) {
                        if (resp.succeed() && resp.result != null) {
                            // Only the value 2 triggers an event, posting 5; any other status
                            // value is ignored without a message.
                            int result = resp.result.intValue();
                            //计划状态为2时发送通知----
                            if (result == 2) {
                                LiveEventBus.get("event_task_status").post(5);
                            }
                        } else {
                            // A non-success reply or a null result shows resp.message together
                            // with R.string.login_failure.
                            ToastKits.showShort(resp.message, R.string.login_failure);
                        }
                    }
                });
    }

    /**
     * 上传筛查记录
     */
    public void updateVisionDiopter(){

        // Four batches are gathered: rows not yet uploaded from each table, split by true into
        // vision records and by false into refraction records. Each batch is uploaded on its own
        // and marked separately below.
        List<StdData> visionList = GreenDaoManager.queryUnUpdateStudent(true);
        List<StdData> diopterList = GreenDaoManager.queryUnUpdateStudent(false);
        List<StdDataTwo> visionListTwo = GreenDaoManager.queryUnUpdateStudentTwo(true);
        List<StdDataTwo> diopterListTwo = GreenDaoManager.queryUnUpdateStudentTwo(false);

        // One shared reply with success set to true serves as the placeholder for every empty
        // batch. zip still gets an item from all four sources, and an empty batch never blocks or
        // fails the overall result.
        BaseResp obj = new BaseResp<>();
        obj.success = true;
        //条件为空，构建默认值进行调用，但是不修改该type值----
        Observable<BaseResp<Object>> observable1 = Observable.just(obj);
        if(visionList != null && visionList.size() != 0) {
            // Each row is converted with copyVision, so only the vision part of the record is
            // sent.
            ArrayList<Object> upLoadVisionLists = new ArrayList<>(visionList.size());
            for(int k = 0; k < visionList.size(); k ++) {
                StdData std = visionList.get(k);
                upLoadVisionLists.add(std.copyVision());
            }
            UploadDat mUploadDat = new UploadDat();
            // Each batch gets its own random UUID as its unique id, so the four uploads carry
            // different ids even when sent together.
            String currUpId = UUID.randomUUID().toString();
            mUploadDat.setData(upLoadVisionLists);
            mUploadDat.setUniqueId(currUpId);
            // The first-table batches pass false as the second argument, and the second-table
            // batches below pass true. This is the only difference between the matching pairs of
            // calls.
            observable1 = model.uploadVisionInfo(TripleDesKit.DesCurrentTime(),false, mUploadDat).compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
        }

        Observable<BaseResp<Object>> observable2 = Observable.just(obj);
        if(diopterList != null && diopterList.size() != 0) {
            // Same as the vision batch, but rows are converted with copyDiopter and sent with
            // uploadRefractionInfo.
            ArrayList<Object> upLoadDiopterLists = new ArrayList<>(diopterList.size());
            for(int k = 0; k < diopterList.size(); k ++) {
                StdData std = diopterList.get(k);
                upLoadDiopterLists.add(std.copyDiopter());
            }
            UploadDat mUploadDat = new UploadDat();
            String currUpId = UUID.randomUUID().toString();
            mUploadDat.setData(upLoadDiopterLists);
            mUploadDat.setUniqueId(currUpId);
            observable2 = model.uploadRefractionInfo(TripleDesKit.DesCurrentTime(),false, mUploadDat).compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
        }

        Observable<BaseResp<Object>> observable3 = Observable.just(obj);
        if(visionListTwo != null && visionListTwo.size() != 0) {
            // Second-table vision batch, built the same way as the first but with StdDataTwo rows.
            ArrayList<Object> upLoadVisionListsTwo = new ArrayList<>(visionListTwo.size());
            for(int k = 0; k < visionListTwo.size(); k ++) {
                StdDataTwo std = visionListTwo.get(k);
                upLoadVisionListsTwo.add(std.copyVision());
            }
            UploadDat mUploadDat = new UploadDat();
            String currUpId = UUID.randomUUID().toString();
            mUploadDat.setData(upLoadVisionListsTwo);
            mUploadDat.setUniqueId(currUpId);
            observable3 = model.uploadVisionInfo(TripleDesKit.DesCurrentTime(),true, mUploadDat).compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
        }

        Observable<BaseResp<Object>> observable4 = Observable.just(obj);
        if(diopterListTwo != null && diopterListTwo.size() != 0) {
            // Second-table refraction batch, converted with copyDiopter.
            ArrayList<Object> upLoadDiopterListsTwo = new ArrayList<>(diopterListTwo.size());
            for(int k = 0; k < diopterListTwo.size(); k ++) {
                StdDataTwo std = diopterListTwo.get(k);
                upLoadDiopterListsTwo.add(std.copyDiopter());
            }
            UploadDat mUploadDat = new UploadDat();
            String currUpId = UUID.randomUUID().toString();
            mUploadDat.setData(upLoadDiopterListsTwo);
            mUploadDat.setUniqueId(currUpId);
            observable4 = model.uploadRefractionInfo(TripleDesKit.DesCurrentTime(),true, mUploadDat).compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
        }

        // zip waits for one reply from each of the four uploads and combines them in this order:
        // first-table vision, first-table refraction, second-table vision, second-table
        // refraction.
        Observable.zip(observable1, observable2,observable3,observable4, new Function4<BaseResp<Object>, BaseResp<Object>, BaseResp<Object>, BaseResp<Object>, BaseResp<Object>>() {
            @Override
            public BaseResp<Object> apply(BaseResp<Object> mBaseRespVisionList, BaseResp<Object> mBaseRespDiopterList,BaseResp<Object> mBaseRespVisionListTwo, BaseResp<Object> mBaseRespDiopterListTwo) throws Throwable {
                // Rows are marked as uploaded only for batches whose own reply succeeded. If only
                // vision succeeds, for example, those rows are marked sent and the refraction rows
                // stay pending for the next call.
                if (mBaseRespVisionList.succeed()) {
                    if (visionList != null){
                        if(visionList.size() > 0) {
                            for (int i = 0; i < visionList.size(); i++) {
                                StdData bean = visionList.get(i);
                                bean.setIsVisionUpdate(true);
                            }
                            // updateAll writes back the same row objects the query returned, now
                            // with the upload flag set.
                            GreenDaoManager.updateAll(visionList);
                        }
                    }
                }
                if (mBaseRespDiopterList.succeed()) {
                    if (diopterList != null){
                        if(diopterList.size() > 0) {
                            for (int i = 0; i < diopterList.size(); i++) {
                                StdData bean = diopterList.get(i);
                                bean.setIsDiopterUpdate(true);
                            }
                            GreenDaoManager.updateAll(diopterList);
                        }
                    }
                }
                if (mBaseRespVisionListTwo.succeed()) {
                    if (visionListTwo != null){
                        if(visionListTwo.size() > 0) {
                            for (int i = 0; i < visionListTwo.size(); i++) {
                                StdDataTwo bean = visionListTwo.get(i);
                                bean.setIsVisionUpdate(true);
                            }
                            GreenDaoManager.updateAll(visionListTwo);
                        }
                    }
                }
                if (mBaseRespDiopterListTwo.succeed()) {
                    if (diopterListTwo != null){
                        if(diopterListTwo.size() > 0) {
                            for (int i = 0; i < diopterListTwo.size(); i++) {
                                StdDataTwo bean = diopterListTwo.get(i);
                                bean.setIsDiopterUpdate(true);
                            }
                            GreenDaoManager.updateAll(diopterListTwo);
                        }
                    }
                }
                BaseResp<Object> mBaseResp = new BaseResp<>();
                //全部上传成功才视为成功----
                boolean success = mBaseRespVisionList.success && mBaseRespDiopterList.success && mBaseRespVisionListTwo.success && mBaseRespDiopterListTwo.success;
                mBaseResp.success = success;
                mBaseResp.message = success?"上传成功":"上传异常";
                // The code is fixed at 1 for both outcomes; only success and message differ.
                mBaseResp.code = 1;
                return mBaseResp;
            }
        }).compose(RxUtils.io_main()).subscribe(new Observer<BaseResp<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResp<Object> mBaseResp) {
                // 7 is posted when all four parts succeeded and 8 otherwise, including when some
                // batches were still marked as sent.
                if (mBaseResp.succeed()) {
                    LiveEventBus.get("event_task_status").post(7);
                } else {
                    LiveEventBus.get("event_task_status").post(8);
                }
            }

            @Override
            public void onError(Throwable e) {
                // If any upload errors instead of replying, zip stops without running the
                // combiner. No rows are marked and 8 is posted.
                LiveEventBus.get("event_task_status").post(8);
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
