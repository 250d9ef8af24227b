/*
 * Checks FeedStatusServiceImpl, which fetches and updates the answer of a feed message or an event
 * on the server. It saves fetched answers in the user's preferences under "feed_<id>" or
 * "evento_<id>", and broadcasts STATUS_CHANGED and ANSWER_CHANGED with the id and the answer.
 * setUp gives the server message 1 and then adds event 1 through EventServiceImpl, so both kinds
 * share id 1 while the server keeps their answers apart. Replies and errors land in two lists that
 * SchoolApi.next and await drain. Each call to broadcasts() empties Robolectric's record of sent
 * intents, so every assertion sees only new ones.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.zalbenia.escolaemmovimento.nomeescola.config.AppConstants;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.BaseError;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ApiClient;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.managers.ConnectivityChecker;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.User;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.NewsEntry;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.feed.FeedEntry;
import example.school.api.SchoolApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedStatusServiceTest {

    /**
     * Its id picks the preferences key that stored() reads.
     */
    private final User user = new User(7, "token-ana");
    private Application context;
    private SchoolApiServer server;
    private FeedStatusServiceImpl service;
    private final List<String> replies = new ArrayList<>();
    private final List<Exception> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = SchoolApi.start();
        // The app has no call that creates a message, so the server is given one directly.
        server.holdMessage(1);
        // The server holds events that the app has added: this one gets id 1, as the message has.
        new EventServiceImpl(context).addEventRemote(user.getToken(), new EventRequestModel(null, "Reunião", "2026-12-20"),
                event -> replies.add("added"), errors::add);
        // Waits for the add to finish, so event 1 exists before any test runs.
        assertEquals("added", next());
        service = new FeedStatusServiceImpl(ApiClient.getInstance(context), ConnectivityChecker.getInstance(context),
                new StatusNotifierImpl(context));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answersAndFetchesTheStatusOfMessagesAndEventsApart() throws Exception {
        FeedEntry message = entry(new FeedEntry(), "Ciente");
        service.updateStatus(user, message, replies::add, errors::add);
        assertEquals("Ciente", next());
        // One update sends two broadcasts, each carrying the id and the new answer.
        assertEquals("STATUS_CHANGED 1 Ciente, ANSWER_CHANGED 1 Ciente", broadcasts());

        FeedEntry fetched = entry(new FeedEntry(), null);
        // The entry starts with no answer; the fetch fills it in from the server as well as
        // replying.
        service.fetchStatus(user, fetched, replies::add, errors::add);
        assertEquals("Ciente", next());
        assertEquals("Ciente", fetched.getAnswer());
        assertEquals("Ciente", stored("feed_1"));
        assertEquals("STATUS_CHANGED 1 Ciente, ANSWER_CHANGED 1 Ciente", broadcasts());

        // Event 1 is not message 1: its status is still empty, so it is saved but not broadcast.
        Event event = entry(new Event(), null);
        service.fetchStatus(user, event, replies::add, errors::add);
        assertEquals("", next());
        assertEquals("", stored("evento_1"));
        assertEquals("", broadcasts());

        // A fresh Event with id 1 updates the same event that the earlier fetch used.
        service.updateStatus(user, entry(new Event(), "Sim"), replies::add, errors::add);
        assertEquals("Sim", next());
        assertEquals("STATUS_CHANGED 1 Sim, ANSWER_CHANGED 1 Sim", broadcasts());
        // The same object fetched again now gets "Sim", overwrites the stored empty answer, and
        // this time is broadcast.
        service.fetchStatus(user, event, replies::add, errors::add);
        assertEquals("Sim", next());
        assertEquals("Sim", stored("evento_1"));
        assertEquals("STATUS_CHANGED 1 Sim, ANSWER_CHANGED 1 Sim", broadcasts());
    }

    @Test
    public void failureRepliesReachTheExceptionListenerAndCancelDropsFetchesAndUpdates() throws Exception {
        NewsEntry unknown = entry(new FeedEntry(), "Ciente");
        // Id 99 is held in neither store, so both calls get "sucesso": false.
        unknown.setId(99);
        service.updateStatus(user, unknown, replies::add, errors::add);
        service.fetchStatus(user, unknown, replies::add, errors::add);
        SchoolApi.await(() -> errors.size() == 2);
        // Both errors are checked together since the two replies may arrive in either order.
        assertTrue(errors.get(0) instanceof BaseError && errors.get(1) instanceof BaseError);

        service.fetchStatus(user, entry(new FeedEntry(), null), replies::add, errors::add);
        service.updateStatus(user, entry(new Event(), "Sim"), replies::add, errors::add);
        // Cancelled before the main looper runs, where replies are delivered.
        service.cancelStatusRequests();
        // A request queued after the cancel marks when the cancelled ones would have answered.
        new EventServiceImpl(context).fetchEventDetails(user.getToken(), "1", event -> replies.add("details"), errors::add);
        SchoolApi.await(() -> !replies.isEmpty());
        // The pause and the extra idle let any late reply to the cancelled requests be delivered
        // before checking.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[details]", replies.toString());
        // Still 2: the cancelled requests reported neither a reply nor an error.
        assertEquals(2, errors.size());
    }

    /**
     * Sets id 1 and the answer and returns the entry as its own type, so it serves FeedEntry and
     * Event alike.
     */
    private static <T extends NewsEntry> T entry(T entry, String answer) {
        entry.setId(1);
        entry.setAnswer(answer);
        return entry;
    }

    private String next() throws InterruptedException {
        return SchoolApi.next(replies, errors);
    }

    /**
     * Reads a value from this user's preferences, where the service saves fetched answers.
     */
    private String stored(String key) {
        ApiClient apiClient = ApiClient.getInstance(context);
        return apiClient.getString(apiClient.getUserKey(AppConstants.USER_PREFERENCES, user), key);
    }

    /** The broadcasts sent since the last call, as "ACTION id answer". */
    private String broadcasts() {
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(context).getBroadcastIntents()) {
            // Keeps the part of the action after its last dot; -1 stands for a missing id extra.
            sent.add(intent.getAction().substring(intent.getAction().lastIndexOf('.') + 1) + " "
                    + intent.getIntExtra(AppConstants.EXTRA_ID, -1) + " " + intent.getStringExtra(AppConstants.EXTRA_ANSWER));
        }
        shadowOf(context).clearBroadcastIntents();
        return String.join(", ", sent);
    }
}
