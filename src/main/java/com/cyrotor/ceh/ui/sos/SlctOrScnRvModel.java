/*
 * Backs the student selection list for a screening step. It loads students for a grade and class
 * from the local database, sorted by name, into the first list, and loads name-search results into
 * the second. After the first load it asks the server which students in that class already have a
 * result for the current measurement type, flags them locally, and reloads the list. Tapping a
 * student stores it in DatCenter and, unless a local record is found, moves on to the vision or
 * refraction screen chosen by nextAction. initData should run before any tap, so that nextAction
 * holds the screen action rather than its default 0.
 */
package com.cyrotor.ceh.ui.sos;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.kits.StdNameComparator;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.entity.ClazzScreeningEntity;
import com.cyrotor.ceh.ui.refraction.RefractionActvt;
import com.cyrotor.ceh.ui.visual.VisualResultActvt;
import com.cyrotor.core.base.binding.adapter.rv.BaseBindingTwoRvModel;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.ButtonKits;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.core.kits.ToastKits;
import com.caesarlib.brvahbinding.CSBravhItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlctOrScnRvModel extends BaseBindingTwoRvModel<SlctOrScnMdl, StdData> {
    // 点击学生后ACTION
    public int nextAction;

    public ObservableField<String> etStudentName = new ObservableField<>();

    public SlctOrScnRvModel(Application application, SlctOrScnMdl model) {
        super(application, model);
    }

    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBinding() {
        // Both lists get the same click listener class, so a tap in either list goes through the
        // same checks; only the item layout differs from getItemBindingTwo.
        Map<Integer, CSBravhItemBinding> map = new HashMap<>();
        map.put(0, new CSBravhItemBinding<>(5, R.layout.item_std_data, 1, new ItemClickListener()));
        return map;
    }

    @Override
    protected Map<Integer, CSBravhItemBinding> getItemBindingTwo() {
        Map<Integer, CSBravhItemBinding> map = new HashMap<>();
        map.put(0, new CSBravhItemBinding<>(5, R.layout.item_std_data_two, 1, new ItemClickListener()));
        return map;
    }

    public void searchClick(Editable editable) {
        // A null Editable and names shorter than two characters are rejected before any query; for
        // example, a one-character name only shows the warning toast.
        if (editable == null || editable.toString().length() < 2) {
            ToastKits.showShort("输入有误，请输入一个以上的文字");
        } else {
            ToastKits.showShort(editable.toString());
            List<StdData> list = GreenDaoManager.queryStudentByStudentName(editable.toString());
            if (list == null || list.size() == 0) {
                ToastKits.showShort("查询不到学生，请检查学生姓名输入是否有误...");
            } else {
                // Matches replace only the second list; the first list keeps whatever getStudents
                // last loaded.
                setItemsTwo(list);
            }
        }

    }

    public void initData() {
        nextAction = DatCenter.getInstance().getScreenAction();
    }

    public void getStudents(Boolean isScreened, boolean isVision, String gradeName, String className) {
        // The local list is shown at once, before the server call, so the screen is filled even
        // when the request fails.
        List<StdData> list = model.getStudents(isScreened, isVision, gradeName, className);
        Collections.sort(list, new StdNameComparator());
        setItems(list);
        // Posted after each setItems in this method, so listeners hear of both the first load and
        // the refresh after server flags are stored.
        LiveEventBus.get("event_update_student_list").post(-1);

        /**
         * 取服务器数据
         */
        if(list.size()>0){
            // The request uses the class id of the first sorted student for the whole list. type
            // is 0 for vision and 1 for refraction, and it also decides which local flag is set
            // below.
            int type = isVision?0:1;
            model.getStudentListInfo(SPKits.getInstanceWithUser().getString("task_name"),
                    list.get(0).clazzId,type).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.io_main())
                    .subscribe(new CmnObzv<BaseResp<ClazzScreeningEntity>>(){
                        @Override
                        protected void onError(String errorMsg) {
                            ToastKits.showShort(errorMsg, R.string.request_error);
                        }

                        @Override
                        protected void onSuccess(BaseResp<ClazzScreeningEntity> clazzScreeningEntityBaseResp) {
                            if(clazzScreeningEntityBaseResp.success){
                                // A success with a null or empty sifted list ends here with no
                                // local change; an unsuccessful response shows the server message
                                // instead.
                                if(clazzScreeningEntityBaseResp.result.getSiftedList()==null||
                                        clazzScreeningEntityBaseResp.result.getSiftedList().size()==0){
                                    return;
                                }
                                // Matching uses a list queried with null in place of isScreened, not
                                // the list on screen.
                                List<StdData> localList = model.getStudents(null, isVision, gradeName, className);
                                Collections.sort(localList, new StdNameComparator());


                                List<StdData> updateList = new ArrayList<>();
                                for (ClazzScreeningEntity.SiftedList serverStudent : clazzScreeningEntityBaseResp
                                        .result.getSiftedList()) {
                                    // For each server student, only the first local student with
                                    // the same card number is checked. If that student's flag for
                                    // this type is already true, nothing is queued, so a card
                                    // number repeated by the server is never added twice. Example:
                                    // server cards A and B, local A already flagged and B not;
                                    // only B is flagged and queued.
                                    for (int i = 0; i < localList.size(); i++) {
                                        StdData localStudent = localList.get(i);
                                        if(TextUtils.equals(localStudent.cardNo,serverStudent.getCardNo())){
                                            if(type==0){
                                                if(localStudent.hasServerVision){
                                                    break;
                                                }else{
                                                    localStudent.hasServerVision = true;
                                                }
                                            }else{
                                                if(localStudent.hasServerDiopter){
                                                    break;
                                                }else{
                                                    localStudent.hasServerDiopter = true;
                                                }
                                            }
                                            updateList.add(localStudent);
                                            break;
                                        }
                                    }
                                }

                                if(updateList.size()>0){
                                    // waitForCompletion makes the re-query below read the rows
                                    // after the transaction has written the new flags; without it
                                    // the refresh could show the old flags.
                                    GreenDaoManager.updateAllTx(updateList).waitForCompletion();
                                    // The refresh goes back to the original isScreened filter, so
                                    // the shown list matches the first load's filter, now with
                                    // updated flags.
                                    List<StdData> refreshStdList = model.getStudents(isScreened, isVision, gradeName, className);
                                    Collections.sort(refreshStdList, new StdNameComparator());
                                    setItems(refreshStdList);
                                    LiveEventBus.get("event_update_student_list").post(-1);
                                }


                            }else{
                                ToastKits.showShort(clazzScreeningEntityBaseResp.message, R.string.request_error);
                            }
                            System.out.println("T.T->onSuccess: "+clazzScreeningEntityBaseResp);
                        }
                    });
        }
    }

    public void startNextActivity() {
        // Rapid repeated taps are ignored, so the next screen is not opened twice.
        if (ButtonKits.isFastClick()) {
            return;
        }
        switch (nextAction) {
            case 0:
                startActivity(VisualResultActvt.class);
                break;
            case 1:
                startActivity(RefractionActvt.class);
                break;
        }

    }

    public class ItemClickListener {
        public int next;

        public ItemClickListener() {
            next = DatCenter.getInstance().getScreenAction();
        }

        public void itemClick(StdData stdData) {
            // The student is stored before the checks, so it is set even when a toast stops the
            // navigation.
            DatCenter.getInstance().setStudentData(stdData);
            // For vision, a student found by card number with the query flag true only gets a
            // toast. Otherwise navigation goes through the event bus with the action value rather
            // than through startNextActivity.
            if (nextAction == 0) {
                if (GreenDaoManager.queryStudentByCardId(stdData.cardNo, true) != null) {
                    ToastKits.showShort(R.string.rechecked_vision);
                } else {
                    LiveEventBus.get("event_go_activity").post(nextAction);
                }
            } else {
                // Every non-zero nextAction takes this branch, and startNextActivity then opens
                // RefractionActvt only for 1.
                if (GreenDaoManager.queryStudentByCardId(stdData.cardNo, false) != null) {
                    ToastKits.showShort((R.string.rechecked_diopter));
                } else {
                    startNextActivity();
                }
            }
        }
    }

}
