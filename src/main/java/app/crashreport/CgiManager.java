/*
 * Collects the device's current cell-tower observations from TelephonyManager and keeps them as
 * o00000O0_2 records. Data arrives two ways: a legacy CellLocation becomes the single entry in
 * cells, and a CellInfo list becomes per-technology records in newCells, each stamped with an age
 * from CellAgeTracker. Updates are pulled by refresh at most once per 45 seconds, and pushed by a
 * PhoneStateListener and, on API 29+, a CellInfoCallback; the cell-info and cell-location
 * callbacks skip any update within 500 ms of lastUpdateTime. The synchronized update, read and
 * clear methods share cells, newCells and the two has-flags, while lastError, noPermission and the
 * permission strings record why data may be missing.
 */
package app.crashreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.loc.dz;
import com.loc.ea;
import com.loc.eb;
import com.loc.ec;
import com.loc.ed;
import com.loc.o000000O_2;
import com.loc.o00000O0_2;
import com.loc.o0000O0O_2;
import com.loc.o0000O0_2;
import com.loc.o0000oo_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Cgi管理模块。管理小区，网络库等信息
 */
@SuppressLint("NewApi")
public final class CgiManager {
    /**
     * True only after an updateCellInfos call with a non-empty input produced at least one record;
     * a null or empty input clears newCells but leaves this flag as it was, and clearCells resets
     * it.
     */
    public boolean    hasCells = false;
    /**
     * Set by requestCellInfo when the operator string it read is non-empty; cleared at the start
     * of every requestCellInfo and by clearCells.
     */
    public boolean    hasNetworkOperator = false;
    /**
     * Latest value cached by onSignalStrengthsChanged; stays null until the first callback, in
     * which case updateCellLocation leaves the signal field of the serving record unset.
     */
    public SignalStrength signalStrength;
    /**
     * When set, OooO0Oo() is called on every cell-info and signal-strength callback, even when the
     * cell update itself is skipped by the 500 ms check.
     */
    public o000000O_2 listener    = null;
    /**
     * Records built from the legacy CellLocation; updateCellLocation clears it before adding, so
     * it holds at most one entry, which getServingCell reads.
     */
    public ArrayList<o00000O0_2> cells = new ArrayList<o00000O0_2>();
    public String             networkOperator      = null;
    /**
     * Records built from the CellInfo list; rebuilt from scratch on each updateCellInfos call.
     */
    public ArrayList<o00000O0_2> newCells             = new ArrayList<o00000O0_2>();
    public TelephonyManager telephonyManager      = null;
    /**
     * Supplies the first-seen time used to compute each record's age in updateCellInfos.
     */
    public CellAgeTracker   cellAgeTracker        = null;
    /**
     * SystemClock.elapsedRealtime() of the last update; drives both the 45 s refresh throttle and
     * the 500 ms callback skip.
     */
    public long             lastUpdateTime        = 0L;
    public Context context;

    /**
     * The phone listener is registered only when the telephony service was obtained; the tracker
     * is created and init() called in either case, before any callback can use it.
     */
    public CgiManager(Context context, Handler handler) {
        this.context = context;
        this.telephonyManager = (TelephonyManager) o0000O0O_2.OooO0o0(context, Context.TELEPHONY_SERVICE);
        if (this.telephonyManager != null) {
            registerPhoneListener();
        }
        cellAgeTracker= new CellAgeTracker(context, "cellAge", handler);
        cellAgeTracker.init();
    }

    /**
     * Converts each non-null CellInfo with the matching to*Record method; types with no branch,
     * and records whose identity is missing, add nothing.
     */
    public final synchronized void updateCellInfos(List<CellInfo> cellInfos) {
        if (newCells != null) {
            newCells.clear();
        }
        if (cellInfos != null && cellInfos.size() > 0) {
            for (int i = 0; i < cellInfos.size(); i++) {
                CellInfo cellInfo = cellInfos.get(i);
                if (cellInfo != null) {
                    // The platform marks the cell the device is registered to; neighbours come
                    // through with false.
                    boolean registered = cellInfo.isRegistered();
                    o00000O0_2 location = null;
                    if (cellInfo instanceof CellInfoCdma) {
                        location = toCdmaRecord((CellInfoCdma) cellInfo, registered);
                    } else if (cellInfo instanceof CellInfoGsm) {
                        // 基站Gsm基站信息
                        location = toGsmRecord((CellInfoGsm) cellInfo, registered);
                    } else if (cellInfo instanceof CellInfoWcdma) {
                        location = toWcdmaRecord((CellInfoWcdma) cellInfo, registered);
                    } else if (cellInfo instanceof CellInfoLte) {
                        // 基站信息：4G
                        location = toLteRecord((CellInfoLte) cellInfo, registered);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && cellInfo instanceof CellInfoNr) {
                        // 基站信息：5G
                        location = toNrRecord((CellInfoNr) cellInfo, registered);
                    }
                    if (location != null) {
                        cellAgeTracker.recordCell(location);
                        // Age in whole seconds since first seen: first seen 130500 ms ago gives
                        // 130. The cap of 65535 fits 16 bits; a value such as 40000 sits in the
                        // short as a negative number whose low 16 bits are 40000.
                        long now = SystemClock.elapsedRealtime();
                        long sec = (now - cellAgeTracker.getFirstSeenTime(location)) / 1000;
                        location.OooOOO0 = (short) Math.min(65535L, sec);
                        // Marks records from a CellInfo list; updateCellLocation sets the same
                        // field to false for its records.
                        location.OooOOo = true;
                        newCells.add(location);
                    }
                }
            }
            // Recomputed only inside the non-empty branch, so a null list keeps the previous
            // value.
            hasCells = false;
            if (newCells != null && newCells.size() > 0) {
                hasCells = true;
            }
        }
    }

    public final synchronized void updateCellLocation(CellLocation cellLocation) {
        // The first two entries are parsed as MCC and MNC below; a non-numeric entry throws
        // NumberFormatException to the caller after cells has already been cleared, leaving it
        // empty.
        String[] oprts = o0000O0O_2.OooOOo(telephonyManager);
        // Cleared first, so a null or unrecognised CellLocation leaves no serving cell.
        cells.clear();
        if (cellLocation instanceof GsmCellLocation) {
            GsmCellLocation gsmLocation = (GsmCellLocation) cellLocation;
            o00000O0_2 orgCellLocation = new o00000O0_2(
                    1, true);
            orgCellLocation.OooO00o = Integer.parseInt(oprts[0]);
            orgCellLocation.OooO0O0 = Integer.parseInt(oprts[1]);
            orgCellLocation.OooO0OO = gsmLocation.getLac();
            orgCellLocation.OooO0Oo = gsmLocation.getCid();
            if (signalStrength != null) {
                int strength = signalStrength.getGsmSignalStrength();
                // GSM reports 0..31 with 99 as unknown; 20 maps to 20*2-113 = -73 dBm, and 99
                // becomes Integer.MAX_VALUE.
                orgCellLocation.OooOOoo = strength == 99 ? Integer.MAX_VALUE
                        : (strength * 2 - 113);
            }

            // Unlike updateCellInfos, records from CellLocation are registered with the tracker
            // but get no age value.
            orgCellLocation.OooOOo = false;
            cellAgeTracker.recordCell(orgCellLocation);
            cells.add(orgCellLocation);
        } else if (cellLocation instanceof CdmaCellLocation) {
            CdmaCellLocation cdmaLocation = (CdmaCellLocation) cellLocation;
            o00000O0_2 orgCellLocation = new o00000O0_2(
                    2, true);
            orgCellLocation.OooO00o = Integer.parseInt(oprts[0]);
            orgCellLocation.OooO0O0 = Integer.parseInt(oprts[1]);
            // CDMA position and system/network/base ids are copied as the platform returns them,
            // without conversion.
            orgCellLocation.OooO0o = cdmaLocation.getBaseStationLatitude();
            orgCellLocation.OooO0oO = cdmaLocation.getBaseStationLongitude();
            orgCellLocation.OooO0oo = cdmaLocation.getSystemId();
            orgCellLocation.OooO = cdmaLocation.getNetworkId();
            orgCellLocation.OooOO0 = cdmaLocation.getBaseStationId();
            if (signalStrength != null) {
                // CDMA strength is already in dBm, so no mapping is applied here.
                orgCellLocation.OooOOoo = signalStrength.getCdmaDbm();
            }
            orgCellLocation.OooOOo = false;
            cellAgeTracker.recordCell(orgCellLocation);
            cells.add(orgCellLocation);

        }
    }

    /**
     * Result of o0000O0O_2.OooO(context) from the last refresh; while true, refresh skips querying
     * and getServingCell returns null.
     */
    public boolean noPermission = false;

    /**
     * Only the query path is throttled: with lastUpdateTime 10000 and now 50000 the gap of 40000 <
     * 45000 skips it, while at 55000 it runs.
     */
    public final void refresh(boolean isWIfiActive,boolean requestInRefresh) {
        try {
            noPermission = o0000O0O_2.OooO(context);
            boolean shouldRefreshCgi = !noPermission
                    && SystemClock.elapsedRealtime()
                    - lastUpdateTime >= 45000;
            if (shouldRefreshCgi) {
                // 请求即时更新基站
                requestCellInfo(isWIfiActive,requestInRefresh );
                CellLocation location = getCellLocation();
                updateCellLocation(location);
                List<CellInfo> cellInfos = getNewCells();
                updateCellInfos(cellInfos);
            }
            // Lists and flags are cleared on every call while permission is missing, even when
            // nothing was queried.
            if (noPermission) {
                clearCells();
            }
        } catch (SecurityException e) {
            lastError = e.getMessage();
        } catch (Throwable e) {
            o0000oo_2.OooO0oO(e,"CgiManager","refresh");
        }
    }

    /**
     * On API 29+ with target Q+, asks for a fresh cell scan delivered to CellInfoUpdater on
     * TaskExecutor.Holder.EXECUTOR; the operator and lastUpdateTime are refreshed whether or not
     * that request is made.
     */
    @SuppressLint("NewApi")
    public final void requestCellInfo(boolean isWifiActive, boolean requestInRefresh) {

        if (!noPermission && telephonyManager != null && Build.VERSION.SDK_INT >= 29
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            if (cellInfoCallback == null) {
                cellInfoCallback = new CellInfoUpdater();
            }
            // Reset before the request so the loop below waits for this request's callback, not an
            // earlier one.
            cellInfoReceived = false;
            telephonyManager.requestCellInfoUpdate(TaskExecutor.Holder.EXECUTOR, cellInfoCallback);
            if (requestInRefresh || isWifiActive) {
                int times = 20;
                // Waits at most 20 × 5 ms, about 100 ms, and only when the caller asks or Wi-Fi is
                // active; otherwise the result arrives later through the callback alone.
                while (!cellInfoReceived && times-- > 0) {
                    try {
                        // An interrupt is swallowed and polling continues with the remaining
                        // count.
                        Thread.sleep(5);
                    } catch (Throwable ex) {
                    }
                }
            }
        }
        this.hasNetworkOperator = false;
        if (telephonyManager != null) {
            this.networkOperator = telephonyManager.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                this.hasNetworkOperator = true;
            }
        }
        // CellInfoUpdater compares against this stamp, so a callback arriving within 500 ms after
        // it returns early without updating.
        this.lastUpdateTime = SystemClock.elapsedRealtime();
    }


    /**
     * Keeps only the low two bits of OooOO0o on the record from getServingCell: 6 gives 6 & 3 = 2;
     * with no serving cell the result is 0.
     */
    public final int getCellFlags() {
        o00000O0_2 location = getServingCell();
        int cellstat = (location != null ? location.OooOO0o : 0) & 3;
        return cellstat;
    }


    /**
     * Returns null when there is no TelephonyManager or the call fails; success clears lastError,
     * and a SecurityException stores its message.
     */
    public final CellLocation getCellLocation() {
        if (telephonyManager == null) {
            return null;
        }
        CellLocation location = null;
        try {
            location = telephonyManager.getCellLocation();
            lastError = null;
        } catch (SecurityException e) {
            lastError = e.getMessage();
        } catch (Throwable e) {
            lastError = null;
            o0000oo_2.OooO0oO(e,"CgiManager","getCellLocation");
        }
        return location;
    }

    /**
     * Fills only the fields common to every technology; callers set the rest. Type codes used in
     * this file are 1 GSM, 2 CDMA, 3 LTE, 4 WCDMA and 5 NR.
     */
    public static o00000O0_2 createCellRecord(int type,
                                                       boolean isRegistered, int mcc, int mnc, int lac, int cid, int ss) {
        o00000O0_2 record = new o00000O0_2(type, isRegistered);
        record.OooO00o = mcc;
        record.OooO0O0 = mnc;
        record.OooO0OO = lac;
        record.OooO0Oo = cid;
        record.OooOO0O = ss;
        return record;
    }

    @SuppressLint("NewApi")
    public static o00000O0_2 toGsmRecord(CellInfoGsm gsm, boolean isRegistered) {
        if (gsm.getCellIdentity() == null) {
            return null;
        }
        CellIdentityGsm gsmi = gsm.getCellIdentity();
        o00000O0_2 record = createCellRecord(
                1,
                isRegistered, gsmi.getMcc(), gsmi.getMnc(), gsmi.getLac(),
                gsmi.getCid(),
                gsm.getCellSignalStrength().getDbm());
        // BSIC, ARFCN and timing advance go into the same three fields that other technologies use
        // for their own equivalents.
        record.OooOOOO = gsm.getCellIdentity().getBsic();
        record.OooOOOo = gsm.getCellIdentity().getArfcn();
        record.OooOOo0 = gsm.getCellSignalStrength().getTimingAdvance();
        record.OooOOoo = gsm.getCellSignalStrength().getDbm();
        return record;
    }

    /**
     * Uses the TAC in the LAC slot and the CI in the cell-id slot, with the PCI in OooOOOO.
     */
    public static o00000O0_2 toLteRecord(CellInfoLte lte,
                                                  boolean isRegistered) {
        if (lte.getCellIdentity() == null) {
            return null;
        }
        CellIdentityLte ltei = lte.getCellIdentity();
        o00000O0_2 record = createCellRecord(
                3, isRegistered,
                ltei.getMcc(), ltei.getMnc(), ltei.getTac(),
                ltei.getCi(), lte.getCellSignalStrength().getDbm());

        record.OooOOOO = ltei.getPci();
        // EARFCN is only read on API 24+; below that the field keeps the value set by the record's
        // constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            record.OooOOOo = ltei.getEarfcn();
        }
        record.OooOOo0 = lte.getCellSignalStrength().getTimingAdvance();
        record.OooOOoo = lte.getCellSignalStrength().getDbm();

        return record;
    }

    /**
     * WCDMA stores PSC and UARFCN but no timing advance, so OooOOo0 keeps its constructor value.
     */
    public static o00000O0_2 toWcdmaRecord(
            CellInfoWcdma wcdma, boolean isRegistered) {
        if (wcdma.getCellIdentity() == null) {
            return null;
        }
        CellIdentityWcdma wcdi = wcdma.getCellIdentity();
        o00000O0_2 record = createCellRecord(
                4, isRegistered,
                wcdi.getMcc(), wcdi.getMnc(), wcdi.getLac(),
                wcdi.getCid(), wcdma.getCellSignalStrength().getDbm());
        record.OooOOOO = wcdi.getPsc();

        record.OooOOOo = wcdma.getCellIdentity().getUarfcn();

        record.OooOOoo = wcdma.getCellSignalStrength().getDbm();

        return record;
    }

    public static o00000O0_2 toNrRecord(CellInfoNr nr, boolean isRegistered) {
        if (nr.getCellIdentity() == null) {
            return null;
        }
        CellIdentityNr nri = (CellIdentityNr) nr.getCellIdentity();
        int tac = nri.getTac();
        // When the platform reports the TAC as unavailable on devices whose Build.MANUFACTURER
        // matches this literal, a second value is read through o0000O0_2.OooO0o0 with the method
        // name "getHwTac"; on failure tac stays Integer.MAX_VALUE.
        if ( tac == Integer.MAX_VALUE && "HUAWEI".equals(Build.MANUFACTURER)){
            try {
                tac = o0000O0_2.OooO0o0(nri, "getHwTac");
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
        long nci = nri.getNci();
        int mcc = 0;
        int mnc = 0;
        // Either string may be null or non-numeric; if MCC parses and MNC fails, MCC keeps its
        // value and MNC stays 0.
        try {
            mcc = Integer.parseInt(nri.getMccString());
            mnc = Integer.parseInt(nri.getMncString());
        }catch (Throwable e){
            e.printStackTrace();
        }
        CellSignalStrengthNr strengthNr = (CellSignalStrengthNr) nr.getCellSignalStrength();
        // SS-RSRP is passed as the record's strength, while OooOOoo below gets getDbm().
        int ss = strengthNr.getSsRsrp();
        // The NR cell id is a long, so the cell-id slot gets 0 and the full NCI goes into OooO0o0;
        // the LAC slot set here is replaced by the branch below.
        o00000O0_2 record = createCellRecord(5,isRegistered,
                mcc, mnc,nri.getTac(), 0,  ss);
        record.OooO0o0 = nci;
        // 0x1234 fits two bytes and is stored as is; 0x12345 stores 0xffff with the full value in
        // OooOOo0; anything above 0xffffff, including Integer.MAX_VALUE, stores only 0xffff.
        if (tac > 0xffffff){
            record.OooO0OO = 0xffff;
        }else if (tac > 0xffff){
            // TAC超过两字节时lac置为0xffff，完整TAC另存
            record.OooO0OO = 0xffff;
            record.OooOOo0 = tac;
        }else {
            record.OooO0OO = tac;
        }
        record.OooOOOO = nri.getPci();
        record.OooOOOo = nri.getNrarfcn();
        record.OooOOoo = nr.getCellSignalStrength().getDbm();
        return record;
    }

    /**
     * Instance method because MCC and MNC come from the telephony operator, not the CDMA identity;
     * a system id of 0 or less, or a negative network or base-station id, yields null.
     */
    public final o00000O0_2 toCdmaRecord(CellInfoCdma cdma, boolean isRegistered) {
        if (cdma.getCellIdentity() == null
                || (cdma.getCellIdentity().getSystemId() <= 0
                || cdma.getCellIdentity().getNetworkId() < 0 || cdma
                .getCellIdentity().getBasestationId() < 0)) {
            return null;
        }

        CellIdentityCdma cdmai = cdma.getCellIdentity();
        String[] oprts = o0000O0O_2.OooOOo(telephonyManager);
        int curMCC = 0;
        int curMNC = 0;
        // Any failure to read or parse the operator leaves MCC and MNC at 0 instead of rejecting
        // the record.
        try {
            curMCC = Integer.parseInt(oprts[0]);
            curMNC = Integer.parseInt(oprts[1]);
        } catch (Throwable e) {
        }
        // LAC and cell id are 0 for CDMA; its identity lives in the system, network and
        // base-station fields set below.
        o00000O0_2 record = createCellRecord(
                2, isRegistered, curMCC, curMNC,
                0, 0, cdma.getCellSignalStrength().getCdmaDbm());

        record.OooO0oo = cdmai.getSystemId();
        record.OooO = cdmai.getNetworkId();
        record.OooOO0 = cdmai.getBasestationId();
        record.OooO0o = cdmai.getLatitude();
        record.OooO0oO = cdmai.getLongitude();
        record.OooOOoo = cdma.getCellSignalStrength().getCdmaDbm();

        return record;
    }

    /**
     * 获得所有基站信息
     *
     * @return cellEntryList
     */
    public final List<dz> getAllCellEntries() {
        ArrayList<dz> cellEntryList = new ArrayList<dz>();
        List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
        if (cellInfoList != null) {
            for (CellInfo cellInfo : cellInfoList) {
                dz cellEntry;
                if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cellInfoDma = (CellInfoCdma) cellInfo;
                    CellIdentityCdma identityCdma = cellInfoDma.getCellIdentity();
                    // CDMA entries get position in m and n, system, network and base-station ids
                    // in j, k and l, dBm in c and ASU level in d.
                    ea cellEntryNew = new ea(cellInfo.isRegistered(), true);
                    cellEntryNew.m = identityCdma.getLatitude();
                    cellEntryNew.n = identityCdma.getLongitude();
                    cellEntryNew.j = identityCdma.getSystemId();
                    cellEntryNew.k = identityCdma.getNetworkId();
                    cellEntryNew.l = identityCdma.getBasestationId();
                    cellEntryNew.d = cellInfoDma.getCellSignalStrength().getAsuLevel();
                    cellEntryNew.c = cellInfoDma.getCellSignalStrength().getCdmaDbm();
                    cellEntry = cellEntryNew;
                } else if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                    CellIdentityGsm identityGsm = cellInfoGsm.getCellIdentity();
                    // MCC and MNC are stored as strings here, unlike the integer fields of the
                    // o00000O0_2 records.
                    eb cellEntryNew = new eb(cellInfo.isRegistered(), true);
                    cellEntryNew.a = String.valueOf(identityGsm.getMcc());
                    cellEntryNew.b = String.valueOf(identityGsm.getMnc());
                    cellEntryNew.j = identityGsm.getLac();
                    cellEntryNew.k = identityGsm.getCid();
                    cellEntryNew.c = cellInfoGsm.getCellSignalStrength().getDbm();
                    cellEntryNew.d = cellInfoGsm.getCellSignalStrength().getAsuLevel();
                    if (Build.VERSION.SDK_INT >= 24) {
                        cellEntryNew.m = identityGsm.getArfcn();
                        cellEntryNew.n = identityGsm.getBsic();
                    }
                    cellEntry = cellEntryNew;
                    // This branch adds and continues on its own, giving the same result as the
                    // shared add at the end of the loop.
                    cellEntryList.add(cellEntry);
                    continue;
                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                    CellIdentityLte identityLte = cellInfoLte.getCellIdentity();
                    // Unlike the other entry types, this one takes only the registered flag.
                    ec cellEntryNew = new ec(cellInfo.isRegistered());
                    cellEntryNew.a = String.valueOf(identityLte.getMcc());
                    cellEntryNew.b = String.valueOf(identityLte.getMnc());
                    cellEntryNew.l = identityLte.getPci();
                    cellEntryNew.d = cellInfoLte.getCellSignalStrength().getAsuLevel();
                    cellEntryNew.k = identityLte.getCi();
                    cellEntryNew.j = identityLte.getTac();
                    cellEntryNew.n = cellInfoLte.getCellSignalStrength().getTimingAdvance();
                    cellEntryNew.c = cellInfoLte.getCellSignalStrength().getDbm();
                    if (Build.VERSION.SDK_INT >= 24) {
                        cellEntryNew.m = identityLte.getEarfcn();
                    }
                    cellEntry = cellEntryNew;
                } else if (cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma identityWcdma = cellInfoWcdma.getCellIdentity();
                    ed cellEntryNew = new ed(cellInfo.isRegistered(), true);
                    cellEntryNew.a = String.valueOf(identityWcdma.getMcc());
                    cellEntryNew.b = String.valueOf(identityWcdma.getMnc());
                    cellEntryNew.j = identityWcdma.getLac();
                    cellEntryNew.k = identityWcdma.getCid();
                    cellEntryNew.l = identityWcdma.getPsc();
                    cellEntryNew.d = cellInfoWcdma.getCellSignalStrength()
                            .getAsuLevel();
                    cellEntryNew.c = cellInfoWcdma.getCellSignalStrength().getDbm();
                    if (Build.VERSION.SDK_INT >= 24) {
                        cellEntryNew.m = identityWcdma.getUarfcn();
                    }
                    cellEntry = cellEntryNew;
                } else {
                    // Any other type, including NR, adds no entry.
                    continue;
                }
                cellEntryList.add(cellEntry);
            }
        }
        return cellEntryList;
    }

    /**
     * Returns null while noPermission is set or cells is empty; otherwise the record returned by
     * OooO0OO() on the first entry of cells.
     */
    public final synchronized o00000O0_2 getServingCell() {
        if (noPermission) {
            return null;
        }
        return cells.size() > 0 ? cells.get(0).OooO0OO(): null;
    }


    /**
     * Leaves networkOperator and lastUpdateTime as they were, so the 45 s refresh throttle still
     * counts from the last query.
     */
    public final synchronized void clearCells() {
        lastError = null;
        cells.clear();
        newCells.clear();
        hasCells = false;
        hasNetworkOperator = false;
    }

    public PhoneStateListener phoneStateListener = null;

    public final void registerPhoneListener() {
        try {
            if (phoneStateListener == null) {
                phoneStateListener = new CellStateListener();
            }
            // Data-connection and signal-strength events are always requested; cell location and
            // cell info are added below depending on API level and permissions.
            int signalType = PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                    | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
            String permissions = "android.permission.ACCESS_FINE_LOCATION";
            // On API 31+, cell-location events are requested only with fine location permission.
            if (Build.VERSION.SDK_INT >= 31) {
                // 有精确定位权限时才监听基站位置变化
                if (context.checkSelfPermission(permissions) != PackageManager.PERMISSION_GRANTED) {
                    finePermission = "hasNoFineLocPerm";
                } else {
                    finePermission = "hasFineLocPerm";
                    signalType |= PhoneStateListener.LISTEN_CELL_LOCATION;
                }
            } else {
                signalType |= PhoneStateListener.LISTEN_CELL_LOCATION;
            }
            // On API 31+, cell-info events need both READ_PHONE_STATE and fine location, and both
            // results are recorded as strings; below 31 every event type is requested
            // unconditionally.
            if (Build.VERSION.SDK_INT >=31){
                String permissionPhone = "android.permission.READ_PHONE_STATE";
                boolean reqPhoneState = context.checkSelfPermission(permissionPhone) == PackageManager.PERMISSION_GRANTED;
                boolean reqFineLoc = context.checkSelfPermission(permissions) == PackageManager.PERMISSION_GRANTED;

                if (reqPhoneState && reqFineLoc) {
                    signalType |= PhoneStateListener.LISTEN_CELL_INFO;
                }

                phoneStatePermission = reqPhoneState ? "hasReadPhoneStatePerm" :"hasNoReadPhoneStatePerm";
                finePermission =reqFineLoc ? "hasFineLocPerm" : "hasNoFineLocPerm";
            } else {
                signalType |= PhoneStateListener.LISTEN_CELL_INFO;
            }
            if (this.phoneStateListener != null) {
                telephonyManager.listen(phoneStateListener, signalType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class CellStateListener extends PhoneStateListener {

        @Override
        public final void onCellInfoChanged(List<CellInfo> cellInfoList) {
            try {
                if (listener != null) {
                    listener.OooO0Oo();
                }
                long curTime = SystemClock.elapsedRealtime();
                if (curTime - lastUpdateTime < 500) {
                    return;
                }
                // The cell list from the callback is used directly, while the location is queried
                // afresh.
                CellLocation location = getCellLocation();
                updateCellLocation(location);
                updateCellInfos(cellInfoList);
                lastUpdateTime = SystemClock.elapsedRealtime();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onCellLocationChanged(CellLocation cellLocation) {
            long curTime = SystemClock.elapsedRealtime();
            if (curTime - lastUpdateTime < 500L) {
                return;
            }
            try {
                updateCellLocation(cellLocation);
                List<CellInfo> cellInfoList = getNewCells();
                updateCellInfos(cellInfoList);
                lastUpdateTime = SystemClock.elapsedRealtime();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


        @Override
        public final void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
        }

        @Override
        public final void onServiceStateChanged(ServiceState serviceState) {
            try {
                switch (serviceState.getState()) {
                    case ServiceState.STATE_IN_SERVICE: // 正常
                        // 重新搜索cell
                        refresh(false,false);
                        break;
                    case ServiceState.STATE_OUT_OF_SERVICE: // 没有服务
                        clearCells();
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {

            }
        }

        @Override
        public final void onSignalStrengthChanged(int asu) {
            super.onSignalStrengthChanged(asu);
        }


        @Override
        public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
            if (signalStrength == null) {
                return;
            }
            try {
                CgiManager.this.signalStrength = signalStrength;
                if (listener != null) {
                    listener.OooO0Oo();
                }
            } catch (Throwable th) {

            }
        }


    }

    /**
     * Created lazily by requestCellInfo and reused for later requests.
     */
    @SuppressLint("NewApi")
    public TelephonyManager.CellInfoCallback cellInfoCallback = null;
    @SuppressLint("NewApi")
    public final class CellInfoUpdater extends TelephonyManager.CellInfoCallback {
        @Override
        public final void onCellInfo(List<CellInfo> cellInfoList) {
            try {
                long curTime = SystemClock.elapsedRealtime();
                if (curTime - lastUpdateTime < 500) {
                    return;
                }
                // Set only when the 500 ms check passes and before the updates, so the polling
                // thread may resume while these updates are still running.
                cellInfoReceived = true;
                CellLocation location = getCellLocation();
                updateCellLocation(location);
                updateCellInfos(cellInfoList);
                lastUpdateTime = SystemClock.elapsedRealtime();
            }catch (SecurityException e){
                lastError = e.getMessage();
            } catch (Throwable ex) {
                o0000oo_2.OooO0oO(ex,"Cgi","cellInfo");
            }

        }
    }

    public Object lock = new Object();
    @SuppressLint("NewApi")
    public final List<CellInfo> getNewCells() {
        try {
            if (o0000O0O_2.OooOoOO() < 18){
                return null;
            }
            List<CellInfo> cellInfoList = null;
            if (telephonyManager != null) {
                try {
                    cellInfoList = telephonyManager.getAllCellInfo();
                    lastError = null;
                }catch (SecurityException e){
                    lastError = e.getMessage();
                }
            }
            return cellInfoList;
        } catch (Throwable e) {
            o0000oo_2.OooO0oO(e,"Cgi","getNewCells");
        }
        return null;
    }

    /**
     * volatile so the polling loop in requestCellInfo sees the write made on the executor thread.
     */
    public volatile boolean cellInfoReceived = false;

    /**
     * Both permission strings are set only by registerPhoneListener on API 31+; on older versions
     * they stay null.
     */
    public String phoneStatePermission = null;
    public String finePermission = null;
    /**
     * Message of the last SecurityException; cleared by clearCells and by successful
     * getCellLocation or getNewCells calls.
     */
    public String lastError = null;
    public StringBuilder logBuffer = null;
}
