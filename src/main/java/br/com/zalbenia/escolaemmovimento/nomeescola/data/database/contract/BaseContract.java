/*
 * An abstract base with no members; extending it adds no fields or behaviour.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.contract;

public abstract class BaseContract {
}
