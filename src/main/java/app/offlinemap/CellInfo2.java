/*
 * Holds one cell observation. The type field picks the radio family (1 gsm, 2 cdma, 3 lte, 4
 * wcdma, 5 nr, per the case labels), and that choice decides which fields identify the cell.
 * equals, hashCode and toKey all switch on type: cdma cells are keyed by sid, nid and bid, the
 * others by mnc, lac and cid, and nr also uses timestamp. Signal, age and the registered flag
 * never take part in identity.
 */
package app.offlinemap;

import java.util.Locale;

public final class CellInfo2 {

    public int mcc = 0;//mcc
    public int mnc = 0;//mnc
    public int lac = 0;//lac
    public int cid = 0;//cid
    public int strength = 0;
    public int psc = 0;
    public int sid = 0;//sid
    public int nid = 0;//nid
    public int bid = 0;//bid
    public long lastUpdate = 0;
    /**
     * Starts at -113 until a reading is stored; signalMax and timingAdvance start at
     * Integer.MAX_VALUE and pci at 32767.
     */
    public int signal = -113;//信号强度，默认-113
    public int signalMax = Integer.MAX_VALUE;
    public long timestamp = 0;
    public int type = 0;//类型
    public short age = 0;
    public boolean registered = false;//是否注册
    public int timingAdvance = Integer.MAX_VALUE;
    public int pci = 32767;

    public CellInfo2(int type, boolean registered) {
        this.type = type;
        this.registered = registered;
    }

    @Override
    public final boolean equals(Object cell) {
        if (cell == null) {
            return false;
        }
        if (cell instanceof CellInfo2) {
            // The switch is on the other cell's type, and each case also requires this.type to
            // match, so cells of different types are never equal. A cell with an unrecognised type
            // is not even equal to itself.
            switch (((CellInfo2) cell).type) {
                case 1:// gsm
                    if (this.type != 1) {
                        return false;
                    }
                    return ((CellInfo2) cell).lac == lac
                            && ((CellInfo2) cell).cid == cid
                            && ((CellInfo2) cell).mnc == mnc;
                case 2:// cdma
                    if (this.type != 2) {
                        return false;
                    }
                    return ((CellInfo2) cell).bid == bid
                            && ((CellInfo2) cell).nid == nid
                            && ((CellInfo2) cell).sid == sid;
                case 3:// lte
                    if (this.type != 3) {
                        return false;
                    }
                    return ((CellInfo2) cell).lac == lac
                            && ((CellInfo2) cell).cid == cid
                            && ((CellInfo2) cell).mnc == mnc;
                case 4:// wcdma
                    if (this.type != 4) {
                        return false;
                    }
                    return ((CellInfo2) cell).lac == lac
                            && ((CellInfo2) cell).cid == cid
                            && ((CellInfo2) cell).mnc == mnc;
                case 5:// nr
                    if (this.type != 5) {
                        return false;
                    }
                    // For nr, timestamp joins the lac, cid and mnc match; toKey uses the same
                    // field in place of cid.
                    return ((CellInfo2) cell).lac == lac
                            && ((CellInfo2) cell).timestamp == timestamp
                            && ((CellInfo2) cell).cid == cid
                            && ((CellInfo2) cell).mnc == mnc;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the String hashes of the decimal forms, using only fields that equals compares for
        // that type, so equal cells hash alike. Example: type 1, lac 1, cid 2, mnc 0 gives 49 + 49
        // + 50 + 48 = 196.
        return String.valueOf(type).hashCode()
                + (this.type == 2 ? String.valueOf(bid).hashCode() + String.valueOf(nid).hashCode() : String.valueOf(lac).hashCode() + String.valueOf(cid).hashCode())
                + (this.type == 2 ? String.valueOf(sid).hashCode() : String.valueOf(mnc).hashCode());
    }

    @Override
    public final String toString() {
        // Type 5 has no case here and prints as unknown.
        switch (this.type) {
            case 1:// gsm
                return String.format(Locale.CHINA, "GSM lac=%d, cid=%d, mnc=%s,  sig=%d, age=%d, reg=%b",
                        lac, cid, mnc, signal, age, registered);
            case 2:// cdma
                return String.format(Locale.CHINA, "CDMA bid=%d, nid=%d, sid=%d,  sig=%d, age=%d, reg=%b",
                        bid, nid, sid, signal, age, registered);
            case 3:// lte
                return String.format(Locale.CHINA, "LTE lac=%d, cid=%d, mnc=%s, sig=%d, age=%d, reg=%b, pci=%d",
                        lac, cid, mnc, signal, age, registered, pci);
            case 4:// wcdma
                return String.format(Locale.CHINA, "WCDMA lac=%d, cid=%d, mnc=%s,  sig=%d, age=%d, reg=%b, pci=%d",
                        lac, cid, mnc, signal, age, registered, pci);
            default:
                return "unknown";
        }
    }

    /**
     * 标识ID
     */
    public final String toKey() {
        // The 0 segment is a fixed literal. Example: type 1, mcc 1, mnc 2, cid 3 gives 1#1#2#0#3,
        // and cdma with sid 1, nid 2, bid 3 gives 2#1#2#3. Any type outside 1 to 5 returns null.
        switch (this.type) {
            case 1:// gsm
            case 3:// lte
            case 4:// wcdma
            case 5:// nr
                return type + "#" + mcc + "#" + mnc + "#" + 0L + "#" + (type == 5 ? timestamp : cid);
            case 2:// cdma
                return type + "#" + sid + "#" + nid + "#" + bid;
            default:
                return null;
        }
    }
}
