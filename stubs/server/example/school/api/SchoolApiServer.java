// Stand-in for the school API server behind https://api.school.example/api/, which can't be had here:
// a small in-memory HTTP server on 127.0.0.1. It stores the events it is sent and gives new ones an
// id, keeps the answers of events and of feed messages apart, and answers in the shapes the app's
// parsers read, with "sucesso": false for an id it doesn't hold. Paths are matched case-insensitively.
package example.school.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolApiServer {

    private final HttpServer server;
    private final Map<String, JSONObject> events = new HashMap<>();
    private final Map<String, JSONObject> messages = new HashMap<>();
    private int nextEventId = 1;

    public SchoolApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A feed message that the school has sent, still unanswered. Messages come from the school's
     * side, so the app has no call that makes one.
     */
    public synchronized void holdMessage(int id) throws JSONException {
        messages.put(String.valueOf(id), new JSONObject().put("id", id).put("resposta", ""));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply = answer(exchange.getRequestURI().getPath().toLowerCase(Locale.ROOT), new JSONObject(body)).toString();
        } catch (JSONException e) {
            reply = "{\"sucesso\":false,\"codigo\":\"REQUISICAO_INVALIDA\"}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(String path, JSONObject body) throws JSONException {
        Map<String, JSONObject> store = path.startsWith("/api/comunicacao/") ? messages : events;
        String action = path.substring(path.lastIndexOf('/') + 1);

        if (action.equals("adicionarevento")) {
            int id = nextEventId++;
            events.put(String.valueOf(id), new JSONObject().put("id", id).put("resposta", ""));
            body.put("id", id);
        }
        String id = body.optString("id");
        JSONObject held = store.get(id);
        if (held == null) {
            return failure("NAO_ENCONTRADO", "Nenhum registro com o id " + id);
        }

        JSONObject ok = new JSONObject().put("sucesso", true);
        switch (action) {
            case "adicionarevento":
            case "editarevento":
                held.put("titulo", body.opt("titulo")).put("data", body.opt("data"));
                return ok.put("eventos", new JSONArray().put(held));
            case "excluirevento":
                store.remove(id);
                return ok.put("eventos", new JSONArray().put(held));
            case "buscardetalhesevento":
                return ok.put("evento", held);
            case "buscarstatusevento":
            case "buscarstatusmensagem":
                return ok.put("status", held.getString("resposta"));
            case "atualizarstatusevento":
            case "atualizarstatusmensagem":
                held.put("resposta", body.getString("resposta"));
                return ok.put("resposta", held.getString("resposta"));
            default:
                return failure("METODO_DESCONHECIDO", path);
        }
    }

    private static JSONObject failure(String code, String detail) throws JSONException {
        return new JSONObject().put("sucesso", false).put("codigo", code).put("mensagem", detail);
    }
}
