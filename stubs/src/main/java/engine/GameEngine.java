package engine;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the game engine that runs the game's scripts: it keeps each callback (id, data) in order. */
public class GameEngine {
    public static final List<Map.Entry<Integer, String>> received = new CopyOnWriteArrayList<>();

    public static void onCallback(int id, String data) {
        received.add(new AbstractMap.SimpleEntry<>(id, data));
    }
}
