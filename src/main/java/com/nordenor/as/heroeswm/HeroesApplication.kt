/*
 * Starts Koin once, when the process creates the application, with the app modules and this
 * application as Android context, so later inject calls can resolve.
 */
package com.nordenor.`as`.heroeswm

import android.app.Application
import di.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class HeroesApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            modules(appModules())
            androidContext(this@HeroesApplication)
        }
    }
}
