/*
 * Constants for the messages table behind a content provider: the URI, the projection, an
 * oldest-first sort, and the SQL that creates and drops the table.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import android.net.Uri;

public class MessageContract extends BaseContract {

    public static final Uri contentUri = Uri.parse("content://br.com.eem.babytomschool.talkprovider");
    public static final Uri messagesUri = Uri.withAppendedPath(contentUri,"mensagens");

    /**
     * Oldest first, ordered by the parsed text date in the data column.
     */
    public static String defaultSortOrder = "datetime(data) ASC";
    /**
     * Reads a subset of the created columns, because email_user and mensagens are not projected.
     */
    public static String[] projection = new String[]{
            "_id",
            "corpo",
            "data",
            "dataEnvio",
            "enviadaPeloUsuarioAutenticado",
            "idConversa",
            "idUsuarioRemetente",
            "nomeRemetente",
            "openUrlFoto",
            "status",
            "statusMensagemString",
            "mensagemSistema",
            "naoLidas"
    };

    /**
     * idConversa references conversas(_id), the same name ConversationContract appends to its URI,
     * and SQLite enforces this only when foreign keys are switched on for the connection.
     */
    public static String createTableSql = "CREATE TABLE mensagens ( "
            + "_id integer PRIMARY KEY, "
            + "email_user text, "
            + "mensagens text, "
            + "corpo text, "
            + "data text, "
            + "dataEnvio text, "
            + "enviadaPeloUsuarioAutenticado integer, "
            + "idConversa integer, "
            + "idUsuarioRemetente integer, "
            + "nomeRemetente text, "
            + "openUrlFoto text, "
            + "status integer, "
            + "statusMensagemString text, "
            + "mensagemSistema integer, "
            + "naoLidas integer, "
            + " FOREIGN KEY( idConversa ) REFERENCES conversas( "
            + "_id )  ); ";

    /**
     * IF EXISTS lets this run without error even when the table was never created.
     */
    public static String dropTableSql = "DROP TABLE IF EXISTS mensagens";

}
