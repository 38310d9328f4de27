/*
 * Encrypts a string with AES under the bare "AES" name, so the provider's default mode and padding
 * apply, and returns the ciphertext as uppercase hex. The key string's bytes serve as the key, and
 * any failure, such as a key of invalid length, is printed and yields null.
 */
package cn.draritro.sdk.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    private String toHex(byte buf[]) {
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            // Adding 0x100 guarantees three hex digits, so substring(1) leaves exactly two and
            // keeps the leading zeros.
            result += Integer.toString((buf[i] & 0xFF) + 0x100, 16)
                    .substring(1);
        }
        return result.toUpperCase();
    }

    private byte[] aesEncrypt(byte[] origBytes, String key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                key.getBytes(), "AES"));

        return cipher.doFinal(origBytes);
    }

    public String encrypt(String origStr, String key) {
        String encStr = null;

        try {
            encStr = toHex(aesEncrypt(origStr.getBytes(), key));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encStr;
    }
}
