/*
 * Keeps, per int key, a Slot holding a synchronized list and a current value. put swaps the value
 * and keeps the list in step by removing the previous value and adding the new one; getList hands
 * out the live list and clear empties it. Each method swallows failures, so callers see null or no
 * change instead of an exception.
 */
package app.offlinemap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按整数 key 管理：监听列表（items）+ 当前值（value）。
 * 设置新值时从列表中移除旧值，并把新值加入列表。
 */
public final class ListenerRegistry {

    public ConcurrentHashMap<Integer, Slot> slots =
            new ConcurrentHashMap<Integer, Slot>();

    /**
     * Returns the slot's own list rather than a copy, or null when the key has no slot.
     */
    public final <T> List<T> getList(int key) {
        try {
            Slot<T> entry = slots.get(key);
            if (entry != null) {
                return entry.items;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    public final <T> void put(int key, T newItem) {
        ConcurrentHashMap map = this.slots;
        if (map == null) {
            return;
        }
        try {
            Slot<T> entry = slots.get(key);
            if (entry == null) {
                entry = new Slot<T>();
                slots.putIfAbsent(key, entry);
            }
            // Identity, not equals, decides here, so putting the same object again does nothing,
            // even after clear has emptied the list.
            if (entry.value == newItem) {
                return;
            }
            Integer keyBox = key;
            // 从 items list 中移除旧 value
            T oldItem = entry.value;
            // Example: put(7, a) then put(7, b) removes a from the list and adds b, leaving items
            // [b] and value b. A null newItem only removes the old value.
            if (oldItem != null) {
                ConcurrentHashMap currentMap = this.slots;
                if (currentMap != null) {
                    try {
                        if (slots.containsKey(keyBox)) {
                            Slot<T> oldSlot = slots.get(keyBox);
                            if (oldSlot != null) {
                                List<T> items = oldSlot.items;
                                if (items != null && items.contains(oldItem)) {
                                    oldSlot.items.remove(oldItem);
                                }
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
            }
            entry.value = newItem;
            Integer keyBox2 = key;
            if (newItem != null) {
                ConcurrentHashMap latestMap = this.slots;
                if (latestMap != null) {
                    Slot<T> newSlot = slots.get(keyBox2);
                    if (newSlot == null) {
                        newSlot = new Slot<T>();
                        slots.putIfAbsent(keyBox2, newSlot);
                    }
                    List<T> items = newSlot.items;
                    // The contains check stops one object from appearing twice in the list.
                    if (items != null && !items.contains(newItem)) {
                        newSlot.items.add(newItem);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    public final <T> void clear(Integer key) {
        try {
            // Only the list is emptied; value stays, so later puts still compare against it.
            if (this.slots.containsKey(key)) {
                Slot<T> entry = slots.get(key);
                if (entry != null) {
                    List<T> items = entry.items;
                    if (items != null) {
                        items.clear();
                    }
                }
            }
        } catch (Throwable th) {
        }
    }

    public final class Slot<T> {
        public List<T> items = Collections.synchronizedList(new ArrayList<T>());
        public T value = null;
    }
}
