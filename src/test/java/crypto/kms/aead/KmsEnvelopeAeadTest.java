package crypto.kms.aead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KmsClient;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.aead.AeadWrapper;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.junit.Test;

public class KmsEnvelopeAeadTest {
    private static final String KEK_URI = "local-kms://keys/kek";

    /** The KMS: holds one key under its URI and hands out its Aead. */
    private static final class LocalKms implements KmsClient {
        final Aead kek;

        LocalKms(Aead kek) {
            this.kek = kek;
        }

        @Override
        public boolean doesSupport(String keyUri) {
            return KEK_URI.equals(keyUri);
        }

        @Override
        public KmsClient withCredentials(String credentialPath) {
            return this;
        }

        @Override
        public KmsClient withDefaultCredentials() {
            return this;
        }

        @Override
        public Aead getAead(String keyUri) {
            return kek;
        }
    }

    private static byte[] wrappedDek(Aead kek, byte[] ciphertext) throws GeneralSecurityException {
        int n = ByteBuffer.wrap(ciphertext).getInt();
        return kek.decrypt(Arrays.copyOfRange(ciphertext, 4, 4 + n), new byte[0]);
    }

    @Test
    public void envelopeRoundTripsThroughTheKmsKey() throws Exception {
        AeadWrapper.register();
        AesGcmKeyManager.register(true);
        KmsAeadKeyManager.registerKeyManager(true);
        Aead kek = KeysetHandle.generateNew(AesGcmKeyManager.aes128GcmTemplate()).getPrimitive(Aead.class);
        KmsClients.add(new LocalKms(kek));
        Aead remote = KeysetHandle.generateNew(KmsAeadKeyManager.createKeyTemplate(KEK_URI))
                .getPrimitive(Aead.class);
        KmsEnvelopeAeadKey key = KmsEnvelopeAeadKey.newBuilder()
                .setParams(KmsEnvelopeAeadKeyFormat.newBuilder()
                        .setKekUri(KEK_URI)
                        .setDekTemplate(AeadKeyTemplates.AES128_GCM))
                .build();
        KmsEnvelopeAead envelope = new KmsEnvelopeAead(key, remote);
        byte[] plaintext = "pay 10 coins".getBytes(StandardCharsets.UTF_8);
        byte[] aad = "user-7".getBytes(StandardCharsets.UTF_8);

        byte[] first = envelope.encrypt(plaintext, aad);
        byte[] second = envelope.encrypt(plaintext, aad);

        assertArrayEquals(plaintext, envelope.decrypt(first, aad));
        // Each ciphertext carries its own fresh AES-128 DEK, wrapped by the KMS key.
        byte[] dek = wrappedDek(kek, first);
        assertEquals(16, AesGcmKey.parseFrom(dek, ExtensionRegistryLite.getEmptyRegistry()).getKeyValue().size());
        assertFalse(Arrays.equals(dek, wrappedDek(kek, second)));
        assertThrows(GeneralSecurityException.class, () -> envelope.decrypt(first, new byte[0]));
    }
}
