/*
 * Keeps a single last-played audio record in the SharedPreferences file HistorySharePre.
 * insertOrUpdate overwrites the album id, audio id, list position, playback position and a
 * timestamp, and queryLastPlay reads them back into a new FZAudioHistory. Because there is only
 * one set of keys, each write replaces the previous record, and both methods swallow exceptions
 * instead of throwing.
 */
package com.fz.lib.media.audio;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import refactor.business.audioPlay.FZIAudio;

public class FZAudioHistory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String albumId;
    public String audioId;
    public int position;
    /**
     * Holds the playPosition passed to insertOrUpdate, which is a playback position, not the
     * track's length.
     */
    public long currentDuration;
    public long lastUpdate;

    public static SharedPreferences getHistorySharePre(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 503, new Class[]{Context.class}, SharedPreferences.class);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }
        // A null context gives null here, which makes queryLastPlay return null and insertOrUpdate
        // write nothing, both through their catch blocks.
        return context != null ? context.getSharedPreferences("HistorySharePre", Context.MODE_PRIVATE) : null;
    }

    public static FZAudioHistory queryLastPlay(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 504, new Class[]{Context.class}, FZAudioHistory.class);
        if (result.isSupported) {
            return (FZAudioHistory) result.result;
        }
        try {
            FZAudioHistory history = new FZAudioHistory();
            SharedPreferences preferences = getHistorySharePre(context);
            // Keys that were never written read back as null ids and zero numbers, so an empty
            // store yields a history object rather than null.
            history.albumId = preferences.getString("albumId", null);
            history.audioId = preferences.getString("audioId", null);
            history.position = preferences.getInt("position", 0);
            history.currentDuration = preferences.getLong("currentDuration", 0);
            history.lastUpdate = preferences.getLong("lastUpdate", 0);
            return history;

        } catch (Exception e) {
            return null;
        }

    }

    public static void insertOrUpdate(Context context, FZIAudio audio, long playPosition) {
        if (PatchProxy.proxy(new Object[]{context, audio, new Long(playPosition)}, null, changeQuickRedirect, true, 505, new Class[]{Context.class, FZIAudio.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A null audio writes nothing; commit writes synchronously, and lastUpdate is the
            // wall-clock milliseconds at the moment of the write.
            if (audio != null)
                getHistorySharePre(context).edit().putString("albumId", audio.getAlbumId()).putString("audioId", audio.getAudioId()).putInt("position", audio.getAudioPosition()).putLong("currentDuration", playPosition).putLong("lastUpdate", System.currentTimeMillis()).commit();
        } catch (Exception e) {
        }

    }
}
