/*
 * Resolves the current username by using the saved preference value as a DAO lookup key, falling
 * back to that raw stored string.
 */
package app.notification

import android.content.SharedPreferences
import app.username.UsernameDao

class UsernameRetriever(
    private val sharedPreferences: SharedPreferences,
    private val usernameDao: UsernameDao,
) {
    suspend fun getUsername(): String {
        // Throws when no username has been saved.
        val encryptedUsername = sharedPreferences.getString("username", null) ?: throw IllegalStateException()
        val username = usernameDao.findByKey(encryptedUsername)?.getValue() ?: encryptedUsername
        return username
    }
}
