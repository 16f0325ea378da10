/*
 * Creates Cipher instances for a transformation string, using the given security provider when one
 * is passed and the default provider lookup otherwise. Both lookups throw if no installed provider
 * supports the algorithm or padding.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class EngineCreator {
    public final int type;

    public EngineCreator(int type) {
        this.type = type;
    }

    public Cipher create(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }
}
