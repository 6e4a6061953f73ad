/*
 * Builds signed parameter maps for server requests. CommonParam.init fills three shared fields: a
 * device id, product info and a timestamp in seconds taken from the server-adjusted clock.
 * makeSign then asks the overridden buildParams for the full map, sorts it by key, joins it as
 * key=value pairs with &, appends a fixed key and stores the MD5 hex digest in datasign. Each
 * subclass sets its own fields first and then calls init and makeSign again, so the signature
 * covers those fields. The nested Builders collect values before the private constructors do this
 * work.
 */
package com.hd.trans.network;

import app.common.AppUtils;

import app.util4.DeviceIdUtil;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.hd.trans.ui.base.TransInit;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * ------------------------------------------------
 * 功    能：构建业务参数数据
 * ------------------------------------------------
 */
public final class ParamJson {
    public static class WxLoginParam extends CommonParam {
        public WxLoginParam(String wxCode) {
            this.wechatcode = wxCode;
            this.clienttype = 0;
            this.showvip = 1;
            // CommonParam's constructor already ran init and makeSign through the overriding
            // buildParams while these fields were unset, signing wechatcode=null; repeating both
            // calls after the assignments yields a signature over the real values.
            init();
            makeSign();
        }

        public String wechatcode;
        public int clienttype;
        public int showvip;

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> params = super.buildParams();
            params.put("wechatcode", wechatcode);
            params.put("clienttype", clienttype);
            params.put("showvip", showvip);
            return params;
        }
    }
    public static class VRLoginParam extends CommonParam {
        public VRLoginParam(String androidid) {
            this.devicetype="andriod";
            this.andriodid=androidid;
            this.showvip = 1;
            // This constructor re-signs in the same way as the WeChat one. Once sorted, its signed
            // string runs andriodid, deviceid, devicetype, productinfo, showvip, timestamp, since
            // the 'i' in deviceid sorts before the 't' in devicetype.
            init();
            makeSign();
        }

        public String devicetype;      //设备类型
        public String andriodid;
        public int showvip;

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> params = super.buildParams();
            params.put("andriodid", andriodid);
            params.put("devicetype", devicetype);
            params.put("showvip", showvip);
            return params;
        }
    }

    public static class DownloadVoiceParam extends CommonParam {
        public String text;
        public int speed;
        public String audiotype;
        public String textlanguage;
        public int volume;
        public String voicetag;
        public String voicegender;

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> params = super.buildParams();
            params.put("audiotype", audiotype);
            params.put("speed", speed);
            params.put("text", text);
            params.put("textlanguage", textlanguage);
            params.put("volume", volume);
            // Blank voicetag and voicegender are left out of the map and so take no part in the
            // signature. The other fields are always put, and a null one is signed as the text
            // null.
            if(!TextUtils.isEmpty(voicetag)) {
                params.put("voicetag", voicetag);
            }
            if(!TextUtils.isEmpty(voicegender)) {
                params.put("voicegender", voicegender);
            }
            return params;
        }

        private DownloadVoiceParam(Builder builder) {
            this.text = builder.text;
            this.textlanguage = builder.textlanguage;
            this.speed = builder.speed;
            this.audiotype = builder.audiotype;
            this.volume = builder.volume;
            this.voicetag = builder.voicetag;
            // A gender of "0" becomes null, which buildParams then omits just like a blank one.
            this.voicegender="0".equals(builder.voicegender) ? null: builder.voicegender;
            init();
            makeSign();
        }

        public static final class Builder {
            private String text;
            private String textlanguage;
            private int speed;
            private String audiotype;
            /**
             * Volume is 100 unless set; other unset fields stay null or 0 and are still sent and
             * signed.
             */
            private int volume = 100;
            private String voicetag;
            private String voicegender;

            public Builder() {
            }

            public Builder text(String val) {
                text = val;
                return this;
            }
            public Builder textlanguage(String val) {
                textlanguage = val;
                return this;
            }
            public Builder speed(int val) {
                speed = val;
                return this;
            }
            public Builder audiotype(String val) {
                audiotype = val;
                return this;
            }
            public Builder volume(int val) {
                volume = val;
                return this;
            }
            public Builder voicetag(String val) {
                voicetag = val;
                return this;
            }
            public Builder voicegender(String val) {
                voicegender = val;
                return this;
            }

            public DownloadVoiceParam build() {
                return new DownloadVoiceParam(this);
            }
        }
    }

    public static class TranslationParam extends CommonParam {
        public String fanyicon;
        public String fanyifrom;
        public String fanyito;

        @Override
        public Map<String, Object> buildParams() {
            Map<String, Object> params = super.buildParams();
            params.put("fanyicon", fanyicon);
            params.put("fanyifrom", fanyifrom);
            params.put("fanyito", fanyito);
            return params;
        }

        private TranslationParam(Builder builder) {
            this.fanyicon = builder.fanyicon;
            this.fanyifrom = builder.fanyifrom;
            this.fanyito = builder.fanyito;
            // Runs again after the fields are set, as in the other subclasses, so fanyicon,
            // fanyifrom and fanyito are covered by the signature.
            init();
            makeSign();
        }

        public static final class Builder {
            private String fanyicon;
            private String fanyifrom;
            private String fanyito;

            public Builder() {
            }

            public Builder fanyicon(String val) {
                fanyicon = val;
                return this;
            }

            public Builder fanyifrom(String val) {
                fanyifrom = val;
                return this;
            }

            public Builder fanyito(String val) {
                fanyito = val;
                return this;
            }

            public TranslationParam build() {
                return new TranslationParam(this);
            }
        }
    }

    /**
     * Carries only a token; it is not a CommonParam, so it gets no shared fields or signature.
     */
    public static class TokenParam {
        public String token;

        public TokenParam(String token) {
            this.token = token;
        }
    }

    public static class CommonParam {
        public String deviceid;
        public String productinfo;
        public String timestamp;
        public String datasign;

        /**
         * Subclass constructors run after this one, so an overriding buildParams is called here
         * before the subclass fields are assigned.
         */
        public CommonParam() {
            init();
            makeSign();
        }

        /**
         * datasign is not put in the map, so the signature never covers itself.
         */
        public Map<String, Object> buildParams() {
            Map<String, Object> params = new HashMap<>();
            params.put("deviceid", deviceid);
            params.put("productinfo", productinfo);
            params.put("timestamp", timestamp);
            return params;
        }

        /**
         * Recomputes all three shared fields on each call. The timestamp is the server-adjusted
         * clock in whole seconds, zero-padded to ten digits, so 1234 seconds would be sent as
         * 0000001234.
         */
        public void init() {
            productinfo = "B17499CBF6C5CC233108BA96CB1ED23931C5FA0D467C4ECEFE8A32123E747388";

            //deviceid
            Context context = TransInit.getTransApplicationContext();
            String deviceOpenId;
            // Falls back in order: first the id from DeviceIdUtil, then the encoded Android ID
            // (cached in TransInit after the first system lookup), then an encoded random UUID.
            if(TextUtils.isEmpty(DeviceIdUtil.getDeviceId(context))) {
                String myId = TransInit.getAndroidId();
                if (TextUtils.isEmpty(myId)) {
                    myId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    TransInit.setAndroidId(myId);
                }
                // Settings.Secure.getString can return null, so null becomes an empty string
                // before encoding.
                myId = myId != null ? myId : "";
                deviceOpenId = DeviceIdUtil.encodeId(myId);
            }else{
                deviceOpenId = DeviceIdUtil.getDeviceId(context);
            }
            if(TextUtils.isEmpty(deviceOpenId)) {
                // A new UUID is drawn on each call that reaches here, so two params built this way
                // carry different device ids.
                String randomId = UUID.randomUUID().toString();
                deviceOpenId = DeviceIdUtil.encodeId(randomId);
            }
            deviceid = deviceOpenId;

            //timestamp
            timestamp = String.format("%010d", PreferenceMgr.getInstance().getServerTimeStamp() / 1000);
        }

        public void makeSign() {
            Map<String, Object> params = buildParams();
            String sign_key = "hUrJn22487404GmIhS";
            // Sorting fixes the key order, since HashMap iteration order is not defined. For
            // example, {timestamp=t, deviceid=d, productinfo=p} becomes
            // deviceid=d&productinfo=p&timestamp=t before the key is appended.
            String data = getFormatParams(sortMapByKey(params));
            data += sign_key;
            /**对源串进行MD5转码*/
            data = null == data ? "" : data;
            try {
                MessageDigest algorithm = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so non-ASCII values such as Chinese
                // text are hashed in that encoding.
                algorithm.update(data.getBytes());
                // Signum 1 keeps the 16-byte digest positive. toString(16) drops leading zero
                // digits, so a digest whose first byte is 0x0f gives 31 characters before
                // AppUtils.padLeadingZeros.
                BigInteger bi = new BigInteger(1, algorithm.digest());
                data = AppUtils.padLeadingZeros(bi.toString(16));
            } catch (Exception e) {
                // If MD5 is unavailable, every param constructor throws an unchecked exception.
                throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
            }
            datasign = data;
        }
    }

    public static Map<String, Object> sortMapByKey(Map<String, Object> oriMap) {
        // Returns null rather than an empty map; getFormatParams turns that into an empty string.
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }
        Map<String, Object> sortedMap = new TreeMap<String, Object>(new MapKeyComparator());
        sortedMap.putAll(oriMap);
        return sortedMap;
    }

    public static String getFormatParams(Map<String, Object> paramlist) {
        if (paramlist == null || paramlist.isEmpty()) {
            return "";
        }
        StringBuilder sBuilder = new StringBuilder();
        Iterator<Map.Entry<String, Object>> it = paramlist.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            String key = entry.getKey();
            Object valueObj = entry.getValue();
            sBuilder.append(key);
            sBuilder.append("=");
            sBuilder.append(valueObj);
            sBuilder.append("&");
        }
        String s = sBuilder.toString();
        // Drops the single trailing separator left by the loop.
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    public static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            // Plain String order by UTF-16 code units, so uppercase keys would sort before
            // lowercase ones.
            return str1.compareTo(str2);
        }
    }

}
