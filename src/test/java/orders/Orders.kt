package orders

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.cq.jsh.shop.net.MapScreens
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouterHelper
import stubserver.State
import testsupport.TestServer

/** The order tests' steps: sign in as the seeded rider, open a route, tap dialogs. */
object Orders {
    fun state(): State = TestServer.start().state()

    fun rider(): State.Rider = state().rider(State.RIDER_PHONE)

    /** Signs in as the app does after login, at the seed's location. */
    fun signIn() {
        MapScreens.signIn(rider())
    }

    /** Navigates to the route as the app does and starts the screen it opened. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(path: String, extras: Postcard.() -> Postcard): A {
        RouterHelper.build(path).extras().navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
    }

    /** The last showing dialog that holds the view id (loading popups aside). */
    fun dialog(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** The text of the showing hint dialog, "" when none shows. */
    fun hint(): String = dialog(com.common.library.R.id.tvContent)?.findViewById<TextView>(com.common.library.R.id.tvContent)?.text?.toString() ?: ""

    fun confirm() = dialog(com.common.library.R.id.tvConfirm)!!.findViewById<View>(com.common.library.R.id.tvConfirm)!!.performClick()

    /** The rows of the showing list dialog. */
    fun rows(): RecyclerView? = dialog(com.cq.jsh.shop.R.id.recyclerView)?.findViewById<RecyclerView>(com.cq.jsh.shop.R.id.recyclerView)?.apply {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 720, measuredHeight)
    }

    fun rowTexts(): List<String> = rows().let { r ->
        if (r == null) emptyList() else (0 until r.adapter!!.itemCount).map { r.getChildAt(it).findViewById<TextView>(com.cq.jsh.shop.R.id.tvTitle)!!.text.toString() }
    }

    fun tapRow(i: Int) = rows()!!.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
}
