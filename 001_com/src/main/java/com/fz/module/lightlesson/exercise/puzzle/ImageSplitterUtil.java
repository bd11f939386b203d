/*
 * Cuts a bitmap into a piece-by-piece grid of equal tiles, numbered row by row. Tile size uses
 * integer division, so leftover pixels on the right and bottom are dropped.
 */
package com.fz.module.lightlesson.exercise.puzzle;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 切割图片的工具
 */
public class ImageSplitterUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 切割图片
     *
     * @param bitmap 原图
     * @param piece  是要切割成 piece * piece份
     */
    public static List<ImagePiece> splitBitmap(Bitmap bitmap, int piece) {
        // piece must be positive, since zero makes the tile-size division throw
        // ArithmeticException.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, new Integer(piece)}, null, changeQuickRedirect, true, 9388, new Class[]{Bitmap.class, Integer.TYPE}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<ImagePiece> pieces = new ArrayList<>();

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // For example, width 1001 with piece 3 gives tiles 333 px wide, and the last 2 px columns
        // are never copied.
        int pieceWidth = width / piece;
        int pieceHeight = height / piece;

        for (int i = 0; i < piece; i++) {
            for (int j = 0; j < piece; j++) {
                ImagePiece imagePiece = new ImagePiece();
                // Row-major numbering: with piece 3, row 1 and column 2 give index 5.
                imagePiece.setIndex(j + i * piece);

                int x = j * pieceWidth;
                int y = i * pieceHeight;
                // Each tile is a new bitmap copied from the region at (x, y) of the source.
                imagePiece.setBitmap(Bitmap.createBitmap(bitmap, x, y, pieceWidth, pieceHeight));
                pieces.add(imagePiece);
            }
        }
        return pieces;
    }
}
