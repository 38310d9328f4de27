/*
 * Encrypts strings with AES in CBC mode without padding and returns uppercase hex; decrypt
 * reverses this. The plaintext is zero-filled to whole 16-byte blocks, and decrypt strips trailing
 * zero bytes. Both directions use the key string's bytes as the AES key. The IV is the bytes of
 * StringUtil2.reverseString applied to the key, so those bytes must come to 16 for init to
 * succeed. Any failure is printed and yields null.
 */
package cn.draritro.sdk.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcHex {
  public static String encrypt(String sSrc, String sKey) {
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
      int blockSize = cipher.getBlockSize();

      // zero-pad the input up to a whole number of blocks
      byte[] dataBytes = sSrc.getBytes();
      int plaintextLength = dataBytes.length;
      // Example: with blockSize 16, a 20-byte input grows to 20 + (16 - 4) = 32; a 32-byte input
      // stays at 32, and an empty input stays at 0.
      if (plaintextLength % blockSize != 0) {
        plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
      }

      // New byte arrays start zero-filled, so the bytes after dataBytes.length are the zero
      // padding that decrypt later removes.
      byte[] plaintext = new byte[plaintextLength];
      System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

      SecretKeySpec skeySpec = new SecretKeySpec(sKey.getBytes(), "AES");
      final String rkey = StringUtil2.reverseString(sKey);
      IvParameterSpec iv = new IvParameterSpec(rkey.getBytes());
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

      byte[] encrypted = cipher.doFinal(plaintext);
      return toHex(encrypted);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }

  }

  public static String toHex(byte buf[]) {
    StringBuffer result = new StringBuffer();

    for (int i = 0; i < buf.length; i++) {
      // Masking with 0xFF turns a byte such as -1 into 255, giving "ff" rather than a
      // sign-extended value. One-digit results such as "a" get a leading zero, so each byte yields
      // exactly two characters.
      int v = buf[i] & 0xFF;
      String hv = Integer.toHexString(v);

      if (hv.length() == 1) {
        hv = '0' + hv;
      }

      result.append(hv.toUpperCase());
    }

    return result.toString();
  }

  public static byte[] hexToBytes(final String hex) {
    // Empty input gives null. An odd-length string loses its last character, because the loop runs
    // length/2 times.
    if (hex.length() < 1)
      return null;

    byte[] encrypted = new byte[hex.length() / 2];
    for (int i = 0; i < hex.length() / 2; i++) {
      // Each pair of digits is parsed as high*16+low, so "A3" gives 10*16+3 = 163, stored as the
      // byte -93. A non-hex character throws NumberFormatException, which decrypt catches.
      int h = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16) * 16
          + Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
      encrypted[i] = (byte) h;
    }

    return encrypted;
  }

  public static String decrypt(final String e, final String key) {

    try {
      byte[] raw = hexToBytes(e);

      Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
      SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
      final String rkey = StringUtil2.reverseString(key);
      IvParameterSpec iv = new IvParameterSpec(rkey.getBytes());
      cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

      byte[] original = cipher.doFinal(raw);
      int len = original.length;
      // Removes the zero bytes that encrypt appended; a plaintext that itself ended in zero bytes
      // loses those as well.
      while (len > 0 && original[len - 1] == 0) {
        len--;
      }

      return new String(original, 0, len);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return null;
  }

}
