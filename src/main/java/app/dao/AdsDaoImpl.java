/*
 * Reads and writes rows of the advertisement table through Room. Inserts and deletes go through
 * entity adapters built once in the constructor, and each call is wrapped in its own transaction.
 * The list insert hands off to AdsDaoDefaults, which calls the varargs insert once per element.
 * Each query method acquires a RoomSQLiteQuery and reads the cursor. Rows become AdsModel objects,
 * looked up by column name, while countAds reads a single int. The cursor is closed and the
 * statement released in finally, so both happen on success and on exception.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.telvetia.app.interfaces.DatabaseDAOs;
import ir.telvetia.app.models.AdsModel;

import java.util.ArrayList;
import java.util.List;

public final class AdsDaoImpl implements DatabaseDAOs.AdsDao {
    public final RoomDatabase database;
    /**
     * Built once and reused by every insert. INSERT OR REPLACE means a row whose id is already
     * stored is replaced rather than making the insert fail.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Deletes match on id alone; the other AdsModel fields are never read for a delete.
     */
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public AdsDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes used in bind(): id 1, title 2, text
                // 3, active 4, image_file_name 5.
                return "INSERT OR REPLACE INTO `" + "advertisement" + "`(`id`,`title`,`text`,`active`,`image_file_name`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                AdsModel entity = (AdsModel) object;
                // Nullable fields are checked first, so a null binds SQL NULL instead of being
                // unboxed or passed to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getText());
                }
                // active is bound as a long at index 4 with no null check, unlike the other
                // columns.
                statement.bindLong(4, entity.getActive());
                if (entity.getImage_file_name() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImage_file_name());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `" + "advertisement" + "` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                AdsModel entity = (AdsModel) object;
                // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity
                // deletes no row.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
            }
        };
    }

    /**
     * One transaction covers the whole array. If any row fails, none of the array is committed,
     * and an empty array writes no rows.
     */
    @Override
    public void insertAll(final AdsModel... ads) {
        // endTransaction() is in finally, so it runs even when insert() throws.
        // setTransactionSuccessful() is reached only when insert() returns normally.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(ads);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<AdsModel> ads) {
        // AdsDaoDefaults calls the varargs overload once per element, so each ad commits in its
        // own transaction. A failure midway leaves the ads before it stored.
        AdsDaoDefaults.insertAll(AdsDaoImpl.this, ads);
    }

    @Override
    public void delete(final AdsModel ad) {
        // An ad whose id matches no row is not an error; the transaction commits with nothing
        // removed.
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(ad);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<AdsModel> getAll() {
        // The query has no placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM advertisement", 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Indexes are resolved once by name, so mapping does not depend on the column order of
            // SELECT *. A missing column throws instead of reading the wrong data.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
            final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("image_file_name");
            // The list is pre-sized to the row count; an empty table returns an empty list, not
            // null.
            final List<AdsModel> _result = new ArrayList<AdsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AdsModel _item;
                _item = new AdsModel();
                final Integer _tmpId;
                // The id is kept as a nullable Integer. A NULL in the column stays null rather
                // than going through getInt.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setText(_cursor.getString(_cursorIndexOfText));
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                _item.setActive(_tmpActive);
                _item.setImage_file_name(_cursor.getString(_cursorIndexOfImageFileName));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs after return or exception. The cursor is closed first, then the statement goes
            // back to RoomSQLiteQuery's pool, and neither may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AdsModel findByName(final String title, final String text) {
        // Both arguments are LIKE patterns, so callers supply any % or _ wildcards themselves. A
        // null argument binds NULL, and LIKE NULL matches no row, which makes the method return
        // null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM advertisement where title LIKE  ? AND text LIKE ?", 2);
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        if (text == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, text);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
            final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("image_file_name");
            final AdsModel _result;
            // Only the first row is mapped. With no ORDER BY, which of several matching rows comes
            // first is not fixed. No match returns null.
            if (_cursor.moveToFirst()) {
                _result = new AdsModel();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setText(_cursor.getString(_cursorIndexOfText));
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                _result.setActive(_tmpActive);
                _result.setImage_file_name(_cursor.getString(_cursorIndexOfImageFileName));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AdsModel findById(int id) {
        // The int id is bound as a long, and limit 1 stops after one row. A missing id yields an
        // empty cursor and a null result.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from advertisement where id=? limit 1", 1);
        _statement.bindLong(1, id);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
            final int _cursorIndexOfImageFileName = _cursor.getColumnIndexOrThrow("image_file_name");
            final AdsModel _result;
            if (_cursor.moveToFirst()) {
                _result = new AdsModel();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setText(_cursor.getString(_cursorIndexOfText));
                final int _tmpActive;
                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                _result.setActive(_tmpActive);
                _result.setImage_file_name(_cursor.getString(_cursorIndexOfImageFileName));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countAds() {
        final String _sql = "SELECT COUNT(*) from advertisement";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _result;
            // COUNT(*) returns one row even for an empty table, so this normally reads 0 from it.
            // The else branch only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
