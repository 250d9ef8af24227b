/*
 * URIs and creation SQL for the link table that maps feed items to students.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

public class FeedStudentContract extends BaseContract {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.babytomschool.feedStudentProvider");
    public static final Uri studentUri = Uri.withAppendedPath(contentUri,"feedStudent");
    public static final Uri studentIdUri = Uri.withAppendedPath(contentUri,"feedStudent_id");

    /**
     * The composite key allows one row per feed and student pair, so a single feed can reach many
     * students, and IF NOT EXISTS makes repeated creation a no-op.
     */
    public static final String createTableSql = " CREATE TABLE IF NOT EXISTS feedStudent ( "
            + "FEED_ID integer, "
            + "FEED_ID_STUDENT integer, "
            + String.format(" PRIMARY KEY (%s, %s));", "FEED_ID", "FEED_ID_STUDENT");

}
