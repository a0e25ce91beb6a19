/*
 * Stand-in for the video service's content API (what the app's DataService talks to). It is a
 * small local HTTP server, not part of the app.
 *
 * Data: a JSON file, by default stubs/content.json relative to the working directory (/work/main);
 * the ContentServer(Path) constructor takes another one. The file maps each edition code to its
 * "main", "videos", "categories", "tags" and optional "promo" lists. Main-list entries of type
 * video, category or tag name an id and are filled in from the edition's lists. Every video lists
 * the "categories" and "tags" it belongs to (the app ignores these two fields).
 *
 * Use: new ContentServer().start(8360) ... stop(); start may be called again after stop, so a
 * test can make the service fail for a while. It binds the loopback address only. Standalone:
 * java contentserver.ContentServer [port] [data file]. The data's addresses name port 8360.
 *
 * Answers (GET only): {edition}/main, /videos, /promo, /categories, /tags, /category/{id},
 * /tag/{id}, /video/{id}; /img/{name}.png (one placeholder PNG); /media/{name} (a few bytes for
 * names the data holds). Everything else, unknown editions and ids included, is a 404.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ContentServer {

    public static final int DEFAULT_PORT = 8360;
    public static final String DEFAULT_DATA_FILE = "stubs/content.json";
    private static final String MEDIA_PREFIX = "http://localhost:" + DEFAULT_PORT + "/media/";

    private final Gson gson = new Gson();
    private final JsonObject editions;
    private final Set<String> mediaNames = new HashSet<>();
    private final byte[] placeholderPng;
    private HttpServer server;

    public ContentServer() throws IOException {
        this(Paths.get(DEFAULT_DATA_FILE));
    }

    public ContentServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            editions = new JsonParser().parse(reader).getAsJsonObject();
        }
        collectMediaNames(editions);
        placeholderPng = makePlaceholderPng();
    }

    public synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        server = HttpServer.create(address, 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ContentServer contentServer = args.length > 1
                ? new ContentServer(Paths.get(args[1])) : new ContentServer();
        contentServer.start(port);
        System.out.println("Content server stand-in on http://localhost:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain",
                        "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+", "").split("/");
            if (parts.length == 2 && parts[0].equals("img") && parts[1].endsWith(".png")) {
                // Every image name gets the same 16×9 placeholder, whatever picture the name
                // refers to.
                send(exchange, 200, "image/png", placeholderPng);
            } else if (parts.length == 2 && parts[0].equals("media")
                    && mediaNames.contains(parts[1])) {
                // The body is a few bytes of text sent as video/mp4, not a playable video. The
                // VrVideoView stub checks only the status code, so that is enough for it.
                send(exchange, 200, "video/mp4",
                        ("media " + parts[1]).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonElement answer = answer(parts);
                if (answer == null) {
                    send(exchange, 404, "application/json; charset=utf-8",
                            "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json; charset=utf-8",
                            gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The JSON for an API path, or null when the edition, the id or the path is unknown.
     */
    private JsonElement answer(String[] parts) {
        if (parts.length < 2 || parts.length > 3 || !editions.has(parts[0])) {
            return null;
        }
        JsonObject edition = editions.getAsJsonObject(parts[0]);
        if (parts.length == 2) {
            switch (parts[1]) {
                case "main":
                    return mainList(edition);
                case "videos":
                    JsonObject all = new JsonObject();
                    all.add("live", findLive(edition));
                    all.add("videos", list(edition, "videos"));
                    return all;
                case "promo":
                    return list(edition, "promo");
                case "categories":
                    return list(edition, "categories");
                case "tags":
                    return list(edition, "tags");
                default:
                    return null;
            }
        }
        String id = parts[2];
        switch (parts[1]) {
            case "category":
                return findById(list(edition, "categories"), id) == null
                        ? null : videosIn(edition, "categories", id);
            case "tag":
                return findById(list(edition, "tags"), id) == null
                        ? null : videosIn(edition, "tags", id);
            case "video":
                return findById(list(edition, "videos"), id);
            default:
                return null;
        }
    }

    /**
     * Main-list entries that name a video, category or tag get that item's fields; live entries
     * are kept as they are. An entry whose item is missing is left out.
     */
    private JsonArray mainList(JsonObject edition) {
        JsonArray result = new JsonArray();
        for (JsonElement element : list(edition, "main")) {
            JsonObject entry = element.getAsJsonObject();
            String type = entry.get("type").getAsString();
            String source = type.equals("video") ? "videos"
                    : type.equals("category") ? "categories"
                    : type.equals("tag") ? "tags" : null;
            if (source == null) {
                result.add(entry);
                continue;
            }
            JsonObject item = findById(list(edition, source), entry.get("id").getAsString());
            if (item != null) {
                JsonObject merged = item.deepCopy();
                for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
                    merged.add(field.getKey(), field.getValue());
                }
                result.add(merged);
            }
        }
        return result;
    }

    private JsonObject findLive(JsonObject edition) {
        for (JsonElement element : list(edition, "main")) {
            if (element.getAsJsonObject().get("type").getAsString().equals("live")) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The edition's videos whose membership list (key "categories" or "tags") holds id.
     */
    private JsonArray videosIn(JsonObject edition, String membership, String id) {
        JsonArray result = new JsonArray();
        for (JsonElement element : list(edition, "videos")) {
            JsonObject video = element.getAsJsonObject();
            for (JsonElement member : list(video, membership)) {
                if (member.getAsString().equals(id)) {
                    result.add(video);
                    break;
                }
            }
        }
        return result;
    }

    private static JsonArray list(JsonObject edition, String key) {
        return edition.has(key) ? edition.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("id") && item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private void collectMediaNames(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                collectMediaNames(field.getValue());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectMediaNames(item);
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith(MEDIA_PREFIX)) {
            mediaNames.add(element.getAsString().substring(MEDIA_PREFIX.length()));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * One small solid blue-grey image, served for every image address.
     */
    private static byte[] makePlaceholderPng() throws IOException {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0x607D8B);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
