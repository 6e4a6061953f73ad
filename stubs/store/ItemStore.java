/*
 * Stand-in for an SDK item store (renamed store.ItemStore; vendor code no registry serves).
 * Letter(10) only creates one.
 */
package store;

public class ItemStore {
}
