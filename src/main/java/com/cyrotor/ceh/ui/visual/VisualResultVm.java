package com.cyrotor.ceh.ui.visual;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.entity.CmtDat;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.ceh.entity.VisualDat;
import com.cyrotor.core.base.application.AppConfig;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.ButtonKits;
import com.cyrotor.core.kits.CmnDateKits;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.core.kits.TripleDesKit;
import com.cyrotor.dev.center.DevCenter;

import java.util.UUID;

public class VisualResultVm extends BaseVm<VisualResultMdl> {

    /**
     * Pending commit held while the reason dialog is shown. Only commitData1 sets it, and nothing
     * here clears it.
     */
    public CmtDat<StdData> tempCmtDat;

    /**
     * Generated once per view-model and sent with every upload, so repeated submits from the same
     * screen carry the same id.
     */
    private String uniqueId = UUID.randomUUID().toString();

    /**
     * Holds the same StdData instance that prepareCommitData fills in and commitData2 saves, so a
     * successful parse changes its fields in place.
     */
    public ObservableField<StdData> stdData = new ObservableField<>();

    /**
     * Raw text typed for each eye, kept as strings so that prepareCommitData can tell an empty
     * field from an unparseable one.
     */
    public ObservableField<VisualDat> visionData;

    /**
     * Index last passed to toSelectVision1; it starts at 0.
     */
    private MutableLiveData<Integer> showSelectVisionFlag;

    private MutableLiveData<Boolean> showInputReasonDialog;//底部输入不检原因
    private MutableLiveData<Boolean> showSpotCheckDialog;//复检提示弹窗

    /**
     * Both constructors set the same starting state: an empty VisualDat, index 0 and both dialogs
     * hidden. Keep them in step when adding state.
     */
    public VisualResultVm(Application application) {
        super(application);

        visionData = new ObservableField<>(new VisualDat());

        showSelectVisionFlag = new MutableLiveData<>(0);

        //底部输入不检原因弹窗
        showInputReasonDialog = new MutableLiveData<>(false);

        showSpotCheckDialog = new MutableLiveData<>(false);
    }

    public VisualResultVm(Application application, VisualResultMdl model) {
        super(application, model);

        visionData = new ObservableField<>(new VisualDat());

        showSelectVisionFlag = new MutableLiveData<>(0);

        showInputReasonDialog = new MutableLiveData<>(false);

        showSpotCheckDialog = new MutableLiveData<>(false);
    }

    public MutableLiveData<Integer> getSelectVisionFlag() {
        return showSelectVisionFlag;
    }

    public void toSelectVision1(int index) {
        showSelectVisionFlag.setValue(index);
    }

    public MutableLiveData<Boolean> getShowInputReasonDialog() {
        return showInputReasonDialog;
    }

    public void setShowInputReasonDialog(boolean showInputReasonDialog) {
        this.showInputReasonDialog.setValue(showInputReasonDialog);//底部输入不检原因弹窗
    }

    public MutableLiveData<Boolean> getShowSpotCheckDialog() {
        return showSpotCheckDialog;
    }

    public void setShowSpotCheckDialog(boolean showSpotCheckDialog) {
        this.showSpotCheckDialog.setValue(showSpotCheckDialog);
    }

    /**
     * Must run before submit, because submit and prepareCommitData call stdData.get() and
     * dereference it with no null check.
     */
    protected void initData() {
        stdData.set(DatCenter.getInstance().getStudentData());
    }

    public void submit() {
        // Returns early when ButtonKits.isFastClick reports a rapid repeat tap.
        if (ButtonKits.isFastClick()) return;

        //判断是否已经检查完成
        if (stdData.get().isVisionScreening == 1 || !stdData.get().recheck) {//已查 或者 可以不复检
            toDoSubmit();
        } else {
            // A student who needs a recheck and is not yet screened gets the recheck prompt
            // instead of an immediate submit.
            setShowSpotCheckDialog(true);
        }
    }

    public void toDoSubmit() {
        //开始提交视力数据
        doSubmit(prepareCommitData());

    }

    /**
     * True when at least one naked-vision field has text. For example, left "5.0" with right empty
     * gives true, and both empty gives false; the text is not parsed here.
     */
    public boolean isNotEmpty() {
        if (visionData.get() == null) return false;
        if (TextUtils.isEmpty(visionData.get().nakedVisionLeft) &&
                TextUtils.isEmpty(visionData.get().nakedVisionRight)) return false;
        return true;
    }

    /**
     * Parses the six readings in order and stops at the first failure, returning FLAG_ILLEGAL
     * without touching the StdData. Empty inputs stay null. For example, left "4.8" with right ""
     * gives nakedVisionLeft 4.8f, right null and FLAG_HAS_EMPTY, while left "4,8" returns
     * FLAG_ILLEGAL at once.
     */
    private CmtDat<StdData> prepareCommitData() {
        StdData stdData = this.stdData.get();

        CmtDat<StdData> res = new CmtDat<>();

        res.data = stdData;

        VisualDat visionDat = visionData.get();
        // Returns null rather than a CmtDat when no VisualDat is held.
        if (visionDat == null) return null;
        if (TextUtils.isEmpty(visionDat.nakedVisionLeft) ||
                TextUtils.isEmpty(visionDat.nakedVisionRight)) {
            res.flag = CmtDat.FLAG_HAS_EMPTY;
        }

        Float nakedVisionLeft = null, nakedVisionRight = null, correctVisionLeft = null, correctVisionRight = null, okDegreesLeft = null, okDegreesRight = null;

        //左眼裸眼视力
        if (!TextUtils.isEmpty(visionDat.nakedVisionLeft)) {
            try {
                nakedVisionLeft = Float.parseFloat(visionDat.nakedVisionLeft);
            } catch (Exception e) {
                e.printStackTrace();
                res.flag = CmtDat.FLAG_ILLEGAL;
                return res;
            }
        }
        //右眼裸眼视力
        if (!TextUtils.isEmpty(visionDat.nakedVisionRight)) {
            try {
                nakedVisionRight = Float.parseFloat(visionDat.nakedVisionRight);
            } catch (Exception e) {
                e.printStackTrace();
                res.flag = CmtDat.FLAG_ILLEGAL;
                return res;
            }
        }
        //左眼矫正视力
        if (!TextUtils.isEmpty(visionDat.correctVisionLeft)) {
            try {
                correctVisionLeft = Float.parseFloat(visionDat.correctVisionLeft);
            } catch (Exception e) {
                e.printStackTrace();
                res.flag = CmtDat.FLAG_ILLEGAL;
                return res;
            }
        }
        //右眼矫正视力
        if (!TextUtils.isEmpty(visionDat.correctVisionRight)) {
            try {
                correctVisionRight = Float.parseFloat(visionDat.correctVisionRight);
            } catch (Exception e) {
                e.printStackTrace();
                res.flag = CmtDat.FLAG_ILLEGAL;
                return res;
            }
        }

        //左眼屈光度数
        if (!TextUtils.isEmpty(DatCenter.getInstance().getLeftOkl())) {
            // Refraction values are read from DatCenter, not from visionData, and an unparseable
            // one also aborts with FLAG_ILLEGAL.
            try {
                okDegreesLeft = Float.parseFloat(DatCenter.getInstance().getLeftOkl());
            } catch (Exception e) {
                e.printStackTrace();
                res.flag = CmtDat.FLAG_ILLEGAL;
                return res;
            }
        }
        //右屈光度数
        if (!TextUtils.isEmpty(DatCenter.getInstance().getRightOkl())) {
            try {
                okDegreesRight = Float.parseFloat(DatCenter.getInstance().getRightOkl());
            } catch (Exception e) {
                e.printStackTrace();
                res.flag = CmtDat.FLAG_ILLEGAL;
                return res;
            }
        }

        // isCanUpload alone decides whether the flag set above blocks the result. A rejected
        // result returns here with the StdData unchanged.
        if (!res.isCanUpload()) {
            return res;
        }

        //将数据存入Std中
        res.data.setNakedVisionLeft(nakedVisionLeft);
        res.data.setNakedVisionRight(nakedVisionRight);
        res.data.setCorrectVisionLeft(correctVisionLeft);
        res.data.setCorrectVisionRight(correctVisionRight);
        res.data.setOkDegreesLeft(okDegreesLeft);
        res.data.setOkDegreesRight(okDegreesRight);
        res.data.setGlassesType(DatCenter.getInstance().getGlassesType());
        // The device and the signed-in user are read when the data is parsed, and the check time
        // is stamped at that moment rather than at upload.
        res.data.setVisionDeviceName(DevCenter.getInstance().getCurDevice().getDevName());
        res.data.setVisionDeviceNo(DevCenter.getInstance().getDeviceType());
        res.data.setVisionInspectorId(DatCenter.getInstance().getCurrentUser().id);
        res.data.setVisionInspector(DatCenter.getInstance().getCurrentUser().username);
        res.data.setVisionCheckTime(CmnDateKits.getCurrentDate());

        return res;
    }

    /**
     * Nothing is saved or uploaded when the flag forbids it. FLAG_ILLEGAL_OUT_RANGE shows its own
     * hint, and any other rejection shows a generic parse-error toast.
     */
    private void doSubmit(CmtDat<StdData> cmtDat) {
        if (!cmtDat.isCanUpload()) {//不可上传
            if (cmtDat.flag == CmtDat.FLAG_ILLEGAL_OUT_RANGE) {
                ToastKits.showShort(cmtDat.outRangeHint);
            } else {
                ToastKits.showShort("数据解析有误");
            }
            return;
        }
        commitData1(cmtDat);
    }

    /**
     * When shouldShowReason is true, the commit waits in tempCmtDat for a reason; otherwise it
     * goes on with a null reason.
     */
    private void commitData1(CmtDat<StdData> cmtDat) {//提交判断第一步
        if (cmtDat.shouldShowReason()) {//是否跳数
            setShowInputReasonDialog(true);
            this.tempCmtDat = cmtDat;
        } else {
            commitData2(cmtDat, null);
        }
    }

    /**
     * Stores the reason, which is null when none was asked for, and picks the target: flag 1 means
     * StdDataTwo and flag 0 the original StdData. Offline, the row is saved with isVisionUpdate
     * false and the screen closes. Online, the row is marked and saved with isVisionUpdate true
     * only after the server reports success. On error or refusal nothing is saved and the screen
     * stays open.
     */
    public void commitData2(CmtDat<StdData> cmtDat, String inCheckReason) {
        StdData student = cmtDat.data;
        student.setVisionReason(inCheckReason);
        int flag = 0;
        StdDataTwo stdDataTwo = null;

        //已查或服务端已有视力数据时保存到第二张表格
        if (student.isVisionScreening == 1 || student.hasServerVision) {
            //更新数据
            flag = 1;

            // Keeps one StdDataTwo row per card number, so a repeat check reuses the existing row
            // and overwrites its vision fields.
            stdDataTwo = GreenDaoManager.queryStudentTwoByCardId(student.cardNo);//根据身份证号查数据
            if (stdDataTwo == null) {
                //查询不到保存一份
                stdDataTwo = new StdDataTwo();
                stdDataTwo.setCardNo(student.cardNo);
                stdDataTwo.setDataVersion(student.dataVersion);
                stdDataTwo.setTaskCode(student.taskCode);
                stdDataTwo.setStudentAge(student.studentAge);
                stdDataTwo.setBirthday(student.birthday);
                stdDataTwo.setClazzId(student.clazzId);
                stdDataTwo.setClazzName(student.clazzName);
                stdDataTwo.setGender(student.gender);
                stdDataTwo.setGradeName(student.gradeName);
                stdDataTwo.setRecheck(student.recheck);
                stdDataTwo.setSchoolId(student.schoolId);
                stdDataTwo.setSchoolName(student.schoolName);
                stdDataTwo.setStudentName(student.studentName);
            }
            stdDataTwo.setGlassesType(student.glassesType);//眼镜类型
            stdDataTwo.setNakedVisionLeft(student.nakedVisionLeft);//左眼裸眼视力
            stdDataTwo.setNakedVisionRight(student.nakedVisionRight);//右眼裸眼视力
            stdDataTwo.setCorrectVisionLeft(student.correctVisionLeft);//左眼矫正视力
            stdDataTwo.setCorrectVisionRight(student.correctVisionRight);//右眼矫正视力
            stdDataTwo.setOkDegreesLeft(student.okDegreesLeft);//左眼屈光度数
            stdDataTwo.setOkDegreesRight(student.okDegreesRight);//右眼屈光度数
            stdDataTwo.setVisionDeviceName(student.visionDeviceName);//视力设备名称
            stdDataTwo.setVisionDeviceNo(student.visionDeviceNo);//视力设备编号
            stdDataTwo.setVisionInspectorId(student.visionInspectorId);//视力检查人员id
            stdDataTwo.setVisionInspector(student.visionInspector);//视力检查人员
            stdDataTwo.setVisionCheckTime(student.visionCheckTime);//视力检查时间
            stdDataTwo.setVisionReason(student.visionReason);//不检原因

        } else {
            flag = 0;
        }

        if (flag == 0) {
            if (!AppConfig.isConnected) {//离线
                //缓存到表格
                ToastKits.showShort(R.string.submit_success_local);
                // isVisionUpdate false marks a result kept only on the device, as opposed to the
                // uploaded case below, which sets it true.
                student.setIsVisionScreening(1);
                student.setIsVisionUpdate(false);
                GreenDaoManager.update(student);
                finish();
                return;
            }
            // The payload is built from copyVision's result, while the student itself is marked
            // and saved only in onSuccess.
            StdData cmtStudent = student.copyVision();

            UploadDat<StdData> up = new UploadDat<>();
            up.setData(cmtStudent);
            up.setUniqueId(uniqueId);
            // A new timeAuth value is produced for every upload attempt.
            String timeAuth = TripleDesKit.DesCurrentTime();

            // false selects the first-table upload, and the StdDataTwo branch passes true.
            model.uploadVisionInfo(timeAuth, false, up)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.io_main())
                    .subscribe(new CmnObzv<BaseResp<Object>>() {
                        @Override
                        protected void onError(String error_msg) {
                            // Errors only show a toast, leaving the row unsaved and the screen
                            // open so the user can submit again.
                            ToastKits.showShort(error_msg, R.string.submit_fail);
                        }

                        @Override
                        protected void onSuccess(BaseResp<Object> resp) {
                            if (resp.succeed()) {
                                ToastKits.showShort(R.string.submit_success);
                                student.setIsVisionScreening(1);
                                student.setIsVisionUpdate(true);
                                GreenDaoManager.update(student);
                                finish();
                            } else {
                                ToastKits.showShort(resp.message, R.string.submit_fail);
                            }
                        }
                    });
        } else {
            if (!AppConfig.isConnected) {//离线
                //缓存到表格
                ToastKits.showShort(R.string.submit_success_local);
                stdDataTwo.setIsVisionScreening(1);
                stdDataTwo.setIsVisionUpdate(false);
                GreenDaoManager.insertOrUpdate(stdDataTwo);
                finish();
                return;
            }
            StdDataTwo cmtStudentTwo = stdDataTwo.copyVision();

            UploadDat<StdDataTwo> up = new UploadDat<>();
            up.setData(cmtStudentTwo);
            up.setUniqueId(uniqueId);
            String timeAuth = TripleDesKit.DesCurrentTime();
            // Effectively final copy, needed because the anonymous observer below refers to it.
            StdDataTwo finalStdDataTwo = stdDataTwo;
            model.uploadVisionInfo(timeAuth, true, up)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.io_main())
                    .subscribe(new CmnObzv<BaseResp<Object>>() {
                        @Override
                        protected void onError(String error_msg) {
                            ToastKits.showShort(error_msg, R.string.submit_fail);
                        }

                        @Override
                        protected void onSuccess(BaseResp<Object> resp) {
                            if (resp.succeed()) {
                                ToastKits.showShort(R.string.submit_success);
                                finalStdDataTwo.setIsVisionScreening(1);
                                finalStdDataTwo.setIsVisionUpdate(true);
                                GreenDaoManager.insertOrUpdate(finalStdDataTwo);
                                finish();
                            } else {
                                ToastKits.showShort(resp.message, R.string.submit_fail);
                            }
                        }
                    });
        }
    }

}
