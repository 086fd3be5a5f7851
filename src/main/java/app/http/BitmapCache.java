/*
 * Gives Volley's ImageLoader an in-memory LRU store of decoded bitmaps, keyed by the URL string
 * the loader passes in. The budget is counted in bytes, not entries.
 */
package app.http;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache for the ImageLoader: keeps the most recently used bitmaps, up to an eighth of the
 * memory the process may use.
 */
public class BitmapCache implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> cache;

    public BitmapCache() {
        // Example: a maxMemory of 256 MB gives a budget of 32 MB.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each entry weighs its pixel bytes, so eviction of the least recently used
                // bitmaps starts once their sum passes the budget.
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        // Returns null on a miss, which tells ImageLoader to fetch the image over the network.
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
