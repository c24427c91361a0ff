/*
 * Part of the stand-in for the app's server (see StubServer): transactions (cash receipts, deposits,
 * transfers, petty cash) and everything computed from them and the opening balances: balances, cash
 * book, day and month figures, day close, counts, ledgers and trial-balance totals.
 */
package stubserver;

import static stubserver.StubServer.dbl;
import static stubserver.StubServer.map;
import static stubserver.StubServer.money;
import static stubserver.StubServer.num;
import static stubserver.StubServer.shape;
import static stubserver.StubServer.str;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Call;
import stubserver.StubServer.Kind;

final class Books {
    private Books() { }

    static final List<String> IN = List.of("CrcptO", "CrcptG");
    static final List<String> OUT = List.of("CDB", "CexpPV", "CexpWB");
    static final List<String> TRANSFER = List.of("Ctfr-IB", "Ctfr-MM");
    private static final List<String> EXPENSE = List.of("CexpPV", "CexpWB");
    private static final String[] ROW_KEYS = {"account_head_id[]", "item_list_id[]", "bill_no[]", "amount[]", "invoice_file[]",
            "invoice_file_type[]", "bill_date[]", "dr_account_head[]", "cr_account_head[]", "dr_type[]", "cr_type[]", "old_amount[]",
            "dop_amt_json_data[]"};
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter MY = DateTimeFormatter.ofPattern("MMyyyy");

    static void register(StubServer s) {
        for (String slug : List.of("CrcptO", "CrcptG", "CDB", "Ctfr-MM", "CexpPV")) s.route(slug, Kind.OBJ, false, c -> post(s, c, slug));
        s.route("Ctfr-IB", Kind.ANY, false, c -> post(s, c, "Ctfr-IB"));
        s.route("add-draft-form-data", Kind.OBJ, false, c -> post(s, c, c.p("slug")));
        s.route("update-trx-sync", Kind.ANY, false, c -> {
            Map<String, Object> t = trx(s, c, c.n("order_id"));
            if (t == null) { c.fail("Transaction not found", 0); return; }
            t.put("checker_updated", 0);
            c.message = "Synced";
        });
        s.route("delete-gullak", Kind.OBJ, false, c -> {
            Map<String, Object> t = trx(s, c, c.n("order_id"));
            if (t == null) { c.fail("Transaction not found", 0); return; }
            t.put("deleted", 1);
            long b = owner(t);
            c.data = map("merchant_id", b, "order_id", t.get("id"), "cash_balance", money(balance(s, b).live));
            c.message = "Deleted";
        });
        s.route("get-transaction-listing", Kind.LIST, false, c -> {
            LocalDate on = StubServer.date(c.p("trx_form_date"));
            List<Map<String, Object>> rows = visible(s, c, c.n("parent_merchant_id"));
            rows.removeIf(t -> (on != null && !on.equals(day(t))) || (c.n("get_checker_update") == 1 && num(t.get("checker_updated")) != 1));
            rows.sort(Comparator.comparing((Map<String, Object> t) -> str(t.get("date_order"))).thenComparing(t -> num(t.get("id"))).reversed());
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : page(rows, c.n("start"))) l.add(gullakView(s, t));
            if (l.isEmpty()) c.fail("No data found", 0);
            c.data = l;
            c.env.put("totalCount", rows.size());
        });
        s.route("view-status", Kind.LIST, false, c -> {
            List<Map<String, Object>> rows = visible(s, c, 0);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> st : s.store.ref("transaction_statuses")) {
                long n = rows.stream().filter(t -> num(t.get("transaction_id")) == num(st.get("id"))).count();
                l.add(map("id", st.get("id"), "user_id", c.uid(), "name", st.get("name"), "count", n));
            }
            c.data = l;
        });
        s.route("get-fiscal-year", Kind.LIST, false, c -> {
            LocalDate first = LocalDate.now();
            for (Map<String, Object> b : Accounts.visibleBranches(s, c.user)) {
                LocalDate d = start(b);
                if (d.isBefore(first)) first = d;
                for (Map<String, Object> t : rows(s, num(b.get("id")))) if (day(t).isBefore(first)) first = day(t);
            }
            List<Object> l = new ArrayList<>();
            for (LocalDate d = first; !d.isAfter(LocalDate.now()); d = d.plusYears(1)) l.add(StubServer.fiscalYear(d));
            if (!l.contains(StubServer.fiscalYear(LocalDate.now()))) l.add(StubServer.fiscalYear(LocalDate.now()));
            Collections.reverse(l); // the current year first, as Home shows the first
            c.data = l;
        });
        s.route("get-cashbook", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            List<Long> ids = Accounts.ids(c.p("parent_merchant_id"));
            ids.remove(0L);
            for (Map<String, Object> b : branches(s, c, 0)) if (ids.isEmpty() || ids.contains(num(b.get("id")))) l.addAll(cashBook(s, b));
            l = page(l, c.n("start"));
            if (l.isEmpty()) c.fail("No data found", 0);
            c.data = l;
        });
        s.route("get-opening-balance", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : Accounts.visibleBranches(s, c.user)) l.add(openingView(s, c, b));
            c.data = l;
        });
        s.route("edit-opening-balance", Kind.OBJ, false, c -> {
            Map<String, Object> b = Accounts.branch(s, c.user, c.n("merchant_id"));
            if (b == null) { c.fail("Branch not found", 0); return; }
            for (String k : new String[]{"CB_Start_FY", "CB_Start_month", "daily_cash_expense_limit", "cash_book_active", "rahebar_id",
                    "cash_balance", "display_net_balance", "reason_list_id", "dr_account_head", "cr_account_head", "payment_mode"})
                if (c.has(k)) b.put(k, c.p(k));
            if (c.has("effective_date")) {
                LocalDate d = StubServer.date(c.p("effective_date"));
                b.put("effective_date", d == null ? c.p("effective_date") : d.toString());
            }
            if (c.has("is_approve_opening_balance")) b.put("approve_opening_balance", c.p("is_approve_opening_balance"));
            if (c.has("status")) b.put("ob_status", c.p("status"));
            if (!c.file("invoice_file").isEmpty()) b.put("ob_invoice_file", c.file("invoice_file"));
            c.data = openingView(s, c, b);
            c.message = "Opening balance saved";
        });
        s.route("show-opening-balance", Kind.ANY, false, c -> {
            Map<String, Object> b = Accounts.branch(s, c.user, c.n("merchant_id"));
            if (b == null) { c.fail("Branch not found", 0); return; }
            LocalDate from = monthStart(c.p("year_month"));
            boolean draft = c.n("is_draft") == 1;
            c.env.put("opening_cash_balance", money(at(s, b, from, draft)));
            c.env.put("close_cash_balance", money(at(s, b, from.plusMonths(1), draft)));
        });
        s.route("cb-offline-request", Kind.ANY, false, c -> {
            s.store.insert("cb_offline_requests", map("user_id", c.uid(), "merchant_id", Accounts.hoId(c.user), "created_at", StubServer.now()));
            s.outbox("head office " + Accounts.hoId(c.user), Accounts.fullName(c.user) + " asks to keep the cash book offline");
            c.message = "Your request has been sent";
        });
        s.route("get-merchant-cash-io", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : Accounts.visibleBranches(s, c.user)) {
                Balance bal = balance(s, num(b.get("id")));
                for (LocalDate m = start(b).withDayOfMonth(1); !m.isAfter(LocalDate.now()); m = m.plusMonths(1)) {
                    List<Object> closed = new ArrayList<>();
                    for (LocalDate d : bal.closed) if (d.getYear() == m.getYear() && d.getMonth() == m.getMonth())
                        closed.add(shape(Shapes.DAY_OF_MONTH, map("month", d.getMonthValue(), "date", d.toString(), "isClose", 1)));
                    l.add(shape(Shapes.MONTH_IO, map("id", l.size() + 1, "merchant_id", b.get("id"), "userId", c.uid(),
                            "FY_month", fyMonth(m), "year_month", m.format(YM), "fiscal_year", StubServer.fiscalYear(m),
                            "Opening_cash_balance_Sys", at(s, b, m, false), "Closing_cash_balance_sys", at(s, b, m.plusMonths(1), false),
                            "Draft_opening_cash_balance_Sys", at(s, b, m, true), "Draft_closing_cash_balance_sys", at(s, b, m.plusMonths(1), true),
                            "date_close_cashbook", closed)));
                }
            }
            c.data = l;
        });
        s.route("get-merchant-cash-day-io", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : Accounts.visibleBranches(s, c.user)) {
                Balance bal = balance(s, num(b.get("id")));
                TreeSet<LocalDate> days = new TreeSet<>(bal.closed);
                for (Map<String, Object> t : rows(s, num(b.get("id")))) days.add(day(t));
                days.add(StubServer.date(bal.openDate));
                for (LocalDate d : days) l.add(dayIo(s, c, b, d, bal, l.size() + 1));
            }
            c.data = l;
        });
        s.route("day-book-close", Kind.LIST, false, c -> {
            Map<String, Object> b = Accounts.branch(s, c.user, c.n("merchant_id"));
            if (b == null) { c.fail("Branch not found", 0); return; }
            List<LocalDate> days = dates(c.p("day_book_date") + " " + c.p("date_close_cashbook"));
            if (days.isEmpty()) { c.fail("Please select the day to close", 0); return; }
            List<Map<String, Object>> which = new ArrayList<>(List.of(b));
            for (long id : Accounts.ids(c.p("close_parent_sub_id"))) {
                Map<String, Object> sb = Accounts.branch(s, c.user, id);
                if (sb != null && !which.contains(sb)) which.add(sb);
            }
            List<Object> l = new ArrayList<>();
            LocalDate last = days.stream().max(LocalDate::compareTo).get();
            for (Map<String, Object> br : which) {
                for (LocalDate d : days)
                    if (s.store.find("day_closes", r -> num(r.get("merchant_id")) == num(br.get("id")) && d.toString().equals(r.get("date"))) == null)
                        s.store.insert("day_closes", map("merchant_id", br.get("id"), "date", d.toString(), "user_id", c.uid(),
                                "is_opening_balance", c.p("is_opening_balance"), "created_at", StubServer.now()));
                LocalDate next = last.plusDays(1);
                l.add(shape(Shapes.OPEN_NEXT_DAY, map("opening_net_balance", at(s, br, next, false), "closing_net_balance", at(s, br, next.plusDays(1), false),
                        "opening_draft_balance", at(s, br, next, true), "closing_draft_balance", at(s, br, next.plusDays(1), true),
                        "day_total", at(s, br, next.plusDays(1), false) - at(s, br, next, false), "close_parent_sub_id", c.p("close_parent_sub_id"),
                        "id", br.get("id"), "name", br.get("name"), "isChecked", false)));
            }
            c.data = l;
            c.message = "Day closed";
        });
        s.route("delete-draft-close-data", Kind.STR, false, c -> {
            LocalDate d = StubServer.date(c.p("day_book_date"));
            int n = 0;
            for (Map<String, Object> t : rows(s, c.n("merchant_id")))
                if (d != null && d.equals(day(t)) && "draft".equals(t.get("status_slug")) && num(t.get("ho_id")) == Accounts.hoId(c.user)) {
                    t.put("deleted", 1);
                    n++;
                }
            c.message = n + " draft entries deleted";
        });
        s.route("get-transaction-limit-per-day", Kind.LIST, false, c -> limits(s, c));
        s.route("get-tr-count-by-branch", Kind.LIST, false, c -> {
            LocalDate upto = StubServer.date(c.p("day_book_date"));
            List<Object> l = new ArrayList<>();
            long total = 0;
            for (Map<String, Object> b : Accounts.visibleBranches(s, c.user)) {
                TreeMap<LocalDate, Map<String, Object>> per = new TreeMap<>();
                for (Map<String, Object> t : rows(s, num(b.get("id")))) {
                    if (!"submitted".equals(t.get("status_slug")) || (upto != null && day(t).isAfter(upto))) continue;
                    Map<String, Object> dc = per.computeIfAbsent(day(t), d -> map("date", d.toString(), "count", 0L));
                    String k = countKey(t, num(b.get("id")));
                    dc.put("count", num(dc.get("count")) + 1);
                    dc.put(k, num(dc.get(k)) + 1);
                    total++;
                }
                List<Object> dl = new ArrayList<>();
                for (Map<String, Object> dc : per.values()) dl.add(shape(Shapes.SUBMITTED_DAY, dc));
                l.add(shape(Shapes.SUBMITTED, map("id", b.get("id"), "name", b.get("name"), "date_count", dl)));
            }
            c.env.put("totalCount", total);
            c.data = l;
        });
        s.route("trial-balance-dr-cr-total", Kind.OBJ, false, c -> {
            double dr = 0, cr = 0;
            for (Map<String, Object> p : postings(s, c)) {
                if (!matches(s, c, p)) continue;
                dr += "Dr".equals(p.get("side")) ? dbl(p.get("amount")) : 0;
                cr += "Cr".equals(p.get("side")) ? dbl(p.get("amount")) : 0;
            }
            c.data = map("total_grand_dr", Math.round(dr), "total_grand_cr", Math.round(cr));
            if (Math.round(dr) != Math.round(c.d("total_grand_dr")) || Math.round(cr) != Math.round(c.d("total_grand_cr")))
                c.message = "Totals differ from the server: Dr " + money(dr) + ", Cr " + money(cr);
        });
        s.route("get-ledger-io", Kind.LIST, false, c -> c.data = ledger(s, c, false));
        s.route("get-payment-mode-ledger", Kind.LIST, false, c -> c.data = ledger(s, c, true));
    }

    // ---------------------------------------------------------------- posting a transaction

    private static void post(StubServer s, Call c, String slug) {
        if (!IN.contains(slug) && !OUT.contains(slug) && !TRANSFER.contains(slug)) { c.fail("Unknown form " + slug, 701); return; }
        long order = c.n("order_id");
        Map<String, Object> t = order > 0 ? trx(s, c, order) : null;
        if (order > 0 && t == null) { c.fail("Transaction not found", 701); return; }
        long branchId = c.n("merchant_id") > 0 ? c.n("merchant_id") : c.n("sender_merchant_id");
        if (Accounts.branch(s, c.user, branchId) == null) { c.fail("Please select a branch of your head office", 701); return; }
        List<Map<String, Object>> items = new ArrayList<>();
        int rowsSent = 0;
        for (String k : ROW_KEYS) rowsSent = Math.max(rowsSent, c.all(k).size());
        for (int i = 0; i < rowsSent; i++) {
            Map<String, Object> it = new LinkedHashMap<>();
            for (String k : ROW_KEYS) if (i < c.all(k).size()) it.put(k.substring(0, k.length() - 2), c.all(k).get(i));
            String f = c.file("invoice_file[" + i + "]");
            if (!f.isEmpty()) it.put("invoice_file", f);
            it.put("account_head_name", Masters.name(s, "account_heads", it.get("account_head_id")));
            it.put("item_title", str(it.get("item_list_id")));
            items.add(it);
        }
        List<Long> dropped = Accounts.ids(c.p("delete_account_head_id"));
        items.removeIf(it -> dropped.contains(num(it.get("account_head_id"))));
        double amount = dbl(c.any("amount", "cash_receipt_amount", "total_amount"));
        if (amount == 0 && !items.isEmpty()) for (Map<String, Object> it : items) amount += dbl(it.get("amount"));
        if (amount <= 0) { c.fail("Amount must be more than zero", 701); return; }
        Map<String, Object> status = Masters.status(s, c.any("status", "ib_status"));
        if (status == null) { c.fail("Please select a transaction status", 701); return; }
        LocalDate d = StubServer.date(c.any("receipt_date", "deposit_date", "date_of_transfer", "expense_date", "date"));
        if (d == null) d = LocalDate.now();
        boolean isNew = t == null;
        if (isNew) t = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : c.params.entrySet())
            if (!e.getKey().endsWith("[]") && !e.getValue().isEmpty()) t.put(e.getKey(), e.getValue().get(0));
        String file = c.file("invoice_file").isEmpty() ? c.file("invoice_file_ib[0]") : c.file("invoice_file");
        t.putAll(map("slug", slug, "merchant_id", branchId, "sub_merchant_id", c.n("parent_merchant_id"), "amount", money(amount),
                "tdate", d.toString(), "transaction_id", status.get("id"), "status_slug", status.get("slug"),
                "transaction_status", status.get("name"), "invoice_file", file.isEmpty() ? c.p("invoice_file") : file,
                "updated_at", StubServer.now()));
        if (!items.isEmpty() || !isNew && c.params.keySet().stream().anyMatch(k -> k.endsWith("[]"))) t.put("petty_cash_items", items);
        if (isNew) {
            t.putAll(map("ho_id", Accounts.hoId(c.user), "user_id", c.uid(), "date_order", StubServer.now(), "created_at", StubServer.now()));
            s.store.insert("transactions", t);
        } else if (num(c.user.get("is_checker")) == 1) {
            t.put("checker_updated", 1);
        }
        long b = owner(t);
        c.data = shape(Shapes.USER, map("order_id", t.get("id"), "date_order", t.get("date_order"), "merchant_id", b,
                "cash_balance", money(balance(s, b).live)));
        c.message = isNew ? "Saved successfully" : "Updated successfully";
    }

    // ---------------------------------------------------------------- reading transactions

    static LocalDate day(Map<String, Object> t) {
        LocalDate d = StubServer.date(str(t.get("tdate")));
        return d == null ? LocalDate.now() : d;
    }

    /** The branch whose cash the entry moves first: the sub-branch when one was given, else the branch (sender for transfers). */
    static long owner(Map<String, Object> t) {
        long sub = num(t.get("sub_merchant_id"));
        return sub > 0 ? sub : num(t.get("merchant_id"));
    }

    private static Map<String, Object> trx(StubServer s, Call c, long id) {
        Map<String, Object> t = s.store.byId("transactions", id);
        return t != null && num(t.get("deleted")) == 0 && num(t.get("ho_id")) == Accounts.hoId(c.user) ? t : null;
    }

    /** Entries (not deleted) that move the cash of a branch: its own entries and transfers it receives. */
    static List<Map<String, Object>> rows(StubServer s, long branch) {
        List<Map<String, Object>> l = s.store.where("transactions", t -> num(t.get("deleted")) == 0
                && (owner(t) == branch || (TRANSFER.contains(str(t.get("slug"))) && num(t.get("receiver_merchant_id")) == branch)));
        l.sort(Comparator.comparing(Books::day).thenComparing(t -> num(t.get("id"))));
        return l;
    }

    /** Entries the user may see, of one branch (rows it owns or receives) or, for 0, of every visible branch. */
    private static List<Map<String, Object>> visible(StubServer s, Call c, long branch) {
        List<Long> ids = new ArrayList<>();
        for (Map<String, Object> b : branches(s, c, branch)) ids.add(num(b.get("id")));
        boolean own = num(c.user.get("is_show_only_my_data")) == 1;
        return s.store.where("transactions", t -> num(t.get("deleted")) == 0 && num(t.get("ho_id")) == Accounts.hoId(c.user)
                && (ids.contains(owner(t)) || ids.contains(num(t.get("merchant_id"))) || ids.contains(num(t.get("receiver_merchant_id"))))
                && (!own || num(t.get("user_id")) == c.uid()));
    }

    private static List<Map<String, Object>> branches(StubServer s, Call c, long branch) {
        List<Map<String, Object>> all = Accounts.visibleBranches(s, c.user);
        if (branch > 0) all.removeIf(b -> num(b.get("id")) != branch);
        return all;
    }

    private static <T> List<T> page(List<T> l, long start) {
        return start <= 0 ? l : start >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList((int) start, l.size()));
    }

    /** +amount / -amount of the entry for the branch; 0 when it does not move that branch's cash or does not count. */
    static double effect(Map<String, Object> t, long branch, boolean withDraft) {
        String st = str(t.get("status_slug")), slug = str(t.get("slug"));
        if (st.equals("rejected") || st.equals("cancel-and-return") || (!withDraft && st.equals("draft"))) return 0;
        double a = dbl(t.get("amount"));
        if (IN.contains(slug)) return owner(t) == branch ? a : 0;
        if (OUT.contains(slug)) return owner(t) == branch ? -a : 0;
        double e = 0;
        if (owner(t) == branch) e -= a;
        if (num(t.get("receiver_merchant_id")) == branch && !st.equals("draft")) e += a;
        return e;
    }

    static LocalDate start(Map<String, Object> b) {
        LocalDate d = StubServer.date(str(b.get("effective_date")));
        if (d == null) d = StubServer.date(str(b.get("created_at")));
        return d == null ? LocalDate.now() : d;
    }

    /** Cash of the branch before the given day (null = everything so far): opening balance plus the Cash entries before it. */
    static double at(StubServer s, Map<String, Object> b, LocalDate before, boolean withDraft) {
        long id = num(b.get("id"));
        double v = dbl(b.get("cash_balance"));
        for (Map<String, Object> t : rows(s, id)) if ((before == null || day(t).isBefore(before)) && inCash(t)) v += effect(t, id, withDraft);
        return v;
    }

    /** Whether the entry is in Cash (894; an entry without a mode counts as Cash): other modes leave the cash as it is. */
    static boolean inCash(Map<String, Object> t) {
        return num(t.get("payment_mode")) == 0 || num(t.get("payment_mode")) == 894;
    }

    static final class Balance {
        double live, draft, openLive;
        String lastClose = "", openDate = "", maxDate = "";
        final List<LocalDate> closed = new ArrayList<>();
    }

    static Balance balance(StubServer s, long branchId) {
        Balance r = new Balance();
        Map<String, Object> b = s.store.byId("merchants", branchId);
        if (b == null) return r;
        for (Map<String, Object> dc : s.store.where("day_closes", x -> num(x.get("merchant_id")) == branchId)) r.closed.add(StubServer.date(str(dc.get("date"))));
        r.closed.sort(null);
        LocalDate open = r.closed.isEmpty() ? start(b) : r.closed.get(r.closed.size() - 1).plusDays(1);
        r.lastClose = r.closed.isEmpty() ? "" : r.closed.get(r.closed.size() - 1).toString();
        r.openDate = open.toString();
        r.live = at(s, b, null, false);
        r.draft = at(s, b, null, true);
        r.openLive = at(s, b, open, false);
        r.maxDate = r.openDate; // with no entries, the open day (the cash book's last month tab)
        for (Map<String, Object> t : rows(s, branchId)) r.maxDate = day(t).toString();
        return r;
    }

    private static LocalDate monthStart(String yearMonth) {
        try { return LocalDate.parse(yearMonth + "01", DateTimeFormatter.BASIC_ISO_DATE); } catch (Exception e) { return LocalDate.now().withDayOfMonth(1); }
    }

    /** FY_month as the app reads and writes it: the calendar month (4 for April), the filter's month ids too. */
    private static String fyMonth(LocalDate d) { return String.valueOf(d.getMonthValue()); }

    /** Every date (yyyy-MM-dd or dd-MM-yyyy) found in the text. */
    private static List<LocalDate> dates(String text) {
        List<LocalDate> l = new ArrayList<>();
        Matcher m = Pattern.compile("\\d{4}-\\d{2}-\\d{2}|\\d{2}-\\d{2}-\\d{4}").matcher(text);
        while (m.find()) { LocalDate d = StubServer.date(m.group()); if (d != null && !l.contains(d)) l.add(d); }
        return l;
    }

    // ---------------------------------------------------------------- views

    private static Map<String, Object> gullakView(StubServer s, Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        Map<String, Object> form = form(s, str(t.get("slug")));
        Map<String, Object> br = s.store.byId("merchants", num(t.get("merchant_id")));
        Map<String, Object> sub = s.store.byId("merchants", num(t.get("sub_merchant_id")));
        Map<String, Object> maker = s.store.byId("users", num(t.get("user_id")));
        LocalDate d = day(t);
        String st = str(t.get("status_slug"));
        int open = List.of("draft", "submitted", "needs-clarity", "pending").contains(st) ? 1 : 0;
        v.putAll(map("merchant_name", br == null ? "" : br.get("name"), "merchant_branch_id", br == null ? "" : br.get("ashram_id"),
                "sub_branch", sub == null ? "" : sub.get("name"), "sub_branch_id", sub == null ? "" : sub.get("ashram_id"),
                "filter_merchant_id", owner(t), "filter_branch_id", sub != null ? sub.get("ashram_id") : br == null ? "" : br.get("ashram_id"),
                "transaction_type", form.get("sub_menu_id"), "menu_id", form.get("sub_menu_id"), "main_menu_id", form.get("_main"),
                "transaction_type_name", form.get("name"), "date", d.toString(), "currentDate", d.format(DMY), "open_day_date", d.toString(), "openDayYear", d.format(MY),
                "month", String.format("%02d", d.getMonthValue()), "fiscal_year", StubServer.fiscalYear(d),
                "cashinout", "", IN.contains(str(t.get("slug"))) ? "Cr" : "Dr", t.get("amount"),
                "user_name", maker == null ? "" : Accounts.fullName(maker), "delete", open, "edit", open, "is_delete", open, "is_edit", open,
                "payment_mode_name", Masters.name(s, "payment_modes", t.get("payment_mode")), "payment_modes_slug", Masters.field(s, "payment_modes", t.get("payment_mode"), "slug"),
                "dr_account_head_name", Masters.name(s, "account_heads", t.get("dr_account_head")), "cr_account_head_name", Masters.name(s, "account_heads", t.get("cr_account_head")),
                "bank_name", Masters.field(s, "banks", t.get("bank_id"), "bank_name"), "rahebar_name", Masters.name(s, "rahebars", t.get("rahebar_id")),
                "receiver_rahebar_name", Masters.name(s, "rahebars", t.get("receiver_rahebar_id")),
                "receiver_merchant_name", Masters.name(s, "merchants", t.get("receiver_merchant_id")),
                "sender_merchant_name", Masters.name(s, "merchants", t.get("sender_merchant_id")),
                "reason_receipt_name", Masters.name(s, "reasons", t.get("reason_list_id")), "reason_name", Masters.name(s, "reasons", t.get("reason_list_id")),
                "reason_receipt_id", t.get("reason_list_id"), "payer_name", t.get("petty_cash_suppliers_name"), "payer_id", t.get("petty_cash_suppliers_id"),
                "netBalance", dbl(t.get("net_amount_balance"))));
        for (String k : new String[]{"receipt_date", "deposit_date", "date_of_transfer", "expense_date"})
            if (t.containsKey(k)) v.put(k, d.format(DMY));
        return shape(Shapes.GULLAK, v);
    }

    /** The DOP (details of payment) the entry was made under: reason_list_id, else dop_id. */
    private static Map<String, Object> dopOf(StubServer s, Map<String, Object> t) {
        Map<String, Object> d = s.store.byId("dops", num(t.get("reason_list_id")) > 0 ? num(t.get("reason_list_id")) : num(t.get("dop_id")));
        return d == null ? new LinkedHashMap<>() : d;
    }

    private static Map<String, Object> form(StubServer s, String slug) {
        for (Map<String, Object> f : Accounts.forms(s)) if (slug.equals(f.get("permission_slug"))) return f;
        return new LinkedHashMap<>();
    }

    private static List<Object> cashBook(StubServer s, Map<String, Object> b) {
        long id = num(b.get("id"));
        double run = dbl(b.get("cash_balance"));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> t : rows(s, id)) {
            double e = inCash(t) ? effect(t, id, false) : 0;
            if (e == 0) continue;
            Map<String, Object> v = gullakView(s, t);
            v.putAll(map("userId", t.get("user_id"), "transaction_type_slug", t.get("slug"), "transaction_slug", t.get("slug"),
                    "status", t.get("transaction_id"), "date", day(t).format(DMY), "filter_merchant_id", id, "filter_branch_id", b.get("ashram_id"), "opening", money(run), "Dr", e < 0 ? money(-e) : "", "Cr", e > 0 ? money(e) : "",
                    "closing", money(run + e), "bill_book_balance", money(run + e), "cashinout", "Ctfr-IB".equals(t.get("slug")) ? (e > 0 ? "in" : "out") : "", "merchant_id", id,
                    "merchant_name", b.get("name"), "CB_Start_FY", b.get("CB_Start_FY"), "CB_Start_month", b.get("CB_Start_month"),
                    "contact_name", b.get("office_branch_incharge"), "contact_phone", b.get("incharge_branch_no"),
                    "dop_slug", dopOf(s, t).get("slug"), "dop_id", dopOf(s, t).get("id"), "show", true, "petty_cash_items", t.get("petty_cash_items"), "netBalance", Math.round(run + e)));
            run += e;
            l.add(shape(Shapes.CASHBOOK, v));
        }
        return l;
    }

    private static Map<String, Object> openingView(StubServer s, Call c, Map<String, Object> b) {
        Map<String, Object> ho = Accounts.ho(s, c.user);
        Map<String, Object> v = new LinkedHashMap<>(b);
        v.putAll(map("merchant_id", b.get("id"), "merchant_name", b.get("name"), "userId", c.uid(), "ashram_id", b.get("ashram_id"),
                "ho_name", ho.get("name"), "trust_code", ho.get("trust_code"), "e_name", Masters.name(s, "enterprises", ho.get("enterprise_id")),
                "contact_name", b.get("office_branch_incharge"), "contact_phone", b.get("incharge_branch_no"),
                "rahebar_name", Masters.name(s, "rahebars", b.get("rahebar_id")), "parent_branch", b.get("is_parent"),
                "balanceAdded", str(b.get("cash_balance")).isEmpty() ? 0 : 1, "CB_at_start_FY_mm", money(dbl(b.get("cash_balance"))), "parent_branch_open_date", balance(s, num(b.get("parent_merchant_id"))).openDate,
                "check_daily_expense_limit", Accounts.hoSetting(s, ho, "check_daily_expense_limit"), "invoice_file", b.get("ob_invoice_file"),
                "dr_account_head_name", Masters.name(s, "account_heads", b.get("dr_account_head")),
                "cr_account_head_name", Masters.name(s, "account_heads", b.get("cr_account_head")),
                "payment_mode_name", Masters.name(s, "payment_modes", b.get("payment_mode")),
                "reason_list_id", b.get("reason_list_id"), "transaction_id", b.get("ob_status"),
                "transaction_status", Masters.name(s, "transaction_statuses", b.get("ob_status")),
                "status_slug", Masters.field(s, "transaction_statuses", b.get("ob_status"), "slug")));
        return shape(Shapes.OPENING, v);
    }

    private static Map<String, Object> dayIo(StubServer s, Call c, Map<String, Object> b, LocalDate d, Balance bal, int id) {
        double open = at(s, b, d, false), close = at(s, b, d.plusDays(1), false);
        return shape(Shapes.DAY_IO, map("id", id, "userId", c.uid(), "merchant_id", b.get("id"), "day_book_date", d.toString(),
                "opening_net_balance", open, "closing_net_balance", close, "opening_draft_net_balance", at(s, b, d, true),
                "closing_draft_net_balance", at(s, b, d.plusDays(1), true), "year_month", d.format(YM), "fiscal_year", StubServer.fiscalYear(d),
                "FY_month", fyMonth(d), "is_day_close", bal.closed.contains(d) ? 1 : 0, "day_total", money(close - open)));
    }

    private static String countKey(Map<String, Object> t, long branch) {
        switch (str(t.get("slug"))) {
            case "CrcptG": case "CrcptO": return "GR";
            case "CexpWB": return "SBL";
            case "CexpPV": return "PCV";
            case "CDB": return "BD";
            case "Ctfr-MM": return "IBT";
            default: return owner(t) == branch ? "IBP" : "IBR";
        }
    }

    private static void limits(StubServer s, Call c) {
        Map<String, Object> b = Accounts.branch(s, c.user, c.n("merchant_id"));
        if (b == null) { c.fail("Branch not found", 0); return; }
        LocalDate d = StubServer.date(c.p("day_book_date"));
        long id = num(b.get("id"));
        double limit = dbl(b.get("daily_cash_expense_limit")), balance = at(s, b, null, false);
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> dop : s.store.ref("dops")) {
            if (!EXPENSE.contains(str(dop.get("trx_slug")))) continue;
            double used = 0;
            Map<Long, Double> perHead = new LinkedHashMap<>();
            for (Map<String, Object> t : rows(s, id)) {
                if ((d != null && !d.equals(day(t))) || num(dopOf(s, t).get("id")) != num(dop.get("id")) || effect(t, id, true) >= 0) continue;
                for (Map<String, Object> p : parts(t)) {
                    used += dbl(p.get("amount"));
                    perHead.merge(num(p.get("account_head_id")) > 0 ? num(p.get("account_head_id")) : num(p.get("dr_account_head")), dbl(p.get("amount")), Double::sum);
                }
            }
            List<Object> heads = new ArrayList<>();
            for (Map.Entry<Long, Double> h : perHead.entrySet()) {
                Map<String, Object> head = s.store.byId("account_heads", h.getKey());
                heads.add(shape(Shapes.HEAD_LIMIT, map("admin_id", c.uid(), "name", dop.get("dop_name"), "slug", dop.get("slug"),
                        "daily_cash_expense_limit", limit, "daily_cash_expense", used, "dop_id", dop.get("id"), "dop_name", dop.get("dop_name"),
                        "account_head_id", h.getKey(), "account_head_name", head == null ? "" : head.get("name"), "daily_cash_expense_head", h.getValue(),
                        "cash_limit", head == null ? 0 : head.get("cash_limit"), "head_total_balance", money(h.getValue()),
                        "dop_limit", money(limit), "used_expense", money(used), "dop_total_balance", money(balance))));
            }
            l.add(shape(Shapes.TRX_TYPES, map("dop_id", dop.get("id"), "name", dop.get("dop_name"), "title", dop.get("dop_name"), "slug", dop.get("slug"),
                    "daily_cash_expense_limit", money(limit), "daily_cash_expense", money(used), "total_balance", money(balance),
                    "account_head", heads, "items", heads, "dop_name", dop.get("dop_name"), "dop_limit", money(limit), "used_expense", money(used),
                    "dop_total_balance", money(balance), "used_total_head", money(used))));
        }
        c.data = l;
    }

    // ---------------------------------------------------------------- ledgers

    /** One Dr and one Cr posting per live entry (per row for petty cash), on the entry's account heads. */
    private static List<Map<String, Object>> postings(StubServer s, Call c) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : visible(s, c, 0)) {
            if (effect(t, owner(t), false) == 0 && effect(t, num(t.get("receiver_merchant_id")), false) == 0) continue;
            for (Map<String, Object> p : parts(t))
                for (String side : new String[]{"Dr", "Cr"}) {
                    long head = num(p.get(side.equals("Dr") ? "dr_account_head" : "cr_account_head"));
                    if (head == 0) continue;
                    l.add(map("side", side, "head", head, "amount", dbl(p.get("amount")), "day", day(t), "merchant_id", owner(t),
                            "payment_mode", num(t.get("payment_mode"))));
                }
        }
        return l;
    }

    /** The rows of a petty-cash entry, or the entry itself. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> parts(Map<String, Object> t) {
        if (t.get("petty_cash_items") instanceof List && !((List<?>) t.get("petty_cash_items")).isEmpty())
            return (List<Map<String, Object>>) t.get("petty_cash_items");
        return List.of(t);
    }

    private static boolean matches(StubServer s, Call c, Map<String, Object> p) {
        LocalDate d = (LocalDate) p.get("day");
        Map<String, Object> head = s.store.byId("account_heads", num(p.get("head")));
        int fyMonth = Integer.parseInt(fyMonth(d));
        return (c.n("merchant_id") == 0 || c.n("merchant_id") == num(p.get("merchant_id")))
                && (c.n("payment_mode_id") == 0 || c.n("payment_mode_id") == num(p.get("payment_mode")) || num(p.get("payment_mode")) == 894) // the app keeps Cash's rows too
                && (c.n("account_head_id") == 0 || c.n("account_head_id") == num(p.get("head")))
                && (c.n("account_group_id") == 0 || (head != null && c.n("account_group_id") == num(head.get("account_group_id"))))
                && (c.p("fiscal_year").isEmpty() || c.p("fiscal_year").equals(StubServer.fiscalYear(d)))
                && (c.n("from_month") == 0 || fyMonth >= c.n("from_month")) && (c.n("to_month") == 0 || fyMonth <= c.n("to_month"));
    }

    private static List<Object> ledger(StubServer s, Call c, boolean byMode) {
        TreeMap<String, double[]> sums = new TreeMap<>();
        for (Map<String, Object> p : postings(s, c)) {
            LocalDate d = (LocalDate) p.get("day");
            String key = p.get("merchant_id") + "|" + p.get("head") + "|" + (byMode ? p.get("payment_mode") : 0) + "|" + d.format(YM);
            double[] v = sums.computeIfAbsent(key, k -> new double[2]);
            v[p.get("side").equals("Dr") ? 0 : 1] += dbl(p.get("amount"));
        }
        // A branch's opening balance opens its Dr head (cash in hand unless another was set) and its Cr head, from the month it starts.
        Map<String, Double> running = new LinkedHashMap<>();
        Map<String, Object> cash = s.store.find("account_heads", h -> num(h.get("is_cash_account")) == 1);
        for (Map<String, Object> b : Accounts.visibleBranches(s, c.user)) {
            double ob = dbl(b.get("cash_balance"));
            long dr = num(b.get("dr_account_head")) > 0 ? num(b.get("dr_account_head")) : cash == null ? 0 : num(cash.get("id"));
            long mode = byMode ? (num(b.get("payment_mode")) > 0 ? num(b.get("payment_mode")) : 894) : 0; // unset: Cash (894)
            for (long[] h : new long[][]{{dr, 1}, {num(b.get("cr_account_head")), -1}}) {
                if (ob == 0 || h[0] == 0) continue;
                String acc = b.get("id") + "|" + h[0] + "|" + mode;
                running.merge(acc, h[1] * ob, Double::sum);
                sums.computeIfAbsent(acc + "|" + start(b).format(YM), k -> new double[2]);
            }
        }
        // Each account has a row for every month from its first to the current one; a month without postings carries its balance.
        for (String key : new ArrayList<>(sums.keySet()))
            for (LocalDate m = monthStart(key.substring(key.lastIndexOf('|') + 1)); !m.isAfter(LocalDate.now()); m = m.plusMonths(1))
                sums.computeIfAbsent(key.substring(0, key.lastIndexOf('|') + 1) + m.format(YM), k -> new double[2]);
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            String[] k = e.getKey().split("\\|");
            Map<String, Object> br = s.store.byId("merchants", Long.parseLong(k[0]));
            Map<String, Object> head = s.store.byId("account_heads", Long.parseLong(k[1]));
            Map<String, Object> group = head == null ? null : s.store.byId("account_groups", num(head.get("account_group_id")));
            String acc = k[0] + "|" + k[1] + "|" + k[2];
            double open = running.getOrDefault(acc, 0.0), close = open + e.getValue()[0] - e.getValue()[1];
            running.put(acc, close);
            LocalDate m = LocalDate.parse(k[3] + "01", DateTimeFormatter.BASIC_ISO_DATE);
            l.add(shape(Shapes.LEDGER, map("id", l.size() + 1, "merchant_id", k[0], "account_head_id", k[1],
                    "account_head_name", head == null ? "" : head.get("name"), "account_group_id", head == null ? 0 : head.get("account_group_id"),
                    "account_group_name", group == null ? "" : group.get("name"),
                    "parent_merchant_account_group_id", group == null ? 0 : group.get("parent_id"),
                    "parent_merchant_account_group_name", group == null ? "" : Masters.name(s, "account_groups", group.get("parent_id")),
                    "merchant_name", br == null ? "" : br.get("name"), "ashram_id", br == null ? "" : br.get("ashram_id"),
                    "receipt_number_prefix", br == null ? "" : br.get("receipt_number_prefix"), "year_month", k[3],
                    "fiscal_year", StubServer.fiscalYear(m), "FY_month", fyMonth(m), "Opening_cash_balance_Sys", open,
                    "Dr_Opening_cash_balance_Sys", Math.max(open, 0), "Cr_Opening_cash_balance_Sys", Math.max(-open, 0),
                    "dr_balance", e.getValue()[0], "cr_balance", e.getValue()[1], "Closing_cash_balance_sys", close,
                    "is_close_cashbook", 0, "is_cash_account", head == null ? 0 : head.get("is_cash_account"),
                    "payment_mode_id", k[2], "payment_mode", Masters.field(s, "payment_modes", k[2], "slug"),
                    "payment_mode_name", Masters.name(s, "payment_modes", k[2]))));
        }
        return l;
    }
}
