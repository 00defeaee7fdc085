/*
 * Holds six string fields of one key, where only kid must be non-null, with equals, hashCode and
 * toString based on those values.
 */
package app.model2

/**
 * Properties of a single JSON Web Key (JWK).
 */
class JwksPropertyKeyData(
    @JvmField val alg: String?,
    @JvmField val kty: String?,
    @JvmField val crv: String?,
    @JvmField val x: String?,
    @JvmField val use: String?,
    @JvmField val kid: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JwksPropertyKeyData) return false

        if (alg != other.alg) return false
        if (kty != other.kty) return false
        if (crv != other.crv) return false
        if (x != other.x) return false
        if (use != other.use) return false
        if (kid != other.kid) return false

        return true
    }

    /**
     * Each null field contributes 0. For example, with alg null and kty "EC", result is 0 after
     * alg and then 31 * 0 + "EC".hashCode() after kty.
     */
    override fun hashCode(): Int {
        var result = alg?.hashCode() ?: 0
        result = 31 * result + (kty?.hashCode() ?: 0)
        result = 31 * result + (crv?.hashCode() ?: 0)
        result = 31 * result + (x?.hashCode() ?: 0)
        result = 31 * result + (use?.hashCode() ?: 0)
        result = 31 * result + kid.hashCode()
        return result
    }

    override fun toString(): String {
        return "JwksPropertyKeyData(alg=$alg, kty=$kty, crv=$crv, x=$x, use=$use, kid=$kid)"
    }
}
