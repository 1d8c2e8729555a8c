/*
 * Runs the refraction screen. It takes eye readings from the device chosen in DevCenter, arriving
 * over classic Bluetooth, BLE, TCP, UDP, an HTTP callback or an event bus. The readings are shown
 * in two row lists, or in a hand-entry form, and then submitted either for the current student or,
 * in eye test mode, as a calibration record. initData must run first: it registers this instance
 * with each transport center, creates the handler and sizes the row lists; onDestroy removes those
 * registrations. Most transport callbacks append chunks to per-transport buffers and post the
 * accumulated text to NoLeakHandler, which picks a parser by device code and passes the result to
 * the single-group or multi-group display paths on the UI thread. submit validates the average
 * rows through prepareCommitData and sends them through the model, or saves them with
 * GreenDaoManager when AppConfig reports no connection.
 */
package com.cyrotor.ceh.ui.refraction;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.adpt.ScaAdpt;
import com.cyrotor.ceh.cmn.dlg.ReminderDlg;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.entity.AnlgRefractEntity;
import com.cyrotor.ceh.entity.CmtDat;
import com.cyrotor.ceh.entity.RefractDat;
import com.cyrotor.ceh.entity.ScaEntity;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.core.base.application.AppConfig;
import com.cyrotor.core.base.mvvm.BaseActvt;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.ButtonKits;
import com.cyrotor.core.kits.CmnDateKits;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.RxBusHelper;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.core.kits.TripleDesKit;
import com.cyrotor.dev.bt.BtCenter;
import com.cyrotor.dev.bt.MicroClearStatus;
import com.cyrotor.dev.bt.entitiy.BtOperateBean;
import com.cyrotor.dev.center.DevCenter;
import com.cyrotor.dev.center.DevInfoBean;
import com.cyrotor.dev.center.DevsConfig;
import com.cyrotor.dev.httper.welchallyn.WelHttpCenter;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.DioptricEntity;
import com.cyrotor.dev.parser.bean.MeiWoAddPatients;
import com.cyrotor.dev.parser.bean.MeiWoAddPatientsResult;
import com.cyrotor.dev.parser.bean.MeiWoGetPatients;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;
import com.cyrotor.dev.parser.kits.HzParser;
import com.cyrotor.dev.parser.kits.ParserKit;
import com.cyrotor.dev.parser.kits.RefractionParser;
import com.cyrotor.dev.parser.kits.SeCalc;
import com.cyrotor.dev.parser.kits.SuoerParser;
import com.cyrotor.dev.tcper.TcpErCenter;
import com.cyrotor.dev.udper.UdpErCenter;
import com.cyrotor.dev.udper.WsrmkEntity;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.koushikdutta.async.ByteBufferList;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements the listener interfaces of BtCenter, TcpErCenter and UdpErCenter so that initData can
 * register one instance with all of them. Most callbacks then branch on curDevice's code to decide
 * whether and how the data is parsed.
 */
public class RefractionVm extends BaseVm<RefractionMdl> implements
        BtCenter.BleSocketNotifyListener, BtCenter.BleNotifyListener, TcpErCenter.SocketResultListener,
        TcpErCenter.TcpSocketHeartBeatCloseListener, TcpErCenter.SuoweiDataReceiveListener, UdpErCenter.UdpReceiveListener {

    /**
     * Values for curMeiwoType. Each records which command was last written in full over BLE, so
     * NoLeakHandler reads the next reply as the answer to that command.
     */
    public static final int TYPE_ADD_PATIENT = 1;
    public static final int TYPE_GET_PATIENT = 2;
    public static final int TYPE_AUTO_BLUETOOTH = 3;
    public static final int TYPE_RUN_TEST = 4;
    /**
     * Static, so the pending command type and the patient id below are shared by every instance
     * and outlive one screen. sendBle sets the type only after the last packet is written, and the
     * handler moves TYPE_RUN_TEST on to TYPE_GET_PATIENT.
     */
    private static int curMeiwoType = 0;
    private static String search_Id;
    /**
     * Generated once per instance and sent with every upload from commitData2, so repeated
     * submissions from the same screen carry the same id.
     */
    private final String uniqueId = UUID.randomUUID().toString();
    /**
     * Bound flags that show or hide parts of the layout. initData sets them for the device and
     * mode, and nothing in this class resets them afterwards.
     */
    public ObservableBoolean isUIHeaderTest = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityEyeType = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityGetDataBtn1 = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityGetDataBtn2 = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityHint = new ObservableBoolean(false);
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableBoolean isVisibilityListLeft = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityListRight = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityPd = new ObservableBoolean(false);
    public ObservableBoolean isDiopterHand = new ObservableBoolean(false);
    public ObservableBoolean isVisibilityTestResult = new ObservableBoolean(false);
    /**
     * TAG_DEFAULT leaves isSingleOrMultiTag unset; initData keeps it for D_DIOPTER_HAND and for
     * codes it doesn't list, so no row lists are built. MSG_DELAY is the only message kind posted
     * to the handler. Removing it before reposting is what debounces incoming chunks.
     */
    public static final int TAG_DEFAULT = -1;
    public static final int MSG_DELAY = 1;
    /**
     * Read once when the instance is built, so later device changes in DevCenter are not seen
     * here. NoLeakHandler, by contrast, looks up the device code again for each message.
     */
    private final DevInfoBean curDevice = DevCenter.getInstance().getCurDevice();
    /**
     * TAG_SINGLE builds lists with only the AVG and S.E rows. TAG_MULTI adds three reading rows in
     * front of them (see getScaList).
     */
    private int isSingleOrMultiTag = TAG_DEFAULT;
    private boolean isEyeTest = false;
    private Handler handler;
    /**
     * bodyBuffer and hexBuffer collect classic Bluetooth socket data as text and as hex.
     * notifyDataStr and tempNotifyResult collect BLE notification text; they start null and are
     * created in onNotifySuccess, in clearBuffer or lazily in onCharacteristicChanged.
     */
    private StringBuffer bodyBuffer = new StringBuffer();
    private StringBuffer hexBuffer = new StringBuffer();
    private StringBuffer notifyDataStr;
    private StringBuffer tempNotifyResult;
    /**
     * 0 asks for both eyes, 1 for the left only and 2 for the right only. startWeiQing sends
     * openos or openod for 1 and 2, and setSingleGroupDataOrTestEye drops the other eye's data for
     * the same values.
     */
    public int eyeStyle = 0;//眼睛类型

    /**
     * Holds the student record taken from DatCenter in initData. prepareCommitData writes the
     * numeric results into this same object before upload.
     */
    public ObservableField<StdData> stdData = new ObservableField<>();
    /**
     * The hand-entry form is used only when isDiopterHand is set. pdStr shows the device's
     * pupillary distance and starts as the dash, which prepareCommitData treats as empty.
     */
    public ObservableField<RefractDat> diopterDataHand = new ObservableField<>(new RefractDat());
    public ObservableField<String> pdStr = new ObservableField<>("—");

    /**
     * Left and right adapters with their row lists. In eye test mode initData replaces scaLeft
     * with a new adapter and fills only the left list, with five rows; scaListRight stays empty,
     * which later loops rely on.
     */
    public ScaAdpt scaLeft = new ScaAdpt(1);
    public ObservableArrayList<ScaEntity> scaListLeft = new ObservableArrayList<>();
    public ScaAdpt scaRight = new ScaAdpt(2);
    public ObservableArrayList<ScaEntity> scaListRight = new ObservableArrayList<>();
    /**
     * LiveData the view observes to open the diopter picker for a row, the reason dialog and the
     * spot-check dialog.
     */
    private MutableLiveData<Integer> showSelectDsFlag = new MutableLiveData<>(0);
    private MutableLiveData<Boolean> showInputReasonDialog = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> showSpotCheckDialog = new MutableLiveData<>(false);

    public void toSelectDs(int position) {
        showSelectDsFlag.setValue(position);
    }

    public MutableLiveData<Integer> getSelectDsFlag() {
        return showSelectDsFlag;
    }

    public MutableLiveData<Boolean> getShowInputReasonDialog() {
        return showInputReasonDialog;
    }

    public void setShowInputReasonDialog(boolean show) {
        showInputReasonDialog.setValue(show);
    }

    public MutableLiveData<Boolean> getShowSpotCheckDialog() {
        return showSpotCheckDialog;
    }

    public void setShowSpotCheckDialog(boolean show) {
        showSpotCheckDialog.setValue(show);
    }

    public RefractionVm(Application application) {
        super(application);
    }

    public RefractionVm(Application application, RefractionMdl model) {
        super(application, model);
    }

    /**
     * Must run before any device data arrives. It registers this instance with every transport
     * center, creates the handler that most parsing goes through, and picks the row layout. A key
     * of 1 selects eye test mode. onDestroy removes each registration made here.
     */
    protected void initData(int key) {
        stdData.set(DatCenter.getInstance().getStudentData());
        BtCenter.getInstance().setBleSocketNotifyListener(this);
        BtCenter.getInstance().setBleNotifyListener(this);
        TcpErCenter.getInstance().setSocketResultListener(this);
        TcpErCenter.getInstance().setTcpSocketHeartBeatCloseListener(this);
        TcpErCenter.getInstance().setSuoweiDataReceiveListener(this);
        UdpErCenter.getInstance().setUdpReceiveListener(this);
        // Built with the no-argument Handler constructor, so it runs on the looper of the thread
        // calling initData. Every delayed or immediate parse message below is handled there.
        handler = new NoLeakHandler(this);
        isEyeTest = key == 1;
        // Eye test mode always uses the five-row layout in the left list, whatever the device. The
        // later block that builds both lists is skipped for it.
        if (isEyeTest) {
            scaLeft = new ScaAdpt(0);
            isUIHeaderTest.set(true);
            isVisibilityListLeft.set(true);
            isVisibilityTestResult.set(true);
            scaListLeft.addAll(getScaList(false));
            scaLeft.setItemData(scaListLeft);
            scaLeft.notifyDataSetChanged();
        }
        if (isEyeTest)
            LogKits.LOG_TXT.append("\n").append("测试模拟眼");
        else
            LogKits.LOG_TXT.append("\n").append("测试屈光");
        // The device code decides the single or multi layout and any extra controls.
        // D_DIOPTER_HAND turns on the hand-entry form instead of lists. D_WEILUN_NEW hooks the
        // HTTP callback. D_WEIQING clears the screening status so that startWeiQing may send.
        // D_WANLING starts observing the event bus. Unlisted codes keep TAG_DEFAULT and get no
        // lists.
        switch (curDevice.getDevCode()) {
            case DevsConfig.DEV_CODE.D_DIOPTER_HAND:
                isSingleOrMultiTag = TAG_DEFAULT;
                isDiopterHand.set(true);
                break;
            case DevsConfig.DEV_CODE.D_WEILUN:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DevsConfig.DEV_CODE.D_WEILUN_NEW://伟伦
                isSingleOrMultiTag = TAG_SINGLE;
                isVisibilityHint.set(true);
                isVisibilityGetDataBtn2.set(true);
                hint.set("伟伦设备筛查完成后，点击右侧的按钮获取屈光数据。");
                WelHttpCenter.getInstance().setCallback(callback);
                break;
            case DevsConfig.DEV_CODE.D_TOPCON:
            case DevsConfig.DEV_CODE.D_TOPCON_BOX:
            case DevsConfig.DEV_CODE.D_NIDEK:
            case DevsConfig.DEV_CODE.D_NIDEK_BOX:
                isSingleOrMultiTag = TAG_MULTI;
                break;
            case DevsConfig.DEV_CODE.D_SUOWEI:
            case DevsConfig.DEV_CODE.D_SUOWEI_BLE:
            case DevsConfig.DEV_CODE.D_MEIWO_BLE:
            case DevsConfig.DEV_CODE.D_MOCULAR:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DevsConfig.DEV_CODE.D_WEIQING://微清
                isSingleOrMultiTag = TAG_SINGLE;
                isVisibilityEyeType.set(true);
                isVisibilityGetDataBtn1.set(true);
                MicroClearStatus.setStatus(false);
                break;
            case DevsConfig.DEV_CODE.D_TIANLE_BOX:
            case DevsConfig.DEV_CODE.D_JIALEPU_BOX:
            case DevsConfig.DEV_CODE.D_HUVICZ_BOX:
            case DevsConfig.DEV_CODE.D_WSRMK800:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DevsConfig.DEV_CODE.D_FKR710://法里奥710
                isSingleOrMultiTag = TAG_SINGLE;
                isVisibilityHint.set(true);
                isVisibilityGetDataBtn2.set(true);
                if (isEyeTest)
                    hint.set("法里奥710 请选择右眼进行测试模拟眼！");
                else
                    hint.set("法里奥710测试完，点击右侧按钮获取数据！");
                break;
            case DevsConfig.DEV_CODE.D_FKR8900_BOX:
                isSingleOrMultiTag = TAG_SINGLE;
                break;
            case DevsConfig.DEV_CODE.D_WANLING:
                isSingleOrMultiTag = TAG_SINGLE;
                getWanLingData();
                break;
            default:
                break;
        }
        // A TAG_MULTI device gets rows 1, 2, 3, AVG and S.E in each list (five rows); a TAG_SINGLE
        // device gets just AVG and S.E (two rows). Later code finds the AVG row at size minus 2 in
        // both layouts: index 3 of 5, or index 0 of 2.
        if (!isEyeTest) {
            if (isSingleOrMultiTag == TAG_SINGLE || isSingleOrMultiTag == TAG_MULTI) {
                isVisibilityListLeft.set(true);
                isVisibilityListRight.set(true);
                isVisibilityPd.set(true);
                scaListLeft.addAll(getScaList(isSingleOrMultiTag == TAG_SINGLE));
                scaLeft.setItemData(scaListLeft);
                scaLeft.notifyDataSetChanged();
                scaListRight.addAll(getScaList(isSingleOrMultiTag == TAG_SINGLE));
                scaRight.setItemData(scaListRight);
                scaRight.notifyDataSetChanged();
            }
        }
    }

    /**
     * Result of isUpToStandardS: whether all three readings were within tolerance, plus the value
     * of the last failing reading. getEyeTestDiopterEntity sends that value as the sphere average
     * when the test fails. As a non-static inner class, each instance also holds a reference to
     * this view model.
     */
    public class ErrorBean {
        boolean isUpToStandard = false;
        float errorNum = 0f;

        public boolean isUpToStandard() {
            return isUpToStandard;
        }

        public void setUpToStandard(boolean upToStandard) {
            isUpToStandard = upToStandard;
        }

        public float getErrorNum() {
            return errorNum;
        }

        public void setErrorNum(float errorNum) {
            this.errorNum = errorNum;
        }

        @Override
        public String toString() {
            return "ErrorBean{" +
                    "isUpToStandard=" + isUpToStandard +
                    ", errorNum=" + errorNum +
                    '}';
        }
    }

    /**
     * Builds fresh rows each call. With isSingle false, rows 1, 2 and 3 take indices 0 to 2,
     * followed by AVG at 3 and S.E at 4. With isSingle true there is only AVG at 0 and S.E at 1.
     * The S.E row is created with the dash that other methods treat as empty.
     */
    private ArrayList<ScaEntity> getScaList(boolean isSingle) {
        ArrayList<ScaEntity> list = new ArrayList<>(5);
        if (!isSingle) {
            list.add(new ScaEntity("1"));
            list.add(new ScaEntity("2"));
            list.add(new ScaEntity("3"));
        }
        list.add(new ScaEntity("AVG"));
        list.add(new ScaEntity("S.E", "—"));
        return list;
    }

    private static final int TAG_SINGLE = 1;
    private static final int TAG_MULTI = 3;

    //获取数据按钮点击事件
    public void btnClick() {
        // Rejects rapid repeat taps before any device work. Only three devices react. D_WEILUN_NEW
        // fetches CSV data over HTTP, and the result comes back through callback. D_FKR710 sends
        // the data request over BLE. D_WEIQING starts a screening. Any other device does nothing.
        if (ButtonKits.isFastClick()) {
            showMessage("点击频率过快");
            return;
        }
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) {
            WelHttpCenter.getInstance().getCsvData();
        } else if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_FKR710) {
            sendGetData();
        } else if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_WEIQING) {
            startWeiQing();
        }
    }

    //开始微清筛查
    public void startWeiQing() {
        // Refuses while the screening flag is set. NoLeakHandler clears the flag when a D_WEIQING
        // result is handled, and initData clears it on entry.
        if (MicroClearStatus.getIsScreening()) {
            showMessage("微清筛查仪正在测试中，请稍等...");
            return;
        }
        // The message is a one-field JSON object sent as text through BtCenter; for example,
        // eyeStyle 2 gives {"msg":"openod"} and eyeStyle 0 gives {"msg":"open"}.
        Map<String, Object> map = new HashMap<>();
        switch (eyeStyle) {
            case 1:
                map.put("msg", "openos");
                break;
            case 2:
                map.put("msg", "openod");
                break;
            default:
                map.put("msg", "open");
                break;
        }
        String toJson = new Gson().toJson(map);
        BtCenter.getInstance().send(toJson);
    }

    /**
     * 提交检查结果
     */
    public void submit() {
        // Eye test mode goes straight to the calibration upload. Otherwise, a reading that
        // onSocketEnd found without a minus cylinder blocks submission with the reminder until a
        // later reading sets myIsMinusCyl again. Students already screened, or not on recheck,
        // submit directly; recheck students first get the spot-check dialog.
        if (ButtonKits.isFastClick()) {
            return;
        }
        if (isEyeTest) {
            doSubmitTestData();
        } else {
            if (!myIsMinusCyl) {
                minusCylReminder();
                return;
            }
            if (stdData.get().isDiopterScreening == 1 || !stdData.get().recheck) {
                toDoSubmit();
            } else {
                setShowSpotCheckDialog(true);
            }
        }
    }

    /**
     * Validates and submits without the fast-click, eye test and cylinder checks that submit
     * performs.
     */
    public void toDoSubmit() {
        doSubmit(prepareCommitData());
    }

    /**
     * True when at least one sphere or cylinder value exists for either eye; axis and PD are not
     * considered. Hand mode checks the four form fields. Otherwise it reads the AVG row at size
     * minus 2 of each list and treats empty text and the dash alike. It returns false if either
     * list has fewer than two rows, as in eye test mode where scaListRight is empty.
     */
    public boolean isNotEmpty() {
        boolean isNotEmpty = false;
        if (isDiopterHand.get()) {
            final RefractDat handData = diopterDataHand.get();
            if (handData == null) return false;
            if (TextUtils.isEmpty(handData.dsLeft)
                    && TextUtils.isEmpty(handData.dsRight)
                    && TextUtils.isEmpty(handData.dcLeft)
                    && TextUtils.isEmpty(handData.dcRight)) {
                isNotEmpty = false;
            } else {
                isNotEmpty = true;
            }
        } else {
            ScaEntity scaAvgLeft = null;
            if (scaListLeft.size() >= 2) {
                scaAvgLeft = scaListLeft.get(scaListLeft.size() - 2);
            }
            ScaEntity scaAvgRight = null;
            if (scaListRight.size() >= 2) {
                scaAvgRight = scaListRight.get(scaListRight.size() - 2);
            }
            if (scaAvgLeft == null || scaAvgRight == null) return false;
            if (isEmptyValue(scaAvgLeft.ds)
                    && isEmptyValue(scaAvgLeft.dc)
                    && isEmptyValue(scaAvgRight.ds)
                    && isEmptyValue(scaAvgRight.dc)) {
                isNotEmpty = false;
            } else {
                isNotEmpty = true;
            }
        }
        return isNotEmpty;
    }

    private boolean isEmptyValue(String txt) {
        return TextUtils.isEmpty(txt) || TextUtils.equals(txt, "—");
    }

    /**
     * Turns the shown or typed values into numbers on a CmtDat, whose flag tells doSubmit whether
     * to upload. Values come from the hand form or from each list's AVG row, with the dash turned
     * into empty text. Returns null when the hand form holder is null.
     */
    private CmtDat<StdData> prepareCommitData() {
        CmtDat<StdData> cmtDat = new CmtDat<>();
        cmtDat.data = stdData.get();
        String pupillaryDistance, dsLeft, dcLeft, axisLeft, dsRight, dcRight, axisRight;
        if (isDiopterHand.get()) {
            RefractDat refractBean = diopterDataHand.get();
            if (refractBean == null) return null;
            pupillaryDistance = refractBean.pupillaryDistance;
            dsLeft = refractBean.dsLeft;
            dcLeft = refractBean.dcLeft;
            axisLeft = refractBean.axisLeft;
            dsRight = refractBean.dsRight;
            dcRight = refractBean.dcRight;
            axisRight = refractBean.axisRight;
        } else {
            ScaEntity scaAvgLeft = new ScaEntity();
            ScaEntity scaAvgRight = new ScaEntity();
            if (scaListLeft.size() >= 2) {
                scaAvgLeft = scaListLeft.get(scaListLeft.size() - 2);
            }
            if (scaListRight.size() >= 2) {
                scaAvgRight = scaListRight.get(scaListRight.size() - 2);
            }

            pupillaryDistance = pdStr.get();
            if (TextUtils.equals(pupillaryDistance, "—")) {
                pupillaryDistance = "";
            }

            dsLeft = scaAvgLeft.ds;
            if (TextUtils.equals(dsLeft, "—")) {
                dsLeft = "";
            }
            dcLeft = scaAvgLeft.dc;
            if (TextUtils.equals(dcLeft, "—")) {
                dcLeft = "";
            }
            axisLeft = scaAvgLeft.da;
            if (TextUtils.equals(axisLeft, "—")) {
                axisLeft = "";
            }
            dsRight = scaAvgRight.ds;
            if (TextUtils.equals(dsRight, "—")) {
                dsRight = "";
            }
            dcRight = scaAvgRight.dc;
            if (TextUtils.equals(dcRight, "—")) {
                dcRight = "";
            }
            axisRight = scaAvgRight.da;
            if (TextUtils.equals(axisRight, "—")) {
                axisRight = "";
            }
        }
        // Any missing sphere or cylinder marks the record FLAG_HAS_EMPTY. A later parse or range
        // failure replaces this flag, and whether a flagged record may still upload is left to
        // isCanUpload.
        if (TextUtils.isEmpty(dsLeft) || TextUtils.isEmpty(dsRight) || TextUtils.isEmpty(dcLeft) || TextUtils.isEmpty(dcRight)) {
            cmtDat.flag = CmtDat.FLAG_HAS_EMPTY;
        }

        // Each value is parsed in turn, and the first text that isn't a number ends processing
        // with FLAG_ILLEGAL, leaving stdData's fields unchanged. Empty values stay null rather
        // than zero. The order is PD, left cylinder, right cylinder, left sphere, right sphere,
        // then the axes.
        Float pdDouble = null;
        if (!TextUtils.isEmpty(pupillaryDistance))
            try {
                pdDouble = Float.parseFloat(pupillaryDistance);
            } catch (Exception e) {
                e.printStackTrace();
                cmtDat.flag = CmtDat.FLAG_ILLEGAL;
                return cmtDat;
            }

        Float dcLeftDouble = null;
        if (!TextUtils.isEmpty(dcLeft)) {
            try {
                dcLeftDouble = Float.parseFloat(dcLeft);
            } catch (Exception e) {
                e.printStackTrace();
                cmtDat.flag = CmtDat.FLAG_ILLEGAL;
                return cmtDat;
            }
        }

        // Only typed hand values are range-checked. A cylinder or sphere beyond plus or minus 30
        // stops processing with FLAG_ILLEGAL_OUT_RANGE and the matching hint; for example, dsLeft
        // "35" gives the ds_scope hint. Cylinders are checked before spheres, so when both are out
        // of range the dc hint is shown. Device values are never range-checked.
        if (isDiopterHand.get() && dcLeftDouble != null && (dcLeftDouble > 30f || dcLeftDouble < -30f)) {
            cmtDat.flag = CmtDat.FLAG_ILLEGAL_OUT_RANGE;
            cmtDat.outRangeHint = Kits.getStringRes(R.string.dc_scope);
            return cmtDat;
        }

        Float dcRightDouble = null;
        if (!TextUtils.isEmpty(dcRight)) {
            try {
                dcRightDouble = Float.parseFloat(dcRight);
            } catch (Exception e) {
                e.printStackTrace();
                cmtDat.flag = CmtDat.FLAG_ILLEGAL;
                return cmtDat;
            }
        }

        if (isDiopterHand.get() && dcRightDouble != null && (dcRightDouble > 30f || dcRightDouble < -30f)) {
            cmtDat.flag = CmtDat.FLAG_ILLEGAL_OUT_RANGE;
            cmtDat.outRangeHint = Kits.getStringRes(R.string.dc_scope);
            return cmtDat;
        }

        Float dsLeftDouble = null;
        if (!TextUtils.isEmpty(dsLeft)) {
            try {
                dsLeftDouble = Float.parseFloat(dsLeft);
            } catch (Exception e) {
                e.printStackTrace();
                cmtDat.flag = CmtDat.FLAG_ILLEGAL;
                return cmtDat;
            }
        }

        if (isDiopterHand.get() && dsLeftDouble != null && (dsLeftDouble > 30f || dsLeftDouble < -30f)) {
            cmtDat.flag = CmtDat.FLAG_ILLEGAL_OUT_RANGE;
            cmtDat.outRangeHint = Kits.getStringRes(R.string.ds_scope);
            return cmtDat;
        }

        Float dsRightDouble = null;
        if (!TextUtils.isEmpty(dsRight)) {
            try {
                dsRightDouble = Float.parseFloat(dsRight);
            } catch (Exception e) {
                e.printStackTrace();
                cmtDat.flag = CmtDat.FLAG_ILLEGAL;
                return cmtDat;
            }
        }

        if (isDiopterHand.get() && dsRightDouble != null && (dsRightDouble > 30f || dsRightDouble < -30f)) {
            cmtDat.flag = CmtDat.FLAG_ILLEGAL_OUT_RANGE;
            cmtDat.outRangeHint = Kits.getStringRes(R.string.ds_scope);
            return cmtDat;
        }

        // Axes are only parsed; they get no range check in either mode.
        Float axisLeftDouble = null;
        if (!TextUtils.isEmpty(axisLeft)) {
            try {
                axisLeftDouble = Float.parseFloat(axisLeft);
            } catch (Exception e) {
                e.printStackTrace();
                cmtDat.flag = CmtDat.FLAG_ILLEGAL;
                return cmtDat;
            }
        }

        Float axisRightDouble = null;
        if (!TextUtils.isEmpty(axisRight)) {
            try {
                axisRightDouble = Float.parseFloat(axisRight);
            } catch (Exception e) {
                e.printStackTrace();
                cmtDat.flag = CmtDat.FLAG_ILLEGAL;
                return cmtDat;
            }
        }

        // The spherical equivalent of each eye comes from SeCalc using the parsed sphere and
        // cylinder. A null result is stored as null.
        BigDecimal bigDecimal = SeCalc.getSe(dsLeftDouble, dcLeftDouble);
        Float seLeft = bigDecimal == null ? null : bigDecimal.floatValue();

        bigDecimal = SeCalc.getSe(dsRightDouble, dcRightDouble);
        Float seRight = bigDecimal == null ? null : bigDecimal.floatValue();

        // Only an uploadable record is written back. The setters change the object held by
        // stdData, and the inspector id and name come from DatCenter's current user.
        if (cmtDat.isCanUpload()) {
            cmtDat.data.setPupillaryDistance(pdDouble);
            cmtDat.data.setDsLeft(dsLeftDouble);
            cmtDat.data.setDcLeft(dcLeftDouble);
            cmtDat.data.setAxisLeft(axisLeftDouble);
            cmtDat.data.setDsRight(dsRightDouble);
            cmtDat.data.setDcRight(dcRightDouble);
            cmtDat.data.setAxisRight(axisRightDouble);
            cmtDat.data.setSeLeft(seLeft);
            cmtDat.data.setSeRight(seRight);
            cmtDat.data.setRefractDeviceName(DevCenter.getInstance().getCurDevice().getDevName());
            cmtDat.data.setRefractDeviceNo(DevCenter.getInstance().getDeviceType());
            cmtDat.data.setRefractInspectorId(DatCenter.getInstance().getCurrentUser().id);//检测人员id
            cmtDat.data.setRefractInspector(DatCenter.getInstance().getCurrentUser().username);//检测人员
            cmtDat.data.setRefractCheckTime(CmnDateKits.getCurrentDate());
        }

        return cmtDat;
    }

    /**
     * A record that can't upload ends here with a toast: the range hint for out-of-range values,
     * or a general data error for anything else.
     */
    private void doSubmit(CmtDat<StdData> cmtDat) {
        if (!cmtDat.isCanUpload()) {
            if (cmtDat.flag == CmtDat.FLAG_ILLEGAL_OUT_RANGE) {
                ToastKits.showShort(cmtDat.outRangeHint);
            } else {
                ToastKits.showShort("数据有误");
            }
        } else commitData1(cmtDat);
    }

    /**
     * When CmtDat asks for a reason, the record is kept in tempCmtDat and the reason dialog is
     * raised instead of uploading; commitData2 takes the reason as its second argument. Otherwise
     * the upload goes ahead with a null reason.
     */
    private void commitData1(CmtDat<StdData> cmtDat) {//step1 选择原因
        if (cmtDat.shouldShowReason()) {
            setShowInputReasonDialog(true);
            this.tempCmtDat = cmtDat;
        } else {
            commitData2(cmtDat, null);
        }
    }

    public CmtDat<StdData> tempCmtDat;

    /**
     * Stores the reason on the record, then picks the target. A student already screened, or with
     * refraction data on the server, gets the result in a StdDataTwo row; all others update
     * StdData. When offline, either target is saved locally. When online, it is uploaded and then
     * saved on success. A failed upload saves nothing and leaves the screen open.
     */
    public void commitData2(CmtDat<StdData> cmtDat, String unCheckReason) { //step2 提交服务器
        final StdData stdData = cmtDat.data;
        stdData.setRefractReason(unCheckReason);
        boolean shouldSaveToLocal = false;
        StdDataTwo sd = null;
        //已筛查过或服务器已有屈光数据时，写入StdDataTwo
        if (stdData.isDiopterScreening == 1 || stdData.hasServerDiopter) {
            // Looks up an existing StdDataTwo by card number so repeated screenings update one
            // row. A new row first copies the student's identity fields.
            sd = GreenDaoManager.queryStudentTwoByCardId(stdData.cardNo);
            if (sd == null) {
                sd = new StdDataTwo();
                sd.setCardNo(stdData.cardNo);
                sd.setDataVersion(stdData.dataVersion);
                sd.setTaskCode(stdData.taskCode);
                sd.setStudentAge(stdData.studentAge);
                sd.setBirthday(stdData.birthday);

                sd.setClazzId(stdData.clazzId);
                sd.setClazzName(stdData.clazzName);
                sd.setGender(stdData.gender);
                sd.setGradeName(stdData.gradeName);
                sd.setRecheck(stdData.recheck);
                sd.setSchoolId(stdData.schoolId);
                sd.setSchoolName(stdData.schoolName);
                sd.setStudentName(stdData.studentName);
            }
            // The refraction fields are always copied from the student record, overwriting earlier
            // values in an existing row.
            sd.setPupillaryDistance(stdData.pupillaryDistance);
            sd.setDsLeft(stdData.dsLeft);
            sd.setDcLeft(stdData.dcLeft);
            sd.setAxisLeft(stdData.axisLeft);
            sd.setDsRight(stdData.dsRight);
            sd.setDcRight(stdData.dcRight);
            sd.setAxisRight(stdData.axisRight);
            sd.setSeLeft(stdData.seLeft);
            sd.setSeRight(stdData.seRight);
            sd.setRefractDeviceName(stdData.refractDeviceName);
            sd.setRefractDeviceNo(stdData.refractDeviceNo);
            sd.setRefractInspectorId(stdData.refractInspectorId);
            sd.setRefractInspector(stdData.refractInspector);
            sd.setRefractCheckTime(stdData.refractCheckTime);
            shouldSaveToLocal = true;
        }

        if (!shouldSaveToLocal) {
            // Offline saves set isDiopterUpdate to false, while a successful upload below sets it
            // to true. The flag therefore separates records that were only saved from records that
            // were sent.
            if (!AppConfig.isConnected) {
                ToastKits.showShort(R.string.submit_success);
                stdData.setIsDiopterScreening(1);
                stdData.setIsDiopterUpdate(false);
                GreenDaoManager.update(stdData);
                finish();
                return;
            }
            // Uploads the result of copyDiopter rather than the record itself. The false argument
            // selects the StdData form of the request and true below selects the StdDataTwo form.
            // Each request also carries the time string from TripleDesKit.
            final StdData finalStdData = stdData.copyDiopter();
            UploadDat<StdData> uploadDat = new UploadDat<>();
            uploadDat.setData(finalStdData);
            uploadDat.setUniqueId(uniqueId);
            String timeStr = TripleDesKit.DesCurrentTime();
            model.uploadRefractionInfo(timeStr, false, uploadDat)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.io_main())
                    .subscribe(new CmnObzv<BaseResp<Object>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastKits.showShort(errorMsg, R.string.submit_fail);
                        }

                        @Override
                        protected void onSuccess(BaseResp<Object> resp) {
                            if (resp.succeed()) {
                                ToastKits.showShort(R.string.submit_success);
                                stdData.setIsDiopterScreening(1);
                                stdData.setIsDiopterUpdate(true);
                                GreenDaoManager.update(stdData);
                                finish();
                            } else {
                                ToastKits.showShort(resp.message, R.string.submit_fail);
                            }
                        }
                    });
        } else {
            // Same offline rule for the StdDataTwo row, using insertOrUpdate because the row may
            // be new.
            if (!AppConfig.isConnected) {
                ToastKits.showShort(R.string.submit_success_local);
                sd.setIsDiopterScreening(1);
                sd.setIsDiopterUpdate(false);
                GreenDaoManager.insertOrUpdate(sd);
                finish();
                return;
            }
            UploadDat<StdDataTwo> uploadDat = new UploadDat<>();
            uploadDat.setData(sd.copyDiopter());
            uploadDat.setUniqueId(uniqueId);
            String timeStr = TripleDesKit.DesCurrentTime();
            final StdDataTwo finalSd = sd;
            model.uploadRefractionInfo(timeStr, true, uploadDat)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.io_main())
                    .subscribe(new CmnObzv<BaseResp<Object>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastKits.showShort(errorMsg, R.string.submit_fail);

                        }

                        @Override
                        protected void onSuccess(BaseResp<Object> resp) {
                            if (resp.succeed()) {
                                ToastKits.showShort(R.string.submit_success);
                                finalSd.setIsDiopterScreening(1);
                                finalSd.setIsDiopterUpdate(true);
                                GreenDaoManager.insertOrUpdate(finalSd);
                                finish();
                            } else {
                                ToastKits.showShort(resp.message, R.string.submit_fail);
                            }
                        }
                    });
        }
    }

    /**
     * Builds the calibration record from the left list. If any reading isn't a number, a toast is
     * shown and nothing is sent. The screen closes only when the server reports success.
     */
    private void doSubmitTestData() {
        AnlgRefractEntity eyeTestDiopterEntity;
        try {
            eyeTestDiopterEntity = getEyeTestDiopterEntity();
            eyeTestDiopterEntity.notStandardReason = notStandardReason;
        } catch (Exception e) {
            ToastKits.showShort("数据解析有误");
            return;
        }
        if (eyeTestDiopterEntity == null) return;
        model.saveAnalogRefract(eyeTestDiopterEntity)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<Object>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastKits.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> baseResp) {
                        if (baseResp.succeed()) {
                            ToastKits.showShort(R.string.submit_success2);
                            finish();
                        } else {
                            ToastKits.showShort(baseResp.message, R.string.request_error);
                        }
                    }
                });
    }

    /**
     * Replaces all four device buffers with new empty ones. NoLeakHandler calls this after parsing
     * for D_WEIQING, D_TIANLE_BOX, D_JIALEPU_BOX, D_HUVICZ_BOX and D_FKR8900_BOX, so the next
     * result starts clean.
     */
    public void clearBuffer() {
        bodyBuffer = new StringBuffer();
        hexBuffer = new StringBuffer();
        notifyDataStr = new StringBuffer();
        tempNotifyResult = new StringBuffer();
    }

    /*
     *  tcp接收数据回调
     * */
    @Override
    public void onMessageReceive(ByteBufferList bb) {
        // TCP chunks are stored as hex text and decoded only when the socket ends, so a reading
        // split across chunks is parsed as a whole.
        stringBuffer.append(HexUtil.formatHexString(bb.getAllByteArray()));

    }

    /**
     * Hex text shorter than 20 characters is dropped unparsed. Parsing runs on the calling thread,
     * while the cylinder check and row update run on the UI thread. There the buffer is decoded
     * again and searched for "-cyl" in any letter case. Without it, the reminder is shown and
     * myIsMinusCyl blocks submit. The buffer is reset only after both uses.
     */
    @Override
    public void onSocketEnd() {
        if (stringBuffer.toString().length() < 20) {
            stringBuffer = new StringBuffer();
            return;
        }
        DioptricBean dioptricBean = getWelchVS100Data();
        if (getContext() == null) return;
        ((BaseActvt) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isMinusCyl = ParserKit.hexStringToString(stringBuffer.toString()).toLowerCase().contains("-cyl");
                LogKits.d("isMinusCyl : " + isMinusCyl + " string :  " + ParserKit.hexStringToString(stringBuffer.toString()));
                myIsMinusCyl = isMinusCyl;
                if (!isMinusCyl) {//如果为+cyl 那么给出提示
                    minusCylReminder();
                }
                setSingleGroupData(dioptricBean);
                stringBuffer = new StringBuffer();
            }
        });
    }

    /**
     * Starts true so that devices which never report a cylinder sign can submit; only onSocketEnd
     * changes it.
     */
    private boolean myIsMinusCyl = true;
    /**
     * sbFLACache assembles D_FKR710 BLE frames; stringBuffer collects TCP data as hex.
     */
    StringBuffer sbFLACache = new StringBuffer();
    StringBuffer stringBuffer = new StringBuffer();

    private void minusCylReminder() {
        ReminderDlg.getTipRemindDialog(getContext(), QMUITipDialog.Builder.ICON_TYPE_FAIL, Kits.getStringRes(R.string.remind_is_minus_cyl));
    }


    /**
     * @return 获取伟伦设备的数据
     */
    private DioptricBean getWelchVS100Data() {
        // Resets the log text and records the raw hex. It then decodes the hex buffer to text and
        // parses it. An empty buffer returns null, which setSingleGroupDataOnUi ignores.
        LogKits.d("tcpserver onSocketEnd : " + stringBuffer.toString());
        LogKits.reset();
        LogKits.LOG_TXT.append("weilun-hex:").append(stringBuffer.toString()).append("/n");
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            return null;
        }
        RefractionParser refractionParser = new RefractionParser();
        return refractionParser.parseWelchVS100Data(RefractionParser.hexStringToString(stringBuffer.toString()));
    }

    @Override
    public void onHeartBeatClose() {
        remindTcpConnectClose();
    }

    /**
     * Only D_WEILUN shows the lost-connection dialog; other devices ignore a heartbeat close.
     */
    public void remindTcpConnectClose() {
        if (DevCenter.getInstance().getCurDeviceCode() == DevsConfig.DEV_CODE.D_WEILUN) {
            ReminderDlg.getTipRemindDialog(getContext(), QMUITipDialog.Builder.ICON_TYPE_FAIL, Kits.getStringRes(R.string.reminder_connect_close));
        }
    }

    /**
     * 搜维尔数据回调
     */
    @Override
    public void onSuoweiDataReceived(DioptricBean data) {
        // Shows an already parsed bean through setSingleGroupData, which handles the switch to the
        // UI thread.
        setSingleGroupData(data);
    }

    /**
     * Posts a BtOperateBean NOTIFY_BLE event on RxBus, carrying the given delay and BtCenter's
     * connected BLE device.
     */
    public void notifyBleDeviceBySocket(int delay) {
        LogKits.d("notifyBySocket notifyBleDeviceBySocket ");
        RxBusHelper.get().sendEvent(new BtOperateBean(delay, BtOperateBean.NOTIFY_BLE, BtCenter.getInstance().getConnectedBleDevice()));
    }

    /**
     * Debounces classic Bluetooth data. Each chunk is appended, any pending MSG_DELAY is
     * cancelled, and a new one carrying the whole buffer is posted 500 ms ahead. Parsing therefore
     * happens once the device has been quiet for 500 ms; for example, chunks at 0, 120 and 300 ms
     * are parsed together at 800 ms.
     */
    @Override
    public void onSocketNotifyDataChange(String bodyString, String bodyHex, byte[] bodyBytes, int length) {
        LogKits.d("onSocketNotifyDataChange notifyBySocket bodyString : " + bodyString);
        if (bodyBuffer == null) bodyBuffer = new StringBuffer();
        if (hexBuffer == null) hexBuffer = new StringBuffer();
        bodyBuffer.append(bodyString);
        hexBuffer.append(bodyHex);
        LogKits.d("onSocketNotifyDataChange bodyBuffer: " + bodyBuffer);
        // D_TOPCON_BOX is parsed from the hex buffer and the other listed devices from the text
        // buffer. D_TOPCON instead waits for onSocketNotifyEnd, and any other device only
        // accumulates.
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_TOPCON_BOX) {//TP盒子的处理方式
            LogKits.LOG_TXT.append("/n解析TP_BOX收到数据").append("/n");
            handler.removeMessages(MSG_DELAY);
            Message message = handler.obtainMessage(MSG_DELAY);
            message.obj = hexBuffer.toString();
            handler.sendMessageDelayed(message, 500);
        } else if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_NIDEK_BOX || curDevice.getDevCode() == DevsConfig.DEV_CODE.D_TIANLE_BOX || curDevice.getDevCode() == DevsConfig.DEV_CODE.D_JIALEPU_BOX
                || curDevice.getDevCode() == DevsConfig.DEV_CODE.D_HUVICZ_BOX || curDevice.getDevCode() == DevsConfig.DEV_CODE.D_FKR710 || curDevice.getDevCode() == DevsConfig.DEV_CODE.D_FKR8900_BOX
                || curDevice.getDevCode() == DevsConfig.DEV_CODE.D_WEIQING) {
            handler.removeMessages(MSG_DELAY);
            Message message = handler.obtainMessage(MSG_DELAY);
            message.obj = bodyBuffer.toString();
            handler.sendMessageDelayed(message, 500);
        }
    }

    @Override
    public void onSocketNotifyClose(Exception e) {
        LogKits.d("Exception e : " + e);
        ToastKits.showShort(e.getMessage());
        showMessage(e.getMessage());
    }

    @Override
    public void onSocketNotifyConnected(BluetoothSocket socket) {
        LogKits.d("onSocketNotifyConnected socket : " + socket);
        BluetoothDevice remoteDevice = socket.getRemoteDevice();
        LogKits.d("onSocketNotifyConnected remote name : " + "\n" + remoteDevice.getName() + "\n" + " address : " + "\n" + remoteDevice.getAddress());
    }

    /**
     * For D_TOPCON, the whole hex buffer is parsed when the socket stream ends, on the UI thread
     * because rows change, and then reset.
     */
    @Override
    public void onSocketNotifyEnd() {
        if (getContext() == null) return;
        ((BaseActvt) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogKits.d("topcon_str", bodyBuffer.toString());
                LogKits.d("topcon_hex", hexBuffer.toString());
                LogKits.d("onSocketNotifyEnd hexBuffer : " + hexBuffer.toString());
                if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_TOPCON) {
                    LogKits.LOG_TXT.append("/n解析TP的数据：" + hexBuffer.toString()).append("/n");
                    DioptricEntity eyeResultBean = ParserKit.getRM800FormatData(hexBuffer.toString());
                    setMultiGroupData(eyeResultBean);
                    hexBuffer = new StringBuffer();
                }
            }
        });
    }

    /**
     * Cancels any pending parse so the handler doesn't act after teardown, then unregisters from
     * each center registered in initData. The HTTP callback is removed only for D_WEILUN_NEW, the
     * only device that set it.
     */
    @Override
    public void onDestroy() {
        LogKits.d("RefractionVm destroy", toString());
        handler.removeMessages(MSG_DELAY);
        BtCenter.getInstance().removeBleNotifyListener(this);
        BtCenter.getInstance().removeBleSocketNotifyListener();
        TcpErCenter.getInstance().removeSocketResultListener(this);
        TcpErCenter.getInstance().removeTcpSocketHeartBeatCloseListener();
        TcpErCenter.getInstance().setSuoweiDataReceiveListener(null);
        UdpErCenter.getInstance().removeUdpReceiveListener();
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_WEILUN_NEW) {
            WelHttpCenter.getInstance().removeCallback();
        }
    }

    /**
     * Each notify session starts with fresh BLE buffers. For D_MEIWO_BLE this begins the command
     * chain: automatic sending is switched on first if DevCenter says it isn't on yet; otherwise
     * the student is added as a patient straight away.
     */
    @Override
    public void onNotifySuccess() {
        notifyDataStr = new StringBuffer();
        tempNotifyResult = new StringBuffer();
        LogKits.i("[t_t] ->onNotifySuccess 通知打开");
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_MEIWO_BLE) {
            if (!DevCenter.getInstance().isMeiWoAutoBluetooth()) {
                setAutoBle();
            } else {
                addPatients();
            }
        }
    }

    /**
     * D_FKR710 frames are GBK text marked by #!< and #!>. A chunk that opens a frame discards any
     * partial data. Once the text ends with the closing mark, the frame is posted at once with #!~
     * turned into #!, and the cache is cleared. Two chunks that together run from #!< to #!>
     * therefore produce one message.
     */
    @Override
    public void onCharacteristicChanged(byte[] characteristic) {
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_FKR710) {
            try {
                String chunk = new String(characteristic, "GBK");
                if (chunk.startsWith("#!<")) {
                    sbFLACache.setLength(0);
                }
                sbFLACache.append(new String(characteristic, "GBK"));
                if (sbFLACache.toString().endsWith("#!>")) {
                    Message message = handler.obtainMessage(MSG_DELAY);
                    message.obj = sbFLACache.toString().replace("#!~", "#!");
                    handler.sendMessage(message);
                    sbFLACache.setLength(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Other devices decode with the platform default charset, append to both buffers and are
        // debounced 500 ms like the socket path, so the parser sees every notification of a burst.
        String result = new String(characteristic);
        if (notifyDataStr == null) notifyDataStr = new StringBuffer();
        if (tempNotifyResult == null) tempNotifyResult = new StringBuffer();
        notifyDataStr.append(result);
        tempNotifyResult.append(result);
        LogKits.d("onCharacteristicChanged all result : " + notifyDataStr.toString());
        LogKits.d("tempNotify : " + tempNotifyResult.toString());
        handler.removeMessages(MSG_DELAY);
        Message message = handler.obtainMessage(MSG_DELAY);
        message.obj = notifyDataStr.toString();
        handler.sendMessageDelayed(message, 500);
        // D_MEIWO_BLE empties both buffers right after posting. Each posted message thus holds
        // only the text of the notification that posted it, and a later notification within 500 ms
        // replaces it.
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_MEIWO_BLE) {
            notifyDataStr.setLength(0);
            tempNotifyResult.setLength(0);
        } else if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_SUOWEI_BLE
                && SuoerParser.isMatchSuowei(tempNotifyResult.toString())) {
            LogKits.d("回复SUCC");
            // Once tempNotifyResult matches the D_SUOWEI_BLE pattern, the device is answered with
            // SUCC. tempNotifyResult is cleared only after that write succeeds, while
            // notifyDataStr keeps growing for the parse.
            BtCenter.getInstance().write("SUCC".getBytes(), 0, new BtCenter.BleWriteListener() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    tempNotifyResult.setLength(0);
                }

                @Override
                public void onWriteFailure(BleException exception) {
                }
            });
        }
    }

    /**
     * Static, with a weak reference, so that messages delayed 500 ms don't keep the view model
     * alive; a message handled after it is collected is ignored. tempREFRresult keeps the D_FKR710
     * reply containing REFR until its partner arrives, and lives as long as this handler.
     */
    public static class NoLeakHandler extends Handler {//防止内存泄漏
        private String tempREFRresult;
        private WeakReference<RefractionVm> vmRef;

        //持有弱引用weakreference，GC回收时会被回收掉。
        public NoLeakHandler(RefractionVm vm) {
            this.vmRef = new WeakReference<>(vm);
        }

        /**
         * Parses the posted text according to the device code read from DevCenter at handling
         * time, not from curDevice. D_TOPCON_BOX and both D_NIDEK codes fill the three-reading
         * layout, and the other codes fill the single layout or the eye test rows.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RefractionVm vm = vmRef.get();
            if (vm == null) return;
            String result = (String) msg.obj;
            LogKits.d("解析的字符串：" + result);
            LogKits.LOG_TXT.append("/n解析的数据：" + result).append("/n");
            int code = DevCenter.getInstance().getCurDevice().getDevCode();
            switch (code) {
                case DevsConfig.DEV_CODE.D_TOPCON_BOX:
                    LogKits.LOG_TXT.append("/n解析TP_BOX数据").append("/n");
                    DioptricEntity dioptricEntity = ParserKit.getRM800FormatData(result);
                    vm.setMultiGroupDataOnUi(dioptricEntity);
                    break;
                case DevsConfig.DEV_CODE.D_NIDEK:
                    vm.setMultiGroupDataOnUi(ParserKit.getNidekAllDatas(result));
                    break;
                case DevsConfig.DEV_CODE.D_NIDEK_BOX:
                    DioptricEntity dioptricEntity1 = HzParser.parseNidek(result);
                    if (dioptricEntity1 != null)
                        vm.setMultiGroupDataOnUi(dioptricEntity1);
                    break;
                case DevsConfig.DEV_CODE.D_SUOWEI_BLE:
                    vm.setSingleGroupData(SuoerParser.parseSuowei(result));
                    break;
                // Replies are matched to the last fully written command through curMeiwoType. The
                // addPatient reply yields the id kept in search_Id, and runPatientTest is then
                // sent for it. The runPatientTest reply only switches to TYPE_GET_PATIENT, so the
                // next reply is parsed into the rows. The auto-send reply adds the patient only if
                // the flag was off, then sets it. Unparsable JSON is printed and ignored.
                case DevsConfig.DEV_CODE.D_MEIWO_BLE:
                    try {
                        if (curMeiwoType == TYPE_ADD_PATIENT) {//添加病人
                            Gson gson = new Gson();
                            MeiWoAddPatientsResult meiWoAddPatientsResult = gson.fromJson(result, MeiWoAddPatientsResult.class);
                            search_Id = meiWoAddPatientsResult.get_id();
                            runPatient();
                        } else if (curMeiwoType == TYPE_GET_PATIENT) {//获取病人
                            vm.setSingleGroupData(SuoerParser.parseMeiWo(result));
                            ToastKits.showShort("测试完成");
                        } else if (curMeiwoType == TYPE_AUTO_BLUETOOTH) {//设置自动传输蓝牙数据
                            if (!DevCenter.getInstance().isMeiWoAutoBluetooth())
                                addPatients();
                            DevCenter.getInstance().setMeiWoAutoBluetooth(true);
                        } else if (curMeiwoType == TYPE_RUN_TEST) {//开始测试
                            curMeiwoType = TYPE_GET_PATIENT;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The screening flag is cleared before parsing, so startWeiQing can run again even
                // when the result fails to parse.
                case DevsConfig.DEV_CODE.D_WEIQING:
                    MicroClearStatus.setStatus(false);
                    vm.setSingleGroupDataOrTestEye(result);
                    vm.clearBuffer();
                    break;
                case DevsConfig.DEV_CODE.D_TIANLE_BOX:
                case DevsConfig.DEV_CODE.D_JIALEPU_BOX:
                case DevsConfig.DEV_CODE.D_HUVICZ_BOX:
                case DevsConfig.DEV_CODE.D_FKR8900_BOX:
                    vm.setSingleGroupDataOrTestEye(result);
                    vm.clearBuffer();
                    break;
                // In eye test mode the reply is parsed together with the kept text as a result for
                // the multi-group path. Otherwise the exchange takes two replies: the one
                // containing REFR is stored and sendREFL is called, and the one containing REFL is
                // parsed together with the stored text. A failed parse shows a toast with the raw
                // text and leaves the rows unchanged.
                case DevsConfig.DEV_CODE.D_FKR710:
                    LogKits.d("FLA : get =" + result);
                    if (vm.getLifecycleProvider() != null && vm.isEyeTest) {
                        DioptricEntity eyeResultBean1 = HzParser.parseFkr710Right(tempREFRresult + result);
                        if (eyeResultBean1 == null) {
                            ToastKits.showShort("数据异常，请重测=" + tempREFRresult + result);
                            return;
                        }
                        LogKits.d("接收到数据：" + eyeResultBean1.toString());
                        vm.setMultiGroupDataOnUi(eyeResultBean1);
                        return;
                    }
                    if (result.contains("REFL")) {
                        DioptricBean dioptricBean2 = HzParser.parseFkr710(tempREFRresult + result);
                        if (dioptricBean2 == null) {
                            ToastKits.showShort("数据异常，请重测=" + tempREFRresult + result);
                            return;
                        }
                        vm.setSingleGroupData(dioptricBean2);
                        LogKits.d("接收到数据：" + dioptricBean2.toString());
                    } else if (result.contains("REFR")) {
                        tempREFRresult = result;
                        vm.sendREFL();
                    }
                    break;
                case DevsConfig.DEV_CODE.D_MOCULAR:
                    DioptricBean dioptricBean3 = SuoerParser.parseMocular(result);
                    vm.setSingleGroupData(dioptricBean3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Places eye test readings into rows 0 to 2 by (eyeTestFlag + 1) % 3. Flag 0 fills row 0, flag
     * 1 row 1 and flag 2 row 2; the fourth reading (flag 3) overwrites row 0, and so on. From the
     * third reading on, the average and verdict are recomputed each time. A null reading changes
     * nothing and doesn't advance the counter.
     */
    private void setTestEyeLeft(OrSca newEye) {
        if (newEye == null) return;
        switch ((eyeTestFlag + 1) % 3) {
            case 0:
                scaListLeft.get(2).ds = newEye.getOr_s();
                scaListLeft.get(2).dc = newEye.getOr_c();
                scaListLeft.get(2).da = newEye.getOr_a();
                if (eyeTestFlag >= 2) {
                    setAvgTestEye();
                }
                break;
            case 1:
                scaListLeft.get(0).ds = newEye.getOr_s();
                scaListLeft.get(0).dc = newEye.getOr_c();
                scaListLeft.get(0).da = newEye.getOr_a();
                if (eyeTestFlag >= 2) {
                    setAvgTestEye();
                }
                break;
            case 2:
                scaListLeft.get(1).ds = newEye.getOr_s();
                scaListLeft.get(1).dc = newEye.getOr_c();
                scaListLeft.get(1).da = newEye.getOr_a();
                if (eyeTestFlag >= 2) {
                    setAvgTestEye();
                }
                break;
        }
        eyeTestFlag++;
        scaLeft.notifyDataSetChanged();
    }

    /**
     * Empty cells count as 0 and each column is averaged to two decimals; for example, -1.00,
     * -1.25 and -1.00 give -3.25 / 3 = -1.0833, shown as -1.08. S.E is derived from the rounded
     * sphere and cylinder averages and written into row 4's sphere cell, and then the pass check
     * runs.
     */
    public void setAvgTestEye() {
        String ds_avg = getAvg(formatIfEmpty(scaListLeft.get(0).ds), formatIfEmpty(scaListLeft.get(1).ds), formatIfEmpty(scaListLeft.get(2).ds));
        scaListLeft.get(3).ds = ds_avg;
        String dc_avg = getAvg(formatIfEmpty(scaListLeft.get(0).dc), formatIfEmpty(scaListLeft.get(1).dc), formatIfEmpty(scaListLeft.get(2).dc));
        scaListLeft.get(3).dc = dc_avg;
        String da0 = formatIfEmpty(scaListLeft.get(0).da);
        String da1 = formatIfEmpty(scaListLeft.get(1).da);
        String da2 = formatIfEmpty(scaListLeft.get(2).da);
        scaListLeft.get(3).da = getAvg(da0, da1, da2);
        BigDecimal bigDecimal = SeCalc.getSe(ds_avg, dc_avg);
        scaListLeft.get(4).ds = String.valueOf(bigDecimal);
        isUpToStandard();
    }

    private String formatIfEmpty(String data) {
        if (TextUtils.isEmpty(data)) {
            return "0";
        } else {
            return data;
        }
    }

    /**
     * Uses String.format with the default locale. Any text that isn't a number makes the average
     * null.
     */
    private String getAvg(String data0, String data1, String data2) {
        try {
            return String.format("%.2f", (Double.valueOf(data0) + Double.valueOf(data1) + Double.valueOf(data2)) / 3);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * eyeTestFlag counts eye test readings received. notStandardReason is attached to the
     * calibration upload. errorNum holds the failing reading found by the latest failed
     * isUpToStandard.
     */
    public int eyeTestFlag = 0;
    public String notStandardReason = null;
    public float errorNum = 0f;

    /**
     * Parses text posted by NoLeakHandler for D_WEIQING and the listed box devices. In eye test
     * mode it reduces the result to one OrSca and feeds setTestEyeLeft. For D_WEIQING that is the
     * eye chosen by eyeStyle; for D_JIALEPU_BOX and D_HUVICZ_BOX it is the right eye, with the
     * left as fallback. Otherwise the whole result goes to setSingleGroupData.
     */
    public void setSingleGroupDataOrTestEye(final String result) {
        if (isEyeTest) {
            OrSca orSca = null;
            switch (curDevice.getDevCode()) {
                case DevsConfig.DEV_CODE.D_WEIQING:
                    DioptricBean tempDc1 = SuoerParser.parseWeiQing(result);
                    if (tempDc1 == null) return;
                    // A failTag of -1 shows failReason and changes no rows.
                    if (tempDc1.failTag == -1) {
                        showMessage(tempDc1.failReason);
                        return;
                    }
                    orSca = new OrSca();
                    if (eyeStyle == 1) {
                        OlSca olSca = tempDc1.olEyesMap.get(0);
                        if (olSca == null) return;
                        orSca.setOr_s(olSca.getOl_s());
                        orSca.setOr_c(olSca.getOl_c());
                        orSca.setOr_a(olSca.getOl_a());
                    } else {
                        OrSca orSca1 = tempDc1.orEyesMap.get(0);
                        if (orSca1 == null) return;
                        orSca.setOr_s(orSca1.getOr_s());
                        orSca.setOr_c(orSca1.getOr_c());
                        orSca.setOr_a(orSca1.getOr_a());
                    }
                    break;
                case DevsConfig.DEV_CODE.D_TIANLE_BOX:
                    orSca = HzParser.parseTianleTestEye(result);
                    break;
                case DevsConfig.DEV_CODE.D_JIALEPU_BOX:
                case DevsConfig.DEV_CODE.D_HUVICZ_BOX:
                    DioptricBean dioptricBean = HzParser.parseJiaLePu8800(result);
                    if (dioptricBean != null && dioptricBean.getOrEyesMap() != null && dioptricBean.getOrEyesMap().size() > 0) {
                        orSca = dioptricBean.getOrEyesMap().get(0);
                    } else if (dioptricBean != null && dioptricBean.getOlEyesMap() != null && dioptricBean.getOlEyesMap().size() > 0) {
                        orSca = new OrSca();
                        orSca.setOr_s(dioptricBean.getOlEyesMap().get(0).getOl_s());
                        orSca.setOr_c(dioptricBean.getOlEyesMap().get(0).getOl_c());
                        orSca.setOr_a(dioptricBean.getOlEyesMap().get(0).getOl_a());
                    } else {
                        ToastKits.showShort("暂无数据");
                    }
                    break;
                case DevsConfig.DEV_CODE.D_FKR8900_BOX:
                    orSca = HzParser.parseFkr8900TestEye(result);
                    break;
                default:
                    break;
            }
            setTestEyeLeft(orSca);
        } else {
            DioptricBean dioptricBean = null;
            switch (curDevice.getDevCode()) {
                case DevsConfig.DEV_CODE.D_WEIQING:
                    DioptricBean tempDc1 = SuoerParser.parseWeiQing(result);
                    if (tempDc1 == null) return;
                    if (tempDc1.failTag == -1) {
                        showMessage(tempDc1.failReason);
                        return;
                    } else {
                        // When only one eye was requested, that eye's opposite readings, the PD
                        // and the opposite S.E value are dropped before display.
                        switch (eyeStyle) {
                            case 1:
                                tempDc1.orEyesMap = null;
                                tempDc1.pd = null;
                                tempDc1.orEar = null;
                                break;
                            case 2:
                                tempDc1.olEyesMap = null;
                                tempDc1.pd = null;
                                tempDc1.olEal = null;
                                break;
                            default:
                                break;
                        }
                        dioptricBean = tempDc1;
                    }
                    break;
                case DevsConfig.DEV_CODE.D_TIANLE_BOX:
                    dioptricBean = HzParser.parseTianle(result);
                    break;
                case DevsConfig.DEV_CODE.D_JIALEPU_BOX:
                case DevsConfig.DEV_CODE.D_HUVICZ_BOX:
                    dioptricBean = HzParser.parseJiaLePu8800(result);
                    break;
                case DevsConfig.DEV_CODE.D_FKR8900_BOX:
                    dioptricBean = HzParser.parseFkr8900(result);
                    break;
                default:
                    break;
            }
            if (dioptricBean == null) return;
            setSingleGroupData(dioptricBean);
        }
    }

    /**
     * Can be called from any thread. Off the main looper it reposts to the activity's UI thread,
     * and if no context is attached the data is dropped.
     */
    public void setSingleGroupData(DioptricBean dioptricBean) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (getContext() == null) return;
            ((BaseActvt) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setSingleGroupDataOnUi(dioptricBean);
                }
            });
        } else {
            setSingleGroupDataOnUi(dioptricBean);
        }
    }

    /**
     * Normal mode writes into the two-row layout, where index 0 is AVG and index 1 is S.E. Only
     * entry 0 of each eye map is used. A missing eye leaves its AVG row unchanged, while both S.E
     * cells and PD are always overwritten, possibly with null.
     */
    public void setSingleGroupDataOnUi(DioptricBean dioptricBean) {
        if (dioptricBean == null) return;
        // In eye test mode only the five-row left list exists, so the reading is fed in as one
        // test reading: the right eye is preferred and the left is the fallback.
        if (isEyeTest) {
            OrSca testEye = dioptricBean.getOrEyesMap() != null ? dioptricBean.getOrEyesMap().get(0) : null;
            OlSca testOl = dioptricBean.getOlEyesMap() != null ? dioptricBean.getOlEyesMap().get(0) : null;
            if (testEye == null && testOl != null) {
                testEye = new OrSca();
                testEye.setOr_s(testOl.getOl_s());
                testEye.setOr_c(testOl.getOl_c());
                testEye.setOr_a(testOl.getOl_a());
            }
            setTestEyeLeft(testEye);
            return;
        }
        OlSca olSca = dioptricBean.getOlEyesMap() != null ? dioptricBean.getOlEyesMap().get(0) : null;
        if (olSca != null) {
            scaListLeft.get(0).ds = olSca.getOl_s();
            scaListLeft.get(0).dc = olSca.getOl_c();
            scaListLeft.get(0).da = olSca.getOl_a();
        }
        OrSca orSca = dioptricBean.getOrEyesMap() != null ? dioptricBean.getOrEyesMap().get(0) : null;
        if (orSca != null) {
            scaListRight.get(0).ds = orSca.getOr_s();
            scaListRight.get(0).dc = orSca.getOr_c();
            scaListRight.get(0).da = orSca.getOr_a();
        }
        scaListLeft.get(1).ds = dioptricBean.getOlEal();
        scaListRight.get(1).ds = dioptricBean.getOrEar();
        pdStr.set(dioptricBean.getPd());
        scaLeft.notifyDataSetChanged();
        scaRight.notifyDataSetChanged();
        pdStr.notifyChange();
    }

    /**
     * Same thread handling as setSingleGroupData, for three-reading results.
     */
    public void setMultiGroupDataOnUi(DioptricEntity eyeResultBean) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            if (getContext() == null) return;
            ((BaseActvt) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setMultiGroupData(eyeResultBean);
                }
            });
        } else {
            setMultiGroupData(eyeResultBean);
        }
    }

    /**
     * D_NIDEK_BOX results are read through the second list getters, and all others through the
     * first. In normal mode, rows 0 to 2 get the readings, rows 3 and 4 get the device's own
     * average and S.E, and PD is set. In eye test mode only readings are copied, and the average
     * and pass check are recomputed locally.
     */
    public void setMultiGroupData(DioptricEntity eyeResultBean) {
        if (eyeResultBean == null) return;
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_NIDEK_BOX) {
            if (eyeResultBean.getOlEyesList2() != null) {
                setValueForLeftList(eyeResultBean.getOlEyesList2());
            }
            if (eyeResultBean.getOrEyesList2() != null) {
                setValueForRightList(eyeResultBean.getOrEyesList2());
            }
        } else {
            if (eyeResultBean.getOlEyesList() != null) {
                setValueForLeftList(eyeResultBean.getOlEyesList());
            }
            if (eyeResultBean.getOrEyesList() != null) {
                setValueForRightList(eyeResultBean.getOrEyesList());
            }
        }
        if (!isEyeTest) {
            OlSca olSca = eyeResultBean.getOalEyes();
            if (olSca != null) {
                scaListLeft.get(3).ds = olSca.getOl_s();
                scaListLeft.get(3).dc = formatEmptyForTopcon(olSca.getOl_s(), olSca.getOl_c());
                scaListLeft.get(3).da = olSca.getOl_a();
            }
            OrSca orSca = eyeResultBean.getOarEyes();
            if (orSca != null) {
                scaListRight.get(3).ds = orSca.getOr_s();
                scaListRight.get(3).dc = formatEmptyForTopcon(orSca.getOr_s(), orSca.getOr_c());
                scaListRight.get(3).da = orSca.getOr_a();
            }
            scaListLeft.get(4).ds = eyeResultBean.getOlEar();
            scaListRight.get(4).ds = eyeResultBean.getOrEar();
            pdStr.set(eyeResultBean.getPd());
            scaLeft.notifyDataSetChanged();
            scaRight.notifyDataSetChanged();
            pdStr.notifyChange();
        } else {
            setAvgTestEye();
            scaLeft.notifyDataSetChanged();
        }
    }

    /**
     * Copies at most three readings into rows 0 to 2. In eye test mode, left-eye readings are
     * aimed at scaListRight, which is empty there, so the loop bound stops them; right-eye
     * readings fill the left list through setValueForRightList.
     */
    private void setValueForLeftList(List<OlSca> olSca) {
        if (olSca.size() == 0)
            return;
        if (isEyeTest) {
            for (int i = 0; i < olSca.size() && i <= 2 && i < scaListRight.size(); i++) {
                scaListRight.get(i).ds = olSca.get(i).getOl_s();
                scaListRight.get(i).dc = formatEmptyForTopcon(olSca.get(i).getOl_s(), olSca.get(i).getOl_c());
                scaListRight.get(i).da = olSca.get(i).getOl_a();
            }
        } else {
            for (int i = 0; i < olSca.size() && i <= 2 && i < scaListLeft.size(); i++) {
                scaListLeft.get(i).ds = olSca.get(i).getOl_s();
                scaListLeft.get(i).dc = formatEmptyForTopcon(olSca.get(i).getOl_s(), olSca.get(i).getOl_c());
                scaListLeft.get(i).da = olSca.get(i).getOl_a();
            }
        }
    }

    private void setValueForRightList(List<OrSca> orSca) {
        if (orSca.size() == 0)
            return;
        if (isEyeTest) {
            for (int i = 0; i < orSca.size() && i <= 2 && i < scaListLeft.size(); i++) {
                scaListLeft.get(i).ds = orSca.get(i).getOr_s();
                scaListLeft.get(i).dc = formatEmptyForTopcon(orSca.get(i).getOr_s(), orSca.get(i).getOr_c());
                scaListLeft.get(i).da = orSca.get(i).getOr_a();
            }
        } else {
            for (int i = 0; i < orSca.size() && i <= 2 && i < scaListRight.size(); i++) {
                scaListRight.get(i).ds = orSca.get(i).getOr_s();
                scaListRight.get(i).dc = formatEmptyForTopcon(orSca.get(i).getOr_s(), orSca.get(i).getOr_c());
                scaListRight.get(i).da = orSca.get(i).getOr_a();
            }
        }
    }

    /**
     * For D_TOPCON, a sphere with no cylinder shows cylinder 0.0; for example, ds -1.25 with an
     * empty dc gives 0.0. Other devices, and empty spheres, keep dc as given.
     */
    private String formatEmptyForTopcon(String ds, String dc) {
        if (curDevice.getDevCode() == DevsConfig.DEV_CODE.D_TOPCON && !TextUtils.isEmpty(ds) && TextUtils.isEmpty(dc)) {
            return "0.0";
        }
        return dc;
    }

    /**
     * 获取模拟眼数据
     */
    private AnlgRefractEntity getEyeTestDiopterEntity() {
        // Reads the five left rows into the calibration record. Empty cylinder, axis, S.E and
        // average cells become 0, but the three sphere readings must be numbers or Float.valueOf
        // throws. The averages sent are recomputed from rows 0 to 2 rather than read from row 3,
        // except that a failed test sends errorNum as the sphere average.
        AnlgRefractEntity eyeTestVo = new AnlgRefractEntity();
        String ds0, ds1, ds2, ds3, dc0, dc1, dc2, dc3, axis0, axis1, axis2, axis3, se;
        ds0 = scaListLeft.get(0).ds;
        dc0 = scaListLeft.get(0).dc;
        axis0 = scaListLeft.get(0).da;
        ds1 = scaListLeft.get(1).ds;
        dc1 = scaListLeft.get(1).dc;
        axis1 = scaListLeft.get(1).da;
        ds2 = scaListLeft.get(2).ds;
        dc2 = scaListLeft.get(2).dc;
        axis2 = scaListLeft.get(2).da;
        ds3 = scaListLeft.get(3).ds;
        dc3 = scaListLeft.get(3).dc;
        axis3 = scaListLeft.get(3).da;
        se = scaListLeft.get(4).ds;
        if (isEyeTest) {
            axis0 = TextUtils.isEmpty(axis0) ? "0" : axis0;
            dc0 = TextUtils.isEmpty(dc0) ? "0" : dc0;
            axis1 = TextUtils.isEmpty(axis1) ? "0" : axis1;
            dc1 = TextUtils.isEmpty(dc1) ? "0" : dc1;
            axis2 = TextUtils.isEmpty(axis2) ? "0" : axis2;
            dc2 = TextUtils.isEmpty(dc2) ? "0" : dc2;
            se = TextUtils.isEmpty(se) ? "0" : se;
            axis3 = TextUtils.isEmpty(axis3) ? "0" : axis3;
            dc3 = TextUtils.isEmpty(dc3) ? "0" : dc3;
            ds3 = TextUtils.isEmpty(ds3) ? "0" : ds3;
        }
        eyeTestVo.setProofreadDate(CmnDateKits.getCurrentDate());
        eyeTestVo.setTaskCode(DatCenter.getInstance().getTaskCode());
        eyeTestVo.setDeviceName(DevCenter.getInstance().getCurDevice().getDevName());
        eyeTestVo.setDeviceNo(DevCenter.getInstance().getDeviceType());
        eyeTestVo.setAxiesLeft(Float.valueOf(axis0));
        eyeTestVo.setDcLeft(Float.valueOf(dc0));
        eyeTestVo.setDsLeft(Float.valueOf(ds0));
        eyeTestVo.setLeftAxies2(Float.valueOf(axis1));
        eyeTestVo.setLeftDc2(Float.valueOf(dc1));
        eyeTestVo.setLeftDs2(Float.valueOf(ds1));
        eyeTestVo.setLeftAxies3(Float.valueOf(axis2));
        eyeTestVo.setLeftDc3(Float.valueOf(dc2));
        eyeTestVo.setLeftDs3(Float.valueOf(ds2));
        if (upToStandardS) {
            eyeTestVo.setAvgLeftDs((Float.valueOf(ds0) + Float.valueOf(ds1) + Float.valueOf(ds2)) / 3);
        } else {
            eyeTestVo.setAvgLeftDs(errorNum);
        }
        eyeTestVo.setAvgLeftDc((Float.valueOf(dc0) + Float.valueOf(dc1) + Float.valueOf(dc2)) / 3);
        eyeTestVo.setAvgLeftAxis((Float.valueOf(axis0) + Float.valueOf(axis1) + Float.valueOf(axis2)) / 3);
        eyeTestVo.setAvgLeftSe(Float.valueOf(se));
        eyeTestVo.setRefractStatus(upToStandardS ? "合格" : "不合格");
        eyeTestVo.setProofreadResult(upToStandardS);


        return eyeTestVo;
    }

    /**
     * Set to true by isUpToStandard when the test fails.
     */
    private MutableLiveData<Boolean> notStandardReasonFlag = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getNotStandardReason() {
        return notStandardReasonFlag;
    }

    public void setNotStandardReason(Boolean flag) {
        notStandardReasonFlag.setValue(flag);
    }

    /**
     * eyeTestNum holds the standard sphere that the three readings are compared with. testResult
     * shows the verdict, and upToStandardS keeps it for the upload.
     */
    public ObservableField<String> eyeTestNum = new ObservableField<>("");
    public ObservableField<String> testResult = new ObservableField<>("校验结果？");
    private boolean upToStandardS;

    /**
     * Scales the sphere of rows 0 to 2 by 100 and compares them with the standard. Any exception,
     * such as a row that isn't a number, is only logged, so testResult and upToStandardS keep
     * their previous values.
     */
    public void isUpToStandard() {
        try {
            if (isEyeTest) {
                String one = scaListLeft.get(0).ds;
                String two = scaListLeft.get(1).ds;
                String three = scaListLeft.get(2).ds;
                float s0Scaled = Float.valueOf(one) * 100f;
                float s1Scaled = Float.valueOf(two) * 100f;
                float s2Scaled = Float.valueOf(three) * 100f;
                LogKits.d("s0Scaled : " + s0Scaled + " s1Scaled : " + s1Scaled + " s2Scaled : " + s2Scaled);
                ErrorBean upToStandardBean = isUpToStandardS(new float[]{s0Scaled, s1Scaled, s2Scaled}, new String[]{one, two, three});
                upToStandardS = upToStandardBean.isUpToStandard();
                if (!upToStandardS) errorNum = upToStandardBean.getErrorNum();
                testResult.set(upToStandardS ? "合格" : "不合格");
                if (!upToStandardS)
                    setNotStandardReason(true);
            }
        } catch (Exception e) {
            LogKits.d("isUpToStandard e : " + e);
        }
    }

    /**
     * Works in hundredths: a reading passes when it is within 25 of the standard times 100, that
     * is within 0.25. For example, a standard of -2.00 gives -200; -2.25 (-225) passes and -2.50
     * (-250) fails, with errorNum -2.5. With several failures, the last one checked wins. Fewer
     * than three values, or a standard that isn't a number, gives a failing result with errorNum
     * 0.
     */
    public ErrorBean isUpToStandardS(float[] s, String[] strings) {
        ErrorBean upToStandardBean = new ErrorBean();
        upToStandardBean.setUpToStandard(false);
        if (s.length < 3) return upToStandardBean;
        try {
            float standard = Float.valueOf(eyeTestNum.get());
            float standardFloat = standard * 100f;
            LogKits.d("eyeTestFloat : " + standardFloat);
            //与标准值相差不超过0.25视为合格
            boolean one = Math.abs(s[0] - standardFloat) <= 25;
            boolean two = Math.abs(s[1] - standardFloat) <= 25;
            boolean three = Math.abs(s[2] - standardFloat) <= 25;
            if (!one) {
                upToStandardBean.setErrorNum(Float.valueOf(strings[0]));
            }
            if (!two) {
                upToStandardBean.setErrorNum(Float.valueOf(strings[1]));
            }
            if (!three) {
                upToStandardBean.setErrorNum(Float.valueOf(strings[2]));
            }
            upToStandardBean.setUpToStandard((one && three && two));
        } catch (NumberFormatException e) {
        }
        return upToStandardBean;
    }

    private void showMessage(String s) {
        ToastKits.showShort(s);
    }

    /**
     * Sends REFL01 in normal mode, the request NoLeakHandler issues after a REFR reply. In eye
     * test mode it sends the same command as sendGetData. Nothing is sent without a lifecycle
     * provider.
     */
    public void sendREFL() {
        if (getLifecycleProvider() == null) return;
        if (isEyeTest) {
            sendFKR710Ble("#!<REFR03#!>");
        } else {
            sendFKR710Ble("#!<REFL01#!>");
        }
    }

    /**
     * Starts a D_FKR710 reading: REFR01 in normal mode, REFR03 in eye test mode.
     */
    public void sendGetData() {
        if (getLifecycleProvider() == null) return;
        if (isEyeTest) {
            sendFKR710Ble("#!<REFR03#!>");
        } else {
            sendFKR710Ble("#!<REFR01#!>");
        }
    }

    /**
     * Sends the KRTL03 command over the same D_FKR710 BLE path.
     */
    public void sendKRTL() {
        sendFKR710Ble("#!<KRTL03#!>");
    }

    public void sendKRTR() {
        sendFKR710Ble("#!<KRTR03#!>");
    }

    /**
     * Encodes as GBK to match the decoding in onCharacteristicChanged; if the encoding were
     * missing, an empty array would be written. The write callback only logs the outcome.
     */
    private static void sendFKR710Ble(String s) {
        LogKits.i("[t_t] ->sendFKR710Ble " + s);
        byte[] b = new byte[0];
        try {
            b = s.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BtCenter.getInstance().write(b, 1, new BtCenter.BleWriteListener() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogKits.i("onWriteSuccess =" + current + "  :  " + total + "  :  " + new String(justWrite));
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogKits.e("onWriteFailure =" + exception.toString());
            }
        });
    }

    /**
     * Sends runPatientTest for the id from the last addPatient reply. Like every command here, the
     * JSON is wrapped in ____ and ====.
     */
    public static void runPatient() {
        String string = String.format("____{\"cmd\":\"runPatientTest\",\"body\":{\"search\":{\"_id\":\"%s\"}}}====", search_Id);
        sendBle(string, TYPE_RUN_TEST);
    }

    /**
     * Asks the device to send results over BLE automatically. Its reply leads NoLeakHandler to add
     * the patient when the flag was off.
     */
    public void setAutoBle() {
        String string = "____{\"cmd\":\"setBleAuto\",\"bleautosend\":1}====";
        sendBle(string, TYPE_AUTO_BLUETOOTH);
    }

    /**
     * Registers the current student on the device under a pid taken from the current time in
     * milliseconds, so each call creates a new patient. Without a student, unknown and an empty
     * birthday are sent.
     */
    public static void addPatients() {
        StdData studentData = DatCenter.getInstance().getStudentData();
        String studentName, birthDate;
        if (studentData != null) {
            studentName = studentData.studentName;
            birthDate = studentData.getBirthday();
        } else {
            studentName = "unknown";
            birthDate = "";
        }
        MeiWoAddPatients addPatients = new MeiWoAddPatients();
        MeiWoAddPatients.BodyBean bodyBean = new MeiWoAddPatients.BodyBean();
        addPatients.setCmd("addPatient");
        bodyBean.setPid(System.currentTimeMillis() + "");
        bodyBean.setFirstname(studentName);
        bodyBean.setBirthday(birthDate);
        addPatients.setBody(bodyBean);
        String json = new Gson().toJson(addPatients, MeiWoAddPatients.class);

        String string = "____" + json + "====";
        sendBle(string, TYPE_ADD_PATIENT);
    }


    /**
     * Queries the patient stored under search_Id and marks the reply to be parsed as a result.
     */
    public static void getPatients() {
        MeiWoGetPatients getPatients = new MeiWoGetPatients();
        getPatients.setCmd("getPatients");
        MeiWoGetPatients.BodyBean bodyBean = new MeiWoGetPatients.BodyBean();
        MeiWoGetPatients.BodyBean.SearchBean searchBean = new MeiWoGetPatients.BodyBean.SearchBean();
        searchBean.set_id(search_Id);
        bodyBean.setSearch(searchBean);
        getPatients.setBody(bodyBean);
        String json = new Gson().toJson(getPatients, MeiWoGetPatients.class);
        String string = "____" + json + "====";
        sendBle(string, TYPE_GET_PATIENT);
    }

    /**
     * curMeiwoType changes only when current equals total, meaning the last packet of the write
     * succeeded. A failure is only logged and keeps the previous type, so the next reply is read
     * as the answer to the earlier command.
     */
    private static void sendBle(String send, int type) {
        LogKits.i("meiwo :send =" + send);
        BtCenter.getInstance().write(send.getBytes(), 0, new BtCenter.BleWriteListener() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogKits.i("onWriteSuccess =" + current + "  :  " + total + "  :  " + new String(justWrite));
                if (current == total) {
                    curMeiwoType = type;
                    if (send.contains("addPatient")) {
                        ToastKits.showShort("开始添加学生");
                    } else if (send.contains("runPatientTest")) {
                        ToastKits.showShort("开始测试");
                    }
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogKits.e("onWriteFailure =" + exception.toString());
            }
        });
    }

    @Override
    public void onNotifyFailure(BleException exception) {

    }

    /**
     * Receives D_WEILUN_NEW HTTP results. A result with data goes through setSingleGroupData,
     * which moves to the UI thread, and a failure shows the exception message in a dialog on the
     * UI thread.
     */
    private WelHttpCenter.CallbackUI callback = new WelHttpCenter.CallbackUI() {
        @Override
        public void onResponse() {

        }

        @Override
        public void onResponse(DioptricBean bean) {
            setSingleGroupData(bean);
        }

        @Override
        public void onFailure(Exception e) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                ((BaseActvt) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReminderDlg.getTipRemindDialog(getContext(), QMUITipDialog.Builder.ICON_TYPE_FAIL, e.getMessage());
                    }
                });
            } else {
                ReminderDlg.getTipRemindDialog(getContext(), QMUITipDialog.Builder.ICON_TYPE_FAIL, e.getMessage());
            }

        }
    };


    /**
     * Observes WAN_LING_DATA on LiveEventBus with the lifecycle provider as owner, so delivery
     * follows that lifecycle. Each bean is shown through setSingleGroupData.
     */
    private void getWanLingData() {
        LiveEventBus
                .get("WAN_LING_DATA", DioptricBean.class)
                .observe((LifecycleOwner) getLifecycleProvider(), new Observer<DioptricBean>() {
                    @Override
                    public void onChanged(DioptricBean dioptricBean) {
                        setSingleGroupData(dioptricBean);
                    }
                });
    }

    @Override
    public void onSocketClose() {

    }

    /**
     * Text containing Left_A is skipped without parsing. The JSON's right and left averages become
     * entry 0 of each eye map, with S.E from SeCalc and PD copied, so the result fits the single
     * layout.
     */
    @Override
    public void onUdpReceive(String s) {
        if (s.contains("Left_A"))
            return;
        Gson gson = new Gson();
        WsrmkEntity wsrmk = gson.fromJson(s, WsrmkEntity.class);
        LogKits.d("[t_t] -> " + wsrmk.toString());
        DioptricBean dioptricBean = new DioptricBean();
        HashMap<Integer, OrSca> orEyesMap = new HashMap<>();
        HashMap<Integer, OlSca> olEyesMap = new HashMap<>();
        OrSca orSca = new OrSca();
        OlSca olSca = new OlSca();
        orEyesMap.put(0, orSca);
        olEyesMap.put(0, olSca);
        orSca.setOr_a(wsrmk.getRight_a_avg());
        orSca.setOr_c(wsrmk.getRight_c_avg());
        orSca.setOr_s(wsrmk.getRight_s_avg());
        BigDecimal orSe = SeCalc.getSe(orSca.getOr_s(), orSca.getOr_c());
        olSca.setOl_a(wsrmk.getLeft_a_avg());
        olSca.setOl_c(wsrmk.getLeft_c_avg());
        olSca.setOl_s(wsrmk.getLeft_s_avg());
        BigDecimal olSe = SeCalc.getSe(olSca.getOl_s(), olSca.getOl_c());
        dioptricBean.setPd(wsrmk.getPd());
        dioptricBean.setOrEar(String.valueOf(orSe));
        dioptricBean.setOlEal(String.valueOf(olSe));
        dioptricBean.setOrEyesMap(orEyesMap);
        dioptricBean.setOlEyesMap(olEyesMap);
        // In eye test mode one reading is chosen: the right eye if its sphere is present, else the
        // left, else the empty right entry with a toast. setTestEyeLeft still stores that empty
        // entry in the next row.
        if (isEyeTest) {
            OrSca newEye;
            if (!TextUtils.isEmpty(orSca.getOr_s())) {
                newEye = dioptricBean.getOrEyesMap().get(0);
            } else if (!TextUtils.isEmpty(olSca.getOl_s())) {
                newEye = new OrSca();
                newEye.setOr_s(olSca.getOl_s());
                newEye.setOr_c(olSca.getOl_c());
                newEye.setOr_a(olSca.getOl_a());
            } else {
                newEye = orSca;
                ToastKits.showShort("暂无数据");
            }
            // Datagrams arrive on UdpErCenter's thread; the rows are shown, so they change on the UI thread.
            if (getContext() == null) return;
            ((BaseActvt) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTestEyeLeft(newEye);
                }
            });
        } else {
            setSingleGroupData(dioptricBean);
        }
    }
}
