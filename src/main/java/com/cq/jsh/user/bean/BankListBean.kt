/*
 * Bank card record; Serializable lets it be written out as bytes, for example in Java
 * serialization.
 */
package com.cq.jsh.user.bean

import java.io.Serializable

data class BankListBean(
    val bank_id: String,
    val bank_logo: String,
    val bank_name: String,
    val bank_user_name: String,
    val branch_sub: String,
    val card: String,
    val id: Int,
    val id_number: String,
    val phone: String,
    val supplier_id: Int,
    var type: Int
) : Serializable
