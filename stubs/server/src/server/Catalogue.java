// Backend stand-in for tests and the start runner: the game catalogue and other fixed data, read from games.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file: a classpath resource next to this class ("games.json"); when the build has not
 * copied it, stubs/server/src/server/games.json under the working directory, or the file named by
 * the system property "stub.games".
 */
final class Catalogue {
    static final class Step {
        final String title;
        final int gold;

        Step(String title, int gold) {
            this.title = title;
            this.gold = gold;
        }
    }

    static final class Game {
        int id;
        String title;
        int type;
        List<Integer> labels = new ArrayList<>();
        String corner;
        int hot;
        int days;
        /** Days until the game goes online; 0 = online now. */
        int onlineInDays;
        String whatsCool;
        String merchant;
        String pkg;
        String size;
        String intro;
        List<Step> steps = new ArrayList<>();
        /** The game's ranking (title, description, rank_list of award tiers), or null when it has none. */
        JsonObject ranking;
        /** The newest Android major version the game runs on, or null when any runs it. */
        Integer maxOs;

        int totalGold() {
            int sum = 0;
            for (Step s : steps) {
                sum += s.gold;
            }
            return sum;
        }

        boolean online() {
            return onlineInDays <= 0;
        }
    }

    final JsonObject root;
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final Map<Integer, String> typeNames = new LinkedHashMap<>();
    /** label id -> {name, color} */
    final Map<Integer, String[]> labels = new LinkedHashMap<>();

    Catalogue() {
        root = load();
        for (JsonElement e : root.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            typeNames.put(t.get("id").getAsInt(), t.get("name").getAsString());
        }
        for (JsonElement e : root.getAsJsonArray("label_groups")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("labels")) {
                JsonObject o = l.getAsJsonObject();
                labels.put(o.get("id").getAsInt(), new String[] {o.get("name").getAsString(), o.get("color").getAsString()});
            }
        }
        for (JsonElement e : root.getAsJsonArray("games")) {
            JsonObject o = e.getAsJsonObject();
            Game g = new Game();
            g.id = o.get("id").getAsInt();
            g.title = o.get("title").getAsString();
            g.type = o.get("type").getAsInt();
            for (JsonElement l : o.getAsJsonArray("labels")) {
                g.labels.add(l.getAsInt());
            }
            g.corner = str(o, "corner");
            g.hot = o.has("hot") ? o.get("hot").getAsInt() : 99;
            g.days = o.has("days") ? o.get("days").getAsInt() : 30;
            g.onlineInDays = o.has("online_in_days") ? o.get("online_in_days").getAsInt() : 0;
            g.whatsCool = str(o, "whats_cool");
            g.merchant = str(o, "merchant");
            g.pkg = str(o, "package");
            g.size = str(o, "size");
            g.intro = str(o, "intro");
            for (JsonElement s : o.getAsJsonArray("steps")) {
                JsonObject so = s.getAsJsonObject();
                g.steps.add(new Step(so.get("title").getAsString(), so.get("gold").getAsInt()));
            }
            g.ranking = o.has("ranking") ? o.getAsJsonObject("ranking") : null;
            g.maxOs = o.has("max_os_version") ? o.get("max_os_version").getAsInt() : null;
            games.put(g.id, g);
        }
    }

    Game game(int id) {
        return games.get(id);
    }

    /** Online games, most popular first. */
    List<Game> onlineGames() {
        List<Game> list = new ArrayList<>();
        for (Game g : games.values()) {
            if (g.online()) {
                list.add(g);
            }
        }
        list.sort((a, b) -> Integer.compare(a.hot, b.hot));
        return list;
    }

    JsonArray array(String key) {
        JsonArray a = root.getAsJsonArray(key);
        return a == null ? new JsonArray() : a;
    }

    JsonObject object(String key) {
        JsonObject o = root.getAsJsonObject(key);
        return o == null ? new JsonObject() : o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject load() {
        try {
            String prop = System.getProperty("stub.games");
            if (prop != null) {
                return read(Files.newBufferedReader(Paths.get(prop), StandardCharsets.UTF_8));
            }
            InputStream in = StubServer.class.getResourceAsStream("games.json");
            if (in != null) {
                return read(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            Path file = Paths.get("stubs", "server", "src", "server", "games.json");
            if (!Files.exists(file)) {
                file = Paths.get("src", "server", "games.json");
            }
            return read(Files.newBufferedReader(file, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("games.json not found (classpath, stubs/server/src/server or -Dstub.games)", e);
        }
    }

    private static JsonObject read(Reader reader) throws IOException {
        try (Reader r = reader) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
