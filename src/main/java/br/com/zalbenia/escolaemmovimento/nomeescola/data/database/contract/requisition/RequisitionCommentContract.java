/*
 * Constants for querying requisition comments through a content provider: the URI, the projected
 * columns and an oldest-first sort by creation date.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.requisition;

import android.net.Uri;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract.BaseContract;

public class RequisitionCommentContract extends BaseContract{

    public static final Uri contentUri = Uri.parse("content://br.com.eem.babytomschool.requisitioncommentsprovider");
    public static final Uri commentsUri = Uri.withAppendedPath(contentUri,"comentarios");

    public static String defaultSortOrder = "DATETIME(dataCriacao) ASC";

    /**
     * idRequisition links each comment to a requisition, so callers can filter the comments of one
     * request.
     */
    public static String[] projection = new String[] {
        "_id",
        "texto",
        "tipo",
        "usuarioCriouComentario",
        "idRequisition",
        "dataCriacao",
        "idUser",
        "urlAnexo",
        "nome",
        "openFotoUsuario"
    };



}
