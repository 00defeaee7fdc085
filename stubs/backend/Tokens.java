/*
 * Back-end stand-in, not the real server: the sign-in service's tokens. An Ed25519 key pair made at start signs
 * each token as a JWT (header kid; claims iat, exp, a unique jti, and customer_id only for a signed-in account);
 * jwks() is the public key set the app fetches to verify them. Signed with nimbus-jose-jwt (Tink underneath).
 */
package backend.stub;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.Ed25519Signer;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.JWKSet;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.OctetKeyPair;
import com.nimbusds.jose.jwk.gen.OctetKeyPairGenerator;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

final class Tokens {
    /** How long a token lives. */
    static final long LIFETIME_MS = 3_600_000L;
    private static final OctetKeyPair KEY;

    static {
        try {
            KEY = new OctetKeyPairGenerator(Curve.Ed25519).keyUse(KeyUse.SIGNATURE).keyID(UUID.randomUUID().toString()).generate();
        } catch (JOSEException e) {
            throw new IllegalStateException(e);
        }
    }

    private Tokens() {}

    /** A signed JWT; customerId null for a guest. */
    static String sign(Long customerId) {
        Date now = new Date();
        JWTClaimsSet.Builder claims = new JWTClaimsSet.Builder().jwtID(UUID.randomUUID().toString())
                .issueTime(now).expirationTime(new Date(now.getTime() + LIFETIME_MS));
        if (customerId != null) claims.claim("customer_id", customerId);
        SignedJWT jwt = new SignedJWT(new JWSHeader.Builder(JWSAlgorithm.EdDSA).keyID(KEY.getKeyID()).build(), claims.build());
        try {
            jwt.sign(new Ed25519Signer(KEY));
        } catch (JOSEException e) {
            throw new IllegalStateException(e);
        }
        return jwt.serialize();
    }

    /** The public key set ({"keys": [{kty, crv, x, kid, use, alg}]}). */
    static Map<String, Object> jwks() {
        return new JWKSet(new OctetKeyPair.Builder(KEY.toPublicJWK()).algorithm(JWSAlgorithm.EdDSA).build()).toJSONObject(true);
    }
}
