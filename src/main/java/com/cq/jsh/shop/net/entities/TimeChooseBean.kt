/*
 * A selectable time option, holding its display name and numeric id.
 */
package com.cq.jsh.shop.net.entities

data class TimeChooseBean(
    var name:String,
    var id:Int
)
