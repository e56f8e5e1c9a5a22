/*
 * Exercises LoginActivity through its data-bound views against the test server's State, which
 * issues SMS codes and holds riders. Each test builds the activity with open, then typeCode taps
 * the send-code button, waits until the server has issued a code and the view model's countdown
 * has started, and types that code back. After the login tap, the tests wait for the activity to
 * finish or to start another one. They then check the session values and the started intent. The
 * refusal test checks the view model's messages.
 */
package user

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import app.network2.ApiUrls
import com.alibaba.android.arouter.core.RouteTable
import com.cq.jsh.user.login.LoginActivity
import com.cq.jsh.user.login.UserRiderAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionHolder
import stubserver.State
import testsupport.Steps
import testsupport.TestServer
import java.time.Duration

/** J3: login and register by phone and SMS code against the replacement server, and their refusals. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls TestServer.start again; after the first call that returns the
     * same server, so this is always the same State.
     */
    private val state get() = TestServer.start().state()

    /**
     * Fails after 5 s rather than Steps' default 10 s.
     */
    private fun await(done: () -> Boolean) = Steps.await(done, 5_000)

    /** Opens the screen (register mode for type 1), ticks the agreement and types the phone. */
    private fun open(type: Int?, phone: String, agree: Boolean = true): LoginActivity {
        // A null type leaves the extra out entirely instead of putting a value.
        val intent = Intent(app, LoginActivity::class.java).apply { type?.let { putExtra("type", it) } }
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        // performClick toggles the box, so it is clicked at most once; the first test shows a tick
        // also stores the agreement flag in the session.
        if (agree) login.dataBinding.cbAgree.performClick()
        login.dataBinding.etPhone.setText(phone)
        // Runs tasks already due on the main looper, so work posted during setup and typing has
        // run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    /** Sends the code of the given type and types what the server issued. */
    private fun typeCode(login: LoginActivity, phone: String, type: Int) {
        login.dataBinding.tvHaveCode.performClick()
        // The code appears in State from a network thread; the countdown is read only once a code
        // exists, because && stops early.
        await { state.smsCode(phone, type) != null && login.viewModel.countdown.value!! > 0 }
        assertTrue(!login.dataBinding.tvHaveCode.isEnabled)
        // Reads the code from the server's State, as a user would from the SMS.
        login.dataBinding.etPwd.setText(state.smsCode(phone, type))
    }

    @Test
    fun loginStoresSessionAndOpensMainForAuthorisedRider() {
        val login = open(null, State.RIDER_PHONE)
        assertEquals("1", SessionHolder.getInstance().getString("getIsAgreeYSAndXY"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // links ignore taps within 600 ms
        val agree = login.dataBinding.tvAgree.text as Spanned
        agree.getSpans(0, agree.length, ClickableSpan::class.java)[0].onClick(login.dataBinding.tvAgree)
        // Reading nextStartedActivity removes this intent, so the check after login sees the
        // activity the login started.
        assertEquals(ApiUrls.agreementUrl, shadowOf(app).nextStartedActivity.getStringExtra("url"))
        // The tests use type 8 for login codes and type 7 for register codes.
        typeCode(login, State.RIDER_PHONE, 8)
        login.dataBinding.tvLogin.performClick()
        // The activity finishing marks the login answer as handled; only then are the session
        // values checked.
        await { login.isFinishing }
        val rider = state.rider(State.RIDER_PHONE)
        // Compared with the class name RouteTable holds for the path /start/main.
        assertEquals(RouteTable.find("/start/main"), shadowOf(app).nextStartedActivity.component!!.className)
        // After this login the session holds the server-issued token, the phone under is_merchant,
        // 1 in isAUth and the server rider's id as the user id.
        assertEquals(rider.token, SessionHolder.getInstance().getString("app_token"))
        assertEquals(State.RIDER_PHONE, SessionHolder.getInstance().getString("is_merchant"))
        assertEquals(1, SessionHolder.getInstance().getInt("isAUth"))
        assertEquals(rider.id, SessionHolder.getInstance().id)
    }

    @Test
    fun registerOpensRiderAuthentication() {
        val phone = "13900139001"
        val login = open(1, phone)
        typeCode(login, phone, 7)
        login.dataBinding.tvLogin.performClick()
        // peek leaves the intent in place, so the next line can still take it.
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(UserRiderAuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The server stores the new rider with state 4, and unlike the login above, isAUth is 0.
        assertEquals(4, state.rider(phone).state)
        assertEquals(state.rider(phone).token, SessionHolder.getInstance().getString("app_token"))
        assertEquals(0, SessionHolder.getInstance().getInt("isAUth"))
    }

    @Test
    fun refusalsShowTheirMessages() {
        // Without the agreement nothing is sent.
        var login = open(null, State.RIDER_PHONE, agree = false)
        login.dataBinding.etPwd.setText("123456")
        login.dataBinding.tvLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Both messages stay null, so the tap without agreement produced no refusal text either.
        assertNull(login.viewModel.primaryData.value)
        assertNull(login.viewModel.secondaryData.value)

        // Ten digits, one fewer than the eleven-digit number in the register test, so the code
        // request is refused with the phone-format message.
        login = open(null, "1380013800")
        login.dataBinding.tvHaveCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入正确手机号码", login.viewModel.primaryData.value)

        login = open(null, State.RIDER_PHONE)
        typeCode(login, State.RIDER_PHONE, 8)
        // Always a code other than the issued one: 000000 unless that is the real code, in which
        // case 111111.
        login.dataBinding.etPwd.setText("000000".takeIf { it != state.smsCode(State.RIDER_PHONE, 8) } ?: "111111")
        login.dataBinding.tvLogin.performClick()
        // The refusal arrives as the view model's message, and the activity stays open.
        await { login.viewModel.primaryData.value == "验证码错误" }
        assertTrue(!login.isFinishing)
    }
}
