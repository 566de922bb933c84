package app.http

import app.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * El servicio Retrofit para realizar peticiones HTTP genéricas por su URL completa.
 */
interface HttpService {

    /**
     * No fixed path: the full URL and User-Agent come from each call.
     */
    @GET
    suspend fun get(@Url url: String, @Header("User-Agent") userAgent: String): ApiResponse

}
