/*
 * Part of the stand-in for the app's server (see StubServer): reference lists from data/seed.json and
 * the head office's own masters (account groups and heads, voucher/agent/registration types,
 * customers/suppliers/partners, books). Seed rows are shared; rows a head office adds or changes are
 * stored with its ho_id and seen only by it.
 */
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.plain;
import static stubserver.StubServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Kind;

/**
 * Registers handlers with StubServer that fill in a call's data or message, or fail it. Many list
 * routes pass rows through plain before returning them. Head office masters are read through mine,
 * which hides rows flagged as deleted. Changes go through upsert, which first copies a row into
 * the store's table if it is not already there and then changes it. Deletes go through crud, which
 * sets the deleted flag and leaves the row in place.
 */
final class Masters {
    private Masters() { }

    static void register(StubServer s) {
        Store st = s.store;
        // lists read as they are in seed.json
        String[][] lists = {{"get-country", "countries"}, {"get-document", "documents"}, {"get-merchant-title", "titles"},
                {"get-institution-type", "institution_types"}, {"get-merchant-type", "merchant_types"},
                {"get-reason-of-receipt", "reasons"}, {"get-payment-status", "transaction_statuses"},
                {"get-payment-mode", "payment_modes"}, {"get-enterprise-area", "enterprises"}, {"get-dop-tags", "dop_tags"},
                {"get-book-by-form", "books"}, {"get-bank-details", "banks"}};
        for (String[] l : lists) {
            boolean open = List.of("get-country", "get-document", "get-institution-type", "get-merchant-type", "get-dop-tags").contains(l[0]);
            boolean perUser = List.of("transaction_statuses", "payment_modes", "books").contains(l[1]);
            s.route(l[0], Kind.LIST, open, c -> c.data = perUser ? ofCaller(plainAll(st.ref(l[1])), c) : plainAll(st.ref(l[1])));
        }
        s.route("get-settings", Kind.LIST, true, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : st.ref("settings")) {
                Map<String, Object> v = plain(r);
                v.put("data", setting(s, str(r.get("slug"))));
                l.add(v);
            }
            c.data = l;
        });
        s.route("get-state", Kind.LIST, true, c -> c.data = plainAll(st.where("states", r -> c.n("country_id") == 0 || num(r.get("country_id")) == c.n("country_id"))));
        s.route("get-city", Kind.LIST, true, c -> c.data = plainAll(st.where("cities", r -> c.n("state_id") == 0 || num(r.get("state_id")) == c.n("state_id"))));
        s.route("get-rahebar", Kind.LIST, false, c -> c.data = ofCaller(plainAll(st.where("rahebars",
                r -> c.n("agent_types_id") == 0 || !r.containsKey("agent_types_id") || num(r.get("agent_types_id")) == c.n("agent_types_id"))), c));
        s.route("get-messages", Kind.LIST, true, c -> c.data = plainAll(st.ref("messages")));
        for (String p : List.of("get-help", "get-help-enin", "get-help-reg")) s.route(p, Kind.OBJ, !p.equals("get-help"), c -> {
            Object h = st.seed.get(p.equals("get-help-reg") ? "help_reg" : "help");
            if (h instanceof Map) c.data = h;
            else c.fail("No help text", 0);
        });

        // details of payment (DOP) and account heads
        s.route("get-dop", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> d : st.ref("dops")) if (c.tail.isEmpty() || c.tail.equals(d.get("trx_slug")) || c.tail.equals(d.get("slug"))) l.add(dopView(s, d));
            c.data = ofCaller(l, c);
        });
        s.route("get-account-assignments-cr-dr", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (Map<String, Object> f : Accounts.forms(s))
                kinds.add(map("id", f.get("sub_menu_id"), "slug", f.get("permission_slug"), "trx_type", f.get("name"),
                        "trx_id", f.containsKey("trx_id") ? f.get("trx_id") : f.get("sub_menu_id")));
            kinds.addAll(st.ref("account_assignments"));
            for (Map<String, Object> f : kinds) {
                List<Object> dops = new ArrayList<>();
                for (Map<String, Object> d : st.ref("dops")) if (str(f.get("slug")).equals(d.get("trx_slug"))) dops.add(dopView(s, d));
                l.add(StubServer.shape(Shapes.HEAD_CRDR_DOP, map("id", f.getOrDefault("id", f.get("trx_id")), "user_id", c.uid(), "ho_id", Accounts.hoId(c.user),
                        "slug", f.get("slug"), "trx_type", f.get("trx_type"), "trx_id", f.get("trx_id"), "dop", dops)));
            }
            c.data = l;
        });
        s.route("get-account-group", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            List<Map<String, Object>> all = mine(s, c, "account_groups");
            for (Map<String, Object> g : all) {
                if (num(g.get("parent_id")) != 0) continue;
                List<Object> subs = new ArrayList<>();
                for (Map<String, Object> sg : all)
                    if (num(sg.get("parent_id")) == num(g.get("id")))
                        subs.add(map("id", sg.get("id"), "parent_id", sg.get("id"), "parent_name", sg.get("name"), "parent_status", num(sg.get("status")),
                                "is_ledger_opening", str(sg.get("is_ledger_opening")), "is_ledger_restrictions", num(sg.get("is_ledger_restrictions"))));
                Map<String, Object> v = plain(g);
                v.put("parent_account_group", subs);
                l.add(v);
            }
            c.data = l;
        });
        s.route("get-account-head", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : mine(s, c, "account_groups")) {
                List<Object> heads = new ArrayList<>();
                for (Map<String, Object> h : mine(s, c, "account_heads"))
                    if (num(h.get("account_group_id")) == num(g.get("id"))) heads.add(map("id", h.get("id"), "name", h.get("name")));
                if (heads.isEmpty()) continue;
                l.add(map("id", g.get("id"), "name", g.get("name"), "account_head_name", g.get("name"), "account_head_id", g.get("id"), "sub_list", heads));
            }
            c.data = l;
        });
        s.route("get-account-head-by-ho", Kind.LIST, false, c -> c.data = heads(s, c));
        s.route("add-edit-account-head", Kind.LIST, false, c -> {
            if (c.p("name").isBlank()) { c.fail("Please enter a name", 0); return; }
            Map<String, Object> v = map("name", c.p("name"));
            for (String k : new String[]{"status", "account_group_id", "cash_limit", "parent_merchant_id", "is_prefix", "is_default",
                    "is_ledger_restrictions", "agent_types", "is_check_limit"}) if (c.has(k)) v.put(k, c.p(k));
            if (upsert(s, c, "account_heads", c.n("id"), v) == null) return;
            c.data = heads(s, c);
            c.message = c.n("id") > 0 ? "Account head updated" : "Account head added";
        });
        s.route("add-edit-account-group", Kind.LIST, false, c -> {
            if (c.p("name").isBlank()) { c.fail("Please enter a name", 0); return; }
            Map<String, Object> v = map("name", c.p("name"));
            for (String k : new String[]{"status", "is_ledger_restrictions", "is_ledger_opening"}) if (c.has(k)) v.put(k, c.p(k));
            if (c.has("parent_account_group_id")) v.put("parent_id", c.n("parent_account_group_id"));
            if (upsert(s, c, "account_groups", c.n("id"), v) == null) return;
            c.message = c.n("id") > 0 ? "Account group updated" : "Account group added";
        });
        s.route("check-account-head-limit", Kind.STR, false, c -> {
            Map<String, Object> h = st.byId("account_heads", c.n("account_head_id"));
            double limit = h == null ? 0 : StubServer.dbl(h.get("cash_limit")), spent = 0;
            java.time.LocalDate d = StubServer.date(c.p("date"));
            for (Map<String, Object> t : Books.rows(s, c.n("merchant_id")))
                if (Books.day(t).equals(d) && num(t.get("account_head_id")) == c.n("account_head_id")) spent -= Books.effect(t, c.n("merchant_id"), true);
            if (limit > 0 && spent + c.d("amount") > limit) c.fail("Cash limit of this account head is " + StubServer.money(limit) + ", already used " + StubServer.money(spent), 701);
            else c.message = "Within the limit";
        });
        s.route("delete-account-head-limit", Kind.STR, false, c -> c.message = "Released " + c.p("old_amount"));

        // voucher types and books, agent types, registration types
        s.route("get-voucher-type-by-ho", Kind.LIST, false, c -> c.data = typed(s, c, "voucher_types", 0));
        s.route("get-voucher-book-by-ho", Kind.LIST, false, c -> c.data = typed(s, c, "voucher_types", 1));
        s.route("voucher-type-add-edit-delete", Kind.ANY, false, c -> crud(s, c, "voucher_types",
                map("name", c.p("name"), "status", c.p("status"), "is_book", c.has("is_ledger_update") ? 1 : 0, "is_ledger_update", c.p("is_ledger_update"))));
        s.route("get-voucher-types-with-dop", Kind.LIST, false, c -> {
            List<Object> dops = new ArrayList<>();
            for (Map<String, Object> d : st.ref("dops")) dops.add(dopView(s, d));
            List<Object> l = new ArrayList<>();
            for (Object o : typed(s, c, "voucher_types", 0)) {
                @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) o;
                l.add(map("id", v.get("id"), "voucher_type_id", v.get("id"), "voucher_type", v.get("name"), "status", num(v.get("status")),
                        "main_menu_id", v.getOrDefault("main_menu_id", 69), "dop", dops));
            }
            c.data = l;
        });
        // the agent types a registration type or an account head refers to (the picker of DifferentListActivity type 27)
        s.route("get-merchant-agent-type", Kind.LIST, false, c -> c.data = plainAll(mine(s, c, "agent_types")));
        s.route("get-agent-type-by-ho", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : mine(s, c, "agent_types")) {
                Map<String, Object> v = plain(a);
                v.putIfAbsent("merchant_id", Accounts.hoId(c.user));
                v.put("merchant_name", Accounts.ho(s, c.user).get("name"));
                l.add(v);
            }
            c.data = l;
        });
        s.route("agent-type-add-edit-delete", Kind.ANY, false, c -> crud(s, c, "agent_types",
                map("title", c.any("title", "name"), "slug", c.any("title", "name").toLowerCase().replaceAll("[^a-z0-9]+", "-"), "status", c.p("status"))));
        s.route("get-register-type-by-ho", Kind.LIST, false, c -> c.data = regTypes(s, c));
        s.route("get-registration-type", Kind.LIST, false, c -> c.data = regTypes(s, c));
        s.route("register-type-add-edit-delete", Kind.ANY, false, c -> crud(s, c, "registration_types",
                map("name", c.any("name", "title"), "agent_type_id", c.p("agent_type_id"), "status", c.p("status"))));

        // customers, suppliers, partners
        s.route("add-customer-supplier", Kind.ANY, false, c -> {
            if (c.p("action").equals("delete")) { crud(s, c, "agent_suppliers", null); return; }
            if (c.p("name").isBlank()) { c.fail("Please enter a name", 0); return; }
            if (c.n("check_duplicate_name") == 1 && !mine(s, c, "agent_suppliers").stream().filter(r -> num(r.get("id")) != c.n("id")
                    && c.p("name").trim().equalsIgnoreCase(str(r.get("name")).trim()) && c.p("agent_types_slug").equals(r.get("agent_types_slug"))).toList().isEmpty()) {
                c.fail("This name already exists", 0);
                return;
            }
            Map<String, Object> v = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : c.params.entrySet()) if (!e.getKey().equals("id")) v.put(e.getKey(), e.getValue().get(0));
            for (String f : new String[]{"logo", "pan_image", "gst_image", "tan_image"}) if (!c.file(f).isEmpty()) v.put(f, c.file(f));
            Map<String, Object> r = upsert(s, c, "agent_suppliers", c.n("id"), v);
            if (r == null) return;
            c.data = supplierView(s, c, r);
            c.message = c.n("id") > 0 ? "Updated" : "Added";
        });
        s.route("get-agent-supplier-list", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> r : mine(s, c, "agent_suppliers")) if (c.tail.equals(r.get("agent_types_slug"))) l.add(supplierView(s, c, r));
            c.data = l;
        });
        s.route("get-supplier-list", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Map<String, Object> r : mine(s, c, "agent_suppliers"))
                if ("suppliers".equals(r.get("agent_types_slug"))) {
                    l.add(map("id", r.get("id"), "name", r.get("name"), "user_id", c.uid(), "ho_id", Accounts.hoId(c.user), "is_registered", 1));
                    names.add(str(r.get("name")).toLowerCase());
                }
            for (Map<String, Object> t : st.where("transactions", t -> num(t.get("ho_id")) == Accounts.hoId(c.user))) {
                String n = str(t.get("petty_cash_suppliers_name"));
                if (n.isBlank() || names.contains(n.toLowerCase())) continue;
                names.add(n.toLowerCase());
                l.add(map("id", num(t.get("petty_cash_suppliers_id")), "name", n, "user_id", c.uid(), "ho_id", Accounts.hoId(c.user), "is_registered", 0));
            }
            c.data = l;
        });

        // books
        s.route("get-my-books", Kind.LIST, false, c -> c.data = myBooks(s, c));
        s.route("book-access-request", Kind.LIST, false, c -> {
            if (c.p("book_name").isBlank()) { c.fail("Please choose a book", 0); return; }
            Map<String, Object> book = st.find("books", b -> c.p("book_name").equalsIgnoreCase(str(b.get("book_name"))));
            st.insert("my_books", map("user_id", c.uid(), "order_book_id", book == null ? 0 : book.get("book_id"), "merchant_id", Accounts.hoId(c.user),
                    "book_name", c.p("book_name"), "status", 0, "book_slug", book == null ? "" : book.get("book_slug")));
            s.outbox("head office " + Accounts.hoId(c.user), Accounts.fullName(c.user) + " asks for access to the book " + c.p("book_name"));
            c.data = myBooks(s, c);
            c.message = "Your request has been sent";
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Rows the app stores and reads back by the session's user (WHERE user_id=?): they carry the caller's id. */
    @SuppressWarnings("unchecked")
    private static List<Object> ofCaller(List<Object> rows, Call c) {
        for (Object r : rows) ((Map<String, Object>) r).put("user_id", c.uid());
        return rows;
    }

    private static List<Object> plainAll(List<Map<String, Object>> rows) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> r : rows) l.add(plain(r));
        return l;
    }

    /** System properties (and environment names) that override the S3 settings of seed.json, e.g. to name a local S3. */
    private static final String[][] S3_SETTINGS = {{"s3_key", "stubserver.s3.key", "STUBSERVER_S3_KEY"},
            {"s3_secret", "stubserver.s3.secret", "STUBSERVER_S3_SECRET"}, {"s3_bucket", "stubserver.s3.bucket", "STUBSERVER_S3_BUCKET"},
            {"s3_bucket_sub_folder", "stubserver.s3.folder", "STUBSERVER_S3_FOLDER"},
            {"s3_default_folder", "stubserver.s3.default-folder", "STUBSERVER_S3_DEFAULT_FOLDER"}};

    /** A setting's value by slug: its system property or environment variable when set, else its data in seed.json. */
    static String setting(StubServer s, String slug) {
        Map<String, Object> r = s.store.find("settings", x -> slug.equals(x.get("slug")));
        String def = r == null ? "" : str(r.get("data"));
        for (String[] k : S3_SETTINGS) if (k[0].equals(slug)) return StubServer.setting(k[1], k[2], def);
        return def;
    }

    /** The "name" (or "title") of the row with this id in a seed or stored table, or "". */
    static String name(StubServer s, String table, Object id) {
        Map<String, Object> r = num(id) == 0 ? null : s.store.byId(table, num(id));
        return r == null ? "" : str(r.get("name") != null ? r.get("name") : r.get("title"));
    }

    static String field(StubServer s, String table, Object id, String key) {
        Map<String, Object> r = num(id) == 0 ? null : s.store.byId(table, num(id));
        return r == null ? "" : str(r.get(key));
    }

    /** The transaction status sent as an id (or as a slug). */
    static Map<String, Object> status(StubServer s, String v) {
        return s.store.find("transaction_statuses", r -> !v.isEmpty() && (v.equals(str(r.get("id"))) || v.equals(r.get("slug"))));
    }

    /** Rows of a master table the user's head office sees: shared seed rows and its own, less deleted ones. */
    static List<Map<String, Object>> mine(StubServer s, Call c, String table) {
        long h = Accounts.hoId(c.user);
        return s.store.where(table, r -> num(r.get("deleted")) == 0 && (num(r.get("ho_id")) == 0 || num(r.get("ho_id")) == h));
    }

    /** Adds (id 0) or changes a row of the head office; a shared seed row is copied into the store first. Null after a failure. */
    static Map<String, Object> upsert(StubServer s, Call c, String table, long id, Map<String, Object> values) {
        Map<String, Object> r = null;
        if (id > 0) {
            for (Map<String, Object> x : mine(s, c, table)) if (num(x.get("id")) == id) r = x;
            if (r == null) { c.fail("Not found", 0); return null; }
            if (!s.store.table(table).contains(r)) {
                r = new LinkedHashMap<>(r);
                s.store.table(table).add(r);
            }
        } else {
            r = s.store.insert(table, map("ho_id", Accounts.hoId(c.user), "created_by", c.uid(), "created_at", StubServer.now()));
        }
        r.putAll(values);
        return r;
    }

    /** action=delete&id deletes; otherwise adds or changes the row by id. */
    private static void crud(StubServer s, Call c, String table, Map<String, Object> values) {
        if (c.p("action").equals("delete")) {
            if (upsert(s, c, table, c.n("id"), map("deleted", 1)) != null) c.message = "Deleted";
            return;
        }
        if (str(values.getOrDefault("name", values.get("title"))).isBlank()) { c.fail("Please enter a name", 0); return; }
        if (upsert(s, c, table, c.n("id"), values) != null) c.message = c.n("id") > 0 ? "Updated" : "Added";
    }

    private static List<Object> typed(StubServer s, Call c, String table, int book) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> r : mine(s, c, table))
            if (num(r.get("is_book")) == book) {
                Map<String, Object> v = plain(r);
                v.putIfAbsent("merchant_id", Accounts.hoId(c.user));
                v.put("enterprise_id", num(Accounts.ho(s, c.user).get("enterprise_id")));
                l.add(v);
            }
        return l;
    }

    private static List<Object> regTypes(StubServer s, Call c) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> r : mine(s, c, "registration_types")) {
            Map<String, Object> v = plain(r);
            v.put("agent_type_name", name(s, "agent_types", r.get("agent_type_id")));
            v.put("agent_type_slug", field(s, "agent_types", r.get("agent_type_id"), "slug"));
            v.putIfAbsent("merchant_id", Accounts.hoId(c.user));
            l.add(v);
        }
        return l;
    }

    private static List<Object> heads(StubServer s, Call c) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> h : mine(s, c, "account_heads")) {
            Map<String, Object> v = plain(h);
            v.put("account_group_name", name(s, "account_groups", h.get("account_group_id")));
            v.put("agent_type_name", name(s, "agent_types", h.get("agent_types")));
            v.put("cash_limit", num(h.get("cash_limit")));
            v.put("is_check_limit", h.containsKey("is_check_limit") ? num(h.get("is_check_limit")) : num(h.get("cash_limit")) > 0 ? 1 : 0);
            v.put("parent_merchant_id", str(h.getOrDefault("parent_merchant_id", Accounts.hoId(c.user))));
            l.add(v);
        }
        return l;
    }

    private static Map<String, Object> supplierView(StubServer s, Call c, Map<String, Object> r) {
        Map<String, Object> v = plain(r);
        v.putAll(map("country", name(s, "countries", r.get("country_id")), "state", name(s, "states", r.get("state_id")),
                "city", name(s, "cities", r.get("city_id")), "merchant_name", name(s, "merchants", r.get("merchant_id")),
                "agent_register_type_name", name(s, "registration_types", r.get("supplier_type_id")),
                "agent_types_title", name(s, "agent_types", r.get("agent_types_id")), "ho_id", Accounts.hoId(c.user)));
        return plain(v);
    }

    /** Every book of the seed with the user's access (1 given, 0 not given or asked for), then the user's requests for other books. */
    private static List<Object> myBooks(StubServer s, Call c) {
        List<Map<String, Object>> mine = s.store.where("my_books", r -> num(r.get("user_id")) == c.uid());
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> b : s.store.ref("books")) {
            Map<String, Object> asked = null;
            for (Map<String, Object> r : mine) if (num(r.get("order_book_id")) == num(b.get("book_id"))) asked = r;
            mine.removeIf(r -> num(r.get("order_book_id")) == num(b.get("book_id")));
            l.add(map("id", b.get("book_id"), "user_id", c.uid(), "order_book_id", b.get("book_id"), "merchant_id", Accounts.hoId(c.user),
                    "book_name", b.get("book_name"), "status", asked == null ? 0 : num(asked.get("status")), "book_slug", b.get("book_slug")));
        }
        l.addAll(plainAll(mine));
        return l;
    }

    /** A DOP with its statuses, payment modes and Dr/Cr heads filled in from the ids in seed.json. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> dopView(StubServer s, Map<String, Object> d) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        String[][] refs = {{"transaction_status", "status_ids", "transaction_statuses"}, {"payment_modes", "payment_mode_ids", "payment_modes"},
                {"dr", "dr_ids", "account_heads"}, {"cr", "cr_ids", "account_heads"}};
        for (String[] r : refs) {
            List<Object> l = new ArrayList<>();
            for (Object id : v.get(r[1]) instanceof List ? (List<Object>) v.remove(r[1]) : List.of()) {
                Map<String, Object> x = s.store.byId(r[2], num(id));
                if (x == null) continue;
                Map<String, Object> e = plain(x);
                if (r[2].equals("transaction_statuses"))
                    e.putAll(map("status_id", x.get("id"), "status_name", x.get("name"), "status_slug", x.get("slug"), "transaction_group_id", d.get("id")));
                if (r[2].equals("payment_modes"))
                    e.putAll(map("payment_mode_id", x.get("id"), "payment_modes_name", x.get("name"), "payment_modes_slug", x.get("slug")));
                l.add(e);
            }
            v.put(r[0], l);
        }
        v.putIfAbsent("dop_amt", new ArrayList<>());
        v.putIfAbsent("dop_id", d.get("id"));
        return v;
    }
}
