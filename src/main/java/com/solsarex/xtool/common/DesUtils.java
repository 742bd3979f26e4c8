/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both methods build the same key and IV on each call, so output from
 * encrypt can be passed back to decrypt. Any change to the key bytes, the IV or the transformation
 * must be made in both methods.
 */
package com.solsarex.xtool.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加解密
 *
 */

public class DesUtils {

    /**
     * 加密
     */
    public static String encrypt(String key)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // DESedeKeySpec reads the first 24 bytes of the array and throws InvalidKeyException if
        // fewer are given.
        DESedeKeySpec dks = new DESedeKeySpec(
                "REPLACE_WITH_24_BYTE_DESEDE_KEY".getBytes());
        SecretKey securekey = SecretKeyFactory.getInstance("desede").generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // CBC needs an 8-byte IV, which is the DES block size; with this fixed IV, equal inputs
        // give equal output.
        IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);
        // Base64.DEFAULT wraps long output and ends it with a newline; decrypt decodes with the
        // same flag.
        return Base64.encodeToString(cipher.doFinal(key.getBytes("utf-8")), Base64.DEFAULT);
    }

    /**
     * 解密
     */
    public static String decrypt(String key)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        DESedeKeySpec dks = new DESedeKeySpec(
                "REPLACE_WITH_24_BYTE_DESEDE_KEY".getBytes());
        SecretKey securekey = SecretKeyFactory.getInstance("desede").generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
        cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
        // Malformed Base64 raises IllegalArgumentException, and ciphertext made with another key
        // usually fails with BadPaddingException.
        return new String(cipher.doFinal(Base64.decode(key, Base64.DEFAULT)), "utf-8");
    }
}
