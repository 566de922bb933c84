/*
 * Retrofit interface where each call takes a full URL through @Url. The POST methods send form
 * fields marked as already encoded. The Response variants return status and headers along with the
 * body.
 */
package app.network

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface HeroesApiService {

    @FormUrlEncoded
    @POST
    suspend fun postForm(
        @Url url: String,
        @FieldMap(encoded = true) queryMap: Map<String, String>
    ): ApiResponse

    @GET
    suspend fun fetchPage(@Url url: String): ApiResponse

    @GET
    suspend fun fetchPageResponse(@Url url: String): Response<ApiResponse>

    @FormUrlEncoded
    @POST
    suspend fun postFormResponse(
        @Url url: String,
        @FieldMap(encoded = true) queryMap: Map<String, String>
    ): Response<ApiResponse>
}
