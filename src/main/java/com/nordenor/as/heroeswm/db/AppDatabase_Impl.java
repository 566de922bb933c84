/*
 * Sets up the app's Room database of thirteen tables: it creates, drops, checks and clears them,
 * and hands out one lazily built DAO per interface. createOpenHelper wraps a RoomOpenHelper
 * delegate at schema version 1, whose callbacks create the tables on a fresh file, drop them on a
 * destructive migration, compare the live tables with the expected layout, and on open store the
 * connection and start the invalidation tracker. The same thirteen table names recur in the
 * create, drop, validate, tracker and clear steps, so a table added or renamed must change in all
 * of them. DAO accessors cache their instances in volatile fields and share this object's monitor.
 */
package com.nordenor.as.heroeswm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.army.ArmyDao;
import app.army.ArmyDaoImpl;
import app.character.db.CharacterDao;
import app.character.db.CharacterDaoImpl;
import welrivo.WelriVoUpdatedDao;
import welrivo.WelriVoUpdatedDaoImpl;
import app.characteristics.CharacteristicsDao;
import app.characteristics.CharacteristicsDaoImpl;
import app.faction.db.SkillsDao;
import app.faction.db.SkillsDaoImpl;
import data.guildskills.GuildSkillsDao;
import data.guildskills.GuildSkillsDaoImpl;
import alnofen.AlnoFenDao;
import alnofen.AlnoFenDaoImpl;
import app.timer.TimerDao;
import app.timer.TimerDaoImpl;
import market.bookmark.BookmarkDao;
import market.bookmark.BookmarkDaoImpl;
import mgtimer.MgTimerDao;
import mgtimer.MgTimerDaoImpl;
import app.cookies.CookiesDao;
import app.cookies.CookieDaoImpl;
import resourcedb.ResourcesDao;
import resourcedb.ResourcesDaoImpl;
import app.username.UsernameDao;
import app.username.UsernameDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until cookiesDao() first runs; volatile so the unlocked read there sees either null or a
   * fully constructed instance, never a half-built one.
   */
  private volatile CookiesDao _myCookiesDao;

  /**
   * Filled once by resourcesDao() and then reused; the same null-until-first-use rule holds for
   * every DAO field below.
   */
  private volatile ResourcesDao _resourcesDao;

  private volatile UsernameDao _usernameDao;

  /**
   * Holds the CharacterDao built by characterDao(); the field name does not match the accessor
   * name.
   */
  private volatile CharacterDao _characterMainInfoDao;

  private volatile CharacteristicsDao _characteristicsDao;

  private volatile ArmyDao _armyDao;

  /**
   * Holds the SkillsDao built by skillsDao(); the field name does not match the accessor name.
   */
  private volatile SkillsDao _factionSkillsDao;

  private volatile GuildSkillsDao _guildSkillsDao;

  /**
   * Holds the TimerDao built by timerDao(); the field name does not match the accessor name.
   */
  private volatile TimerDao _lgTimerDao;

  private volatile MgTimerDao _mgTimerDao;

  private volatile WelriVoUpdatedDao _welriVoUpdatedDao;

  private volatile BookmarkDao _marketBookmarkDao;

  private volatile AlnoFenDao _alnoFenDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's argument 1 is the schema version; the two strings passed after the delegate
    // are the identity hash that Room stores and compares on every open and a second hash it also
    // accepts, so an older file carrying either value passes that check.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Runs only on a fresh database file. IF NOT EXISTS makes a second run harmless instead of
        // failing on an existing table, and MyCookie is the only table keyed by an INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyCookie` (`primaryKey` INTEGER NOT NULL, `cookieValue` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))");
        // Only diamond lacks NOT NULL here; the validation entry for diamond says nullable, and
        // the two must stay in step or every open fails the schema check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResourcesDb` (`usernameKey` TEXT NOT NULL, `gold` TEXT NOT NULL, `wood` TEXT NOT NULL, `ore` TEXT NOT NULL, `mercury` TEXT NOT NULL, `sulphur` TEXT NOT NULL, `crystal` TEXT NOT NULL, `gem` TEXT NOT NULL, `diamond` TEXT, PRIMARY KEY(`usernameKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UsernameDb` (`usernameKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`usernameKey`))");
        // The three progress columns are INTEGER and nullable while every other column is required
        // TEXT; validation below expects exactly this mix.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CharacterMainInfoDb` (`usernameKey` TEXT NOT NULL, `masteryIconUrl` TEXT NOT NULL, `masteryName` TEXT NOT NULL, `masteryLevel` TEXT NOT NULL, `masteryCurrentLevelBarProgress` INTEGER, `masteryPointsTillNextLevel` TEXT NOT NULL, `masteryPointsTotal` TEXT NOT NULL, `troopsIconUrl` TEXT NOT NULL, `troopsName` TEXT NOT NULL, `troopsReadiness` TEXT NOT NULL, `troopsCurrentLevelBarProgress` INTEGER, `manaIconUrl` TEXT NOT NULL, `manaName` TEXT NOT NULL, `manaAmount` TEXT NOT NULL, `manaCurrentLevelBarProgress` INTEGER, PRIMARY KEY(`usernameKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CharacteristicsDb` (`usernameKey` TEXT NOT NULL, `attack` TEXT NOT NULL, `defence` TEXT NOT NULL, `spellPower` TEXT NOT NULL, `knowledge` TEXT NOT NULL, `luck` TEXT NOT NULL, `morale` TEXT NOT NULL, `initiative` TEXT NOT NULL, `extraEffects` TEXT, `ammunitionPoints` TEXT, `availablePoints` TEXT, `reset` TEXT, PRIMARY KEY(`usernameKey`))");
        // Only usernameKey is required; each of the seven squad columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArmyDb` (`usernameKey` TEXT NOT NULL, `firstSquad` TEXT, `secondSquad` TEXT, `thirdSquad` TEXT, `fourthSquad` TEXT, `fifthSquad` TEXT, `sixthSquad` TEXT, `seventhSquad` TEXT, PRIMARY KEY(`usernameKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FactionSkillsDb` (`usernameKey` TEXT NOT NULL, `knight` TEXT NOT NULL, `necromancer` TEXT NOT NULL, `wizard` TEXT NOT NULL, `elf` TEXT NOT NULL, `barbarian` TEXT NOT NULL, `darkElf` TEXT NOT NULL, `demon` TEXT NOT NULL, `dwarf` TEXT NOT NULL, `tribal` TEXT NOT NULL, `pharaoh` TEXT NOT NULL, PRIMARY KEY(`usernameKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GuildSkillsDb` (`usernameKey` TEXT NOT NULL, `hunters` TEXT NOT NULL, `laborers` TEXT NOT NULL, `gamblers` TEXT NOT NULL, `thieves` TEXT NOT NULL, `rangers` TEXT NOT NULL, `mercenaries` TEXT NOT NULL, `commanders` TEXT NOT NULL, `watchers` TEXT NOT NULL, `adventurers` TEXT NOT NULL, `leaders` TEXT NOT NULL, `smiths` TEXT NOT NULL, `enchanters` TEXT NOT NULL, `weaponSmith` TEXT NOT NULL, `armorer` TEXT NOT NULL, `jewelCrafter` TEXT NOT NULL, PRIMARY KEY(`usernameKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WelriVoUpdated` (`usernameKey` TEXT NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`usernameKey`))");
        // The only table keyed by url instead of usernameKey, so bookmarks are unique per URL
        // rather than per user name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarketBookmarkDb` (`url` TEXT NOT NULL, `representingImageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT, `artType` TEXT, `showDirectSales` TEXT, `showAuctions` TEXT, `durability` TEXT, `sort` TEXT NOT NULL, PRIMARY KEY(`url`))");
        // LgTimerDb, AlnoFenDb and MgTimerDb share one layout and differ only in name, so each is
        // created, validated and cleared by its own name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LgTimerDb` (`usernameKey` TEXT NOT NULL, `readyAbsoluteTimeMills` INTEGER NOT NULL, PRIMARY KEY(`usernameKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlnoFenDb` (`usernameKey` TEXT NOT NULL, `readyAbsoluteTimeMills` INTEGER NOT NULL, PRIMARY KEY(`usernameKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MgTimerDb` (`usernameKey` TEXT NOT NULL, `readyAbsoluteTimeMills` INTEGER NOT NULL, PRIMARY KEY(`usernameKey`))");
        // Room's own bookkeeping table, holding the identity string it compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps a single row, so rerunning this after a
        // destructive migration overwrites the stored identity instead of adding a second row; the
        // literal must equal the identity string passed to RoomOpenHelper at the end of this
        // delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4911013d74d2f7c6dbf78ba87b8d2f47')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops the same thirteen tables that createAllTables builds; room_master_table is left in
        // place and rewritten when the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `MyCookie`");
        _db.execSQL("DROP TABLE IF EXISTS `ResourcesDb`");
        _db.execSQL("DROP TABLE IF EXISTS `UsernameDb`");
        _db.execSQL("DROP TABLE IF EXISTS `CharacterMainInfoDb`");
        _db.execSQL("DROP TABLE IF EXISTS `CharacteristicsDb`");
        _db.execSQL("DROP TABLE IF EXISTS `ArmyDb`");
        _db.execSQL("DROP TABLE IF EXISTS `FactionSkillsDb`");
        _db.execSQL("DROP TABLE IF EXISTS `GuildSkillsDb`");
        _db.execSQL("DROP TABLE IF EXISTS `WelriVoUpdated`");
        _db.execSQL("DROP TABLE IF EXISTS `MarketBookmarkDb`");
        _db.execSQL("DROP TABLE IF EXISTS `LgTimerDb`");
        _db.execSQL("DROP TABLE IF EXISTS `AlnoFenDb`");
        _db.execSQL("DROP TABLE IF EXISTS `MgTimerDb`");
        // mCallbacks is null when no callback was registered, hence the check before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback learns the data was wiped, in registration order.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // Room creates the tables before calling this, so callbacks see the full schema when they
        // run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Stores the open connection before anything else so later steps, and code using this
        // database, work against it.
        mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run, so writes made
        // inside onOpen callbacks are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing to rebuild after a migration because this schema declares no FTS tables or views,
      // matching the empty maps given to the invalidation tracker.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migration steps alter tables, so no
        // stale trigger fires during the migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares every table's expected schema with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 2 here. Column arguments are name,
        // declared type, not-null flag, primary-key position (1 is the first key column, 0 means
        // not in the key), default value (none) and origin.
        final HashMap<String, TableInfo.Column> _columnsMyCookie = new HashMap<String, TableInfo.Column>(2);
        _columnsMyCookie.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyCookie.put("cookieValue", new TableInfo.Column("cookieValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyCookie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyCookie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyCookie = new TableInfo("MyCookie", _columnsMyCookie, _foreignKeysMyCookie, _indicesMyCookie);
        // Reads the live table's layout from the database; a missing table reads back with no
        // columns and so fails the comparison below.
        final TableInfo _existingMyCookie = TableInfo.read(_db, "MyCookie");
        // Checks stop at the first mismatching table; the result carries its name, an entity class
        // string, and both layouts so the failure message shows exactly which column differs.
        if (!_infoMyCookie.equals(_existingMyCookie)) {
          return new RoomOpenHelper.ValidationResult(false, "MyCookie(com.nordenor.as.heroeswm.db.cookies.MyCookie).\n"
                  + " Expected:\n" + _infoMyCookie + "\n"
                  + " Found:\n" + _existingMyCookie);
        }
        // Nine columns with usernameKey as the single key column; gold through gem are required.
        final HashMap<String, TableInfo.Column> _columnsResourcesDb = new HashMap<String, TableInfo.Column>(9);
        _columnsResourcesDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDb.put("gold", new TableInfo.Column("gold", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDb.put("wood", new TableInfo.Column("wood", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDb.put("ore", new TableInfo.Column("ore", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDb.put("mercury", new TableInfo.Column("mercury", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDb.put("sulphur", new TableInfo.Column("sulphur", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDb.put("crystal", new TableInfo.Column("crystal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResourcesDb.put("gem", new TableInfo.Column("gem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable to match the SQL above; if a stored table had diamond as NOT NULL, the
        // read-back column would report not-null true, equality would fail and this method would
        // return false for ResourcesDb.
        _columnsResourcesDb.put("diamond", new TableInfo.Column("diamond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResourcesDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResourcesDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResourcesDb = new TableInfo("ResourcesDb", _columnsResourcesDb, _foreignKeysResourcesDb, _indicesResourcesDb);
        final TableInfo _existingResourcesDb = TableInfo.read(_db, "ResourcesDb");
        if (!_infoResourcesDb.equals(_existingResourcesDb)) {
          return new RoomOpenHelper.ValidationResult(false, "ResourcesDb(com.nordenor.as.heroeswm.db.resources.ResourcesDb).\n"
                  + " Expected:\n" + _infoResourcesDb + "\n"
                  + " Found:\n" + _existingResourcesDb);
        }
        final HashMap<String, TableInfo.Column> _columnsUsernameDb = new HashMap<String, TableInfo.Column>(2);
        _columnsUsernameDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsernameDb.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsernameDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsernameDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsernameDb = new TableInfo("UsernameDb", _columnsUsernameDb, _foreignKeysUsernameDb, _indicesUsernameDb);
        final TableInfo _existingUsernameDb = TableInfo.read(_db, "UsernameDb");
        if (!_infoUsernameDb.equals(_existingUsernameDb)) {
          return new RoomOpenHelper.ValidationResult(false, "UsernameDb(com.nordenor.as.heroeswm.db.username.UsernameDb).\n"
                  + " Expected:\n" + _infoUsernameDb + "\n"
                  + " Found:\n" + _existingUsernameDb);
        }
        // Fifteen columns; the three progress columns are the only nullable ones and the only
        // INTEGER ones besides none other, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCharacterMainInfoDb = new HashMap<String, TableInfo.Column>(15);
        _columnsCharacterMainInfoDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("masteryIconUrl", new TableInfo.Column("masteryIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("masteryName", new TableInfo.Column("masteryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("masteryLevel", new TableInfo.Column("masteryLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("masteryCurrentLevelBarProgress", new TableInfo.Column("masteryCurrentLevelBarProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("masteryPointsTillNextLevel", new TableInfo.Column("masteryPointsTillNextLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("masteryPointsTotal", new TableInfo.Column("masteryPointsTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("troopsIconUrl", new TableInfo.Column("troopsIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("troopsName", new TableInfo.Column("troopsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("troopsReadiness", new TableInfo.Column("troopsReadiness", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("troopsCurrentLevelBarProgress", new TableInfo.Column("troopsCurrentLevelBarProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("manaIconUrl", new TableInfo.Column("manaIconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("manaName", new TableInfo.Column("manaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("manaAmount", new TableInfo.Column("manaAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacterMainInfoDb.put("manaCurrentLevelBarProgress", new TableInfo.Column("manaCurrentLevelBarProgress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCharacterMainInfoDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCharacterMainInfoDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCharacterMainInfoDb = new TableInfo("CharacterMainInfoDb", _columnsCharacterMainInfoDb, _foreignKeysCharacterMainInfoDb, _indicesCharacterMainInfoDb);
        final TableInfo _existingCharacterMainInfoDb = TableInfo.read(_db, "CharacterMainInfoDb");
        if (!_infoCharacterMainInfoDb.equals(_existingCharacterMainInfoDb)) {
          return new RoomOpenHelper.ValidationResult(false, "CharacterMainInfoDb(com.nordenor.as.heroeswm.db.main.info.CharacterMainInfoDb).\n"
                  + " Expected:\n" + _infoCharacterMainInfoDb + "\n"
                  + " Found:\n" + _existingCharacterMainInfoDb);
        }
        // Twelve columns: seven required stats, then four nullable ones from extraEffects to
        // reset.
        final HashMap<String, TableInfo.Column> _columnsCharacteristicsDb = new HashMap<String, TableInfo.Column>(12);
        _columnsCharacteristicsDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("attack", new TableInfo.Column("attack", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("defence", new TableInfo.Column("defence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("spellPower", new TableInfo.Column("spellPower", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("knowledge", new TableInfo.Column("knowledge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("luck", new TableInfo.Column("luck", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("morale", new TableInfo.Column("morale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("initiative", new TableInfo.Column("initiative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("extraEffects", new TableInfo.Column("extraEffects", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("ammunitionPoints", new TableInfo.Column("ammunitionPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("availablePoints", new TableInfo.Column("availablePoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCharacteristicsDb.put("reset", new TableInfo.Column("reset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCharacteristicsDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCharacteristicsDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCharacteristicsDb = new TableInfo("CharacteristicsDb", _columnsCharacteristicsDb, _foreignKeysCharacteristicsDb, _indicesCharacteristicsDb);
        final TableInfo _existingCharacteristicsDb = TableInfo.read(_db, "CharacteristicsDb");
        if (!_infoCharacteristicsDb.equals(_existingCharacteristicsDb)) {
          return new RoomOpenHelper.ValidationResult(false, "CharacteristicsDb(com.nordenor.as.heroeswm.db.characteristics.CharacteristicsDb).\n"
                  + " Expected:\n" + _infoCharacteristicsDb + "\n"
                  + " Found:\n" + _existingCharacteristicsDb);
        }
        // Eight columns; every squad column is declared nullable, so a stored table with any squad
        // column as NOT NULL would fail here.
        final HashMap<String, TableInfo.Column> _columnsArmyDb = new HashMap<String, TableInfo.Column>(8);
        _columnsArmyDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArmyDb.put("firstSquad", new TableInfo.Column("firstSquad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArmyDb.put("secondSquad", new TableInfo.Column("secondSquad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArmyDb.put("thirdSquad", new TableInfo.Column("thirdSquad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArmyDb.put("fourthSquad", new TableInfo.Column("fourthSquad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArmyDb.put("fifthSquad", new TableInfo.Column("fifthSquad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArmyDb.put("sixthSquad", new TableInfo.Column("sixthSquad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArmyDb.put("seventhSquad", new TableInfo.Column("seventhSquad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArmyDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArmyDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArmyDb = new TableInfo("ArmyDb", _columnsArmyDb, _foreignKeysArmyDb, _indicesArmyDb);
        final TableInfo _existingArmyDb = TableInfo.read(_db, "ArmyDb");
        if (!_infoArmyDb.equals(_existingArmyDb)) {
          return new RoomOpenHelper.ValidationResult(false, "ArmyDb(com.nordenor.as.heroeswm.db.army.ArmyDb).\n"
                  + " Expected:\n" + _infoArmyDb + "\n"
                  + " Found:\n" + _existingArmyDb);
        }
        // Eleven columns, all required; a NULL-able column in the stored table would break
        // equality.
        final HashMap<String, TableInfo.Column> _columnsFactionSkillsDb = new HashMap<String, TableInfo.Column>(11);
        _columnsFactionSkillsDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("knight", new TableInfo.Column("knight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("necromancer", new TableInfo.Column("necromancer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("wizard", new TableInfo.Column("wizard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("elf", new TableInfo.Column("elf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("barbarian", new TableInfo.Column("barbarian", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("darkElf", new TableInfo.Column("darkElf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("demon", new TableInfo.Column("demon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("dwarf", new TableInfo.Column("dwarf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("tribal", new TableInfo.Column("tribal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFactionSkillsDb.put("pharaoh", new TableInfo.Column("pharaoh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFactionSkillsDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFactionSkillsDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFactionSkillsDb = new TableInfo("FactionSkillsDb", _columnsFactionSkillsDb, _foreignKeysFactionSkillsDb, _indicesFactionSkillsDb);
        final TableInfo _existingFactionSkillsDb = TableInfo.read(_db, "FactionSkillsDb");
        if (!_infoFactionSkillsDb.equals(_existingFactionSkillsDb)) {
          return new RoomOpenHelper.ValidationResult(false, "FactionSkillsDb(com.nordenor.as.heroeswm.db.factions.FactionSkillsDb).\n"
                  + " Expected:\n" + _infoFactionSkillsDb + "\n"
                  + " Found:\n" + _existingFactionSkillsDb);
        }
        // Sixteen columns, all required TEXT besides the usernameKey key.
        final HashMap<String, TableInfo.Column> _columnsGuildSkillsDb = new HashMap<String, TableInfo.Column>(16);
        _columnsGuildSkillsDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("hunters", new TableInfo.Column("hunters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("laborers", new TableInfo.Column("laborers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("gamblers", new TableInfo.Column("gamblers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("thieves", new TableInfo.Column("thieves", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("rangers", new TableInfo.Column("rangers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("mercenaries", new TableInfo.Column("mercenaries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("commanders", new TableInfo.Column("commanders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("watchers", new TableInfo.Column("watchers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("adventurers", new TableInfo.Column("adventurers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("leaders", new TableInfo.Column("leaders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("smiths", new TableInfo.Column("smiths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("enchanters", new TableInfo.Column("enchanters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("weaponSmith", new TableInfo.Column("weaponSmith", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("armorer", new TableInfo.Column("armorer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuildSkillsDb.put("jewelCrafter", new TableInfo.Column("jewelCrafter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuildSkillsDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuildSkillsDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuildSkillsDb = new TableInfo("GuildSkillsDb", _columnsGuildSkillsDb, _foreignKeysGuildSkillsDb, _indicesGuildSkillsDb);
        final TableInfo _existingGuildSkillsDb = TableInfo.read(_db, "GuildSkillsDb");
        if (!_infoGuildSkillsDb.equals(_existingGuildSkillsDb)) {
          return new RoomOpenHelper.ValidationResult(false, "GuildSkillsDb(com.nordenor.as.heroeswm.db.guild.skills.GuildSkillsDb).\n"
                  + " Expected:\n" + _infoGuildSkillsDb + "\n"
                  + " Found:\n" + _existingGuildSkillsDb);
        }
        // Two columns; updated is a required INTEGER, unlike the TEXT values of most other tables.
        final HashMap<String, TableInfo.Column> _columnsWelriVoUpdated = new HashMap<String, TableInfo.Column>(2);
        _columnsWelriVoUpdated.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWelriVoUpdated.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWelriVoUpdated = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWelriVoUpdated = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWelriVoUpdated = new TableInfo("WelriVoUpdated", _columnsWelriVoUpdated, _foreignKeysWelriVoUpdated, _indicesWelriVoUpdated);
        final TableInfo _existingWelriVoUpdated = TableInfo.read(_db, "WelriVoUpdated");
        if (!_infoWelriVoUpdated.equals(_existingWelriVoUpdated)) {
          return new RoomOpenHelper.ValidationResult(false, "WelriVoUpdated(com.nordenor.as.heroeswm.db.character.updated.WelriVoUpdated).\n"
                  + " Expected:\n" + _infoWelriVoUpdated + "\n"
                  + " Found:\n" + _existingWelriVoUpdated);
        }
        // Ten columns keyed by url; the five columns from type through durability are nullable and
        // sort is required.
        final HashMap<String, TableInfo.Column> _columnsMarketBookmarkDb = new HashMap<String, TableInfo.Column>(10);
        _columnsMarketBookmarkDb.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("representingImageUrl", new TableInfo.Column("representingImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("artType", new TableInfo.Column("artType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("showDirectSales", new TableInfo.Column("showDirectSales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("showAuctions", new TableInfo.Column("showAuctions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("durability", new TableInfo.Column("durability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarketBookmarkDb.put("sort", new TableInfo.Column("sort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketBookmarkDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarketBookmarkDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarketBookmarkDb = new TableInfo("MarketBookmarkDb", _columnsMarketBookmarkDb, _foreignKeysMarketBookmarkDb, _indicesMarketBookmarkDb);
        final TableInfo _existingMarketBookmarkDb = TableInfo.read(_db, "MarketBookmarkDb");
        if (!_infoMarketBookmarkDb.equals(_existingMarketBookmarkDb)) {
          return new RoomOpenHelper.ValidationResult(false, "MarketBookmarkDb(com.nordenor.as.heroeswm.db.market.bookmark.MarketBookmarkDb).\n"
                  + " Expected:\n" + _infoMarketBookmarkDb + "\n"
                  + " Found:\n" + _existingMarketBookmarkDb);
        }
        // Same two-column layout as AlnoFenDb and MgTimerDb, with a required INTEGER
        // readyAbsoluteTimeMills.
        final HashMap<String, TableInfo.Column> _columnsLgTimerDb = new HashMap<String, TableInfo.Column>(2);
        _columnsLgTimerDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLgTimerDb.put("readyAbsoluteTimeMills", new TableInfo.Column("readyAbsoluteTimeMills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLgTimerDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLgTimerDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLgTimerDb = new TableInfo("LgTimerDb", _columnsLgTimerDb, _foreignKeysLgTimerDb, _indicesLgTimerDb);
        final TableInfo _existingLgTimerDb = TableInfo.read(_db, "LgTimerDb");
        if (!_infoLgTimerDb.equals(_existingLgTimerDb)) {
          return new RoomOpenHelper.ValidationResult(false, "LgTimerDb(com.nordenor.as.heroeswm.db.laborers.guild.LgTimerDb).\n"
                  + " Expected:\n" + _infoLgTimerDb + "\n"
                  + " Found:\n" + _existingLgTimerDb);
        }
        // Same layout as LgTimerDb, checked separately because each table is read by name.
        final HashMap<String, TableInfo.Column> _columnsAlnoFenDb = new HashMap<String, TableInfo.Column>(2);
        _columnsAlnoFenDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlnoFenDb.put("readyAbsoluteTimeMills", new TableInfo.Column("readyAbsoluteTimeMills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlnoFenDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlnoFenDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlnoFenDb = new TableInfo("AlnoFenDb", _columnsAlnoFenDb, _foreignKeysAlnoFenDb, _indicesAlnoFenDb);
        final TableInfo _existingAlnoFenDb = TableInfo.read(_db, "AlnoFenDb");
        if (!_infoAlnoFenDb.equals(_existingAlnoFenDb)) {
          return new RoomOpenHelper.ValidationResult(false, "AlnoFenDb(com.nordenor.as.heroeswm.db.hunters.guild.AlnoFenDb).\n"
                  + " Expected:\n" + _infoAlnoFenDb + "\n"
                  + " Found:\n" + _existingAlnoFenDb);
        }
        // Third table with the timer layout; its check is the last before success.
        final HashMap<String, TableInfo.Column> _columnsMgTimerDb = new HashMap<String, TableInfo.Column>(2);
        _columnsMgTimerDb.put("usernameKey", new TableInfo.Column("usernameKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMgTimerDb.put("readyAbsoluteTimeMills", new TableInfo.Column("readyAbsoluteTimeMills", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMgTimerDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMgTimerDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMgTimerDb = new TableInfo("MgTimerDb", _columnsMgTimerDb, _foreignKeysMgTimerDb, _indicesMgTimerDb);
        final TableInfo _existingMgTimerDb = TableInfo.read(_db, "MgTimerDb");
        if (!_infoMgTimerDb.equals(_existingMgTimerDb)) {
          return new RoomOpenHelper.ValidationResult(false, "MgTimerDb(com.nordenor.as.heroeswm.db.mercenaries.guild.MgTimerDb).\n"
                  + " Expected:\n" + _infoMgTimerDb + "\n"
                  + " Found:\n" + _existingMgTimerDb);
        }
        // Reached only when all thirteen tables matched; no message is needed on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4911013d74d2f7c6dbf78ba87b8d2f47", "e64bc7034609753488e374f4dd5f0c31");
    // Passes the context, file name and the Room callback to the platform helper configuration; a
    // null name gives an in-memory database in SupportSQLite.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the DatabaseConfiguration, so the builder decides which SQLite
    // implementation opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist here, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here notify observers when written; each name must match its CREATE
    // statement exactly, and a table left out would never signal observers of a change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyCookie","ResourcesDb","UsernameDb","CharacterMainInfoDb","CharacteristicsDb","ArmyDb","FactionSkillsDb","GuildSkillsDb","WelriVoUpdated","MarketBookmarkDb","LgTimerDb","AlnoFenDb","MgTimerDb");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because clearing and VACUUM may take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 and later can defer foreign-key checks inside a transaction; older versions must
    // switch enforcement off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign-key checks to commit time, so delete order across tables does not matter;
        // the setting ends with the transaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deletes rows but keeps each table, so the schema and the stored identity stay valid.
      _db.execSQL("DELETE FROM `MyCookie`");
      _db.execSQL("DELETE FROM `ResourcesDb`");
      _db.execSQL("DELETE FROM `UsernameDb`");
      _db.execSQL("DELETE FROM `CharacterMainInfoDb`");
      _db.execSQL("DELETE FROM `CharacteristicsDb`");
      _db.execSQL("DELETE FROM `ArmyDb`");
      _db.execSQL("DELETE FROM `FactionSkillsDb`");
      _db.execSQL("DELETE FROM `GuildSkillsDb`");
      _db.execSQL("DELETE FROM `WelriVoUpdated`");
      _db.execSQL("DELETE FROM `MarketBookmarkDb`");
      _db.execSQL("DELETE FROM `LgTimerDb`");
      _db.execSQL("DELETE FROM `AlnoFenDb`");
      _db.execSQL("DELETE FROM `MgTimerDb`");
      // Without this line endTransaction rolls back, so an exception from any DELETE leaves every
      // table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back depending on whether
      // setTransactionSuccessful ran.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on the older path even when a DELETE threw, since this sits in the
        // finally block.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so if the caller still holds an outer transaction
      // the file is not compacted and the deleted rows' space stays allocated.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, one entry for
    // each of the thirteen DAO types; Room checks these against the converters supplied to its
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CookiesDao.class, CookieDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ResourcesDao.class, ResourcesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UsernameDao.class, UsernameDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WelriVoUpdatedDao.class, WelriVoUpdatedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CharacterDao.class, CharacterDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CharacteristicsDao.class, CharacteristicsDaoImpl.requiredConverters());
    _typeConvertersMap.put(ArmyDao.class, ArmyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SkillsDao.class, SkillsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GuildSkillsDao.class, GuildSkillsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDaoImpl.getRequiredConverters());
    // TimerDao's entry comes from emptyClassList() instead of a getRequiredConverters() call like
    // most others.
    _typeConvertersMap.put(TimerDao.class, TimerDaoImpl.emptyClassList());
    _typeConvertersMap.put(AlnoFenDao.class, AlnoFenDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MgTimerDao.class, MgTimerDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CookiesDao cookiesDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (_myCookiesDao != null) {
      return _myCookiesDao;
    } else {
      // Locks on this database object, the same monitor every DAO accessor uses, so two threads
      // creating different DAOs wait for each other briefly.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and acquiring the monitor; without this two instances could be created.
        if(_myCookiesDao == null) {
          // The DAO receives this database, so its queries run through this open helper and its
          // writes reach the invalidation tracker.
          _myCookiesDao = new CookieDaoImpl(this);
        }
        return _myCookiesDao;
      }
    }
  }

  @Override
  public ResourcesDao resourcesDao() {
    // Same double-checked locking as cookiesDao.
    if (_resourcesDao != null) {
      return _resourcesDao;
    } else {
      synchronized(this) {
        if(_resourcesDao == null) {
          // Created at most once per database instance; later calls return this same object.
          _resourcesDao = new ResourcesDaoImpl(this);
        }
        return _resourcesDao;
      }
    }
  }

  @Override
  public UsernameDao usernameDao() {
    // Same double-checked locking as cookiesDao.
    if (_usernameDao != null) {
      return _usernameDao;
    } else {
      synchronized(this) {
        if(_usernameDao == null) {
          // Built with this database on first use and then cached in _usernameDao.
          _usernameDao = new UsernameDaoImpl(this);
        }
        return _usernameDao;
      }
    }
  }

  @Override
  public CharacterDao characterDao() {
    // Same double-checked locking as cookiesDao.
    if (_characterMainInfoDao != null) {
      return _characterMainInfoDao;
    } else {
      synchronized(this) {
        if(_characterMainInfoDao == null) {
          // Stored in _characterMainInfoDao, the field characterDao() reads on its fast path.
          _characterMainInfoDao = new CharacterDaoImpl(this);
        }
        return _characterMainInfoDao;
      }
    }
  }

  @Override
  public CharacteristicsDao characteristicsDao() {
    // Same double-checked locking as cookiesDao.
    if (_characteristicsDao != null) {
      return _characteristicsDao;
    } else {
      synchronized(this) {
        if(_characteristicsDao == null) {
          // Built once and shared by every caller of characteristicsDao().
          _characteristicsDao = new CharacteristicsDaoImpl(this);
        }
        return _characteristicsDao;
      }
    }
  }

  @Override
  public ArmyDao armyDao() {
    // Same double-checked locking as cookiesDao.
    if (_armyDao != null) {
      return _armyDao;
    } else {
      synchronized(this) {
        if(_armyDao == null) {
          // Cached after the first call so later callers get the same ArmyDao.
          _armyDao = new ArmyDaoImpl(this);
        }
        return _armyDao;
      }
    }
  }

  @Override
  public SkillsDao skillsDao() {
    // Same double-checked locking as cookiesDao.
    if (_factionSkillsDao != null) {
      return _factionSkillsDao;
    } else {
      synchronized(this) {
        if(_factionSkillsDao == null) {
          // Stored in _factionSkillsDao; the interface and implementation are named SkillsDao and
          // SkillsDaoImpl.
          _factionSkillsDao = new SkillsDaoImpl(this);
        }
        return _factionSkillsDao;
      }
    }
  }

  @Override
  public GuildSkillsDao guildSkillsDao() {
    // Same double-checked locking as cookiesDao.
    if (_guildSkillsDao != null) {
      return _guildSkillsDao;
    } else {
      synchronized(this) {
        if(_guildSkillsDao == null) {
          // Built with this database on first use and reused afterwards.
          _guildSkillsDao = new GuildSkillsDaoImpl(this);
        }
        return _guildSkillsDao;
      }
    }
  }

  @Override
  public TimerDao timerDao() {
    // Same double-checked locking as cookiesDao.
    if (_lgTimerDao != null) {
      return _lgTimerDao;
    } else {
      synchronized(this) {
        if(_lgTimerDao == null) {
          // Stored in _lgTimerDao, the field timerDao() reads on its fast path.
          _lgTimerDao = new TimerDaoImpl(this);
        }
        return _lgTimerDao;
      }
    }
  }

  @Override
  public MgTimerDao mgTimerDao() {
    // Same double-checked locking as cookiesDao.
    if (_mgTimerDao != null) {
      return _mgTimerDao;
    } else {
      synchronized(this) {
        if(_mgTimerDao == null) {
          // Created at most once and then shared by every caller of mgTimerDao().
          _mgTimerDao = new MgTimerDaoImpl(this);
        }
        return _mgTimerDao;
      }
    }
  }

  @Override
  public WelriVoUpdatedDao welriVoUpdatedDao() {
    // Same double-checked locking as cookiesDao.
    if (_welriVoUpdatedDao != null) {
      return _welriVoUpdatedDao;
    } else {
      synchronized(this) {
        if(_welriVoUpdatedDao == null) {
          // Built with this database the first time welriVoUpdatedDao() runs and cached
          // afterwards.
          _welriVoUpdatedDao = new WelriVoUpdatedDaoImpl(this);
        }
        return _welriVoUpdatedDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    // Same double-checked locking as cookiesDao.
    if (_marketBookmarkDao != null) {
      return _marketBookmarkDao;
    } else {
      synchronized(this) {
        if(_marketBookmarkDao == null) {
          // Stored in _marketBookmarkDao and reused for every later bookmarkDao() call.
          _marketBookmarkDao = new BookmarkDaoImpl(this);
        }
        return _marketBookmarkDao;
      }
    }
  }

  @Override
  public AlnoFenDao alnoFenDao() {
    // Same double-checked locking as cookiesDao.
    if (_alnoFenDao != null) {
      return _alnoFenDao;
    } else {
      synchronized(this) {
        if(_alnoFenDao == null) {
          // Created once under the shared monitor and returned unlocked on later calls.
          _alnoFenDao = new AlnoFenDaoImpl(this);
        }
        return _alnoFenDao;
      }
    }
  }
}
