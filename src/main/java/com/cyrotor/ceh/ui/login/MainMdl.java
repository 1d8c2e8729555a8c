/*
 * Data access for main-screen calls: it fetches a task by plan code, queries that task's status,
 * and uploads vision or refraction results. Each method returns the API service's Observable
 * directly.
 */
package com.cyrotor.ceh.ui.login;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.entity.PlanBaseEntity;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.ceh.ui.cmn.CmnMdl;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.kits.TripleDesKit;

import io.reactivex.rxjava3.core.Observable;

public class MainMdl extends CmnMdl {

    public Observable<BaseResp<PlanBaseEntity>> getTask(String planCode) {
        // getTask sends a time string from TripleDesKit.DesCurrentTime with the plan code, and the
        // string is recomputed on every call.
        String uploadTime = TripleDesKit.DesCurrentTime();
        return Api.getApiService().getTask(uploadTime, planCode);
    }

    public Observable<BaseResp<Integer>> getTaskStatus(String planCode) {
        return Api.getApiService().getTaskStatus(planCode);
    }

    /**
     * The signature and recheck flag are passed through unchanged; the two upload methods differ
     * only in the endpoint they call.
     */
    public Observable<BaseResp<Object>> uploadVisionInfo(String signature, Boolean recheck, UploadDat data) {
        return Api.getApiService().uploadVisionInfo(signature, recheck, data);
    }

    public Observable<BaseResp<Object>> uploadRefractionInfo(String signature, Boolean recheck, UploadDat data) {
        return Api.getApiService().uploadRefractionInfo(signature, recheck, data);
    }

}
