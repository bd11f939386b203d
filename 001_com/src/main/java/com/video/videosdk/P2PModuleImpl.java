/*
 * Registers one media source per instance with the local HttpServer. getUrl maps an origin URL to
 * its local URL and key, start records it in the static map the server reads, and stop removes it.
 * URLs containing .m3u8 go to m3u8EntityMap and all others to dataCtrlInputStreamMap.
 */
package com.video.videosdk;

import com.video.videosdk.m3u8.M3U8Entity;
import com.video.videosdk.m3u8.M3U8MediaEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class P2PModuleImpl {
    /**
     * Shared by every player instance and by server threads through concurrent maps, which
     * server threads may also iterate. Keys are local path plus query; values are origin URLs.
     */
    public static Map<String, String> dataCtrlInputStreamMap = new ConcurrentHashMap<>();
    /**
     * Playlist entries under the same kind of keys. A media entry holds a shared stream, which
     * stop destroys.
     */
    public static Map<String, M3U8Entity> m3u8EntityMap = new ConcurrentHashMap<>();

    /**
     * Starts the local server first, then initializes the SDK with the given app id and key.
     */
    public static void init(final String appId, final String appKey) {
        HttpServer.getHttpServerInstance();

        DataCtrlSDK.p2pInitAll("http://ips.example/inquiry_IP", appId, 0, false, 9, "stun:rtcturn.example:3478", appKey);
    }

    protected String originUrl = "";
    protected String localUrl = "";

    protected String key = "";

    /**
     * getUrl must be called first, since it sets originUrl and key. An existing key is left
     * untouched, so the first registration for a path wins. A new playlist goes in as a bare
     * M3U8Entity holding only its origin URL.
     */
    public void start() {
        if (originUrl.contains(".m3u8")) {
            if (m3u8EntityMap.containsKey(key)) {
                return;
            }

            M3U8Entity entity = new M3U8Entity();
            entity.url = originUrl;
            m3u8EntityMap.put(key, entity);
        } else {
            if (dataCtrlInputStreamMap.containsKey(key)) {
                return;
            }

            dataCtrlInputStreamMap.put(key, originUrl);
        }
    }

    /**
     * The key is the local URL from the first slash after the host: the same path plus query the
     * server rebuilds for each request.
     */
    public String getUrl(String url) {
        originUrl = url;
        localUrl = HttpServer.getHttpServerInstance().getUrl(originUrl);

        key = localUrl.substring(localUrl.indexOf('/', localUrl.indexOf("//") + 2));

        return localUrl;
    }

    /**
     * Entries are shared by key, so stopping one instance also removes the entry for any other
     * instance on the same path. A media playlist's shared stream is destroyed after removal.
     */
    public void stop() {
        if (m3u8EntityMap.containsKey(key)) {
            M3U8Entity entity = m3u8EntityMap.get(key);
            m3u8EntityMap.remove(key);

            if (entity.entityType == M3U8Entity.M3U8EntityType.M3U8_TYPE_MEDIA) {
                M3U8MediaEntity mediaEntity = (M3U8MediaEntity) entity;
                if (mediaEntity.m3u8DataCtrlInputStream != null) {
                    mediaEntity.m3u8DataCtrlInputStream.destroy();
                    mediaEntity.m3u8DataCtrlInputStream = null;
                }
            }

            return;
        }

        if (dataCtrlInputStreamMap.containsKey(key)) {
            dataCtrlInputStreamMap.remove(key);
            return;
        }
    }

    public void exit() {
    }

}
