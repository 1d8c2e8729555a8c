/*
 * Declares nothing; it only bounds BaseVm's model type and lets newViewModel recognise model
 * parameters.
 */
package com.cyrotor.core.base.mvvm;

/**
 * 数据层基类：BaseActvt/BaseFrgmt 按视图模型的泛型参数，通过这个公开的无参构造创建各界面的数据层。
 */
public class BaseMdl {

    public BaseMdl() {
    }
}
