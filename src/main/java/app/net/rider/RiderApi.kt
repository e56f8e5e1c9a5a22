/*
 * Declares Retrofit suspend calls for riders: an image upload sent as a raw request body, and a
 * form post of a rider's site coordinates.
 */
package app.net.rider

import com.common.library.bean.UpLoadBean
import com.common.library.knet.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RiderApi {
    @POST("/api/index/upload_image")
    suspend fun uploadImage(@Body body: RequestBody): ApiResponse<UpLoadBean>

    /**
     * The rider id is sent as an integer field, and lat and lng are sent as string fields.
     */
    @FormUrlEncoded
    @POST("/rider/addRiderSite")
    suspend fun addRiderSite(
        @Field("rider_id") riderId: Int,
        @Field("lat") lat: String,
        @Field("lng") lng: String
    ): ApiResponse<String>
}
