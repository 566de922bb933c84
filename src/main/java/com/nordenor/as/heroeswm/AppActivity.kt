/*
 * Hosts the app layout; on start it gives the NavigationDispatcher a NavigationExecutor built with
 * this activity and registers with ParsingErrorHandler.
 */
package com.nordenor.`as`.heroeswm

import androidx.appcompat.app.AppCompatActivity
import navigation.NavigationDispatcher
import navigation.NavigationExecutor
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.parsing.ParsingErrorHandler

class AppActivity : AppCompatActivity(R.layout.activity_app) {
    private val primaryService by inject<NavigationDispatcher>()
    /**
     * parametersOf(this) passes this activity into the executor's construction.
     */
    private val secondaryService by inject<NavigationExecutor> { parametersOf(this) }
    private val lifecycleTracker = ParsingErrorHandler

    override fun onStart() {
        super.onStart()
        primaryService.setViewNavigator(secondaryService)
        lifecycleTracker.updateActivity(this)
    }

    override fun onStop() {
        super.onStop()
        // A stop while finishing skips both clears, so the navigator and activity stay registered.
        if (!isFinishing) {
            primaryService.clearViewNavigator()
            lifecycleTracker.clearActivity()
        }
    }
}
