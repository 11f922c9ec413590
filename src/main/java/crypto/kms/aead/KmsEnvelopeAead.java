package crypto.kms.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/** Implementation of envelope encryption. */
public final class KmsEnvelopeAead implements Aead {
    private static final int LENGTH_FIELD_SIZE = 4;
    private static final byte[] EMPTY_BYTES = new byte[0];

    private final KmsEnvelopeAeadKey kmsKey;
    private final Aead dataKeyAead;

    public KmsEnvelopeAead(KmsEnvelopeAeadKey key, Aead aead) {
        kmsKey = key;
        dataKeyAead = aead;
    }

    /**
     * Layout is a 4-byte big-endian length of a, then a, then b. For example, a of 3 bytes and b
     * of 10 bytes give 17 bytes: 00 00 00 03, then a, then b.
     */
    private byte[] prefixLengthAndConcat(byte[] a, byte[] b) {
        return ByteBuffer.allocate(a.length + LENGTH_FIELD_SIZE + b.length)
                .putInt(a.length)
                .put(a)
                .put(b)
                .array();
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        // For each new plaintext we generate a new DEK.
        // We fully delegate all crypto operations to Aead implementations (both KMS
        // and DEK key AEAD).
        byte[] dekSerialized = Registry.newKey(kmsKey.getParams().getDekTemplate()).toByteArray();

        // notice EMPTY_BYTES. This is because we fully delegate AAD checks to underlying AEADs.
        byte[] encryptedDek = dataKeyAead.encrypt(dekSerialized, EMPTY_BYTES);
        // The caller's aad is bound only here, on the payload. It is not used when encrypting the
        // DEK.
        byte[] ciphertext = Registry
                .getPrimitive(kmsKey.getParams().getDekTemplate().getTypeUrl(), dekSerialized, Aead.class)
                .encrypt(plaintext, aad);
        // decrypt parses this exact layout back: the length, then the encrypted DEK, then the
        // payload.
        return prefixLengthAndConcat(encryptedDek, ciphertext);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        try {
            ByteBuffer buf = ByteBuffer.wrap(ciphertext);
            int n = buf.getInt();
            // The length must be positive and fit after the 4-byte field. For a 20-byte
            // ciphertext, n can be at most 16, which leaves an empty payload.
            if (n <= 0 || n > (ciphertext.length - LENGTH_FIELD_SIZE)) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedDek = new byte[n];
            buf.get(encryptedDek, 0, n);
            byte[] payload = new byte[buf.remaining()];
            buf.get(payload, 0, buf.remaining());
            // decrypt in advance given that we need DEK bytes later.
            byte[] dekSerialized = dataKeyAead.decrypt(encryptedDek, EMPTY_BYTES);
            return Registry.getPrimitive(kmsKey.getParams().getDekTemplate().getTypeUrl(), dekSerialized, Aead.class)
                    .decrypt(payload, aad);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
