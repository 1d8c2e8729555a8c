/*
 * Base activity for screens with a data-bound layout and a view model. onCreate sets up the
 * RxLifecycle provider, then the binding and view model, then the subclass hook, in that order.
 * The three LifecycleProvider methods delegate to a provider backed by this activity's AndroidX
 * lifecycle.
 */
package com.cyrotor.core.base.mvvm;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.core.Observable;

/**
 * MVVM 基类 Activity：onCreate 用 data binding 加载 initContentView() 的布局，按泛型参数取得视图模型，
 * 以 initVariableId() 绑定（0 表示不绑定），把本 Activity 交给它，再执行 initData()。
 * 同时按 AndroidX 生命周期事件提供 RxLifecycle 绑定。
 */
public abstract class BaseActvt<V extends ViewDataBinding, VM extends BaseVm> extends AppCompatActivity
        implements LifecycleProvider<Lifecycle.Event> {

    protected V binding;
    protected VM viewModel;

    /**
     * Null until onCreate runs, so lifecycle(), bindUntilEvent and bindToLifecycle need onCreate
     * to have happened first.
     */
    private LifecycleProvider<Lifecycle.Event> hostLifecycle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view model exists, so the lifecycle stream is ready for anything the
        // subclass binds in initData.
        hostLifecycle = AndroidLifecycle.createLifecycleProvider(this);
        initViewDataBinding(savedInstanceState);
        initData();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Index 1 is VM in BaseActvt<V, VM>; a subclass that leaves VM unresolved gets its bound,
        // BaseVm.
        Class<VM> vmClass = (Class<VM>) BaseVm.typeArgument(getClass(), BaseActvt.class, 1);
        // Kept in this activity's ViewModelStore, so a re-created activity gets back the same view
        // model.
        viewModel = BaseVm.obtain(this, vmClass, getApplication());
        int viewModelId = initVariableId();
        if (viewModelId != 0) {
            // false when the layout has no such variable
            binding.setVariable(viewModelId, viewModel);
        }
        // Done after the variable is set; from then on the view model holds this activity weakly
        // and observes its lifecycle.
        viewModel.injectHost(this, this, getLifecycle());
    }

    /**
     * @return the layout id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * @return the BR id of the layout's view model variable, or 0
     */
    public abstract int initVariableId();

    public void initData() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    @NonNull
    @CheckResult
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return hostLifecycle.lifecycle();
    }

    @NonNull
    @CheckResult
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        return hostLifecycle.bindUntilEvent(event);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return hostLifecycle.bindToLifecycle();
    }
}
