/*
 * Data access for the progress page. It counts local students returned by the un-updated queries
 * on both student tables for a mode, and it fetches plan progress from the remote API service.
 */
package com.cyrotor.ceh.ui.me;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.db.GreenDaoManager;
import com.cyrotor.ceh.db.entity.StdData;
import com.cyrotor.ceh.db.entity.StdDataTwo;
import com.cyrotor.ceh.entity.PlanProgressEntity;
import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class ScreeningProgressMdl extends BaseMdl {


    /**
     * 获取本地的未更新数据的学生
     */
    public int getStudents(boolean isVision) {
        List<StdData> studentEntities = GreenDaoManager.queryUnUpdateStudent(isVision);
        List<StdDataTwo> studentEntities2 = GreenDaoManager.queryUnUpdateStudentTwo(isVision);
        // A null query result counts as 0; for example, 3 rows from the first query and null from
        // the second give 3.
        return (studentEntities != null? studentEntities.size() : 0) + (studentEntities2 != null ? studentEntities2.size() : 0);
    }

    /**
     * 获取远程的项目进度数据
     */
    public Observable<BaseResp<PlanProgressEntity>> getTaskProgress(String planCode, boolean all) {
        // The view model passes the current task code as planCode and false for all.
        return Api.getApiService().getTaskProgress(planCode, all);
    }

}
