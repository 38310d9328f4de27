/*
 * Wraps AES under the bare "AES" name, so the provider's default mode and padding apply. encrypt
 * turns ciphertext into uppercase hex, and decrypt parses that hex back before deciphering. The
 * key string's bytes are used directly as the AES key, so their length must be a valid AES key
 * size. Both public methods catch every exception, print it and return null.
 */
package cn.draritro.sdk.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private String toHex(byte buf[]) {
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            // Adding 0x100 forces three hex digits: 0x0A becomes "10a", and substring(1) keeps
            // "0a". The whole string is uppercased once at the end.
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
    
    private byte[] hexToBytes(byte[] bytes) {
        // Odd-length input is rejected here; decrypt catches the exception and returns null.
        if (bytes.length % 2 != 0)
            throw new IllegalArgumentException("非法数据异常!");
        byte[] encrypted = new byte[bytes.length / 2];
        for (int i = 0; i < bytes.length; i += 2) {
            // Each two-byte window is read as text and parsed in base 16: "7F" gives 127, and "FF"
            // gives 255, which the cast turns into -1.
            String byteString = new String(bytes, i, 2);
            int byteValue = Integer.parseInt(byteString, 16);
            encrypted[i / 2] = (byte) byteValue;
        }

        return encrypted;
    }
    
    private byte[] aesDecrypt(byte[] encryptBytes, String key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(),
                "AES"));
        return cipher.doFinal(encryptBytes);
    }

    public String decrypt(String encryptStr, String key) {
        String decStr = null;

        try {

            // getBytes uses the platform default charset; hex digits are one byte each, so the
            // length check in hexToBytes effectively counts characters.
            byte[] encryptBytes = hexToBytes(encryptStr.getBytes());

            // The decrypted bytes are decoded with the platform default charset, the same charset
            // encrypt used for getBytes.
            decStr = new String(aesDecrypt(encryptBytes, key));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return decStr;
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
