package com.peldario.sdk.core.tools;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class Des3Util {
	/**
	 * Triple-DES ECB decryption with PKCS5 padding, as the bxsdk assets are written.
	 */
	public static byte[] des3DecodeECB(byte[] key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
		return cipher.doFinal(data);
	}
}
