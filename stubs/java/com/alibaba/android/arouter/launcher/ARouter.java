// Stand-in for ARouter's launcher (com.alibaba:arouter-api), whose runtime scans the APK's dex files for its
// generated route tables; here the routes come from the @Route classes themselves (core.RouteTable).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.android.arouter.core.RouteTable;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.Map;

/** Builds postcards and carries them out: starts activities, creates fragments, hands out providers. */
public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    private static Context context;
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter() {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        context = application;
        INSTANCE.providers.clear();
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Fills a target's @Autowired fields; the app declares none, so there is nothing to fill. */
    public void inject(Object target) {
    }

    /**
     * Activities start from the given context (the application's, in a new task, when none is given) with the
     * postcard's extras and return null; fragments are created with the extras as arguments; providers are
     * created and initialised once. An unknown path is logged and gives null, as in the real router.
     */
    public Object navigation(Context from, Postcard postcard) {
        if (context == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        String name = RouteTable.find(postcard.getPath());
        if (name == null) {
            Log.w("ARouter", "There is no route match the path [" + postcard.getPath() + "]");
            return null;
        }
        Context ctx = from != null ? from : context;
        try {
            Class<?> target = Class.forName(name, true, ARouter.class.getClassLoader());
            if (Activity.class.isAssignableFrom(target)) {
                Intent intent = new Intent(ctx, target).putExtras(postcard.getExtras());
                if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                return null;
            }
            if (IProvider.class.isAssignableFrom(target)) {
                IProvider provider = providers.get(target);
                if (provider == null) {
                    provider = (IProvider) target.getDeclaredConstructor().newInstance();
                    provider.init(context);
                    providers.put(target, provider);
                }
                return provider;
            }
            Object instance = target.getDeclaredConstructor().newInstance();
            if (instance instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) instance).setArguments(postcard.getExtras());
            } else if (instance instanceof android.app.Fragment) {
                ((android.app.Fragment) instance).setArguments(postcard.getExtras());
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route " + postcard.getPath() + " -> " + name, e);
        }
    }
}
