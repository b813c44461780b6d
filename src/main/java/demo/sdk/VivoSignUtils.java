/*
 * Signs parameters by hashing the sorted key=value& pairs followed by the MD5 hash of the app key.
 */
package demo.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {
    public static String getVivoSign(Map<String, String> params, String appKey) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys case-sensitively, so the order of the caller's map does not
        // change the result.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            String key = e.getKey();
            if (key.equalsIgnoreCase("signature") || key.equalsIgnoreCase("signMethod") || e.getValue().isEmpty()) {
                continue;
            }
            sb.append(key).append('=').append(e.getValue()).append('&');
        }
        // The last pair keeps its '&', so the key hash follows it directly.
        return md5(sb + md5(appKey));
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x restores any leading zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
