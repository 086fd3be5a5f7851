// Stand-in for the Tencent TLS SDK's cipher: encrypts with AES/CBC/PKCS5Padding under the given
// 16-, 24- or 32-byte key, a random 16-byte IV in front of the result. This is not the SDK's
// own cipher or wire format; a peer must decrypt it the same way.
package tencent.tls.tools;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption of packet bodies; name as the callers call it.
 */
public class d_2 {
    private static final SecureRandom random = new SecureRandom();

    /**
     * Encrypts len bytes of data from off; returns IV followed by the cipher text.
     */
    public static byte[] a(byte[] data, int off, int len, byte[] key) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data, off, len);
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot encrypt with this key", e);
        }
    }
}
