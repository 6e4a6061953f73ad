/*
 * Request that carries one URL string, returned unchanged by both OooO0oo and OooO0Oo. OooO0o
 * builds a new header table on each call with a single User-Agent entry, and OooO0o0 returns null.
 */
package app.offlinemap;

public final class UrlRequest extends com.amap.api.mapcore.util.o0ooOOo_2
{
    public java.lang.String url;

    public UrlRequest(java.lang.String oBin)
    {
        this.url = oBin;
    }

    @Override
    public final java.lang.String OooO0oo()
    {
        return url;
    }

    @Override
    public final java.lang.String OooO0Oo()
    {
        return url;
    }

    @Override
    public final java.util.Map<String, String> OooO0o()
    {
        java.util.Hashtable<String, String> requestHeaders = new java.util.Hashtable<>(32);
        java.lang.String oPath = "User-Agent";
        java.lang.String oValue = "MAC=channel:amapapi";
        requestHeaders.put(oPath, oValue);
        return requestHeaders;
    }

    @Override
    public final java.util.Map<String, String> OooO0o0()
    {
        return null;
    }
}
