/*
 * Immutable value holding a bank's integer id, name and logo string.
 */
package com.cq.jsh.user.bean

data class BankChooseBean(
    val bank_logo: String,
    val bank_name: String,
    val id: Int
)
