/*
 * Base for request handlers: a subclass supplies the URL, params, response-to-JSON step and JSON
 * parser, and getData runs them in that order with retries.
 */
package com.amap.api.mapcore.util;

import android.content.Context;

import com.amap.api.maps.AMapException;

import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractProtocalHandler<T,V> {


	public T data;

	public Context context;

	public AbstractProtocalHandler(Context context, T data){
		this.context = context;
		this.data = data;
	}

	// tries the request up to three times
	public final V getData() throws AMapException {
		// Null data returns null without making a request.
		if (null != data) {
			V result = null;
			o00000O_2.OooO0O0_2 resp = null;
			int count = 0;
			while (count < 3) {
				try {
					resp = o00000O_2.OooO00o(context, o0O0O00_2.OooO0o0(), getUrl(), getRequestParams());
					JSONObject json = buildRequest(resp);
					result = parseResponse(json);
					// Success forces the loop to end after one pass.
					count = 3;
				} catch (Throwable ex) {
					o000O0o_2.OooO0o(ex, "AbstractProtocalHandler", "getDataMayThrow AMapException");
					ex.printStackTrace();
					count++;
					// After the third failure, throws AMapException if the last response stored in
					// resp carries OooO00o, otherwise returns null. resp keeps the value from an
					// earlier attempt if a later request throws before assigning it.
					if (count >= 3) {
						if(null != resp && null != resp.OooO00o) {
							throw new AMapException(resp.OooO00o);
						}
						result = null;
					}
				}
			}
			return result;
		} else {
			return null;
		}
				
	}

	public abstract V parseResponse(JSONObject json) throws AMapException;

	public abstract String getUrl();

	public abstract JSONObject buildRequest(o00000O_2.OooO0O0_2 response);

	public abstract Map<String, String> getRequestParams();

}
