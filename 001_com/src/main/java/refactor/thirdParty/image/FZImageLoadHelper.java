/*
 * Builds an FZGlideImageLoader with scale type 0 (center crop), no override size and no
 * placeholder. The static default sizes keep whatever setDefaultSizes last stored.
 */
package refactor.thirdParty.image;

/**
 * 提供各种默认的参数，产生{@link FZIImageLoader}实现。
 */
public class FZImageLoadHelper {


    public static FZIImageLoader create() {
        FZGlideImageLoader loader = new FZGlideImageLoader();
        loader.setScaleType(0);
        loader.setOverrideWidth(0);
        loader.setOverrideHeight(0);
        loader.setPlaceholder(0);
        return loader;
    }

}
