/*
 * Declares the app's Room database as an abstract RoomDatabase subclass that offers one abstract
 * accessor per DAO, covering army, character, skills, bookmarks, timers, cookies, resources and
 * usernames. Callers hold one database instance and reach each group of tables only through these
 * accessors.
 */
package com.nordenor.`as`.heroeswm.db

import androidx.room.RoomDatabase
import app.army.ArmyDao
import app.character.db.CharacterDao
import app.characteristics.CharacteristicsDao
import app.cookies.CookiesDao
import app.faction.db.SkillsDao
import app.timer.TimerDao
import welrivo.WelriVoUpdatedDao
import data.guildskills.GuildSkillsDao
import alnofen.AlnoFenDao
import market.bookmark.BookmarkDao
import mgtimer.MgTimerDao
import resourcedb.ResourcesDao
import app.username.UsernameDao

/**
 * Main application database
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * The accessors have no body; the concrete database class supplies each DAO instance.
     */
    abstract fun armyDao(): ArmyDao
    abstract fun characterDao(): CharacterDao
    abstract fun welriVoUpdatedDao(): WelriVoUpdatedDao
    abstract fun characteristicsDao(): CharacteristicsDao
    abstract fun skillsDao(): SkillsDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun guildSkillsDao(): GuildSkillsDao
    abstract fun alnoFenDao(): AlnoFenDao
    abstract fun timerDao(): TimerDao
    abstract fun mgTimerDao(): MgTimerDao
    abstract fun cookiesDao(): CookiesDao
    abstract fun resourcesDao(): ResourcesDao
    abstract fun usernameDao(): UsernameDao

    companion object{
        /**
         * A compile-time constant, so every place that opens the database can share this one name.
         */
        const val DATABASE_NAME = "main-db-v11"
    }
}
