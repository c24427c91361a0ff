/*
 * Part of the stand-in for the app's server (see StubServer): what the server keeps.
 * Stored tables live in memory as lists of rows (ordered maps) and are written to store.json in the
 * data folder when one is set. Reference data the app cannot create comes from data/seed.json and is
 * never written back.
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    final Map<String, Object> seed;
    private final Map<String, Object> state;
    private final Path file;

    @SuppressWarnings("unchecked")
    Store(Path seedFile, Path stateFile) throws IOException {
        seed = (Map<String, Object>) Json.parse(Files.readString(seedFile, StandardCharsets.UTF_8));
        file = stateFile;
        state = file != null && Files.exists(file)
                ? (Map<String, Object>) Json.parse(Files.readString(file, StandardCharsets.UTF_8))
                : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) state.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Reference rows from seed.json (a missing list reads as empty). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> ref(String name) {
        Object v = seed.get(name);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    /** Seed rows followed by stored rows of the same table name; a stored row replaces the seed row with its id. */
    List<Map<String, Object>> all(String name) {
        Map<Object, Map<String, Object>> byId = new LinkedHashMap<>();
        for (Map<String, Object> r : ref(name)) byId.put(r.containsKey("id") ? StubServer.num(r.get("id")) : r, r);
        for (Map<String, Object> r : table(name)) byId.put(r.containsKey("id") ? StubServer.num(r.get("id")) : r, r);
        return new ArrayList<>(byId.values());
    }

    /** Next id for a table, above every seed and stored id. */
    long nextId(String name) {
        @SuppressWarnings("unchecked")
        Map<String, Object> seq = (Map<String, Object>) state.computeIfAbsent("_seq", k -> new LinkedHashMap<>());
        long max = StubServer.num(seq.get(name));
        for (Map<String, Object> r : all(name)) max = Math.max(max, StubServer.num(r.get("id")));
        seq.put(name, max + 1);
        return max + 1;
    }

    Map<String, Object> insert(String name, Map<String, Object> row) {
        row.put("id", nextId(name));
        table(name).add(row);
        return row;
    }

    Map<String, Object> find(String name, Predicate<Map<String, Object>> p) {
        for (Map<String, Object> r : all(name)) if (p.test(r)) return r;
        return null;
    }

    Map<String, Object> byId(String name, long id) {
        return id == 0 ? null : find(name, r -> StubServer.num(r.get("id")) == id);
    }

    List<Map<String, Object>> where(String name, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : all(name)) if (p.test(r)) l.add(r);
        return l;
    }

    void save() {
        if (file == null) return;
        try {
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, Json.write(state), StandardCharsets.UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("stubserver: cannot write " + file + ": " + e);
        }
    }
}
