// Stand-in for the Alipay SDK's auth task (com.alipay.sdk.app.AuthTask of alipaysdk-android), not served by Maven
// Central: it answers as Alipay does once the user has agreed. Only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /**
     * The activity is ignored and authV2 shows no UI. The SDK's AuthTask uses the activity to open
     * Alipay or a web page where the user agrees.
     */
    public AuthTask(Activity activity) {
    }

    /**
     * The auth for authInfo (the server's auth string): resultStatus "9000" and a result carrying the auth code
     * "alipay_auth_" + the first 24 hex digits of SHA-256(authInfo), which the server checks. Empty auth info fails
     * with resultStatus "4001", as the SDK answers a malformed request.
     */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> out = new HashMap<>();
        if (authInfo == null || authInfo.trim().isEmpty()) {
            out.put("resultStatus", "4001");
            out.put("memo", "参数错误");
            out.put("result", "");
            return out;
        }
        out.put("resultStatus", "9000");
        out.put("memo", "处理成功");
        out.put("result", "success=true&result_code=200&auth_code=" + authCode(authInfo));
        return out;
    }

    private static String authCode(String authInfo) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(authInfo.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : d) hex.append(String.format("%02x", b));
            return "alipay_auth_" + hex.substring(0, 24);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
