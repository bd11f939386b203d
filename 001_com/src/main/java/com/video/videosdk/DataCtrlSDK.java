/*
 * Binds Java to a native download engine through JNI. Static methods set process-wide settings,
 * and p2pInitAll applies them in one fixed sequence. Each instance controls one download and sends
 * its events to a handler. The constructor passes native creation a weak reference to the
 * instance. postEventFromNative unwraps such a reference, so a collected instance gets no further
 * events.
 */
package com.video.videosdk;

import java.lang.ref.WeakReference;

public class DataCtrlSDK {
    public static final int DATA_NONE = 500;
    /**
     * DataCtrlInputStream handles this event code to leave its seek state.
     */
    public static final int DATA_SEEK_COMPLETE = 501;

    public native static void _setP2PScheduleServerUri(String uri);

    public native static void _initDataAll(String data);

    public native static void _releaseDataAll();

    public native static void _setGroupString(String groupname);

    public native static void _updatePeerLogInfo(double fskbpts, boolean speedlog, int dataLogLevel);

    public native static void _setStunServerUri(String uri);

    private native void _createDataCtrl(Object dataCtrlSender);

    public native void _setDataCtrlUri(String uri);

    public native void _startDataCtrlDownload();

    public native void _seekDataCtrlDownload(int seektype, int seekpos);

    public native void _noticeDataCtrlDownload();

    public native void _pauseDataCtrlDownload();

    public native void _resumeDataCtrlDownload();

    public native byte[] _readData(int datalen);

    public native byte[] _readDataNoneBlock(int datalen);

    public native boolean _isReadDataEnd();

    public native void _releaseDataCtrl();

    public native long _getDataFullSize(int type);

    public native int _getDataType();

    public native long _getSubDataFullSizeByIndex(int type, int index, boolean zoom);

    public native void _setReadDataOffset(int offset, int origin);

    public native void _setReadDataOffsetByIndex(int type, int index, boolean ziped);
    public native boolean _checkOffsetDataReady(int index, int type);
    public native boolean _isCurrDataLive();

    public native String _getDownloadJsonString();

    static {
        // Any failure to load the native library is swallowed so the class still loads. Native
        // methods would then throw when called.
        try{
            System.loadLibrary("");
        }catch (Throwable e){

        }
    }

    private long m_ptr = 0;
    private IDataCtrlHandler mDCEH = null;

    /**
     * Passing a weak reference instead of this means the reference handed to native code does not
     * by itself keep the instance alive.
     */
    public DataCtrlSDK(IDataCtrlHandler dceh) {
        this.mDCEH = dceh;
        _createDataCtrl(new WeakReference<DataCtrlSDK>(this));
    }

    public static void p2pInitAll(String scheduleServerUri, String groupString, double fskbpts, boolean speedlog,
                                  int dataLogLevel, String stunServerUri, String data) {
        _setP2PScheduleServerUri(scheduleServerUri);
        _setGroupString(groupString);
        _updatePeerLogInfo(fskbpts, speedlog, dataLogLevel);
        _setStunServerUri(stunServerUri);
        _initDataAll(data);
    }

    /**
     * The URI is set right after native creation, before any download is started.
     */
    public DataCtrlSDK(IDataCtrlHandler dceh, String uri) {
        this(dceh);
        this._setDataCtrlUri(uri);
    }

    /**
     * Returns silently if weak_ref is null or its instance has been collected. Otherwise it
     * forwards the event unchanged to the handler given at construction, if there is one.
     */
    private static void postEventFromNative(Object weak_ref, int msg, int arg1, int arg2, Object obj) {
        if (weak_ref == null)
            return;
        DataCtrlSDK dc = (DataCtrlSDK) ((WeakReference<?>) weak_ref).get();
        if (dc == null) {
            return;
        }

        if (dc.mDCEH != null) {
            dc.mDCEH.handleDataCtrlEvent(dc, msg, arg1, arg2, obj);
        }
        return;
    }

}
