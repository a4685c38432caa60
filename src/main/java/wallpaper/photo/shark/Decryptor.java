/*
 * Decrypts Base64 text with AES-CBC. create fixes every algorithm choice, and decrypt derives the
 * key on each call: SHA-1 of the password, Base64-encoded, then fed as the password to
 * PBKDF2-HMAC-SHA1 with the salt string. Both methods report failure only by returning null:
 * create does so when its random algorithm is unavailable, and decrypt does so on null input or
 * any exception.
 */
package wallpaper.photo.shark;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Decryptor
{
    /**
     * Configuration set once by create; decrypt only reads it.
     */
    private final DecryptorParams params;
	
	
    public static final class DecryptorParams
    {
        /**
         * This byte array becomes only the CBC initialization vector, while the PBKDF2 salt comes
         * from saltString.
         */
        byte[] salt;
        IvParameterSpec ivSpec;
        SecureRandom secureRandom;
        int keySize;
        int iterationCount;
        int encodeFlags;
        String digestAlgorithm;
        String charsetName;
        String randomAlgorithm;
        String keyAlgorithm;
        String cipherTransformation;
        String saltString;
        String password;
    }

    private Decryptor(DecryptorParams params)
    {
        this.params = params;
    }

    /**
     * Returns null instead of throwing when the SHA1PRNG algorithm is missing, because that
     * exception is swallowed.
     */
    public static Decryptor create(String password, String saltString, byte[] salt)
    {
        Decryptor decryptor = null;
        try
        {
            DecryptorParams params = new DecryptorParams();
            {
                params.salt                 = salt;
                params.password             = password;
                params.saltString           = saltString;
                params.keySize              = 128;
                params.charsetName          = "UTF8";
                params.iterationCount       = 65536;
                params.digestAlgorithm      = "SHA1";
                params.encodeFlags          = Base64.DEFAULT;
                params.cipherTransformation = "AES/CBC/PKCS5Padding";
                params.randomAlgorithm      = "SHA1PRNG";
                params.keyAlgorithm         = "PBKDF2WithHmacSHA1";
                params.secureRandom         = SecureRandom.getInstance(params.randomAlgorithm);
                // AES takes a 16-byte IV, so a salt array of any other length makes cipher.init
                // throw inside decrypt, and decrypt then returns null.
                params.ivSpec               = new IvParameterSpec(params.salt);
            }
            decryptor = new Decryptor(params);
        }
        catch (NoSuchAlgorithmException e)
        {
        }
        return decryptor;
    }

	
    public final String decrypt(String cipherText)
    {
        String plainText = null;
			
        if (cipherText != null)
        {
            try
            {
                // Base64.DEFAULT decoding; malformed input throws IllegalArgumentException, which
                // the catch below turns into a null result.
                byte[] cipherData = Base64.decode(cipherText, params.encodeFlags);
				
                //Key Generation Start
                String key = params.password;
				
                // The password is hashed with SHA-1 and the digest is Base64-encoded without
                // padding; those characters, not the raw password, become the PBKDF2 input.
                MessageDigest md = MessageDigest.getInstance(params.digestAlgorithm);
                md.update(key.getBytes(params.charsetName));
				
                byte raw[] = md.digest();
                String hash = Base64.encodeToString(raw, Base64.NO_PADDING);
				
                char[] keyarray = hash.toCharArray();
				
                // 65536 PBKDF2 iterations producing 128 bits give a 16-byte AES-128 key; the
                // derivation repeats on every decrypt call.
                PBEKeySpec pbKeySpec = new PBEKeySpec(keyarray, params.saltString.getBytes(params.charsetName), params.iterationCount, params.keySize);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(params.keyAlgorithm);
                SecretKey secretKey = keyFactory.generateSecret(pbKeySpec);
                SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey.getEncoded(), params.cipherTransformation);
                Cipher cipher = Cipher.getInstance(params.cipherTransformation);
				
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, params.ivSpec, params.secureRandom);
                // A wrong key or IV usually fails here as a padding error, which is caught and
                // leaves plainText null.
                byte[] plainTextBytes = cipher.doFinal(cipherData);
                // The bytes are converted to text with the platform default charset.
                plainText = new String(plainTextBytes);
            }
            catch (Exception e)
            {
            }
        }
        return plainText;
    }
}
