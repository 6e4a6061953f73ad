/*
 * Stores per-SDK text content in SharedPreferences, with one cached store per config key. Each
 * stored value is a JSON array of (sdkVersion, cpuType, content) entries kept under "ik" plus the
 * key. It lives in a preferences file named from a fixed prefix and a transform of the config key,
 * and is encoded on write and decoded on read. getContent and putContent both read the whole list
 * and match entries. putContent then writes the full list back.
 */
package app.offlinemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o0000_2;
import com.amap.api.mapcore.util.o0000oo_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取sdk信息存储访问类 每个sdk作为一个对象，调用不同的对象从不同文件视图中获取、保存信息
 */
public final class SdkInfoStore {

	public o0000oo_2 config;

	public SdkInfoStore(o0000oo_2 config) {
		this.config = config;
	}

	public static final class InstanceCache {
		public static Map<String, SdkInfoStore> instances = new HashMap<String, SdkInfoStore>();
	}

	/**
	 * Returns null for a null config or an empty key. The first config seen for a key is kept, and
	 * later configs with that key get the earlier instance unchanged.
	 */
	public static SdkInfoStore getInstance(o0000oo_2 config) {
		if (config == null || TextUtils.isEmpty(config.OooO00o())) {
			return null;
		}
		String mapKey = config.OooO00o();
		if (InstanceCache.instances.get(mapKey) == null) {
			InstanceCache.instances.put(mapKey, new SdkInfoStore(config));
		}
		return InstanceCache.instances.get(mapKey);
	}

	/**
	 * 获取保存的内容
	 */
	public final String getContent(Context context, String sdkVersion,
			String cpuType, String key) {
		if (context == null || config == null || TextUtils.isEmpty(config.OooO00o())) {
			return null;
		}
		// An absent, empty or malformed stored value parses to an empty list, so it returns "".
		// Stored entries with no match return null. For example, entry ("1.0","arm") queried with
		// ("","x86") fills sdkVersion with "1.0", but "x86" differs from "arm", giving null.
		List<SdkInfoEntry> vals = SdkInfoEntry.parseList(getStoredValue(context,
				config.OooO00o(), key));
		if (vals.size() == 0) {
			return "";
		}
		for (int i = 0; i < vals.size(); i++) {
			SdkInfoEntry e = vals.get(i);
			if (e.matches(sdkVersion, cpuType)) {
				return e.content;
			}
		}
		return null;
	}

	/**
	 * 保存内容，去重
	 * 
	 * @param context
	 *            上下文参数
	 * @param sdkVersion
	 *            sdk版本号
	 * @param content
	 *            保存的内容
	 */
	public final void putContent(Context context, String sdkVersion,
			String cpuType, String key, String content) {
		if (context == null || config == null || TextUtils.isEmpty(config.OooO00o())) {
			return;
		}
		List<SdkInfoEntry> vals = SdkInfoEntry.parseList(getStoredValue(context,
				config.OooO00o(), key));
		// Only the first matching entry is updated. If none matches, a new entry is appended.
		for (int i = 0; i < vals.size(); i++) {
			SdkInfoEntry e = vals.get(i);
			if (e.matches(sdkVersion, cpuType)) {
				e.content = content;
				// toJsonArray drops entries with empty content, so updating an entry with empty
				// content removes it from storage.
				saveValue(context, config.OooO00o(), key,
						SdkInfoEntry.toJsonArray(vals).toString());
				return;
			}
		}
		vals.add(new SdkInfoEntry(sdkVersion, cpuType, content));
		saveValue(context, config.OooO00o(), key,
				SdkInfoEntry.toJsonArray(vals).toString());
	}

	/**
	 * 读取保存的值
	 * 
	 * @param key
	 *            使用的文件视图的名称
	 * @param subKey
	 *            使用的值的名称
	 * @return String
	 */
	public static String getStoredValue(Context context, String key,
			String subKey) {
		// Mode 0 is Context.MODE_PRIVATE. The file name must be built exactly as in saveValue for
		// values to be found.
		SharedPreferences preferences = context.getSharedPreferences(
				"C7ADB20F22F238708BA5EE26D0401DB9"
						+ o0000_2.OooO0OO(key),
				0);
		subKey = "ik" + subKey;
		String result = "";
		if (!TextUtils.isEmpty(subKey)) {
			result = preferences.getString(subKey, "");
			// The read chain applies o0000O0_2.OooOOo0, then BrandAdapter.decode, then
			// o0000O0_2.OooO0OO. This mirrors saveValue's chain in reverse order, so both chains
			// need to change together.
			result = o0000O0_2.OooO0OO(BrandAdapter.decode(o0000O0_2
					.OooOOo0(result)));
		}
		return result;
	}

	/**
	 * 保存值
	 */
	public static void saveValue(Context context, String baseName,
			String key, String value) {
		// A null value or empty base name writes nothing. An empty value is also skipped by the
		// check below, leaving any earlier value in place.
		if (value == null || TextUtils.isEmpty(baseName)) {
			return;
		}
		String prefsName = "C7ADB20F22F238708BA5EE26D0401DB9"
				+ o0000_2.OooO0OO(baseName);
		key = "ik" + key;
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(prefsName)
				&& !TextUtils.isEmpty(value)) {
			String saveValue = o0000O0_2.OooOo00(BrandAdapter
					.encode(o0000O0_2.OooOO0O(value)));
			SharedPreferences preferences = context.getSharedPreferences(
					prefsName, 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(key, saveValue);
			// commit writes synchronously, so this call blocks until the value is stored.
			editor.commit();
		}
	}
	
	/**
	 * 保存的sdk信息实体
	 */
	public static final class SdkInfoEntry {
		public String sdkVersion;
		public String cpuType;
		public String content;

		public SdkInfoEntry(String sdkVersion, String cpuType, String content) {
			this.sdkVersion = sdkVersion;
			this.cpuType = cpuType;
			this.content = content;
		}

		/**
		 * optString yields "" for missing fields, so parsed entries have non-null strings. Any
		 * JSON error discards the whole list rather than keeping a partial one.
		 */
		public static List<SdkInfoEntry> parseList(String data) {
			if (TextUtils.isEmpty(data)) {
				return new ArrayList<SdkInfoEntry>();
			}
			List<SdkInfoEntry> result = new ArrayList<SdkInfoEntry>();
			try {
				JSONArray array = new JSONArray(data);
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					SdkInfoEntry entry = null;
					try {
						entry = new SdkInfoEntry(json.optString("sdkVersion"),
								json.optString("cpuType"),
								json.optString("content"));
					} catch (Throwable e) {

					}
					result.add(entry);
				}
			} catch (Throwable e) {
				return new ArrayList<SdkInfoEntry>();
			}
			return result;
		}

		public static JSONArray toJsonArray(List<SdkInfoEntry> vals) {
			JSONArray array = new JSONArray();
			// Null entries and entries with empty content are left out of the output.
			for (SdkInfoEntry v : vals) {
				if (v == null || TextUtils.isEmpty(v.content)) {
					continue;
				}
				JSONObject json = new JSONObject();
				try {
					json.put("sdkVersion", v.sdkVersion);
					json.put("cpuType", v.cpuType);
					json.put("content", v.content);
				} catch (Throwable e) {
					json = new JSONObject();
				}
				array.put(json);
			}
			return array;
		}

		// an empty argument matches any value
		public final boolean matches(String sdkVersion, String cpuType) {
			if (TextUtils.isEmpty(sdkVersion)) {
				sdkVersion = this.sdkVersion;
			}
			if (TextUtils.isEmpty(cpuType)) {
				cpuType = this.cpuType;
			}
			// For example, an entry ("2.0","arm64") matches ("", "arm64") but not ("2.0","arm").
			return this.sdkVersion.equals(sdkVersion)
					&& this.cpuType.equals(cpuType);
		}
	}
}
