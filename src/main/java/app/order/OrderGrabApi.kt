/*
 * Declares two suspending form-encoded POST calls that send the given map as form fields; one
 * returns a list of OrderGrabBean, the other a string payload.
 */
package app.order

import retrofit2.http.FieldMap
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import com.common.library.knet.ApiResponse
import com.cq.jsh.start.bean.OrderGrabBean

/**
 * Order grab API
 */
interface OrderGrabApi {

    @FormUrlEncoded
    @POST("/order/riderRobOrderList/")
    suspend fun listRobOrders(@FieldMap param: HashMap<String, Any>): ApiResponse<List<OrderGrabBean>>

    @FormUrlEncoded
    @POST("/order/riderRobOrder/")
    suspend fun robOrder(@FieldMap param: HashMap<String, Any>): ApiResponse<String>
}
