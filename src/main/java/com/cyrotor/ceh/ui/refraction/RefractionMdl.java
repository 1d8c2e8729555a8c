/*
 * Data layer for the refraction screen: each method passes its arguments unchanged to the API
 * service and returns the resulting Observable. Subscribing, threading and response handling are
 * left to the caller.
 */
package com.cyrotor.ceh.ui.refraction;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.entity.AnlgRefractEntity;
import com.cyrotor.ceh.entity.UploadDat;
import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

public class RefractionMdl extends BaseMdl {

    public Observable<BaseResp<Object>> uploadRefractionInfo(String signature, Boolean recheck, UploadDat data) {
        return Api.getApiService().uploadRefractionInfo(signature, recheck, data);
    }

    public Observable<BaseResp<Object>> saveAnalogRefract(AnlgRefractEntity entity) {
        return Api.getApiService().saveAnalogRefract(entity);
    }

}
