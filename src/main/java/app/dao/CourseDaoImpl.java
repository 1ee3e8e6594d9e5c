/*
 * Implements the course DAO over Room for the `courses` table, which has seven columns: id, code,
 * title, capacity, active, chosen and remaining_capacity. The constructor prepares three reusable
 * statements: an insert-or-replace, a delete by id and a delete of every row. The write methods
 * run these inside a database transaction that commits only once setTransactionSuccessful is
 * reached. The read methods acquire a RoomSQLiteQuery and map each cursor row onto a fresh
 * CourseModel, then close the cursor and release the query in finally blocks, whether mapping
 * succeeds or throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.telvetia.app.interfaces.DatabaseDAOs;
import ir.telvetia.app.models.CourseModel;

import java.util.ArrayList;
import java.util.List;

public final class CourseDaoImpl implements DatabaseDAOs.CourseDao {
   /**
    * Database that every query and transaction in this DAO runs on.
    */
   public final RoomDatabase database;

   /**
    * Built once in the constructor; because of INSERT OR REPLACE, a row that would clash with an
    * existing unique key replaces that row rather than failing.
    */
   public final EntityInsertionAdapter insertAdapter;

   /**
    * Deletes by id only; the other fields of the passed CourseModel are ignored.
    */
   public final EntityDeletionOrUpdateAdapter deleteAdapter;

   /**
    * Shared statement for clearing the table; deleteAll acquires it and must release it afterwards
    * so it can be reused.
    */
   public final SharedSQLiteStatement deleteAllQuery;

   public CourseDaoImpl(RoomDatabase database) {
      super();
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<CourseModel>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `courses`(`id`,`code`,`title`,`capacity`,`active`,`chosen`,`remaining_capacity`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, CourseModel entity) {
            // Placeholders are 1-based and must follow the column order written in the INSERT
            // text.
            stmt.bindLong(1, (long)entity.getId());
            // A null code or title is bound as SQL NULL, because bindString does not accept null.
            if (entity.getCode() == null) {
               stmt.bindNull(2);
            }
            else {
               stmt.bindString(2, entity.getCode());
            }
            if (entity.getTitle() == null) {
               stmt.bindNull(3);
            }
            else {
               stmt.bindString(3, entity.getTitle());
            }
            stmt.bindLong(4, (long)entity.getCapacity());
            stmt.bindLong(5, (long)entity.getActive());
            // chosen is stored as an integer, true as 1 and false as 0; findById and getAll turn
            // any nonzero value back into true.
            final int _tmp = entity.isChosen() ? 1 : 0;
            stmt.bindLong(6, (long)_tmp);
            stmt.bindLong(7, (long)entity.getRemainingCapacity());
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CourseModel>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `courses` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, CourseModel entity) {
            stmt.bindLong(1, (long)entity.getId());
         }
      };
      this.deleteAllQuery = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // WHERE 1 is always true, so every row is removed.
            return "DELETE from courses WHERE 1";
         }
      };
   }

   @Override
   public int countCourses() {
      // COUNT(*) yields a single row; a cursor without a first row is treated as a count of 0.
      final String _sql = "SELECT COUNT(*) from courses";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _cursor = this.database.query(_statement);
      try {
         final int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         }
         else  {
            _result = 0;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void delete(CourseModel course) {
      // The delete runs in its own transaction; endTransaction commits only if
      // setTransactionSuccessful was reached, otherwise the delete is rolled back.
      this.database.beginTransaction();
      try {
         this.deleteAdapter.handle(course);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public CourseModel findById(int id) {
      final String _sql = "SELECT * from courses where id=? limit 1";
      // One argument slot, for the id placeholder.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, (long)id);
      final Cursor _cursor = this.database.query(_statement);
      try {
         // Column indexes are looked up by name, so the mapping does not depend on the column
         // order of SELECT *; a missing column throws.
         final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
         final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
         final int _cursorIndexOfCapacity = _cursor.getColumnIndexOrThrow("capacity");
         final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
         final int _cursorIndexOfChosen = _cursor.getColumnIndexOrThrow("chosen");
         final int _cursorIndexOfRemainingCapacity = _cursor.getColumnIndexOrThrow("remaining_capacity");
         final CourseModel _result;
         // With limit 1 there is at most one row; if no course has this id the method returns
         // null, so callers must check for it.
         if (_cursor.moveToFirst()) {
            _result = new CourseModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _result.setCode(_tmpCode);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            _result.setCapacity(_tmpCapacity);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _result.setActive(_tmpActive);
            final boolean _tmpChosen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChosen);
            // Any nonzero stored value reads as chosen, so 1 and 2 both give true.
            _tmpChosen = (_tmp != 0);
            _result.setChosen(_tmpChosen);
            final int _tmpRemainingCapacity;
            _tmpRemainingCapacity = _cursor.getInt(_cursorIndexOfRemainingCapacity);
            _result.setRemainingCapacity(_tmpRemainingCapacity);
         }
         else  {
            _result = null;
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public List<CourseModel> getAll() {
      final String _sql = "SELECT * FROM courses";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      final Cursor _cursor = this.database.query(_statement);
      try {
         final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
         final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
         final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
         final int _cursorIndexOfCapacity = _cursor.getColumnIndexOrThrow("capacity");
         final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
         final int _cursorIndexOfChosen = _cursor.getColumnIndexOrThrow("chosen");
         final int _cursorIndexOfRemainingCapacity = _cursor.getColumnIndexOrThrow("remaining_capacity");
         // Presized to the cursor's row count; an empty table yields an empty list, not null.
         final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
         while(_cursor.moveToNext()) {
            final CourseModel _item;
            _item = new CourseModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            _item.setCapacity(_tmpCapacity);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final boolean _tmpChosen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChosen);
            _tmpChosen = (_tmp != 0);
            _item.setChosen(_tmpChosen);
            final int _tmpRemainingCapacity;
            _tmpRemainingCapacity = _cursor.getInt(_cursorIndexOfRemainingCapacity);
            _item.setRemainingCapacity(_tmpRemainingCapacity);
            _result.add(_item);
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void insert(CourseModel... array) {
      // All courses in the varargs are inserted in one transaction, so an exception on any of them
      // skips setTransactionSuccessful and rolls back the whole batch.
      this.database.beginTransaction();
      try {
         this.insertAdapter.insert(array);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public void insert(List<CourseModel> courseModels) {
      // Delegates the list form to CourseDaoDefaults, passing this DAO.
      CourseDaoDefaults.insert(CourseDaoImpl.this, courseModels);
   }

   @Override
   public void deleteAll() {
      // Acquired before the transaction begins and released in finally after endTransaction, so
      // the shared statement is returned even if the delete throws.
      final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
      this.database.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllQuery.release(_stmt);
      }
   }
}
