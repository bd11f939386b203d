/*
 * Runs a spelling dictation over the words passed in the launching Intent: each word's audio is
 * played, the learner spells it on an on-screen keyboard, and the answer is checked and recorded.
 * Key presses change the answer string cha. AddCharacterEvent and DeleteCharacterEvent, handled by
 * refresh and delete, then rebuild datas_input, the one-character-per-slot list shown in the input
 * row, against the slot layout in lines. submit grades an answer into practiceDataBean for the
 * result dialog, while NextWord calls handleResult to add an entry to testBeanList, which back2H5
 * hands back to the caller. Results read from a per-unit cache file make the exercise resume after
 * the words they cover, and audio comes from a cached or downloaded MP3 through one reused
 * MediaPlayer, or from speech synthesis when the word has no MP3 link.
 */
package com.velvalix.booksdk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.R;
import com.velvalix.booksdk.XunFei.XFSynthesize;
import com.velvalix.booksdk.ChronoTimeUtils;
import com.velvalix.booksdk.WordTextUtils;
import com.velvalix.booksdk.adapter.InputAdapter;
import com.velvalix.booksdk.adapter.KeyboardAdapter;
import com.velvalix.booksdk.adapter.OnKeyClickListener;
import com.velvalix.booksdk.bean.ListenWorldResult;
import com.velvalix.booksdk.bean.PracticeDataBean;
import com.velvalix.booksdk.event.AddCharacterEvent;
import com.velvalix.booksdk.event.CompareCharacter2Event;
import com.velvalix.booksdk.event.CompareCharacterEvent;
import com.velvalix.booksdk.event.CompletionEvent;
import com.velvalix.booksdk.event.DeleteCharacterEvent;
import com.velvalix.booksdk.event.UnitOfWords;
import com.velvalix.booksdk.tool.FileUtil;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.RJUtils;
import com.velvalix.booksdk.tool.StatisticsUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PracticeWordActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView wordOrderTv;
    private ImageView iv_Play;
    private TextView tv_unuit;
    private TextView question_item;
    private TextView interpret;
    private TextView ibNext;
    private Chronometer time;
    /**
     * Words to practise, read from the "words" Intent extra; count indexes into it and currentWord
     * is the entry at that index.
     */
    private ArrayList<UnitOfWords.WordsBean> words;
    private UnitOfWords.WordsBean currentWord;
    private XFSynthesize xfSynthesize;
    /**
     * Zero-based index of the word being answered; NextWord steps it back after passing the last
     * word, so it stays within 0..words.size()-1.
     */
    private int count;
    private String unitName;
    private RecyclerView recy_input;
    /**
     * Text of the word being answered, set by setWordOrderTv; the keyboard keys, the slots in
     * lines and the grading all derive from it.
     */
    private String content;
    /**
     * One entry per typed character. string2data refills this same list object instead of making a
     * new one, so assigning its result keeps every alias, tempData in handleResult included,
     * pointing at it.
     */
    public ArrayList<String> datas_input = new ArrayList<>();
    private RecyclerView recy_keyboard;
    private InputAdapter inputAdapter;
    /**
     * Per-word results: it starts with those loaded from the cache file, gains one entry per
     * NextWord call and is returned by back2H5.
     */
    private List<ListenWorldResult.TestListBean> testBeanList = new ArrayList<>();
    private SystemUiHelper systemUiHelper;
    private GridLayoutManager gridLayoutManager;
    private EditText inputWordEt;
    private Button confirm;
    private Button btn_retry;
    private KeyboardAdapter keyBoardAdapter;

    private ArrayList<String> data_keyboard;
    private ArrayList<String> keyboardList;
    private Mp3DownloadThread downloadThread;
    private long practiceTime;
    private String unitId;
    /**
     * Results graded by submit during this session; the result dialog receives it.
     */
    private PracticeDataBean practiceDataBean;
    private boolean isRestart;
    public ArrayList<String> tempData = new ArrayList<>();
    private TextView tv_bookName;
    private String bookName;
    private File file;
    private TextView unitNameTv;
    private MediaPlayer mediaPlayer;
    /**
     * Time of the most recent playMp3 call, used to drop calls that follow within 1500 ms.
     */
    private long lastTime;
    //正确状态
    private static final int EDIT_TRUE = 1;
    //错误状态
    private static final int EDIT_FALSE = 2;
    //普通（默认）状态
    private static final int EDIT_NORMAL = 0;
    //当前答题状态默认为普通状态
    private int state;
    /**
     * Slot layout of the current word from WordTextUtils.splitToLines; its size caps the answer
     * length, and entries starting outside 'A'..'z' are the symbol slots that deleteLastCharacter
     * steps over.
     */
    public ArrayList<String> lines = new ArrayList<>();
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private TextView tv_distance;
    /**
     * The learner's answer so far; it is cleared on retry and on moving to another word.
     */
    private String cha = "";
    /**
     * Despite the name, gates every keyboard key: false once an answer is submitted so it cannot
     * change, true again after a retry or on moving to a new word.
     */
    private boolean isDelete = true;
    /**
     * Number of results found in the cache file, used as the index to resume from.
     */
    private int oldWordIndex;

    /**
     * Index of the word submitted most recently, or -1 before any submission; lets submit detect a
     * resubmission of the same word.
     */
    private int lastIndex = -1;
    /**
     * Set when confirm on the last word opens the result dialog, so further confirm taps do
     * nothing until a retry clears it.
     */
    private boolean isResultShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            systemUiHelper = new SystemUiHelper(this, 3, 3);
        }
        setContentView(R.layout.activity_listen_word);
        EventBus.a().a(this);
        initView();
        Intent intent = getIntent();
        unitName = intent.getStringExtra("unit_name");
        unitId = intent.getStringExtra("unit_id");
        words = intent.getParcelableArrayListExtra("words");
        bookName = intent.getStringExtra("bookName");
        // getSaveData must run before initData, which starts at the saved index. initData must run
        // before initKeyboard, because setWordOrderTv inside it builds the keyboardList that the
        // keyboard adapter needs.
        getSaveData();
        initData(oldWordIndex);
        initKeyboard();
        // The chronometer counts from now; onResume rebases it later from the time it shows.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void initKeyboard() {

        // Makes fresh adapters on each call; onClick calls this again for every new word, so the
        // keyboard and input row match that word's keys and slots.
        keyBoardAdapter = new KeyboardAdapter(this, keyboardList);
        gridLayoutManager = new GridLayoutManager(this, 6);
        inputAdapter = new InputAdapter(datas_input, lines, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_input.setLayoutManager(linearLayoutManager);
        recy_input.setAdapter(inputAdapter);
        recy_keyboard.setLayoutManager(gridLayoutManager);
        recy_keyboard.setAdapter(keyBoardAdapter);

        keyBoardAdapter.setOnKeyClickListener(new OnKeyClickListener() {
            @Override
            public void onKeyClick(String msg, int position) {
                // Keys are ignored while the answer is locked after submission.
                if (!isDelete) {
                    return;
                }
                // the last key of the keyboard deletes a character
                if (position == keyboardList.size() - 1) {
                    EventBus.a().d(new DeleteCharacterEvent());
                } else {
                    // The key is appended, then the answer is cut to the number of slots, so keys
                    // beyond the word's length are dropped.
                    cha += msg;
                    cha = handleInputData(cha);
                    EventBus.a().d(new AddCharacterEvent());
                }
            }
        });
    }


    /**
     * Returns s unchanged when it has no more characters than lines has entries, otherwise its
     * first lines.size() characters; with 4 slots, "abcde" becomes "abcd". Calling string2data
     * here also refills datas_input with every character of s before truncation, and refresh
     * rebuilds it from the truncated answer afterwards.
     */
    private String handleInputData(String s) {
        ArrayList<String> inputTempData = new ArrayList<>();
        inputTempData.clear();
        inputTempData = (ArrayList<String>) string2data(s);
        if (inputTempData.size() <= lines.size()) {
            return s;
        }

        String newS = "";
        for (int i = 0; i < lines.size(); i++) {
            newS += inputTempData.get(i);
        }
        return newS;
    }

    /**
     * Starts a fresh practiceDataBean holding one placeholder entry, which submit removes on the
     * first submission while its word is still null, then selects the starting word.
     */
    private void initData(int oldWordIndex) {
        practiceDataBean = new PracticeDataBean();
        PracticeDataBean.WordsBean wordsBean = new PracticeDataBean.WordsBean();

        List<PracticeDataBean.WordsBean> wordsBeanList = new ArrayList<>();
        wordsBeanList.add(wordsBean);
        practiceDataBean.setWords(wordsBeanList);

        practiceDataBean.setCatalog_id("");
        xfSynthesize = new XFSynthesize(this);
        tv_unuit.setText(unitName);
        tv_bookName.setText(bookName);
        // A saved index at or past the end, as when every word already has a saved result,
        // restarts from the first word.
        if (oldWordIndex >= words.size()) {
            oldWordIndex = 0;
            currentWord = words.get(0);
        } else {
            currentWord = words.get(oldWordIndex);
        }
        count = oldWordIndex;
        setWordOrderTv(count + 1, false);
    }

    /**
     * order is one-based: with 10 words and order 3 the counter reads "3/10" and words.get(2)
     * supplies the interpretation and content. The keyboard data and slots are rebuilt for that
     * word, and its audio plays unless isTheLast is true, which NextWord passes after the last
     * word.
     */
    private void setWordOrderTv(int order, boolean isTheLast) {
        wordOrderTv.setText(order + "/" + words.size());
        String interpretation = WordTextUtils.formatInterpretation(words.get(order - 1).getInterpretation());
        interpret.setText(interpretation);

        content = words.get(order - 1).getWord();
        handleKeyboard(content);
        if (!isTheLast) {
            playXF();
        }
    }

    /**
     * Only rebuilds the lists; the on-screen keyboard changes only when initKeyboard creates a new
     * adapter from keyboardList.
     */
    private void handleKeyboard(String content) {
        data_keyboard = WordTextUtils.buildKeyboardItems(content);

        keyboardList = WordTextUtils.buildKeyboardList(data_keyboard);

        lines = WordTextUtils.splitToLines(content);
    }


    /**
     * An empty MP3 link means the word is spoken by speech synthesis; getMp3() is dereferenced
     * directly, so it has to be non-null.
     */
    private void playXF() {

        if (currentWord.getMp3().isEmpty()) {

            xfSynthesize.startSynthesize(currentWord.getWord());

        } else {
            playMp3();
        }

    }

    /**
     * Finds the views and wires the play, confirm and retry buttons to onClick; the toolbar's back
     * arrow closes the activity without setting a result here.
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(RJUtils.getThemeColor(this, R.color.rjtheme_color));
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().b(true);
            getSupportActionBar().d(true);
        }

        iv_Play = (ImageView) findViewById(R.id.iv_paly);
        tv_unuit = (TextView) findViewById(R.id.unuit);
        wordOrderTv = (TextView) findViewById(R.id.wordOrderTv);
        recy_keyboard = (RecyclerView) findViewById(R.id.recy_keyboard);
        recy_input = (RecyclerView) findViewById(R.id.recy_input);
        question_item = (TextView) findViewById(R.id.question_item);
        confirm = (Button) findViewById(R.id.confirm);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        interpret = (TextView) findViewById(R.id.interpret);
        btn_retry = (Button) findViewById(R.id.btn_retry);
        tv_bookName = (TextView) findViewById(R.id.bookname);
        time = (Chronometer) findViewById(R.id.time_sum);
        iv_Play.setOnClickListener(this);
        confirm.setOnClickListener(this);
        btn_retry.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Loads this unit's saved results from the cache file named "listenword" plus the unit id;
     * their count becomes oldWordIndex, so the exercise resumes at the first word without a
     * result. A missing file or a parse error leaves oldWordIndex at 0, and a null parse result
     * becomes an empty list so handleResult can append to it.
     */
    private void getSaveData() {

        file = FileUtil.getCachedFile(this, "listenword" + unitId);
        if (file.exists()) {
            try {
                testBeanList = FileUtil.parseFileList(file);
                if (testBeanList == null) {
                    testBeanList = new ArrayList<ListenWorldResult.TestListBean>();
                }
                oldWordIndex = testBeanList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Confirm works in two steps: while state is EDIT_NORMAL it grades the answer, and once graded
     * it moves on. Retry keeps count, so the same word is answered again.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_paly) {
            playXF();
        } else if (id == R.id.confirm) {
            // Keys are locked first; only the move to a word that is not the last unlocks them
            // again.
            isDelete = false;
            if (state != EDIT_TRUE && state != EDIT_FALSE) {
                submit(count);
            } else {
                // 重做下一个
                if (count < words.size()) {
                    if (count != words.size() - 1) {
                        isDelete = true;
                        btn_retry.setVisibility(View.GONE);
                        tv_distance.setVisibility(View.GONE);
                        handleKeyboard(content);
                        state = EDIT_NORMAL;
                        confirm.setText("确定");
                        question_item.setText("");
                        // NextWord has to run before cha is cleared, because handleResult inside
                        // it reads the answer still held in datas_input. It also advances content,
                        // so the keyboard lists built after it belong to the new word.
                        NextWord();
                        cha = "";
                        data_keyboard = WordTextUtils.buildKeyboardItems(content);
                        keyboardList = WordTextUtils.buildKeyboardList(data_keyboard);
                        // New adapters replace the old ones so the keyboard shows the new word's
                        // keys; the AddCharacterEvent that follows empties the input row from the
                        // cleared cha.
                        initKeyboard();

                        EventBus.a().d(new AddCharacterEvent());

                    } else if (!isResultShown) {
                        // On the last word NextWord opens the result dialog; the flag stops
                        // repeated taps from opening another.
                        isResultShown = true;
                        NextWord();
                    }

                }
            }
        } else if (id == R.id.btn_retry) {
            // Retrying the last word restarts the chronometer, which NextWord stops on reaching
            // the end, from the time it shows.
            if (count == words.size() - 1) {
                isRestart = true;
            } else {
                isRestart = false;
            }

            if (isRestart) {
                time.setBase(ChronoTimeUtils.toBase(time.getText().toString()));
                time.start();
            }
            // Retry unlocks the keys and clears the answer and input row. count is unchanged, so
            // the next submit replaces this word's earlier entry because lastIndex equals count.
            isDelete = true;
            isResultShown = false;
            //将状态切换为普通状态
            state = EDIT_NORMAL;
            cha = "";
            EventBus.a().d(new CompareCharacter2Event());
            EventBus.a().d(new AddCharacterEvent());
            btn_retry.setVisibility(View.GONE);
            tv_distance.setVisibility(View.GONE);
            confirm.setText("确定");
            question_item.setText("");
        }

    }

    /**
     * Grades cha against the normalized form of content with a case-sensitive exact match, then
     * stores the graded entry in practiceDataBean; the word comes from words at count.
     */
    public void submit(int mcurrbook) {
        PracticeDataBean.WordsBean wordsBean = new PracticeDataBean.WordsBean();
        // Word ids must be numeric strings, since they are parsed as int.
        wordsBean.setWord_id(Integer.parseInt(words.get(count).getWord_id()));
        wordsBean.setWord(cha);

        // 得到的是一个真实的准确的答案
        String exactContent = WordTextUtils.normalizeWord(content);

        if (exactContent.equals(cha)) {
            // 如果相等
            wordsBean.setCorrect(1);
            state = EDIT_TRUE;
            question_item.setText("恭喜你,答对了!");
            question_item.setTextColor(Color.parseColor("#f68b12"));
            confirm.setText("下一个");
        } else {
            wordsBean.setCorrect(0);
            // A wrong answer posts CompareCharacterEvent before AddCharacterEvent, so the input
            // row is refreshed after the comparison; the retry button and tv_distance are shown.
            EventBus.a().d(new CompareCharacterEvent());
            EventBus.a().d(new AddCharacterEvent());
            state = EDIT_FALSE;
            btn_retry.setVisibility(View.VISIBLE);
            tv_distance.setVisibility(View.VISIBLE);
            confirm.setText("下一个");
            question_item.setText("答错了，正确答案为" + content);
            question_item.setTextColor(Color.parseColor("#fa4810"));
        }
        // Only the placeholder from initData has a null word, because submitted entries hold cha,
        // so this branch runs on the first submission of a session.
        if (practiceDataBean.getWords().get(0).getWord() == null) {
            practiceDataBean.getWords().remove(0);

        } else {
            // A second submission for the same word, after a retry, replaces the earlier entry so
            // each word has one result; the earlier entry is the last one in the list.
            if (lastIndex == count) {
                PracticeDataBean.WordsBean wordsBean2 = practiceDataBean.getWords().get(practiceDataBean.getWords().size() - 1);
                practiceDataBean.getWords().remove(wordsBean2);
            }
        }

        // Example: the first submit on word 0 removes the placeholder, adds one entry and sets
        // lastIndex to 0; a retry and second submit on word 0 removes that entry before adding the
        // new one, so the list still holds one.
        practiceDataBean.getWords().add(wordsBean);
        lastIndex = count;
    }

    /**
     * Maps the current word's MP3 link to a file in a cache subdirectory, creating the directory
     * when missing; the result depends on currentWord at the moment of the call.
     */
    private File getCacheMp3File() {
        File temp = new File(getCacheDir().getAbsolutePath(), "listen_word_mp3_cache");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        return new File(temp, CacheKeys.toFileName(currentWord.getMp3()));
    }

    private void playMp3() {
        try {
            // A call within 1500 ms of the previous one is dropped but still moves lastTime
            // forward, so steady taps extend the quiet period: calls at 0, 1000 and 2000 ms play
            // only the first, since each later gap is 1000 ms.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < 1500) {
                lastTime = currentTime;
                Log.i("aaaaaaa", "playMp3: currentTime-lastTime<1000");
                return;
            }
            Log.i("aaaaaaa", "playMp3: currentTime-lastTime>1000");
            lastTime = currentTime;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }

            // The player is created once and reused; its listeners start playback when preparation
            // finishes and switch the play icon to play_2 while playing and back to play_1 on
            // completion.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        iv_Play.setImageResource(R.drawable.play_2);
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        iv_Play.setImageResource(R.drawable.play_1);
                    }
                });
            }

            File mcurrentBookCacheFile = getCacheMp3File();
            if (mcurrentBookCacheFile.exists()) {
                // With a cached file any running download is cancelled before playing from disk.
                cancelDownloadThread();

                playCache(mcurrentBookCacheFile);

            } else {

                if (RJUtils.isNetworkConnected(this)) {
                    cancelDownloadThread();

                    final Uri uri = Uri.parse(currentWord.getMp3());

                    // Streaming playback is set up on a new thread; the prepared listener then
                    // starts it.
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
                } else {
                    showToast(R.string.check_network);
                }

            }

            // On a network a word without a cached file is downloaded, so later plays can use the
            // cache. A file that was just played from the cache is left in place.
            if (!mcurrentBookCacheFile.exists() && RJUtils.isNetworkConnected(this)) {
                if (downloadThread != null) {
                    downloadThread.cancel();
                }

                // The new download targets the same cache file that getCacheMp3File returned
                // above, since currentWord has not changed.
                downloadThread = new Mp3DownloadThread(currentWord.getMp3());
                downloadThread.start();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads one MP3 into the cache file chosen at construction. cancel can be called from the
     * UI thread while run is working, which is why the flag and the call are volatile; it stops
     * the copy loop and cancels the request once the request exists.
     */
    private class Mp3DownloadThread extends Thread {

        private String url;
        private volatile boolean cancelled;
        private volatile Call call;
        private File target;

        public void cancel() {
            cancelled = true;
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
            FileOutputStream fileOutputStream = null;
            File f = null;
            boolean complete = false;
            try {
                // The file name comes from the word current when the thread was created, the same
                // word as url.
                f = target;
                Request request = new Request.Builder().url(RJUtils.encodeString(url))
                        .cacheControl(CacheControl.a)
                        .build();
                OkHttpClient client = BookSdkManager.getInstance().getOkHttpClient();
                if (f.exists()) {
                    if (f.delete()) {
                        Logger.w("delete  file");
                    }
                }
                call = client.newCall(request);
                Response response = call.execute();
                if (response.d()) {
                    is = response.h().byteStream();
                    long length = response.h().contentLength();
                    // A body of unknown length (-1) is rejected with IllegalStateException, so
                    // only responses with a known length are written.
                    if (length != -1) {
                        fileOutputStream = new FileOutputStream(f);
                        byte[] buff = new byte[1024];
                        int i;
                        // The cancel flag is checked before each read of up to 1024 bytes.
                        // complete is set however the loop ends, at end of stream or on cancel, so
                        // the check after the finally block uses cancelled to tell the two apart.
                        while (!cancelled && (i = is.read(buff)) != -1) {
                            fileOutputStream.write(buff, 0, i);
                        }
                        complete = true;
                    } else {
                        throw new IllegalStateException("invalid contentLength");
                    }
                } else {
                    // A failed response has its body closed here, since the finally block only
                    // closes a stream obtained on success.
                    response.h().close();
                    throw new IllegalStateException("Response is not successful.");
                }
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
            } finally {

                // Streams are closed before the check below may delete the file.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // a cancelled or failed download leaves an incomplete file behind
            if (cancelled || !complete) {
                if (f != null && f.exists()) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Cancels and drops the running download, so a later playMp3 starts a new one for the word
     * current at that time.
     */
    private void cancelDownloadThread() {
        if (downloadThread != null) {
            downloadThread.cancel();
            downloadThread = null;
        }
    }

    private void showToast(int msgRes) {
        Toast.makeText(this, msgRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * reset returns the reused player to its idle state so a new data source can be set; playback
     * starts in the prepared listener.
     */
    private void playCache(File file) throws IOException {
        mediaPlayer.reset();
        mediaPlayer.setDataSource(file.getAbsolutePath());
        mediaPlayer.prepareAsync();
    }

    /**
     * Runs on the thread started in playMp3 and streams straight from the URI, while the download
     * runs separately.
     */
    private void playNet(final Uri uri) throws IOException {
        mediaPlayer.reset();
        mediaPlayer.setDataSource(PracticeWordActivity.this, uri);
        mediaPlayer.prepareAsync();
    }

    /**
     * description:接收自定义事件AddCharacterEvent,刷新输入区域
     */

    @Subscribe
    public void refresh(AddCharacterEvent addCharacterEvent) {
        datas_input.clear();
        datas_input = (ArrayList<String>) string2data(cha);
        lines = WordTextUtils.splitToLines(content);
        // An answer longer than the slots leaves the adapter untouched; the keyboard listener
        // truncates cha first, which keeps the sizes in range.
        if (datas_input.size() > lines.size()) {

            return;
        }
        inputAdapter.setData(datas_input, lines);
        inputAdapter.notifyDataSetChanged();
    }

    /**
     * description:接收自定义事件 DeleteCharacterEvent,完成删除一个单词的操作描述
     */

    @Subscribe
    public void delete(DeleteCharacterEvent deleteCharacterEvent) {
        // deleteLastCharacter shortens cha and blanks one entry of datas_input, which stays the
        // same list object that refresh last gave the adapter.
        datas_input = (ArrayList<String>) deleteLastCharacter(cha);
        inputAdapter.notifyDataSetChanged();
    }

    /**
     * description:接收自定义事件 CompletionEvent,完成提交
     */
    @Subscribe
    public void autoSubmit(CompletionEvent completionEvent) {
        // Grades the current word and locks the keys, as the first step of the confirm button
        // does.
        submit(count);
        isDelete = false;
    }

    /**
     * Example: "abc" fills the list with "a", "b", "c"; an empty string leaves it empty.
     */
    private List<String> string2data(String s) {
        datas_input.clear();
        char[] s_arr = s.toCharArray();

        for (int i = 0; i < s_arr.length; i++) {
            datas_input.add(s_arr[i] + "");

        }
        return datas_input;
    }

    /**
     * Rebuilds cha without its last character and replaces one entry of datas_input with an empty
     * string. That entry's index is the old answer length, shifted by one for each symbol slot of
     * lines before it, using at most the first three symbol positions. An empty input only resets
     * cha and returns the list unchanged.
     */
    public List<String> deleteLastCharacter(String input) {
        cha = "";
        if (input.length() == 0) {
            return datas_input;
        }
        char[] newcha = new char[input.length()];
        newcha = input.toCharArray();
        // Copies all but the last character.
        for (int i = 0; i < newcha.length - 1; i++) {
            cha += newcha[i];
        }


        ArrayList<Integer> symbolPosition = getPosition(lines);


        if (symbolPosition.size() > 0) {
            int symbolPosition1 = symbolPosition.get(0);
            int symbolPosition2 = -1;
            int symbolPosition3 = -1;
            if (symbolPosition.size() >= 2) {
                symbolPosition2 = symbolPosition.get(1);
                if (symbolPosition.size() >= 3) {
                    symbolPosition3 = symbolPosition.get(2);
                }
            }

            // Example with one symbol slot at index 3: an old length of 2 blanks index 1, a length
            // of 4 blanks index 4, and a length of 5 blanks index 5, as there is no second symbol.
            if (newcha.length < symbolPosition1 + 1) {
                datas_input.remove(newcha.length - 1);
                datas_input.add(newcha.length - 1, "");

            } else if (newcha.length == symbolPosition1 + 1) {
                datas_input.remove(newcha.length);
                datas_input.add(newcha.length, "");

            } else if (newcha.length > symbolPosition1 + 1) {
                if (symbolPosition2 == -1) {
                    datas_input.remove(newcha.length);
                    datas_input.add(newcha.length, "");

                } else if (symbolPosition3 == -1) {
                    if (newcha.length < symbolPosition2) {
                        datas_input.remove(newcha.length);
                        datas_input.add(newcha.length, "");

                    } else if (newcha.length >= symbolPosition2) {
                        datas_input.remove(newcha.length + 1);
                        datas_input.add(newcha.length + 1, "");

                    }
                } else {
                    // With three symbol slots the offset becomes one from the second slot's index
                    // and two above the third slot's index minus 2.
                    if (newcha.length < symbolPosition2) {
                        datas_input.remove(newcha.length);
                        datas_input.add(newcha.length, "");

                    } else if (newcha.length >= symbolPosition2 && newcha.length <= symbolPosition3 - 2) {
                        datas_input.remove(newcha.length + 1);
                        datas_input.add(newcha.length + 1, "");

                    } else if (newcha.length > symbolPosition3 - 2) {
                        datas_input.remove(newcha.length + 2);
                        datas_input.add(newcha.length + 2, "");
                    }
                }
            }

        } else {
            // Without symbol slots the last typed position, old length minus one, is blanked; the
            // empty check above keeps that index at 0 or more.
            datas_input.remove(newcha.length - 1);
            datas_input.add(newcha.length - 1, "");
        }
        return datas_input;
    }


    // positions of the entries whose first character lies outside 'A'..'z'
    private ArrayList<Integer> getPosition(ArrayList<String> data) {
        ArrayList<Integer> positionData = new ArrayList<>();
        int position = 0;
        String p0 = "";
        for (int i = 0; i < data.size(); i++) {
            p0 = data.get(i);
            char[] cha = p0.toCharArray();
            if (cha[0] < 65 || cha[0] > 122) {
                positionData.add(position, i);
                position++;
            }
        }
        return positionData;
    }


    /**
     * Records the current word through handleResult before count moves, so the result carries that
     * word's id.
     */
    private void NextWord() {
        handleResult(currentWord.getWord());
        if (++count < words.size()) {
            currentWord = words.get(count);
            setWordOrderTv(count + 1, false);
        } else {
            // Past the last word the counter shows the last word without replaying audio, the unit
            // id is stamped, the chronometer stops, and PracticeResultDialog opens with
            // practiceDataBean and the shown time.
            setWordOrderTv(words.size(), true);
            practiceDataBean.setCatalog_id(unitId);
            String timeRecord = time.getText().toString();
            time.stop();

            PracticeResultDialog practiceResultDialog = new PracticeResultDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("practiceDataBean", practiceDataBean);
            bundle.putString("time", time.getText().toString());
            practiceResultDialog.setArguments(bundle);

            practiceResultDialog.show(getFragmentManager(), "practiceDialog");
            // Steps count back, so with 10 words it goes from 9 to 10 and back to 9, keeping
            // words.get(count) valid for submit and retry.
            count--;
        }
    }

    /**
     * Returns every result in testBeanList, those loaded from the cache included, to the caller
     * with RESULT_OK and closes the activity; the cast requires the result beans to be Parcelable.
     */
    public void back2H5() {
        Intent intent = new Intent();
        intent.putExtra("cmd_type", "wordwrite");
        intent.putExtra("unit_id", unitId);
        intent.putParcelableArrayListExtra("all_words_result", (ArrayList<? extends android.os.Parcelable>) testBeanList);
        setResult(RESULT_OK, intent);
        finish();//结束当前的activity的生命周期
    }

    //保存默写的结果列表
    private void handleResult(String correctText) {
        // tempData is the same list object as datas_input, so the empty slots replaced by spaces
        // below also change the input row's data.
        tempData = datas_input;

        // Two accepted forms: the correct text without spaces and without apostrophes. The typed
        // word, with its spaces removed, is compared with either form ignoring case; correct "ice
        // cream" and typed "Icecream" match the first form and score 1.
        String submitSrc = correctText.replace(" ", "");
        String submitSrc2 = correctText.replace("'", "");

        int state;
        String inputWord = "";
        // Empty slots become single spaces, so an unfinished answer keeps its gaps in the stored
        // inputWord.
        for (int i = 0; i < tempData.size(); i++) {
            if (TextUtils.isEmpty(tempData.get(i))) {
                String x = datas_input.get(i);
                tempData.remove(i);
                tempData.add(i, " ");

            }
            inputWord += datas_input.get(i);
        }

        String comparedWord = inputWord.replace(" ", "");
        if (comparedWord.equalsIgnoreCase(submitSrc) || comparedWord.equalsIgnoreCase(submitSrc2)) {
            state = 1;
        } else {
            state = 0;
        }

        ListenWorldResult.TestListBean testBean = new ListenWorldResult.TestListBean();
        testBean.setResult(state);
        // A correct result stores the word as given, a wrong one what was typed, spaces included.
        if (state == 1) {
            testBean.setTestWord(correctText);
        } else {
            testBean.setTestWord(inputWord);
        }
        testBean.setWordId(currentWord.getWord_id());
        testBeanList.add(testBean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.a().c(this);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each pause saves only the time since the last onResume.
        practiceTime = System.currentTimeMillis() - practiceTime;//记录时长
        // Example: resumed at 10,000 ms and paused at 70,000 ms, 60,000 ms is saved.
        StatisticsUtils.saveEnTime(this, practiceTime);
        if (time != null) {
            time.stop();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Holds the start time until onPause turns it into the length of this resumed session.
        practiceTime = System.currentTimeMillis();//获取开始时间
        if (time != null) {
            // The base is recomputed from the shown time, so the time spent paused is not counted.
            time.setBase(ChronoTimeUtils.toBase(time.getText().toString()));
            time.start();
        }
    }
}
