package crypto.kms.aead;

import crypto.Aead;
import crypto.KeyTemplate;
import crypto.KeyTypeManager;
import crypto.Registry;
import proto.KeyData;
import proto.KmsAeadKey;
import proto.KmsAeadKeyFormat;

import validation.Validators;

import com.google.crypto.tink.shaded.protobuf.G_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/** This key manager generates new {@code KmsAeadKey} keys. */
public class KmsAeadKeyManager extends KeyTypeManager<KmsAeadKey> {
    /**
     * Binding the factory to Aead means keys of this type are only turned into Aead primitives.
     */
    KmsAeadKeyManager() {
        super(KmsAeadKey.class, new KmsAeadPrimitiveFactory(Aead.class));
    }

    static KmsAeadKeyFormat buildKeyFormat(String keyUri) {
        return KmsAeadKeyFormat.newBuilder().setKeyUri(keyUri).build();
    }

    /** @return a {@link KeyTemplate} that generates {@code KmsAeadKey} keyset handles */
    public static KeyTemplate createKeyTemplate(String keyUri) {
        // The format carries only the key URI. Its serialized bytes become the template's value.
        com.google.crypto.tink.shaded.protobuf.a_2 format = buildKeyFormat(keyUri);
        // With the RAW output prefix, ciphertexts made from keys of this template carry no key-id
        // prefix.
        return KeyTemplate.create(
                new KmsAeadKeyManager().getKeyType(),
                format.toByteArray(),
                KeyTemplate.OutputPrefixType.RAW);
    }

    @Override
    public String getKeyType() {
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
        return 0;
    }

    @Override
    public KeyFactory<KmsAeadKeyFormat, KmsAeadKey> keyFactory() {
        return new KmsAeadKeyFactory(this, KmsAeadKeyFormat.class);
    }

    @Override
    public KeyData.KeyMaterialType keyMaterialType() {
        // REMOTE: the key only references key material held outside the keyset.
        return KeyData.KeyMaterialType.REMOTE;
    }

    @Override
    public void validateKey(KmsAeadKey key) throws GeneralSecurityException {
        // Checks the key's version against getVersion(), which is 0.
        Validators.validateVersion(key.getVersion(), getVersion());
    }

    @Override
    public KmsAeadKey parseKey(com.google.crypto.tink.shaded.protobuf.u_2 byteString) throws InvalidProtocolBufferException {
        return KmsAeadKey.parseFrom(byteString, G_2.AR());
    }
}
