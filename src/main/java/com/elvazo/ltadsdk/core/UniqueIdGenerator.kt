/*
 * Builds a 42-character id from a random UUID without dashes plus the last ten digits of the
 * millisecond clock. If that throws, it falls back to a zero-padded ten-digit random number
 * instead of the clock digits.
 */
package com.elvazo.ltadsdk.core

import java.util.UUID
import kotlin.random.Random

object UniqueIdGenerator {
    /**
     * 生成统一唯一ID：32位UUID去掉横杠 + 10位13位时间戳的后10位
     * @return 42位唯一ID
     */
    fun generateUniqueId(): String {
        return try {
            // 1. 生成32位UUID并去掉横杠
            val uuid = UUID.randomUUID().toString().replace("-", "")

            // 2. 获取13位毫秒级时间戳
            val timestamp = System.currentTimeMillis().toString()

            // 3. 提取时间戳后10位（确保总长度为42位）
            val randomPart = if (timestamp.length >= 4) {
                // For a 13-digit time such as 1234567890123, this drops the three leading digits
                // and keeps 4567890123.
                timestamp.substring(3)  // 取后10位
            } else {
                timestamp
            }

            // 4. 拼接成最终ID
            uuid + randomPart
        } catch (e: Exception) {
            // 5. 异常情况下生成随机ID
            val fallbackUuid = UUID.randomUUID().toString().replace("-", "")
            val fallbackRandom = Math.abs(Random.nextLong()) % 10000000000L // 10位随机数
            fallbackUuid + String.format("%010d", fallbackRandom)
        }
    }
}
