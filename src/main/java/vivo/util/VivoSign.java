/*
 * Builds the VivoPayInfo for one purchase: each value is written into the info and into the sorted
 * field map in one step, so the signed values are exactly the sent ones.
 */
package vivo.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import vivo.VivoApi;
import vivo.sdk.OrderItem;

public class VivoSign {
    /**
     * Signs the order: MD5 of the non-empty fields sorted by name as name=value joined by '&', then '&'
     * and the MD5 of the app key.
     */
    public static VivoPayInfo createPayInfo(String uid, OrderItem orderItem) {
        VivoPayInfo payInfo = new VivoPayInfo();
        // TreeMap orders keys by name, which fixes the signed order: appId, cpOrderNumber, extUid,
        // orderAmount, productDesc, productName.
        Map<String, String> fields = new TreeMap<>();
        fields.put("appId", payInfo.appId = VivoApi.appid);
        fields.put("cpOrderNumber", payInfo.cpOrderNumber = orderItem.cpOrderNumber);
        fields.put("extUid", payInfo.extUid = uid);
        fields.put("orderAmount", payInfo.orderAmount = orderItem.orderAmount);
        fields.put("productDesc", payInfo.productDesc = orderItem.productDesc);
        fields.put("productName", payInfo.productName = orderItem.productName);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Null or empty values are dropped together with their name, so a null uid leaves
            // extUid out of the signature.
            if (field.getValue() != null && !field.getValue().isEmpty()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        // The text already ends in '&', so the app key's hash follows it directly.
        payInfo.vivoSignature = md5(text + md5(VivoApi.appkey));
        return payInfo;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops, giving 32 lowercase hex
            // digits for the 16-byte digest.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
