/*
 * Builds a random code by drawing each character from ALLOWED_CHARS with SecureRandom.
 */
package com.pelrevo.live

import java.security.SecureRandom

object TVCodeGenerator {

    private const val ALLOWED_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789" // avoid confusing chars
    
    fun generateCode(length: Int = 8): String {
        val random = SecureRandom()
        val code = StringBuilder()

        // A hyphen is added after the fourth character only at the default length 8, which gives
        // nine characters such as ABCD-EFGH.
        for (i in 0 until length) {
            val idx = random.nextInt(ALLOWED_CHARS.length)
            code.append(ALLOWED_CHARS[idx])

            // Optional: Group into XXXX-XXXX
            if (i == 3 && length == 8) code.append("-")
        }
        return code.toString()
    }
}
