/*
 * Exercises UserRiderAuthActivity with a freshly added rider signed in before each test, and
 * checks what reaches the test server's State and the session. The @Before step writes the token,
 * phone and stored user as a finished registration leaves them, so the activity starts for a rider
 * in state 4. For one test the test instance subscribes itself to EventBus and collects
 * LonginFinishEvent posts. Photos reach the view model either through uploadImage directly or
 * through Steps.pickPicture, which calls the picture selector's result callback as a user's choice
 * would.
 */
package user

import android.os.Looper
import com.alibaba.android.arouter.core.RouteTable
import com.common.library.bean.UserInfoBean
import com.cq.jsh.user.bean.LonginFinishEvent
import com.cq.jsh.user.login.UserRiderAuthActivity
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import java.io.File

/** J16: rider authentication with photos against the replacement server, and its missing-field rule. */
@RunWith(RobolectricTestRunner::class)
class UserRiderAuthActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val state get() = TestServer.start().state()
    private lateinit var rider: State.Rider
    /**
     * Filled by onFinish, and read only after the test has unregistered.
     */
    private val events = mutableListOf<LonginFinishEvent>()

    @Subscribe
    fun onFinish(event: LonginFinishEvent) { events.add(event) }

    private fun await(done: () -> Boolean) = Steps.await(done, 5_000)

    /** Signed in as a just-registered rider (state 4), as login leaves the session. */
    @Before
    fun signIn() {
        // Keeps phones unique across tests: with two riders stored, the suffix is 1000 + 2 = 1002,
        // giving 13900131002.
        rider = state.addRider("1390013" + (1000 + state.riders.size), 4)
        SessionHolder.getInstance().putString("app_token", state.issueToken(rider))
        SessionHolder.getInstance().putString("is_merchant", rider.phone)
        // The rider becomes a UserInfoBean through a Gson JSON round trip, so only fields with
        // matching names carry over.
        SessionHolder.saveUser(Gson().fromJson(Gson().toJson(rider), UserInfoBean::class.java))
    }

    @Test
    fun submitWithPhotosSendsRiderToReviewAndOpensMain() {
        // Registered before the activity exists, so the event posted on submit is caught.
        EventBus.getDefault().register(this)
        val auth = Robolectric.buildActivity(UserRiderAuthActivity::class.java).setup().get()
        val b = auth.dataBinding
        b.etName.setText("张三")
        b.etIdNo.setText("500105199001011234")
        b.etAddress.setText("重庆市江北区建新北路1号")
        b.etCarNo.setText("渝A12345")
        // A slot opens the picture selector; the picked, cropped file then goes through uploadImage.
        Steps.pause() // the selector ignores taps within 600 ms of the last one
        b.photoSlot1.performClick()
        // The tap only has to open the selector; taking this intent leaves the main-screen intent
        // for the final check.
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The same three-byte file is uploaded for each of the slot keys 1 to 5.
        for (key in listOf(1, 2, 3, 4, 5)) auth.viewModel.uploadImage(key, photo.path)
        // Only two of the five upload answers are awaited before submitting.
        await { !auth.viewModel.getHoldIdUrl().value.isNullOrEmpty() && !auth.viewModel.getDriveBackUrl().value.isNullOrEmpty() }
        b.submitButton.performClick()
        await { auth.isFinishing }
        EventBus.getDefault().unregister(this)

        // rider is the object State holds, so these fields show what the server stored: state 2,
        // the typed name and the plate.
        assertEquals(2, rider.state)
        assertEquals("张三", rider.rider_name)
        assertEquals("渝A12345", rider.car_id)
        // Uploaded files get URLs under baseUrl + files/, and the last path segment of a stored
        // URL is its key in state.files.
        assertTrue(rider.hold_id_img.startsWith(state.baseUrl + "files/"))
        assertTrue(state.files.containsKey(rider.id_img.substringAfterLast('/')))
        assertEquals(RouteTable.find("/start/main"), shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1, SessionHolder.getInstance().getInt("isAUth"))
        // Exactly one event with value 1 was posted, compared with equals.
        assertEquals(listOf(LonginFinishEvent(1)), events)
    }

    @Test
    fun secondaryButtonsUploadTheirOwnSlotsPhotoEvenAnUncroppedGif() {
        val auth = Robolectric.buildActivity(UserRiderAuthActivity::class.java).setup().get()
        // Clears the selector's click guard and advances 700 ms, so the tap below is not ignored.
        Steps.pause()
        auth.dataBinding.photoSlot3B.performClick()
        // The GIF comes back without a crop path, and the wait below shows its plain path is still
        // uploaded.
        Steps.pickPicture("travel.gif")
        await { !auth.viewModel.getTravelFrontUrl().value.isNullOrEmpty() }
        // The other field stays empty, so the picked photo went only to the tapped slot's field.
        assertTrue(auth.viewModel.getDriveFrontUrl().value.isNullOrEmpty())
    }

    @Test
    fun missingFieldsAreRefusedBeforeSending() {
        val auth = Robolectric.buildActivity(UserRiderAuthActivity::class.java).setup().get()
        auth.dataBinding.etName.setText("张三")
        auth.dataBinding.etIdNo.setText("500105199001011234")
        auth.dataBinding.etAddress.setText("重庆市")
        auth.dataBinding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The missing front ID photo is reported before anything is sent, and the rider stays in
        // state 4.
        assertEquals("请上传身份证正面", auth.viewModel.primaryData.value)
        assertEquals(4, rider.state)
    }
}
