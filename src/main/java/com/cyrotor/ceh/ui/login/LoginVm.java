/*
 * Holds the login form state and drives sign-in. initData fills the account and password from
 * SPKits, calls checkAppVersion(false) and restores the remember flag. login checks the input,
 * throttles fast taps, RSA-encrypts the password and hands off to doLogin, which calls the model
 * through lifecycle binding and RxUtils.io_main. On success it saves the account, the password
 * only when remember is on, and the flag itself. It then sets the current user and user id and
 * opens MainActvt. cleartextClick updates isCleartext, ivPwdSrc and isCleartextStyle together.
 */
package com.cyrotor.ceh.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.encrypt.RsaKit;
import com.cyrotor.ceh.entity.EasyEntity;
import com.cyrotor.ceh.entity.UserEntity;
import com.cyrotor.ceh.ui.cmn.CmnVm;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.ButtonKits;
import com.cyrotor.core.kits.LogKits;
import com.cyrotor.core.kits.SPKits;
import com.cyrotor.core.kits.ToastKits;

public class LoginVm extends CmnVm<LoginMdl> {

    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> pwd = new ObservableField<>("");

    public boolean isCleartext = false;
    public ObservableInt ivPwdSrc = new ObservableInt(R.drawable.pwd0); //小眼睛
    private MutableLiveData<Boolean> isCleartextStyle = new MutableLiveData<>(false); //是否显示明文

    public boolean rememberPwd = false;
    public ObservableInt ivRememberSrc = new ObservableInt(R.drawable.remember_n);// 是否记住密码

    public LoginVm(Application application) {
        super(application);
    }

    public LoginVm(Application application, LoginMdl model) {
        super(application, model);
    }

    /**
     * Chooses among three icons: pwd0 when the field is empty, pwd1 when it has masked text, and
     * pwd2 when it has visible text. For example, isCleartext true with text "ab" gives pwd2.
     */
    public void setHasContent(boolean hasContent) {
        if (hasContent)
            ivPwdSrc.set(isCleartext ? R.drawable.pwd2 : R.drawable.pwd1);
        else
            ivPwdSrc.set(R.drawable.pwd0);
    }

    public void cleartextClick() {
        isCleartext = !isCleartext;
        // The icon is recomputed from the bound pwd field because the toggle changes which image
        // applies even when the text stays the same.
        setHasContent(!TextUtils.isEmpty(pwd.get()));
        setIsCleartextStyle(isCleartext);
    }

    public MutableLiveData<Boolean> getIsCleartextStyle() {
        return isCleartextStyle;
    }

    public void setIsCleartextStyle(boolean isCleartext) {
        // LiveData.setValue must be called on the main thread, which holds here because the
        // callers are click handlers and initialisation.
        isCleartextStyle.setValue(isCleartext);
    }

    public void rememberPwdClick() {
        setRememberPwd(!rememberPwd);
    }

    // 是否记住密码 点击与初始化使用
    public void setRememberPwd(boolean isRemember) {
        rememberPwd = isRemember;
        ivRememberSrc.set(isRemember ? R.drawable.remember_s : R.drawable.remember_n);
    }

    protected void initData() {
        // These keys must match the ones doLogin writes: "Account", "pwd" and "remember_pwd".
        account.set(SPKits.getInstance().getString("Account"));
        pwd.set(SPKits.getInstance().getString("pwd"));
        checkAppVersion(false);
        setRememberPwd(SPKits.getInstance().getBoolean("remember_pwd"));
    }

    public void login() {
        if (TextUtils.isEmpty(account.get())) {
            ToastKits.showShort(R.string.input_hint_account);
            return;
        }
        if (TextUtils.isEmpty(pwd.get())) {
            ToastKits.showShort(R.string.input_hint_pwd);
            return;
        }
        // The throttle check comes after the empty-field checks, so only a real submit attempt is
        // throttled and the hint toasts still appear on every tap.
        if (ButtonKits.isFastClick()) {
            return;
        }
        try {
            // The encrypted password goes to the server, and the plain one is kept only so it can
            // be saved when remember is on.
            doLogin(account.get(), RsaKit.encryptByPublicKey(RsaKit.getPublicKey(), pwd.get()),pwd.get());
        } catch (Exception e) {
            LogKits.d("加密出错");
        }
    }

    private void doLogin(final String account,String encryptPwd, final String pwd) {
        // The request is bound to the view model's lifecycle provider and passed through
        // RxUtils.io_main before the subscription.
        model.login(new EasyEntity(account, encryptPwd))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastKits.showShort(errorMsg, R.string.request_error);
                    }

                    @Override
                    protected void onSuccess(BaseResp<UserEntity> respEntity) {
                        // succeed() separates a business-level rejection, shown with the server
                        // message, from transport errors, which go to onError.
                        if (respEntity.succeed()) {
                            ToastKits.showShort(R.string.login_success);
                            SPKits.getInstance().put("Account", account);
                            // When remember is off, null is written under "pwd" in place of the
                            // password just entered.
                            SPKits.getInstance().put("pwd", rememberPwd ? pwd : null);
                            SPKits.getInstance().put("remember_pwd", rememberPwd);
                            DatCenter.getInstance().setCurrentUser(respEntity.result);
                            // The numeric id is turned into a string by joining it with "".
                            SPKits.setUserId(respEntity.result.id + "");
                            startActivity(MainActvt.class);
                        } else {
                            ToastKits.showShort(respEntity.message, R.string.login_failure);
                        }
                    }
                });
    }

}
