/*
 * Room access to the MyCookie table, offering bulk insert, delete all, read all, and a combined
 * full replace.
 */
package app.cookies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CookiesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<CookieEntity>): Unit

    @Query("DELETE FROM MyCookie")
    suspend fun deleteAll()

    /**
     * Deleting first means rows missing from list are dropped, not just rows with matching keys
     * overwritten.
     */
    suspend fun deleteAllInsertAll(list: List<CookieEntity>) {
        deleteAll()
        insertAll(list)
    }

    @Query("SELECT * FROM MyCookie")
    suspend fun getAll(): List<CookieEntity>
}
