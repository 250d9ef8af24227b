/*
 * Drives EventServiceImpl's remote calls against a SchoolApiServer started fresh for each test,
 * with SchoolApi.start sending the service's https requests to it. Every call gets replies::add
 * and errors::add as listeners. Volley delivers on the main looper, so SchoolApi.next and await
 * idle that looper until a reply or an error lands. The tests run add, edit, fetch and delete in
 * turn by server-given id. They check that failures arrive as BaseError for an unknown id and as
 * VolleyError for a stopped server. They also check that a new detail request drops the pending
 * one while cancelEventRequest spares add, edit and delete.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.data.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.zalbenia.escolaemmovimento.nomeescola.data.error.BaseError;
import br.com.zalbenia.escolaemmovimento.nomeescola.data.services.models.event.request.EventRequestModel;
import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.models.news.event.Event;
import example.school.api.SchoolApiServer;

@RunWith(RobolectricTestRunner.class)
public class EventServiceRemoteTest {

    /**
     * The server here never reads the token, so any value passes.
     */
    private static final String TOKEN = "token-ana";

    private SchoolApiServer server;
    private EventServiceImpl service;
    private final List<Event> replies = new ArrayList<>();
    private final List<Exception> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Each server starts its id counter at 1, so ids repeat across tests but not within one.
        server = SchoolApi.start();
        service = new EventServiceImpl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsEditsFetchesAndDeletesEvents() throws Exception {
        service.addEventRemote(TOKEN, new EventRequestModel(null, "Reunião", "2026-12-20"), replies::add, errors::add);
        Event first = next();
        service.addEventRemote(TOKEN, new EventRequestModel(null, "Festa", "2026-12-22"), replies::add, errors::add);
        Event second = next();
        // The server hands out ids from a counter, so two adds never share one.
        assertNotEquals(first.getId(), second.getId());
        assertEquals("Reunião|2026-12-20", first.getTitle() + "|" + first.getDate());
        assertEquals("Festa|2026-12-22", second.getTitle() + "|" + second.getDate());

        String id = String.valueOf(first.getId());
        service.editEventRemote(TOKEN, new EventRequestModel(id, "Reunião de pais", "2026-12-21"), replies::add, errors::add);
        assertEquals("Reunião de pais", next().getTitle());
        service.fetchEventDetails(TOKEN, id, replies::add, errors::add);
        Event details = next();
        assertEquals(first.getId() + "|Reunião de pais|2026-12-21", details.getId() + "|" + details.getTitle() + "|" + details.getDate());

        service.deleteEventRemote(TOKEN, new EventRequestModel(id, null, null), replies::add, errors::add);
        // The delete reply carries the removed event, so its id matches.
        assertEquals(first.getId(), next().getId());
        service.fetchEventDetails(TOKEN, id, replies::add, errors::add);
        // await rather than next, since next fails when an error arrives; the id is gone, so the
        // server answers "sucesso": false.
        SchoolApi.await(() -> !errors.isEmpty());
        assertTrue(errors.get(0) instanceof BaseError);
    }

    @Test
    public void failuresReachTheExceptionListener() throws Exception {
        // "404" is only an id the server doesn't hold; the server still answers HTTP 200, so the
        // code comes from the body.
        service.fetchEventDetails(TOKEN, "404", replies::add, errors::add);
        SchoolApi.await(() -> !errors.isEmpty());
        assertEquals("NAO_ENCONTRADO", ((BaseError) errors.get(0)).getCode());

        // With the server down the connection itself fails, which surfaces as VolleyError instead
        // of BaseError.
        server.stop();
        service.addEventRemote(TOKEN, new EventRequestModel(null, "Reunião", "2026-12-20"), replies::add, errors::add);
        SchoolApi.await(() -> errors.size() == 2);
        assertTrue(errors.get(1) instanceof VolleyError);
        assertTrue(replies.isEmpty());
    }

    @Test
    public void aNewDetailRequestDropsThePreviousOneAndCancelLeavesTheOthers() throws Exception {
        service.addEventRemote(TOKEN, new EventRequestModel(null, "Reunião", "2026-12-20"), replies::add, errors::add);
        String first = String.valueOf(next().getId());
        service.addEventRemote(TOKEN, new EventRequestModel(null, "Festa", "2026-12-22"), replies::add, errors::add);
        String second = String.valueOf(next().getId());

        List<Event> dropped = new ArrayList<>();
        // Issued back to back: the second detail request should drop the first, so dropped must
        // stay empty.
        service.fetchEventDetails(TOKEN, first, dropped::add, errors::add);
        service.fetchEventDetails(TOKEN, second, replies::add, errors::add);
        assertEquals(second, String.valueOf(next().getId()));

        service.addEventRemote(TOKEN, new EventRequestModel(null, "Passeio", "2026-12-23"), replies::add, errors::add);
        service.editEventRemote(TOKEN, new EventRequestModel(first, "Reunião de pais", "2026-12-21"), replies::add, errors::add);
        service.deleteEventRemote(TOKEN, new EventRequestModel(second, null, null), replies::add, errors::add);
        // Cancelled right after sending; all three replies still arrive below, so the cancel
        // reaches only detail requests.
        service.cancelEventRequest();
        SchoolApi.await(() -> replies.size() == 3);

        List<String> titles = new ArrayList<>();
        for (Event event : replies) {
            titles.add(event.getTitle());
        }
        // Sorted because the three requests run at once and may answer in any order.
        titles.sort(null);
        assertEquals(Arrays.asList("Festa", "Passeio", "Reunião de pais"), titles);
        assertTrue(dropped.isEmpty());
        assertTrue(errors.isEmpty());
    }

    private Event next() throws InterruptedException {
        return SchoolApi.next(replies, errors);
    }
}
