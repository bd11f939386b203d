/*
 * Process-wide singleton mapping a URL to the URL that should be loaded in its place;
 * FZGlideImageLoader queries it before most requests.
 */
package refactor.thirdParty.image;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片地址替换桥接器。
 */
public class FZImageBridge {
    /**
     * Adding a replacement for the same url again overwrites the earlier one.
     */
    private Map<String, String> replacements = new HashMap<>();

    private FZImageBridge() {

    }

    private static volatile FZImageBridge instance;

    /**
     * Double-checked locking on a volatile field means at most one instance is created, even when
     * threads race on the first call.
     */
    public static FZImageBridge getInstance() {
        if (instance == null) {
            synchronized (FZImageBridge.class) {
                if (instance == null) {
                    instance = new FZImageBridge();
                }
            }
        }
        return instance;
    }

    public void addReplacement(String url, String replacement) {
        replacements.put(url, replacement);
    }

    /**
     * Returns null when the uri has no mapping.
     */
    public String getReplacement(String uri) {
        if (replacements.containsKey(uri)) {
            return replacements.get(uri);
        }
        return null;
    }
}
