/*
 * Serializes one request's device, network, Wi-Fi, cell and position fields into a binary packet.
 * Callers fill the public fields and call buildPacket, which runs normalizeFields first and then
 * writes sections in a fixed order into a scratch buffer kept across calls. Strings go through
 * copyContentWithByteLen as a length byte plus GBK bytes, and addresses go through getMacBa as six
 * raw bytes. Later sections depend on o0000oo_2.OooO00o parsing to at least 5.0, 5.2 or 5.3. The
 * packet ends with eight bytes derived from the CRC32 of everything before them, and mergeWifi
 * separately maintains a short list of Wi-Fi entries.
 */
package app.crashreport;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;

import com.loc.o00000O0_2;
import com.loc.o0000O0O_2;
import com.loc.o0000oo_2;
import com.loc.o000OOo_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

@SuppressLint({ "NewApi" })
/**
 * 
 * 向服务端发送请求的实体
 * 
 *
 */
public final class LocationRequest {
	
	// Encoded by o0000O0O_2.OooOOOo as the second field of the packet, right after the protocol
	// byte.
	public short requestType = 0; // 请求的生成地点
	
	// Static, so one value is shared by every instance and is written into every packet built
	// after it is set; in the packet hostAddress comes before hostName.
	public static String hostName;
	public static String hostAddress;
	
	public String imei = null;
	public String imsi = null;
	public String deviceModel = null;
	public String osVersion = null;
	public String sdkVersionName = null;
	public String carrierName = null;
	public String networkMode = null;	// 0 或 2
	public String cellMode = null;		// 0 或 1
	
	public String countryCode = null;
	public String networkOperator = null;
	public String radioType = null;
	
	public String androidId = null;
	public String appName = null;
	public String appVersion = null;
	public String packageName = null;
	public String bssid = null;
	public String authToken = null;
	public String macAddress = null;
	
	public String locale = null;
	
	public String cellString = null;
	public String cellCount = null;
	
	public String ssidName = null;
	public String extraInfo = null;
	public String vendorInfo = null;
	public int cellStringExtra = 0;
	
	// Parsed with Byte.parseByte into one byte; after normalizeFields it is always "0", "1" or
	// "2", so the parse cannot fail.
	public String mode = null;	
	// Bit field: the low two bits select how the first Wi-Fi entry is written (1 or 2; 0 and 3
	// write nothing), 0x04 enables the wifiHistory section and 0x08 the cellInfo section. Values
	// outside 1..15 are reset to 0, e.g. 13 = 0b1101 selects layout 1 plus both sections.
	public int flags = 0;
	// Only element 0 feeds the fixed Wi-Fi block; with layout 1 every element is also listed after
	// a one-byte count.
	public ArrayList<o00000O0_2> wifiList = new ArrayList<o00000O0_2>();
	// Written only when flags has bit 0x04 and the list is non-empty; each entry's OooOO0o picks
	// its layout.
	public ArrayList<o00000O0_2> wifiHistory = new ArrayList<o00000O0_2>();
	public String cellInfo = null;
	// At most the first 25 entries are written.
	public ArrayList<o000OOo_2> cellList = new ArrayList<o000OOo_2>();
	
	// Written near the end after a length field; its length plus one is added to the buffer size,
	// and normalizeFields replaces null with an empty array.
	public byte[] extraBytes = null;
	
	/**
	 * buffer
	 */
	public byte[] buffer = null;
	// buffer is reused while bufferLength is at least the size buildPacket needs; the returned
	// packet is always a new array, so the buffer itself is not handed out.
	public int bufferLength = 0;
	
	// Written only at 5.2 or above; each entry occupies exactly 14 bytes (2 + 4 + 4 + 2 + 2).
	public List<LocationData> trace = null;
	
	// Written only at 5.0 or above; if encoding any entry throws, the section is rolled back to a
	// zero count.
	public List<o00000O0_2> syncWifiList = Collections.synchronizedList(new ArrayList<o00000O0_2>());
	
	// The running offset from is advanced by every write, so statement order is the wire order and
	// reordering any step changes the format. normalizeFields runs first because the
	// Byte.parseByte calls on mode and networkMode below throw on null or non-numeric strings.
	public final byte[] buildPacket() {
		this.normalizeFields();
		byte[] cake = new byte[2];
		byte[] egg = new byte[4];
		
		// A fixed 4096-byte base plus room for extraBytes and one more byte; e.g. 100 extra bytes
		// give 4197. A new buffer is allocated only when none exists or the old one is smaller
		// than this.
		int sizeOfBt = 2 * 1024 * 2;
		if(extraBytes != null) {
			int length = extraBytes.length + 1;
			sizeOfBt += length;
		}
		
		byte[] data = buffer;
		if(data == null || sizeOfBt > bufferLength) {
			data = new byte[sizeOfBt];
			this.buffer = data;
			this.bufferLength = sizeOfBt;
		}
		
		int from = 0;
		data[from++] = Byte.parseByte("1");	// 协议编号1
		
		// byte requestType
		byte[] rt = o0000O0O_2.OooOOOo(this.requestType, null);
		System.arraycopy(rt, 0, data, from, rt.length);
		from += rt.length;
		// imei
		from = copyContentWithByteLen(imei, data, from);
		// imsi
		from = copyContentWithByteLen(imsi, data, from);
		// aid
		from = copyContentWithByteLen(androidId, data, from);
		// Empty slot: a null string becomes a single zero length byte, keeping the position in the
		// layout.
		from = copyContentWithByteLen(null, data, from);
		// phoneType
		from = copyContentWithByteLen(deviceModel, data, from);
		// osversion
		from = copyContentWithByteLen(osVersion, data, from);
		// auth
		from = copyContentWithByteLen(authToken, data, from);
		// sdkver
		from = copyContentWithByteLen(sdkVersionName, data, from);
		// app
		from = copyContentWithByteLen(appName, data, from);
		// appversion
		from = copyContentWithByteLen(appVersion, data, from);
		// bssid
		try {
			// A set bssid becomes a length byte (the six from getMacBa) plus six address bytes;
			// otherwise, or if anything throws, only a zero byte.
			if(!TextUtils.isEmpty(bssid)) {
				byte[] macBa = getMacBa(bssid);
				data[from] = (byte) macBa.length;
				from++;
				System.arraycopy(macBa, 0, data, from, macBa.length);
				from += macBa.length;
			}else {
				data[from] = (byte) 0;	// 此部分为空时，仅有一个头表示此部分信息为空，没有尾
				from++;
			}
		}catch(Throwable e) {
			o0000oo_2.OooO0oO(e, "Req", "buildV4Dot219");
			data[from] = (byte) 0;	// 此部分为空时，仅有一个头表示此部分信息为空，没有尾
			from++;
		}
		// mac
		from = copyContentWithByteLen(macAddress, data, from);
		// Another empty slot of one zero byte between the MAC address and the host fields.
		from = copyContentWithByteLen(null, data, from);
		from = copyContentWithByteLen(hostAddress, data, from);
		from = copyContentWithByteLen(hostName, data, from);
		// 国家
		from = copyContentWithByteLen(locale, data, from);
		// mode
		data[from++] = (byte) Byte.parseByte(mode);
		// networkMode
		data[from++] = (byte)Byte.parseByte(networkMode);
		
		// byte flags
		int ifs = flags & 0x03;
		// The whole flags byte is written, while ifs holds only its low two bits for the layout
		// choice below.
		data[from++] = (byte) flags;
		
		// Layouts 1 and 2 both start with element 0's OooO00o; an empty wifiList writes zero
		// values instead of skipping fields, so the fixed block's shape depends only on ifs.
		if(ifs == 1 || ifs == 2) {
			byte[] bc1Ba = o0000O0O_2.OooOOOo(wifiList.size() > 0 ? wifiList.get(0).OooO00o : 0, null);
			System.arraycopy(bc1Ba, 0, data, from, bc1Ba.length);
			from += bc1Ba.length;
		}
		
		// Layout 1 adds OooO0O0 and OooO0OO through OooOOOo and OooO0Oo through OooOoO0; layout 2
		// instead adds OooO0oo, OooO and OooOO0, then OooO0oO and OooO0o.
		if(ifs == 1) {
			byte[] bc1rBa = o0000O0O_2.OooOOOo(wifiList.size() > 0 ? wifiList.get(0).OooO0O0 : 0, null);
			System.arraycopy(bc1rBa, 0, data, from, bc1rBa.length);
			from += bc1rBa.length;
			
			byte[] bc2Ba = o0000O0O_2.OooOOOo(wifiList.size() > 0 ? wifiList.get(0).OooO0OO : 0, null);
			System.arraycopy(bc2Ba, 0, data, from, bc2Ba.length);
			from += bc2Ba.length;
			
			byte[] bc3Ba = o0000O0O_2.OooOoO0(wifiList.size() > 0 ? wifiList.get(0).OooO0Oo : 0, null);
			System.arraycopy(bc3Ba, 0, data, from, bc3Ba.length);
			from += bc3Ba.length;
		}else if(ifs == 2) {
			byte[] bc1Ba = o0000O0O_2.OooOOOo(wifiList.size() > 0 ? wifiList.get(0).OooO0oo : 0, null);
			System.arraycopy(bc1Ba, 0, data, from, bc1Ba.length);
			from += bc1Ba.length;
			
			byte[] bc2Ba = o0000O0O_2.OooOOOo(wifiList.size() > 0 ? wifiList.get(0).OooO : 0, null);
			System.arraycopy(bc2Ba, 0, data, from, bc2Ba.length);
			from += bc2Ba.length;
			
			byte[] bc3Ba = o0000O0O_2.OooOOOo(wifiList.size() > 0 ? wifiList.get(0).OooOO0 : 0, null);
			System.arraycopy(bc3Ba, 0, data, from, bc3Ba.length);
			from += bc3Ba.length;
			
			byte[] bc4Ba = o0000O0O_2.OooOoO0(wifiList.size() > 0 ? wifiList.get(0).OooO0oO : 0, null);
			System.arraycopy(bc4Ba, 0, data, from, bc4Ba.length);
			from += bc4Ba.length;
			
			byte[] bc5Ba = o0000O0O_2.OooOoO0(wifiList.size() > 0 ? wifiList.get(0).OooO0o : 0, null);
			System.arraycopy(bc5Ba, 0, data, from, bc5Ba.length);
			from += bc5Ba.length;
		}
		
		if(ifs == 1 || ifs == 2) {
			int bc6Int = wifiList.size() > 0 ? wifiList.get(0).OooOO0O : 0;
			// Values outside the signed byte range become 0 rather than being truncated, e.g. 200
			// becomes 0 while -70 stays -70.
			bc6Int = (bc6Int > 127 || bc6Int < -128) ? 0 : bc6Int;
			data[from++] = (byte) bc6Int;
			long bc7Long = 0l;
			if(wifiList.size() > 0) {
				// Age in whole seconds since OooOo00 on the elapsedRealtime clock, clamped to
				// 0..65535; e.g. a 70,000,000 ms difference gives 70000 s, stored as 65535.
				bc7Long = (SystemClock.elapsedRealtime() - wifiList.get(0).OooOo00) / 1000;
			}
			bc7Long = bc7Long > 0xffff ? 0xffff : bc7Long;
			bc7Long = bc7Long < 0 ? 0 : bc7Long;
			byte[] bc7Ba = o0000O0O_2.OooOOOo((int)bc7Long, cake);
			System.arraycopy(bc7Ba, 0, data, from, bc7Ba.length);
			// The offset advances by exactly 2 here, not by bc7Ba.length.
			from += 2;
		}
		
		// Layout 1 lists every wifiList entry after a one-byte count, and an empty list writes
		// only the zero count. Layout 2 writes a zero count and no entries, and the other layouts
		// write nothing here.
		if(ifs == 1) {
			int wifiListCount = wifiList.size();
			if(wifiListCount != 0) {
				data[from++] = (byte) wifiListCount;
				for (int i = 0; i < wifiListCount; i++) {
					byte[] miftiBa = o0000O0O_2.OooOOOo(wifiList.size() > 0 ? wifiList.get(i).OooO0OO : 0, null);
					System.arraycopy(miftiBa, 0, data, from, miftiBa.length);
					from += miftiBa.length;
					
					byte[] mrrBa = o0000O0O_2.OooOoO0(wifiList.size() > 0 ? wifiList.get(i).OooO0Oo : 0, null);
					System.arraycopy(mrrBa, 0, data, from, mrrBa.length);
					from += mrrBa.length;
					
					int mrsBa = wifiList.size() > 0 ? wifiList.get(i).OooOO0O : 0;
					mrsBa = (mrsBa > 127 || mrsBa < -128) ? 0 : mrsBa;
					data[from++] = (byte) mrsBa;
					
					// The per-entry age is added only when o0000oo_2.OooO00o parses to 5.2 or
					// more; Double.valueOf throws if that value is not a number string.
					if(Double.valueOf(o0000oo_2.OooO00o) >= 5.2) {
						long x = 0;
						if(wifiList.size() > 0) {
							x = (SystemClock.elapsedRealtime() - wifiList.get(i).OooOo00) / 1000;
						}
						x = x > 0xffff ? 0xffff : x;
						x = x < 0 ? 0 : x;
						byte[] xBa = o0000O0O_2.OooOOOo((int)x, cake);
						System.arraycopy(xBa, 0, data, from, xBa.length);
						from += xBa.length;
					}
				}
			}else {// 此部分为空时，仅有一个头表示此部分信息为空，没有尾
				data[from++] = (byte) 0;
			}
		}else if(ifs == 2){
			data[from++] = (byte) 0;
		}
		//cellInfo
		if(cellInfo != null && ( flags & (1 << 3)) == (1 << 3)) {
			byte[] cellInfoBytes = null;
			try {
				cellInfoBytes = cellInfo.getBytes("GBK");
				byte ciLen = (byte)(Math.min(cellInfoBytes.length, 60));
				data[from++] = ciLen;
				System.arraycopy(cellInfoBytes, 0, data, from, ciLen);
				from += ciLen;
			} catch (Exception e) {
				data[from++] = 0;
			}
		}else {
			data[from++] = 0;
		}
		
		int wifiHistoryCount = wifiHistory.size();
		// Section layout: a one-byte count, then per entry a type byte (the type ORed with 0x08
		// when OooOOO is true), the type-specific fields, a signal byte and a 2-byte age.
		if((flags & 0x04) == 0x04 && wifiHistoryCount > 0) {
			int flag = 0; 
			data[from++] = (byte) wifiHistoryCount;
			
			for (int i = 0; i < wifiHistoryCount; i++) {
				o00000O0_2 w2 = wifiHistory.get(i);
				int ty = w2.OooOO0o;
				switch(ty) {
					case 0x01:
					case 0x03:
					case 0x04:
						// Types 1, 3 and 4 share one layout of three OooOOOo fields and one
						// OooOoO0 field, reusing the scratch arrays cake and egg.
						flag = ty | (w2.OooOOO ? 0x08 : 0);
						data[from++] = (byte) flag;

						byte[] bc1Ba = o0000O0O_2.OooOOOo(w2.OooO00o, cake);
						System.arraycopy(bc1Ba, 0, data, from, bc1Ba.length);
						from += bc1Ba.length;

						byte[] bc1rBa = o0000O0O_2.OooOOOo(w2.OooO0O0, cake);
						System.arraycopy(bc1rBa, 0, data, from, bc1rBa.length);
						from += bc1rBa.length;

						byte[] bc2Ba = o0000O0O_2.OooOOOo(w2.OooO0OO, cake);
						System.arraycopy(bc2Ba, 0, data, from, bc2Ba.length);
						from += bc2Ba.length;

						byte[] bc3Ba = o0000O0O_2.OooOoO0(w2.OooO0Oo, egg);
						System.arraycopy(bc3Ba, 0, data, from, bc3Ba.length);
						from += bc3Ba.length;
						break;
					case 0x02:
						flag = ty | (w2.OooOOO ? 0x08 : 0);
						data[from++] = (byte) flag;

						byte[] bc3_1Ba = o0000O0O_2.OooOOOo(w2.OooO00o, cake);
						System.arraycopy(bc3_1Ba, 0, data, from, bc3_1Ba.length);
						from += bc3_1Ba.length;

						byte[] bc3_2Ba = o0000O0O_2.OooOOOo(w2.OooO0oo, cake);
						System.arraycopy(bc3_2Ba, 0, data, from, bc3_2Ba.length);
						from += bc3_2Ba.length;

						byte[] bc3_3Ba = o0000O0O_2.OooOOOo(w2.OooO, cake);
						System.arraycopy(bc3_3Ba, 0, data, from, bc3_3Ba.length);
						from += bc3_3Ba.length;

						byte[] bc3_4Ba = o0000O0O_2.OooOOOo(w2.OooOO0, cake);
						System.arraycopy(bc3_4Ba, 0, data, from, bc3_4Ba.length);
						from += bc3_4Ba.length;

						byte[] bc3_5Ba = o0000O0O_2.OooOoO0(w2.OooO0oO, egg);
						System.arraycopy(bc3_5Ba, 0, data, from, bc3_5Ba.length);
						from += bc3_5Ba.length;

						byte[] bc3_6Ba = o0000O0O_2.OooOoO0(w2.OooO0o, egg);
						System.arraycopy(bc3_6Ba, 0, data, from, bc3_6Ba.length);
						from += bc3_6Ba.length;
						break;
					case 0x05:
						flag = ty | (w2.OooOOO ? 0x08 : 0);
						data[from++] = (byte) flag;
						
						byte[] g2_1Ba = o0000O0O_2.OooOOOo(w2.OooO00o, cake);
						System.arraycopy(g2_1Ba, 0, data, from, g2_1Ba.length);
						from += g2_1Ba.length;
						
						byte[] g2_2Ba = o0000O0O_2.OooOOOo(w2.OooO0O0, cake);
						System.arraycopy(g2_2Ba, 0, data, from, g2_2Ba.length);
						from += g2_2Ba.length;
						
						byte[] g2_3Ba = o0000O0O_2.OooOOOo(w2.OooO0OO, cake);
						System.arraycopy(g2_3Ba, 0, data, from, g2_3Ba.length);
						from += g2_3Ba.length;
						
						// Type 5 ends with exactly 8 bytes taken from OooOOo0(OooO0o0).
						byte[] g2_4Ba = o0000O0O_2.OooOOo0(w2.OooO0o0);
						System.arraycopy(g2_4Ba, 0, data, from, 8);
						from += 8;
						break;
					// Unknown types write no type byte or fields, but the signal and age below are
					// still written for them.
					default:
						break;
				}
				int mrsBa = w2.OooOO0O;
				// Out-of-range signal values become 99 here, unlike 0 in the Wi-Fi list above.
				mrsBa = (mrsBa > 127 || mrsBa < -128) ? 99 : mrsBa;
				data[from++] = (byte) mrsBa;

				// The age in seconds is cast straight to short before encoding, with no clamp.
				short sa = (short)((SystemClock.elapsedRealtime() - w2.OooOo00) / 1000);
				byte[] saBa = o0000O0O_2.OooOOOo(sa, cake);
				System.arraycopy(saBa, 0, data, from, saBa.length);
				from += saBa.length;
				
				// Types 3, 4 and 5 append a clamped OooOOOO at 5.0 or above, and then OooOOOo and
				// OooOOo0 at 5.3 or above. Type 1 appends all three only at 5.3 or above, and
				// other types append none. Each continue just ends the entry early.
				if(ty == 0x03 || ty == 0x04 || ty == 0x05) {
					int att = w2.OooOOOO;
					// Keeps 0..32767 and maps negatives to 32767: 100 stays 100, while 40000 and
					// -5 both become 32767.
					att = att > 0x7fff ? 0x7fff : att >= 0 ? att : 0x7fff;
					if(Double.valueOf(o0000oo_2.OooO00o) >= 5.0) {
						byte[] attBa = o0000O0O_2.OooOOOo(att, cake);
						System.arraycopy(attBa, 0, data, from, attBa.length);
						from += attBa.length;
					}else {
						continue;
					}
					
					if(Double.valueOf(o0000oo_2.OooO00o) >= 5.3) {
						byte[] xBa = o0000O0O_2.OooOoO0(w2.OooOOOo, egg);
						System.arraycopy(xBa, 0, data, from, xBa.length);
						from += xBa.length;

						byte[] yBa = o0000O0O_2.OooOoO0(w2.OooOOo0, egg);
						System.arraycopy(yBa, 0, data, from, yBa.length);
						from += yBa.length;
					}else {
						continue;
					}
					
				}else {
					if(ty == 0x01 && Double.valueOf(o0000oo_2.OooO00o) >= 5.3) {
						int att = w2.OooOOOO;
						att = att > 0x7fff ? 0x7fff : att >= 0 ? att : 0x7fff;
						byte[] attBa = o0000O0O_2.OooOOOo(att, cake);
						System.arraycopy(attBa, 0, data, from, attBa.length);
						from += attBa.length;

						byte[] xBa = o0000O0O_2.OooOoO0(w2.OooOOOo, egg);
						System.arraycopy(xBa, 0, data, from, xBa.length);
						from += xBa.length;

						byte[] yBa = o0000O0O_2.OooOoO0(w2.OooOOo0, egg);
						System.arraycopy(yBa, 0, data, from, yBa.length);
						from += yBa.length;

					}else {
						continue;
					}
				}
			}
		}else {
			data[from++] = (byte) 0;
		}
		//cellString
		if(!TextUtils.isEmpty(cellString) && cellString.length() != 0) {
			data[from++] = (byte) 1;
			int cellStart = from;
			try {
				// Expects comma-separated parts: split[0] an address for getMacBa, split[1] an
				// integer and split[2] a name. They are written in the order address, name,
				// integer.
				String[] split = cellString.split(",");
				byte[] cell1aBa = getMacBa(split[0]);
				System.arraycopy(cell1aBa, 0, data, from, cell1aBa.length);
				from +=  cell1aBa.length;

				// 名称
				try{
					byte[] nameBytes = split[2].getBytes("GBK");
					// Name bytes are capped at 127 behind a one-byte length; a missing third part
					// throws inside this inner try and leaves just a zero length.
					int nameLen = Math.min(nameBytes.length, 127);
					data[from++] = (byte) nameLen;
					System.arraycopy(nameBytes, 0, data, from, nameLen);
					from += nameLen;
				}catch(Throwable e){
					o0000oo_2.OooO0oO(e, "Req", "buildV4Dot214");
					data[from++] = (byte) 0;
				}

				int cell2Ba = Integer.parseInt(split[1]);
				cell2Ba = (cell2Ba > 127 || cell2Ba < -128) ? 0 : cell2Ba;
				data[from++] = Byte.parseByte(String.valueOf(cell2Ba));
				
				// cellStringExtra is added only at 5.2 or above.
				if(Double.valueOf(o0000oo_2.OooO00o) >= 5.2) {
					byte[] cell4 = o0000O0O_2.OooOOOo(cellStringExtra, cake);
					System.arraycopy(cell4, 0, data, from, cell4.length);
					from+= cell4.length;
				}
			}catch(Throwable e) {
				o0000oo_2.OooO0oO(e, "Req", "buildV4Dot216");
				// On failure, everything after the presence byte is rewound and replaced with a
				// zero address, a zero name length and a zero integer byte, so the section keeps
				// its shape.
				from = cellStart;
				byte[] mcBa = getMacBa("00:00:00:00:00:00");
				System.arraycopy(mcBa, 0, data, from,  mcBa.length);
				from += mcBa.length;
				
				data[from++] = (byte) 0;
				data[from++] = Byte.parseByte("0");	
			}
		}else {
			data[from++] = (byte) 0;
		}
		// A one-byte count of at most 25 cells comes first; zero cells write only a 0.
		int min = Math.min(cellList.size(), 25);
		if(min != 0) {
			data[from++] = (byte) min;
			int cellCount = 0;
			// Ages are computed only when o0000O0O_2.OooOoOO() returns at least 17; otherwise
			// every cell age is 0.
			if(o0000O0O_2.OooOoOO() >= 17) {
				cellCount = 1;
			}
			long currRealTime = 0;
			if(cellCount == 1) {
				currRealTime = SystemClock.elapsedRealtime() / 1000;
			}
			for (int j = 0; j < min; j++) {
				o000OOo_2 c = cellList.get(j);
				// Each cell starts with six bytes from getMacBa applied to
				// o000OOo_2.OooO0O0(c.OooO00o).
				byte[] cc2Ba = getMacBa(o000OOo_2.OooO0O0(c.OooO00o));
				System.arraycopy(cc2Ba, 0, data, from,  cc2Ba.length);
				from += cc2Ba.length;
				//lc,网络名称
				try {
					byte[] bytes = c.OooO0O0.getBytes("GBK");
					// The length byte is the full GBK length cast to a byte, with no 127 cap as in
					// copyContentWithByteLen.
					data[from++] = (byte) bytes.length;
					System.arraycopy(bytes, 0, data, from, bytes.length);
					from += bytes.length;
				} catch (Exception e) {
					data[from++] = 0;
				}
				int cc3Ba = c.OooO0OO_4;
				cc3Ba = cc3Ba > 127 ? 0 : cc3Ba < -128 ? 0 : cc3Ba;
				data[from++] = Byte.parseByte(String.valueOf(cc3Ba));
				
				int cs = 0;
				if(cellCount == 1) {
					// Current elapsedRealtime seconds minus OooO0o/1000, clamped to 0..65535; e.g.
					// now at 5000 s with OooO0o at 4,990,000 ms gives 10.
					cs = (int)(currRealTime - (c.OooO0o /1000));
				}
				cs = cs < 0 ? 0 : cs;
				cs = cs > 0xffff ? 0xffff : cs;
				byte[] cc7_4Ba = o0000O0O_2.OooOOOo(cs, cake);
				System.arraycopy(cc7_4Ba, 0, data, from,  cc7_4Ba.length);
				from += cc7_4Ba.length;

				byte[] cc5Ba = o0000O0O_2.OooOOOo(c.OooO0Oo, cake);
				System.arraycopy(cc5Ba, 0, data, from,  cc5Ba.length);
				from += cc5Ba.length;
			}
			// Integer.parseInt requires the cellCount string to hold a decimal integer whenever
			// cellList is non-empty; otherwise NumberFormatException escapes buildPacket.
			byte[] cc6Ba = o0000O0O_2.OooOOOo(Integer.parseInt(this.cellCount), cake);
			System.arraycopy(cc6Ba, 0, data, from,  cc6Ba.length);
			from += cc6Ba.length;
		}else {
			data[from++] = 0;
		}
		
		// Two fixed zero bytes separate the cell section from the SSID block.
		data[from++] = (byte) 0;
		data[from++] = (byte) 0;
		
		// ssidName: 2字节长度 + GBK内容
		byte[] emptyLen = {0, 0};
		boolean emptySsid = true;
		try {
			emptySsid = TextUtils.isEmpty(ssidName);
			// A 2-byte GBK length for a non-empty ssidName, or {0, 0}; if encoding throws, the
			// SSID is treated as empty. The offset advances by 2 in every case, so the slot is
			// always present.
			byte[] ssidLenBa = !emptySsid ? o0000O0O_2.OooOOOo(ssidName.getBytes("GBK").length, cake) : emptyLen;
			System.arraycopy(ssidLenBa, 0, data, from, 2);
		} catch (Throwable e) {
			emptySsid = true;
		}
		from += 2;
		if(!emptySsid) {
			try {
				byte[] ssidBytes = ssidName.getBytes("GBK");
				System.arraycopy(ssidBytes, 0, data, from, ssidBytes.length);
				from += ssidBytes.length;
			} catch (Throwable e) {
				// 忽略
			}
		}
		try {
			// Two more 2-byte fields follow, the first from OooOOOo(0, cake) and the second
			// literal zeros.
			System.arraycopy(o0000O0O_2.OooOOOo(0, cake), 0, data, from, 2);
		} catch (Throwable e) {
			// 忽略
		}
		from += 2;
		try {
			System.arraycopy(new byte[]{0, 0}, 0, data, from, 2);
		} catch (Throwable e) {
			// 忽略
		}
		from += 2;
		
		// extraBytes
		int extraLength = extraBytes != null ? extraBytes.length : 0;
		// The length of extraBytes comes first, then its bytes when there are any.
		byte[] extraLenBa = o0000O0O_2.OooOOOo(extraLength, null);
		System.arraycopy(extraLenBa, 0, data, from, extraLenBa.length);
		from += extraLenBa.length;
		if(extraLength > 0) {
			System.arraycopy(extraBytes, 0, data, from, extraBytes.length);
			from += extraBytes.length;
		}
		
		// Written at 5.0 or above: a count byte for syncWifiList, its entries, then extraInfo.
		if(Double.valueOf(o0000oo_2.OooO00o) >= 5.0) {
			int sync = syncWifiList != null ? syncWifiList.size() : 0;
			data[from++] = (byte) sync;
			// Snapshot of everything up to and including the count byte, used to restore the
			// buffer if entry encoding throws.
			byte[] data4FuXian = new byte[from];
			System.arraycopy(data, 0, data4FuXian, 0, from);
			if(sync > 0) {
				int start = from;
				try {
					for(o00000O0_2 w2 : syncWifiList) {
						int ty = w2.OooOO0o;
						switch(ty) {
							case 0x01:
							case 0x03:
							case 0x04:
								// Entries use a shorter layout than the history section: a type
								// byte and only the identifying fields, then the 2-byte age.
								int flag = ty | (w2.OooOOO ? 0x08 : 0);
								data[from++] = (byte) flag;
	
								byte[] bc2Ba = o0000O0O_2.OooOOOo(w2.OooO0OO, cake);
								System.arraycopy(bc2Ba, 0, data, from, bc2Ba.length);
								from += bc2Ba.length;
	
								byte[] bc3Ba = o0000O0O_2.OooOoO0(w2.OooO0Oo, egg);
								System.arraycopy(bc3Ba, 0, data, from, bc3Ba.length);
								from += bc3Ba.length;
								break;
							case 0x02:
								flag = ty | (w2.OooOOO ? 0x08 : 0);
								data[from++] = (byte) flag;
	
								byte[] bc3_1Ba = o0000O0O_2.OooOOOo(w2.OooO0oo, cake);
								System.arraycopy(bc3_1Ba, 0, data, from, bc3_1Ba.length);
								from += bc3_1Ba.length;
	
								byte[] bc3_2Ba = o0000O0O_2.OooOOOo(w2.OooO, cake);
								System.arraycopy(bc3_2Ba, 0, data, from, bc3_2Ba.length);
								from += bc3_2Ba.length;
	
								byte[] bc3_3Ba = o0000O0O_2.OooOOOo(w2.OooOO0, cake);
								System.arraycopy(bc3_3Ba, 0, data, from, bc3_3Ba.length);
								from += bc3_3Ba.length;
								break;
							case 0x05:
								flag = ty | (w2.OooOOO ? 0x08 : 0);
								data[from++] = (byte) flag;
								
								byte[] g2_3Ba = o0000O0O_2.OooOOOo(w2.OooO0OO, cake);
								System.arraycopy(g2_3Ba, 0, data, from, g2_3Ba.length);
								from += g2_3Ba.length;
								
								byte[] g2_4Ba = o0000O0O_2.OooOOo0(w2.OooO0o0);
								System.arraycopy(g2_4Ba, 0, data, from, 8);
								from += 8;
								break;
							default:
								break;	
						}
						
						short sa = (short)((SystemClock.elapsedRealtime() - w2.OooOo00) / 1000);
						byte[] saBa = o0000O0O_2.OooOOOo(sa, cake);
						System.arraycopy(saBa, 0, data, from, saBa.length);
						from += saBa.length;
					}
				} catch (Throwable e) {
					// 出错时恢复已写数据，并将数量置零
					from = start;
					// Rollback: the offset returns to just after the count byte, the snapshot is
					// restored, and the count byte at from - 1 is set to 0 so the list reads as
					// empty.
					System.arraycopy(data4FuXian, 0, data, 0, from);
					data[from - 1] = 0;
				}
			}
			from = copyContentWithByteLen(this.extraInfo, data, from);
		}
		if(Double.valueOf(o0000oo_2.OooO00o) >= 5.2) {			
			// Written at 5.2 or above: a count byte, then the entries.
			int sync = this.trace != null ? this.trace.size() : 0;
			
			data[from++] = (byte) sync;
			
			if(sync > 0) {
				for(LocationData posi : this.trace) {
					// Age in seconds since posi.time on the wall clock, capped at 65535.
					int ctv = (int) (System.currentTimeMillis() - posi.time) / 1000;
					if(ctv > 0xffff) {
						ctv = 0xffff;
					}
					byte[] consumeTimeBa = o0000O0O_2.OooOOOo(ctv, cake);
					System.arraycopy(consumeTimeBa, 0, data, from, 2);
					from += 2;
					
					// Coordinates are scaled by 10^7 and rounded, e.g. 39.9042 becomes 399042000.
					byte[] lat = o0000O0O_2.OooOoO0((int) Math.round(posi.latitude * 1e7), egg);
					System.arraycopy(lat, 0, data, from, 4);
					from += 4;

					byte[] lon = o0000O0O_2.OooOoO0((int) Math.round(posi.longitude * 1e7), egg);
					System.arraycopy(lon, 0, data, from, 4);
					from += 4;

					float accuracy = posi.accuracy;
					// Accuracy is capped at 65535 and then truncated to an int.
					if(accuracy > 65535.0F) {
						accuracy = 65535.0F;
					}
					byte[] otta = o0000O0O_2.OooOOOo((int) accuracy, cake);
					System.arraycopy(otta, 0, data, from, 2);
					from += 2;

					// Packs three tags into 16 bits: high from bit 13, middle from bit 6 and low
					// in the bottom bits; e.g. 1, 2 and 3 give 8192 + 128 + 3 = 8323.
					int typeTag = (posi.typeTagHigh << 13) | (posi.typeTagMiddle << 6) | posi.typeTagLow;
					byte[] typeTagBa = o0000O0O_2.OooOOOo((short)(typeTag & 0xffff), cake);
					System.arraycopy(typeTagBa, 0, data, from, 2);
					from += 2;
				}
			}
		}
		
		// vendorInfo is the last field, written only at 5.3 or above.
		if(Double.valueOf(o0000oo_2.OooO00o) >= 5.3) {
			from = copyContentWithByteLen(this.vendorInfo, data, from);
		}
		
		// Trimmed to the written length so the checksum covers exactly the payload.
		byte[] ba = new byte[from];
		System.arraycopy(data, 0, ba, 0, from);
		
		// 末尾附加CRC32校验
		CRC32 crc32 = new CRC32();
		crc32.update(ba);
		// The eight bytes from OooOOo0 of the CRC32 value are appended, e.g. a 300-byte payload
		// yields a 308-byte packet.
		byte[] crcDigest = o0000O0O_2.OooOOo0(crc32.getValue());
		
		byte[] ba2 = new byte[from + 8];
		System.arraycopy(ba, 0, ba2, 0, from);
		System.arraycopy(crcDigest, 0, ba2, from, 8);
		return ba2;
	}
	
	
	// Parses colon-separated hex into six bytes, and any count of parts other than six yields all
	// zeros. Parts longer than two characters are cut to their first two, e.g. "a1b" parses as
	// 0xA1. Parse errors are logged and the result falls back to six zero bytes. mac must be
	// non-null, because split runs before the try.
	public final byte[] getMacBa(String mac) {
		String[] ss = mac.split(":");
		byte[] macba = new byte[6];
		try {
			if(ss == null || ss.length != 6) {
				ss = new String[] { "0", "0", "0", "0", "0", "0"};
			}
			for (int i = 0; i < ss.length; i++) {
				if(ss[i].length() > 2) {
					ss[i] = ss[i].substring(0, 2);
				}
				int mi = Integer.parseInt(ss[i], 16);
				macba[i] = (byte) mi;
			}
		} catch (Throwable e) {
            o0000oo_2.OooO0oO(e, "Req", "getMacBa "+mac);
			macba = getMacBa("00:00:00:00:00:00");
		}
		return macba;
	}
	
	// Writes a length byte and up to 127 GBK bytes at from, then returns the offset after them;
	// null or empty writes one 0 byte. E.g. "abc" writes 3 and three bytes and returns from + 4,
	// and a 200-byte string is cut to 127.
	public static int copyContentWithByteLen(String content, byte[] data, int from)  {
		try {
			if(!TextUtils.isEmpty(content)) {
				byte[] lcba = content.getBytes("GBK");
				int minlen = lcba.length < 0x7f ? lcba.length : 0x7f;
				data[from++] = (byte)minlen;
				System.arraycopy(lcba, 0, data, from, minlen);
				from +=  minlen;
			}else {
				data[from++] = (byte) 0;// 如果此位置信息为空，仅作为头存在，没有尾巴
			}
		} catch (Throwable e) {
			o0000oo_2.OooO0oO(e, "Req", "copyContentWithByteLen");
			data[from++] = (byte) 0;
		}
		return from;
	}
	
	// Matches mWifi against the entries by OooO0O0(); null arguments do nothing and an empty list
	// just gets mWifi. On a match, OooOOoo and OooOo00 are copied only when OooOOoo differs.
	// Without a match, mWifi is added if there are fewer than three entries; otherwise it replaces
	// the entry with the smallest OooOo00, but only when its own OooOo00 is larger.
	public static void mergeWifi(o00000O0_2 mWifi, List<o00000O0_2> mList){
		if(mWifi == null || mList == null)
            return;
        int maxLen = mList.size();
        
        int wifiIndex = -1;
        long minTime = Long.MAX_VALUE;
        int minIndex = -1;
        if(maxLen == 0) {// 为空直接添加
            mList.add(mWifi);
            return;
        }
        for (int i = 0; i < maxLen; i++)
        {
        	o00000O0_2 wifi = mList.get(i);
            if(mWifi.OooO0O0() != null && mWifi.OooO0O0().equals(wifi.OooO0O0())){
                if(mWifi.OooOOoo != wifi.OooOOoo){
                    wifi.OooOOoo = mWifi.OooOOoo;
                    wifi.OooOo00 = mWifi.OooOo00;
                }
                wifiIndex = i;
                break;
            }
            minTime = Math.min(minTime, wifi.OooOo00);
            // Ties go to the last index holding the minimum. Example: OooOo00 values 100, 50, 80
            // and a new 90 remove index 1, leaving 100, 80, 90.
            if(minTime == wifi.OooOo00)
                minIndex = i;
        }
        if(wifiIndex < 0) {
        	if(maxLen < 3) {
        		mList.add(mWifi);
        	    return;
        	}
        	if(mWifi.OooOo00 > minTime && minIndex < maxLen) {
        		mList.remove(minIndex);
                mList.add(mWifi);
                return;
        	}
        }
	}
	
	// Coerces fields to the values buildPacket accepts: networkMode to "0" or "2", cellMode to "0"
	// or "1", mode to "1" or "2" or else "0", flags to 1..15 or else 0, and a null extraBytes to
	// an empty array. A second call changes nothing further.
	public final void normalizeFields() {
		String[] mess = new String[]{"1",
				imei,
				imsi, 
				null,
				deviceModel, 
				osVersion, 
				sdkVersionName, 
				carrierName, 
				countryCode, 
				networkOperator, 
				radioType, 
				androidId, 
				appName, 
				appVersion, 
				null, 
				packageName, 
				bssid, 
				authToken, 
				macAddress, 
				null, 
				locale, 
				cellString, 
				cellCount, 
				null, 
				hostAddress, 
				extraInfo,
				vendorInfo,
		};
		
		for (int i = 0; i < mess.length; i++) {
			if(TextUtils.isEmpty(mess[i])) {
				mess[i] = "";
			}
		}
		
		if(TextUtils.isEmpty(networkMode) || !("0".equals(networkMode) || "2".equals(networkMode))) {
			networkMode = "0";
		}
		
		if(TextUtils.isEmpty(cellMode) || !("0".equals(cellMode) || "1".equals(cellMode))) {
			cellMode = "0";
		}
		
		if(TextUtils.isEmpty(mode) || !("1".equals(mode) || "2".equals(mode))) {
			mode = "0";
		}
		
		if(!(flags > 0 && flags <= 15)) {
			flags = 0;
		}
		
		if(extraBytes == null) { 
			extraBytes = new byte[0];
		}
		
	}
}
