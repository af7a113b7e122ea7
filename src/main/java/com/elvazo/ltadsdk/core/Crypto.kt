package com.elvazo.ltadsdk.core

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC with a key derived (SHA-256) from the given key name; the random IV is put in front of
 * the cipher text.
 */
object Crypto {
    fun toBytes(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    fun encrypt(data: ByteArray, key: String): ByteArray? {
        return try {
            val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(toBytes(key)), "AES")
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secret, IvParameterSpec(iv))
            iv + cipher.doFinal(data)
        } catch (e: Throwable) {
            null
        }
    }

    fun encodeToString(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
