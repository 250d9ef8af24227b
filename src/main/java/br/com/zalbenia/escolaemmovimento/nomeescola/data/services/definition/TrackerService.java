/*
 * An interface with no methods, implemented by TrackerServiceImpl.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.definition;

public interface TrackerService {
}
