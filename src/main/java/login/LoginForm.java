/*
 * Holds the values for a login request and turns them into form parameters.
 */
package login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class LoginForm {
    private final String username;
    private final String password;
    private final String pliv;
    private final String mobileVersion;

    public LoginForm(String username, String password, String pliv, String mobileVersion) {
        this.username = username;
        this.password = password;
        this.pliv = pliv;
        this.mobileVersion = mobileVersion;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPliv() {
        return pliv;
    }

    public final String getMobileVersion() {
        return mobileVersion;
    }

    /**
     * Builds a new map on each call. Username and password are URL-encoded in windows-1251; pliv
     * and mobile_version go in unchanged; the other three entries are fixed flags set to "1".
     * HashMap keeps no order of entries.
     */
    public final Map<String, String> buildParams() {
        try {
            Map<String, String> params = new HashMap<>();
            String windows1251 = "windows-1251";
            params.put("login", URLEncoder.encode(getUsername(), windows1251));
            params.put("pass", URLEncoder.encode(getPassword(), windows1251));
            params.put("LOGIN_redirect", "1");
            params.put("pliv", getPliv());
            params.put("mobile_login", "1");
            params.put("mobile_version", getMobileVersion());
            return params;
        } catch (UnsupportedEncodingException exception) {
            // The checked UnsupportedEncodingException is passed on unchecked. The throw keyword
            // lets the compiler see that the method ends here.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged.
        throw (T) thrown;
    }
}
