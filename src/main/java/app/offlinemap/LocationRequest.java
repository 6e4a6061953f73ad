/*
 * RequestBuilder whose overrides return the public fields the caller fills in, with the module
 * name fixed to loc. getEncryptedData always returns null, so postBody reaches the builder only
 * through getPlainData.
 */
package app.offlinemap;

import android.content.Context;

import com.amap.api.mapcore.util.o0000oo_2;

import java.util.Map;

public final class LocationRequest extends RequestBuilder {
    /**
     * Maps, body and URL start null, and the strings start empty until set.
     */
    public Map<String, String> headers = null;
    public String sourceTag = "";
    public String sdkVersion = "";
    public String apiKey = "";
    public byte[] postBody = null;
    public boolean gzip = false;
    public String requestUrl = null;
    public Map<String, String> params = null;
    public boolean encrypted = false;

    public LocationRequest(Context context, o0000oo_2 sdkConfig) {
        super(context, sdkConfig);
    }

    @Override
    public final String getSourceTag() {
        return sourceTag;
    }

    @Override
    public final String getApiKey() {
        return apiKey;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final byte[] getEncryptedData() {
        return null;
    }

    @Override
    public final byte[] getPlainData() {
        return postBody;
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }

    /**
     * requestUrl backs buildPlatformInfo; likewise gzip backs hasDeviceInfo and encrypted backs
     * isNaviMode.
     */
    @Override
    public final String buildPlatformInfo() {
        return requestUrl;
    }

    @Override
    public final boolean hasDeviceInfo() {
        return gzip;
    }

    @Override
    public final boolean isNaviMode() {
        return encrypted;
    }

    @Override
    public final String getModuleName() {
        return "loc";
    }

    @Override
    public final String getSdkVersion() {
        return sdkVersion;
    }
}
