package api

import com.common.library.bean.UserInfoBean
import com.common.library.bean.VersionBean
import com.common.library.knet.ApiResponse
import com.cq.jsh.user.bean.AppCustomer
import com.cq.jsh.user.bean.BankChooseBean
import com.cq.jsh.user.bean.BankListBean
import com.cq.jsh.user.bean.OrderMoneyBean
import com.cq.jsh.user.bean.OrderStatBean
import com.cq.jsh.user.bean.WithdrawRecordData
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The platform's rider, account, version and money calls (the order and map calls are in OrderApi,
 * OrderGrabApi and RiderApi). Form-encoded POSTs; `/pass/...` calls need no token.
 */
interface ApiService {

    /** SMS code for phone; type 7 register, 8 login, 9 bank card. */
    @FormUrlEncoded
    @POST("/pass/sendSms")
    suspend fun sendCode(@FieldMap map: HashMap<String, Any>): ApiResponse<Any?>

    /** Register with phone and code. */
    @FormUrlEncoded
    @POST("/pass/register")
    suspend fun login(@FieldMap map: HashMap<String, Any>): ApiResponse<UserInfoBean>

    /** Log in with phone and code. */
    @FormUrlEncoded
    @POST("/pass/login")
    suspend fun loginAlt(@FieldMap map: HashMap<String, Any>): ApiResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("/rider/getUserInfo")
    suspend fun getUserInfo(@Field("phone") phone: String): ApiResponse<UserInfoBean>

    @FormUrlEncoded
    @POST("/rider/updateUserInfo")
    suspend fun updateUserInfo(@FieldMap map: HashMap<String, Any>): ApiResponse<Any?>

    /** Rider authentication data. */
    @FormUrlEncoded
    @POST("/rider/addRider")
    suspend fun addRider(@FieldMap map: HashMap<String, Any>): ApiResponse<Any?>

    /** Car data or address. */
    @FormUrlEncoded
    @POST("/rider/postForm")
    suspend fun postForm(@FieldMap map: HashMap<String, Any>): ApiResponse<Any?>

    @POST("/rider/logout")
    suspend fun logout(): ApiResponse<Any?>

    /** Closes the account. */
    @FormUrlEncoded
    @POST("/rider/logOff")
    suspend fun logOff(@Field("id") id: Int): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("/pass/getVersion")
    suspend fun checkVersion(@Field("type") type: Int): ApiResponse<VersionBean>

    /** Customer service contacts. */
    @POST("/pass/getCustomers")
    suspend fun fetchCustomers(): ApiResponse<List<AppCustomer>>

    @FormUrlEncoded
    @POST("/order/getOrderStat")
    suspend fun getOrderStat(@Field("rider_id") uid: String): ApiResponse<OrderStatBean>

    /** The rider's bank cards (rider_id, type). */
    @FormUrlEncoded
    @POST("/rider/bankCardList")
    suspend fun getBankList(@FieldMap map: HashMap<String, Any>): ApiResponse<List<BankListBean>>

    /** The banks a card can be added for. */
    @POST("/pass/bankList")
    suspend fun getBankList(): ApiResponse<MutableList<BankChooseBean>>

    @FormUrlEncoded
    @POST("/rider/submitBank")
    suspend fun submitBank(@FieldMap map: HashMap<String, Any>): ApiResponse<Any?>

    /** Unbinds the card. */
    @FormUrlEncoded
    @POST("/rider/unbindBank")
    suspend fun unbindBank(@Field("id") id: Int): ApiResponse<Any?>

    /** Income records. */
    @FormUrlEncoded
    @POST("/rider/getMoneyList")
    suspend fun getMoneyList(@FieldMap map: HashMap<String, Any>): ApiResponse<List<OrderMoneyBean>>

    /** Withdrawal request. */
    @FormUrlEncoded
    @POST("/rider/wallet_apply_post")
    suspend fun wallet_apply_post(@FieldMap map: HashMap<String, Any>): ApiResponse<Any?>

    /** Binds the WeChat account. */
    @FormUrlEncoded
    @POST("/rider/wxlogin")
    suspend fun wxlogin(@FieldMap map: HashMap<String, Any>): ApiResponse<Any?>

    /** Withdrawal records (rider_id, page, limit). */
    @FormUrlEncoded
    @POST("/rider/withdrawRecordList")
    suspend fun getWithdrawRecordList(@FieldMap map: HashMap<String, Any>): ApiResponse<WithdrawRecordData>
}
