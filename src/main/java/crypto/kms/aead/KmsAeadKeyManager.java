/*
 * A Tink key manager for keys whose material stays in a remote KMS. Each key stores only a key URI
 * and a version. createKeyTemplate wraps a URI in a RAW-prefix template. The nested key factory
 * turns a parsed format into a key at the manager's version. The primitive factory resolves the
 * URI through KmsClients and returns the Aead of the registered client that handles it.
 * registerKeyManager must run before the Registry can create or use these keys.
 */
package crypto.kms.aead;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTypeManager;
import com.google.crypto.tink.KmsClients;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KmsAeadKey;
import com.google.crypto.tink.proto.KmsAeadKeyFormat;

import com.google.crypto.tink.subtle.Validators;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/** This key manager generates new {@code KmsAeadKey} keys. */
public class KmsAeadKeyManager extends KeyTypeManager<KmsAeadKey> {
    KmsAeadKeyManager() {
        // Passing Aead.class ties the primitive factory to the Aead interface.
        super(KmsAeadKey.class, new KmsAeadPrimitiveFactory(Aead.class));
    }

    static KmsAeadKeyFormat buildKeyFormat(String keyUri) {
        return KmsAeadKeyFormat.newBuilder().setKeyUri(keyUri).build();
    }

    /** @return a {@link KeyTemplate} that generates {@code KmsAeadKey} keyset handles */
    public static KeyTemplate createKeyTemplate(String keyUri) {
        KmsAeadKeyFormat format = buildKeyFormat(keyUri);
        // A temporary manager is built only to read the type URL. RAW means ciphertexts get no
        // key-id prefix.
        return KeyTemplate.create(
                new KmsAeadKeyManager().getKeyType(),
                format.toByteArray(),
                KeyTemplate.OutputPrefixType.RAW);
    }

    @Override
    public String getKeyType() {
        // Stored keys and templates carry this type URL, so changing it stops the Registry from
        // matching existing keysets to this manager.
        return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
    }

    /**
     * Registers {@code KmsAeadKeyManager} with the registry.
     */
    public static void registerKeyManager(boolean newKeyAllowed) throws GeneralSecurityException {
        Registry.registerKeyManager(new KmsAeadKeyManager(), newKeyAllowed);
    }

    @Override
    public int getVersion() {
        // Validators.validateVersion rejects any key whose version is above this value.
        return 0;
    }

    @Override
    public KeyFactory<KmsAeadKeyFormat, KmsAeadKey> keyFactory() {
        // Each call builds a new factory tied to this manager, so created keys take its version.
        return new KmsAeadKeyFactory(this, KmsAeadKeyFormat.class);
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE tells Tink that the keyset holds a reference to the key, not the key material
        // itself.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public void validateKey(KmsAeadKey key) throws GeneralSecurityException {
        Validators.validateVersion(key.getVersion(), getVersion());
    }

    @Override
    public KmsAeadKey parseKey(com.google.crypto.tink.shaded.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        // With an empty extension registry, no protobuf extensions are parsed.
        return KmsAeadKey.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
    }

    /** Turns a {@code KmsAeadKey} into the Aead of the KMS client registered for its key URI. */
    static final class KmsAeadPrimitiveFactory extends PrimitiveFactory<Aead, KmsAeadKey> {
        KmsAeadPrimitiveFactory(Class<Aead> clazz) {
            super(clazz);
        }

        @Override
        public Aead getPrimitive(KmsAeadKey key) throws GeneralSecurityException {
            // KmsClients.get throws GeneralSecurityException when no registered client supports
            // this URI.
            String keyUri = key.getParams().getKeyUri();
            return KmsClients.get(keyUri).getAead(keyUri);
        }
    }

    /** Makes a {@code KmsAeadKey} that holds the format's key URI, at the manager's version. */
    static final class KmsAeadKeyFactory extends KeyFactory<KmsAeadKeyFormat, KmsAeadKey> {
        private final KmsAeadKeyManager manager;

        KmsAeadKeyFactory(KmsAeadKeyManager manager, Class<KmsAeadKeyFormat> clazz) {
            super(clazz);
            this.manager = manager;
        }

        /**
         * No checks run here, so a bad key URI fails only later, when getPrimitive looks up the
         * client.
         */
        @Override
        public void validateKeyFormat(KmsAeadKeyFormat format) {}

        @Override
        public KmsAeadKeyFormat parseKeyFormat(com.google.crypto.tink.shaded.protobuf.ByteString byteString)
                throws InvalidProtocolBufferException {
            return KmsAeadKeyFormat.parseFrom(byteString, ExtensionRegistryLite.getEmptyRegistry());
        }

        @Override
        public KmsAeadKey createKey(KmsAeadKeyFormat format) {
            // The whole format becomes the key's params, so the key URI is carried over unchanged.
            return KmsAeadKey.newBuilder().setParams(format).setVersion(manager.getVersion()).build();
        }
    }
}
