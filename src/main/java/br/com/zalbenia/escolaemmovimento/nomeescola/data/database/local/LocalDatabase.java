/*
 * An interface with no methods. ApiClient keeps an instance of it beside its Context.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.database.local;

public interface LocalDatabase {
}
