package com.cq.jsh.shop.net.entities

/** The order tab that was selected ([id] = tab index), posted on the EventBus to the order lists. */
data class OrderNavEvent(val id: Int)
