/*
 * Stores user info rows and article category rows in a local SQLite database through
 * SQLiteOpenHelper. The helper creates both tables the first time the database is opened. When the
 * stored version is lower than DATABASE_VERSION, it drops both tables and recreates them, so
 * existing rows are lost. Each insert, read, update and delete method opens the database, runs one
 * statement and closes it again, so no connection is held between calls. The table and column name
 * fields are used both to build the schema and in every query, so changing one changes the table
 * layout and all the lookups together.
 */
package zenvavio.com.belajarbahasa.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import zenvavio.com.belajarbahasa.model.ArticleCategoryDb;
import zenvavio.com.belajarbahasa.model.UserInfo;

public class DatabaseHandler extends SQLiteOpenHelper {
    // Debugging purposes.
    public static final String LOG_TAG = DatabaseHandler.class.getName();

    // Application Database.
    protected static final String DATABASE_NAME = "BelajarBahasa";

    // Database Version.
    private static final int DATABASE_VERSION = 2;

    // Record Table Details.
    public String tableName = "userinfo";
    public String tableNameCategory = "categoryarticle";

    /**
     * Both tables use this column as their autoincrement primary key, and read and readCategory
     * sort by it descending, so the newest row comes first.
     */
    public String fieldId = "id";
    public String fieldUserId = "userId";
    public String fieldUserName = "userName";

    public String fieldCategoryId = "categoryId";
    public String fieldTitle = "title";
    public String fieldDescription = "description";

    // DatabaseHandler constructor.
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // The result is "CREATE TABLE userinfo ( id INTEGER PRIMARY KEY AUTOINCREMENT, userId
        // TEXT, userName TEXT  )". userId has no unique constraint, so the schema allows duplicate
        // userId values; checkIfExist is the lookup that reports whether one is already stored.
        String sqlUserInfo = "";
        sqlUserInfo += "CREATE TABLE " + tableName;
        sqlUserInfo += " ( ";
        sqlUserInfo += fieldId + " INTEGER PRIMARY KEY AUTOINCREMENT, ";
        sqlUserInfo += fieldUserId + " TEXT, ";
        sqlUserInfo += fieldUserName + " TEXT ";
        sqlUserInfo += " ) ";

        // categoryId is plain TEXT with no unique constraint; checkIfExistCategory is the lookup
        // that reports whether a categoryId is already stored.
        String sqlCategoryArticle = "";
        sqlCategoryArticle += "CREATE TABLE " + tableNameCategory;
        sqlCategoryArticle += " ( ";
        sqlCategoryArticle += fieldId + " INTEGER PRIMARY KEY AUTOINCREMENT, ";
        sqlCategoryArticle += fieldCategoryId + " TEXT, ";
        sqlCategoryArticle += fieldTitle + " TEXT, ";
        sqlCategoryArticle += fieldDescription + " TEXT ";
        sqlCategoryArticle += " ) ";

        // Execute Create Table SQL.
        db.execSQL(sqlUserInfo);
        db.execSQL(sqlCategoryArticle);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from throwing when a table is not present in the old database.
        String sqlUserInfo = "DROP TABLE IF EXISTS " + tableName;
        String sqlCategoryArticle = "DROP TABLE IF EXISTS " + tableNameCategory;

        // Drop older table if existed.
        db.execSQL(sqlUserInfo);
        // Both tables must be dropped before onCreate runs, because CREATE TABLE fails if the
        // table still exists.
        db.execSQL(sqlCategoryArticle);

        // Create tables again.
        onCreate(db);
    }

    // Create a record.
    public boolean create(UserInfo userInfo){
        // Assign values for each columns.
        ContentValues values = new ContentValues();
        // The id column is left out, so SQLite assigns the next autoincrement value.
        values.put(fieldUserId, userInfo.userId);
        values.put(fieldUserName, userInfo.username);

        SQLiteDatabase db = this.getWritableDatabase();

        // insert returns the new row id, or -1 on failure. Autoincrement ids start at 1, so
        // testing for > 0 separates success from failure.
        boolean createSuccessful = db.insert(tableName, null, values) > 0;
        db.close();

        return createSuccessful;
    }

    public boolean createCategoryArticle(ArticleCategoryDb articleCategory){
        // Assign values for each columns.
        ContentValues values = new ContentValues();
        values.put(fieldCategoryId, articleCategory.categoryId);
        values.put(fieldTitle, articleCategory.categoryTitle);
        values.put(fieldDescription, articleCategory.categoryDescription);

        SQLiteDatabase db = this.getWritableDatabase();

        // The same row id check applies here: -1 means the insert failed, and any positive id
        // means success.
        boolean createSuccessful = db.insert(tableNameCategory, null, values) > 0;
        db.close();

        return createSuccessful;
    }

    // Get all records.
    public ArrayList<UserInfo> read(){

        // Stays empty when the table has no rows, because moveToFirst returns false and the loop
        // never runs.
        ArrayList<UserInfo> recordsList = new ArrayList<UserInfo>();

        // Select All Query
        String sql = "";
        sql += "SELECT * FROM " + tableName;
        sql += " ORDER BY " + fieldId + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();

        // Execute query.
        Cursor cursor = db.rawQuery(sql, null);

        // Looping through all rows and adding to list.
        if (cursor.moveToFirst()) {
            do {
                // The id is read as text and then parsed. This works because the column holds
                // integers, which SQLite returns as digit strings. getColumnIndex returns -1 when
                // a column name is missing.
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(fieldId)));
                String userId = cursor.getString(cursor.getColumnIndex(fieldUserId));
                String username = cursor.getString(cursor.getColumnIndex(fieldUserName));

                UserInfo userInfo = new UserInfo(id, userId, username);

                // Add record to records list.
                recordsList.add(userInfo);
            }
            while (cursor.moveToNext());
        }

        // Every UserInfo is built before the close, so the returned list does not depend on the
        // database staying open.
        cursor.close();
        db.close();

        return recordsList;
    }

    public ArrayList<ArticleCategoryDb> readCategory(){

        ArrayList<ArticleCategoryDb> recordsList = new ArrayList<ArticleCategoryDb>();

        // Select All Query
        String sql = "";
        sql += "SELECT * FROM " + tableNameCategory;
        sql += " ORDER BY " + fieldId + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();

        // Execute query.
        Cursor cursor = db.rawQuery(sql, null);

        // Looping through all rows and adding to list.
        if (cursor.moveToFirst()) {
            do {
                // The row id is passed as the first constructor argument, and the categoryId,
                // title and description columns follow in that order.
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex(fieldId)));
                String categoryId = cursor.getString(cursor.getColumnIndex(fieldCategoryId));
                String categoryTitle = cursor.getString(cursor.getColumnIndex(fieldTitle));
                String categoryDescription = cursor.getString(cursor.getColumnIndex(fieldDescription));

                ArticleCategoryDb category = new ArticleCategoryDb(id, categoryId, categoryTitle, categoryDescription);

                // Add record to records list.
                recordsList.add(category);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return recordsList;
    }

    // Update a record
    public boolean update(int id, String userId, String userName){
        // List component for updated record.
        ContentValues values = new ContentValues();
        // The id column is not changed.
        values.put(fieldUserId, userId);
        values.put(fieldUserName, userName);

        // The id is bound through the placeholder. For example, id 7 gives whereArgs {"7"}. Since
        // id is the primary key, at most one row matches, and the method returns true only when a
        // row was changed.
        String where = fieldId + " = ?";
        String[] whereArgs = { Integer.toString(id) };

        SQLiteDatabase db = this.getWritableDatabase();

        boolean updateSuccessful = db.update(tableName, values, where, whereArgs) > 0;
        db.close();

        return updateSuccessful;
    }

    // Delete a record
    public boolean delete(int id){
        SQLiteDatabase db = this.getWritableDatabase();

        // For id 7 the where clause is "id ='7'". SQLite converts the text literal to the integer
        // column's type, so it matches row 7. The result is true when a row was removed.
        boolean deleteSuccessful = db.delete(tableName, "id ='" + id + "'", null) > 0;
        db.close();

        return deleteSuccessful;
    }

    public boolean checkIfExist(String userId) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The userId is bound to "userId=?". moveToFirst returns true when at least one row
        // matches and false when none does.
        Cursor cursor = db.query(tableName, new String[] {fieldId,fieldUserId,fieldUserName},
                fieldUserId + "=?", new String[] { userId }, null, null, null, null);

        boolean entryExists = (cursor.moveToFirst());
        cursor.close();
        db.close();

        // check if cursor moved to first entry, if not this indicates no record with this USERID
        return entryExists;
    }

    public boolean checkIfExistCategory(String categoryId) {
        SQLiteDatabase db = this.getReadableDatabase();

        // This uses the same pattern as checkIfExist, applied to the categoryId column of the
        // category table.
        Cursor cursor = db.query(tableNameCategory, new String[] {fieldId,fieldCategoryId,fieldTitle, fieldDescription},
                fieldCategoryId + "=?", new String[] { categoryId }, null, null, null, null);

        boolean entryExists = (cursor.moveToFirst());
        cursor.close();
        db.close();

        // check if cursor moved to first entry, if not this indicates no record with this category id
        return entryExists;
    }

    public String searchUserId(String userName) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Only rows whose userName exactly equals the argument are matched, and the first row
        // returned is used.
        Cursor cursor = db.rawQuery("select * from "+ tableName +" where "+fieldUserName+"= ? ",new String[] { userName });

        if (cursor.moveToFirst()) {

            String userId = cursor.getString(cursor.getColumnIndex(fieldUserId));
            cursor.close();
            db.close();

            // Returns the userId column of the matched row, or null when no row has that
            // userName.
            return userId;
        }
        else {
            cursor.close();
            db.close();

            return null;
        }
    }
}
