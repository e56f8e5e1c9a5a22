/*
 * Pairs a count with WithdrawRecordList entries; nothing in this class ties count to the list's
 * size.
 */
package com.cq.jsh.user.bean

data class WithdrawRecordData(
    val count: Int,
    val list: List<WithdrawRecordList>
)
