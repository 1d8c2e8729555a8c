/*
 * Passes a vision upload, with its signature and recheck flag, to the API service and returns the
 * Observable for the caller to subscribe to.
 */
package com.cyrotor.ceh.ui.visual;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

public class VisualResultMdl extends BaseMdl {

    public Observable<BaseResp<Object>> uploadVisionInfo(String signature, Boolean recheck, UploadDat data) {
        return Api.getApiService().uploadVisionInfo(signature, recheck, data);
    }
}
