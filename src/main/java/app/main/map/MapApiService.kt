package app.main.map

import app.network.ApiResponse
import retrofit2.http.GET

/** The map's facility lists that the vacancy search reads, in its order: mines, then factories, then production. */
interface MapApiService {
    @GET("map.php")
    suspend fun loadMain(): ApiResponse

    @GET("map.php?st=fc")
    suspend fun loadPage(): ApiResponse

    @GET("map.php?st=sh")
    suspend fun loadFallback(): ApiResponse
}
