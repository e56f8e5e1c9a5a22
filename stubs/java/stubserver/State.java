// Replacement server for the rider platform's API (the real one can't be had): in-memory data and its seed.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The platform's data, fresh for each server: riders, orders with their goods, banks and cards, income and
 * withdrawal records, SMS codes, tokens and uploaded files. Public fields carry the JSON names the app reads;
 * tests seed and inspect them directly.
 */
public final class State {
    /** The default location of the seed (Chongqing, Jiangbei). */
    public static final double LAT = 29.56, LNG = 106.55;
    /** The seeded, authorised rider's phone. */
    public static final String RIDER_PHONE = "13800138000";

    public final String baseUrl;
    public final List<Rider> riders = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Bank> banks = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Income> incomes = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Customer> customers = new ArrayList<>();
    /** Known addresses and their coordinates, for /pass/addrToCoor/. */
    public final Map<String, double[]> gazetteer = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Http.Part> files = new HashMap<>();
    public Version version;
    private final Random random = new Random();
    private int nextId = 100;

    /** A rider account: the fields of the app's UserInfoBean. */
    public static final class Rider {
        public int id, state;
        public String phone, token = "", add_time, update_time, address = "", logo = "", openid = "", unionid = "",
                balance = "0.00", market_id = "1", id_card = "", header = "", id_img = "", id_img_back = "",
                drive_img = "", drive_img_back = "", car_id = "", travel_img = "", travel_img_back = "",
                hold_id_img = "", rider_name = "";
        /** The last position reported through /rider/addRiderSite (0 until then). */
        public transient double siteLat, siteLng;
    }

    /** An order: the fields of OrderInfo, OrderGrabBean and OrderMapInfo (lat/lng = the first supplier). */
    public static final class Order {
        public int id, order_state, state = 1, rider_id, address_id, delivery_type = 1, distance, rider_maker_reach,
                market_id = 1, order_type = 1, pay_channel = 1, pay_state = 1, pay_time, product_count, purchaser_id,
                supplier_id, updated_at, coupon_id, is_grab_order, is_print, print_num, referees_id;
        public long delivery_start_time, delivery_end_time, order_add_time;
        public double lat, lng;
        public String order_no, order_state_value, accept_time = "", address, area_name = "江北区",
                city_name = "重庆市", province_name = "重庆市", purchaser_phone, purchaser_name,
                purchaser_store_name, purchaser_store_img = "", store_img_far = "", purchaser_store_addr,
                handling_fee = "2.00", logistics_fee, order_lat, order_lng, order_amount_total, product_amount_total,
                product_amount_total_real, total_amount, remark = "", pay_state_value = "已支付", supplier_address,
                supplier_name, weight, market_name = "观音桥农贸市场", market_address = "重庆市江北区观音桥步行街8号",
                addr_info = "", coupon_amount = "0.00", referees_name = "", rider_fee, rider_handling_fee = "0.00",
                rider_handling_fee_rate = "0", rider_logistics_fee = "0.00", rider_logistics_fee_rate = "0", img = "";
        public PurchaserLatLng purchaser_lat_lng;
        /** One list per supplier (child order). */
        public List<List<Goods>> order_child_list = new ArrayList<>();
        /** For added (15) and removed (16) orders: the order they change; they follow it to its rider. */
        public transient String parentNo;
    }

    /** The buyer's coordinates as strings ("" when unknown). */
    public static final class PurchaserLatLng {
        public String lat, lng, address;
    }

    /** A goods row of a child order (OrderChild); is_confirm_receipt 1 = to pick up, 0 = picked up, 2 = delivered. */
    public static final class Goods {
        public int goods_id, order_goods_id, goods_number, is_cancel, is_confirm_receipt = 1, order_state, pay_state = 1,
                supplier_id;
        public String goods_img = "", goods_name, goods_price, goods_specs, supplier_address, delivery_address, order_no,
                order_state_value = "", p_order_no, pay_state_value = "已支付", supplier_logo = "", supplier_name,
                supplier_phone;
    }

    /** A supported bank (BankChooseBean). */
    public static final class Bank {
        public int id;
        public String bank_name, bank_logo = "";
    }

    /** A rider's bank card (BankListBean); type 1 = the default card. */
    public static final class Card {
        public int id, supplier_id, type;
        public String bank_id, bank_logo = "", bank_name, bank_user_name, branch_sub, card, id_number, phone;
        public transient int riderId;
    }

    /** An income entry (OrderMoneyBean); time is "yyyy-MM-dd HH:mm:ss". */
    public static final class Income {
        public String alter, order_no, time;
        public int order_state;
        public transient int riderId;
    }

    /** A withdrawal (WithdrawRecordList); type 1 bank, 2 WeChat; state 0 under review, 1 paid, 2 refused. */
    public static final class Withdrawal {
        public int id, type, state;
        public long add_time;
        public String money, remark = "", card = "", bank_user_name = "", branch_sub = "", id_number = "";
        public transient int riderId;
    }

    /** A customer-service entry (AppCustomer). */
    public static final class Customer {
        public int id, state = 1;
        public String name, nickname, phone;
    }

    /** The app version on offer (VersionBean); type 1 = forced update. */
    public static final class Version {
        public int number, type;
        public String url, remarks, edition;
    }

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        seed();
    }

    // ---- lookups and small operations used by the routes and tests ----

    public synchronized Rider rider(String phone) {
        return riders.stream().filter(r -> r.phone.equals(phone)).findFirst().orElse(null);
    }

    public synchronized Rider riderByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : riders.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    public synchronized Order order(String orderNo) {
        return orders.stream().filter(o -> o.order_no.equals(orderNo)).findFirst().orElse(null);
    }

    /** Issues a fresh token for the rider (what login does after the SMS check). */
    public synchronized String issueToken(Rider r) {
        r.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(r.token, r.id);
        return r.token;
    }

    /** Issues an SMS code for phone and type (7 register, 8 login, 9 bank card). */
    public synchronized String issueSmsCode(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + ":" + type, code);
        return code;
    }

    /** The last code issued for phone and type, or null. */
    public synchronized String smsCode(String phone, int type) {
        return smsCodes.get(phone + ":" + type);
    }

    /** Uses up the code issued for phone and type when code is that code; false otherwise. */
    synchronized boolean useSmsCode(String phone, int type, String code) {
        return smsCodes.remove(phone + ":" + type, code);
    }

    /** Sets the version on offer; its url is the served APK. */
    public synchronized void setVersion(int number, int type, String remarks) {
        version.number = number;
        version.type = type;
        version.remarks = remarks;
        version.edition = "1." + (number - 1) + ".0";
    }

    public synchronized Rider addRider(String phone, int riderState) {
        Rider r = new Rider();
        r.id = nextId();
        r.phone = phone;
        r.state = riderState;
        r.add_time = r.update_time = now();
        riders.add(r);
        return r;
    }

    /** Hands an open order (and its added/removed orders) to the rider in state 4, 5 (goods picked up) or 6 (delivered). */
    public synchronized Order give(String orderNo, Rider r, int orderState) {
        Order o = order(orderNo);
        OrderRoutes.take(this, o, r.id);
        setState(o, orderState);
        int receipt = orderState == 4 ? 1 : orderState == 5 ? 0 : 2;
        for (List<Goods> group : o.order_child_list) group.forEach(g -> g.is_confirm_receipt = receipt);
        return o;
    }

    int nextId() { return ++nextId; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String stateName(int s) {
        switch (s) {
            case 3: return "待接单";
            case 4: return "待取货";
            case 5: return "配送中";
            case 6: return "已完成";
            case 15: return "增单";
            case 16: return "减单";
            default: return "";
        }
    }

    /** Sets an order's state with its label, on the order and its goods rows. */
    public static void setState(Order o, int s) {
        o.order_state = s;
        o.order_state_value = stateName(s);
        o.updated_at = (int) (System.currentTimeMillis() / 1000);
        for (List<Goods> group : o.order_child_list) {
            for (Goods g : group) {
                g.order_state = s;
                g.order_state_value = o.order_state_value;
            }
        }
    }

    // ---- the seed ----

    private void seed() {
        String[] bankNames = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行", "重庆农村商业银行"};
        for (int i = 0; i < bankNames.length; i++) {
            Bank b = new Bank();
            b.id = i + 1;
            b.bank_name = bankNames[i];
            banks.add(b);
        }
        customers.add(customer(1, "平台客服", "小渝", "4008123456"));
        customers.add(customer(2, "调度中心", "老周", "02368881234"));
        version = new Version();
        version.url = baseUrl + "files/rider.apk";
        setVersion(1, 0, "修复已知问题");
        files.put("rider.apk", new Http.Part("rider.apk", "application/vnd.android.package-archive",
                "rider app package".getBytes(java.nio.charset.StandardCharsets.UTF_8)));

        String[] s1 = {"鲜丰蔬菜批发", "13983010001", "重庆市江北区观音桥农贸市场A区12号", "29.5742", "106.5349"};
        String[] s2 = {"山城冻品行", "13983010002", "重庆市江北区大石坝农贸市场C区3号", "29.5652", "106.5421"};
        String[] s3 = {"渝北粮油店", "13983010003", "重庆市渝北区龙溪街道金龙路66号", "29.5938", "106.5221"};
        String[] s4 = {"江北嘴副食批发", "13983010004", "重庆市江北区江北嘴大剧院路6号", "29.5702", "106.5801"};
        for (String[] s : new String[][] {s1, s2, s3, s4}) place(s[2], s[3], s[4]);

        Order a = order("R202406010001", 3, "老码头火锅(解放碑店)", "刘老板", "13696320001",
                "重庆市渝中区解放碑八一路88号", 29.5576, 106.5772, "8.00", 1.2,
                group(s2, "毛肚", "3", "38.00"), group(s1, "青菜", "5", "2.50"));
        Order b = order("R202406010002", 3, "陈记小面", "陈姐", "13696320002",
                "重庆市江北区北城天街12号", 29.5712, 106.5383, "5.00", 0.6, group(s1, "豌豆尖", "4", "6.00"));
        order("R202406010003", 3, "渝味餐厅", "王师傅", "13696320003",
                "重庆市渝北区新牌坊一路9号", 29.6012, 106.5185, "10.00", 3.5,
                group(s3, "菜籽油", "2", "89.00"), group(s1, "土豆", "10", "1.80"));
        Order d = order("R202406010004", 3, "江北嘴咖啡", "赵店长", "13696320004",
                "重庆市江北区江北嘴金融城2号", 0, 0, "6.00", 0.4, group(s4, "白砂糖", "6", "4.50"));
        place(d.address, "29.5679", "106.5841");

        Order add = order("R202406010005", 15, "老码头火锅(解放碑店)", "刘老板", "13696320001", a.address,
                29.5576, 106.5772, "0.00", 0.3, group(s1, "香菜", "1", "3.00"));
        add.parentNo = a.order_no;
        add.remark = "加一份香菜";
        Order less = order("R202406010006", 16, "陈记小面", "陈姐", "13696320002", b.address,
                29.5712, 106.5383, "0.00", 0.2, group(s1, "豌豆尖", "1", "6.00"));
        less.parentNo = b.order_no;
        less.remark = "少要一斤豌豆尖";
        for (Order o : new Order[] {add, less}) {
            for (List<Goods> g : o.order_child_list) g.forEach(x -> x.is_confirm_receipt = 2);
        }

        Rider r = addRider(RIDER_PHONE, 1);
        r.rider_name = "张师傅";
        r.id_card = "500105199001011234";
        r.address = "重庆市江北区建新北路18号";
        r.car_id = "渝A12345";
        Order done = order("R202405300001", 6, "陈记小面", "陈姐", "13696320002", b.address,
                29.5712, 106.5383, "5.00", 0.6, group(s1, "青菜", "3", "2.50"));
        done.rider_id = r.id;
        done.order_add_time -= 2 * 86400;
        for (List<Goods> g : done.order_child_list) g.forEach(x -> x.is_confirm_receipt = 2);
        OrderRoutes.credit(this, r, done);
    }

    private static Customer customer(int id, String name, String nickname, String phone) {
        Customer c = new Customer();
        c.id = id; c.name = name; c.nickname = nickname; c.phone = phone;
        return c;
    }

    private void place(String address, String lat, String lng) {
        gazetteer.put(address, new double[] {Double.parseDouble(lat), Double.parseDouble(lng)});
    }

    /** A supplier's goods: supplier {name, phone, address, lat, lng} and goods {name, count, price}. */
    private static Object[] group(String[] supplier, String goods, String count, String price) {
        return new Object[] {supplier, goods, count, price};
    }

    /** Adds an order with one child order per group; buyer coordinates 0,0 mean unknown (""). */
    private Order order(String no, int s, String store, String buyer, String phone, String address, double lat,
                        double lng, String fee, double weight, Object[]... groups) {
        Order o = new Order();
        o.id = orders.size() + 1;
        o.order_no = no;
        long now = System.currentTimeMillis() / 1000;
        o.order_add_time = now - 1800;
        o.pay_time = (int) o.order_add_time;
        o.delivery_start_time = now + 3600;
        o.delivery_end_time = now + 7200;
        o.purchaser_id = o.id;
        o.purchaser_store_name = store;
        o.purchaser_name = buyer;
        o.purchaser_phone = phone;
        o.purchaser_store_addr = o.address = address;
        o.address_id = o.id;
        o.order_lat = lat == 0 ? "" : String.valueOf(lat);
        o.order_lng = lng == 0 ? "" : String.valueOf(lng);
        if (lat != 0) place(address, o.order_lat, o.order_lng);
        o.purchaser_lat_lng = new PurchaserLatLng();
        o.purchaser_lat_lng.lat = o.order_lat;
        o.purchaser_lat_lng.lng = o.order_lng;
        o.purchaser_lat_lng.address = address;
        o.logistics_fee = o.rider_fee = fee;
        o.weight = String.valueOf(weight);
        double total = 0;
        int k = 0;
        for (Object[] g : groups) {
            String[] sup = (String[]) g[0];
            Goods row = new Goods();
            row.goods_id = 1000 + orders.size() * 10 + k;
            row.order_goods_id = nextId();
            row.goods_name = (String) g[1];
            row.goods_number = Integer.parseInt((String) g[2]);
            row.goods_price = (String) g[3];
            row.goods_specs = "斤";
            row.supplier_id = Math.abs(sup[0].hashCode() % 1000);
            row.supplier_name = sup[0];
            row.supplier_phone = sup[1];
            row.supplier_address = sup[2];
            row.delivery_address = address;
            row.p_order_no = no;
            row.order_no = no + "-" + (++k);
            o.order_child_list.add(new ArrayList<>(List.of(row)));
            total += row.goods_number * Double.parseDouble(row.goods_price);
            if (k == 1) {
                o.supplier_id = row.supplier_id;
                o.supplier_name = sup[0];
                o.supplier_address = sup[2];
                o.lat = Double.parseDouble(sup[3]);
                o.lng = Double.parseDouble(sup[4]);
            }
        }
        o.product_count = k;
        setState(o, s);
        o.order_amount_total = o.product_amount_total = o.product_amount_total_real = o.total_amount =
                String.format("%.2f", total);
        orders.add(o);
        return o;
    }
}
