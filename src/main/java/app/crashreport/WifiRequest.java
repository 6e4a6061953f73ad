/*
 * A RequestBase whose headers, URL and body are public fields set by the caller and returned
 * unchanged by the getters; getParams returns null.
 */
package app.crashreport;

import android.text.TextUtils;

import java.util.Map;

/**
 * wifi请求类
 */
public final class WifiRequest extends RequestBase {
    public Map<String, String> headers = null;

    public String url = "";

    public byte[] body = null;

    public String overrideUrl = null;

    @Override
    public final Map<String, String> getParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getRequestUrl() {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to
        // RequestBase.getRequestUrl.
        return !TextUtils.isEmpty(this.overrideUrl) ? this.overrideUrl : super.getRequestUrl();
    }

    @Override
    public final byte[] getBody() {
        return this.body;
    }
}
