/*
 * Renders a laid-out view into a full-size ARGB bitmap, writes it as a JPEG into the shared cache
 * folder and frees the bitmap.
 */
package refactor.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import refactor.business.FZAppConstants;

/**
 * Turns views into image files.
 */
public class FZBitmapUtils {

    /**
     * Draws the view into a bitmap and saves it as CACHE_DIR/name.jpg; null when that fails.
     */
    public static File saveViewToFile(View view, String name) {
        // An unmeasured view has no size, and createBitmap throws for a zero width or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(FZAppConstants.CACHE_DIR);
        // An existing folder is reused; a folder that can't be created ends the call with null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs once the write has finished or failed, freeing the bitmap's memory while the
            // file is kept.
            bitmap.recycle();
        }
    }
}
