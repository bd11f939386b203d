/*
 * Mutable, chainable set of image-request settings that ImageLoader passes to its ILoader backend:
 * the source (url, file, uri, resource id), placeholder and error images as Drawables or resource
 * ids, a listener, transformations, corner type, round and blur radii, sample size, scale type and
 * override size. Every setter returns this, and the second half of the class adds alias names that
 * route to those setters. No setter validates its value or cross-checks it against another field.
 */
package com.fz.lib.imageloader;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

public class LoaderOptions {

    /**
     * The Drawable and resource-id forms of the placeholder live in separate fields, placeholder
     * and placeholderResId; setting one leaves the other as it was.
     */
    private Drawable placeholder;
    private Drawable errorPlaceholder;
    private int resId;
    private int errorResId;
    private String url;
    private File file;
    /**
     * No setter assigns uri, so getUri returns null for every instance.
     */
    private Uri uri;
    private DrawableRequestListener listener;
    private ITransformation transformation;
    /**
     * Defaults to ALL until setCornerType or cornerType changes it.
     */
    private CornerType cornerType = CornerType.ALL;
    private int placeholderResId;
    private int roundRadius;
    /**
     * blurRadius starts at 25 and sampleSize below at 1; their setters store any int, zero and
     * negatives included.
     */
    private int blurRadius = 25;
    private int sampleSize = 1;
    /**
     * A plain int; this class attaches no meaning to its values.
     */
    private int scaleType;
    /**
     * No setter changes animate, so isAnimate always returns true.
     */
    private boolean animate = true;
    /**
     * Null until a transformations setter runs; these enum steps are held apart from the single
     * ITransformation field above.
     */
    private Transformation[] transformations;
    private int overrideWidth;
    private int overrideHeight;


    /**
     * Values are only stored in this class; it applies none of them itself.
     */
    public enum Transformation {
        CUSTOM, //自定义
        CENTER_CROP, //中心裁剪
        CENTER_INSIDE, //保留宽高比的情况下填充ImageView
        FIT_CENTER, //与CENTER_INSIDE的区别是：CENTER_INSIDE不会去做scale而FIT_CENTER会去做相应的放大操作。
        CIRCLE, //圆形
        ROUND, //圆角
        BLUR //高斯模糊
    }

    //圆角
    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        OTHER_TOP_LEFT,
        OTHER_TOP_RIGHT,
        OTHER_BOTTOM_LEFT,
        OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT,
        DIAGONAL_FROM_TOP_RIGHT
    }

    /**
     * Each setter stores its argument as given and returns this, so calls chain, as in new
     * LoaderOptions().setUrl(u).setRoundRadius(8).
     */
    public LoaderOptions setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public LoaderOptions setErrorPlaceholder(Drawable errorPlaceholder) {
        this.errorPlaceholder = errorPlaceholder;
        return this;
    }

    public LoaderOptions setResId(int resId) {
        this.resId = resId;
        return this;
    }

    public int getResId() {
        return resId;
    }

    public LoaderOptions setErrorResId(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public int getErrorResId() {
        return errorResId;
    }

    /**
     * url is kept apart from file and uri; setting one does not clear the others, so a request can
     * hold several sources at once.
     */
    public LoaderOptions setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public LoaderOptions setFile(File file) {
        this.file = file;
        return this;
    }

    public File getFile() {
        return file;
    }

    public LoaderOptions setCornerType(CornerType type) {
        this.cornerType = type;
        return this;
    }

    public CornerType getCornerType() {
        return cornerType;
    }

    /**
     * No null check: passing null clears a listener set earlier.
     */
    public LoaderOptions setListener(DrawableRequestListener listener) {
        this.listener = listener;
        return this;
    }

    //图片变换接口
    public LoaderOptions setTransformation(ITransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    public ITransformation getTransformation() {
        return transformation;
    }

    public LoaderOptions setBlurRadius(int radius) {
        this.blurRadius = radius;
        return this;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public LoaderOptions setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public LoaderOptions setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        return this;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public LoaderOptions setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public LoaderOptions setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public int getScaleType() {
        return scaleType;
    }

    /**
     * With varargs, an array passed in is stored itself, not copied, so later edits by the caller
     * show through; a call with no arguments stores an empty array rather than null.
     */
    public LoaderOptions setTransformations(Transformation... transformations) {
        this.transformations = transformations;
        return this;
    }

    /**
     * Returns the stored array itself, so a caller can change the stored steps through it.
     */
    public Transformation[] getTransformations() {
        return transformations;
    }

    /**
     * Both are stored as given with no check.
     */
    public LoaderOptions setOverrideSize(int overrideWidth, int overrideHeight) {
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        return this;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public boolean isAnimate() {
        return animate;
    }

    public DrawableRequestListener getListener() {
        return listener;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public Drawable getErrorPlaceholder() {
        return errorPlaceholder;
    }

    public Uri getUri() {
        return uri;
    }
    // Other names callers use for the setters above.

    public LoaderOptions url(String url) {
        return setUrl(url);
    }

    /**
     * load only records the url here; it starts no loading.
     */
    public LoaderOptions load(String url) {
        return setUrl(url);
    }

    public LoaderOptions placeholder(Drawable placeholder) {
        return setPlaceholder(placeholder);
    }

    /**
     * The int form sets placeholderResId and leaves the Drawable placeholder untouched: after
     * placeholder(5), getPlaceholder() stays null and getPlaceholderResId() returns 5.
     */
    public LoaderOptions placeholder(int placeholderRes) {
        return setPlaceholderResId(placeholderRes);
    }

    /**
     * Same overload split as placeholder: the int version writes placeholderResId, while
     * setPlaceholder(Drawable) writes placeholder.
     */
    public LoaderOptions setPlaceholder(int placeholderRes) {
        return placeholder(placeholderRes);
    }

    /**
     * Despite sharing the setErrorPlaceholder name, the int form writes errorResId through error,
     * not errorPlaceholder.
     */
    public LoaderOptions setErrorPlaceholder(int errorRes) {
        return error(errorRes);
    }

    public LoaderOptions errorPlaceholder(Drawable errorPlaceholder) {
        return setErrorPlaceholder(errorPlaceholder);
    }

    public LoaderOptions setErrorDrawable(Drawable errorPlaceholder) {
        return setErrorPlaceholder(errorPlaceholder);
    }

    /**
     * error, setError, setErrorImage and setErrorHolder all end in setErrorResId, so the last one
     * called wins.
     */
    public LoaderOptions error(int errorRes) {
        return setErrorResId(errorRes);
    }

    public LoaderOptions setError(int errorRes) {
        return setErrorResId(errorRes);
    }

    public LoaderOptions setErrorImage(int errorRes) {
        return setErrorResId(errorRes);
    }

    public LoaderOptions setErrorHolder(int errorRes) {
        return setErrorResId(errorRes);
    }

    /**
     * cornerRadius, roundRadius, radius and setRadius all write the one roundRadius field.
     */
    public LoaderOptions cornerRadius(int radius) {
        return setRoundRadius(radius);
    }

    public LoaderOptions roundRadius(int radius) {
        return setRoundRadius(radius);
    }

    public LoaderOptions radius(int radius) {
        return setRoundRadius(radius);
    }

    public LoaderOptions setRadius(int radius) {
        return setRoundRadius(radius);
    }

    public LoaderOptions cornerType(CornerType type) {
        return setCornerType(type);
    }

    /**
     * All four transformation aliases replace the whole array rather than appending:
     * transform(CIRCLE) then transform(BLUR) leaves just [BLUR].
     */
    public LoaderOptions transformations(Transformation... transformations) {
        return setTransformations(transformations);
    }

    public LoaderOptions transform(Transformation... transformations) {
        return setTransformations(transformations);
    }

    public LoaderOptions transforms(Transformation... transformations) {
        return setTransformations(transformations);
    }

    public LoaderOptions transformation(Transformation... transformations) {
        return setTransformations(transformations);
    }

    public LoaderOptions requestListener(DrawableRequestListener listener) {
        return setListener(listener);
    }

    public LoaderOptions setRequestListener(DrawableRequestListener listener) {
        return setListener(listener);
    }

    public LoaderOptions scaleType(int scaleType) {
        return setScaleType(scaleType);
    }

    /**
     * setLoadMode, setMode, setDisplayType and setType all write scaleType, the same field as
     * scaleType and setScaleType.
     */
    public LoaderOptions setLoadMode(int scaleType) {
        return setScaleType(scaleType);
    }

    public LoaderOptions setMode(int scaleType) {
        return setScaleType(scaleType);
    }

    public LoaderOptions setDisplayType(int scaleType) {
        return setScaleType(scaleType);
    }

    public LoaderOptions setType(int scaleType) {
        return setScaleType(scaleType);
    }
}
