/*
 * Lets an operator pick the student to screen, either by filtering a local student list by
 * screening state, grade and class, or by scanning a card QR code with the camera. initData reads
 * the plan's class map from DatCenter to choose a default grade and class and wires the listeners.
 * onResume then loads students through the view model, and a bus event later rebuilds the letter
 * side bar from the loaded items. A successful scan stores the student in DatCenter. The glasses
 * dialog, opened after a vision scan or by a bus event, stores the glasses type and lens values
 * before the view model opens the next screen. isQrMode decides whether resuming and closing the
 * dialog restart the camera.
 */
package com.cyrotor.ceh.ui.sos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.CehBaseActvt;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.dlg.GlassesTypePpWdw;
import com.cyrotor.ceh.cmn.dlg.SelectPpWdw;
import com.cyrotor.ceh.cmn.view.MyTitleBar;
import com.cyrotor.ceh.databinding.ActvtSlctScnBinding;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.entity.PlanBaseEntity;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.ToastKits;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlctOrScnActvt extends CehBaseActvt<ActvtSlctScnBinding, SlctOrScnRvModel> implements QRCodeView.Delegate {

    /**
     * True while the scan radio option is chosen; onResume and the glasses dialog's close callback
     * restart the camera only in this mode.
     */
    private boolean isQrMode = false;
    private ZXingView mZXingView;
    /**
     * For each side bar letter, the adapter position of the first student in its run; index i here
     * matches letter i passed to setIndexItems.
     */
    ArrayList<Integer> studentListPosition = new ArrayList<>();
    /**
     * Classes of the currently chosen grade; the class picker lists only these, and choosing
     * another grade replaces them.
     */
    private ArrayList<PlanBaseEntity.ClassInfo> classList;
    /**
     * Display text of the chosen screening state; getStudent compares it against three string
     * resources to build its filter.
     */
    private String curSelectScreeningState;
    private PlanBaseEntity.ClassInfo curSelectClassInfo;

    @Override
    protected MyTitleBar getTitleBar() {
        return binding.title;
    }

    @Override
    public void initData() {
        // The custom dictionary must be installed before any student name is converted for the
        // side bar letters.
        initPinYin();
        viewModel.initData();
        initTitle();
        initQR();
        // The steps below need at least one grade with at least one class. A null or empty map
        // closes the screen here; an empty first list makes get(0) throw.
        if (DatCenter.getInstance().getClazzInfo() == null || DatCenter.getInstance().getClazzInfo().isEmpty()) {
            ToastKits.showLong("当前的计划的班级信息为空！");
            finish();
            return;
        }
        curSelectScreeningState = getString(R.string.notVisionScreening);
        binding.tvScreeningState.setText(curSelectScreeningState);
        Map<String, ArrayList<PlanBaseEntity.ClassInfo>> clazzInfo = DatCenter.getInstance().getClazzInfo();
        // The default grade is whichever entry the map yields first, so it depends on that map's
        // iteration order.
        Map.Entry<String, ArrayList<PlanBaseEntity.ClassInfo>> firstGradeEntry = clazzInfo.entrySet().iterator().next();
        classList = firstGradeEntry.getValue();
        binding.tvGrade.setText(firstGradeEntry.getKey());
        // Defaults to the grade's first class; getStudent reads this field on every resume, so it
        // has to be set before onResume runs.
        curSelectClassInfo = classList.get(0);
        binding.tvClass.setText(curSelectClassInfo.getClazzName());
        setListener();
        getLiveEvent();
    }

    private void initPinYin() {
        // 自定义多音字的读音
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<>();
                // Each reading is a single capital letter because only the first character of a
                // converted name is used for the side bar.
                map.put("曾", new String[]{"Z"});
                map.put("单", new String[]{"S"});
                map.put("解", new String[]{"X"});
                map.put("仇", new String[]{"Q"});
                map.put("繁", new String[]{"P"});
                map.put("翟", new String[]{"Z"});
                return map;
            }
        }));
    }

    private void initQR() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
    }

    private void setListener() {
        binding.tvSearch.setOnClickListener(v -> {
            binding.groupSearch.setVisibility(View.VISIBLE);
        });
        binding.tvSearchCancel.setOnClickListener(v -> {
            binding.groupSearch.setVisibility(View.GONE);
            binding.etSearchStudent.setText("");
        });
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Manual mode stops the camera before hiding it; scan mode shows the preview and
                // goes through the permission request before the camera starts.
                if (checkedId == R.id.rbSelectStudent) {
                    // 手动选学生
                    binding.groupSelectStudent.setVisibility(View.VISIBLE);
                    // 停止扫码
                    mZXingView.stopCamera();
                    mZXingView.setVisibility(View.INVISIBLE);
                    isQrMode = false;
                } else {
                    // 扫码选学生
                    isQrMode = true;
                    binding.groupSelectStudent.setVisibility(View.INVISIBLE);
                    mZXingView.setVisibility(View.VISIBLE);
                    toQrScan();
                }
                System.out.println("T.T->onCheckedChanged: " + ((RadioButton) group.findViewById(checkedId)).isChecked());
            }
        });
        // position is a side bar index, and studentListPosition turns it into the first adapter
        // position for that letter.
        binding.sideBar.setOnSelectIndexItemListener((index, position) -> {
            int gotoPosition = studentListPosition.get(position);
            int firstVisibleItemPosition = ((LinearLayoutManager) binding.rcyStudentData.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) binding.rcyStudentData.getLayoutManager()).findLastVisibleItemPosition();
            // At or above the first visible row a plain scrollToPosition is enough; a row already
            // on screen is scrolled by its child's top offset so it lands at the top, e.g.
            // position 7 with first visible row 5 uses child 2.
            if (gotoPosition <= firstVisibleItemPosition) {
                binding.rcyStudentData.scrollToPosition(gotoPosition);
            } else if (gotoPosition <= lastVisibleItemPosition) {
                int top = binding.rcyStudentData.getChildAt(gotoPosition - firstVisibleItemPosition).getTop();
                binding.rcyStudentData.scrollBy(0, top);
            } else {
                binding.rcyStudentData.scrollToPosition(gotoPosition);
            }
            binding.rcyStudentData.scrollToPosition(studentListPosition.get(position));
        });
    }

    private void getLiveEvent() {
        // Both observers are bound to this activity's lifecycle, so events are delivered only
        // while it is active.
        LiveEventBus.get("event_go_activity", Integer.class).observe(this, integer -> {
            showGlassesTypeDialog();
        });
        LiveEventBus.get("event_update_student_list", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Letters come from consecutive runs: names converting to Z, Z, L, L, Z give
                // letters Z, L, Z with positions 0, 2, 4, so a letter repeats when the list is not
                // grouped by initial.
                studentListPosition.clear();
                if (viewModel.items != null && viewModel.items.size() > 0) {
                    ArrayList<String> sideBarNames = new ArrayList<>();
                    char c = Pinyin.toPinyin(viewModel.items.get(0).studentName, "").charAt(0);
                    sideBarNames.add(String.valueOf(c));
                    studentListPosition.add(0);
                    for (int i = 1; i < viewModel.items.size(); i++) {
                        char cNow = Pinyin.toPinyin(viewModel.items.get(i).studentName, "").charAt(0);
                        if (c != cNow) {
                            sideBarNames.add(String.valueOf(cNow));
                            studentListPosition.add(i);
                            c = cNow;
                        }
                    }
                    binding.sideBar.setIndexItems(sideBarNames.toArray(new String[0]));
                } else {
                    // An empty or null list clears the side bar instead of leaving the letters of
                    // the previous class.
                    binding.sideBar.setIndexItems();
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.actvt_slct_scn;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    private void showGlassesTypeDialog() {
        int[] locations = new int[2];
        // The radio button's screen y coordinate is handed to the popup to place it.
        binding.rbSelectStudent.getLocationOnScreen(locations);
        GlassesTypePpWdw glassesTypePpWdw = new GlassesTypePpWdw(this, locations[1], new GlassesTypePpWdw.OnGlassesTypeSelectListener() {
            @Override
            public void onTypeSelected(int type, String okl1, String okl2) {
                // The type and both values are stored before startNextActivity so the next screen
                // can read them from DatCenter.
                DatCenter.getInstance().setGlassesType(type);
                DatCenter.getInstance().setLeftOkl(okl1);
                DatCenter.getInstance().setRightOkl(okl2);
                viewModel.startNextActivity();
            }

            @Override
            public void onClickClose() {
                // Closing without a choice restarts the camera and spotting only in scan mode, so
                // the next card can be scanned.
                if (isQrMode) {
                    mZXingView.startCamera();
                    mZXingView.startSpotAndShowRect();
                }
            }
        });
        glassesTypePpWdw.showAsDropDown(binding.title);
    }

    private void initTitle() {
        // Screen action 0 shows the vision title and 1 the diopter title; any other value leaves
        // the title as the layout set it.
        switch (DatCenter.getInstance().getScreenAction()) {
            case 0:
                binding.title.setTitle(Kits.getStringRes(R.string.vision));
                break;
            case 1:
                binding.title.setTitle(Kits.getStringRes(R.string.diopter));
                break;
        }
    }

    /**
     * Clears any earlier highlight, then builds a drop-down under the filter bar whose items
     * depend on which of the three fields was clicked; the shared callback writes the chosen text
     * back into that field.
     */
    public void showSelectOptionDialog(View view) {
        List<String> items = new ArrayList<>();
        resetView();
        int[] location = new int[2];
        binding.constraintLayout.getLocationOnScreen(location);
        SelectPpWdw selectPpWdw = new SelectPpWdw(this, location[1], data -> {
            TextView textView = (TextView) view;
            textView.setText(data);
        });
        // Each case fills the items, attaches its listener and highlights its field with a marker
        // view; an unknown id shows the popup with no items.
        switch (view.getId()) {
            default:
                break;
            case R.id.tvScreeningState:
                items.add(getString(R.string.notVisionScreening));
                items.add(getString(R.string.isVisionScreening));
                items.add(getString(R.string.allVisionScreening));
                selectPpWdw.setItems(items);
                selectPpWdw.setStateListener(new SelectPpWdw.OnStateSelectedListener() {
                    @Override
                    public void onStateSelected(String data) {
                        // Storing the text first lets getStudent map it to a filter value.
                        curSelectScreeningState = data;
                        getStudent();
                    }
                });
                binding.viewPosition1.setVisibility(View.VISIBLE);
                binding.tvScreeningState.setBackgroundResource(R.drawable.shape_button_white_2);
                break;
            case R.id.tvGrade:
                ArrayList<ArrayList<PlanBaseEntity.ClassInfo>> gradeList = new ArrayList<>();
                // Keys and class lists are added in the same loop, so item i and gradeList entry i
                // describe the same grade.
                for (Map.Entry<String, ArrayList<PlanBaseEntity.ClassInfo>> entry : DatCenter.getInstance().getClazzInfo().entrySet()) {
                    items.add(entry.getKey());
                    gradeList.add(entry.getValue());
                }
                selectPpWdw.setItems(items);
                selectPpWdw.setGradeList(gradeList);
                selectPpWdw.setGradeListener(classInfos -> {
                    this.classList = classInfos;
                    // A grade change resets the class to that grade's first one, so an empty class
                    // list for that grade would throw here.
                    curSelectClassInfo = classInfos.get(0);
                    binding.tvClass.setText(curSelectClassInfo.getClazzName());
                    getStudent();
                });
                binding.viewPosition2.setVisibility(View.VISIBLE);
                binding.tvGrade.setBackgroundResource(R.drawable.shape_button_white_2);
                break;
            case R.id.tvClass:
                // Returns before the popup is shown, with the highlights already cleared by
                // resetView.
                if (classList == null) {
                    ToastKits.showShort("请先选择班级");
                    return;
                }
                for (PlanBaseEntity.ClassInfo classInfo : classList) {
                    items.add(classInfo.getClazzName());
                }
                selectPpWdw.setItems(items);
                selectPpWdw.setClazzList(classList);
                selectPpWdw.setClazzListener(new SelectPpWdw.OnClazzSelectedListener() {
                    @Override
                    public void onClazzSelected(PlanBaseEntity.ClassInfo classInfo) {
                        curSelectClassInfo = classInfo;
                        getStudent();
                    }
                });
                binding.viewPosition3.setVisibility(View.VISIBLE);
                binding.tvClass.setBackgroundResource(R.drawable.shape_button_white_2);
                break;
        }
        selectPpWdw.showAsDropDown(binding.constraintLayout);
        // On dismiss the plain backgrounds come back and the marker views are hidden again.
        selectPpWdw.setOnDismissListener(() -> {
            resetView();
        });
    }

    private void getStudent() {
        // Maps the state text to a three-way filter: not screened gives false, screened gives
        // true, and the all option, or any other text, leaves null.
        Boolean isVisionScreening = null;
        if (curSelectScreeningState.equals(getString(R.string.notVisionScreening))) {
            isVisionScreening = false;
        } else if (curSelectScreeningState.equals(getString(R.string.isVisionScreening))) {
            isVisionScreening = true;
        }
        // Screen action 0 selects the vision records, any other value the diopter ones.
        boolean isVision = DatCenter.getInstance().getScreenAction() == 0;
        String gradeName = curSelectClassInfo.getGradeName();
        String clazzName = curSelectClassInfo.getClazzName();
        // An empty grade or class name shows a toast, and the query then runs with a fixed grade
        // name in place of the grade; the class name is passed unchanged.
        if (TextUtils.isEmpty(gradeName) || TextUtils.isEmpty(clazzName)) {
            ToastKits.showShort("年级或班级有误=" + gradeName + clazzName);
            gradeName = "小学一";
        }
        viewModel.getStudents(isVisionScreening, isVision, gradeName, clazzName);
    }

    private void resetView() {
        binding.viewPosition1.setVisibility(View.GONE);
        binding.viewPosition2.setVisibility(View.GONE);
        binding.viewPosition3.setVisibility(View.GONE);
        binding.tvScreeningState.setBackgroundResource(R.drawable.shape_button_white);
        binding.tvGrade.setBackgroundResource(R.drawable.shape_button_white);
        binding.tvClass.setBackgroundResource(R.drawable.shape_button_white);
    }

    @Override
    protected void onResume() {
        // The list is queried again on every resume, so it follows changes made while the user was
        // on another screen.
        if (isQrMode) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
        getStudent();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // The camera is released whenever the activity stops being visible; onResume restarts it
        // in scan mode.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the scanner view's resources before the activity is torn down.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        System.out.println("T.T->onScanQRCodeSuccess: " + result);
        // An empty result returns after a toast.
        if (TextUtils.isEmpty(result)) {
            ToastKits.showShort("二维码扫描有误");
            return;
        }
        // The card id text is looked up in the local database; with no match, spotting is re-armed
        // so another card can be scanned.
        StdData studentData = GreenDaoManager.queryStudentByCardId(result);
        if (studentData == null) {
            ToastKits.showShort("找不到学生，请从新扫描");
            mZXingView.startSpotAndShowRect();
            return;
        }
        // The student is stored before the checks, so it is already in DatCenter whichever branch
        // follows.
        DatCenter.getInstance().setStudentData(studentData);
        // 若该学生已扫
        if (DatCenter.getInstance().getScreenAction() == 0) {
            // 远视力是否已扫描
            boolean state = GreenDaoManager.queryStudentByCardId(result, true) != null;
            // When a result already exists a toast is shown and spotting is re-armed here.
            if (state) {
                ToastKits.showShort(R.string.rechecked_vision);
                mZXingView.startSpotAndShowRect();
            } else {
                showGlassesTypeDialog();
            }
        } else {
            // 近视力强度是否已扫描
            boolean state = GreenDaoManager.queryStudentByCardId(result, false) != null;
            if (state) {
                ToastKits.showShort(R.string.rechecked_diopter);
                mZXingView.startSpotAndShowRect();
            } else {
                viewModel.startNextActivity();
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The warning line is appended once while dark and cut off when light returns, e.g. tip
        // text A becomes A plus the warning and later A again; the contains checks stop it being
        // added twice.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastKits.showShort("打开相机出错");
    }

    public void toQrScan() {
        // The single boolean is true only when both permissions are granted; otherwise the camera
        // stays off and a toast explains why.
        new RxPermissions(this)
                .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // 扫码前台扫描
                        mZXingView.startCamera();
                        mZXingView.startSpotAndShowRect();
                    } else {
                        ToastKits.showShort("扫描二维码需要打开相机权限");
                    }
                });
    }

}
