package app.parser.job

import app.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** A facility's page and its enrollment form, which the site takes at object_do.php. */
interface FacilityApiService {
    @GET
    suspend fun fetchPage(@Url url: String): ApiResponse

    @FormUrlEncoded
    @POST("object_do.php")
    suspend fun postForm(@FieldMap params: Map<String, String>): ApiResponse
}
