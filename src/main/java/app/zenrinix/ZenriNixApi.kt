package app.zenrinix

import app.network.ApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** The group battles' requests: the list page and a team's join link (answered with a redirect when joined). */
interface ZenriNixApi {
    @GET("group_wars.php")
    suspend fun fetchGroupWars(): ApiResponse

    @GET
    suspend fun joinGroupBattle(@Url url: String): Response<ApiResponse>
}
