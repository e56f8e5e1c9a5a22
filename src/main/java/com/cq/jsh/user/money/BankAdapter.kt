/*
 * Shows each withdrawal bank card as its logo and the bank name followed by the card's last four
 * digits, with a check box marking the card whose type is 1.
 */
package com.cq.jsh.user.money

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cq.jsh.user.bean.BankListBean
import image.ImageLoader
import user.binding.BankItemBaseBinding

/**
 * 提现银行卡
 */
class BankAdapter(layoutResId: Int) :
    BaseQuickAdapter<BankListBean, BaseDataBindingHolder<BankItemBaseBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<BankItemBaseBinding>, item: BankListBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            with(binding) {
                ImageLoader.load(item.bank_logo, ivBank)
                var card = item.card
                // Keeps only the last four characters of the card number, so "6222021234" becomes
                // "1234" and the label reads "<bank name>(1234)".
                card = card.substring(card.length - 4, card.length)
                tvBank.text = item.bank_name + "($card)"
                // The check box is ticked only for type 1, which is the value UserBankActivity
                // sets on the tapped card.
                cbEnd.isChecked = item.type == 1
            }
        }
    }
}
