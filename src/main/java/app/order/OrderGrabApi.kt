package app.order

import retrofit2.http.FieldMap as FormFields
import retrofit2.http.POST as PostPath
import retrofit2.http.FormUrlEncoded as Secure
import com.common.library.knet.ApiResponse
import com.cq.jsh.start.bean.OrderGrabBean

/**
 * Order grab API
 */
interface OrderGrabApi {

    /**
     * Both calls send their map as form fields and must be called from a coroutine.
     */
    @Secure
    @PostPath("/order/riderRobOrderList/")
    suspend fun listRobOrders(@FormFields param: HashMap<String, Any>): ApiResponse<List<OrderGrabBean>>

    @Secure
    @PostPath("/order/riderRobOrder/")
    suspend fun robOrder(@FormFields param: HashMap<String, Any>): ApiResponse<String>
}
