package br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;

/**
 * A NewsEntry that adds nothing. ApiClient.saveEntry tells it apart by type and stores its answer
 * under feed_ rather than evento_.
 */
public class FeedEntry extends NewsEntry {
}
