package router

import android.app.Activity
import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

/**
 * The app's router over ARouter: postcards for route paths, injection, and the stack of open activities
 * (each base activity registers itself) so that screens can be closed by class.
 */
object RouterHelper {
    private val activities = mutableListOf<WeakReference<Activity>>()

    @JvmStatic
    fun init(application: Application) {
        ARouter.init(application)
    }

    @JvmStatic
    fun router(): RouterHelper = this

    @JvmStatic
    fun getInstance(): RouterHelper = this

    @JvmStatic
    fun getRouter(): RouterHelper = this

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun inject(target: Any) = ARouter.getInstance().inject(target)

    /** Adds an activity to the stack; destroyed ones drop out. */
    fun register(activity: Activity) {
        activities.removeAll { it.get().let { a -> a == null || a.isDestroyed } }
        activities.add(WeakReference(activity))
    }

    /** Finishes every open activity that is not of the class. */
    fun finishOthers(cls: Class<*>) {
        activities.mapNotNull { it.get() }.filter { it.javaClass != cls && !it.isFinishing }.forEach { it.finish() }
    }
}
