/*
 * Constants for reading feed items joined to the per-student link table, with a selection that
 * keeps items aimed at one student or at all users.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.feed;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

public class FeedContract extends BaseContract {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.babytomschool.feedprovider");
    public static final Uri feedUri = Uri.withAppendedPath(contentUri,"feed");
    public static final Uri feedIdUri = Uri.withAppendedPath(contentUri,"feed_id");

    public static String defaultSortOrder = "DATETIME(data) DESC";
    /**
     * Columns are prefixed with feed. because the join also brings in feedStudent columns.
     */
    public static String[] projection = new String[]{
            "feed._id",
            "feed.isUnread",
            "feed.unread",
            "feed.idAluno",
            "feed.sumario",
            "feed.corpoMensagem",
            "feed.data",
            "feed.tipo",
            "feed.remetente",
            "feed.possiveisRespostas",
            "feed.temAnexo",
            "feed.idEvento",
            "feed.openImagemUrl",
            "feed.dataAlteracao"
            ,"feed.todosUsuarios"
    };

    public static String typeSelection = String.format(" ( %s > 0 ) ", "tipo");
    public static String studentSelection = String.format(" (%s = ? OR %s = 1) ", "FEED_ID_STUDENT", "todosUsuarios" );

    /**
     * Expands to feed LEFT JOIN feedStudent ON (feed._id = feedStudent.FEED_ID). The left join
     * keeps feed rows that have no student link and fills their student columns with null.
     */
    public static String joinClause = String.format(" %s LEFT JOIN %s ON (%s.%s = %s.%s) ",
                                                    "feed", "feedStudent",
                                                    "feed", "_id",
                                                    "feedStudent", "FEED_ID");

}
