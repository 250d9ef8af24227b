/*
 * Runs the contract classes' SQL on a real SQLite database under Robolectric. It checks the
 * message table's create, sort and repeated drop, that the feed-student link table can be created
 * twice and rejects duplicate links, and how the feed join filters and orders rows for one
 * student.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed.FeedContract;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed.FeedStudentContract;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {

    @Test
    public void contractSqlRunsOnSqlite() {
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("store.db", Context.MODE_PRIVATE, null);

        // Rows are inserted out of date order so that the sort is tested. Row 2 has the earliest
        // data, then 3, then 1, so "[2, 3, 1]" means oldest first.
        db.execSQL(MessageContract.createTableSql);
        insert(db, "mensagens", "_id", 1, "corpo", "Bom dia", "data", "2026-12-03 10:00:00");
        insert(db, "mensagens", "_id", 2, "corpo", "Olá", "data", "2026-12-01 09:00:00");
        insert(db, "mensagens", "_id", 3, "corpo", "Até logo", "data", "2026-12-02 08:00:00");
        Cursor messages = db.query("mensagens", MessageContract.projection, null, null, null, null, MessageContract.defaultSortOrder);
        // The cursor has exactly as many columns as the projection names, so every projected
        // column exists in the created table.
        assertEquals(MessageContract.projection.length, messages.getColumnCount());
        assertEquals("[2, 3, 1]", ids(messages));
        db.execSQL(MessageContract.dropTableSql);
        // The second drop runs on a table that is already gone, so dropTableSql must tolerate a
        // missing table or execSQL throws.
        db.execSQL(MessageContract.dropTableSql);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[]{"mensagens"}));

        db.execSQL(FeedStudentContract.createTableSql);
        // A repeated create must likewise succeed on an existing table.
        db.execSQL(FeedStudentContract.createTableSql);
        insert(db, "feedStudent", "FEED_ID", 1, "FEED_ID_STUDENT", 10);
        // The same feed and student pair a second time breaks a uniqueness rule in the table, and
        // insertOrThrow raises SQLiteConstraintException instead of returning -1.
        assertThrows(SQLiteConstraintException.class, () -> insert(db, "feedStudent", "FEED_ID", 1, "FEED_ID_STUDENT", 10));
        insert(db, "feedStudent", "FEED_ID", 3, "FEED_ID_STUDENT", 10);
        insert(db, "feedStudent", "FEED_ID", 4, "FEED_ID_STUDENT", 11);

        // No file of the project defines the feed table: it has the columns the projection reads.
        db.execSQL("CREATE TABLE feed (_id integer PRIMARY KEY, isUnread integer, unread integer, idAluno integer, "
                + "sumario text, corpoMensagem text, data text, tipo integer, remetente text, possiveisRespostas text, "
                + "temAnexo integer, idEvento integer, openImagemUrl text, dataAlteracao text, todosUsuarios integer)");
        insert(db, "feed", "_id", 1, "tipo", 1, "todosUsuarios", 0, "data", "2026-12-04");
        insert(db, "feed", "_id", 2, "tipo", 2, "todosUsuarios", 1, "data", "2026-12-03");
        insert(db, "feed", "_id", 3, "tipo", 0, "todosUsuarios", 0, "data", "2026-12-02");
        insert(db, "feed", "_id", 4, "tipo", 1, "todosUsuarios", 0, "data", "2026-12-01");

        String[] student = {"10"};
        assertEquals("[1, 2, 3]", ids(db.query(FeedContract.joinClause, FeedContract.projection,
                FeedContract.studentSelection, student, null, null, FeedContract.defaultSortOrder)));
        // Adding typeSelection removes row 3, whose tipo is 0, and keeps rows 1 and 2, whose tipo
        // values are 1 and 2.
        assertEquals("[1, 2]", ids(db.query(FeedContract.joinClause, FeedContract.projection,
                FeedContract.studentSelection + " AND " + FeedContract.typeSelection, student, null, null, FeedContract.defaultSortOrder)));
    }

    /**
     * Takes alternating column names and values. Every value is stored as a string and left to
     * SQLite's column affinity to convert, so "1" lands as an integer in an integer column.
     */
    private static void insert(SQLiteDatabase db, String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        db.insertOrThrow(table, null, values);
    }

    /**
     * Reads column 0 as a long, so it only works with projections that list the id first. The
     * cursor is closed after it is read to the end.
     */
    private static String ids(Cursor cursor) {
        List<Long> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getLong(0));
        }
        cursor.close();
        return ids.toString();
    }
}
