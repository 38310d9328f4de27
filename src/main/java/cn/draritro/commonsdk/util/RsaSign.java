/*
 * Signs and verifies UTF-8 text with SHA1WithRSA, taking keys and signatures as strings that
 * ByteCodec decodes to bytes and encodes back. Both methods catch every exception, so on bad keys
 * or input sign returns null and doCheck returns false.
 */
package cn.draritro.commonsdk.util;

import cn.draritro.control.login.ByteCodec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RsaSign工具类
 */
public class RsaSign {

    public static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    /**
     * 签名
     */
    public static String sign(String content, String key) {
        String secString = null;
        try {
            // The decoded private key bytes must be a PKCS#8 encoding, or generatePrivate throws
            // and null is returned.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(ByteCodec.decode(key));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyFactory.generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);

            signature.initSign(priKey);
            signature.update(content.getBytes("utf-8"));

            byte[] signed = signature.sign();
            secString = ByteCodec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secString;
    }

    /**
     * 验证签名
     */
    public static boolean doCheck(String content, String sign, String key) {
        boolean ret = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            byte[] encodedKey = ByteCodec.decode(key);
            // The decoded public key bytes must be an X.509 SubjectPublicKeyInfo encoding.
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));


            java.security.Signature signature = java.security.Signature
                    .getInstance(SIGN_ALGORITHMS);

            signature.initVerify(pubKey);
            signature.update(content.getBytes("utf-8"));

            // A signature that does not match, or that has the wrong length, gives false, either
            // from verify itself or through the caught exception.
            ret = signature.verify(ByteCodec.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
