package app.cert

/** Receives the downloaded certificate text (null when it could not be fetched). */
fun interface CertListener {
    fun invoke(cert: String?)
}
