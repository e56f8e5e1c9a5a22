package util

import java.math.BigDecimal

/**
 * Rules for a typed withdrawal amount: at most two decimals, and no more than the largest amount
 * an account holds (99,999,999.99). The balance itself is checked when the withdrawal is submitted.
 */
object AmountValidator {
    private val MAX = BigDecimal("99999999.99")

    fun isOverflow(value: String): Boolean {
        val amount = value.trimEnd('.').toBigDecimalOrNull() ?: return false
        return amount > MAX
    }

    fun isExceedDecimals(value: String): Boolean {
        val dot = value.indexOf('.')
        return dot >= 0 && value.length - dot - 1 > 2
    }
}
