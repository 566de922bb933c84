package authentication

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.network.OkHttpClientProvider
import app.readiness.ReadinessNotifier
import app.notifications.WorkaholicNotificationManager
import app.mg.MgReadinessNotification
import reminder.HuntReadinessReminder
import com.nordenor.`27`.AppDatabase

class LogoutInteractor(
    private val okHttpClient: OkHttpClientProvider,
    private val appDatabase: AppDatabase,
    private val sharedPreferences: SharedPreferences,
    private val workReadinessNotification: ReadinessNotifier,
    private val workaholicNotification: WorkaholicNotificationManager,
    private val huntReadinessNotification: HuntReadinessReminder,
    private val mgReadinessNotification: MgReadinessNotification,
) {
    /**
     * Each delete finishes before the next starts, so one failure leaves the later tables intact.
     */
    private suspend fun clearRequiredTables(db: AppDatabase) {
        db.getDao11().deleteAll()
        db.getDao12().deleteAll()
        db.getDao9().deleteAll()
        db.getDao8().deleteAll()
        db.usernameDao().deleteAll()
        db.getDao2().deleteAll()
        db.getDao4().clearAll()
        db.getDao5().deleteAll()
        db.getDao7().deleteAll()
        db.getDao3().clear()
        db.getDao1().deleteAll()
    }

    @SuppressLint("ApplySharedPref")
    suspend fun logoutClearUp() {
        okHttpClient.client.n().a()
        clearRequiredTables(appDatabase)
        val editor = sharedPreferences.edit()
        editor.remove("username")
        editor.remove("password")
        // commit writes synchronously, so the credentials are already removed when this suspend
        // function returns, unlike apply.
        editor.commit()
        workReadinessNotification.cancel()
        workaholicNotification.cancelNotification()
        huntReadinessNotification.cancelAll()
        mgReadinessNotification.cancel()
    }
}
