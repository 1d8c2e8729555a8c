/*
 * Android view model base that owns one model object, made reflectively from its generic type
 * argument, and keeps weak links to its hosting screen. Hosts get it through obtain, which builds
 * it on first request, and then call injectHost. After that, the host lifecycle's resume and
 * destroy events reach the overridable hooks. typeArgument and rawClass resolve a subclass's
 * generic arguments, so neither the view model class nor its model class has to be passed in.
 */
package com.cyrotor.core.base.mvvm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.rxlifecycle4.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * 视图模型基类：宿主界面（BaseActvt/BaseFrgmt）注入自身作为生命周期提供者、注入其 Activity 作为 context，
 * 宿主的生命周期调用 onResume()，并调用一次 onDestroy()。
 */
public class BaseVm<M extends BaseMdl> extends AndroidViewModel {

    /**
     * Null only when no model class could be resolved. A subclass of raw BaseVm still gets a plain
     * BaseMdl, since M then resolves to its bound.
     */
    protected M model;

    /**
     * Weak references because the view model can outlive its host across re-creation; both read as
     * null once the host is collected.
     */
    private WeakReference<LifecycleProvider> lifecycle;
    private WeakReference<Context> context;

    private final LifecycleEventObserver hostObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Removed before the hook, so each host lifecycle delivers onDestroy once. A view
                // model reused by a re-created activity gets it again from the new host.
                source.getLifecycle().removeObserver(this);
                onDestroy();
            }
        }
    };

    /**
     * The model is made from this class's type argument.
     */
    public BaseVm(@NonNull Application application) {
        super(application);
        // Example: for FooVm extends BaseVm<FooMdl> this calls new FooMdl(). A model class without
        // a public no-argument constructor makes this throw RuntimeException.
        model = (M) newModel(typeArgument(getClass(), BaseVm.class, 0));
    }

    public BaseVm(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * The host activity or fragment; also a LifecycleOwner.
     */
    public LifecycleProvider getLifecycleProvider() {
        return lifecycle == null ? null : lifecycle.get();
    }

    /**
     * The host activity, or null once it is gone.
     */
    public Context getContext() {
        return context == null ? null : context.get();
    }

    public void startActivity(Class<?> clz) {
        Context ctx = getContext();
        if (ctx != null) {
            ctx.startActivity(new Intent(ctx, clz));
        } else {
            // Without an activity the application context is used, and starting an activity from
            // it needs FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(getApplication(), clz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(intent);
        }
    }

    public void finish() {
        Context ctx = getContext();
        // Does nothing when the host is gone or the context is not an activity.
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    /**
     * Called on each ON_RESUME of the host.
     */
    public void onResume() {
    }

    /**
     * Called once on ON_DESTROY of the host.
     */
    public void onDestroy() {
    }

    /**
     * 由 BaseActvt / BaseFrgmt 注入
     */
    void injectHost(LifecycleProvider provider, Context hostContext, Lifecycle hostLifecycle) {
        lifecycle = new WeakReference<>(provider);
        context = new WeakReference<>(hostContext);
        hostLifecycle.addObserver(hostObserver);
    }

    // ------------------------------- creation by the host screens

    /**
     * Gets the view model of this class from the owner's store, building it with the
     * (Application, M) constructor and a model of its type argument where there is one, else
     * with the (Application) constructor.
     */
    static <VM extends BaseVm> VM obtain(ViewModelStoreOwner owner, Class<VM> vmClass, final Application application) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) newViewModel(modelClass, application);
            }
        };
        // The factory runs only when the owner's store has no instance of vmClass yet; otherwise
        // the stored one is returned.
        return new ViewModelProvider(owner, factory).get(vmClass);
    }

    private static Object newViewModel(Class<?> vmClass, Application application) {
        try {
            // getConstructors lists only public constructors, in no fixed order, so when several
            // two-argument constructors match, which one is used is not defined.
            for (Constructor<?> c : vmClass.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                // The first parameter may be Application, Context or the application's own class,
                // as long as the running application fits it.
                if (p.length == 2 && p[0].isAssignableFrom(application.getClass()) && BaseMdl.class.isAssignableFrom(p[1])) {
                    Class<?> mdlClass = typeArgument(vmClass, BaseVm.class, 0);
                    // Example: FooVm extends BaseVm<FooMdl> with a constructor taking BaseMdl
                    // resolves to FooMdl. If the resolved class does not fit the parameter, the
                    // parameter type itself is built.
                    if (mdlClass == null || !p[1].isAssignableFrom(mdlClass)) {
                        mdlClass = p[1];
                    }
                    return c.newInstance(application, newModel(mdlClass));
                }
            }
            // The fallback needs a public constructor whose only parameter is exactly Application;
            // otherwise a NoSuchMethodException surfaces, wrapped.
            return vmClass.getConstructor(Application.class).newInstance(application);
        } catch (ReflectiveOperationException e) {
            // Also wraps exceptions thrown inside the constructor, which arrive as
            // InvocationTargetException.
            throw new RuntimeException("Cannot create an instance of " + vmClass, e);
        }
    }

    private static Object newModel(Class<?> mdlClass) {
        if (mdlClass == null) {
            return null;
        }
        try {
            return mdlClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + mdlClass, e);
        }
    }

    /**
     * The class given for base's type parameter index somewhere below cls, following type
     * variables through the superclasses in between; the parameter's bound when none is given.
     */
    static Class<?> typeArgument(Class<?> cls, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        Class<?> cur = cls;
        // Walks the superclasses from cls toward base, recording what each type parameter is bound
        // to; interfaces are not followed.
        while (cur != null && cur != base) {
            Type sup = cur.getGenericSuperclass();
            Class<?> raw = null;
            if (sup instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) sup;
                raw = (Class<?>) pt.getRawType();
                Type[] args = pt.getActualTypeArguments();
                TypeVariable<?>[] params = raw.getTypeParameters();
                for (int i = 0; i < args.length && i < params.length; i++) {
                    Type arg = args[i];
                    // Example: BarVm extends FooVm<BarMdl> and FooVm<T> extends BaseVm<T>. The
                    // first step maps T to BarMdl; the second finds T as an argument and maps M to
                    // BarMdl.
                    if (arg instanceof TypeVariable && vars.containsKey(arg)) {
                        arg = vars.get(arg);
                    }
                    vars.put(params[i], arg);
                }
            } else if (sup instanceof Class) {
                raw = (Class<?>) sup;
            }
            cur = raw;
        }
        if (cur == null) {
            // Reached when cls is not below base, because Object's generic superclass is null.
            return null;
        }
        TypeVariable<?> param = base.getTypeParameters()[index];
        Type t = vars.get(param);
        // A parameter never given a concrete argument falls back to the first bound of its type
        // variable.
        return rawClass(t != null ? t : param);
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        if (t instanceof TypeVariable) {
            return rawClass(((TypeVariable<?>) t).getBounds()[0]);
        }
        // Wildcards and generic arrays give null.
        return null;
    }
}
