/*
 * Remote implementation of SecondStudyDataSource: network calls go through a SecondStudyApi
 * created from the injected NetService, while loadSrt parses a local subtitle file into Srt
 * entries. getInstance builds one shared instance whose constructor first injects mNetService
 * through Router and then creates the api, an order createApi depends on. Network methods only
 * shape arguments, such as building string maps for the POST bodies; loadSrt wraps file reading in
 * Single.create so the work runs on subscription and retries with other charsets. Every method can
 * be replaced through PatchProxy before its body runs.
 */
package com.fz.module.secondstudy.data.source.remote;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.data.Response;
import com.fz.module.secondstudy.data.source.SecondStudyDataSource;
import com.fz.module.secondstudy.home.SecondStudyCourse;
import com.fz.module.secondstudy.home.Srt;
import com.fz.module.secondstudy.show.DubPublishResult;
import com.fz.module.secondstudy.show.SecondStudyShow;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondStudyRemoteDataSource implements SecondStudyDataSource {

    /**
     * Retrofit proxy built once in the constructor and shared by all network methods.
     */
    private SecondStudyApi api;

    private static SecondStudyRemoteDataSource instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by Router.inject from the route named in the annotation; it stays null until the
     * constructor's inject call.
     */
    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    /**
     * inject must run before createApi, because createApi calls getService on mNetService.
     */
    private SecondStudyRemoteDataSource() {
        Router.getInstance().inject(this);
        api = createApi();
    }

    /**
     * Lazily builds the single instance on first call; later calls return the same one.
     */
    public static SecondStudyRemoteDataSource getInstance() {
        ChangeQuickRedirect changeQuickRedirect = SecondStudyRemoteDataSource.changeQuickRedirect;
        Class[] argTypes = new Class[0];
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 13848, argTypes, SecondStudyRemoteDataSource.class)) {
            return (SecondStudyRemoteDataSource) PatchProxy.accessDispatch(new Object[0], null, SecondStudyRemoteDataSource.changeQuickRedirect, true, 13848, new Class[0], SecondStudyRemoteDataSource.class);
        }
        if (instance == null) {
            instance = new SecondStudyRemoteDataSource();
        }
        return instance;
    }

    /**
     * Asks NetService for a SecondStudyApi implementation, or returns the PatchProxy result when
     * the call is redirected.
     */
    private SecondStudyApi createApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13849, new Class[0], SecondStudyApi.class)) {
            return (SecondStudyApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13849, new Class[0], SecondStudyApi.class);
        }
        return mNetService.getService(SecondStudyApi.class);
    }

    @Override
    public Single<Response<SecondStudyShow>> getShowDetail(String showId) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class};
        if (PatchProxy.isSupport(new Object[]{showId}, this, changeQuickRedirect, false, 13854, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{showId}, this, this.changeQuickRedirect, false, 13854, new Class[]{String.class}, Single.class);
        }
        return api.getShowDetail(showId);
    }

    @Override
    public Single<Response<SecondStudyCourse>> getCourseDetail(String courseId) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class};
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 13850, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{courseId}, this, this.changeQuickRedirect, false, 13850, new Class[]{String.class}, Single.class);
        }
        // Adds history=1 to every detail request, since the interface method has no parameter for
        // it.
        return api.getCourseDetail(courseId, 1);
    }

    /**
     * page, size and keyword map to the start, rows and category_id query parameters in that
     * order.
     */
    @Override
    public Single<Response<List<SecondStudyCourse>>> getCourseList(int page, int size, String keyword) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{Integer.TYPE, Integer.TYPE, String.class};
        if (PatchProxy.isSupport(new Object[]{new Integer(page), new Integer(size), keyword}, this, changeQuickRedirect, false, 13855, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{new Integer(page), new Integer(size), keyword}, this, this.changeQuickRedirect, false, 13855, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Single.class);
        }
        return api.getCourseList(page, size, keyword);
    }

    @Override
    public Single<List<Srt>> loadSrt(final String srtFile) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class};
        if (PatchProxy.isSupport(new Object[]{srtFile}, this, changeQuickRedirect, false, 13852, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{srtFile}, this, this.changeQuickRedirect, false, 13852, new Class[]{String.class}, Single.class);
        }
        // Nothing is read until subscription, and each subscriber reopens and reparses the file.
        return Single.create(new SingleOnSubscribe<List<Srt>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(SingleEmitter<List<Srt>> emitter) {
                Class[] argTypes = new Class[]{SingleEmitter.class};
                if (PatchProxy.isSupport(new Object[]{emitter}, this, changeQuickRedirect, false, 13863, argTypes, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{emitter}, this, changeQuickRedirect, false, 13863, new Class[]{SingleEmitter.class}, Void.TYPE);
                    return;
                }
                // parseSrt appends to this list across attempts; a later charset is only tried
                // while it is still empty, so entries from different charsets never mix.
                List<Srt> srtList = new ArrayList<>();

                // An empty path fails the Single at once, before any file is opened.
                if (FZUtils.isEmpty(srtFile)) {
                    emitter.onError(new Throwable("srtPath is empty"));
                    return;
                }

                BufferedReader reader = null;
                try {
                    // utf-8
                    reader = new BufferedReader(
                            new InputStreamReader(
                                    new FileInputStream(new File(srtFile)), "UTF-8"
                            ));
                    // First attempt decodes the file as UTF-8; if it yields no complete entry, the
                    // file is reopened with the next charset.
                    parseSrt(reader, srtList);

                    // Zero entries is taken as a wrong charset: the reader is closed and the file
                    // reopened with the "Unicode" charset name.
                    if (srtList.size() == 0) {
                        // unicode
                        reader.close();
                        reader = new BufferedReader(
                                new InputStreamReader(
                                        new FileInputStream(new File(srtFile)), "Unicode"
                                ));
                        parseSrt(reader, srtList);

                        // ascii
                        if (srtList.size() == 0) {
                            // Last attempt is ASCII; if it also yields nothing, the empty list is
                            // still emitted as success.
                            reader.close();
                            reader = new BufferedReader(
                                    new InputStreamReader(
                                            new FileInputStream(new File(srtFile)), "ASCII"
                                    ));
                            parseSrt(reader, srtList);
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    // A missing or unreadable file ends up here and is reported through onError.
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    // Closes whichever reader is current, also when parsing threw; a failure while
                    // closing is ignored.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                emitter.onSuccess(srtList);
            }
        });
    }


    @Override
    public Single<Response> shareShow(int type, String showId) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{Integer.TYPE, String.class};
        if (PatchProxy.isSupport(new Object[]{new Integer(type), showId}, this, changeQuickRedirect, false, 13856, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{new Integer(type), showId}, this, this.changeQuickRedirect, false, 13856, new Class[]{Integer.TYPE, String.class}, Single.class);
        }
        // The body carries show_id and the share type as decimal text, e.g. 2 becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("show_id", showId);
        map.put("share_type", String.valueOf(type));
        return api.shareShow(map);
    }

    @Override
    public Single<Response<DubPublishResult>> publishDub(String id, String rid, double lon, double lat, String audio, int score) {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{String.class, String.class, Double.TYPE, Double.TYPE, String.class, Integer.TYPE};
        if (PatchProxy.isSupport(new Object[]{id, rid, new Double(lon), new Double(lat), audio, new Integer(score)}, this, changeQuickRedirect, false, 13853, argTypes, Single.class)) {
            return (Single) PatchProxy.accessDispatch(new Object[]{id, rid, new Double(lon), new Double(lat), audio, new Integer(score)}, this, this.changeQuickRedirect, false, 13853, new Class[]{String.class, String.class, Double.TYPE, Double.TYPE, String.class, Integer.TYPE}, Single.class);
        }
        // All body fields are strings: coordinates via String.valueOf, e.g. 31.2 gives "31.2",
        // score as decimal text, and id and rid under course_id and area_id.
        Map<String, String> map = new HashMap<>();
        map.put("course_id", id);
        map.put("area_id", rid);
        map.put("lon", String.valueOf(lon));
        map.put("lat", String.valueOf(lat));
        map.put("score", String.valueOf(score));
        map.put("audio", audio);
        return api.publishDub(map);
    }

    /**
     * Reads SRT blocks separated by blank lines and appends one Srt per block to srtList, leaving
     * earlier entries in place. Non-empty lines are gathered in strBuf joined by "@"; a blank
     * line, or end of input, closes the block and splits it back into lines, so an "@" inside the
     * text also separates lines.
     */
    private void parseSrt(BufferedReader bufReader, List<Srt> srtList) throws IOException {
        ChangeQuickRedirect changeQuickRedirect = this.changeQuickRedirect;
        Class[] argTypes = new Class[]{BufferedReader.class, List.class};
        if (PatchProxy.isSupport(new Object[]{bufReader, srtList}, this, changeQuickRedirect, false, 13857, argTypes, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bufReader, srtList}, this, changeQuickRedirect, false, 13857, new Class[]{BufferedReader.class, List.class}, Void.TYPE);
            return;
        }

        // A null reader adds nothing.
        if (bufReader == null) {
            return;
        }

        String line = "";
        boolean isRead = true;  // true : 继续读   false：读完成

        StringBuilder strBuf = new StringBuilder();
        while (isRead) {

            // At end of input the flag stops the loop after this pass and line becomes empty, so a
            // last block without a trailing blank line is still flushed; with nothing buffered the
            // loop ends at once.
            if ((line = bufReader.readLine()) == null) {
                isRead = false;
                line = "";
                if (strBuf.length() == 0) {
                    break;
                }
            }

            if (!line.equals("")) {
                strBuf.append(line);
                strBuf.append("@");
            } else {
                String[] infoSrt = strBuf.toString().split("@");
                // Blocks with fewer than three parts (index, time line, text) are dropped, as are
                // extra blank lines, since an empty buffer splits into a single part.
                if (infoSrt.length < 3) {
                    strBuf.delete(0, strBuf.length());
                    continue;
                }

                Srt fm = null;
                String strSrtLines = "";
                int beginTime = 0, endTime = 0;

                fm = new Srt();
                // Removing all spaces puts the time line in a fixed layout, e.g.
                // "00:01:02,500-->00:01:05,250", where each field sits at a fixed offset.
                String time = infoSrt[1].trim().replace(" ", "");     // 去除一切空格
                // Start time in milliseconds from hours, minutes, seconds and the three-digit
                // fraction; for 00:01:02,500 that is 0 + 60000 + 2000 + 500 = 62500.
                beginTime = Integer.parseInt(time.substring(0, 2)) * 3600 * 1000
                        + Integer.parseInt(time.substring(3, 5)) * 60 * 1000
                        + Integer.parseInt(time.substring(6, 8)) * 1000
                        + Integer.parseInt(time.substring(9, 12));
                // End time uses the same layout shifted past the 15 characters of start time and
                // arrow; 00:01:05,250 gives 65250, so timeLen below is 2750. A shorter or
                // differently shaped line makes substring or parseInt throw out of parseSrt.
                endTime = Integer.parseInt(time.substring(15, 17)) * 3600 * 1000
                        + Integer.parseInt(time.substring(18, 20)) * 60 * 1000
                        + Integer.parseInt(time.substring(21, 23)) * 1000
                        + Integer.parseInt(time.substring(24, 27));

                // Every part after the time line is a text line, trimmed and ended with \r\n.
                for (int nLoop = 2; nLoop < infoSrt.length; nLoop++) {
                    strSrtLines += infoSrt[nLoop].trim() + "\r\n";
                }

                // 去除末尾的\n
                if (strSrtLines.length() > 0) {
                    // The final \r\n is removed.
                    strSrtLines = strSrtLines.substring(0, strSrtLines.length() - 2);
                }

                fm.beginTime = beginTime;
                fm.endTime = endTime;
                fm.timeLen = endTime - beginTime;
                // The text is encoded with the default charset and decoded again as UTF-8 before
                // being stored.
                fm.srtBody = new String(strSrtLines.getBytes(), "UTF-8");
                srtList.add(fm);

                // Clears the buffer so the next block starts empty.
                strBuf.delete(0, strBuf.length());
            }
        }
    }
}
