/*
 * Thin model that forwards a task-progress request for a plan code, with a cache-invalidation
 * flag, to the shared API service and returns its Observable unchanged.
 */
package com.cyrotor.ceh.ui.begin;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.entity.PlanProgressEntity;
import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

public class HomeMdl extends BaseMdl {

    public Observable<BaseResp<PlanProgressEntity>> getTaskProgress(String planCode, boolean invalidCache) {
        return Api.getApiService().getTaskProgress(planCode, invalidCache);
    }
}
