/*
 * Loads a native library and registers a certificate with MdidSdkHelper, at most once per process.
 * Two static flags track this, and every instance shares them. An instance acts as the SDK's
 * identifier listener and passes the OAID it receives on to its OaidCallback.
 */
package app.common3;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener {
    public final OaidCallback callback;
    /**
     * Set only from InitCert's result, so a false result or an exception leaves it false and the
     * next initCert call tries again.
     */
    public static boolean certInitialized = false;
    /**
     * Set only after loadLibrary returns, so a failed load leaves it false and later calls retry
     * the load.
     */
    public static boolean libLoaded = false;

    public interface OaidCallback {
        void onError(int i, String str);

        void onSuccess(String str);
    }

    public OaidHelper(OaidCallback oaidCallback) {
        this.callback = oaidCallback;
    }

    /**
     * Returns true only once the library is loaded and a certificate has been accepted. str is the
     * certificate body without the BEGIN and END lines, which are added here; null selects the
     * built-in body.
     */
    public static boolean initCert(Context context, String str) {
        if (!libLoaded) {
            try {
                System.loadLibrary("msaoaidsec");
                libLoaded = true;
            } catch (Exception | UnsatisfiedLinkError e) {
                e.printStackTrace();
                return false;
            }
        }
        // Once a certificate has been accepted, later calls skip straight to returning true,
        // whatever str they pass.
        if (!certInitialized) {
            String str2 = "-----BEGIN CERTIFICATE-----\n" + (str == null ? "MIIFkzCCA3ugAwIBAgIDALRMMA0GCSqGSIb3DQEBCwUAMIGAMQswCQYDVQQGEwJD\nTjEQMA4GA1UECAwHQmVpamluZzEMMAoGA1UECgwDTVNBMREwDwYDVQQLDAhPQUlE\nX1NESzEeMBwGA1UEAwwVY29tLmJ1bi5taWl0bWRpZC5zaWduMR4wHAYJKoZIhvcN\nAQkBFg9tc2FAY2FpY3QuYWMuY24wHhcNMjQwNTA3MTUyNjIzWhcNMjUwNTA4MTUy\nNjIzWjCBhDELMAkGA1UEBhMCQ04xEDAOBgNVBAgMB0JlaWppbmcxEDAOBgNVBAcM\nB0JlaWppbmcxDzANBgNVBAoMBmxqeHhrajEeMBwGA1UEAwwVY29tLnNodW9qaWUu\ncmVjb2duaXplMSAwHgYJKoZIhvcNAQkBFhExNDg3MDM4NjYxQHFxLmNvbTCCAiIw\nDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBALIYL1PcZbgFKy+dU2pvz4eWeMkB\nC9M93sfXebV/3jm5SxRhgxppm4gJiNvip59lTJCDLEFRNh8E5OkTtxx1w2hmAKnT\nlFOeDfTO+RzimNrAkiQ14gLY0aU3tGq47gpr/TotK6rk35t8vvwTQzBkCKejFKzB\n//I1jlHUsnZvcjsGdbutVJvspsHRDjPkqa4nTiE9WXsG1J19We+dFVMENGb9wyDK\n6kSX4IIZbwdR6PM8d0d4dErWvHt+7BAj7mOAyYNhE1dkPgCYnS8KW6tBHlq83bE6\n7EHwdu0H6VCK2w2dAK9hjVenizsW1+ZPonMM1D/+9GBfFis5pUV+hj+6Cs75J9m2\np6P6Z0pHcqA5oADvm3zNwl8zpYats8mXfEdzZuEPiQbBGRMBwcntZA4itbPzkI8J\n8ihiHydmUGWwI1qYkmHo+XacC2ad8y0O5hkmj/ZAron8oW3LCxgh6RTp+JGwlpq6\ncF/mwP0jFu8lxFEH4dEKzJIpgSDzPteWH3R8eKZ9SBPQa3jj+j6fM+HsKr0DLp1a\n0zFgXHvxnV6lqk4l1Q2llYgRPzBAeuImZsnXxOWJ0ZEBbzmRbaRrZyvi7oR3rwlB\nr6c36RtLR0N6684EY6yKqoLLlp4DSjPzwdFZYiBrTY8tNlsSzg91is3MdYIhKOeT\nfgqnDDFglSfpmnLXAgMBAAGjEDAOMAwGA1UdEwEB/wQCMAAwDQYJKoZIhvcNAQEL\nBQADggIBADcdOQf1Exz6wAYP6+waLGIHfR2nMUC23qaMaMWSDHWCCkll6of+OIq2\nXJI3A1L2wM0AZ8+JOT3PYUsVfP7Kaj06bUrMH1RmPkMAmDrrcEthjBsJforwc/uc\nIJ+inCcwid+7czuTqATU4/izXHtFPVz5wHGaAtYXX8Ys6ReP6GAduYGLxOespE7O\nMgu/FjQIvKOysRxyXfs3vzYXC0P2w89TH70ykqS8Xo0/2tXg53zoOFSG2beBPAwD\nDP812bt5/u18+vTsHhdsJKp4POTKA6Vue206n6/p/cD1OqCphZyr1mth9feggsRi\nJ9iLG8djby+mU2m+I7nPqyAwFyK6GZcRxnULVBW+AqFYACcfwwDc3+KVOB7uy9UX\n7yG5rBO6KSoUePzDXtfy/EOkMfuAyX77Kt3KU5jKTfrdqgnydMOFzMzFfFlEEScX\nbFs/QcpLxfsvSpPXlddWBdhF0qRQisgmQEGqUzUlHEcg9AU4nh1Jtd0AEflGN9nF\n1Y4fRxpcnJLGQawYeADmWoDOZIQry6ByS/yq0Qypj6gkTUW1E9huaCKiWsEF6nWo\nLIfZ1dR8EDtfcMrpm8my92OuVn4jQ/XXIYnO5M/qPqQnKw+Ui+dpZdRxnoMuwU/w\noj423Pg4jVTAAjNYLRA3Fs6ic8yuqhIFk+d3VVLPbry2JBDStGlM\n" : str) + "\n-----END CERTIFICATE-----";
            try {
                boolean InitCert = MdidSdkHelper.InitCert(context, str2);
                certInitialized = InitCert;
                return InitCert;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return certInitialized;
    }

    @Override // com.bun.miitmdid.interfaces.IIdentifierListener
    public void onSupport(IdSupplier idSupplier) {
        // A null supplier reports nothing: neither onSuccess nor onError is called.
        if (idSupplier == null) {
            return;
        }
        // The OAID is forwarded unchecked, and a null callback simply drops it.
        String oaid = idSupplier.getOAID();
        OaidCallback oaidCallback = this.callback;
        if (oaidCallback != null) {
            oaidCallback.onSuccess(oaid);
        }
    }
}
