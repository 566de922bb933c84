/*
 * Saves resources parsed from a jsoup Document into the database and observes them back as
 * ResourcesItem values, both keyed by the username stored in SharedPreferences.
 */
package app.character3

import android.content.SharedPreferences
import resourcedb.ResourcesDao
import app.resources3.ResourcesItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.jsoup.nodes.Document

class ResourcesRepository(
    private val sharedPreferences: SharedPreferences,
    private val resourcesDao: ResourcesDao
) {

    private val username: String
        get() = sharedPreferences.getString("username", null) ?: ""

    /**
     * The username is captured on each access of this property, so an existing collector keeps
     * following the earlier user; null rows are skipped.
     */
    val resourcesFlow: Flow<ResourcesItem> get() {
        val username = username
        return resourcesDao.observeByUsernameKey(username)
            .distinctUntilChanged()
            .mapNotNull { it?.let(ResourcesMappingKt::toResources) }
    }

    suspend fun saveResources(document: Document) {
        val parseResult = ResourcesParser(document).parse()
        val resources = ResourcesMappingKt.toResourcesEntity(parseResult, username)
        resourcesDao.insert(resources)
    }
}
