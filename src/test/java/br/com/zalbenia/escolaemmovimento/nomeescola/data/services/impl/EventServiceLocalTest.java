/*
 * Checks the on-device event list that EventServiceImpl keeps for each user, run under Robolectric
 * so the service gets a real application Context and its preferences. One test saves events for
 * two users and expects each list back in reverse of save order, with deletes matching on id
 * alone. The other shows that fetch gives an empty list when nothing is stored and null when the
 * stored text is not JSON.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;

@RunWith(RobolectricTestRunner.class)
public class EventServiceLocalTest {

    private Context context;
    private EventServiceImpl service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        service = new EventServiceImpl(context);
    }

    @Test
    public void keepsEachUsersEventsNewestFirstAndDeletesById() {
        User ana = new User(1, "token-ana");
        User bia = new User(2, "token-bia");
        // Ana's three events go in by rising date, and Bia's shares id 1 with Ana's first, so
        // Bia's list staying untouched below shows the lists are kept per user.
        service.saveEvent(context, ana, event(1, "Reunião", "2026-12-20", "Sim"));
        service.saveEvent(context, ana, event(2, "Festa", "2026-12-22", null));
        service.saveEvent(context, ana, event(3, "Passeio", "2026-12-23", "Não"));
        service.saveEvent(context, bia, event(1, "Aula aberta", "2026-12-21", null));

        // Expected newest first; a null answer reads as "null" through the string concatenation in
        // describe.
        assertEquals(Arrays.asList("3|Passeio|2026-12-23|Não", "2|Festa|2026-12-22|null", "1|Reunião|2026-12-20|Sim"),
                describe(service.fetchEvents(context, ana)));
        assertEquals(Arrays.asList("1|Aula aberta|2026-12-21|null"), describe(service.fetchEvents(context, bia)));

        // Only the id is set, yet Festa goes, so deletion matches on id and ignores the other
        // fields.
        service.deleteEvent(context, ana, event(2, null, null, null));
        assertEquals(Arrays.asList("3|Passeio|2026-12-23|Não", "1|Reunião|2026-12-20|Sim"),
                describe(service.fetchEvents(context, ana)));

        // A lone stored event stays when another id is deleted, and goes when its own is.
        service.deleteEvent(context, bia, event(9, null, null, null));
        assertEquals(Arrays.asList("1|Aula aberta|2026-12-21|null"), describe(service.fetchEvents(context, bia)));
        service.deleteEvent(context, bia, event(1, null, null, null));
        // Emptying a list leaves an empty result, not null.
        assertTrue(service.fetchEvents(context, bia).isEmpty());
    }

    @Test
    public void fetchAnswersEmptyForNothingStoredAndNullForStoredTextThatIsNotJson() {
        User user = new User(3, "token");
        assertTrue(service.fetchEvents(context, user).isEmpty());

        ApiClient apiClient = ApiClient.getInstance(context);
        // Writes text under the same per-user preferences key and events key that the service
        // reads, skipping saveEvent so that unparsable data can be planted.
        apiClient.putString(apiClient.getUserKey(AppConstants.USER_PREFERENCES, user), AppConstants.EVENTS_KEY, "não é JSON");
        // Null here, against the empty list above for nothing stored, so a caller can get either.
        assertNull(service.fetchEvents(context, user));
    }

    private static Event event(int id, String title, String date, String answer) {
        Event event = new Event();
        event.setId(id);
        event.setTitle(title);
        event.setDate(date);
        event.setAnswer(answer);
        return event;
    }

    /**
     * Flattens each event to "id|title|date|answer" so that a whole list compares in one
     * assertEquals.
     */
    static List<String> describe(List<Event> events) {
        List<String> described = new ArrayList<>();
        for (Event event : events) {
            described.add(event.getId() + "|" + event.getTitle() + "|" + event.getDate() + "|" + event.getAnswer());
        }
        return described;
    }
}
