/*
 * Encrypts and decrypts strings with AES. The CBC pair uses a key built into the code and
 * Base64Util for text. The ECB pair takes the key as an argument and uses android.util.Base64 with
 * NO_WRAP. Each call builds its own Cipher, so no state is shared between calls.
 */
package com.obvovan.base.utils

import android.util.Base64
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    /**
     * AES加密
     * @return AES+Base64加密后的字符串
     */
    fun encrypt(content : String) : String{
        val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(StandardCharsets.UTF_8), "AES")
        // There is no try block here, so a failing cipher lookup or init propagates to the caller
        // instead of returning null.
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val ivParameter = IvParameterSpec("1ci5crnda6ojzgtr".toByteArray())
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameter)
        return Base64Util.encode(cipher.doFinal(content.toByteArray()))
    }

    /**
     * AES解密，编码以UTF-8
     * @param content 需要解码的字符串
     * @return AES解密后的字符串
     */
    fun decrypt(content : String?):String?{
        var result : String? = null
        try {
            val byteArray = Base64Util.decode(content)
            val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(StandardCharsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // The IV is the first 16 bytes of the decoded input, so input shorter than 16 bytes
            // makes copyOfRange throw; the outer catch then returns null.
            val ivParameter = IvParameterSpec(byteArray.copyOfRange(0,16))
            cipher.init(Cipher.DECRYPT_MODE, keySpec,ivParameter )
            try {
                // 首块解出的是无用字节，从"http"处截取
                val decrypted = String(cipher.doFinal(byteArray), StandardCharsets.UTF_8)
                // doFinal gets the whole array, including the 16 IV bytes, which is why the first
                // block is discarded. If "http" is absent, indexOf gives -1 and substring throws;
                // the inner catch leaves result null.
                result = decrypted.substring(decrypted.indexOf("http"))
            }catch (e : Exception){
                println(e.toString())
            }
        }catch (e : Exception){
            loge(e.toString())
        }
        return result
    }

    /**
     * AES/ECB/PKCS7Padding加密...
     * @param data 需要加密的原始字符串，注意UTF-8编码补位报错
     * @param key 加密Key
     * @return 加密后的字符串
     */
    fun encryptEcb(data: String, key: String): String? {
        return try {
            val keyBytes: ByteArray = key.toByteArray(Charset.forName("UTF-8"))
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            // The key must be 16, 24 or 32 bytes once UTF-8 encoded; any other length makes init
            // throw, and null is returned.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            val encryptedBytes: ByteArray = cipher.doFinal(data.toByteArray(Charset.forName("UTF-8")))
            Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * AES/ECB/PKCS5Padding解密...
     * @param encryptedData 需要解密的字符串
     * @param key 密钥
     * @return 解密后的字符串
     */
    fun decryptEcb(encryptedData: String?, key: String): String? {
        return try {
            val keyBytes = key.toByteArray(Charset.forName("UTF-8"))
            val keySpec = SecretKeySpec(keyBytes, "AES")
            // For AES, PKCS5Padding and PKCS7Padding pad the same 16-byte blocks, so this reverses
            // encryptEcb when given the same key.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            val encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            String(decryptedBytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
