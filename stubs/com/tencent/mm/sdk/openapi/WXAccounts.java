// Stand-in for WeChat's accounts, behind the phone's WeChat and WeChat's web API alike: the account
// the phone's WeChat is signed in to (a test's own call sets it), and the codes a sign-in hands out
// for it, each traded once for the account's profile, as the web API trades a code.
package com.tencent.mm.sdk.openapi;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class WXAccounts {

    private static Map<String, String> signedIn;
    private static final Map<String, Map<String, String>> codes = new HashMap<>();

    /**
     * For tests only: signs the phone's WeChat in to an account, given by its openid for the app,
     * its nickname and its gender ("男" or "女").
     */
    public static synchronized void signIn(String openId, String nickname, String gender) {
        signedIn = new HashMap<>();
        signedIn.put("openid", openId);
        signedIn.put("name", nickname);
        signedIn.put("gender", gender);
    }

    /**
     * A new code for the account the phone's WeChat is signed in to, or null when it is signed in
     * to none.
     */
    static synchronized String newCode() {
        if (signedIn == null) {
            return null;
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new HashMap<>(signedIn));
        return code;
    }

    /**
     * The profile (openid, name, gender) of the account the code stands for, or null when the
     * code is unknown or was traded already.
     */
    public static synchronized Map<String, String> profile(String code) {
        return codes.remove(code);
    }

    private WXAccounts() {
    }
}
