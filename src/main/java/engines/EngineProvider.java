/*
 * Contract for creating a cipher object from a transformation string, throwing when that
 * transformation is unsupported.
 */
package engines;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineProvider {
    Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
