/*
 * Empty configuration class declaring no fields or methods.
 */
package decoding;

public class CryptoConfig {
}
