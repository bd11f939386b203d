/*
 * Keeps a lazily created, process-wide list of players: createPlayer builds and registers one, and
 * AudioPlayer.release removes it through removePlayer.
 */
package com.sylanix.lib_common.utils.audio;

import java.util.ArrayList;
import java.util.List;

public class PlayerPool {
    private static final String TAG = "a";
    private List<AudioPlayer> players = new ArrayList<>();

    //单例模式
    private static volatile PlayerPool instance;

    private PlayerPool() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully built pool visible to other
     * threads.
     */
    public static PlayerPool getInstance() {
        if (instance == null) {
            synchronized (PlayerPool.class) {
                if (instance == null) {
                    instance = new PlayerPool();
                }
            }
        }
        return instance;
    }

    /**
     * Forgets all registered players without releasing them and drops the singleton, so the next
     * getInstance builds an empty pool.
     */
    public void release() {
        if (instance != null) {
            instance.players.clear();
        }
        instance = null;
    }

    public AudioPlayer createPlayer() {
        AudioPlayer player = new AudioPlayer(101);
        players.add(player);
        return player;
    }

    void removePlayer(AudioPlayer player) {
        if (players.contains(player)) {
            players.remove(player);
        }
    }
}
