/*
 * MarkerCache subclass built with a null argument. Two items are equal when the superclass says
 * so, or else when their names match, two null names included. The hash comes only from the
 * superclass and is 0 if that call throws.
 */
package app.map.model;

import java.util.Objects;

public class ShowWayItem extends MarkerCache {
	protected ShowWayItem() {
		super(null);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ShowWayItem)) {
			return false;
		}
		try {
			if (super.equals(other)){
				return true;
			}
			ShowWayItem item = (ShowWayItem) other;
			Objects.requireNonNull(item);
			String otherName;
			String ownName = null;
			try {
				otherName = item.name;
			} catch (Throwable e) {
				e.printStackTrace();
				otherName = null;
			}
			try {
				ownName = this.name;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			// Objects.equals treats two null names as equal, so such items compare equal.
			if (!Objects.equals(otherName, ownName)) {
				return false;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int hash;
		try {
			hash = super.hashCode();
		} catch (Throwable e) {
			e.printStackTrace();
			hash = 0;
		}
		return hash;
	}
}
