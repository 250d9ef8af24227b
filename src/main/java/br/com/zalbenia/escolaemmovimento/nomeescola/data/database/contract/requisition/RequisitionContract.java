/*
 * Constants for querying requisitions together with their related channel, requester, attendant,
 * client and class rows through a content provider. joinTables builds the FROM clause, and
 * projection reads from it, aliasing the joined names. The selection strings are WHERE fragments
 * with placeholders that callers combine and fill with arguments.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

public class RequisitionContract extends BaseContract{

    public static final Uri contentUri = Uri.parse("content://br.com.eem.babytomschool.requisitionprovider");
    public static final Uri requisitionsUri = Uri.withAppendedPath(contentUri,"solicitacoes");


    /**
     * Sums naoVisualizado over the matched rows into one aggregate column, which is NULL when
     * nothing matches.
     */
    public static String[] aggregateProjection = new String[]{" SUM (naoVisualizado)  "};

    public static String defaultSortOrder = "DATETIME(dataUltimaAlteracao) DESC";

    /**
     * Has three placeholders, so callers pass three arguments with any wildcards already inside
     * them. For example, %ana% given three times matches a requester name, description or channel
     * name containing ana.
     */
    public static String searchSelection = "( requesterName LIKE ? " +
            " OR solicitacoes.descricao LIKE ? " +
            "OR channelName LIKE ? )";

    /**
     * The table prefix is needed because the joined tables each have an _id column as well.
     */
    public static String idSelection = "solicitacoes._id =  ?";

    public static String archivedSelection = "arquivado = ? ";

    public static String statusSelection = "status LIKE ?";

    /**
     * Joined columns get aliases such as requesterName, which searchSelection refers to, and which
     * keep repeated source names like nome from clashing.
     */
    public static String[] projection = {
            "solicitacoes._id",
            "solicitacoes.idChannel",
            "solicitacoes.descricao",
            "solicitacoes.dataCriacao",
            "solicitacoes.dataUltimaAlteracao",
            "solicitacoes.status",
            "solicitacoes.usuarioSolicitante",
            "solicitacoes.usuarioPodeAtender",
            "solicitacoes.podeSerCanceladaPeloSolicitante",
            "solicitacoes.permiteComentariosPeloSolicitante",
            "solicitacoes.existemRespostasPadroes",
            "solicitacoes.usarSomenteRespostasPadroes",
            "solicitacoes.requesterId",
            "solicitacoes.attendantId",
            "solicitacoes.clientId",
            "solicitacoes.arquivado",
            "solicitacoes.naoVisualizado",
            "solicitacoes.souAtendente",
            "solicitacoes.urlAnexo",
            "solicitante.nome AS requesterName",
            "solicitante.openFotoUsuario AS requesterAvatar",
            "atendente.nome AS attendantName",
            "atendente.openFotoUsuario AS attendantAvatar",
            "clientes.nome AS clientName",
            "clientes.openUrlFoto AS clientAvatar",
            "canais.nome AS channelName",
            "canais.descricao AS channelDescription",
            "canais.openImagemRepresentativa AS channelUrl",
            "canais.tipo AS channelType",
            "turma.nome AS teamName",
            "turma.unidade AS teamUnit",
            "turma.turno AS teamShift"};

    /**
     * Each LEFT JOIN keeps a requisition whose related row is missing and leaves that side's
     * aliased columns null. teamId is used only for the join and is not projected.
     */
    public static String joinTables =
            "solicitacoes"
                    + " LEFT JOIN canais ON solicitacoes.idChannel =  canais._id "
                    + " LEFT JOIN solicitante ON solicitacoes.requesterId = solicitante._id "
                    + " LEFT JOIN atendente ON solicitacoes.attendantId = atendente._id "
                    + " LEFT JOIN clientes ON solicitacoes.clientId = clientes._id "
                    + " LEFT JOIN turma ON solicitacoes.teamId = turma._id ";
}
