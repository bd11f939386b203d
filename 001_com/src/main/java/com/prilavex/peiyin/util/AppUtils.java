/*
 * Static helpers shared by the screens: a privacy gate, dp conversion, soft keyboard, batch click
 * binding, storage checks, picture re-encoding, qiniu upload, web pages, system queries, and text
 * and password checks. Many public methods are aliases that forward to one implementation, so
 * changing the target changes every alias; for example, the three SD card checks all read the same
 * external storage state. The class keeps no state: methods taking a Context or Activity act on it
 * at once, and the text checks expect a non-null string.
 */
package com.prilavex.peiyin.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.PrivacyAgreementActivity;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallBackEvolution;
import com.qiniu.rs.PutExtra;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.FZPreferenceHelper;
import refactor.common.utils.FZUtils;

public class AppUtils {

    /**
     * Privacy gate. Until the user has agreed, the agreement screen is opened in place of the
     * calling activity, which must then finish (true is returned). After agreeing, that screen
     * starts the caller's intent again.
     */
    public static boolean showAgreementIfNeeded(Activity activity) {
        if (FZPreferenceHelper.getInstance().isAgreePrivacy()) {
            // Once the user has agreed, nothing is started and the caller carries on.
            return false;
        }
        activity.startActivity(PrivacyAgreementActivity.createIntent(activity, activity.getIntent()));
        return true;
    }

    // ---- sizes ----

    public static int dpToPx(int dp) {
        // Uses the system-wide display metrics, so no context is needed; adding 0.5 before the
        // cast rounds to nearest, e.g. 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        // Same rounding, but with the context's own display metrics.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- soft keyboard ----

    public static void showKeyboard(Context context, View view) {
        // showSoftInput acts on the focused view, so the view takes focus first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        // Only the view's window token is used, so any view of the window will do; flag 0 hides
        // the keyboard even when the user opened it explicitly.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        hideKeyboard(view.getContext(), view);
    }

    public static void hideKeyboardIfActive(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the hide call when the input method is not active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- click listeners: each id is looked up in the activity or view ----

    public static void setClickListeners(int[] ids, Activity activity, View.OnClickListener listener) {
        for (int id : ids) {
            // Every id must exist under the activity, since the result of findViewById is used
            // directly.
            activity.findViewById(id).setOnClickListener(listener);
        }
    }

    public static void setClickListeners(int[] ids, View root, View.OnClickListener listener) {
        for (int id : ids) {
            // The lookup is limited to root and its children, e.g. an inflated item or dialog
            // layout.
            root.findViewById(id).setOnClickListener(listener);
        }
    }

    // The activity itself is the listener.
    public static void setClickListeners(int[] ids, Activity activity) {
        // The cast requires the activity to implement View.OnClickListener; otherwise a
        // ClassCastException is thrown.
        setClickListeners(ids, activity, (View.OnClickListener) activity);
    }

    /**
     * setOnClickListeners, bindClickListeners and setViewsOnclickListener are aliases of
     * setClickListeners.
     */
    public static void setOnClickListeners(int[] ids, Activity activity) {
        setClickListeners(ids, activity);
    }

    public static void setOnClickListeners(int[] ids, View root, View.OnClickListener listener) {
        setClickListeners(ids, root, listener);
    }

    public static void bindClickListeners(int[] ids, Activity activity) {
        setClickListeners(ids, activity);
    }

    public static void setViewsOnclickListener(int[] ids, Activity activity, View.OnClickListener listener) {
        setClickListeners(ids, activity, listener);
    }

    // ---- storage ----

    public static boolean isSdCardMounted() {
        // Only read-write mounting counts; MEDIA_MOUNTED_READ_ONLY gives false. isSdCardAvailable
        // and existSDCard return this same value.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardAvailable() {
        return isSdCardMounted();
    }

    public static boolean existSDCard() {
        return isSdCardMounted();
    }

    // Rescans the path so saved pictures show up in the gallery.
    public static void notifyMediaUpdate(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static String readRawResource(Context context, int resId) {
        // try-with-resources closes the stream on both the success and the failure path.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4 KB chunks until read returns -1, so a resource of any size is read
            // whole.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding as UTF-8 happens only after all bytes are in, so a multi-byte character
            // split across two chunks stays intact.
            return out.toString("UTF-8");
        } catch (IOException | Resources.NotFoundException e) {
            e.printStackTrace();
            // A missing resource id or a read error gives an empty string instead of an exception.
            return "";
        }
    }

    // ---- pictures ----

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned as is; nothing is drawn into a new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colours, report -1; the value is clamped to
        // 1 so createBitmap gets a legal size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable over the whole bitmap; this changes the bounds of the passed
        // drawable.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // Re-encodes the picture at inputPath as JPEG into outFile.
    public static boolean saveBitmapAsJpeg(String inputPath, File outFile) {
        // Integer.MAX_VALUE can never be exceeded, so the picture is written once, at quality 90.
        return compressBitmapToFile(inputPath, outFile, Integer.MAX_VALUE);
    }

    public static boolean compressToFile(String inputPath, File outFile) {
        // Same as saveBitmapAsJpeg.
        return compressBitmapToFile(inputPath, outFile, Integer.MAX_VALUE);
    }

    /**
     * JPEG quality is lowered from 90 in steps of 10 until the file fits maxFileSize bytes (or the
     * quality reaches 10).
     */
    public static boolean compressBitmapToFile(String inputPath, File outFile, int maxFileSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(inputPath);
        // Input that is unreadable or missing gives false and leaves outFile untouched.
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Example with maxFileSize 200000: quality 90 gives 350000 bytes, 80 gives 260000 and 70
        // gives 190000, so the loop stops at 70. At quality 10 the loop ends even when the data is
        // still too large, and that data is written anyway.
        while (out.size() > maxFileSize && quality > 10) {
            quality -= 10;
            // The buffer is emptied so that each pass holds only the latest encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream fos = new FileOutputStream(outFile)) {
            // Only the final encoding reaches the file, and an existing file is overwritten.
            out.writeTo(fos);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---- upload (qiniu); the key is "<yyyy-MM-dd>/<millis>_<file name>" ----

    public static void uploadFile(Context context, String filePath, String token, CallBack callBack) {
        // The upload token comes from the caller; the authorizer only carries it.
        Authorizer authorizer = new Authorizer();
        authorizer.setUploadToken(token);
        File file = new File(filePath);
        // Locale.US keeps the date in ASCII digits whatever the device language; the millis prefix
        // puts the upload time in the name, e.g. <yyyy-MM-dd>/<millis>_a.jpg.
        String key = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + File.separator
                + System.currentTimeMillis() + "_" + file.getName();
        // The upload runs through the qiniu IO class, which reports the outcome to callBack.
        IO.putFile(context, authorizer, key, Uri.fromFile(file), new PutExtra(), callBack);
    }

    public static void uploadImage(Context context, String filePath, String token, CallBack callBack) {
        // Same key scheme and upload as uploadFile.
        uploadFile(context, filePath, token, callBack);
    }

    public static void uploadFileEvolution(Context context, String filePath, String token, CallBackEvolution callBack) {
        // A CallBackEvolution is accepted where a CallBack is expected, so it takes the same path.
        uploadFile(context, filePath, token, callBack);
    }

    // ---- web pages ----

    public static void openUrl(Activity activity, String url, String title) {
        // Plain web page without the share options.
        activity.startActivity(WebViewActivity.createIntent(activity, url, title));
    }

    public static void openUrl(Activity activity, String url, String title, int isShare, String desc, String sharePic) {
        // createShareIntent takes title, desc and url in a different order from this method's
        // parameters, so keep the mapping when editing.
        activity.startActivity(WebViewActivity.createShareIntent(activity, title, desc, url, isShare, sharePic));
    }

    public static void openWebPage(Activity activity, String url, String title) {
        // Alias of the three-argument openUrl.
        openUrl(activity, url, title);
    }

    // ---- system ----

    public static void copyToClipboard(String text) {
        // The application context is used, so this works without an activity; the clip has no
        // label.
        ClipboardManager clipboard = (ClipboardManager) IShowDubbingApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 request no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkIfInWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as not on Wi-Fi; a connected mobile network
        // also gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // ---- text ----

    public static boolean isDigits(String text) {
        // Because of the +, an empty string gives false.
        return text.matches("[0-9]+");
    }

    public static boolean isLettersOnly(String text) {
        return text.matches("[a-zA-Z]+");
    }

    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            // A surrogate half or any character of category OTHER_SYMBOL counts, so dingbats and
            // other pictographic symbols match as well as emoji; KeyboardUtils.containsEmoji uses
            // a narrower range.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }

    // Anything but letters (of any script), digits and spaces.
    public static boolean containsSpecialChars(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // isSpaceChar accepts Unicode space separators but not tabs or line breaks, so "a\nb"
            // counts as special, and so does "a-b".
            if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c)) {
                return true;
            }
        }
        return false;
    }

    // Keeps at most maxLength characters.
    public static String limitLength(String text, int maxLength) {
        // Length is counted in UTF-16 chars, so a surrogate pair counts as two.
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    // Keeps as many leading characters as fit maxBytes, counting a non-ASCII character as 2.
    public static String truncateToByteLength(String text, int maxBytes) {
        int bytes = 0;
        for (int i = 0; i < text.length(); i++) {
            // Example with maxBytes 4: "ab中文" adds 1, 1 and 2 to reach 4; 文 then brings the total
            // to 6 > 4, so "ab中" is returned.
            bytes += text.charAt(i) < 0x80 ? 1 : 2;
            if (bytes > maxBytes) {
                return text.substring(0, i);
            }
        }
        return text;
    }

    // ---- passwords ----

    // Legal characters are the printable ASCII ones, without spaces.
    public static boolean hasIllegalChar(String password) {
        // The class covers '!' through '~'; because of the *, an empty password passes this check.
        return !password.matches("[\\x21-\\x7E]*");
    }

    // Only digits or only letters.
    public static boolean isSimplePassword(String password) {
        // An empty password is neither all digits nor all letters, so it is not simple.
        return isDigits(password) || isLettersOnly(password);
    }

    /**
     * These four are aliases: the format and invalid ones call hasIllegalChar, the content and
     * unsafe ones call isSimplePassword.
     */
    public static boolean isInvalidPasswordFormat(String password) {
        return hasIllegalChar(password);
    }

    public static boolean isPasswordInvalid(String password) {
        return hasIllegalChar(password);
    }

    public static boolean isInvalidPasswordContent(String password) {
        return isSimplePassword(password);
    }

    public static boolean isPasswordUnsafe(String password) {
        return isSimplePassword(password);
    }

    // Shows its own message when the password is rejected.
    public static boolean isValidPassword(Context context, String password) {
        return FZUtils.isValidPassword(context, password);
    }

    public static boolean checkPassword(Context context, String password) {
        // Same as isValidPassword, including its message.
        return FZUtils.isValidPassword(context, password);
    }

    // Passwords are sent as their MD5 digest.
    public static String encodePassword(String password) {
        return md5(password);
    }

    public static String md5(String text) {
        try {
            // Hashing the UTF-8 bytes makes the same text give the same digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive and %02x pads to two lowercase
                // digits, so the result always has 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            // Every Java platform must provide MD5 and UTF-8, so this is not expected; it is
            // rethrown unchecked instead of returning a wrong digest.
            throw new IllegalStateException(e);
        }
    }
}
