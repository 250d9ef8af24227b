/*
 * Constants for querying conversations through a content provider: the URI, column projection, two
 * sort orders and an unread-total aggregate.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

import android.net.Uri;

public class ConversationContract extends BaseContract{

    public static final Uri contentUri = Uri.parse("content://br.com.eem.babytomschool.conversationprovider");
    public static final Uri conversationsUri = Uri.withAppendedPath(contentUri,"conversas");

    public static String defaultSortOrder = "DATETIME(dataUltimaAtividade) DESC";

    /**
     * Rows with isSelected set come first, then the most recent activity, since DATETIME parses
     * the text date and so orders by time rather than by string.
     */
    public static String selectedSortOrder = "isSelected DESC, DATETIME(dataUltimaAtividade) DESC";

    /**
     * Returns a single aggregate column, and SQLite SUM gives NULL rather than zero when no rows
     * match.
     */
    public static String[] unreadSumProjection = new String[]{" SUM (totalMensagensNaoLidas)"};

    public static String[] projection = new String[]{
            "_id",
            "nome",
            "nome_complementar",
            "criador",
            "idCriador",
            "ativo",
            "usuarioPodeInativar",
            "usuarioPodeAprovarMensagens",
            "openFotoRepresentativa",
            "identificador",
            "tipoConversa",
            "totalMensagensNaoLidas",
            "totalMensagensAguardandoAprovacao",
            "dataUltimaAtividade",
            "lastMessage",
            "isSelected",
            "dadosComplementares",
            "nameMembers"
    };


}
