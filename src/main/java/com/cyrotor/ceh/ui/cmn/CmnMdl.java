/*
 * Fetches the server's version info for a given current version name through the shared API
 * service, as an Observable response.
 */
package com.cyrotor.ceh.ui.cmn;

import com.cyrotor.ceh.api.Api;
import com.cyrotor.ceh.entity.VersionInfo;
import com.cyrotor.core.base.mvvm.BaseMdl;
import com.cyrotor.core.cmc.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

public class CmnMdl extends BaseMdl {

    public Observable<BaseResp<VersionInfo>> checkVersion(String version) {
        return Api.getApiService().checkVersion(version);
    }
}
