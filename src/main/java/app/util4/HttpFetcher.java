/*
 * Downloads a page's text over HTTP or HTTPS on the calling thread and returns it with line breaks
 * removed, or null on failure. For https it replaces the process-wide TLS socket factory and
 * hostname verifier before sending the request. A non-200 status with previousTry set triggers one
 * recursive call with the scheme swapped. Failures post an error message to the callback's
 * activity through showEmptyUrlMessage.
 */
package app.util4;

import com.hd.trans.ui.activity.WebHomeActivity.UrlContentCallback;
import app.ui.click.WebErrorRunnable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class HttpFetcher {
    // platform hostname verification, captured before the default is replaced below
    public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public static void showEmptyUrlMessage(final UrlContentCallback ctx) {
        ctx.getActivity().runOnUiThread(new WebErrorRunnable(ctx, "查找网址内容为空"));
    }

    /**
     * Installs a fresh TLS context as the JVM-wide default factory; null key and trust managers
     * make init use the installed defaults. Errors are only printed.
     */
    public static void initDefaultSslContext() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String fetchPageContent(String urlString, boolean previousTry, UrlContentCallback callback) {
        String result = null;
        StringBuilder builder = null;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            try {
                URL url = new URL(urlString);
                if (url.getProtocol().toLowerCase().equals("https")) {
                    initDefaultSslContext();
                    HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
                    connection = httpsConnection;
                    // The connection was already opened, so the explicit verifier set next is what
                    // governs this request; the new default only reaches connections opened later.
                    HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                        public boolean verify(String hostname, SSLSession session) {
                            return hostnameVerifier.verify(hostname, session);
                        }
                    });
                    httpsConnection.setHostnameVerifier(hostnameVerifier);
                } else {
                    connection = (HttpURLConnection) url.openConnection();
                }

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    if (previousTry) {
                        connection.disconnect();
                        // retry once with the other protocol
                        String switchedUrl;
                        if (urlString.startsWith("https")) {
                            switchedUrl = urlString.replaceFirst("^https", "http");
                        } else {
                            switchedUrl = urlString.replaceFirst("^http", "https");
                        }

                        return fetchPageContent(switchedUrl, false, callback);
                    }

                    showEmptyUrlMessage(callback);
                } else {
                    // No charset is given, so the platform default decodes the body; readLine
                    // drops line terminators, so "a\nb" comes back as "ab".
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    builder = new StringBuilder();

                    String line = reader.readLine();
                    while (line != null) {
                        builder.append(line);
                        line = reader.readLine();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                showEmptyUrlMessage(callback);
            } catch (IOException e) {
                e.printStackTrace();
                showEmptyUrlMessage(callback);
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        // builder is created only after a 200 response is read, so a non-null result, possibly
        // empty, means success.
        if (builder != null) {
            result = builder.toString();
        }

        return result;
    }
}
