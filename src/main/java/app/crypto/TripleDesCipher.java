/*
 * Encrypts and decrypts byte arrays with Triple DES in CBC mode with PKCS5 padding, using the
 * bytes of a key string and an IV from FontUtils.generateIv for the given algorithm. Any failure,
 * such as a key length the cipher rejects or bad padding on decryption, returns null instead of
 * throwing.
 */
package app.crypto;

import app.util.FontUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
	public static byte[] decrypt(String key, byte[] value, String algorithm) {
		try{
			// getBytes uses the platform default charset, so the key's byte length depends on its
			// characters.
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			IvParameterSpec vParameterSpec = new IvParameterSpec(FontUtils.generateIv(cipher, algorithm));
			cipher.init(Cipher.DECRYPT_MODE, secretKey, vParameterSpec);

			return cipher.doFinal(value);
		}catch(Exception e){
			return null;
		}
	}

	public static byte[] encrypt(String key, byte[] value, String algorithm){
		try{
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
			IvParameterSpec vParameterSpec = new IvParameterSpec(FontUtils.generateIv(cipher, algorithm));
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, vParameterSpec);

			return cipher.doFinal(value);
		}catch(Exception e){
			return null;
		}
	}
}
