/*
 * A time option with a display name, a sub-name and a numeric id.
 */
package com.cq.jsh.shop.net.entities

data class TimeSubChooseBean(
    var name:String,
    var subName:String,
    var id:Int
)
