/*
 * Login data access that passes the account and encrypted-password entity to the API service's
 * login call and returns its Observable unchanged.
 */
package com.cyrotor.ceh.ui.login;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.entity.EasyEntity;
import com.cyrotor.ceh.entity.UserEntity;
import com.cyrotor.ceh.ui.cmn.CmnMdl;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

public class LoginMdl extends CmnMdl {

    public Observable<BaseResp<UserEntity>> login(EasyEntity entity) {
        return Api.getApiService().login(entity);
    }

}
