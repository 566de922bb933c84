/*
 * Wraps CookiesDao for stored cookies. Saving replaces the whole set in one DAO call, and
 * containsCookies loads every row just to test whether any exist.
 */
package app.network

import app.cookies.CookieEntity
import app.cookies.CookiesDao

class CookiesRepository(private val myCookiesDao: CookiesDao) {

    suspend fun containsCookies(): Boolean = getCookies().isNotEmpty()

    suspend fun clearCookies() {
        myCookiesDao.deleteAll()
    }

    suspend fun saveCookies(cookies: List<CookieEntity>) {
        myCookiesDao.deleteAllInsertAll(cookies)
    }

    suspend fun getCookies(): List<CookieEntity> {
        return myCookiesDao.getAll()
    }

}
