// Replacement server for the rider platform's API (the real one can't be had): banks, cards, income, withdrawals.
package stubserver;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Money routes: supported banks, the rider's cards, income records by date, withdrawals and their records. */
final class MoneyRoutes {
    private MoneyRoutes() {}

    static void register(StubServer server) {
        State st = server.state();
        server.route("/pass/bankList", req -> Http.Reply.ok(st.banks));
        server.route("/rider/bankCardList", req -> {
            List<State.Card> mine = st.cards.stream().filter(c -> c.riderId == req.rider.id).collect(Collectors.toList());
            if (req.integer("type") == 1) mine.sort(Comparator.comparingInt(c -> -c.type));
            return Http.Reply.ok(mine);
        });
        server.route("/rider/submitBank", req -> {
            State.Bank bank = st.banks.stream().filter(b -> b.id == req.integer("bank_id")).findFirst()
                    .orElseThrow(() -> new Http.Refused("请选择开户银行"));
            if (!req.str("card").matches("\\d{12,19}")) throw new Http.Refused("请输入正确的银行卡号");
            if (!req.has("bank_user_name")) throw new Http.Refused("请输入持卡人姓名");
            if (!req.str("id_number").matches("\\d{17}[\\dXx]")) throw new Http.Refused("请输入正确的身份证号");
            if (!req.has("branch_sub")) throw new Http.Refused("请输入开户支行");
            if (!req.str("phone").matches("1\\d{10}")) throw new Http.Refused("请输入正确手机号码");
            RiderRoutes.checkCode(st, req.str("phone"), 9, req.str("code"));
            State.Card c = new State.Card();
            c.id = st.nextId();
            c.riderId = req.rider.id;
            c.bank_id = String.valueOf(bank.id);
            c.bank_name = bank.bank_name;
            c.bank_logo = bank.bank_logo;
            c.card = req.str("card");
            c.bank_user_name = req.str("bank_user_name");
            c.id_number = req.str("id_number");
            c.branch_sub = req.str("branch_sub");
            c.phone = req.str("phone");
            c.type = req.integer("type") == 1 ? 1 : 0;
            if (c.type == 1) st.cards.stream().filter(x -> x.riderId == c.riderId).forEach(x -> x.type = 0);
            st.cards.add(c);
            return Http.Reply.ok("添加成功", null);
        });
        server.route("/rider/unbindBank", req -> {
            if (!st.cards.removeIf(c -> c.id == req.integer("id") && c.riderId == req.rider.id)) {
                throw new Http.Refused("银行卡不存在");
            }
            return Http.Reply.ok("解绑成功", null);
        });
        server.route("/rider/getMoneyList", req -> {
            String from = req.str("date_start"), to = req.str("date_end");
            List<State.Income> list = st.incomes.stream().filter(i -> i.riderId == req.rider.id
                    && (from.isEmpty() || i.time.substring(0, 10).compareTo(from) >= 0)
                    && (to.isEmpty() || i.time.substring(0, 10).compareTo(to) <= 0)).collect(Collectors.toList());
            return Http.Reply.ok(req.page(list));
        });
        server.route("/rider/wallet_apply_post", req -> {
            State.Rider r = req.rider;
            BigDecimal money;
            try {
                money = new BigDecimal(req.str("money"));
            } catch (NumberFormatException e) {
                throw new Http.Refused("请输入提现金额");
            }
            if (money.signum() <= 0 || money.scale() > 2) throw new Http.Refused("请输入正确的提现金额");
            BigDecimal balance = new BigDecimal(r.balance);
            if (money.compareTo(balance) > 0) throw new Http.Refused("提现金额不能大于余额");
            State.Withdrawal w = new State.Withdrawal();
            w.type = req.integer("type");
            if (w.type == 1) {
                State.Card c = st.cards.stream().filter(x -> x.id == req.integer("card_id") && x.riderId == r.id)
                        .findFirst().orElseThrow(() -> new Http.Refused("请选择提现银行卡"));
                w.card = c.card;
                w.bank_user_name = c.bank_user_name;
                w.branch_sub = c.branch_sub;
                w.id_number = c.id_number;
            } else if (w.type == 2) {
                if (r.openid.isEmpty()) throw new Http.Refused("请先绑定微信");
            } else {
                throw new Http.Refused("请选择提现方式");
            }
            r.balance = balance.subtract(money).setScale(2).toPlainString();
            w.id = st.nextId();
            w.riderId = r.id;
            w.money = money.setScale(2).toPlainString();
            w.add_time = System.currentTimeMillis() / 1000;
            st.withdrawals.add(0, w);
            return Http.Reply.ok("申请提现成功", null);
        });
        server.route("/rider/withdrawRecordList", req -> {
            List<State.Withdrawal> mine = st.withdrawals.stream().filter(w -> w.riderId == req.rider.id)
                    .collect(Collectors.toList());
            return Http.Reply.ok(Map.of("count", mine.size(), "list", req.page(mine)));
        });
    }
}
