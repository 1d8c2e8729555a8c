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

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.OutsideLifecycleException;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * MVVM 基类 Activity. onCreate inflates the layout of initContentView() through data binding,
 * gets the view model of the screen's VM type argument, binds it under initVariableId() (0 = not
 * bound), hands it this activity, then runs initData(). Also an RxLifecycle provider over the
 * AndroidX lifecycle events.
 */
public abstract class BaseActvt<V extends ViewDataBinding, VM extends BaseVm> extends AppCompatActivity
        implements LifecycleProvider<Lifecycle.Event> {

    /**
     * 绑定的结束事件：CREATE → DESTROY, START → STOP, RESUME → PAUSE, PAUSE → STOP, STOP → DESTROY
     */
    static final Function<Lifecycle.Event, Lifecycle.Event> CORRESPONDING_EVENTS = event -> {
        switch (event) {
            case ON_CREATE:
                return Lifecycle.Event.ON_DESTROY;
            case ON_START:
                return Lifecycle.Event.ON_STOP;
            case ON_RESUME:
                return Lifecycle.Event.ON_PAUSE;
            case ON_PAUSE:
                return Lifecycle.Event.ON_STOP;
            case ON_STOP:
                return Lifecycle.Event.ON_DESTROY;
            default:
                throw new OutsideLifecycleException("Cannot bind to lifecycle when outside of it: " + event);
        }
    };

    protected V binding;
    protected VM viewModel;

    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
        initViewDataBinding(savedInstanceState);
        initData();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        Class<VM> vmClass = (Class<VM>) BaseVm.typeArgument(getClass(), BaseActvt.class, 1);
        viewModel = BaseVm.obtain(this, vmClass, getApplication());
        int viewModelId = initVariableId();
        if (viewModelId != 0) {
            // false when the layout has no such variable
            binding.setVariable(viewModelId, viewModel);
        }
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

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @NonNull
    @CheckResult
    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, CORRESPONDING_EVENTS);
    }
}
