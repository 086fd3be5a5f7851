/*
 * Contract for a cache holding one value of type T.
 */
package app.cache;

/**
 * 用于实现缓存数据的存放，返回等基本操作
 *
 */

public interface DataCache<T> {
     boolean save(T value);
     boolean isEmpty();
     T get();
     boolean clear();
}
