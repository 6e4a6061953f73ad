package app.cert;

/**
 * Receives the tracking certificate that CertDownloader read, on the main thread; null when no
 * certificate could be read (the OAID helper then uses its built-in one).
 */
public interface CertListener {

    void onCert(String cert);
}
