package com.video.videosdk;

import android.util.Log;

import com.video.videosdk.m3u8.M3U8Entity;
import com.video.videosdk.m3u8.M3U8MasterEntity;
import com.video.videosdk.m3u8.M3U8MediaEntity;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public class HttpServer extends NanoHTTPD {
    protected static final String TAG = HttpServer.class.getName();

    /**
     * Single shared server, volatile so that the double-checked lock in getHttpServerInstance
     * publishes a fully started server to other threads.
     */
    private static volatile HttpServer httpServerInstance = null;
    /**
     * Creates and starts the server on the first call and returns the same instance afterwards. It
     * returns null if none of the ten ports could be started, and a later call then tries again.
     */
    public static HttpServer getHttpServerInstance() {
        if(httpServerInstance == null) {
            synchronized (HttpServer.class) {
                if(httpServerInstance == null) {
                    int time = 0;
                    while(time++ < 10) {
                        try {
                            // Port 8080 is tried first; the next nine tries use a random port in
                            // 1024..65535. If all ten fail to start, the instance stays null.
                            int port = (new Random().nextInt(65535) % (65536-1024)) + 1024;
                            if(time == 1) {
                                port = 8080;
                            }
                            HttpServer server = new HttpServer(port);
                            server.start();
                            // The instance is stored only after start succeeds, so other threads
                            // never see a server that is not listening.
                            httpServerInstance = server;
                            Log.i(TAG, "http local server start at:" + String.valueOf(port));
                            break;
                        } catch (IOException e) {
                            // port unavailable, try another one
                        }
                    }
                }
            }
        }
        return httpServerInstance;
    }

    public String getUrl(String url) {
        String result = "http://127.0.0.1:" + String.valueOf(getListeningPort());
        int startIndex = url.indexOf('/', url.indexOf("//") + 2);
        String str = url.substring(startIndex);
        return result + url.substring(startIndex);
    }

    /**
     * Dispatches GET and HEAD by path suffix. Every other method, and any other suffix, gets a 400
     * with the text "use post".
     */
    @Override
    public Response serve(IHTTPSession session) {
        Response result = null;

        if(NanoHTTPD.Method.HEAD.equals(session.getMethod()) ||
                NanoHTTPD.Method.GET.equals(session.getMethod())) {
            // .mp4 and .ts paths first look for a segment of a cached media playlist, and only
            // when none matches are they served as a progressive file from dataCtrlInputStreamMap.
            if(session.getUri().endsWith(".mp4") || session.getUri().endsWith(".ts")) {
                M3U8GetResult getResult = new M3U8GetResult();
                if(getM3U8TSUrl(session, getResult)) {
                    result = processM3U8TSRequest(session, getResult);
                } else {
                    result = processMp4Request(session);
                }
            } else if(session.getUri().endsWith(".m3u8")) {
                result = processM3u8Request(session);
            } else {
                result = newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/html", "use post");
            }
        } else {
            result = newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/html", "use post");
        }

        return result;
    }

    /**
     * Out-parameter holder for getM3U8TSUrl: both fields stay null unless a segment matched, and
     * they are then filled together.
     */
    class M3U8GetResult {
        public M3U8MediaEntity entity = null;
        public M3U8MediaEntity.TSItem item = null;
    }

    /**
     * Rebuilds the path plus query, then scans each media-type entry of m3u8EntityMap for the
     * first segment whose absolute URI contains that string. Example: a request for /v/seg3.ts
     * matches a segment URI ending in /v/seg3.ts. Master entries and placeholder entries are
     * skipped. If several playlists contain the same name, the winner depends on ConcurrentHashMap
     * iteration order.
     */
    private boolean getM3U8TSUrl(IHTTPSession session, M3U8GetResult getResult) {
        boolean result = false;

        String uri = session.getUri();
        String query = session.getQueryParameterString();
        if(query != null && query.length() > 0) {
            uri += "?" + query;
        }

        String name = uri;

        do {
            for (M3U8Entity iterator : P2PModuleImpl.m3u8EntityMap.values()) {
                if (iterator.entityType != M3U8Entity.M3U8EntityType.M3U8_TYPE_MEDIA) {
                    continue;
                }

                M3U8MediaEntity m3u8Entity = (M3U8MediaEntity) iterator;

                for (M3U8MediaEntity.TSItem tsItem : m3u8Entity.itemList) {
                    if (tsItem.uri.indexOf(name) == -1) {
                        continue;
                    }

                    getResult.entity = m3u8Entity;
                    getResult.item = tsItem;
                    result = true;
                    break;
                }

                if (result) {
                    break;
                }
            }
        } while (false);

        return result;
    }

    /**
     * Serves one playlist segment. It prefers the playlist's shared stream and falls back to a
     * fresh per-segment stream when the shared one is absent or reports -1. Any IOException,
     * including one from parseRange, becomes a 400.
     */
    private Response processM3U8TSRequest(IHTTPSession session, M3U8GetResult getResult) {
        Response result = null;

        Log.i(TAG, "processM3U8TSRequest:" + session.getHeaders().toString());

        try {
            do {
                M3U8MediaEntity entity = getResult.entity;
                M3U8MediaEntity.TSItem item = getResult.item;

                if (entity.m3u8DataCtrlInputStream != null) {
                    int timeForWait = 5;
                    while (true) {
                        // Polls the shared stream for this segment's length. While it reads 0, the
                        // read offset is set to the segment again and the loop sleeps 100 ms, at
                        // most five times (about half a second), before going on with the length
                        // last read.
                        int totalLen = entity.m3u8DataCtrlInputStream.getLenByIndex(item.seqNum, true);
                        if(totalLen == 0 && timeForWait-- > 0) {
                            try {
                                entity.m3u8DataCtrlInputStream.setReadDataOffsetByIndex(item.seqNum, true);
                                Thread.sleep(100);
                                continue;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                continue;
                            }
                        }

                        // -1 leaves this loop and falls through to the per-segment stream below.
                        if(totalLen == -1) {
                            break;
                        }

                        // Points the shared stream at this segment's data before it is handed to
                        // the response.
                        entity.m3u8DataCtrlInputStream.setReadDataOffsetByIndex(item.seqNum, true);

                        Response.Status status = Response.Status.OK;
                        String rangeHeader = session.getHeaders().get("range");
                        int startFrom = 0, endAt = -1;
                        int rangeLen = totalLen;
                        if (rangeHeader != null) {
                            int[] range = parseRange(rangeHeader, totalLen);
                            startFrom = range[0];
                            endAt = range[1];
                            // parseRange guarantees start <= end, so rangeLen is at least 1 and
                            // any accepted Range yields 206. Example: bytes=100- with totalLen
                            // 1000 gives 100..999 and rangeLen 900.
                            rangeLen = Math.max(0, endAt - startFrom + 1);

                            if (startFrom > 0 || rangeLen > 0) {
                                status = Response.Status.PARTIAL_CONTENT;
                            }
                        }

                        double duration = item.duration;
                        // Holds back prefferSize bytes and spreads the rest over the segment
                        // duration. Example: totalLen 1,000,000 and duration 10 give prefferSize
                        // 102,400, preBytes 897,600 and 89,760 bytes per second. A 50,000-byte
                        // segment holds back only a tenth, 5,000.
                        int prefferSize = 100 * 1024;
                        if (totalLen <= prefferSize) {
                            prefferSize = totalLen / 10;
                        }
                        int preBytes = totalLen - prefferSize;
                        // A zero duration counts as one second, so the rate is the whole of
                        // preBytes instead of an infinite double cast to Integer.MAX_VALUE.
                        if (duration == 0) {
                            duration = 1;
                        }
                        int preloadBytesPerSec = (int) (preBytes / duration);
                        entity.m3u8DataCtrlInputStream.setParam(totalLen, prefferSize, preloadBytesPerSec);

                        // The response reads exactly rangeLen bytes from the shared stream.
                        result = newFixedLengthResponse(status, "video/ts", entity.m3u8DataCtrlInputStream, rangeLen);

                        result.addHeader("Server", "nginx/1.9.15");

                        // The US locale and the GMT zone keep day names, month names and the zone
                        // in HTTP date form. The stamp is the current time of each response.
                        SimpleDateFormat serverDf = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        serverDf.setTimeZone(TimeZone.getTimeZone("GMT"));
                        String s = serverDf.format(new java.util.Date());
                        result.addHeader("Last-Modified", s);

                        // With a Range header, the served span is echoed as Content-Range, e.g.
                        // bytes 100-999/1000. Without one, Accept-Ranges tells the player it may
                        // seek with ranges.
                        if (rangeHeader != null) {
                            result.addHeader("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + totalLen);
                        } else {
                            result.addHeader("Accept-Ranges", "bytes");
                        }
                        return result;
                    }
                }

                String uri = item.uri;
                double duration = item.duration;

                // Opens a fresh stream over the segment's origin URI. available() is polled up to
                // ten times at 200 ms (about two seconds), and a length still 0 aborts with a 400.
                // An interrupt only skips that one sleep; the count still drops.
                DataCtrlInputStream dataCtrlInputStream = new DataCtrlInputStream(uri, 0, -1);
                int totalLen = -1;
                int timeForWait = 10;
                while ((totalLen = dataCtrlInputStream.available()) == 0 && timeForWait-- > 0) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (totalLen == 0) {
                    throw new IOException();
                }

                Response.Status status = Response.Status.OK;
                String rangeHeader = session.getHeaders().get("range");
                int startFrom = 0, endAt = -1;
                int rangeLen = totalLen;
                if (rangeHeader != null) {
                    int[] range = parseRange(rangeHeader, totalLen);
                    startFrom = range[0];
                    endAt = range[1];
                    rangeLen = Math.max(0, endAt - startFrom + 1);

                    if (startFrom > 0 || rangeLen > 0) {
                        status = Response.Status.PARTIAL_CONTENT;
                    }
                }

                int prefferSize = 100 * 1024;
                if (totalLen <= prefferSize) {
                    prefferSize = totalLen / 10;
                }
                int preBytes = totalLen - prefferSize;
                if (duration == 0) {
                    duration = 1;
                }
                int preloadBytesPerSec = (int) (preBytes / duration);
                dataCtrlInputStream.setParam(totalLen, prefferSize, preloadBytesPerSec);

                // Restricts the fresh stream to the requested span, which is 0 to -1 when there is
                // no Range header.
                dataCtrlInputStream.seekToByte(startFrom, endAt);

                result = newFixedLengthResponse(status, "video/ts", dataCtrlInputStream, rangeLen);

                result.addHeader("Server", "nginx/1.9.15");

                SimpleDateFormat serverDf = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                serverDf.setTimeZone(TimeZone.getTimeZone("GMT"));
                String s = serverDf.format(new java.util.Date());
                result.addHeader("Last-Modified", s);

                if (rangeHeader != null) {
                    result.addHeader("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + totalLen);
                } else {
                    result.addHeader("Accept-Ranges", "bytes");
                }
            } while (false);
        } catch(IOException e) {
            result = newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/html", "BAD_REQUEST");
        }

        return result;
    }

    /**
     * Serves a playlist registered under its local path plus query. It fetches the playlist from
     * the origin on every request, refreshes the cached entity and rewrites absolute lines to
     * local URLs. An unknown key gets 400 "use post" and a failed fetch gets 500.
     */
    private Response processM3u8Request(IHTTPSession session) {
        Response result = null;

        Log.i(TAG, "processM3u8Request:" + session.getHeaders().toString());

        String uri = session.getUri();
        String query = session.getQueryParameterString();
        if(query != null && query.length() > 0) {
            uri += "?" + query;
        }

        do {
            if (P2PModuleImpl.m3u8EntityMap.containsKey(uri)) {
                M3U8Entity entity = P2PModuleImpl.m3u8EntityMap.get(uri);
                // sendRequest returns null on failure.
                String fileData = Utils.sendRequest(entity.url);
                if (fileData == null) {
                    result = newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/html", "INTERNAL_ERROR");
                    break;
                }

                // If parsing returns null the map is left as it is, but the fetched text is still
                // rewritten and served.
                M3U8Entity newEntity = M3U8Entity.parseM3U8StrToEntity(fileData, entity.url);
                if (newEntity != null) {
                    if (newEntity.entityType == M3U8Entity.M3U8EntityType.M3U8_TYPE_MEDIA) {
                        // A refreshed media playlist inherits the previous entry's shared stream,
                        // so that stream carries over across reloads. A new one is created only
                        // when no stream exists yet.
                        if (entity.entityType == M3U8Entity.M3U8EntityType.M3U8_TYPE_MEDIA) {
                            M3U8MediaEntity oldMediaEntity = (M3U8MediaEntity) entity;
                            ((M3U8MediaEntity) newEntity).m3u8DataCtrlInputStream = oldMediaEntity.m3u8DataCtrlInputStream;
                        }

                        if (((M3U8MediaEntity) newEntity).m3u8DataCtrlInputStream == null) {
                            DataCtrlInputStream dataCtrlInputStream = new DataCtrlInputStream(entity.url, 0, -1);
                            // allowAutoClose is turned off on the shared stream, which outlives
                            // each segment response and is destroyed by P2PModuleImpl.stop.
                            dataCtrlInputStream.allowAutoClose = false;
                            ((M3U8MediaEntity) newEntity).m3u8DataCtrlInputStream = dataCtrlInputStream;
                        }

                        // The new entity replaces the old one under the same key, with a fresh
                        // itemList for getM3U8TSUrl to search.
                        P2PModuleImpl.m3u8EntityMap.put(uri, newEntity);
                    } else if (newEntity.entityType == M3U8Entity.M3U8EntityType.M3U8_TYPE_MASTER) {
                        M3U8MasterEntity m3u8MasterEntity = (M3U8MasterEntity) newEntity;

                        // Each variant is registered under the local key its rewritten URL will be
                        // requested with, derived the same way as in P2PModuleImpl.getUrl. The
                        // master key is then removed.
                        for (M3U8MasterEntity.M3U8Item item : m3u8MasterEntity.itemList) {
                            M3U8Entity tmpEntity = new M3U8Entity();
                            tmpEntity.url = item.uri;
                            String value = getHttpServerInstance().getUrl(tmpEntity.url);
                            String key = value.substring(value.indexOf('/', value.indexOf("//") + 2));
                            P2PModuleImpl.m3u8EntityMap.put(key, tmpEntity);
                        }

                        P2PModuleImpl.m3u8EntityMap.remove(uri);
                    }
                }

                String content = "";
                for (String line : fileData.split("\n")) {
                    if(line.startsWith("http")) {
                        line = getHttpServerInstance().getUrl(line);
                    }

                    content += line + "\n";
                }
                result = newFixedLengthResponse(Response.Status.OK, "application/x-mpegURL", content);
                break;
            }

            result = newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/html", "use post");
        } while (false);

        return result;
    }

    /**
     * Serves a progressive file. The local path plus query must be a key of
     * dataCtrlInputStreamMap, and its value is the origin URL for a new stream. A missing key, or
     * a length still 0 after about two seconds of polling, gives a 400.
     */
    private Response processMp4Request(IHTTPSession session) {
        Response result = null;

        try {
            do {
                Log.i(TAG, "processMp4Request:" + session.getHeaders().toString());

                String uri = session.getUri();
                String query = session.getQueryParameterString();
                if (query != null && query.length() > 0) {
                    uri += "?" + query;
                }

                if (!P2PModuleImpl.dataCtrlInputStreamMap.containsKey(uri)) {
                    throw new IOException();
                }

                String url = P2PModuleImpl.dataCtrlInputStreamMap.get(uri);
                DataCtrlInputStream dataCtrlInputStream = new DataCtrlInputStream(url, 0, -1);

                int totalLen = -1;
                int timeForWait = 10;
                while ((totalLen = dataCtrlInputStream.available()) == 0 && timeForWait-- > 0) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (totalLen == 0) {
                    throw new IOException();
                }

                // Called once the length is known and before any seek.
                dataCtrlInputStream.getHeaderAndDuration();

                Response.Status status = Response.Status.OK;
                String rangeHeader = session.getHeaders().get("range");
                int startFrom = 0, endAt = -1;
                int rangeLen = totalLen;
                if (rangeHeader != null) {
                    int[] range = parseRange(rangeHeader, totalLen);
                    startFrom = range[0];
                    endAt = range[1];
                    rangeLen = Math.max(0, endAt - startFrom + 1);

                    if (startFrom > 0 || rangeLen > 0) {
                        status = Response.Status.PARTIAL_CONTENT;
                    }
                }

                // HEAD returns status 200 with an empty body stream but declares rangeLen as the
                // length. It skips the seek and the extra headers.
                if (NanoHTTPD.Method.HEAD.equals(session.getMethod())) {
                    byte[] bytes = new byte[0];
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                    result = newFixedLengthResponse(Response.Status.OK, "video/mp4", byteArrayInputStream, rangeLen);
                    break;
                }

                dataCtrlInputStream.seekToByte(startFrom, endAt);

                result = newFixedLengthResponse(status, "video/mp4", dataCtrlInputStream, rangeLen);

                result.addHeader("Server", "nginx/1.9.15");

                SimpleDateFormat serverDf = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                serverDf.setTimeZone(TimeZone.getTimeZone("GMT"));
                String s = serverDf.format(new java.util.Date());
                result.addHeader("Last-Modified", s);

                if (rangeHeader != null) {
                    result.addHeader("Content-Range", "bytes " + startFrom + "-" + endAt + "/" + totalLen);
                } else {
                    result.addHeader("Accept-Ranges", "bytes");
                }
            } while (false);
        } catch(IOException e) {
            result = newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/html", "BAD_REQUEST");
        }

        return result;
    }

    /**
     * Reads the first range of a bytes= header and returns the inclusive pair {start, end}, with
     * end clamped to totalLen - 1. Examples with totalLen 1000: bytes=200- gives 200..999,
     * bytes=-300 gives 700..999, bytes=-5000 gives 0..999 and bytes=0-5000 gives 0..999. A missing
     * prefix or dash, a non-number, a suffix <= 0 or start > end throws IOException, and with
     * totalLen 0 every form fails this way.
     */
    private static int[] parseRange(String rangeHeader, int totalLen) throws IOException {
        String header = rangeHeader.trim();
        if (!header.startsWith("bytes=")) {
            throw new IOException();
        }
        String spec = header.substring("bytes=".length());
        int comma = spec.indexOf(',');
        // Ranges after the first comma are ignored, so a multi-range request is served as its
        // first range.
        if (comma >= 0) {
            spec = spec.substring(0, comma);
        }
        int dash = spec.indexOf('-');
        if (dash < 0) {
            throw new IOException();
        }
        String startStr = spec.substring(0, dash).trim();
        String endStr = spec.substring(dash + 1).trim();
        int start, end;
        try {
            if (startStr.isEmpty()) {
                int suffix = Integer.parseInt(endStr);
                if (suffix <= 0) {
                    throw new IOException();
                }
                start = Math.max(0, totalLen - suffix);
                end = totalLen - 1;
            } else {
                start = Integer.parseInt(startStr);
                end = endStr.isEmpty() ? totalLen - 1 : Integer.parseInt(endStr);
            }
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
        if (end > totalLen - 1) {
            end = totalLen - 1;
        }
        if (start < 0 || start > end) {
            throw new IOException();
        }
        return new int[] { start, end };
    }

    /**
     * Private, so the server is created only on a chosen port inside getHttpServerInstance.
     */
    private HttpServer(int port) {
        super(port);
    }

    private HttpServer() {
        super(8080);
    }
}
