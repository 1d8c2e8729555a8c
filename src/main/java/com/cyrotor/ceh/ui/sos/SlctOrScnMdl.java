/*
 * Data source for the student selection screen, passing list queries to the local GreenDao
 * database and plan requests to the remote API service.
 */
package com.cyrotor.ceh.ui.sos;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.entity.ClazzScreeningEntity;
import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class SlctOrScnMdl extends BaseMdl {

    /**
     * isVisionScreening stays a Boolean, so a null filter reaches the database query unchanged.
     */
    public List<StdData> getStudents(Boolean isVisionScreening, boolean isCheckVision, String gradeName, String clazzName) {
        return GreenDaoManager.queryCheckScreeningStudent(isVisionScreening, isCheckVision, gradeName, clazzName);
    }

    public Observable<BaseResp<ClazzScreeningEntity>> getStudentListInfo(String planCode, Long clazzId, int planBaseType) {
        return Api.getApiService().getStudentListInfo(planCode, clazzId, planBaseType);
    }

}
