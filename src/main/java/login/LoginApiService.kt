package login

import app.network.ApiResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApiService {

    /**
     * Posts the login form (LoginForm.buildParams, whose name and password are already
     * percent-encoded). The Response keeps the status: 302 with session cookies on success.
     */
    @FormUrlEncoded
    @POST("login.php")
    suspend fun login(@FieldMap(encoded = true) params: Map<String, String>): Response<ApiResponse>
}
