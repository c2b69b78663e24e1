/*
 * Caches values behind soft references so the garbage collector may reclaim them under memory
 * pressure. put wraps each value in a SoftValue tied to a reference queue and keeps it in the
 * private temp map. get first drains that queue to drop keys whose values were reclaimed, then
 * unwraps the reference. containsKey is true only while get can still return a non-null value.
 */
package com.melsalix.qudaoge.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 软引用map缓存工具类
 */
public class SoftMap<K, V> extends HashMap<K, V> {

    private HashMap<K, SoftValue<K, V>> temp = new HashMap<>();
    private ReferenceQueue<V> queue = new ReferenceQueue<V>();

    //需要添加到软引用map集合中的键,和对应的值
    @Override
    public V put(K key, V value) {
        // Always returns null, whatever was stored under the key before.
        SoftValue<K, V> sr = new SoftValue<K, V>(key, value, queue);
        temp.put(key, sr);
        return null;
    }

    @Override
    public V get(Object obj) {
        //清除无效的软引用对象
        clearsr();
        V v = null;
        SoftValue<K, V> sValue = temp.get(obj);
        if (sValue != null) {
            v = sValue.get();
        }
        return v;
    }

    @Override
    public boolean containsKey(Object obj) {
        if (get(obj) == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * 清除软引用map集合中的索引
     */
    private void clearsr() {
        // Each reference the collector enqueued carries its key, which is how the matching entry
        // in temp is found and removed.
        SoftValue<K, V> poll = (SoftValue<K, V>) queue.poll();
        while (poll != null) {
            temp.remove(poll.key);
            poll = (SoftValue<K, V>) queue.poll();
        }
    }


    /**
     * 内部类
     *
     * @param <K> map中的key类的类型
     * @param <V> map中的value类的类型
     */
    private class SoftValue<K, V> extends SoftReference<V> {

        //代表 K值 主要需要用到，在清除软引用对象时，需要用到K值
        private Object key;

        //传入需要添加到软引用集合中的K和对应的value值，以及引用队列
        //value被回收后，该引用会被放入引用队列
        public SoftValue(K k, V r, ReferenceQueue<? super V> q) {
            super(r, q);
            //由于软引用只能通过value来回去key值,所以,为了能通过value值获取到key值，将key值保存
            this.key = k;
        }
    }

}
