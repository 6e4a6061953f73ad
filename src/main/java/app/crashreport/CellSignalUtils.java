/*
 * Converts a list of dz items into keyed signal samples for the SignalCache scan buffers, and
 * reads the age code for one key back from the current scan map. Keys put lac in the upper 32 bits
 * and cid in the lower 32. toKey and CellKeySample build them the same way, so a lookup key has to
 * come from toKey to match.
 */
package app.crashreport;

import com.loc.dz;
import com.loc.ea;
import com.loc.eb;
import com.loc.ec;
import com.loc.ed;

import java.util.ArrayList;
import java.util.List;

public final class CellSignalUtils {
    /**
     * Returns SignalCache's signed age code for the key from the primary scan map, or 0 when the
     * key is absent.
     */
    public static synchronized short getSignal(long key) {
        return SignalCache.getSignal(SignalCache.getInstance().primaryScanCache, key);
    }

    /**
     * Each part is masked to 32 bits, so a negative cid cannot spill into lac's half; lac 1 and
     * cid 2 give 4294967298.
     */
    public static long toKey(int lac, int cid) {
        return (long) cid & 0xFFFFFFFFL | ((long) lac & 0xFFFFFFFFL) << 32;
    }

    public static synchronized void updateCaches(List<dz> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        List<KeyedSample> cellList = new ArrayList<>(list.size());
        for (dz item : list) {
            CellKeySample sample;
            // eb, ec and ed pass fields j, k and c as lac, cid and signal, while ea passes k, l
            // and c. Any other type is skipped, and if nothing remains, updateScanCache returns
            // without touching the cache.
            if (item instanceof eb) {
                eb cell = (eb) item;
                sample = new CellKeySample(cell.j, cell.k, cell.c);
            } else if (item instanceof ec) {
                ec cell = (ec) item;
                sample = new CellKeySample(cell.j, cell.k, cell.c);
            } else if (item instanceof ed) {
                ed cell = (ed) item;
                sample = new CellKeySample(cell.j, cell.k, cell.c);
            } else if (item instanceof ea) {
                ea cell = (ea) item;
                sample = new CellKeySample(cell.k, cell.l, cell.c);
            } else {
                continue;
            }
            cellList.add(sample);
        }

        SignalCache.getInstance().updateScanCache(cellList);
    }

    public static final class CellKeySample implements KeyedSample {

        public int lac;
        public int cid;
        public int signal;

        public CellKeySample(int lac, int cid, int signal) {
            this.lac = lac;
            this.cid = cid;
            this.signal = signal;
        }

        @Override
        public final long getKey() {
            return CellSignalUtils.toKey(this.lac, this.cid);
        }

        @Override
        public final int getValue() {
            return this.signal;
        }
    }

    public static final class LongKeySample implements KeyedSample {
        public long key;
        public int value;

        public LongKeySample(long key, int value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final long getKey() {
            return this.key;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }
}
