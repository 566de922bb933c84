/*
 * Base ViewModel for a web page screen. On creation, it loads the stored cookies into
 * WebCookieManager. Each loadPage call then fetches the page through HttpService, appends the
 * subclass's script, and publishes the result through LiveData.
 */
package app.web.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.http.HttpService
import app.network.CookiesRepository
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.jsoup.nodes.DataNode

abstract class AbstractWebViewModel(
    private val cookiesRepository: CookiesRepository,
    private val webApiService: HttpService
) : ViewModel() {

  val state = PlainLiveData<PageState>(PageState.Loading)
  val loading = PlainLiveData<Boolean>()
  val pageResult = PlainLiveData<PageResult>()

  init {
    viewModelScope.launch(Dispatchers.IO) {
      // Each stored cookie value is parsed against the base URL. Values that Cookie.parse rejects
      // return null and are dropped.
      cookiesRepository.getCookies().mapNotNull {
        Cookie.parse(
            RetrofitProvider.getBaseUrl().toHttpUrl(), it.cookieValue
        )
      }
          .let { WebCookieManager.setCookies(it) }
      // Posted only after the cookies have been handed to WebCookieManager.
      loading.postValue(true)
    }
  }

  abstract fun getInjectedScript(): String

  fun loadPage(url: String, userAgent: String, storeInHistory: Boolean) {
    // On success, state is not changed here; only pageResult receives a value, and state is
    // updated only on failure.
    state.setValue(PageState.Loading)
    viewModelScope.launch(Dispatchers.IO) {
      try {
        webApiService.get(url, userAgent).document.apply {
          // The script is wrapped in a DataNode, so jsoup emits its content as raw script data.
          body().appendElement("script").attr("type", "text/javascript").appendChild(DataNode(getInjectedScript()))
          pageResult.postValue(PageResult(url, this, storeInHistory))
        }
      } catch (e: Exception) {
        state.postValue(PageState.Error(e))
      }
    }
  }

  fun reset() {
    // Sets Idle directly, with no other effect.
    state.setValue(PageState.Idle)
  }

  companion object
}
