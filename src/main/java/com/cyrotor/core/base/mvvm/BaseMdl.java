package com.cyrotor.core.base.mvvm;

/**
 * 数据层基类。BaseActvt/BaseFrgmt build each screen's model from its view model's type argument
 * through this public no-arg constructor.
 */
public class BaseMdl {

    public BaseMdl() {
    }
}
