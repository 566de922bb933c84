/*
 * Implements BookmarkDao on a Room database over the marketBookmarkDb table, mapping each row to a
 * MarketBookmark of ten nullable string columns. Writes run through CoroutinesRoom.execute inside
 * explicit transactions, using an insertion adapter and a shared delete statement both built once
 * in the constructor. findByUrl runs a one-shot query and releases it after that single run, while
 * observeAll builds a Flow that reruns one query whenever Room reports the table as changed. Each
 * cursor is closed in a finally block, so a failing read does not leave it open.
 */
package market.bookmark;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public final class BookmarkDaoImpl implements BookmarkDao {
    private final RoomDatabase database;
    /**
     * Reused for every insert; its SQL text and parameter binding are defined once below.
     */
    private final EntityInsertionAdapter<MarketBookmark> insertAdapter;
    /**
     * Pooled statement: deleteByUrl acquires it, binds the url and must release it after use.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public BookmarkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MarketBookmark>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
                // primary key before inserting, so saving a conflicting bookmark overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `MarketBookmarkDb` (`url`,`representingImageUrl`,`name`,`category`,`type`,`artType`,`showDirectSales`,`showAuctions`,`durability`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            // Parameter positions 1 to 10 follow the column order in the INSERT text, so changing
            // one without the other stores values in the wrong columns; each null field is bound
            // as SQL NULL rather than skipped.
            @Override
            public void bind(SupportSQLiteStatement statement, MarketBookmark entity) {
                if (entity.getUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUrl());
                }
                if (entity.getRepresentingImageUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRepresentingImageUrl());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getCategory() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCategory());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getArtType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getArtType());
                }
                if (entity.getShowDirectSales() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getShowDirectSales());
                }
                if (entity.getShowAuctions() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getShowAuctions());
                }
                if (entity.getDurability() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getDurability());
                }
                if (entity.getSort() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getSort());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // One placeholder, bound per call in deleteByUrl.
                return "DELETE FROM marketBookmarkDb WHERE url == ?";
            }
        };
    }

    /**
     * Empty because every column is read and written as a plain string, so no type converters are
     * involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(MarketBookmark marketBookmark, Continuation<? super Unit> continuation) {
        // The true flag marks this call as a write in a transaction; the explicit begin and end
        // still wrap the insert itself.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                BookmarkDaoImpl.this.database.beginTransaction();
                try {
                    BookmarkDaoImpl.this.insertAdapter.insert(marketBookmark);
                    // Reached only if insert did not throw; otherwise endTransaction in the
                    // finally block rolls the change back.
                    BookmarkDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BookmarkDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByUrl(String str, Continuation<? super MarketBookmark> continuation) {
        // The query has one argument slot, bound here before the callable runs; a null url is
        // bound as NULL, and since url = NULL is never true in SQL, that lookup finds no row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM marketBookmarkDb WHERE url = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<MarketBookmark>() {
            @Override
            public MarketBookmark call() {
                MarketBookmark marketBookmark;
                Cursor cursor = DBUtil.query(BookmarkDaoImpl.this.database, acquire, false, null);
                try {
                    // Column indices are found by name, so the order of columns in SELECT * does
                    // not matter, but the lookup throws if any of the ten columns is absent.
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int representingImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "representingImageUrl");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int artTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artType");
                    int showDirectSalesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showDirectSales");
                    int showAuctionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showAuctions");
                    int durabilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durability");
                    int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
                    // Only the first matching row is read; with no match the result is null.
                    if (cursor.moveToFirst()) {
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String representingImageUrl = cursor.isNull(representingImageUrlIndex) ? null : cursor.getString(representingImageUrlIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                        String artType = cursor.isNull(artTypeIndex) ? null : cursor.getString(artTypeIndex);
                        String showDirectSales = cursor.isNull(showDirectSalesIndex) ? null : cursor.getString(showDirectSalesIndex);
                        String showAuctions = cursor.isNull(showAuctionsIndex) ? null : cursor.getString(showAuctionsIndex);
                        String durability = cursor.isNull(durabilityIndex) ? null : cursor.getString(durabilityIndex);
                        marketBookmark = new MarketBookmark(url, representingImageUrl, name, category, type, artType, showDirectSales, showAuctions, durability, !cursor.isNull(sortIndex) ? cursor.getString(sortIndex) : null);
                    } else {
                        marketBookmark = null;
                    }
                    return marketBookmark;
                } finally {
                    // The query object can be released here because it runs only once; the cursor
                    // is closed first.
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<MarketBookmark>> observeAll() {
        // Acquired once and reused on every rerun of the Flow, so it cannot be released at the end
        // of a single call.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM marketBookmarkDb", 0);
        // The table name array tells Room which invalidations rerun the callable and emit a fresh
        // list.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"marketBookmarkDb"}, new Callable<List<MarketBookmark>>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            @Override
            public List<MarketBookmark> call() {
                Cursor cursor = DBUtil.query(BookmarkDaoImpl.this.database, acquire, false, null);
                try {
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int representingImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "representingImageUrl");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int artTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artType");
                    int showDirectSalesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showDirectSales");
                    int showAuctionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showAuctions");
                    int durabilityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "durability");
                    int sortIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new MarketBookmark(cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(representingImageUrlIndex) ? null : cursor.getString(representingImageUrlIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(artTypeIndex) ? null : cursor.getString(artTypeIndex), cursor.isNull(showDirectSalesIndex) ? null : cursor.getString(showDirectSalesIndex), cursor.isNull(showAuctionsIndex) ? null : cursor.getString(showAuctionsIndex), cursor.isNull(durabilityIndex) ? null : cursor.getString(durabilityIndex), cursor.isNull(sortIndex) ? null : cursor.getString(sortIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object deleteByUrl(final String str, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired and bound before the transaction begins; a null
                // url matches no row, so nothing is deleted.
                SupportSQLiteStatement statement = BookmarkDaoImpl.this.deleteAdapter.acquire();
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                BookmarkDaoImpl.this.database.beginTransaction();
                try {
                    // Removes every row whose url equals the argument, which may be zero rows.
                    statement.executeUpdateDelete();
                    BookmarkDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction and then releasing the statement in the same finally
                    // block returns the statement to its pool even when the delete throws.
                    BookmarkDaoImpl.this.database.endTransaction();
                    BookmarkDaoImpl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }
}
