package app.network

import com.common.library.bean.TencentTransLatLng
import com.common.library.knet.ApiResponse
import com.cq.jsh.shop.net.entities.OrderDataInfo
import com.cq.jsh.shop.net.entities.OrderInfo
import com.cq.jsh.shop.net.entities.OrderMapInfo
import com.cq.jsh.shop.net.entities.PurchaserLatLng
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Shared by OrderApiHost and MapApiHost; each host suits only the endpoints its base URL serves.
 * The maps' Java type is Map<String, Object>: Retrofit refuses wildcard parameter types.
 */
@JvmSuppressWildcards
interface OrderApi {

    /**
     * With a leading slash, Retrofit resolves the path from the host root; the trailing slash is
     * kept.
     */
    @FormUrlEncoded
    @POST("/order/riderRobOrder/")
    suspend fun robOrder(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("/order/riderOrderList")
    suspend fun getOrderList(@FieldMap map: Map<String, Any?>): ApiResponse<OrderDataInfo>

    @FormUrlEncoded
    @POST("/pass/addrToCoor/")
    suspend fun geocodeAddress(@FieldMap map: Map<String, Any?>): ApiResponse<PurchaserLatLng>

    @FormUrlEncoded
    @POST("/order/riderOrderInfo")
    suspend fun getOrderInfo(@FieldMap map: Map<String, Any?>): ApiResponse<OrderInfo>

    @FormUrlEncoded
    @POST("/order/riderFixOrderGoods/")
    suspend fun fixOrderGoods(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    //确认送达
    @FormUrlEncoded
    @POST("/order/riderAffirmOrderFinish/")
    suspend fun affirmOrderFinish(@FieldMap map: Map<String, Any?>): ApiResponse<String>

    /**
     * The result is not wrapped in ApiResponse; this call is meant for the map service host.
     */
    @GET("/ws/coord/v1/translate")
    suspend fun translateCoord(@QueryMap map: Map<String, Any?>): TencentTransLatLng

    @FormUrlEncoded
    @POST("/order/getDispatchOrder")
    suspend fun getDispatchOrders(@FieldMap parameters: Map<String, Any?>): ApiResponse<List<OrderMapInfo>>
}
