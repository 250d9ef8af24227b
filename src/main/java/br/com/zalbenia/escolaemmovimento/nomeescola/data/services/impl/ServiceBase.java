/*
 * An abstract base without members, extended by TrackerServiceImpl.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

public abstract class ServiceBase {
}
