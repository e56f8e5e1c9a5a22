/*
 * Holds one withdrawal record: money stays a String, add_time a Long, and type and state are
 * integers.
 */
package com.cq.jsh.user.bean

data class WithdrawRecordList(
    val add_time: Long,
    val bank_user_name: String,
    val branch_sub: String,
    val card: String,
    val id: Int,
    val type: Int,
    val id_number: String,
    val money: String,
    val remark: String,
    val state: Int
)
