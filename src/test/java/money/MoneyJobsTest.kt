/*
 * Drives the rider's money screens under Robolectric against the test server: the income list with
 * paging and a date filter, withdrawal to a card or to a wechat binding, choosing, adding and
 * unbinding bank cards, and the withdrawal records. All tests share one server state, `st`. Before
 * each test, `signIn` resets the seeded rider to a 100.00 balance with no wechat ids and empties
 * the cards and withdrawals, so tests don't see each other's data. A test first seeds rows in
 * `st`, then opens a screen, drives its views and dialogs, and waits on view text or toasts. It
 * then checks the same facts in `st`.
 */
package money

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cq.jsh.user.bean.BankListBean
import com.cq.jsh.user.money.UserBankActivity
import com.cq.jsh.user.money.UserBankFillActivity
import com.cq.jsh.user.money.UserMoneyHomeActivity
import com.cq.jsh.user.money.UserMoneyWithdrawActivity
import com.cq.jsh.user.money.UserMyBankActivity
import com.cq.jsh.user.money.UserWithdrawRecordActivity
import com.cq.jsh.user.R
import com.cq.jsh.shop.net.order.OrderTuiDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import org.robolectric.shadows.ShadowDialog
import picker.DatePickerDialog
import router.RouterHelper
import session.SessionHolder
import stubserver.State
import testsupport.Steps
import testsupport.TestServer

/** J22-J27: income, withdrawal, the rider's bank cards and the withdrawal records, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest {
    /**
     * Holds the server state, taken once before any test of the class and shared by all of them;
     * the resets in signIn keep the tests apart.
     */
    companion object {
        private lateinit var st: State

        @BeforeClass
        @JvmStatic
        fun server() {
            st = TestServer.start().state()
        }
    }

    /**
     * The application whose shadow queues the intents that screens start, which the tests read
     * back with nextStartedActivity.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var rider: State.Rider

    /**
     * Runs before every test; the state is edited first and the sign-in comes last, so the session
     * starts from the reset rider.
     */
    @Before
    fun signIn() {
        rider = st.rider(State.RIDER_PHONE)
        // The withdrawal checks are worked from this base: 100.00 − 30.55 = 69.45, and 100.00 − 10
        // = 90.00.
        rider.balance = "100.00"
        // Empty openid and unionid leave the rider unbound, so the wechat test's first submit is
        // refused until bindWechat runs.
        rider.openid = ""
        rider.unionid = ""
        // With no cards, seeded card ids start at 500, withdrawals[0] is the one the test made,
        // and single() in addCardWithSmsCode finds exactly the new card.
        st.cards.clear()
        st.withdrawals.clear()
        Steps.signIn(st, rider)
    }

    private fun await(done: () -> Boolean) = Steps.awaitTicking(done, 50, 10_000)

    /**
     * Matches the latest toast's text exactly, polling until it appears.
     */
    private fun awaitToast(text: String) = await { Steps.toast() == text }

    /**
     * Routed screens pass the intent taken from the started-activity queue; otherwise an explicit
     * intent for cls is built; setup() carries the activity through creation to resumed and
     * visible.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Seeds a card owned by the rider into the server state and returns it; ids grow with the list
     * (first card 500, second 501). The bank name is fixed, so the pay-type label reads that name
     * plus the last four digits, e.g. "6222020200112233" shows as (2233).
     */
    private fun card(no: String, type: Int) = State.Card().apply {
        id = 500 + st.cards.size
        riderId = rider.id
        bank_id = "1"
        bank_name = "中国工商银行"
        card = no
        bank_user_name = "张师傅"
        branch_sub = "江北支行"
        id_number = rider.id_card
        phone = rider.phone
        this.type = type
        st.cards.add(this)
    }

    /** The shown dialog (the last one first) holding the view id. */
    private fun <V : View> inDialog(id: Int): V = ShadowDialog.getShownDialogs().reversed()
        .filter { it.isShowing }.firstNotNullOf { it.findViewById<V>(id) }

    /**
     * Measures and lays out the list at an exact 720x2400 so RecyclerView creates view holders
     * without a window; a position with no bound holder makes the !! throw.
     */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 720, 2400)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Both view helpers throw at once when the id is missing, so a layout change fails at the
     * lookup rather than at a later assert.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Waits for the layout to be idle first, then asserts that autoLoadMore really started a load.
     */
    private fun loadMore(refresh: SmartRefreshLayout) {
        settle(refresh)
        assertTrue(refresh.autoLoadMore())
    }

    /** Taps a view whose listener ignores a repeat within 500 ms. */
    private fun tap(v: View) {
        // Real time is slept, 10 ms past the 500 ms window; tests use performClick for a view's
        // first tap and tap for each later one.
        Thread.sleep(510)
        v.performClick()
    }

    /**
     * None means no refresh or load is running, so the next filter tap or load isn't swallowed by
     * one in progress.
     */
    private fun settle(refresh: SmartRefreshLayout) = await { refresh.state == RefreshState.None }

    @Test
    fun incomeListsByPageAndDateOpensOrdersAndWithdraw() {
        // Removes only this rider's incomes, so the counts below are exactly the 25 seeded here.
        st.incomes.removeIf { it.riderId == rider.id }
        // 25 incomes of 5.00 each: i = 0..19 carry one date and i = 20..24 another; only i = 0 has
        // order_state 15, and "%02d" makes its number R202406010000.
        for (i in 0 until 25) st.incomes.add(State.Income().apply {
            riderId = rider.id
            alter = "5.00"
            order_no = "R2024060100%02d".format(i)
            order_state = if (i == 0) 15 else 6
            time = if (i < 20) "2024-06-01 10:00:00" else "2024-05-01 10:00:00"
        })
        // Goes through the router as the app does; the intent it starts is then built into the
        // screen.
        RouterHelper.router().build("/user/shop_money").navigation()
        val money = open(UserMoneyHomeActivity::class.java, shadowOf(app).nextStartedActivity)
        val list = money.view<RecyclerView>(R.id.recyclerView)
        // The first page holds 20 of the 25 incomes; loading more brings the remaining 5.
        await { list.adapter!!.itemCount == 20 }
        assertEquals("100.00元", money.view<TextView>(R.id.tvGoodsPrice).text.toString())
        val refresh = money.view<SmartRefreshLayout>(R.id.smartRefresh)
        loadMore(refresh)
        await { list.adapter!!.itemCount == 25 }

        settle(refresh)
        // Picking a date and confirming narrows the list to 5 rows, the count of the incomes i =
        // 20..24 that carry the second date.
        money.view<TextView>(R.id.tvYearStartFilter).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            setDefaultDate(2024, 5, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        await { list.adapter!!.itemCount == 5 }
        settle(refresh)
        // After this tap the list pages over all 25 again, 20 and then 25 after loading more.
        money.view<TextView>(R.id.tvToday).performClick()
        await { list.adapter!!.itemCount == 20 }
        loadMore(refresh)
        await { list.adapter!!.itemCount == 25 }

        // The sign and the amount sit in two views; joined they read +5.00.
        assertEquals("+5.00", row(list, 0).let { it.view<TextView>(R.id.tvDoller).text.toString() + it.view<TextView>(R.id.tvGoodsPrice).text })
        // Row 0 is the i = 0 income; the detail screen is started with its order number and type
        // 12.
        row(list, 0).performClick()
        val order = shadowOf(app).nextStartedActivity
        assertEquals(OrderTuiDetailActivity::class.java.name, order.component!!.className)
        assertEquals("R202406010000", order.getStringExtra("orderNo"))
        assertEquals(12, order.getIntExtra("type", 0))
        money.view<TextView>(R.id.tvWithdrawl).performClick()
        assertEquals(UserMoneyWithdrawActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withdrawToTheDefaultCardThenOpenRecords() {
        val default = card("6222020200112233", 1)
        // With payType 1 in the session the screen loads the card pay type, and the type-1 card
        // becomes the label awaited below.
        SessionHolder.getInstance().putInt("payType", 1)
        val w = open(UserMoneyWithdrawActivity::class.java)
        val payType = w.view<TextView>(R.id.tvPayType)
        val amount = w.view<EditText>(R.id.etAmount)
        await { payType.text.toString() == "中国工商银行(2233)" && w.view<TextView>(R.id.tvBalance).text.toString() == "100.00元" }
        // Fill-max copies the balance, 100.00, into the amount.
        w.view<View>(R.id.tvFillMax).performClick()
        assertEquals("100.00", amount.text.toString())
        // The field keeps two decimals: 30.555 is cut to 30.55, not rounded.
        amount.setText("30.555")
        assertEquals("30.55", amount.text.toString())
        w.view<View>(R.id.btnSubmit).performClick()
        awaitToast("申请提现成功")
        // The server took 30.55 off the balance and recorded one withdrawal to the card.
        assertEquals("69.45", rider.balance)
        assertEquals(default.card, st.withdrawals[0].card)
        await { w.view<TextView>(R.id.tvBalance).text.toString() == "69.45元" }
        // The right title text opens the withdrawal records.
        w.rightTextView!!.performClick()
        assertEquals(UserWithdrawRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withdrawalRefusals() {
        SessionHolder.getInstance().putInt("payType", 1)
        val w = open(UserMoneyWithdrawActivity::class.java)
        val amount = w.view<EditText>(R.id.etAmount)
        val submit = w.view<View>(R.id.btnSubmit)
        await { w.view<TextView>(R.id.tvBalance).text.toString() == "100.00元" }
        // An empty amount is refused with the first toast.
        submit.performClick()
        awaitToast("请输入提现金额")
        // Typing goes on at the cursor, which stays behind each digit the screen writes back.
        amount.setText("2")
        // Writes 0 twice at the cursor; the text only reaches 200 if the cursor follows each digit
        // the screen writes back.
        repeat(2) { amount.text.insert(amount.selectionStart, "0") }
        assertEquals("200", amount.text.toString())
        tap(submit)
        // 200 is more than the 100.00 balance, so it is refused.
        awaitToast("提现金额不能大于余额")
        // 10 passes the balance check but no card exists, so the card toast follows and the
        // balance stays 100.00.
        amount.setText("10")
        tap(submit)
        awaitToast("请选择提现银行卡")
        assertEquals("100.00", rider.balance)
    }

    @Test
    fun wechatBindingThenWithdrawRemembersWechat() {
        val w = open(UserMoneyWithdrawActivity::class.java)
        w.view<EditText>(R.id.etAmount).setText("10")
        // Choosing wechat in the pay-type dialog asks for authorisation, which fails here, so the
        // type is not bound yet.
        w.view<View>(R.id.llPayType).performClick()
        inDialog<TextView>(R.id.tvWechat).performClick()
        inDialog<TextView>(R.id.tvConfirm).performClick()
        awaitToast("授权失败")
        val submit = w.view<View>(R.id.btnSubmit)
        // The submit is refused until an openid exists.
        submit.performClick()
        awaitToast("请先绑定微信")

        // what the push service's authorisation listener does with the openid it is handed
        w.viewModel.bindWechat("wx-openid", "wx-unionid")
        // Binding stores the openid on the server and in the session and switches the label to the
        // wechat pay type.
        awaitToast("微信绑定成功")
        assertEquals("wx-openid", rider.openid)
        await { SessionHolder.userInfo.openid == "wx-openid" }
        assertEquals("微信提现", w.view<TextView>(R.id.tvPayType).text.toString())
        // tap, not performClick, because submit was clicked moments earlier.
        tap(submit)
        awaitToast("申请提现成功")
        // The withdrawal is recorded with type 2, and 100.00 − 10 leaves 90.00.
        assertEquals(2, st.withdrawals[0].type)
        assertEquals("90.00", rider.balance)

        // A fresh screen shows the same pay type, so the choice outlives the first screen.
        val again = open(UserMoneyWithdrawActivity::class.java)
        assertEquals("微信提现", again.view<TextView>(R.id.tvPayType).text.toString())
    }

    @Test
    fun chooseCardReturnsItAndReloadsAfterAdding() {
        card("6222020200111111", 1)
        card("6222020200112222", 0)
        val w = open(UserMoneyWithdrawActivity::class.java)
        w.view<View>(R.id.llPayType).performClick()
        // The bank choice starts the card list; its intent is kept to hand the pick back at the
        // end.
        inDialog<TextView>(R.id.tvBank).performClick()
        val choose = shadowOf(app).nextStartedActivity
        val bank = open(UserBankActivity::class.java, choose)
        val list = bank.view<RecyclerView>(R.id.recyclerView)
        await { list.adapter!!.itemCount == 2 }

        // Adding a card starts the fill screen for a result.
        bank.view<View>(R.id.tvShopBank).performClick()
        val fill = shadowOf(bank).nextStartedActivityForResult
        assertEquals(UserBankFillActivity::class.java.name, fill.intent.component!!.className)
        // The card exists on the server before RESULT_OK arrives, so the reload the result
        // triggers shows 3 rows.
        card("6222020200113333", 0)
        shadowOf(bank).receiveResult(fill.intent, Activity.RESULT_OK, null)
        await { list.adapter!!.itemCount == 3 }

        // Picking a row finishes the list with RESULT_OK and the chosen BankListBean under "bank".
        row(list, 1).performClick()
        assertTrue(bank.isFinishing)
        val picked = shadowOf(bank).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(bank).resultCode)
        assertEquals(1, (picked.getSerializableExtra("bank") as BankListBean).type)
        // Delivering that result under the kept intent makes the withdraw screen show the picked
        // card's last four digits, 2222.
        shadowOf(w).receiveResult(choose, Activity.RESULT_OK, picked)
        assertEquals("中国工商银行(2222)", w.view<TextView>(R.id.tvPayType).text.toString())
    }

    @Test
    fun addCardWithSmsCode() {
        val fill = open(UserBankFillActivity::class.java)
        val b = fill.dataBinding
        // The phone field starts filled with the rider's phone.
        assertEquals(rider.phone, b.etPhone.text.toString())
        // The bank list must be loaded before its dialog can show rows.
        await { fill.viewModel.banks.value != null }
        b.tvSubBank.performClick()
        // Row 1 of the bank dialog is the second bank, which the field then shows.
        row(inDialog(R.id.recyclerView), 1).performClick()
        await { b.tvSubBank.text.toString() == "中国建设银行" }
        b.etCardNumber.setText("6217000010001234567")
        b.etHolderName.setText("张师傅")
        b.etBankName.setText(rider.id_card)
        b.etSubBranch.setText("观音桥支行")
        b.tvGetCode.performClick()
        // A started countdown is shown as text beginning with 60.
        await { b.tvGetCode.text.startsWith("60") }
        // The code is read from the server state for this phone, so the save passes the code
        // check.
        b.etCode.setText(st.smsCode(rider.phone, 9))
        b.cbAgree.performClick()
        b.tvSave.performClick()
        // On success the screen finishes with RESULT_OK, and the single card on the server carries
        // the typed number, the chosen bank and type 1.
        await { fill.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(fill).resultCode)
        val added = st.cards.single()
        assertEquals("6217000010001234567", added.card)
        assertEquals("中国建设银行", added.bank_name)
        assertEquals(1, added.type)
    }

    @Test
    fun addCardRefusals() {
        val fill = open(UserBankFillActivity::class.java)
        val b = fill.dataBinding
        // Saving an empty form is refused first for the missing bank.
        b.tvSave.performClick()
        awaitToast("请选择银行卡")
        // A three-digit phone is refused before any code is requested.
        b.etPhone.setText("123")
        b.tvGetCode.performClick()
        awaitToast("请输入正确手机号码")
        b.etPhone.setText(rider.phone)
        await { fill.viewModel.banks.value != null }
        b.tvSubBank.performClick()
        row(inDialog(R.id.recyclerView), 0).performClick()
        b.etCardNumber.setText("6217000010001234567")
        b.etHolderName.setText("张师傅")
        b.etBankName.setText(rider.id_card)
        b.etSubBranch.setText("观音桥支行")
        // A code the server didn't issue is refused and no card is created.
        b.etCode.setText("000000")
        // tap, since the save was clicked earlier in this test.
        tap(b.tvSave)
        awaitToast("验证码错误")
        assertTrue(st.cards.isEmpty())
    }

    @Test
    fun myCardsUnbindOnLongPress() {
        card("6222020200112233", 1)
        val mine = open(UserMyBankActivity::class.java)
        val list = mine.view<RecyclerView>(R.id.recyclerView)
        await { list.adapter!!.itemCount == 1 }
        // A long press offers unbinding; confirming removes the card on the server and shows the
        // empty view.
        row(list, 0).performLongClick()
        inDialog<TextView>(R.id.tvUnbind).performClick()
        inDialog<TextView>(R.id.tvConfirm).performClick()
        await { mine.view<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertTrue(st.cards.isEmpty())
        // From the empty view the add button opens the fill screen.
        mine.view<View>(R.id.tvSelectBank).performClick()
        assertEquals(UserBankFillActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withdrawalRecordsShowStateAndReason() {
        // Each record is inserted at the front, so the state-2 record with a reason ends up first
        // and the state-1 record second.
        for ((state, remark) in listOf(1 to "", 2 to "银行卡信息有误")) st.withdrawals.add(0, State.Withdrawal().apply {
            id = 900 + state
            riderId = rider.id
            type = 1
            card = "6222020200112233"
            money = "20.00"
            // add_time is in seconds.
            add_time = System.currentTimeMillis() / 1000
            this.state = state
            this.remark = remark
        })
        val records = open(UserWithdrawRecordActivity::class.java)
        val list = records.view<RecyclerView>(R.id.recyclerView)
        await { list.adapter!!.itemCount == 2 }
        // Row 0 is the refused record, shown with its reason; row 1 has no reason and its reason
        // view is GONE.
        val refused = row(list, 0)
        assertEquals("已驳回", refused.view<TextView>(R.id.tvState).text.toString())
        assertEquals("银行卡信息有误", refused.view<TextView>(R.id.tvReason).text.toString())
        assertEquals("已到账", row(list, 1).view<TextView>(R.id.tvState).text.toString())
        assertEquals(View.GONE, row(list, 1).view<View>(R.id.tvReason).visibility)
    }
}
