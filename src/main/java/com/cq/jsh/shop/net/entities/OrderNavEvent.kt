package com.cq.jsh.shop.net.entities

/**
 * EventBus event posted when an order tab is selected; id is the tab's index, and the order list
 * page whose tab index equals it refreshes.
 */
data class OrderNavEvent(val id: Int)
