/*
 * Builds a binary location request from the device's cell, Wi-Fi, network and identity state.
 * collectData reads a CellState snapshot, a WifiScanner, the ConnectivityManager and several
 * static identifier caches into public string and list fields. encodeRequest then serializes those
 * fields in a fixed order into a byte array and appends a CRC32-derived trailer. Call collectData
 * before encodeRequest, because the encoder parses back strings that the collector formats
 * (cellXml tags, "*"-separated neighbour triples, a "BSSID,rssi,ssid" line). The helpers convert
 * strings to length-prefixed GBK bytes, six-byte MAC arrays and single XML-tag values.
 */
package app.offlinemap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.amap.api.mapcore.util.o00000O0_2;
import com.amap.api.mapcore.util.o00000OO_2;
import com.amap.api.mapcore.util.o00O0O0O_2;
import com.amap.api.mapcore.util.oo0o0O0_2;
import app.capture.tasks.StringFormatUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.zip.CRC32;

/**
 * Holds one request's worth of collected values between collectData and encodeRequest. An instance
 * keeps a reusable encode buffer and its operator fields across calls, so it can be refilled and
 * re-encoded repeatedly.
 */
@SuppressLint({"NewApi"})
public final class ApsRequest {
    // Static so every instance shares it; it is fetched only while empty, so the first successful
    // read is reused for the life of the process.
    public static String cachedImsi;
    // Shared across instances like cachedImsi and filled only while empty; encodeRequest writes it
    // right after cachedImsi.
    public static String cachedSimSerial;
    // Set to 0 for a full request and 2 otherwise; serialized right after the leading version byte
    // through oo0o0O0_2.OooO0Oo.
    public short serviceFlag = 0;
    public String sdkName = null;
    public String sdkKey = null;
    public String model = null;
    public String osVersion = null;
    public String deviceId = null;
    public String cdmaFlag = null;
    public String modeFlag = null;
    public String switchFlag = null;
    public String reservedFlag = null;
    public String reservedState = null;
    public String reservedOption = null;
    public String serverTime = null;
    public String imei = null;
    public String meid = null;
    public String randomValue = null;
    public String mac = null;
    public String extraInfo = null;
    public String sdkVersion = null;
    public String networkType = null;
    public String networkMode = null;
    // Copied from CellState.flags. The low two bits pick the primary-cell layout (1 or 2, other
    // values write none), bit value 4 enables the neighbour list and bit value 8 enables
    // cellExtra. encodeRequest resets it to 0 unless it is in 1..15.
    public int cellFlags = 0;
    // Tag string such as "<mcc>460</mcc><mnc>0</mnc>..." that encodeRequest reads back through
    // getXmlValue; empty when no cells are known.
    public String cellXml = null;
    // Neighbour triples "lac,cid,signal" joined by "*", for example
    // "4101,12345,-80*4101,12346,-92"; parsed again by getScanField during encoding.
    public String neighbourCells = null;
    // Detailed neighbour cells, filled only when CellState flag bit 4 is set; encoded per cell
    // type in encodeRequest.
    public ArrayList<CellInfo2> cellInfoList = new ArrayList<>();
    public String cellExtra = null;
    public String wifiExtra = null;
    public ArrayList<ScanResult> scanResults = new ArrayList<>();
    // Milliseconds since WifiScanner.resultsTime, stored as text; the encoder parses it with
    // Long.parseLong, so it must stay numeric.
    public String scanAge = null;
    // Optional trailing payload; encodeRequest replaces null with an empty array and reserves room
    // for it in the buffer.
    public byte[] extraData = null;
    // Reused output scratch buffer; bufferSize records its capacity so encodeRequest only
    // reallocates when a larger one is needed.
    public byte[] buffer = null;
    public int bufferSize = 0;
    // Extra tag text passed into collectData; encoded near the end as a two-byte length followed
    // by its GBK bytes.
    public String locationCellXml = null;
    public String operatorName = null;
    public String networkOperator = null;

    // Snapshots device state into this instance's fields; nothing is returned. Steps run in order:
    // cell lists and a Wi-Fi scan copy are read first, identifiers are resolved, then network
    // type, cell tags and Wi-Fi lines are formatted, and finally every field is assigned.
    // fullRequest only changes serviceFlag, and serverSdk only chooses the sdkName/sdkKey pair.
    public final void collectData(Context context, boolean fullRequest, boolean serverSdk, CellState cellState, WifiScanner wifiScanner, ConnectivityManager connectivityManager, String locationCellXml) {
        String serverTime = o00000O0_2.OooO0oo(context);
        // Uniform value in -32768..32767, since nextInt(65536) yields 0..65535 before the shift.
        int random = new Random().nextInt(65536) - 32768;

        this.locationCellXml = locationCellXml;

        String sdkName = "api_serverSDK_130905";
        String sdkKey = "YOUR_SERVER_SDK_KEY";
        if (!serverSdk) {
            sdkName = "UC_nlp_20131029";
            sdkKey = "YOUR_NLP_SDK_KEY";
        }
        StringBuilder neighbourCellsBuilder = new StringBuilder();

        // Low two bits choose how the primary cell is formatted below: 1 writes mcc/mnc/lac/cellid
        // tags, 2 writes mcc/sid/nid/bid tags and sets cdmaFlag to "1".
        int flags = cellState.flags;
        int cdLevel = flags & 3;
        TelephonyManager telephonyManager = cellState.telephonyManager;
        ArrayList<CellInfo2> cellList;
        // Only the list reference is read under the CellState lock; neighbourList and flags are
        // read without it.
        synchronized (cellState) {
            cellList = cellState.cellList;
        }
        ArrayList<CellInfo2> neighbourList = cellState.neighbourList;
        ArrayList<ScanResult> wifiScanResults = wifiScanner.scanResults;
        WifiInfo localWifiInfo = null;
        ArrayList<ScanResult> scanCopy;
        // A null scanner list leaves scanCopy null, which later skips the copy into
        // this.scanResults. Otherwise the entries go into a new ArrayList, so later changes to the
        // scanner's list do not alter the copy.
        if (wifiScanResults == null) {
            scanCopy = null;
        } else {
            scanCopy = new ArrayList<>();
            if (!wifiScanner.scanResults.isEmpty()) {
                scanCopy.addAll(wifiScanner.scanResults);
            }
        }
        String cdmaFlag = cdLevel == 2 ? "1" : "0";
        if (telephonyManager != null) {
            // The first identifier is cached in a static field and fetched only while empty.
            // Failures are logged through o00O0O0O_2.OooO00o and leave it empty for the fallback
            // check below.
            if (TextUtils.isEmpty(o00O0O0O_2.OooO0O0)) {
                try {
                    o00O0O0O_2.OooO0O0 = o00000OO_2.OooOo(context);
                } catch (Throwable th) {
                    o00O0O0O_2.OooO00o(th, "Aps", "getApsReq part4");
                }
            }
            // Below API 29 an empty value is replaced with a fixed fifteen-digit string, so the
            // encoded slot is not blank. On API 29 and later it may stay empty.
            if (TextUtils.isEmpty(o00O0O0O_2.OooO0O0) && Build.VERSION.SDK_INT < 29) {
                o00O0O0O_2.OooO0O0 = "888888888888888";
            }
            if (TextUtils.isEmpty(o00O0O0O_2.OooO0OO)) {
                try {
                    o00O0O0O_2.OooO0OO = o00000OO_2.OooOoO0(context);
                } catch (SecurityException ef) {
                } catch (Throwable unused) {
                    o00O0O0O_2.OooO00o(unused, "Aps", "getApsReq part2");
                }
            }
            if (TextUtils.isEmpty(o00O0O0O_2.OooO0OO) && Build.VERSION.SDK_INT < 29) {
                o00O0O0O_2.OooO0OO = "888888888888888";
            }
        }
        // A failing getActiveNetworkInfo is logged and treated as no active network.
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable th2) {
            o00O0O0O_2.OooO00o(th2, "Aps", "getApsReq part");
            activeNetworkInfo = null;
        }
        boolean isWifiNetworkActive = wifiScanner.isWifiNetworkActive(connectivityManager);
        String networkType;
        String networkMode;
        // When oo0o0O0_2.OooO00o returns -1 for the active network, both networkType and
        // networkMode stay empty. encodeRequest then writes an empty type string and a mode byte
        // of 0.
        if (oo0o0O0_2.OooO00o(activeNetworkInfo) != -1) {
            int radioType;
            if (telephonyManager != null) {
                try {
                    radioType = telephonyManager.getNetworkType();
                } catch (Throwable t) {
                    radioType = 0;
                }
            } else {
                radioType = 0;
            }

            // Maps TelephonyManager network-type codes to names, for example 13 gives "LTE". Codes
            // above 15, and 0 when no TelephonyManager is present or the call throws, give
            // "UNKWN".
            switch (radioType) {
                case 1:
                    networkType = "GPRS";
                    break;
                case 2:
                    networkType = "EDGE";
                    break;
                case 3:
                    networkType = "UMTS";
                    break;
                case 4:
                    networkType = "CDMA";
                    break;
                case 5:
                    networkType = "EVDO_0";
                    break;
                case 6:
                    networkType = "EVDO_A";
                    break;
                case 7:
                    networkType = "1xRTT";
                    break;
                case 8:
                    networkType = "HSDPA";
                    break;
                case 9:
                    networkType = "HSUPA";
                    break;
                case 10:
                    networkType = "HSPA";
                    break;
                case 11:
                    networkType = "IDEN";
                    break;
                case 12:
                    networkType = "EVDO_B";
                    break;
                case 13:
                    networkType = "LTE";
                    break;
                case 14:
                    networkType = "EHRPD";
                    break;
                case 15:
                    networkType = "HSPAP";
                    break;
                default:
                    networkType = "UNKWN";
                    break;
            }
            // "2" marks Wi-Fi as the active network and "1" any other active connection; these are
            // the only non-zero values the encoder keeps.
            networkMode = isWifiNetworkActive ? "2" : "1";
        } else {
            networkType = "";
            networkMode = "";
        }

        // cellXml comes from only the first cell in cellList. Which tags it gets depends on
        // cdLevel, and for low bits 0 or 3 it is empty.
        String cellXml;
        if (cellList.isEmpty()) {
            cellXml = "";
        } else {
            String s;
            CellInfo2 info;
            StringBuilder builders = new StringBuilder();
            if (cdLevel == 1) {
                info = cellList.get(0);
                builders.delete(0, builders.length());
                builders.append("<mcc>");
                builders.append(info.mcc);
                builders.append("</mcc>");
                builders.append("<mnc>");
                builders.append(info.mnc);
                builders.append("</mnc>");
                builders.append("<lac>");
                builders.append(info.lac);
                builders.append("</lac>");
                builders.append("<cellid>");
                builders.append(info.cid);
                builders.append("</cellid>");
                builders.append("<signal>");
                // StringFormatUtils.appendSignal finishes the tag string; its return value becomes
                // cellXml. The builder is cleared afterwards at the end of this branch.
                s = StringFormatUtils.appendSignal(builders, info.signal, "</signal>");
                // Cells after index 0 become "lac,cid,signal" triples with a "*" between them but
                // not after the last one. With three cells the result is "l1,c1,s1*l2,c2,s2".
                for (int i = 1; i < cellList.size(); i++) {
                    info = cellList.get(i);
                    neighbourCellsBuilder.append(info.lac);
                    neighbourCellsBuilder.append(",");
                    neighbourCellsBuilder.append(info.cid);
                    neighbourCellsBuilder.append(",");
                    neighbourCellsBuilder.append(info.signal);
                    if (i < cellList.size() - 1) {
                        neighbourCellsBuilder.append("*");
                    }
                }
            } else if (cdLevel != 2) {
                s = "";
            } else {
                info = cellList.get(0);
                builders.delete(0, builders.length());
                builders.append("<mcc>");
                builders.append(info.mcc);
                builders.append("</mcc>");
                builders.append("<sid>");
                builders.append(info.sid);
                builders.append("</sid>");
                builders.append("<nid>");
                builders.append(info.nid);
                builders.append("</nid>");
                builders.append("<bid>");
                builders.append(info.bid);
                builders.append("</bid>");
                // lon/lat tags are added only when both psc and strength are positive. Otherwise
                // getXmlValue later returns "0" for them.
                if (info.psc > 0 && info.strength > 0) {
                    builders.append("<lon>");
                    builders.append(info.psc);
                    builders.append("</lon>");
                    builders.append("<lat>");
                    builders.append(info.strength);
                    builders.append("</lat>");
                }
                builders.append("<signal>");
                s = StringFormatUtils.appendSignal(builders, info.signal, "</signal>");
            }
            builders.delete(0, builders.length());
            cellXml = s;
        }
        // Detailed neighbours are copied only when flag bit 4 is set and the list is non-empty.
        // Otherwise the list is cleared, so a previous call's cells are never re-sent.
        if ((flags & 4) == 4 && !neighbourList.isEmpty()) {
            this.cellInfoList.clear();
            this.cellInfoList.addAll(neighbourList);
        } else {
            this.cellInfoList.clear();
        }

        StringBuilder localStringBuilder2 = new StringBuilder();

        // The connected-AP line is built only when Wi-Fi is enabled and the active network is
        // Wi-Fi. Scan results are kept only while Wi-Fi is enabled.
        if (wifiScanner.wifiEnabled) {
            if (isWifiNetworkActive) {
                try {
                    WifiManager wifiManager = wifiScanner.wifiManager;
                    if (wifiManager != null) {
                        localWifiInfo = wifiManager.getConnectionInfo();
                    }
                } catch (Throwable t) {
                    o00O0O0O_2.OooO00o(t, "WifiManagerWrapper", "getConnectionInfo");
                }
                // Stores the fresh connection info on the shared WifiScanner and then validates
                // that same object with WifiScanner.isValidConnection.
                wifiScanner.connectionInfo = localWifiInfo;
                localWifiInfo = wifiScanner.connectionInfo;
                if (WifiScanner.isValidConnection(localWifiInfo)) {
                    localStringBuilder2.append(localWifiInfo.getBSSID());
                    localStringBuilder2.append(",");
                    int rssi = localWifiInfo.getRssi();
                    // RSSI values outside the signed byte range become 0, because the encoder
                    // stores the value in one byte.
                    if (rssi < -128 || rssi > 127) {
                        rssi = 0;
                    }
                    localStringBuilder2.append(rssi);
                    localStringBuilder2.append(",");
                    String ssid = localWifiInfo.getSSID();
                    // Starts at 32, so a failed UTF-8 conversion also falls into the "unkwn"
                    // replacement below.
                    int ssid_len = 32;
                    try {
                        ssid_len = localWifiInfo.getSSID().getBytes("UTF-8").length;
                    } catch (Exception e) {
                    }
                    // SSIDs of 32 or more UTF-8 bytes are replaced with "unkwn". Any "*" is turned
                    // into ".". The line becomes "BSSID,rssi,ssid", which encodeRequest splits on
                    // ",".
                    if (ssid_len >= 32) {
                        ssid = "unkwn";
                    }
                    localStringBuilder2.append(ssid.replace("*", "."));
                }
            }
            if (scanCopy != null && this.scanResults != null) {
                this.scanResults.clear();
                this.scanResults.addAll(scanCopy);
            }
        } else {
            // With Wi-Fi disabled, both the scanner's results and this instance's copy are
            // cleared, so no stale access points are encoded.
            wifiScanner.clearScanResults();
            if (this.scanResults != null) {
                this.scanResults.clear();
            }
        }
        // 0 for a full request and 2 when fullRequest is false.
        this.serviceFlag = (short) 0;
        if (!fullRequest) {
            this.serviceFlag = (short) 2;
        }
        this.sdkName = sdkName;
        this.sdkKey = sdkKey;
        this.model = Build.MODEL;
        StringBuilder sb = new StringBuilder();
        sb.append("android");
        // Produces strings such as "android13" from the platform release name.
        sb.append(Build.VERSION.RELEASE);
        this.osVersion = sb.toString();
        this.deviceId = oo0o0O0_2.OooO0oO(context);
        this.cdmaFlag = cdmaFlag;
        this.modeFlag = "0";
        this.switchFlag = "0";
        this.reservedFlag = "0";
        this.reservedState = "0";
        this.reservedOption = "0";
        this.serverTime = serverTime;
        // Copies the static identifier caches filled above. When no TelephonyManager was
        // available, these may still be empty or hold earlier values.
        this.imei = o00O0O0O_2.OooO0O0;
        this.meid = o00O0O0O_2.OooO0OO;
        this.randomValue = String.valueOf(random);
        // An empty or all-zero MAC falls back to the "smac" entry in the "pref" SharedPreferences.
        // If that read fails or there is no context, it falls back to all zeros.
        String macAddress = o00000OO_2.OooOo00(context);
        String resolvedMac = "00:00:00:00:00:00";
        if (TextUtils.isEmpty(macAddress) || macAddress.equals("00:00:00:00:00:00")) {
            if (context != null) {
                try {
                    macAddress = context.getSharedPreferences("pref", 0).getString("smac", "00:00:00:00:00:00");
                } catch (Throwable th4) {
                    o00O0O0O_2.OooO00o(th4, "SpUtil", "getPrefsInt");
                    macAddress = "00:00:00:00:00:00";
                }
            } else {
                macAddress = "00:00:00:00:00:00";
            }
        }
        if (!TextUtils.isEmpty(macAddress)) {
            resolvedMac = macAddress;
        }
        // The static flag oo0o0O0_2.OooO0OO limits saving the resolved MAC back to "smac" to the
        // first call in the process. It is set even when no context was available to save with.
        if (!oo0o0O0_2.OooO0OO) {
            if (context != null && !TextUtils.isEmpty(resolvedMac)) {
                SharedPreferences.Editor editor = context.getSharedPreferences("pref", 0).edit();
                try {
                    editor.putString("smac", resolvedMac);
                } catch (Throwable th5) {
                    o00O0O0O_2.OooO00o(th5, "SpUtil", "setPrefsStr");
                }
                if (editor != null) {
                    editor.apply();
                }
            }
            oo0o0O0_2.OooO0OO = true;
        }
        this.mac = resolvedMac;
        this.sdkVersion = "5.3.1";
        this.extraInfo = "";
        this.networkType = networkType;
        this.networkMode = networkMode;
        // Raw flags are stored here and only range-checked in encodeRequest.
        this.cellFlags = flags;
        this.cellXml = cellXml;
        this.neighbourCells = neighbourCellsBuilder.toString();
        this.cellExtra = cellState.extra;
        // Uses the static WifiScanner.resultsTime, so the age is relative to the latest scan
        // recorded by any scanner.
        this.scanAge = String.valueOf(SystemClock.elapsedRealtime() - WifiScanner.resultsTime);
        this.wifiExtra = localStringBuilder2.toString();
        // Each of the four lookups below runs only while its target is empty, and any failure is
        // ignored. A value that cannot be read stays empty and is encoded as a zero-length field.
        try {
            if (TextUtils.isEmpty(cachedImsi)) {
                cachedImsi = o00000OO_2.OooOOo0(context);
            }
        } catch (Throwable t) {
        }
        try {
            if (TextUtils.isEmpty(cachedSimSerial)) {
                cachedSimSerial = o00000OO_2.OooOO0o(context);
            }
        } catch (Throwable t) {
        }
        try {
            if (TextUtils.isEmpty(operatorName)) {
                operatorName = o00000OO_2.OooOOo(context);
            }
        } catch (Throwable t) {
        }
        try {
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = o00000OO_2.OooOOOO(context);
            }
        } catch (Throwable t) {
        }
        // Clears the scratch builders after their strings have been assigned to fields.
        neighbourCellsBuilder.delete(0, neighbourCellsBuilder.length());
        localStringBuilder2.delete(0, localStringBuilder2.length());
    }

    // Serializes the collected fields into one byte array in a fixed order. Each variable-length
    // field carries its own length byte or short, so inserting, removing or reordering a write
    // shifts every later field. curIndex2 and curIndex3 are alternating cursors into result. The
    // returned array is the used prefix of the buffer followed by eight bytes derived from its
    // CRC32.
    public final byte[] encodeRequest() {
        String[] aps = new String[]{"1", this.sdkName, this.sdkKey, null, this.model, this.osVersion, this.deviceId, this.cdmaFlag, this.reservedFlag, this.reservedState, this.reservedOption, this.serverTime, this.imei, this.meid, null, this.randomValue, this.mac, this.extraInfo, this.sdkVersion, null, this.networkType, this.cellXml, this.neighbourCells, this.wifiExtra, this.scanAge, null, cachedImsi, this.operatorName, this.networkOperator};
        for (int i = 0; i < aps.length; i++) {
            if (TextUtils.isEmpty(aps[i])) {
                aps[i] = "";
            }
        }
        // Limits modeFlag to "0"/"2", switchFlag to "0"/"1" and networkMode to "1"/"2" (otherwise
        // "0"). Byte.parseByte later reads networkMode and modeFlag, so an empty string such as
        // networkMode after no active network would throw without this.
        if (TextUtils.isEmpty(this.modeFlag) || !("0".equals(this.modeFlag) || "2".equals(this.modeFlag))) {
            this.modeFlag = "0";
        }
        if (TextUtils.isEmpty(this.switchFlag) || !("0".equals(this.switchFlag) || "1".equals(this.switchFlag))) {
            this.switchFlag = "0";
        }
        if (TextUtils.isEmpty(this.networkMode) || !("1".equals(this.networkMode) || "2".equals(this.networkMode))) {
            this.networkMode = "0";
        }
        // Flags outside 1..15 become 0, so the single flags byte and the bit tests below only see
        // four defined bits.
        boolean z = this.cellFlags > 0 && this.cellFlags <= 15;
        if (!z) {
            this.cellFlags = 0;
        }
        if (this.extraData == null) {
            this.extraData = new byte[0];
        }
        byte[] shortBytes = new byte[2];
        byte[] intBytes = new byte[4];
        // Capacity is 4096 plus the extra payload plus one. The buffer is reused when an earlier
        // call already allocated at least this many bytes, so stale bytes may remain past the
        // written length.
        int length = 4096;
        if (this.extraData != null) {
            length = 4096 + (this.extraData.length + 1);
        }
        byte[] result;
        if (this.buffer == null || length > this.bufferSize) {
            result = new byte[length];
            this.buffer = result;
            this.bufferSize = length;
        } else {
            result = this.buffer;
        }
        // First byte is the constant 1, followed by the bytes oo0o0O0_2.OooO0Oo returns for
        // serviceFlag. The cursor advances by however many bytes that was.
        result[0] = Byte.parseByte("1");
        byte[] serviceFlagBytes = oo0o0O0_2.OooO0Oo(this.serviceFlag, null);
        System.arraycopy(serviceFlagBytes, 0, result, 1, serviceFlagBytes.length);
        int curIndex2 = serviceFlagBytes.length + 1;
        curIndex2 = writeLengthPrefixed(this.sdkName, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.sdkKey, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.serverTime, result, curIndex2);
        // A null argument writes a single zero length byte, keeping a fixed empty slot between
        // serverTime and model.
        curIndex2 = writeLengthPrefixed(null, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.model, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.osVersion, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.extraInfo, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.deviceId, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.imei, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.meid, result, curIndex2);
        int curIndex3;
        try {
            // A MAC is written as a length byte (6) followed by the six bytes from macToBytes. An
            // empty MAC or any failure writes a single 0 instead.
            if (!TextUtils.isEmpty(this.mac)) {
                byte[] macBytes = macToBytes(this.mac);
                result[curIndex2] = (byte) macBytes.length;
                curIndex2++;
                System.arraycopy(macBytes, 0, result, curIndex2, macBytes.length);
                curIndex3 = curIndex2 + macBytes.length;
            } else {
                result[curIndex2] = 0;
                curIndex3 = curIndex2 + 1;
            }
        } catch (Throwable th) {
            o00O0O0O_2.OooO00o(th, "Req", "buildV4Dot219");
            result[curIndex2] = 0;
            curIndex3 = curIndex2 + 1;
        }
        // The inner call writes sdkVersion, and the outer one appends an empty slot after it.
        curIndex2 = writeLengthPrefixed(null, result, writeLengthPrefixed(this.sdkVersion, result, curIndex3));
        curIndex2 = writeLengthPrefixed(cachedImsi, result, curIndex2);
        curIndex2 = writeLengthPrefixed(cachedSimSerial, result, curIndex2);
        curIndex2 = writeLengthPrefixed(this.networkType, result, curIndex2);
        // The two cursors leapfrog here: networkMode goes at curIndex2, modeFlag at the next byte
        // and cellFlags at the one after. curIndex3 ends just past the flags byte.
        curIndex3 = curIndex2 + 1;
        result[curIndex2] = Byte.parseByte(this.networkMode);
        curIndex2 = curIndex3 + 1;
        result[curIndex3] = Byte.parseByte(this.modeFlag);
        curIndex3 = curIndex2 + 1;
        int flags = this.cellFlags;
        int isNum = flags & 3;
        result[curIndex2] = (byte) flags;
        // The primary-cell block exists only when the low flag bits are 1 or 2. Its values are
        // parsed back out of cellXml with getXmlValue, so a tag missing from cellXml is encoded as
        // "0".
        if (isNum == 1 || isNum == 2) {
            byte[] MCC_bytes = oo0o0O0_2.OooOO0(getXmlValue("mcc"));
            System.arraycopy(MCC_bytes, 0, result, curIndex3, MCC_bytes.length);
            curIndex3 += MCC_bytes.length;
            byte[] MNC_bytes;
            if (isNum != 1) {
                if (isNum == 2) {
                    MNC_bytes = oo0o0O0_2.OooOO0(getXmlValue("sid"));
                    System.arraycopy(MNC_bytes, 0, result, curIndex3, MNC_bytes.length);
                    curIndex3 += MNC_bytes.length;
                    MNC_bytes = oo0o0O0_2.OooOO0(getXmlValue("nid"));
                    System.arraycopy(MNC_bytes, 0, result, curIndex3, MNC_bytes.length);
                    curIndex3 += MNC_bytes.length;
                    MNC_bytes = oo0o0O0_2.OooOO0(getXmlValue("bid"));
                    System.arraycopy(MNC_bytes, 0, result, curIndex3, MNC_bytes.length);
                    curIndex3 += MNC_bytes.length;
                    byte[] LON_bytes = oo0o0O0_2.OooOO0o(getXmlValue("lon"));
                    System.arraycopy(LON_bytes, 0, result, curIndex3, LON_bytes.length);
                    curIndex3 += LON_bytes.length;
                    byte[] LAT_bytes = oo0o0O0_2.OooOO0o(getXmlValue("lat"));
                    System.arraycopy(LAT_bytes, 0, result, curIndex3, LAT_bytes.length);
                    curIndex3 += LAT_bytes.length;
                }
            } else {
                MNC_bytes = oo0o0O0_2.OooOO0(getXmlValue("mnc"));
                System.arraycopy(MNC_bytes, 0, result, curIndex3, MNC_bytes.length);
                curIndex3 += MNC_bytes.length;
                MNC_bytes = oo0o0O0_2.OooOO0(getXmlValue("lac"));
                System.arraycopy(MNC_bytes, 0, result, curIndex3, MNC_bytes.length);
                curIndex3 += MNC_bytes.length;
                byte[] CID_bytes = oo0o0O0_2.OooOO0o(getXmlValue("cellid"));
                System.arraycopy(CID_bytes, 0, result, curIndex3, CID_bytes.length);
                curIndex3 += CID_bytes.length;
            }
            // The signal tag must parse as an int or this throws out of encodeRequest. Values
            // outside -128..127 are written as 0.
            int signal = Integer.parseInt(getXmlValue("signal"));
            result[curIndex3] = (byte) (signal > 127 || signal < -128 ? 0 : signal);
            curIndex3++;
            byte[] rscpBytes = oo0o0O0_2.OooO0Oo(0, shortBytes);
            System.arraycopy(rscpBytes, 0, result, curIndex3, rscpBytes.length);
            curIndex3 += 2;
            // For layout 1, a count byte precedes the neighbour triples, taken from splitting
            // neighbourCells on "*". Each triple is written as lac, cellid, a signal byte clamped
            // like the primary one, and a zero-valued OooO0Oo field. Layout 2 writes only a zero
            // count.
            if (isNum == 1) {
                if (!TextUtils.isEmpty(this.neighbourCells)) {
                    String[] neighbourCellCount = this.neighbourCells.split("\\*");
                    int count = neighbourCellCount.length;
                    result[curIndex3] = (byte) count;
                    curIndex3++;
                    for (int i = 0; i < count; i++) {
                        byte[] LAC_byte = oo0o0O0_2.OooOO0(getScanField("lac", i));
                        System.arraycopy(LAC_byte, 0, result, curIndex3, LAC_byte.length);
                        curIndex3 += LAC_byte.length;
                        byte[] CELLID_bytes = oo0o0O0_2.OooOO0o(getScanField("cellid", i));
                        System.arraycopy(CELLID_bytes, 0, result, curIndex3, CELLID_bytes.length);
                        curIndex3 += CELLID_bytes.length;
                        int signal_value = Integer.parseInt(getScanField("signal", i));
                        result[curIndex3] = (byte) (signal_value > 127 || signal_value < -128 ? 0 : signal_value);
                        curIndex3++;
                        // The comparisons against the constant "5.3" throughout this method always
                        // succeed for the 5.0, 5.1, 5.2 and 5.3 thresholds, so every such guarded
                        // field is always written.
                        if (Double.valueOf("5.3") >= 5.2d) {
                            byte[] RSCP = oo0o0O0_2.OooO0Oo(0, shortBytes);
                            System.arraycopy(RSCP, 0, result, curIndex3, RSCP.length);
                            curIndex3 += RSCP.length;
                        }
                    }
                } else {
                    result[curIndex3] = 0;
                    curIndex3++;
                }
            } else if (isNum == 2) {
                result[curIndex3] = 0;
                curIndex3++;
            }
        }
        String cellExtra = this.cellExtra;
        // Written only when flag bit 8 is set: a length byte and at most the first 60 GBK bytes of
        // cellExtra. Otherwise, or on an encoding failure, a single 0 is written.
        if (cellExtra != null && (this.cellFlags & 8) == 8) {
            try {
                byte[] newByte = cellExtra.getBytes("GBK");
                int length2 = Math.min(newByte.length, 60);
                result[curIndex3] = (byte) length2;
                curIndex3++;
                System.arraycopy(newByte, 0, result, curIndex3, length2);
                curIndex3 += length2;
            } catch (Exception ef) {
                result[curIndex3] = 0;
                curIndex3++;
            }
        } else {
            result[curIndex3] = 0;
            curIndex3++;
        }
        ArrayList<CellInfo2> cellInfoList = this.cellInfoList;
        int size = cellInfoList.size();
        // The detailed neighbour block needs flag bit 4 and a non-empty cellInfoList: a count
        // byte, then one record per cell. The count is cast to a byte.
        if ((this.cellFlags & 4) == 4 && size > 0) {
            cellInfoList.get(0);
            result[curIndex3] = (byte) size;
            curIndex3++;
            int i = 0;
            while (i < size) {
                CellInfo2 cellInfo2 = cellInfoList.get(i);
                int neighborCellType = cellInfo2.type;
                byte[] bytes;

                if (neighborCellType == 1 || neighborCellType == 3 || neighborCellType == 4) {
                    // The type byte ORs in 8 for a registered cell, for example a registered type
                    // 3 cell writes 11. Types 1, 3 and 4 then carry mcc, mnc and lac through
                    // OooO0Oo and cid through OooO.
                    byte[] neighborsLeng = new byte[]{(byte) (neighborCellType | (cellInfo2.registered ? 8 : 0))};
                    System.arraycopy(neighborsLeng, 0, result, curIndex3, 1);
                    curIndex3++;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.mcc, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.mnc, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.lac, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO(cellInfo2.cid, intBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                } else if (neighborCellType == 2) {
                    byte[] neighborsLeng = new byte[]{(byte) (neighborCellType | (cellInfo2.registered ? 8 : 0))};
                    System.arraycopy(neighborsLeng, 0, result, curIndex3, 1);
                    curIndex3++;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.mcc, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.sid, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.nid, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.bid, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO(cellInfo2.psc, intBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO(cellInfo2.strength, intBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                } else if (neighborCellType == 5) {
                    byte[] neighborsLeng = new byte[]{(byte) (neighborCellType | (cellInfo2.registered ? 8 : 0))};
                    System.arraycopy(neighborsLeng, 0, result, curIndex3, 1);
                    curIndex3++;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.mcc, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.mnc, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0Oo(cellInfo2.lac, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO0o0(cellInfo2.timestamp);
                    System.arraycopy(bytes, 0, result, curIndex3, 8);
                    curIndex3 += 8;
                }

                // Every record then gets a signal byte, where out-of-range values become 99 rather
                // than 0, and the age through OooO0Oo.
                int cellSignal = cellInfo2.signal;
                if (cellSignal > 127 || cellSignal < -128) {
                    cellSignal = 99;
                }
                result[curIndex3] = (byte) cellSignal;
                curIndex3++;

                bytes = oo0o0O0_2.OooO0Oo(cellInfo2.age, shortBytes);
                System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                curIndex3 += bytes.length;

                neighborCellType = cellInfo2.type;
                int pci;
                // Types 3, 4 and 5, and type 1 here, append pci, signalMax and timingAdvance. pci
                // is forced into 0..32767, with anything outside becoming 32767: -1 gives 32767,
                // and so does 40000. Type 2 records end after the age.
                if (neighborCellType == 3 || neighborCellType == 4 || neighborCellType == 5) {
                    if (Double.valueOf("5.3") >= 5.0d) {
                        if (cellInfo2.pci > 32767) {
                            pci = Short.MAX_VALUE;
                        } else {
                            pci = cellInfo2.pci;
                        }
                        if (pci < 0) {
                            pci = Short.MAX_VALUE;
                        }
                        bytes = oo0o0O0_2.OooO0Oo(pci, shortBytes);
                        System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                        curIndex3 += bytes.length;

                        if (Double.valueOf("5.3") >= 5.3d) {
                            bytes = oo0o0O0_2.OooO(cellInfo2.signalMax, intBytes);
                            System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                            curIndex3 += bytes.length;

                            bytes = oo0o0O0_2.OooO(cellInfo2.timingAdvance, intBytes);
                            System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                            curIndex3 += bytes.length;
                        }

                    }
                } else if (neighborCellType == 1 && Double.valueOf("5.3") >= 5.3d) {
                    pci = cellInfo2.pci;
                    if (pci > 32767) {
                        pci = Short.MAX_VALUE;
                    }
                    if (pci < 0) {
                        pci = Short.MAX_VALUE;
                    }
                    bytes = oo0o0O0_2.OooO0Oo(pci, shortBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO(cellInfo2.signalMax, intBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                    bytes = oo0o0O0_2.OooO(cellInfo2.timingAdvance, intBytes);
                    System.arraycopy(bytes, 0, result, curIndex3, bytes.length);
                    curIndex3 += bytes.length;

                }
                i++;
            }
        } else {
            result[curIndex3] = 0;
            curIndex3++;
        }

        String[] macAndSSid;
        // The connected-AP block starts with a presence byte: 0 when wifiExtra is empty, 1
        // followed by MAC, SSID and level otherwise.
        if (TextUtils.isEmpty(this.wifiExtra) || this.wifiExtra.length() == 0) {
            result[curIndex3] = 0;
            curIndex3++;
        } else {
            result[curIndex3] = (byte) 1;
            curIndex3++;
            int wifiStart = curIndex3;
            try {
                macAndSSid = this.wifiExtra.split(",");
                byte[] macBa = macToBytes(macAndSSid[0]);
                System.arraycopy(macBa, 0, result, curIndex3, macBa.length);
                curIndex3 += macBa.length;
                try {
                    // The SSID is the third comma-separated part of wifiExtra, sent as a length
                    // byte capped at 127 plus that many GBK bytes. A failure here writes length 0
                    // but keeps the rest of the block.
                    byte[] ssidBa = macAndSSid[2].getBytes("GBK");
                    length = ssidBa.length;
                    if (length > 127) {
                        length = 127;
                    }
                    result[curIndex3] = (byte) length;
                    curIndex3++;
                    System.arraycopy(ssidBa, 0, result, curIndex3, length);
                    curIndex3 += length;
                } catch (Throwable th2) {
                    o00O0O0O_2.OooO00o(th2, "Req", "buildV4Dot214");
                    result[curIndex3] = 0;
                    curIndex3++;
                }
                // The RSSI part is parsed and clamped to the byte range, then followed by a
                // zero-valued OooO0Oo field.
                int level = Integer.parseInt(macAndSSid[1]);
                result[curIndex3] = Byte.parseByte(String.valueOf(level > 127 || level < -128 ? 0 : level));
                curIndex3++;
                if (Double.valueOf("5.3") >= 5.2d) {
                    byte[] centerFrequencies = oo0o0O0_2.OooO0Oo(0, shortBytes);
                    System.arraycopy(centerFrequencies, 0, result, curIndex3, centerFrequencies.length);
                    curIndex3 += centerFrequencies.length;
                }
            } catch (Throwable th3) {
                o00O0O0O_2.OooO00o(th3, "Req", "buildV4Dot216");
                curIndex3 = wifiStart;
                byte[] macBa = macToBytes("00:00:00:00:00:00");
                System.arraycopy(macBa, 0, result, curIndex3, macBa.length);
                curIndex3 += macBa.length;
                result[curIndex3] = 0;
                curIndex3++;
                result[curIndex3] = Byte.parseByte("0");
                curIndex3++;
            }
        }
        ArrayList<ScanResult> scanResults = this.scanResults;
        // At most 25 scan results are encoded, led by a count byte. With none, only that zero byte
        // is written and the scan-age field is skipped.
        int count = Math.min(scanResults.size(), 25);
        if (count == 0) {
            result[curIndex3] = 0;
            curIndex3++;
        } else {
            result[curIndex3] = (byte) count;
            curIndex3++;
            // When oo0o0O0_2.OooOO0O() is at least 17, per-AP ages are computed from elapsed
            // realtime in whole seconds. Otherwise every age is 0.
            boolean supportScanTs = oo0o0O0_2.OooOO0O() >= 17;
            long scanMicTs = 0;
            if (supportScanTs) {
                scanMicTs = SystemClock.elapsedRealtime() / 1000;
            }
            int age;
            for (int i = 0; i < count; i++) {
                ScanResult sr = scanResults.get(i);
                byte[] bssidBytes = macToBytes(sr.BSSID);
                System.arraycopy(bssidBytes, 0, result, curIndex3, bssidBytes.length);
                curIndex3 += bssidBytes.length;
                try {
                    // Each access point gets a length byte and its full GBK SSID bytes, with no
                    // 127 cap unlike writeLengthPrefixed. An encoding failure writes length 0.
                    byte[] ssidBytes = sr.SSID.getBytes("GBK");
                    result[curIndex3] = (byte) ssidBytes.length;
                    curIndex3++;
                    System.arraycopy(ssidBytes, 0, result, curIndex3, ssidBytes.length);
                    curIndex3 += ssidBytes.length;
                } catch (Exception e) {
                    result[curIndex3] = 0;
                    curIndex3++;
                }
                int level = sr.level;
                if (level > 127 || level < -128) {
                    level = 0;
                }
                result[curIndex3] = Byte.parseByte(String.valueOf(level));
                curIndex3++;
                age = 0;
                if (supportScanTs) {
                    // ScanResult.timestamp is in microseconds
                    age = (int) (scanMicTs - ((sr.timestamp / 1000000L) + 1L));
                    if (age < 0) {
                        age = 0;
                    }
                }
                if (age > 65535) {
                    age = 65535;
                }
                byte[] ageBytes = oo0o0O0_2.OooO0Oo(age, shortBytes);
                System.arraycopy(ageBytes, 0, result, curIndex3, ageBytes.length);
                curIndex3 += ageBytes.length;
                byte[] frequencyBytes = oo0o0O0_2.OooO0Oo(sr.frequency, shortBytes);
                System.arraycopy(frequencyBytes, 0, result, curIndex3, frequencyBytes.length);
                curIndex3 += frequencyBytes.length;
            }
            // Whole-scan age in milliseconds, capped at 65535; a value of 70000 is sent as 65535.
            byte[] scanAgeBytes = oo0o0O0_2.OooO0Oo((int) Math.min(Long.parseLong(this.scanAge), 65535L), shortBytes);
            System.arraycopy(scanAgeBytes, 0, result, curIndex3, scanAgeBytes.length);
            curIndex3 += scanAgeBytes.length;
        }
        // two zero bytes before the location xml block
        result[curIndex3] = (byte) 0;
        curIndex3++;
        result[curIndex3] = (byte) 0;
        curIndex3++;
        try {
            // locationCellXml is written as a two-byte length and its GBK bytes, or two zero bytes
            // when empty. If copying the bytes fails, the length is rewritten as zero. An earlier
            // failure still advances past the length field.
            boolean isLocXmlEmpty = TextUtils.isEmpty(this.locationCellXml);
            byte[] locXmlBytes = !isLocXmlEmpty ? this.locationCellXml.getBytes("GBK") : new byte[0];
            System.arraycopy(!isLocXmlEmpty ? oo0o0O0_2.OooO0Oo(locXmlBytes.length, shortBytes) : new byte[]{(byte) 0, (byte) 0}, 0, result, curIndex3, 2);
            curIndex3 += 2;
            if (!isLocXmlEmpty) {
                try {
                    System.arraycopy(locXmlBytes, 0, result, curIndex3, locXmlBytes.length);
                    curIndex3 += locXmlBytes.length;
                } catch (Throwable th3) {
                    result[curIndex3 - 2] = (byte) 0;
                    result[curIndex3 - 1] = (byte) 0;
                }
            }
        } catch (Throwable th3) {
            curIndex3 += 2;
        }

        // Two further two-byte fields are written as zero, and the cursor advances by two each
        // time even if a copy throws.
        try {
            System.arraycopy(oo0o0O0_2.OooO0Oo(0, shortBytes), 0, result, curIndex3, 2);
        } catch (Throwable th3) {
            // do nothing.
        }
        curIndex3 += 2;
        try {
            System.arraycopy(new byte[]{(byte) 0, (byte) 0}, 0, result, curIndex3, 2);
        } catch (Throwable th3) {
            // do nothing.
        }
        curIndex3 += 2;
        // The extra payload goes out as a length from OooO0Oo followed by the bytes. extraData is
        // never null here because it was replaced with an empty array above.
        length = this.extraData != null ? this.extraData.length : 0;
        byte[] extraDataLength = oo0o0O0_2.OooO0Oo(length, null);
        System.arraycopy(extraDataLength, 0, result, curIndex3, extraDataLength.length);
        curIndex3 += extraDataLength.length;
        if (length > 0) {
            System.arraycopy(this.extraData, 0, result, curIndex3, this.extraData.length);
            curIndex3 += this.extraData.length;
        }
        // A zero byte and the length-prefixed operatorName, then another zero byte, then the
        // length-prefixed networkOperator close the body.
        if (Double.valueOf("5.3") >= 5.0d) {
            result[curIndex3] = (byte) 0;
            curIndex3++;
            curIndex3 = writeLengthPrefixed(this.operatorName, result, curIndex3);
        }
        if (Double.valueOf("5.3") >= 5.1d) {
            result[curIndex3] = (byte) 0;
            curIndex3++;
        }
        if (Double.valueOf("5.3") >= 5.2d) {
            curIndex3 = writeLengthPrefixed(this.networkOperator, result, curIndex3);
        }
        // The CRC32 covers only the written bytes [0, curIndex3). The eight bytes OooO0o0 returns
        // for its value are appended, so the result is curIndex3 + 8 bytes long.
        byte[] resultLastInput = new byte[curIndex3];
        System.arraycopy(result, 0, resultLastInput, 0, curIndex3);
        CRC32 crc32 = new CRC32();
        crc32.update(resultLastInput);
        byte[] checkSum = oo0o0O0_2.OooO0o0(crc32.getValue());
        byte[] returnResult = new byte[(curIndex3 + 8)];
        System.arraycopy(resultLastInput, 0, returnResult, 0, curIndex3);
        System.arraycopy(checkSum, 0, returnResult, curIndex3, 8);
        return returnResult;
    }

    // Writes str as one length byte followed by its GBK bytes and returns the offset just past
    // them. Lengths above 127 are truncated to 127 bytes. For example "abc" at offset 10 writes
    // 3,'a','b','c' and returns 14. A null or empty string writes a single 0 and returns offset +
    // 1.
    public static int writeLengthPrefixed(String str, byte[] target, int offset) {
        try {
            if (!TextUtils.isEmpty(str)) {
                byte[] bytes = str.getBytes("GBK");
                int length = bytes.length;
                if (length > 127) {
                    length = 127;
                }
                target[offset] = (byte) length;
                offset++;
                System.arraycopy(bytes, 0, target, offset, length);
                offset += length;
                return offset;
            }
            target[offset] = (byte) 0;
        } catch (Throwable th) {
            o00O0O0O_2.OooO00o(th, "Req", "copyContentWithByteLen");
            target[offset] = (byte) 0;
        }
        offset++;
        return offset;
    }

    // Picks the i-th "*"-separated triple from neighbourCells and returns part 0 for "lac", 1 for
    // "cellid" or 2 for "signal". Any other name returns null. i must be below the triple count,
    // or the array access throws.
    public final String getScanField(String str, int i) {
        String[] split = this.neighbourCells.split("\\*")[i].split(",");
        if ("lac".equals(str)) {
            return split[0];
        }
        if ("cellid".equals(str)) {
            return split[1];
        }
        if ("signal".equals(str)) {
            return split[2];
        }
        return null;
    }

    // Returns the text between "<name>" and "</name>" in cellXml, or "0" when cellXml is empty or
    // has no such tag. For "<mcc>460</mcc>" and "mcc", "mcc>" is found at index 1, and the
    // substring runs from 1 + 3 + 1 = 5 to the "</mcc" index 8, giving "460". The first match
    // wins, so a tag name that ends another tag's name would be found there.
    public final String getXmlValue(String str) {
        String xmlValue = "0";
        if (TextUtils.isEmpty(this.cellXml) || !this.cellXml.contains(str + ">")) {
            return xmlValue;
        }
        int indexOf = this.cellXml.indexOf(str + ">");
        int indexOf2 = this.cellXml.indexOf("</" + str);
        return this.cellXml.substring(str.length() + indexOf + 1, indexOf2);
    }

    // Converts a colon-separated hex MAC into six bytes, for example "aa:bb:cc:dd:ee:ff" gives
    // 0xAA..0xFF. A string that does not split into exactly six parts gives six zero bytes. Parts
    // longer than two characters keep their first two. A part that is not hex is logged and the
    // whole result becomes six zero bytes, through a recursive call on the all-zero MAC.
    public final byte[] macToBytes(String smac) {
        String[] split = smac.split(":");
        byte[] mba = new byte[6];
        try {
            if (split == null || split.length != 6) {
                split = new String[6];
                for (int i = 0; i < 6; i++) {
                    split[i] = "0";
                }
            }

            for (int i2 = 0; i2 < split.length; i2++) {
                if (split[i2].length() > 2) {
                    split[i2] = split[i2].substring(0, 2);
                }
                mba[i2] = (byte) Integer.parseInt(split[i2], 16);
            }
        } catch (Throwable td) {
            o00O0O0O_2.OooO00o(td, "Req", "getMacBa " + smac);
            mba = macToBytes("00:00:00:00:00:00");
        }
        return mba;
    }
}
