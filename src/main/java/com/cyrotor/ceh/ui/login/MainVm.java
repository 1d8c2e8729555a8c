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
 * View model for the main screen. It reports progress on "event_task_status": 4 or 9 after a plan
 * is stored, 10 when a sync fetch fails, 1000 when any fetch response arrives or a non-sync fetch
 * fails, 5 when the plan status is 2, and 7 or 8 after an upload.
 */
public class MainVm extends CmnVm<MainMdl> {

    public MainVm(Application application) {
        super(application);
    }

    public MainVm(Application application, MainMdl model) {
        super(application, model);

    }

    public void initData() {
        checkAppVersion(false);
    }


    /**
     * 获取计划
     *
     * @param taskName
     */
    public void getTask(String taskName, boolean isSyncTaskGet) {
        // isSyncTaskGet switches the events to 9 on success and 10 on failure, instead of 4 and
        // 1000. It also suppresses the success toast.
        model.getTask(taskName)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<PlanBaseEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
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
                        // 1000 is posted on every successful response before the result is
                        // checked. Listeners can therefore see 1000 followed by 4 or 9. A failed
                        // non-sync fetch posts only 1000.
                        LiveEventBus.get("event_task_status").post(1000);
                        if (resp.succeed() && resp.result != null) {
                            //结果数据解析----
                            GreenDao.get().initGreenDao(Kits.getContext(),taskName);
                            // task_state is set before the student data is parsed. If
                            // uncompressData throws, getTaskStatus will still send status
                            // requests.
                            SPKits.getInstanceWithUser().put("task_state",true);
                            DatCenter.getInstance().setTaskCode(taskName);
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
        DatCenter.getInstance().setClazzInfo(classInfo);
        //2.解压数据---
        String uncompressedDataString = GZIPKits.uncompress(planBaseEntity.getStudentBody());
        Type type = new TypeToken<ArrayList<Std>>() {
        }.getType();
        ArrayList<Std> UncompressedList = new Gson().fromJson(uncompressedDataString, type);
        //3.构建新的数据版本号--
        SPKits mSPKits = SPKits.getInstanceWithUser();
        // The version grows by one on each call, so a stored 3 becomes 4. It is saved before any
        // row is written, so a pass that throws part-way still uses up that number.
        int NEWLY_ADDED_VERSION = mSPKits.getInt("task_data_version", 0) + 1;
        SPKits.getInstanceWithUser().put("task_data_version", NEWLY_ADDED_VERSION);
        List<StdData> oldList = GreenDaoManager.queryAll(StdData.class);
        // Local rows are keyed by cardNo so that screening results survive a plan reload. If two
        // local rows share a cardNo, the later one in the query result wins.
        Map<String, StdData> UserMaps = null;
        boolean OldDataOffLine = false;
        if (null != oldList && oldList.size() > 0) {
            OldDataOffLine = true;
            UserMaps = new HashMap<>(oldList.size());
            for (StdData bean : oldList) {
                UserMaps.put(bean.cardNo, bean);
            }
        }
        // Each downloaded student yields exactly one StdData row, so the total saved at the end
        // equals the downloaded list size.
        int mSize = UncompressedList.size();
        List<StdData> tagertList = new ArrayList<>(mSize);
        List<StdDataTwo> oldListTwo = GreenDaoManager.queryAll(StdDataTwo.class);
        Map<String, StdDataTwo> UserMapsTwo = null;
        boolean OldDataOffLineTwo = false;
        if (null != oldListTwo && oldListTwo.size() > 0) {
            OldDataOffLineTwo = true;
            UserMapsTwo = new HashMap<>(oldListTwo.size());
            for (StdDataTwo bean : oldListTwo) {
                UserMapsTwo.put(bean.cardNo, bean);
            }
        }
        int oldSize = oldListTwo.size();
        List<StdDataTwo> tagertListTwo = new ArrayList<>(mSize);
        for (int i = 0; i < mSize; i++) {
            Std mS = UncompressedList.get(i);
            StdData mDAA = new StdData();
            // Every row written in this pass carries the new version. Local rows whose cardNo is
            // absent from the download are not rewritten here, so they keep their older version.
            mDAA.setDataVersion(NEWLY_ADDED_VERSION);
            mDAA.setTaskCode(taskName);
            mDAA.setStudentAge(mS.getAge());
            mDAA.setBirthday(mS.getBirthday());
            mDAA.setCardNo(mS.getCardNo());
            mDAA.setClazzId(mS.getClassId());
            mDAA.setClazzName(mS.getClassName());
            mDAA.setGender(mS.getGender());
            mDAA.setGradeName(mS.getGradeName());
            mDAA.setIsSpot(mS.getIsSpot());
            mDAA.setRecheck(mS.getRecheck());
            mDAA.setSchoolId(mS.getSchoolId());
            mDAA.setSchoolName(mS.getSchoolName());
            mDAA.setStudentName(mS.getStudentName());
            // Only the local screening fields are carried over. Profile fields such as name, class
            // and school always come from the download and replace the local values.
            if (OldDataOffLine) {
                StdData oldBean = UserMaps.get(mDAA.cardNo);
                if (oldBean != null) {
                    mDAA.glassesType = oldBean.glassesType;
                    mDAA.nakedVisionLeft = oldBean.nakedVisionLeft;
                    mDAA.nakedVisionRight = oldBean.nakedVisionRight;
                    mDAA.correctVisionLeft = oldBean.correctVisionLeft;
                    mDAA.correctVisionRight = oldBean.correctVisionRight;
                    mDAA.okDegreesLeft = oldBean.okDegreesLeft;
                    mDAA.okDegreesRight = oldBean.okDegreesRight;
                    mDAA.visionInspector = oldBean.visionInspector;
                    mDAA.visionInspectorId = oldBean.visionInspectorId;
                    mDAA.visionCheckTime = oldBean.visionCheckTime;
                    mDAA.visionDeviceName = oldBean.visionDeviceName;
                    mDAA.visionDeviceNo = oldBean.visionDeviceNo;
                    mDAA.visionReason = oldBean.visionReason;
                    mDAA.isVisionScreening = oldBean.isVisionScreening;
                    mDAA.isVisionUpdate = oldBean.isVisionUpdate;
                    mDAA.hasServerVision = oldBean.hasServerVision;
                    mDAA.dsRight = oldBean.dsRight;
                    mDAA.dsLeft = oldBean.dsLeft;
                    mDAA.dcRight = oldBean.dcRight;
                    mDAA.dcLeft = oldBean.dcLeft;
                    mDAA.axisRight = oldBean.axisRight;
                    mDAA.axisLeft = oldBean.axisLeft;
                    mDAA.seRight = oldBean.seRight;
                    mDAA.seLeft = oldBean.seLeft;
                    mDAA.pupillaryDistance = oldBean.pupillaryDistance;
                    mDAA.refractInspector = oldBean.refractInspector;
                    mDAA.refractInspectorId = oldBean.refractInspectorId;
                    mDAA.refractCheckTime = oldBean.refractCheckTime;
                    mDAA.refractDeviceName = oldBean.refractDeviceName;
                    mDAA.refractDeviceNo = oldBean.refractDeviceNo;
                    mDAA.refractReason = oldBean.refractReason;
                    mDAA.isDiopterScreening = oldBean.isDiopterScreening;
                    mDAA.isDiopterUpdate = oldBean.isDiopterUpdate;
                    mDAA.hasServerDiopter = oldBean.hasServerDiopter;
                }
            }
            tagertList.add(mDAA);
            StdDataTwo oldBeanTwo = null;
            if (OldDataOffLineTwo) {
                oldBeanTwo = UserMapsTwo.get(mDAA.cardNo);
            }
            // A StdDataTwo row is rebuilt only for students who already have one locally. Students
            // new to this plan get no StdDataTwo row from this pass.
            if (oldBeanTwo != null) {
                StdDataTwo mDAATwo = new StdDataTwo();
                mDAATwo.setDataVersion(NEWLY_ADDED_VERSION);
                mDAATwo.setTaskCode(taskName);
                mDAATwo.setStudentAge(mS.getAge());
                mDAATwo.setBirthday(mS.getBirthday());
                mDAATwo.setCardNo(mS.getCardNo());
                mDAATwo.setClazzId(mS.getClassId());
                mDAATwo.setClazzName(mS.getClassName());
                mDAATwo.setGender(mS.getGender());
                mDAATwo.setGradeName(mS.getGradeName());
                mDAATwo.setRecheck(mS.getRecheck());
                mDAATwo.setSchoolId(mS.getSchoolId());
                mDAATwo.setSchoolName(mS.getSchoolName());
                mDAATwo.setStudentName(mS.getStudentName());
                mDAATwo.glassesType = oldBeanTwo.glassesType;
                mDAATwo.nakedVisionLeft = oldBeanTwo.nakedVisionLeft;
                mDAATwo.nakedVisionRight = oldBeanTwo.nakedVisionRight;
                mDAATwo.correctVisionLeft = oldBeanTwo.correctVisionLeft;
                mDAATwo.correctVisionRight = oldBeanTwo.correctVisionRight;
                mDAATwo.okDegreesLeft = oldBeanTwo.okDegreesLeft;
                mDAATwo.okDegreesRight = oldBeanTwo.okDegreesRight;
                mDAATwo.visionInspector = oldBeanTwo.visionInspector;
                mDAATwo.visionInspectorId = oldBeanTwo.visionInspectorId;
                mDAATwo.visionCheckTime = oldBeanTwo.visionCheckTime;
                mDAATwo.visionDeviceName = oldBeanTwo.visionDeviceName;
                mDAATwo.visionDeviceNo = oldBeanTwo.visionDeviceNo;
                mDAATwo.visionReason = oldBeanTwo.visionReason;
                mDAATwo.isVisionScreening = oldBeanTwo.isVisionScreening;
                mDAATwo.isVisionUpdate = oldBeanTwo.isVisionUpdate;
                mDAATwo.dsRight = oldBeanTwo.dsRight;
                mDAATwo.dsLeft = oldBeanTwo.dsLeft;
                mDAATwo.dcRight = oldBeanTwo.dcRight;
                mDAATwo.dcLeft = oldBeanTwo.dcLeft;
                mDAATwo.axisRight = oldBeanTwo.axisRight;
                mDAATwo.axisLeft = oldBeanTwo.axisLeft;
                mDAATwo.seRight = oldBeanTwo.seRight;
                mDAATwo.seLeft = oldBeanTwo.seLeft;
                mDAATwo.pupillaryDistance = oldBeanTwo.pupillaryDistance;
                mDAATwo.refractInspector = oldBeanTwo.refractInspector;
                mDAATwo.refractInspectorId = oldBeanTwo.refractInspectorId;
                mDAATwo.refractCheckTime = oldBeanTwo.refractCheckTime;
                mDAATwo.refractDeviceName = oldBeanTwo.refractDeviceName;
                mDAATwo.refractDeviceNo = oldBeanTwo.refractDeviceNo;
                mDAATwo.refractReason = oldBeanTwo.refractReason;
                mDAATwo.isDiopterScreening = oldBeanTwo.isDiopterScreening;
                mDAATwo.isDiopterUpdate = oldBeanTwo.isDiopterUpdate;
                tagertListTwo.add(mDAATwo);
            }
        }
        // waitForCompletion blocks until the write finishes. This means the saved total and the
        // status events the caller posts afterwards follow the stored rows, not a write still in
        // progress.
        GreenDaoManager.updateOrInsertAll(tagertList).waitForCompletion();
        GreenDaoManager.updateOrInsertAllTwo(tagertListTwo).waitForCompletion();
        SPKits.getInstanceWithUser().put("task_student_total", mSize);
    }


    /**
     * 获取计划状态
     */
    public void getTaskStatus() {
        // If no plan has been stored (task_state false or unset), no status request is made.
        boolean taskState = SPKits.getInstanceWithUser().getBoolean("task_state");
        if (!taskState) {
            return;
        }
        // The status query uses the "task_name" preference, where getTask stores the task code (DatCenter.setTaskCode).
        String user = SPKits.getInstanceWithUser().getString("task_name");
        model.getTaskStatus(user)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<Integer>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastKits.showShort(errorMsg, R.string.request_error);
                    }


                    @Override
                    protected void onSuccess(BaseResp<Integer> resp) {
                        if (resp.succeed() && resp.result != null) {
                            // Only status 2 raises event 5. Every other value is dropped without
                            // notice.
                            int result = resp.result.intValue();
                            //计划状态为2时发送通知----
                            if (result == 2) {
                                LiveEventBus.get("event_task_status").post(5);
                            }
                        } else {
                            ToastKits.showShort(resp.message, R.string.login_failure);
                        }
                    }
                });
    }

    /**
     * 上传筛查记录
     */
    public void updateVisionDiopter(){

        // true selects the records fed to uploadVisionInfo, and false selects those fed to
        // uploadRefractionInfo.
        List<StdData> visionList = GreenDaoManager.queryUnUpdateStudent(true);
        List<StdData> diopterList = GreenDaoManager.queryUnUpdateStudent(false);
        List<StdDataTwo> visionListTwo = GreenDaoManager.queryUnUpdateStudentTwo(true);
        List<StdDataTwo> diopterListTwo = GreenDaoManager.queryUnUpdateStudentTwo(false);

        BaseResp obj = new BaseResp<>();
        obj.success = true;
        //条件为空，构建默认值进行调用，但是不修改该type值----
        Observable<BaseResp<Object>> observable1 = Observable.just(obj);
        if(visionList != null && visionList.size() != 0) {
            ArrayList<Object> upLoadVisionLists = new ArrayList<>(visionList.size());
            for(int k = 0; k < visionList.size(); k ++) {
                StdData std = (StdData) visionList.get(k);
                upLoadVisionLists.add(std.copyVision());
            }
            UploadDat mUploadDat = new UploadDat();
            // Each batch gets a fresh random uniqueId, so every call sends a new id, even for the
            // same rows.
            String currUpId = UUID.randomUUID().toString();
            mUploadDat.setData(upLoadVisionLists);
            mUploadDat.setUniqueId(currUpId);
            // The boolean is false for StdData records and true for StdDataTwo records.
            // observable3 and observable4 pass true.
            observable1 = model.uploadVisionInfo(TripleDesKit.DesCurrentTime(),false, mUploadDat).compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
        }

        Observable<BaseResp<Object>> observable2 = Observable.just(obj);
        if(diopterList != null && diopterList.size() != 0) {
            ArrayList<Object> upLoadDiopterLists = new ArrayList<>(diopterList.size());
            for(int k = 0; k < diopterList.size(); k ++) {
                StdData std = (StdData) diopterList.get(k);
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
            ArrayList<Object> upLoadVisionListsTwo = new ArrayList<>(visionListTwo.size());
            for(int k = 0; k < visionListTwo.size(); k ++) {
                StdDataTwo std = (StdDataTwo) visionListTwo.get(k);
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
            ArrayList<Object> upLoadDiopterListsTwo = new ArrayList<>(diopterListTwo.size());
            for(int k = 0; k < diopterListTwo.size(); k ++) {
                StdDataTwo std = (StdDataTwo) diopterListTwo.get(k);
                upLoadDiopterListsTwo.add(std.copyDiopter());
            }
            UploadDat mUploadDat = new UploadDat();
            String currUpId = UUID.randomUUID().toString();
            mUploadDat.setData(upLoadDiopterListsTwo);
            mUploadDat.setUniqueId(currUpId);
            observable4 = model.uploadRefractionInfo(TripleDesKit.DesCurrentTime(),true, mUploadDat).compose(RxUtils.bindToLifecycle(getLifecycleProvider()));
        }

        // zip waits for all four responses. If any request errors instead of returning a response,
        // apply never runs, no rows are marked, and onError posts 8.
        Observable.zip(observable1, observable2,observable3,observable4, new Function4<BaseResp<Object>, BaseResp<Object>, BaseResp<Object>, BaseResp<Object>, BaseResp<Object>>() {
            @Override
            public BaseResp<Object> apply(BaseResp<Object> mBaseRespVisionList, BaseResp<Object> mBaseRespDiopterList,BaseResp<Object> mBaseRespVisionListTwo, BaseResp<Object> mBaseRespDiopterListTwo) throws Throwable {
                // Flags are set only for the categories whose response succeeded. Rows in a failed
                // category keep their flag false, while the other categories are recorded as
                // uploaded.
                if (mBaseRespVisionList.succeed()) {
                    if (visionList != null){
                        if(visionList.size() > 0) {
                            for (int i = 0; i < visionList.size(); i++) {
                                StdData bean = visionList.get(i);
                                bean.setIsVisionUpdate(true);
                            }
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
                mBaseResp.code = 1;
                return mBaseResp;
            }
        }).compose(RxUtils.io_main()).subscribe(new Observer<BaseResp<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResp<Object> mBaseResp) {
                if (mBaseResp.succeed()) {
                    LiveEventBus.get("event_task_status").post(7);
                } else {
                    LiveEventBus.get("event_task_status").post(8);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error in the chain ends with event 8. This includes a database update that
                // throws inside apply.
                LiveEventBus.get("event_task_status").post(8);
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
