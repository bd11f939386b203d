/*
 * Exposes a native-backed download as an InputStream that can start at a byte offset, seek and
 * pace its reads. init creates a DataCtrlSDK and starts the download, and for a nonzero start it
 * enters the seek state. read polls the SDK without blocking and waits while a seek is pending.
 * After an unpaced prefix, read sleeps so data is handed out near 1.5 times the known byte rate.
 * The SDK reports a finished seek through handleDataCtrlEvent, which resets position and pacing.
 * Closing sets the stop state so a read waiting on another thread exits.
 */
package com.video.videosdk;

import android.support.annotation.NonNull;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class DataCtrlInputStream extends InputStream implements IDataCtrlHandler {
    /**
     * init and seekToByte set this to SEEK, and only the seek-complete event sets it back to
     * PLAYING. read fetches no data while it is SEEK.
     */
    public int state = STATE_PLAYING;
    public static final int STATE_PLAYING = 0;
    public static final int STATE_PAUSE = 1;
    public static final int STATE_SEEK = 2;
    public static final int STATE_STOP = 3;
    protected String url = "";
    protected DataCtrlSDK dataCtrlSDK = null;
    /**
     * Counts the bytes handed out since the stream started or since the last completed seek, and
     * pacing compares it with unlimitedSize.
     */
    protected int readPos = 0;
    protected int rangeStart = 0;

    public boolean allowAutoClose = true;

    public int headerLen = 0;
    /**
     * Stays zero until setParam or getHeaderAndDuration sets it, and pacing is off while it is
     * zero.
     */
    public int speed = 0;
    public int fullSize = 0;
    protected long startTimeStamp = 0;
    protected long lastTimeStamp = 0;
    /**
     * The first 512,000 bytes past the header, and the first 512,000 bytes of each range, are
     * returned without pacing.
     */
    private static final int unlimitedSize = 1024 * 500;
    private static final double multi = 1.5;
    /**
     * Allows 50 polling rounds with a 100 ms sleep each, so a read gives up after about 5 seconds
     * without data, not counting time spent waiting out a seek.
     */
    private static final int maxReadCount = 50;
    /**
     * Compared against differences of System.currentTimeMillis values, so a gap of more than
     * 2,000,000 ms between reads restarts the pacing window.
     */
    private static final int maxTimeSpan = 2 * 1000 * 1000;

    public DataCtrlInputStream(String url, int rangeStart, int rangeEnd) {
        init(url, rangeStart, rangeEnd);
    }
    public String getUrl() {
        return this.url;
    }

    protected int rangeEnd = -1;
    protected int rangeLength = -1;

    /**
     * Combines 1 to 4 bytes as an unsigned big-endian number, so {0x00,0x01,0x02,0x03} gives
     * 66,051. Other lengths give 0, and a 4-byte value with the top bit set wraps negative in int
     * arithmetic.
     */
    private static int hmBigEndian(byte[] bs) {
        int val = 0;
        switch (bs.length) {
            case 4:
                val = (bs[0] & 0xff) * (256 * 256 * 256) + (bs[1] & 0xff) * (256 * 256) + (bs[2] & 0xff) * 256 + (bs[3] & 0xff);
                break;
            case 3:
                val = (bs[0] & 0xff) * (256 * 256) + (bs[1] & 0xff) * 256 + (bs[2] & 0xff);
                break;
            case 2:
                val = (bs[0] & 0xff)  * 256 + (bs[1] & 0xff);
                break;
            case 1:
                val = (bs[0] & 0xff);
                break;
        }
        return val;
    }
    /**
     * Naive search that returns the first index where find matches, or -1.
     */
    private static int byteStrSearch(byte[] bs, byte[] find) {
        int index = -1;
        int lenBs = bs.length;
        int lenFd = find.length;
        for (int i = 0; i < lenBs - lenFd; i++) {
            int n = 0;
            for (; n < lenFd; n++) {
                if (bs[i + n] != find[n]) {
                    break;
                }
            }
            if (n == lenFd) {
                index = i;
                break;
            }
        }
        return index;
    }
    public void setParam(int fullSize, int headerLen, int speed) {
        this.fullSize = fullSize;
        this.headerLen = headerLen;
        this.speed = speed;
    }
    /**
     * Runs only when no header length is known and the stream starts at byte 0. It consumes up to
     * 8192 bytes through read, so those bytes advance readPos and are not returned to any caller.
     * At least 200 bytes must arrive before it parses anything.
     */
    public void getHeaderAndDuration() {
        if (this.headerLen > 0 || this.rangeStart != 0)
            return;
        byte[] buf = new byte[8192];
        try {
            int bufLen = read(buf, 0, 8192);
            if (bufLen >= 200) {
                int index = byteStrSearch(buf, new byte[]{});
                if (index >= 8) {
                    byte[] tmp = new byte[]{buf[index - 4], buf[index - 3], buf[index - 2], buf[index - 1]};
                    // The four bytes just before the first match give the header length.
                    this.headerLen = hmBigEndian(tmp);
                    int index2 = byteStrSearch(buf, new byte[]{});
                    if (index2 >= 0) {
                        int tmp1 = hmBigEndian(new byte[]{buf[index2 + 16], buf[index2 + 17], buf[index2 + 18], buf[index2 + 19]});
                        int tmp2 = hmBigEndian(new byte[]{buf[index2 + 20], buf[index2 + 21], buf[index2 + 22], buf[index2 + 23]});
                        if (tmp1 > 0) {
                            if (this.fullSize == 0)
                                available();
                            // Uses integer arithmetic. With fullSize 10,000,000, headerLen
                            // 1,000,000, tmp1 1,000 and tmp2 90,000, the ratio is 90 and speed
                            // becomes 100,000. available() first fills fullSize from the SDK when
                            // it is still zero.
                            this.speed = ((this.fullSize - this.headerLen) / (tmp2 / tmp1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
     @Override
    public int available() throws IOException {
        int len = 0;
        if (this.dataCtrlSDK != null) {
            this.fullSize = (int) this.dataCtrlSDK._getDataFullSize(0);
            len = this.fullSize;
        }
        return len;
    }

    /**
     * Setting STOP makes a read that is polling on another thread leave its loop. Nulling the
     * reference afterwards lets the null checks in read, available and the index methods skip the
     * released object.
     */
    private void closeStream() throws IOException {
        super.close();
        this.state = STATE_STOP;
        this.url = "";
        if (null != this.dataCtrlSDK) {

            this.dataCtrlSDK._releaseDataCtrl();
            this.dataCtrlSDK = null;
        }

    }


    @Override
    public void close() throws IOException {
        // Locks on the class, so closes of all instances run one at a time. With allowAutoClose
        // false it does nothing and leaves the release to destroy.
        synchronized (DataCtrlInputStream.class) {

            if (this.allowAutoClose) {
                closeStream();
            }
        }
    }

    /**
     * Releases the stream whatever allowAutoClose says, locking on this instance.
     */
    public synchronized void destroy(){
        try {
            closeStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * rangeLength is set only for an explicit end past the start, so start 100 and end 600 give
     * 500; otherwise it stays -1. The download starts before any seek is issued.
     */
    public void init(String url, int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        if (this.rangeEnd != -1 && this.rangeEnd > this.rangeStart) {
            this.rangeLength = this.rangeEnd - this.rangeStart;
        }
        this.url = url;
        this.dataCtrlSDK = new DataCtrlSDK(this, this.url);
        this.dataCtrlSDK._startDataCtrlDownload();
        if (this.rangeStart > 0) {
            this.state = STATE_SEEK;
            this.dataCtrlSDK._seekDataCtrlDownload(0, this.rangeStart);
        }
    }

    /**
     * Keeps the existing SDK and download. rangeLength keeps its previous value unless the new end
     * is past the start, and reads wait until the SDK reports the seek complete.
     */
    public void seekToByte(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        if (this.rangeEnd != -1 && this.rangeEnd > this.rangeStart) {
            this.rangeLength = this.rangeEnd - this.rangeStart;
        }
        if (this.rangeStart >= 0)
        {
            this.state = STATE_SEEK;
            this.dataCtrlSDK._seekDataCtrlDownload(0, this.rangeStart);
        }
    }
    /**
     * Returns -1 once the SDK has been released.
     */
    public int getLenByIndex(int chunkIndex, boolean zoom) {
        int index = -1;
        if (dataCtrlSDK != null) {
            index = (int) dataCtrlSDK._getSubDataFullSizeByIndex(0, chunkIndex, zoom);
        }
        return index;
    }

    public void setReadDataOffsetByIndex(int chunkIndex, boolean zoom) {
        if (dataCtrlSDK != null) {
            dataCtrlSDK._setReadDataOffsetByIndex(0, chunkIndex, zoom);
        }
    }

    @Override
    public int read() throws IOException {
        return 0;
    }

    @Override
    public int read(@NonNull byte[] b) throws IOException {
        // InputStream.read(byte[]) delegates to read(b, 0, b.length).
        return super.read(b);
    }

    @Override
    public int read(@NonNull byte[] b, int off, int len) throws IOException {
        Log.i(DataCtrlInputStream.class.getName(),"");
        boolean isdownload=false;
        int lenResult = 0;
        byte[] bytes = null;
        int loopCount = 0;
        // While seeking, the loop sleeps and continues without counting a round. It therefore
        // waits out a seek of any length unless the stream stops, is released or reaches its end.
        while (dataCtrlSDK != null && bytes == null && !dataCtrlSDK._isReadDataEnd() && this.state != STATE_STOP && loopCount < maxReadCount) {
            if (this.state == STATE_SEEK) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            } else {
                if (this.state == STATE_STOP)
                    break;
                bytes = this.dataCtrlSDK._readDataNoneBlock(len);
            }
            loopCount++;
            if (bytes == null) {
                Log.i(DataCtrlInputStream.class.getName(),"loop");
                if (!dataCtrlSDK._isReadDataEnd()) {
                    if(!isdownload){
                        // The SDK is nudged only once per call, on the first empty poll.
                        this.dataCtrlSDK._noticeDataCtrlDownload();
                        isdownload = true;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (bytes != null) {
            // Past the unthrottled prefix, pace reads to about multi times the stream's byte rate
            if ((this.rangeStart + this.readPos) >= this.headerLen + unlimitedSize && this.readPos >= unlimitedSize && this.speed > 0) {
                long currTimeStamp = System.currentTimeMillis();
                // The first paced read, or one after a long gap, only sets the time base and does
                // not sleep.
                if (startTimeStamp == 0 || (lastTimeStamp != 0 && (currTimeStamp - lastTimeStamp) > maxTimeSpan))
                {
                    lastTimeStamp = currTimeStamp;
                    startTimeStamp = currTimeStamp;
                } else {
                    // readSize is how much of this range fell in the unpaced prefix. With
                    // headerLen 100,000 and rangeStart 200,000 it is 412,000, and a range starting
                    // past headerLen + 512,000 uses 512,000.
                    long readSize = ((long) this.rangeStart) >= (this.headerLen + unlimitedSize) ? unlimitedSize : ((this.headerLen + unlimitedSize) - ((long) this.rangeStart));
                    // t1 is the time the paced bytes, including this chunk, should have taken
                    // since startTimeStamp, and t2 is the time this chunk alone should take. With
                    // speed 100,000 (150,000 paced), readPos 600,000, readSize 512,000 and a
                    // 60,000-byte chunk, t1 is 987 ms and t2 is 400 ms.
                    long t1 = (long) (((this.readPos - readSize + bytes.length) / (this.speed * multi)) * 1000 + 0.5);
                    long t2 = (long) (((bytes.length) / (this.speed * multi)) * 1000 + 0.5);
                    long t3 = t1 - (currTimeStamp - startTimeStamp);
                    long t4 = t2 - (currTimeStamp - lastTimeStamp);
                    // Sleeps for the larger shortfall. If 500 ms have passed since the start and
                    // 100 ms since the last read, t3 is 487 and t4 is 300, so the read sleeps 487
                    // ms.
                    if (t3 <= t4)
                        t3 = t4;
                    lastTimeStamp = currTimeStamp;
                    Log.i(DataCtrlInputStream.class.getName(),"sleep time:"+t3);
                    if (t3 > 0) {
                        try {
                            Thread.sleep(t3);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            readPos += bytes.length;
            System.arraycopy(bytes, 0, b, 0, bytes.length);
            Log.i(DataCtrlInputStream.class.getName(),"len :"+String.valueOf(len)+",:len2 :"+String.valueOf(bytes.length));
            lenResult = bytes.length;
        }else {
            Log.i(DataCtrlInputStream.class.getName(),"!!!!!!!!!!!!!");
        }
        return lenResult;
    }

    @Override
    public void handleDataCtrlEvent(DataCtrlSDK dc, int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case DataCtrlSDK.DATA_SEEK_COMPLETE:
                this.lastTimeStamp = 0;
                this.startTimeStamp = 0;
                this.readPos = 0;
                this.state = STATE_PLAYING;
                break;
        }

    }
}
