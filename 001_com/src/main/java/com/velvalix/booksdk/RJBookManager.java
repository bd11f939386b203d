/*
 * Exposes the book SDK's public entry points as one lazily created singleton: setup, opening and
 * downloading books, cache upkeep, device unbinding and order sync. Most work is handed to
 * BookSdkManager, the loader classes and StatisticsUtils, while the network calls build OkHttp
 * requests that bypass the cache and report back through ResultDispatcher. Authorization state is
 * shared between a JSON file in the cache directory and the powerTimes map. syncOrder rewrites
 * that file and clears the map, and openBook and getBookState reload the map from the file before
 * judging a book unordered, valid or expired. init must run before getAllBookList and the
 * statistics methods, since they read the appId and context it stores.
 */
package com.velvalix.booksdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvalix.booksdk.bean.AuthBookList;
import com.velvalix.booksdk.bean.BookList;
import com.velvalix.booksdk.bean.DevList;
import com.velvalix.booksdk.bean.TokenBean;
import com.velvalix.booksdk.callback.ReqCallBack;
import com.velvalix.booksdk.request.BookBeanLoader;
import com.velvalix.booksdk.request.BookListLoader;
import com.velvalix.booksdk.request.CatalogLoader;
import com.velvalix.booksdk.request.ResultDispatcher;
import com.velvalix.booksdk.net.NetUtils;
import com.velvalix.booksdk.tool.DeviceUuidFactory;
import com.velvalix.booksdk.tool.FileUtil;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.StatisticsUtils;
import com.velvalix.booksdk.tool.TokenRequest;
import com.velvalix.booksdk.ui.CacheKeys;
import com.velvalix.frame.bigdata.ums.UmsAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * desc ： 对外提供访问接口
 */
public class RJBookManager {
   /**
    * 是否登录状态
    */
   private boolean loggedIn;
   /**
    * Double-checked locking: the outer null test skips the lock once the instance exists, and the
    * inner test under the class lock stops two threads that both saw null from each creating a
    * manager.
    */
   public static RJBookManager getInstance() {
      if (instance == null) {
         synchronized (RJBookManager.class) {
            if (instance == null) {
               instance = new RJBookManager();
            }
         }
      }
      return instance;
   }

   /**
    * Set by init and read by getAllBookList, so init has to come first for that request to carry
    * the application id.
    */
   public static String appId = "";
   private static RJBookManager instance;
   /**
    * Saved by init and used only by the statistics methods at the end of the class, which pass
    * null to StatisticsUtils if init was never called.
    */
   private Context appContext;
   /**
    * 授权的书籍列表中， 书籍id为key 授权到期时间为value
    */
   HashMap<String,String> powerTimes = new HashMap<>();

   /**
    * 初始化方法
    */
   public void init(Context context, String appId, BookSdkConfig bookSdkConfig){
        this.appContext = context;
        RJBookManager.appId = appId;
        BookSdkManager.getInstance().init(context, bookSdkConfig);
       // The application context is cast, so an Activity or other Context may be passed here.
       UmsAgent.init((Application) context.getApplicationContext(), appId, false);
       UmsAgent.setChannelId("1213");
       UmsAgent.setEnabled(true);
   }

   /**
    * 打开书籍方法，从上一次阅读到的页数开始
    * @return 0：书籍未定购，1：书籍已定购并且在有效期，2书籍过期
    */
   public int openBook(Context context, BookList.Item item, boolean isCatalog, boolean readMode){
       // Falls back to the saved reading position for this book; the overload below saves it again
       // only when the book is within its valid period.
       int lastPage = PreferenceUtil.getLastRead(context, item.bookid);
       return openBook(context, item, isCatalog, readMode, lastPage);
   }

    /**
     * 打开书籍方法
     * @param defaultIndex 书籍在有效期内时保存为上一次阅读到的页数
     * @return 0：书籍未定购，1：书籍已定购并且在有效期，2书籍过期
     */
    public int openBook(Context context, BookList.Item item, boolean isCatalog, boolean readMode, int defaultIndex){
        // Every open goes through the synchronized helper, so reloading and reading powerTimes
        // cannot interleave with another open, a state query or the clear done after a sync.
        return openBookInternal(context, item, isCatalog, readMode, defaultIndex);
    }


   /**
    * 获取一下书籍状态了
    * @param bookId
    * @return 0：书籍未定购，1：书籍已定购并且在有效期，2书籍过期
    */
   public int getBookState(Context context, String  bookId ){
      // Unlike getBookState(BookList.Item) further down, which asks BookSdkManager, this overload
      // answers from the authorization file and powerTimes.
      return resolveBookState(context, bookId);
   }

   /**
    * 下载书籍
    * @param item
    */
   public void downloadBook(BookList.Item item){
      // The analytics event is logged after the download call with the book id as its label;
      // stopDownload does the same with its own event id.
      BookSdkManager.getInstance().startDownload(item);
       UmsAgent.onEvent("dd100009", item.bookid);
   }

   /**
    * 停止下载
    * @param item
    */
   public void stopDownload(BookList.Item item){
      BookSdkManager.getInstance().stopDownload(item.bookid);
       UmsAgent.onEvent("dd100010", item.bookid);
   }

   /**
    * 删除书籍
    * @param item
    */
   public boolean  deleteBook(BookList.Item item){
       // Forwards BookSdkManager's success flag unchanged; unlike download and stop, no analytics
       // event is logged.
       return BookSdkManager.getInstance().deleteBook(item.bookid);
   }

   /**
    * 删除书籍的临时数据
    * @param item
    */
   public boolean  deleteBookTmp(BookList.Item item){
       return BookSdkManager.getInstance().deleteBookTmp(item.bookid);
   }

   /**
    * 同步app的订单数据  入口参数为appId
    * @param appId
    * @param callBack
    */
   public void syncOrder(final Context context , final String appId, final ReqCallBack callBack){
      // A token counts as usable only when one is stored for this appId and the expiry saved under
      // appId plus active_token has not passed; the -1 default makes a missing expiry always fail,
      // so a new token is fetched.
      long current = System.currentTimeMillis();
      long lastTime = PreferenceUtil.getSharePref(context, appId+"active_token", -1L);
      if( !TextUtils.isEmpty(PreferenceUtil.getToken(context, appId))  && current <= lastTime ){
         requestAuthBooks(context, appId, callBack);
      }else {  //token不可用重新取token
         // The anonymous TokenRequest receives the outcome of the token fetch: on success it goes
         // on to the same auth request as the valid-token branch, on failure it forwards the error
         // to callBack.
         new TokenRequest(context, appId) {
            @Override
            public void callBack(TokenBean tokenBean) {
               requestAuthBooks(context, appId, callBack);
            }

            @Override
            public void failBack(String errorcode, String errormsg) {
               // errorcode arrives as text and goes through Integer.parseInt, so it must be a
               // decimal number for the failure to reach the caller.
               callBack.onReqFailed(Integer.parseInt(errorcode), errormsg);
            }
         };
      }
   }

   /**
    * 获取缓存大小缓存
    * @return
    */
   public long getCacheDirSize(Context context){
        // Measures the app's internal cache directory, which also holds the authorization file
        // written by syncOrder.
        File cache = context.getCacheDir();
       return FileUtil.getDirSize(cache);
   }

   /**
    * 清除缓存大小
    * @param context
    * @return
    */
   public boolean deleteCacheDir(Context context){
       // Deleting the cache directory also removes the authorization file, so after a successful
       // delete openBook has nothing to reload until syncOrder runs again; entries already in
       // powerTimes are not cleared here.
       File cacheDir = context.getCacheDir();
      if( cacheDir!= null && cacheDir.isDirectory()){
         return FileUtil.deleteDir(cacheDir);
      }
      return  false;
   }


    /**
     * 设置左下角提示的颜色
     * @param context
     * @param color
     */
   public void setThemeColor(Context context, String color){
      // The color string is saved as given, with no parsing here.
      PreferenceUtil.setSharePref(context, "left_bottom_color", color);
   }


    /**
     * 查询全库书籍列表相关功能的
     * @param callBack
     */
    public void getAllBookList(Context context, final ReqCallBack callBack){
        // Uses the static appId set by init rather than a parameter, unlike syncOrder and
        // removeDevice.
        BookListLoader.requestBookList(context, appId, callBack);
    }


   /**
    * 查询目录内容
    * @param item 需要查询的书籍类
    * @param callBack
    */
   public void getMyBookCatalog(Context context, BookList.Item item, ReqCallBack callBack){
      CatalogLoader.getInstance( context).requestCatalog(context, item, callBack);
   }

   /**
    * 查询书籍详细信息
    * @param item
    * @param callBack
    */
   public void getMyBookBean(Context context, BookList.Item item, ReqCallBack callBack){
      BookBeanLoader.getInstance(context).requestBookBean(context, item, callBack);
   }


       /**
        * Only rereads the cached file and never contacts the server, so the map is only as fresh
        * as the last successful syncOrder.
        */
       private void refreshAuthBooks(Context context){
           loadAuthBooks(context);
       }

    /**
     * 退出登录清理授权文件和授权map
     */
    public boolean logout(Context context) {
        File baseCacheDir = context.getCacheDir();
        File cacheFile = new File(baseCacheDir, CacheKeys.getFileName("authbook"));
        // Clearing the map and deleting the file together leave no book with an entry once the
        // delete succeeds, until the next syncOrder writes a new file.
        if (powerTimes != null) {
            powerTimes.clear();
        }
        // The return value reflects only the file deletion; the map is cleared either way.
        return FileUtil.deleteDir(cacheFile);
    }


    /**
     * 解绑设备
     */
    public void removeDevice(final Context context, final String appId, final List<String> deviceId, final ReqCallBack reqCallBack) {

        // Same token check as syncOrder, except that the stored token is tested with
        // String.isEmpty.
        long current = System.currentTimeMillis();
        long lastTime = PreferenceUtil.getSharePref(context, appId + "active_token", -1L);
        if (!PreferenceUtil.getToken(context, appId).isEmpty() && current <= lastTime) {
            requestUnbindDevices(context, appId, deviceId, reqCallBack);
        } else {  //token不可用重新取token
            new TokenRequest(context, appId) {
                @Override
                public void callBack(TokenBean tokenBean) {
                    requestUnbindDevices(context, appId, deviceId, reqCallBack);
                }

                @Override
                public void failBack(String errorcode, String errormsg) {
                    reqCallBack.onReqFailed(Integer.parseInt(errorcode), errormsg);
                }
            };
        }
    }
    /**
     * Posts the unbind request for the listed device ids, naming the calling device by its UUID;
     * results reach reqCallBack through ResultDispatcher.
     */
    private void requestUnbindDevices( final Context context, String appId, List<String> deviceId, final ReqCallBack reqCallBack) {
        OkHttpClient client = NetUtils.getOkHttpClient(context);
        StringBuffer buffer = new StringBuffer();
        // With a null or empty list the method returns before any request is made, and reqCallBack
        // is never called.
        if (deviceId == null || deviceId.size() == 0) {
            return;
        }
        String accessToken = NetUtils.getBaseRequestUrl(appId) + "/unbind.json";
        FormBody.Builder builder = new FormBody.Builder()
                .add("access_token", PreferenceUtil.getToken(context, appId));
        DeviceUuidFactory factory = new DeviceUuidFactory(context);
        builder.add("device_id", factory.getDeviceUuid().toString());
        // Each id is appended followed by a comma, and the last comma is cut off below: for ids a
        // and b the buffer holds a,b, and device_ids becomes a,b. The empty-list return above
        // keeps substring from getting a negative end index.
        for (int count = 0; count < deviceId.size(); count++) {
            buffer.append(deviceId.get(count) + ",");
        }
        String body = buffer.toString();
        builder.add("device_ids", body.substring(0, body.length() - 1));
        FormBody requestBody = builder.build();
        // FORCE_NETWORK makes OkHttp skip its cache, so a stored earlier answer is never used for
        // this POST.
        Request api = new Request.Builder().cacheControl(CacheControl.FORCE_NETWORK).url(accessToken).post(requestBody).build();
        client.newCall(api).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // 9999 with a fixed message is the code this class sends for transport failures
                // and unparsable replies.
                ResultDispatcher.getInstance(context).sendFailure(9999, "网络请求失败", reqCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    int errorcode = Integer.parseInt(errcode);
                    // errcode 110 is the success value in every response handled in this class;
                    // any other code goes to the caller with the server's errmsg.
                    if (errorcode == 110) {
                        ResultDispatcher.getInstance(context).sendSuccess(jsonStr, reqCallBack);
                    } else {
                        ResultDispatcher.getInstance(context).sendFailure(Integer.parseInt(errcode), errmsg, reqCallBack);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ResultDispatcher.getInstance(context).sendFailure(9999, "网络请求失败", reqCallBack);
                }

            }
        });


    }
   /**
    * 查询bookId对应的书籍状态
    * @param item
    * @return
    */
   public int getBookState(BookList.Item item){
       return BookSdkManager.getInstance().getBookState(item.bookid);
   }

   /**
    * 根据书籍Id获取对应的书籍详细信息
    */
    public void getBookItemById(final Context context, final String bookId, final ReqCallBack callBack){
        // Fetches one book with a GET to the book info URL, sending no token, and turns the
        // reply's book field into a BookList.Item.
        OkHttpClient client = NetUtils.getOkHttpClient(context);
        String bookInfoRequestUrl = NetUtils.getBookInfoRequestUrl(bookId);
        Logger.e( "tokenRequest",bookInfoRequestUrl );
        Request.Builder builder = new Request.Builder().cacheControl(CacheControl.FORCE_NETWORK).url(bookInfoRequestUrl);
        Request api = builder.build();
        client.newCall(api).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                ResultDispatcher.getInstance(context).sendFailure(9999, "网络请求失败", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonStr = response.body().string();
                    Gson gson = new Gson();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // The "book" field is parsed only after errcode reports success.
                    int errcode = jsonObject.getInt("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if(errcode == 110 ){
                        BookList.Item item = gson.fromJson(jsonObject.getString("book"), BookList.Item.class);
                        // sendBookItem delivers the parsed item rather than JSON text, unlike the
                        // other success paths here.
                        ResultDispatcher.getInstance(context).sendBookItem(item, callBack);
                    }else {
                        ResultDispatcher.getInstance(context).sendFailure(errcode, errmsg, callBack);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ResultDispatcher.getInstance(context).sendFailure(9999, "网络请求失败", callBack);
                }
            }
        });
    }


   /**
    * Decides the book's state while launching the reader through openClick; the fourth openClick
    * argument is false only for an ordered book within its valid period, and true for catalog,
    * expired and unordered cases.
    */
   private synchronized int openBookInternal(Context context, BookList.Item item, boolean isCatalog, boolean readMode, int defaultIndex){
       // Catalog requests skip the authorization check entirely and report 0, whether or not the
       // book is ordered.
       if( isCatalog){
           BookSdkManager.getInstance().openClick(context, null, item, isCatalog, true, false, readMode);
           return 0;
       }
      // Reloads first so the lookup sees the file written by the last successful sync; the method
      // holds the manager's lock, the same one requestAuthBooks takes to clear the map.
      refreshAuthBooks(context);
      String  valueObj = powerTimes.get(item.bookid);
      long currentTime = System.currentTimeMillis();
       long powerTimeLong = 0;
       // A key present with an empty value leaves the expiry at 0, which reads as expired; a value
       // that is not a number throws NumberFormatException out of this method.
       if( !TextUtils.isEmpty(valueObj)){
           powerTimeLong = Long.parseLong(valueObj);
       }
      // Worked case: a stored powertime of 5000 with currentTime 4000 gives 1 and saves
      // defaultIndex; with currentTime 5000 or later it gives 2; with no key for the book it gives
      // 0.
      if(powerTimes.containsKey(item.bookid)){   //已定购
         // currentTime is in milliseconds from System.currentTimeMillis and is compared directly
         // with the stored powertime.
         if(currentTime < powerTimeLong  ){   //有效期内
             // The reading position is stored only for a book within its valid period, so expired
             // or unordered opens keep the page saved earlier.
             PreferenceUtil.saveLastRead(context, item.bookid, defaultIndex);
             BookSdkManager.getInstance().openClick(context, null, item, false, true, false, readMode);
         return  1;
         }else{  //过期
            BookSdkManager.getInstance().openClick(context, null, item, true, true, false, readMode);
            return 2;
         }
      }else {  //没定购
            BookSdkManager.getInstance().openClick(context, null, item, true, true, false, readMode);
         return 0;
      }
   }


   /**
    * Makes the same decision as openBookInternal without opening anything or saving a reading
    * position; an empty bookId returns 0 before the file is read.
    */
   private synchronized int resolveBookState(Context context, String bookId ){
       if( TextUtils.isEmpty(bookId)){
           return 0;
       }
      refreshAuthBooks(context);
      String  valueObj = powerTimes.get(bookId);
      // Divided by 1000, so here the stored powertime is compared against seconds: powertime 5000
      // with currentTime 4999 gives 1, and with 5000 it gives 2.
      long currentTime = System.currentTimeMillis()/1000;
      long powerTimeLong = 0;
       if( !TextUtils.isEmpty(valueObj)){
           powerTimeLong = Long.parseLong(valueObj);
       }
      if(powerTimes.containsKey(bookId)){   //已定购
         if(currentTime < powerTimeLong  ){   //有效期内
         return  1;
         }else{  //过期
            return 2;
         }
      }else {  //没定购
         return 0;
      }
   }

    /**
     * Asks the server which books this device is authorized for, sending the token, the device
     * UUID and Build.MODEL as device_name; on success the raw reply becomes the new authorization
     * file.
     */
    private void requestAuthBooks(final Context context, String appId , final ReqCallBack reqCallBack){
        OkHttpClient client = NetUtils.getOkHttpClient(context);
        String accessToken = NetUtils.getBaseRequestUrl(appId) + "/auth.json";
        Logger.e( "tokenRequest",accessToken );

        DeviceUuidFactory factory = new DeviceUuidFactory(context);
        String deviceUUID = factory.getDeviceUuid().toString();
        String deviceName = Build.MODEL;

        FormBody.Builder builder = new FormBody.Builder()
                .add("access_token",PreferenceUtil.getToken(context, appId))
                .add("device_id",deviceUUID)
                .add("device_name",deviceName);

        FormBody body = builder.build();
        Request api = new Request.Builder().cacheControl(CacheControl.FORCE_NETWORK).url(accessToken).post(body).build();

        client.newCall(api).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                ResultDispatcher.getInstance(context).sendFailure(9999, "网络请求失败", reqCallBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    Gson gson = new Gson();
                    // The reply is also mapped onto DevList and serialized again, so the success
                    // callback gets that reshaped JSON rather than the raw text written to the
                    // file.
                    DevList devList = gson.fromJson(jsonStr, DevList.class);
                    String s = gson.toJson(devList);

                    int errorcode = Integer.parseInt(errcode);
                    if( errorcode == 110 ){
                        File baseCacheDir = context.getCacheDir();
                        // The file is written before the map is cleared, so the next openBook or
                        // getBookState refills the map from the new content; entries for books no
                        // longer listed disappear only because of this clear.
                        FileUtil.StringToFile(jsonStr, new File(baseCacheDir, CacheKeys.getFileName("authbook")), "utf-8");
                        // This runs on the OkHttp callback thread, so it takes the manager's lock
                        // to keep the clear apart from the synchronized openBookInternal and
                        // resolveBookState, which reload and read the map.
                        synchronized (RJBookManager.this) {
                            powerTimes.clear();
                        }
                        ResultDispatcher.getInstance(context).sendSuccess(s, reqCallBack);
                    }else {
                        ResultDispatcher.getInstance(context).sendFailure(Integer.parseInt(errcode), errmsg, reqCallBack);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ResultDispatcher.getInstance(context).sendFailure(9999, "网络请求失败", reqCallBack);
                }

            }
        });
    }

    /**
     * Merges the file into powerTimes with put: each book_id maps to its powertime string, a
     * repeated id keeps its last value, and entries missing from the file stay until something
     * clears the map.
     */
    private void loadAuthBooks(Context context){
        File baseCacheDir = context.getCacheDir();
        String authBookString = "";
        try {
            authBookString = FileUtil.fileToString(new File(baseCacheDir, CacheKeys.getFileName("authbook")), "utf-8");
            AuthBookList authBookList = FileUtil.parseJsonString(authBookString, AuthBookList.class);
            List<AuthBookList.BooksItem> books1 = authBookList.getBooks();
            // A reply with no books list adds nothing and leaves the map as it was.
            if( books1 == null ){
                return;
            }
            for( AuthBookList.BooksItem item :books1){
                powerTimes.put(item.getBook_id(), item.getPowertime());
            }
        } catch (IOException e) {
            // An IOException is only printed; the caller then decides from whatever the map
            // already holds.
            e.printStackTrace();
        }
    }

    /**
     * 记录用户是否登录  true 为登录
     * @param isLogin
     */
    public void setLogin(boolean isLogin){
        // Kept only in memory on the singleton; nothing here stores it, so a new process starts
        // with false.
        loggedIn = isLogin;
    }

    public boolean isLogin(){
        return loggedIn;
    }

    /**
     * 清除记录的应用时长
     */
    public void clearTime(){
        // The three statistics methods rely on the context saved by init.
        StatisticsUtils.clearTime(appContext);
    }

    public void saveAppTime(long app_time){
        StatisticsUtils.saveAppTime(appContext, app_time);
    }

    public String getStatisString(){
        return StatisticsUtils.getJsonStr(appContext);
    }
}
