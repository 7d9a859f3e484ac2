/*
 * Turns a DER-encoded PKCS#1 RSA private key into an RSAPrivateCrtKeySpec. The key is parsed once
 * in the constructor, and the spec is kept for getKeySpec. decode uses DerParser and Asn1Object to
 * read the outer sequence and then its integers in a fixed order.
 */
package com.lansanix.parkingmanage.net.util;

import java.io.IOException;
import java.math.BigInteger;
import java.security.spec.RSAPrivateCrtKeySpec;

public class PKCS1EncodedKeySpec {
    private RSAPrivateCrtKeySpec keySpec;

    public PKCS1EncodedKeySpec(byte[] keyBytes) throws IOException {
        decode(keyBytes);
    }

    public RSAPrivateCrtKeySpec getKeySpec() {
        return keySpec;
    }

    private void decode(byte[] keyBytes) throws IOException {
        DerParser parser = new DerParser(keyBytes);
        Asn1Object sequence = parser.read();
        // 16 is the DER SEQUENCE tag
        if (sequence.getType() != 16)
            throw new IOException("Invalid DER: not a sequence");

        // Parse inside the sequence
        parser = sequence.getParser();
        // Fields follow the PKCS#1 layout: version, modulus, public and private exponents, the two
        // primes, the two CRT exponents and the coefficient. The version value is discarded.
        parser.read(); // Skip version
        BigInteger modulus = parser.read().getInteger();
        BigInteger publicExp = parser.read().getInteger();
        BigInteger privateExp = parser.read().getInteger();
        BigInteger prime1 = parser.read().getInteger();
        BigInteger prime2 = parser.read().getInteger();
        BigInteger exp1 = parser.read().getInteger();
        BigInteger exp2 = parser.read().getInteger();
        BigInteger crtCoef = parser.read().getInteger();
        // keySpec is assigned only after all eight integers have been read, so getKeySpec sees
        // either a complete spec or nothing from this call.
        keySpec = new RSAPrivateCrtKeySpec(modulus, publicExp, privateExp,
                                           prime1, prime2,
                                           exp1, exp2,
                                           crtCoef);
    }

}
