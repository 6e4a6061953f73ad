/*
 * Stand-in for a ByteDance AppLog SDK model (renamed model.ItemSet; vendor AAR no registry serves):
 * a set of items, as Letter(ItemSet) reads it.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class ItemSet {
    public List<Object> items = new ArrayList<>();
}
