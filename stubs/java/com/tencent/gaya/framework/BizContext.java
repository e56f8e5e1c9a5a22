package com.tencent.gaya.framework;

import android.content.Context;

import com.tencent.gaya.foundation.internal.LifecycleComponent;
import com.tencent.gaya.foundation.internal.LifecycleDispatcher;
import com.tencent.gaya.framework.annotation.SDKCompRefer;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (component framework): the context of one SDK object. It finds a component by the
 * interface its {@link SDKCompRefer} names, creates it once, and starts it through the lifecycle.
 */
public class BizContext implements SDKContext {
    /** The component classes of this build (what the framework's generated index lists). */
    private static final String[] COMPONENTS = {"com.tencent.gaya.foundation.internal.GayaCrashMonitor"};

    private final Context context;
    private final SDKOptions options;
    private final LifecycleDispatcher lifecycle = new LifecycleDispatcher(this);
    private final Map<Class<?>, Object> components = new HashMap<>();

    public BizContext(Context context, SDKOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SDKOptions getOptions() {
        return options;
    }

    /** The component implementing the interface, created on first use; null when none does. */
    public synchronized <T> T getComponent(Class<T> interfaceCls) {
        Object comp = components.get(interfaceCls);
        if (comp == null) {
            for (String name : COMPONENTS) {
                try {
                    Class<?> cls = Class.forName(name);
                    SDKCompRefer refer = cls.getAnnotation(SDKCompRefer.class);
                    if (refer != null && refer.interfaceCls() == interfaceCls) {
                        comp = cls.getDeclaredConstructor().newInstance();
                        break;
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("component " + name, e);
                }
            }
            if (comp == null) {
                return null;
            }
            components.put(interfaceCls, comp);
            if (comp instanceof LifecycleComponent) {
                LifecycleComponent lc = (LifecycleComponent) comp;
                lc.mSelfLifecycleOwner = lifecycle;
                lifecycle.registerObserver(lc.getLifecycleObserver());
                lifecycle.dispatchOnCreate();
            }
        }
        return interfaceCls.cast(comp);
    }
}
