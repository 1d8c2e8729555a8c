/*
 * Fragment counterpart of BaseActvt. onCreate sets up the RxLifecycle provider from the fragment's
 * lifecycle, onCreateView inflates the binding, and onViewCreated obtains the view model, binds it
 * and runs the subclass hook. The view can be re-created while the fragment lives on, so the last
 * two steps can repeat.
 */
package com.cyrotor.core.base.mvvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.core.Observable;

/**
 * MVVM 基类 Fragment：BaseActvt 的 Fragment 版本。布局在 onCreateView 中加载，
 * 视图模型在 onViewCreated 中绑定，随后执行 initData()。
 */
public abstract class BaseFrgmt<V extends ViewDataBinding, VM extends BaseVm> extends Fragment
        implements LifecycleProvider<Lifecycle.Event> {

    /**
     * Replaced on each onCreateView, so it always refers to the newest view.
     */
    protected V binding;
    protected VM viewModel;

    private LifecycleProvider<Lifecycle.Event> hostLifecycle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before any view exists, so lifecycle streams are available from onCreateView
        // on.
        hostLifecycle = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false: the container only supplies layout parameters, and the fragment framework adds
        // the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<VM> vmClass = (Class<VM>) BaseVm.typeArgument(getClass(), BaseFrgmt.class, 1);
        // Scoped to this fragment's store rather than the activity's, so it is not shared with the
        // host activity or with sibling fragments.
        viewModel = BaseVm.obtain(this, vmClass, requireActivity().getApplication());
        int viewModelId = initVariableId();
        if (viewModelId != 0) {
            binding.setVariable(viewModelId, viewModel);
        }
        // The activity supplies the context, but the fragment's own lifecycle, not its view
        // lifecycle, drives onResume and onDestroy.
        viewModel.injectHost(this, requireActivity(), getLifecycle());
        initData();
    }

    /**
     * @return the layout id
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * @return the BR id of the layout's view model variable, or 0
     */
    public abstract int initVariableId();

    public void initData() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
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
