/*
 * Runs a dictation screen where each word of a unit is played, the user types it, and each answer
 * is scored and collected until the last word, when the results are returned to the caller.
 * onCreate reads the unit and word list from the intent, restores earlier results from a per-unit
 * cached file to choose the start word, then binds views, shows that word and wires the clicks. A
 * word with no mp3 address is spoken by speech synthesis; otherwise a cached file, a network
 * stream or a toast is used, and an uncached mp3 is also downloaded into the cache in the
 * background. count and currentWord form the shared cursor that NextWord advances.
 */
package com.velvalix.booksdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.R;
import com.velvalix.booksdk.XunFei.XFSynthesize;
import com.velvalix.booksdk.bean.ListenWorldResult;
import com.velvalix.booksdk.event.UnitOfWords;
import com.velvalix.booksdk.tool.FileUtil;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.RJUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 听单词写单词界面
 */

public class ListenWordActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView unitNameTv;
    private TextView wordOrderTv;

    private ImageView ibPlay;
    private EditText inputWordEt;
    private TextView ibNext;
    private String unitName;
    private String unitId;
    /**
     * Word list from the intent; it is indexed directly, so it must hold at least one word.
     */
    private ArrayList<UnitOfWords.WordsBean> words;
    private XFSynthesize xfSynthesize;
    /**
     * Zero-based index of currentWord in words; reaching words.size() ends the test.
     */
    private int count;
    private UnitOfWords.WordsBean currentWord;
    private MediaPlayer mediaPlayer;
    /**
     * One result per answered word, in answer order; it may start with results restored from the
     * cached file.
     */
    private List<ListenWorldResult.TestListBean> testBeanList = new ArrayList<>();
    private File file;
    /**
     * The running background download, if any; each new download cancels the previous one.
     */
    private Mp3DownloadThread downloadThread;
    /**
     * Number of restored results, used as the index of the first word to show.
     */
    private int oldWordIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listen_words);
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle("");
        //设置颜色
        toolbar.setBackgroundColor(RJUtils.getThemeColor(this, R.color.rjtheme_color));
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().b(true);
            getSupportActionBar().d(true);
        }
        Intent intent = getIntent();
        unitName = intent.getStringExtra("unit_name");
        unitId = intent.getStringExtra("unit_id");
        words = intent.getParcelableArrayListExtra("words");
        // Must run before initData, because it sets oldWordIndex, which initData reads.
        getSaveData();
        initView();
        initData(oldWordIndex);
        initListener();
    }

    private void getSaveData(){
        // The file name is per unit, so each unit keeps its own saved results.
        file =  FileUtil.getCachedFile(this, "listenword"+unitId);// 本地保存的文件
        if (file.exists()){
            try{
                testBeanList = FileUtil.parseFileList(file);// 本地保存的list
                if (testBeanList == null)   testBeanList = new ArrayList<>();
                // Resume after the last answered word: with 3 saved results the test starts at
                // index 3, the fourth word.
                oldWordIndex = testBeanList.size();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void initView() {
        unitNameTv = findViewById(R.id.tv_unitname);
        wordOrderTv = findViewById(R.id.tv_wordorder);
        ibNext = findViewById(R.id.ib_next);
        ibPlay = findViewById(R.id.ib_play);
        inputWordEt = findViewById(R.id.et_inputword);
    }

    private void initData(int oldIndex) {
        xfSynthesize = new XFSynthesize(this);
        unitNameTv.setText(unitName);
        // A saved count at or past the end restarts at the first word: with 10 words and 10
        // results the index becomes 0.
        if (oldIndex >= words.size()) {
            currentWord = words.get(0);
            count = 0;
        } else {
            currentWord = words.get(oldIndex);
            count = oldIndex;
        }
        // If the start word is already the last one, the button shows submit at once.
        if (count == words.size() - 1) {
            ibNext.setText(R.string.submit);
        }
        setWordOrderTv(count + 1, false);//初始化页面
    }

    /**
     * orderTv is one-based for display; showTip true only updates the label and skips playback.
     */
    private void setWordOrderTv(int orderTv, boolean showTip) {
        wordOrderTv.setText("第" + orderTv + "个单词");
        if (!showTip) playXF();
    }

    private void initListener() {
        ibNext.setOnClickListener(this);
        ibPlay.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_next) {
            NextWord();
        } else if (id == R.id.ib_play) {
            playXF();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void playXF() {
        // An empty mp3 address means the word is spoken by synthesis instead.
        if (currentWord.getMp3().isEmpty()) {// 没有mp3时使用语音合成
            xfSynthesize.startSynthesize(currentWord.getWord());
        } else {
            playMp3();
        }
    }

    private void playMp3() {
        try {
            // Stop any word still playing before the same player is loaded again.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // The player is created once and reused; because loading uses prepareAsync, playback
            // starts in onPrepared.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
            }
            if (getCacheMp3File().exists()) {// 本地有缓存
                // The file is already cached, so a running download is stopped and the file is
                // played directly.
                cancelDownloadThread();
                playCache(getCacheMp3File());
            } else if (RJUtils.isNetworkConnected(this)) {// 网络存在
                cancelDownloadThread();
                final Uri uri = Uri.parse(currentWord.getMp3());
                // The stream is loaded on a separate thread so the UI thread is not used for it.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            playNet(uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else {// 网络不存在
                showToast(R.string.check_network);
            }
            // On a network a word without a cached file is downloaded, so later plays can use the
            // cache. A file that was just played from the cache is left in place.
            if (!getCacheMp3File().exists() && RJUtils.isNetworkConnected(this)) {
                if (downloadThread != null) {
                    downloadThread.cancel();
                }
                // The thread fixes its target file in its constructor, so a later change of
                // currentWord does not change where it writes.
                downloadThread = new Mp3DownloadThread(currentWord.getMp3());
                downloadThread.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void cancelDownloadThread() {
        if (downloadThread != null) {
            downloadThread.cancel();
            downloadThread = null;
        }
    }

    private void showToast(int checkNetworkId) {
        Toast.makeText(this, checkNetworkId, Toast.LENGTH_SHORT).show();
    }

    private void playNet(Uri uri) throws IOException {
        // reset returns the player to its idle state so a new data source can be set.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(this, uri);
        mediaPlayer.prepareAsync();
    }

    private void playCache(File cacheFile) throws IOException {
        mediaPlayer.reset();
        mediaPlayer.setDataSource(cacheFile.getAbsolutePath());
        mediaPlayer.prepareAsync();
    }

    private File getCacheMp3File() {
        File dirFile = new File(getCacheDir().getAbsolutePath(), "listen_word_mp3_cache");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The file name comes from CacheKeys for the mp3 address, so each address has one cache
        // file.
        return new File(dirFile, CacheKeys.getCacheKey(currentWord.getMp3()));
    }

    private void NextWord() {
        String answer = currentWord.getWord();
        // The answer is scored before count moves on, so it is matched to the word that was shown.
        handleResult(answer);
        count++;
        // With 3 words: after the second Next count is 2, the button becomes submit, and the third
        // Next makes count 3 and finishes.
        if (count == words.size() - 1) {
            ibNext.setText(R.string.submit);
        }
        if (count == words.size()) {//到最后一个的时候跳转到下页
            // Shows the final count without playing, since no further word exists.
            setWordOrderTv(count, true);
            Intent intent = new Intent();
            intent.putExtra("cmd_type", "wordwrite");
            intent.putExtra("unit_id", unitId);
            // The list holds TestListBean items, which this cast treats as Parcelable.
            intent.putParcelableArrayListExtra("all_words_result", (ArrayList<? extends Parcelable>) testBeanList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            currentWord = words.get(count);
            setWordOrderTv(count + 1, false);
            inputWordEt.setText("");
        }
    }

    private void handleResult(String answer) {
        // Spaces are removed from both sides and case is ignored: "ice cream" and "Ice Cream "
        // both become "icecream" and score 1.
        answer = answer.replace(" ", "");
        String input = inputWordEt.getText().toString();
        int testResult = (input.replace(" ", "").equalsIgnoreCase(answer) ? 1 : 0);
        ListenWorldResult.TestListBean test = new ListenWorldResult.TestListBean();
        test.setResult(testResult);
        // The typed text is stored as entered, not the normalized form.
        test.setTestWord(input);
        test.setWordId(currentWord.getWord_id());
        testBeanList.add(test);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xfSynthesize != null) {
            xfSynthesize.destroyTts();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) mediaPlayer.release();
        try {
            // Overwrites the per-unit result file with an empty string in UTF-8.
            FileUtil.StringToFile("", file, "utf-8");
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Downloads one mp3 into the cache through a temporary file, so the target file only appears
     * when a download completes.
     */
    private class Mp3DownloadThread extends Thread {

        private String url;
        /**
         * Set from the UI thread and read on the download thread, so both fields are volatile.
         */
        private volatile boolean cancelled;
        private volatile Call call;
        private File target;

        /**
         * Sets the flag for the copy loop and cancels the HTTP call if it has been created.
         */
        public void cancel() {
            this.cancelled = true;
            if (call != null) {
                call.cancel();
            }
        }

        public Mp3DownloadThread(String url) {
            super("DownloadThread");
            this.url = url;
            this.target = getCacheMp3File();
        }

        @Override
        public void run() {
            super.run();
            InputStream is = null;
            FileOutputStream fos = null;
            File mp3File = target;
            File tmpFile = null;
            boolean done = false;
            try {
                Request request = new Request.Builder().url(RJUtils.encodeString(url)).cacheControl(CacheControl.a).build();
                OkHttpClient client = BookSdkManager.getInstance().getOkHttpClient();
                // Any older file for this word is removed before the new download.
                if (mp3File.exists() && mp3File.delete()) {
                    Logger.w("delete  file");
                }
                call = client.newCall(request);
                // Covers a cancel that came before call was assigned, when cancel() could not
                // reach the call.
                if (cancelled) call.cancel();
                Response resp = call.execute();
                if (resp.d()) {
                    is = resp.body().byteStream();
                    // A response with no known length is rejected. This exception is caught by the
                    // handler below, and the finally block closes the streams.
                    if (resp.body().contentLength() == -1) {
                        throw new IllegalStateException("invalid contentLength");
                    }
                    // The temporary file is made in the cache directory itself, so the final
                    // rename stays within one directory.
                    tmpFile = File.createTempFile("mp3", ".tmp", mp3File.getParentFile());
                    fos = new FileOutputStream(tmpFile);
                    byte[] buffer = new byte[1024];
                    int readLen;
                    // The flag is checked before each read, so a cancel stops the copy within one
                    // buffer of 1024 bytes.
                    while (!cancelled && (readLen = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, readLen);
                    }
                    // Marks success only if no cancel came during the copy.
                    done = !cancelled;
                } else {
                    resp.body().close();
                    throw new IllegalStateException("Response is not successful.");
                }
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) is.close();
                    if (fos != null) fos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            // 下载被取消时删除不完整的文件
            if (tmpFile != null && !(done && !cancelled && tmpFile.renameTo(mp3File))) {
                tmpFile.delete();
            }
        }
    }
}
