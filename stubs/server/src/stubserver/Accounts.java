/*
 * Part of the stand-in for the app's server (see StubServer): users, sign-in, OTP, MPIN, profile,
 * head offices and branches, head-office sub-users, and menus.
 */
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.num;
import static stubserver.StubServer.plain;
import static stubserver.StubServer.shape;
import static stubserver.StubServer.str;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Call;
import stubserver.StubServer.Kind;

final class Accounts {
    private Accounts() { }

    /**
     * Wires every route of this part to the shared store. Each handler reads the request through
     * c.p, c.n, c.has, c.file and c.any. It answers by setting c.message, c.data, c.env or
     * c.error, or it calls c.fail and returns, so that nothing after the failure writes data.
     * Handlers change the maps that the store's find, byId and where return, and they read those
     * changes back later (for example _otp, _forgot_otp and menu on a user).
     */
    static void register(StubServer s) {
        Store st = s.store;
        s.route("skip-visitor", Kind.OBJ, true, c -> {
            // Only records the device; no user row is made, so a visitor has nothing to sign in
            // with.
            st.insert("visitors", map("device_id", c.p("device_id"), "imei", c.p("imei"), "os_version", c.p("os_version"),
                    "device_type", c.p("device_type"), "created_at", StubServer.now()));
            c.message = "Welcome";
        });
        s.route("login", Kind.OBJ, true, c -> {
            String id = c.p("email").trim();
            Map<String, Object> u = st.find("users", r -> num(r.get("registered")) == 1
                    && (id.contains("@") ? id.equalsIgnoreCase(str(r.get("email"))) : id.equals(str(r.get("phone")))));
            // An unknown login and a wrong password get the same message, and the password is
            // compared by its hash, never as plain text.
            if (u == null || !StubServer.hash(c.p("password")).equals(u.get("pass"))) {
                c.fail("Invalid email/mobile or password", 400);
                return;
            }
            // The device is stored even when signIn then withholds the token and asks for an OTP.
            u.put("device_id", c.p("device_id"));
            signIn(s, c, u, "Login successful");
        });
        s.route("social-login", Kind.OBJ, true, c -> {
            // Lookup order: provider plus provider_id (skipped when provider_id is empty), then
            // email. With neither match and an email given, a new user is made with registered 0.
            Map<String, Object> u = st.find("users", r -> !c.p("provider_id").isEmpty()
                    && c.p("provider").equals(r.get("provider")) && c.p("provider_id").equals(r.get("provider_id")));
            if (u == null && !c.p("email").isEmpty()) u = st.find("users", r -> c.p("email").equalsIgnoreCase(str(r.get("email"))));
            if (u == null && c.p("email").isBlank()) { c.fail("Email is required", 0); return; }
            if (u == null) u = st.insert("users", map("email", c.p("email"), "fname", c.p("fname"), "lname", c.p("lname"),
                    "profile_image", c.p("profile_image"), "registered", 0, "created_at", StubServer.now()));
            u.put("provider", c.p("provider"));
            u.put("provider_id", c.p("provider_id"));
            u.put("device_id", c.p("device_id"));
            // A user who is not yet registered gets error 209 and their userId, but no token. The
            // register route can later finish this same row through user_id, and because provider
            // is set there, it may skip the password.
            if (num(u.get("registered")) != 1) {
                c.error = 209;
                c.message = "Please complete your registration";
                c.data = map("userId", u.get("id"));
                return;
            }
            signIn(s, c, u, "Login successful");
        });
        s.route("check-email", Kind.OBJ, true, c -> {
            // The user's own row, given by user_id, is left out of the duplicate check, so a user
            // keeping their own email passes.
            String taken = taken(s, c.p("email"), c.p("phone"), c.n("user_id"));
            if (taken != null) c.fail(taken, 0);
            else c.message = "Available";
        });
        s.route("register", Kind.OBJ, true, c -> register(s, c));
        // The reset code has 6 digits and lives on the user as _forgot_otp until resent-password
        // consumes it. Sending again replaces it, so only the latest code works.
        s.route("forgot-password", Kind.ANY, true, c -> {
            Map<String, Object> u = byLogin(s, c.p("email"));
            if (u == null) { c.fail("This email is not registered", 0); return; }
            String otp = s.digits(6);
            u.put("_forgot_otp", otp);
            s.outbox(c.p("email"), "Password reset code " + otp);
            c.message = "A reset code has been sent to " + c.p("email");
        });
        s.route("otp-verification", Kind.ANY, true, c -> {
            Map<String, Object> u = byLogin(s, c.p("email"));
            // An empty code is refused up front. Verifying here does not remove the code;
            // resent-password checks it again.
            if (u == null || c.p("forgot_otp").isEmpty() || !c.p("forgot_otp").equals(u.get("_forgot_otp"))) c.fail("Invalid OTP", 0);
            else c.message = "OTP verified";
        });
        s.route("resent-password", Kind.ANY, true, c -> {
            Map<String, Object> u = byLogin(s, c.p("email"));
            // Same check as otp-verification, repeated, so this route cannot be used without a
            // valid code.
            if (u == null || c.p("forgot_otp").isEmpty() || !c.p("forgot_otp").equals(u.get("_forgot_otp"))) { c.fail("Invalid OTP", 0); return; }
            if (c.p("password").isEmpty()) { c.fail("Please enter a password", 0); return; }
            u.put("pass", StubServer.hash(c.p("password")));
            // The code is removed only after the new password is stored, which makes it single
            // use.
            u.remove("_forgot_otp");
            c.message = "Your password has been changed";
        });
        s.route("check-login-otp", Kind.OBJ, true, c -> {
            // Checks the 4-digit code from sendOtp. On success the code is removed, the user is
            // marked verified (later sign-ins skip the OTP unless required_otp is 1), and a token
            // is minted. The answer is the head-office merchant view, not the user view.
            Map<String, Object> u = st.byId("users", c.n("user_id"));
            if (u == null || c.p("login_otp").isEmpty() || !c.p("login_otp").equals(u.get("_otp"))) { c.fail("Invalid OTP", 0); return; }
            u.remove("_otp");
            u.put("verified", 1);
            c.user = u;
            c.env.put("access-token", mint(s, u));
            c.data = merchantView(s, u);
            c.message = "OTP verified";
        });
        s.route("otp-resend", Kind.OBJ, true, c -> {
            Map<String, Object> u = st.byId("users", c.n("user_id"));
            if (u == null) { c.fail("User not found", 0); return; }
            // Replaces the stored code, so any earlier code stops working.
            sendOtp(s, u);
            c.data = merchantView(s, u);
            c.message = "OTP sent again";
        });
        s.route("logout", Kind.ANY, false, c -> {
            // An explicit user_id above 0 wins over the caller. Every token of that user is
            // removed, plus the token of this call, which ends all of that user's sessions.
            long who = c.has("user_id") && c.n("user_id") > 0 ? c.n("user_id") : c.uid();
            st.table("tokens").removeIf(t -> num(t.get("user_id")) == who || c.token.equals(t.get("token")));
            c.message = "Logged out";
        });
        s.route("set-mpin", Kind.STR, false, c -> {
            // Exactly four digits: "0123" passes, while "123" and "12345" fail.
            if (!c.p("mpin").matches("\\d{4}")) { c.fail("MPIN must be 4 digits", 0); return; }
            c.user.put("mpin", c.p("mpin"));
            c.user.put("is_mpin", 1);
            c.message = "MPIN saved";
        });
        s.route("get-profile", Kind.OBJ, false, c -> c.data = userView(s, c.user));
        s.route("edit-userprofile", Kind.OBJ, false, c -> {
            // Excludes the caller from the duplicate check; a duplicate gets error 701.
            String t = taken(s, c.p("email"), c.p("mobile"), c.uid());
            if (t != null) { c.fail(t, 701); return; }
            copyUser(c, c.user);
            // These flags are stored as the strings sent, and only when present.
            for (String k : new String[]{"is_mpin", "amount_color", "hide_show_timestamp", "is_outside"}) if (c.has(k)) c.user.put(k, c.p(k));
            c.data = userView(s, c.user);
            c.message = "Profile updated";
        });
        s.route("amount_color", Kind.LIST, false, c -> { c.user.put("amount_color", c.p("amount_color")); c.message = "Saved"; });
        s.route("get-my-account-list", Kind.LIST, false, c -> c.data = accounts(s, c.user));
        s.route("add-user-in-group", Kind.LIST, false, c -> {
            // The group id is from's existing group_id, else from's own id. For example, from id 5
            // with no group puts both users in group 5. Other members of to's old group are left
            // where they were.
            Map<String, Object> from = st.byId("users", c.n("from_user")), to = st.byId("users", c.n("to_user"));
            if (from == null || to == null) { c.fail("User not found", 0); return; }
            Object g = from.get("group_id") != null ? from.get("group_id") : from.get("id");
            for (Map<String, Object> u : List.of(from, to)) { u.put("group_id", g); u.put("is_group_account", 1); }
            c.data = accounts(s, from);
        });
        s.route("get-my-branch-list", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : visibleBranches(s, c.user)) {
                // Each row is a copy of the branch plus account fields; here aId is the branch id,
                // not a user id.
                Map<String, Object> r = new LinkedHashMap<>(b);
                r.putAll(map("aId", b.get("id"), "user_id", c.uid(), "user_name", fullName(c.user), "merchant_name", b.get("name"),
                        "email", c.user.get("email"), "is_checker", c.user.get("is_checker"), "checker", c.user.get("is_checker")));
                l.add(shape(Shapes.ACCOUNT, r));
            }
            c.data = l;
        });

        // head-office sub-users
        s.route("get-user-list", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            // Sub-users share the caller's head office through merchant_id; the caller is left
            // out.
            for (Map<String, Object> u : st.where("users", r -> num(r.get("merchant_id")) == hoId(c.user) && num(r.get("id")) != c.uid())) {
                Map<String, Object> r = new LinkedHashMap<>(u);
                r.putAll(map("admin_id", u.get("id"), "user_id", u.get("id"), "name", fullName(u), "show_only_my_data", u.get("is_show_only_my_data")));
                l.add(shape(Shapes.USER_LIST, r));
            }
            c.data = l;
        });
        s.route("get-user-permission", Kind.OBJ, false, c -> {
            // The user id comes from c.tail. A user of another head office answers as not found.
            Map<String, Object> u = st.byId("users", num(c.tail));
            if (u == null || num(u.get("merchant_id")) != hoId(c.user)) { c.fail("User not found", 0); return; }
            List<Object> branches = new ArrayList<>(), codes = new ArrayList<>(), cities = new ArrayList<>(), states = new ArrayList<>();
            // Only branches listed in the sub-user's parent_sub_branch are included. The lists
            // branches, codes, cities and states are filled together, so their items line up by
            // index.
            List<Long> allowed = ids(u.get("parent_sub_branch"));
            for (Map<String, Object> b : branchesOf(s, hoId(c.user))) {
                if (!allowed.contains(num(b.get("id")))) continue;
                branches.add(map("merchant_id", b.get("id"), "slug", b.get("ashram_id"), "name", b.get("name"), "address", b.get("address"),
                        "city_name", cityName(s, b), "state_name", Masters.name(s, "states", b.get("state_id")), "ashram_id", b.get("ashram_id"),
                        "receipt_number_prefix", b.get("receipt_number_prefix"), "state_id", num(b.get("state_id")), "city_id", num(b.get("city_id"))));
                codes.add(str(b.get("ashram_id")));
                cities.add(cityName(s, b));
                states.add(Masters.name(s, "states", b.get("state_id")));
            }
            List<Object> types = new ArrayList<>(), statuses = new ArrayList<>(), menus = new ArrayList<>();
            // A form counts when its sub_menu_id is among the user's transaction_id ids.
            for (Map<String, Object> f : forms(s)) if (ids(u.get("transaction_id")).contains(num(f.get("sub_menu_id"))))
                types.add(map("merchant_id", f.get("sub_menu_id"), "slug", f.get("permission_slug"), "name", f.get("name")));
            for (Map<String, Object> t : st.ref("transaction_statuses")) if (ids(u.get("transaction_id_status")).contains(num(t.get("id")))) statuses.add(t.get("name"));
            for (Map<String, Object> m : st.ref("menus")) if (ids(u.get("default_app_menu")).contains(num(m.get("id")))) menus.add(m.get("master_menu"));
            Map<String, Object> ho = ho(s, c.user);
            c.data = map("Username", fullName(u), "merchant_name", branches, "ashram_id", codes, "enterprise", Masters.name(s, "enterprises", ho.get("enterprise_id")),
                    "country", Masters.name(s, "countries", ho.get("country_id")), "city", cities, "state", states, "TransactionType", types,
                    "TransactionStatus", statuses, "DefaultMenuApp", menus);
        });
        s.route("get-branch-list", Kind.LIST, false, c -> {
            Map<String, Object> u = st.byId("users", c.n("user_id"));
            // An unknown user_id leaves every is_selected at 0. Sub-branches appear only nested
            // under their parent branch.
            List<Long> sel = u == null ? List.of() : ids(u.get("parent_sub_branch"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> p : branchesOf(s, hoId(c.user))) {
                if (num(p.get("is_parent")) != 1) continue;
                List<Object> subs = new ArrayList<>();
                for (Map<String, Object> sb : subBranches(s, p))
                    subs.add(shape(Shapes.SUB_BRANCH_ITEM, map("id", sb.get("id"), "name", sb.get("name"), "is_selected", sel.contains(num(sb.get("id"))) ? 1 : 0)));
                l.add(map("parent_id", p.get("id"), "parent_name", p.get("name"), "parent_is_selected", sel.contains(num(p.get("id"))) ? 1 : 0,
                        "sub_branch", subs, "isClickBranch", false));
            }
            c.data = l;
        });
        s.route("create-user", Kind.LIST, false, c -> {
            // An id above 0 edits an existing sub-user of the caller's head office; otherwise a
            // new one is created.
            Map<String, Object> u = c.n("id") > 0 ? st.byId("users", c.n("id")) : null;
            if (c.n("id") > 0 && (u == null || num(u.get("merchant_id")) != hoId(c.user))) { c.fail("User not found", 0); return; }
            String t = taken(s, c.p("email"), c.p("mobile"), u == null ? 0 : num(u.get("id")));
            if (t != null) { c.fail(t, 701); return; }
            if (u == null) {
                // A password is required only on create; editing keeps the old hash unless a new
                // password is sent.
                if (c.p("password").isEmpty()) { c.fail("Please enter a password", 0); return; }
                // New sub-users start registered and verified, so signIn asks them for an OTP only
                // when required_otp is 1.
                u = st.insert("users", map("registered", 1, "verified", 1, "merchant_id", hoId(c.user), "admin_id", c.uid(), "created_at", StubServer.now()));
            }
            copyUser(c, u);
            // Permission lists are stored as sent, in any form, because ids() reads the numbers
            // back out of whatever text they are in.
            for (String k : new String[]{"transaction_id", "transaction_id_status", "default_app_menu", "parent_sub_branch", "is_show_only_my_data", "instruction_help",
                    "help", "required_otp", "status", "device_id", "is_checker"}) if (c.has(k)) u.put(k, c.p(k));
            c.message = c.n("id") > 0 ? "User updated" : "User created";
        });
        s.route("get-permission-use-by-create-user", Kind.OBJ, false, c -> {
            // A missing user gives id 0 and nothing selected.
            Map<String, Object> u = st.byId("users", c.n("user_id"));
            List<Object> types = new ArrayList<>(), statuses = new ArrayList<>(), menus = new ArrayList<>();
            for (Map<String, Object> f : forms(s)) types.add(trx(f.get("sub_menu_id"), f.get("name"), u, "transaction_id"));
            for (Map<String, Object> t : st.ref("transaction_statuses")) statuses.add(trx(t.get("id"), t.get("name"), u, "transaction_id_status"));
            for (Map<String, Object> m : st.ref("menus")) menus.add(trx(m.get("id"), m.get("master_menu"), u, "default_app_menu"));
            c.data = map("id", u == null ? 0 : u.get("id"), "TransactionTypes", types, "TransactionStatus", statuses, "defaultAppMenu", menus, "isClickBranch", false);
        });
        s.route("assing-branch-checker", Kind.STR, false, c -> {
            // branch() returns null for a branch of another head office, so a caller can only
            // assign checkers inside their own.
            Map<String, Object> b = branch(s, c.user, c.n("merchant_id"));
            if (b == null) { c.fail("Branch not found", 0); return; }
            b.put("checker_id", c.p("checker_id"));
            c.message = "Checker assigned";
        });
        s.route("get-checker-user-list", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> u : st.where("users", r -> num(r.get("merchant_id")) == hoId(c.user) && num(r.get("is_checker")) == 1))
                l.add(map("id", u.get("id"), "name", fullName(u)));
            c.data = l;
        });
        s.route("edit-user", Kind.STR, false, c -> {
            Map<String, Object> u = st.byId("users", c.n("admin_id"));
            if (u == null || num(u.get("merchant_id")) != hoId(c.user)) { c.fail("User not found", 0); return; }
            u.put("status", c.p("status"));
            u.put("required_otp", c.p("required_otp"));
            c.message = "User updated";
        });

        // head offices and branches
        s.route("check-trust-code", Kind.OBJ, true, c -> {
            // Only head offices are searched, case-insensitively; an empty code never matches.
            Map<String, Object> ho = st.find("merchants", r -> num(r.get("is_ho")) == 1 && !c.p("code").isEmpty() && c.p("code").equalsIgnoreCase(str(r.get("trust_code"))));
            if (ho == null) { c.fail("No head office has this trust code", 0); return; }
            c.data = hoMerchant(s, ho);
            c.message = "Trust code found";
        });
        s.route("check-unique-branch", Kind.STR, true, c -> {
            // Falls back to the caller's head office when the trust code names none.
            Map<String, Object> ho = st.find("merchants", r -> num(r.get("is_ho")) == 1 && c.p("trust_code").equalsIgnoreCase(str(r.get("trust_code"))));
            if (ho == null && c.user != null) ho = ho(s, c.user);
            long h = ho == null ? 0 : num(ho.get("id"));
            if (st.find("merchants", r -> num(r.get("ho_id")) == h && c.p("branch_id").equalsIgnoreCase(str(r.get("ashram_id")))) != null)
                c.fail("This branch id already exists", 0);
            else c.message = "This branch id is available";
        });
        s.route("check-branch", Kind.OBJ, true, c -> {
            // The user is found by email, else by mobile. The branch must belong to that user's
            // head office and match either its code or its name, ignoring case.
            Map<String, Object> u = byLogin(s, c.p("email").isEmpty() ? c.p("mobile") : c.p("email"));
            Map<String, Object> b = u == null ? null : st.find("merchants", r -> num(r.get("ho_id")) == hoId(u)
                    && (c.p("code").equalsIgnoreCase(str(r.get("ashram_id"))) || c.p("name").equalsIgnoreCase(str(r.get("name")))));
            if (b == null) { c.fail("Branch not found", 0); return; }
            c.data = shape(Shapes.MERCHANT, b);
        });
        s.route("add-enin", Kind.STR, false, c -> {
            // The message goes to whichever of email and mobile c.any picks.
            st.insert("invitations", map("email", c.p("email"), "mobile", c.p("mobile"), "pancard_trust_code", c.p("pancard_trust_code"),
                    "imei", c.p("imei"), "from_user", c.uid(), "created_at", StubServer.now()));
            s.outbox(c.any("email", "mobile"), fullName(c.user) + " invites you to join (code " + c.p("pancard_trust_code") + ")");
            c.message = "Invitation sent";
        });
        s.route("send-active-account", Kind.STR, false, c -> {
            // Falls back to the caller's head office when merchant_id is not above 0.
            long m = c.n("merchant_id") > 0 ? c.n("merchant_id") : hoId(c.user);
            st.insert("activation_requests", map("merchant_id", m, "user_id", c.uid(), "created_at", StubServer.now()));
            s.outbox("head office " + hoId(c.user), "Activation requested for merchant " + m + " by " + fullName(c.user));
            c.message = "Your request has been sent";
        });
        s.route("send-email-sms", Kind.STR, false, c -> {
            s.outbox(c.any("email_id", "phone_no"), "[" + c.p("send_type") + "] " + c.p("subject") + ": " + c.p("send_message"));
            c.message = "Sent";
        });
        s.route("get-ho-parent", Kind.LIST, false, c -> {
            List<Object> l = new ArrayList<>();
            // Uses the ho_id param when it is above 0, else the caller's head office; only parent
            // branches are listed.
            long h = c.n("ho_id") > 0 ? c.n("ho_id") : hoId(c.user);
            for (Map<String, Object> b : branchesOf(s, h))
                if (num(b.get("is_parent")) == 1)
                    l.add(plain(map("id", b.get("id"), "user_id", c.uid(), "name", b.get("name"), "ashram_id", b.get("ashram_id"),
                            "rahebar_id", b.get("rahebar_id"), "rahebar_name", b.get("rahebar_name"), "city_id", str(b.get("city_id")), "city_name", cityName(s, b))));
            c.data = l;
        });
        s.route("get-merchant", Kind.LIST, false, c -> getMerchant(s, c));
        s.route("create-branch", Kind.ANY, false, c -> saveBranch(s, c, false));
        s.route("edit-branch", Kind.ANY, false, c -> saveBranch(s, c, true));
        s.route("cash-book-status-change", Kind.LIST, false, c -> {
            Map<String, Object> b = branch(s, c.user, c.n("merchant_id"));
            if (b == null) { c.fail("Branch not found", 0); return; }
            // The status is stored as a number. Any value other than 1 reads as deactivated in the
            // message.
            b.put("cash_book_active", c.n("status"));
            c.message = c.n("status") == 1 ? "Cash book activated" : "Cash book deactivated";
        });

        // menus
        s.route("get-default-menu", Kind.LIST, true, c -> c.data = st.ref("menus"));
        s.route("add-mobile-menu", Kind.ANY, false, c -> {
            // Without a saved menu, menuOf falls back to the seed menus, which is what restores
            // the default.
            if (c.n("restore_default") == 1) {
                c.user.remove("menu");
                c.message = "Default menu restored";
                return;
            }
            // An empty or non-list menu_array fails the check below.
            Object parsed = c.p("menu_array").isEmpty() ? null : Json.parse(c.p("menu_array"));
            if (!(parsed instanceof List)) { c.fail("menu_array must be a list of menus", 0); return; }
            // the app sends only the menus it lets the user rename: their aliases go into the user's menu by id, the rest stays
            Object menu = Json.parse(Json.write(menuOf(s, c.user)));
            for (Object o : (List<?>) parsed) {
                Map<String, Object> m = castMap(o);
                // An uploaded icon arrives as the file field alias_icons[id], for example
                // "alias_icons[19]" for menu 19, and replaces alias_icon in the sent row.
                String icon = c.file("alias_icons[" + num(m.get("id")) + "]");
                if (!icon.isEmpty()) m.put("alias_icon", icon);
                // Top-level menus are matched by id; alias() then walks their sub-menus by
                // sub_menu_id.
                for (Object mine : castList(menu)) if (num(castMap(mine).get("id")) == num(m.get("id"))) alias(m, castMap(mine));
            }
            // a sub-menu sent as a row of its own (the Aliases screen lists those of 19, 67 and 171 so) goes into its parent's sub_menu by id, over the parent's copy
            for (Object o : (List<?>) parsed) for (Object mine : castList(menu)) if (castMap(mine).get("sub_menu") instanceof List)
                for (Object own : castList(castMap(mine).get("sub_menu"))) if (num(castMap(own).get("sub_menu_id")) == num(castMap(o).get("id"))) alias(castMap(o), castMap(own));
            c.user.put("menu", menu);
            c.message = "Menu saved";
        });
    }

    // ---------------------------------------------------------------- sign-in

    private static void signIn(StubServer s, Call c, Map<String, Object> u, String msg) {
        // The menu goes into the envelope on every path, whether or not an OTP is needed.
        c.user = u;
        c.env.put("menu", menuOf(s, u));
        // Without a verified account, or when the user must always confirm by OTP, no token is
        // minted. The app must first pass check-login-otp.
        if (num(u.get("verified")) != 1 || num(u.get("required_otp")) == 1) {
            sendOtp(s, u);
            Map<String, Object> v = userView(s, u);
            // v comes from a new map built by userView, so required_otp 1 is set in the answer
            // only, not on the stored user.
            v.put("required_otp", 1);
            c.data = v;
            c.message = "An OTP has been sent";
            return;
        }
        c.env.put("access-token", mint(s, u));
        c.data = userView(s, u);
        c.message = msg;
    }

    private static void sendOtp(StubServer s, Map<String, Object> u) {
        // Login codes have 4 digits, unlike the 6-digit reset code. Each call replaces the
        // previous code.
        String otp = s.digits(4);
        u.put("_otp", otp);
        s.outbox(str(u.get("phone")).isEmpty() ? str(u.get("email")) : u.get("phone") + " / " + u.get("email"),
                "Your login OTP is " + otp + " (user_id " + u.get("id") + ")");
    }

    /**
     * Earlier tokens are kept, so several sessions of one user live side by side until logout.
     */
    private static String mint(StubServer s, Map<String, Object> u) {
        String t = s.token();
        s.store.table("tokens").add(map("token", t, "user_id", u.get("id"), "created_at", StubServer.now()));
        return t;
    }

    private static Map<String, Object> byLogin(StubServer s, String id) {
        String v = id.trim();
        // A blank id returns null, so users with an empty email or phone are never matched by
        // blank input.
        if (v.isEmpty()) return null;
        return s.store.find("users", r -> num(r.get("registered")) == 1
                && (v.contains("@") ? v.equalsIgnoreCase(str(r.get("email"))) : v.equals(str(r.get("phone")))));
    }

    /** The duplicate message when another registered user has this email or phone, else null. */
    private static String taken(StubServer s, String email, String phone, long self) {
        for (Map<String, Object> r : s.store.table("users")) {
            // Unregistered rows, such as half-finished social sign-ups, never count as duplicates.
            if (num(r.get("id")) == self || num(r.get("registered")) != 1) continue;
            // Email is tested before phone on each row, and the first clashing row decides the
            // message.
            if (!email.isBlank() && email.trim().equalsIgnoreCase(str(r.get("email")))) return "Email already exists";
            if (!phone.isBlank() && phone.trim().equals(str(r.get("phone")))) return "Mobile number already exists";
        }
        return null;
    }

    private static void copyUser(Call c, Map<String, Object> u) {
        // Every field is written only when present, so an edit leaves fields that were not sent
        // unchanged. mobile is stored as phone, and zipcode or pincode as zipcode.
        if (c.has("mobile")) u.put("phone", c.p("mobile").trim());
        if (c.has("email")) u.put("email", c.p("email").trim());
        if (c.has("zipcode") || c.has("pincode")) u.put("zipcode", c.any("zipcode", "pincode"));
        for (String k : new String[]{"mobile1", "fname", "lname", "gender", "document_id", "govt_id_number", "address", "country_id", "state_id",
                "city_id", "city_name", "title", "device_type", "rahebar_id", "rahebar_mobile", "institution_type_id", "ashram_id", "admin_refer_id"})
            if (c.has(k)) u.put(k, c.p(k));
        // An empty password keeps the stored hash; files replace the stored ones only when
        // uploaded.
        if (!c.p("password").isEmpty()) u.put("pass", StubServer.hash(c.p("password")));
        if (!c.file("document_image").isEmpty()) u.put("document_image", c.file("document_image"));
        if (!c.file("profile_image").isEmpty()) u.put("profile_image", c.file("profile_image"));
    }

    private static void register(StubServer s, Call c) {
        Store st = s.store;
        // A user_id from an unfinished social sign-in is completed in place instead of making a
        // second row.
        Map<String, Object> u = c.n("user_id") > 0 ? st.byId("users", c.n("user_id")) : null;
        if (u != null && num(u.get("registered")) == 1) { c.fail("This user is already registered", 701); return; }
        String t = taken(s, c.p("email"), c.p("mobile"), u == null ? 0 : num(u.get("id")));
        if (t != null) { c.fail(t, 701); return; }
        // The password may be missing only for a user that came through social-login and so has a
        // provider.
        if (c.p("email").isBlank() || (c.p("password").isEmpty() && (u == null || u.get("provider") == null))) {
            c.fail("Email and password are required", 701);
            return;
        }
        Map<String, Object> ho;
        // merchant_id above 0 joins an existing head office as a non-owner; otherwise a new head
        // office is created for this user.
        if (c.n("merchant_id") > 0) {
            ho = st.find("merchants", r -> num(r.get("is_ho")) == 1 && num(r.get("id")) == c.n("merchant_id"));
            if (ho == null) { c.fail("Head office not found", 701); return; }
        } else {
            // A trust code already used by any merchant is refused.
            if (!c.p("trust_code").isEmpty() && st.find("merchants", r -> c.p("trust_code").equalsIgnoreCase(str(r.get("trust_code")))) != null) {
                c.fail("This trust code is already in use", 701);
                return;
            }
            // The seed's ho_defaults are the base, and the request fields below override them. The
            // name is company_name, else the trimmed full name.
            ho = new LinkedHashMap<>(st.seed.get("ho_defaults") instanceof Map ? castMap(st.seed.get("ho_defaults")) : Map.of());
            ho.putAll(map("is_ho", 1, "name", c.p("company_name").isBlank() ? (c.p("fname") + " " + c.p("lname")).trim() : c.p("company_name"),
                    "pancard", c.p("pancard"), "receipt_number_prefix", c.p("receipt_number_prefix"), "merchant_type_id", c.p("merchant_type_id"),
                    "institution_type_id", c.p("institution_type_id"), "gst", c.p("gst"), "website", c.p("website"), "logo", c.file("logo"),
                    "address", c.p("address"), "country_id", c.p("country_id"), "state_id", c.p("state_id"), "city_id", c.p("city_id"),
                    "city_name", c.p("city_name"), "pincode", c.any("pincode", "zipcode"), "status", 1, "created_at", StubServer.now()));
            st.insert("merchants", ho);
            // The default trust code is set after the insert because it needs the new id: id 7
            // gives "HO1007". It is set only when ho_defaults gave none.
            if (str(ho.get("trust_code")).isEmpty()) ho.put("trust_code", c.p("trust_code").isEmpty() ? "HO" + (1000 + num(ho.get("id"))) : c.p("trust_code"));
        }
        if (u == null) u = st.insert("users", map("created_at", StubServer.now()));
        copyUser(c, u);
        // verified 0 makes signIn always send an OTP here, and the message it sets is replaced
        // just below.
        u.putAll(map("registered", 1, "verified", 0, "status", 1, "merchant_id", ho.get("id"), "device_id", c.p("device_id"),
                "is_ho_owner", c.n("merchant_id") > 0 ? 0 : 1, "is_checker", 0, "required_otp", 0));
        // Links the head office to its owner, which hoMerchant reads for the contact fields.
        if (num(u.get("is_ho_owner")) == 1) ho.put("user_id", u.get("id"));
        signIn(s, c, u, "Registration successful");
        c.message = "Registration successful, an OTP has been sent";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object o) { return (Map<String, Object>) o; }

    // ---------------------------------------------------------------- views

    static String fullName(Map<String, Object> u) { return (str(u.get("fname")) + " " + str(u.get("lname"))).trim(); }

    /**
     * A null user gives 0, which branchesOf treats as having no branches.
     */
    static long hoId(Map<String, Object> u) { return u == null ? 0 : num(u.get("merchant_id")); }

    static Map<String, Object> ho(StubServer s, Map<String, Object> u) {
        Map<String, Object> h = s.store.byId("merchants", hoId(u));
        // A missing head office becomes an empty map that is not stored, so callers read null
        // fields instead of failing.
        return h == null ? new LinkedHashMap<>() : h;
    }

    /** A head-office setting: the head office's own value, else the seed's ho_defaults (for head offices stored before it was added). */
    static Object hoSetting(StubServer s, Map<String, Object> ho, String k) {
        Object v = ho.get(k);
        // The stored value wins when it is neither null nor "", or when the seed has no
        // ho_defaults map. For example, a stored "" falls back to the default.
        return v != null && !"".equals(v) || !(s.store.seed.get("ho_defaults") instanceof Map) ? v : castMap(s.store.seed.get("ho_defaults")).get(k);
    }

    /** A menu's alias name, icon, order and hide flag as sent, and those of its sub-menus by sub_menu_id. */
    private static void alias(Map<String, Object> sent, Map<String, Object> mine) {
        // Only keys present in the sent row are copied, so missing keys keep the saved value.
        for (String k : new String[] {"alias_name", "alias_icon", "menu_order", "is_menu_hide"}) if (sent.containsKey(k)) mine.put(k, sent.get(k));
        if (sent.get("sub_menu") instanceof List && mine.get("sub_menu") instanceof List)
            for (Object sub : castList(sent.get("sub_menu"))) for (Object own : castList(mine.get("sub_menu")))
                if (num(castMap(sub).get("sub_menu_id")) == num(castMap(own).get("sub_menu_id"))) alias(castMap(sub), castMap(own));
    }

    static List<Object> menuOf(StubServer s, Map<String, Object> u) {
        Object m = u.get("menu");
        // A menu saved by add-mobile-menu wins; otherwise the seed menus are used.
        return m instanceof List ? castList(m) : castList(s.store.seed.getOrDefault("menus", new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> castList(Object o) { return (List<Object>) o; }

    /** The forms (sub-menus carrying a transaction slug) of the menu catalogue. */
    static List<Map<String, Object>> forms(StubServer s) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : s.store.ref("menus"))
            if (m.get("sub_menu") instanceof List)
                for (Object o : (List<?>) m.get("sub_menu")) {
                    @SuppressWarnings("unchecked") Map<String, Object> sm = (Map<String, Object>) o;
                    // Sub-menus without a permission slug are not forms.
                    if (str(sm.get("permission_slug")).isEmpty()) continue;
                    Map<String, Object> f = new LinkedHashMap<>(sm);
                    // Each form is a copy that also records its parent menu id under _main.
                    f.put("_main", m.get("id"));
                    l.add(f);
                }
        return l;
    }

    static String cityName(StubServer s, Map<String, Object> r) {
        String n = Masters.name(s, "cities", r.get("city_id"));
        // A city known to the cities master gives its name; otherwise the free-text city_name
        // stored on the row is used.
        return n.isEmpty() ? str(r.get("city_name")) : n;
    }

    static Map<String, Object> userView(StubServer s, Map<String, Object> u) {
        Map<String, Object> ho = ho(s, u);
        Map<String, Object> v = new LinkedHashMap<>(u);
        // The password hash is dropped from the copy, so it never reaches the app.
        v.remove("pass");
        // Many values appear under several keys (userId and user_id, logo and logo_url, and so
        // on), because the app reads each one under more than one name.
        v.putAll(map("userId", u.get("id"), "user_id", u.get("id"), "name", fullName(u), "user_name", fullName(u),
                "state", Masters.name(s, "states", u.get("state_id")), "city", cityName(s, u),
                "country_name", Masters.name(s, "countries", u.get("country_id")), "country", Masters.name(s, "countries", u.get("country_id")),
                "country_code", countryCode(s, u.get("country_id")), "document_name", Masters.name(s, "documents", u.get("document_id")),
                "title_name", Masters.name(s, "titles", u.get("title")), "merchant_name", ho.get("name"), "pancard", ho.get("pancard"),
                "receipt_number_prefix", ho.get("receipt_number_prefix"), "short_code", ho.get("receipt_number_prefix"),
                "is_valid_trustcode", str(ho.get("trust_code")).isEmpty() ? 0 : 1, "logo", ho.get("logo"), "logo_url", ho.get("logo"),
                "gst", ho.get("gst"), "website", ho.get("website"), "pincode", u.get("zipcode"), "profile_images", u.get("profile_image"),
                "menu", menuOf(s, u), "menu_origional", s.store.seed.getOrDefault("menus", new ArrayList<>())));
        return shape(Shapes.USER, v);
    }

    private static String countryCode(StubServer s, Object countryId) {
        // An unknown country gives "".
        Map<String, Object> c = s.store.find("countries", r -> num(r.get("id")) == num(countryId));
        return c == null ? "" : str(c.get("country_code"));
    }

    /** The Merchant the app reads after check-login-otp / otp-resend: the user's head office. */
    static Map<String, Object> merchantView(StubServer s, Map<String, Object> u) {
        // Adds the user's group and MPIN flags to the head office view as numbers.
        Map<String, Object> m = hoMerchant(s, ho(s, u));
        m.put("is_group_account", num(u.get("is_group_account")));
        m.put("is_mpin", num(u.get("is_mpin")));
        return m;
    }

    private static Map<String, Object> hoMerchant(StubServer s, Map<String, Object> ho) {
        // The owner comes from ho.user_id. Without one, the contact fields are "".
        Map<String, Object> owner = s.store.byId("users", num(ho.get("user_id")));
        Map<String, Object> v = new LinkedHashMap<>(ho);
        v.putAll(map("full_address", ho.get("address"), "contact_name", owner == null ? "" : fullName(owner),
                "contact_email", owner == null ? "" : owner.get("email"), "contact_phone", owner == null ? "" : owner.get("phone")));
        return shape(Shapes.MERCHANT, v);
    }

    static void envelopeOf(StubServer s, Map<String, Object> u, Map<String, Object> e) {
        // Writes into the given envelope map. user_status defaults to 1 when unset, and
        // is_branch_authorise mirrors is_ho_owner.
        Map<String, Object> ho = ho(s, u);
        e.putAll(map("user_id", num(u.get("id")), "merchant_id", num(ho.get("id")), "is_checker", num(u.get("is_checker")),
                "user_status", u.get("status") == null ? 1 : num(u.get("status")), "enterprise_id", num(ho.get("enterprise_id")),
                "is_subscribe", num(ho.get("is_subscribe")), "is_ho_owner", num(u.get("is_ho_owner")),
                "is_branch_authorise", num(u.get("is_ho_owner")), "branch_id_range_from", num(ho.get("branch_id_range_from")),
                "branch_id_range_to", num(ho.get("branch_id_range_to")), "is_show_voucher_type", num(ho.get("is_show_voucher_type"))));
    }

    private static List<Object> accounts(StubServer s, Map<String, Object> me) {
        List<Object> l = new ArrayList<>();
        Object g = me.get("group_id");
        for (Map<String, Object> u : s.store.table("users")) {
            // Without a group_id, only the user's own account is listed.
            boolean mine = num(u.get("id")) == num(me.get("id")) || (g != null && num(g) == num(u.get("group_id")));
            if (!mine || num(u.get("registered")) != 1) continue;
            Map<String, Object> ho = ho(s, u);
            // The first token row found for the user fills user_token; any token at all marks the
            // account as logged in.
            Map<String, Object> tok = s.store.find("tokens", t -> num(t.get("user_id")) == num(u.get("id")));
            Map<String, Object> r = new LinkedHashMap<>(ho);
            r.putAll(map("aId", u.get("id"), "id", u.get("id"), "user_id", u.get("id"), "user_name", fullName(u), "email", u.get("email"),
                    "pincode", u.get("zipcode"), "profile_images", u.get("profile_image"), "address", u.get("address"),
                    "short_code", ho.get("receipt_number_prefix"), "ashram_id", u.get("ashram_id"), "merchant_name", ho.get("name"),
                    "country", Masters.name(s, "countries", u.get("country_id")), "state", Masters.name(s, "states", u.get("state_id")),
                    "city", cityName(s, u), "created_at", u.get("created_at"), "user_token", tok == null ? "" : tok.get("token"),
                    "login_user_id", me.get("id"), "is_login", tok == null ? 0 : 1, "user_is_login", tok == null ? 0 : 1,
                    "user_login", tok == null ? 0 : 1, "is_checker", u.get("is_checker"), "checker", u.get("is_checker")));
            l.add(shape(Shapes.ACCOUNT, r));
        }
        return l;
    }

    private static Map<String, Object> trx(Object id, Object name, Map<String, Object> u, String key) {
        // An id is selected when it appears in the user's list under key; a null user selects
        // nothing.
        boolean sel = u != null && ids(u.get(key)).contains(num(id));
        return shape(Shapes.SUB_BRANCH_ITEM, map("id", id, "name", name, "is_selected", sel ? 1 : 0));
    }

    /** Whole numbers found in a stored id list, whatever form it was sent in ("1,2", "[1,2]", ...). */
    static List<Long> ids(Object o) {
        List<Long> l = new ArrayList<>();
        // A List is written as JSON first, then every run of digits is one id. For example, "[1,
        // 12]" gives [1, 12] and "a3b" gives [3]; minus signs are dropped.
        Matcher m = Pattern.compile("\\d+").matcher(o instanceof List ? Json.write(o) : str(o));
        while (m.find()) l.add(Long.parseLong(m.group()));
        return l;
    }

    // ---------------------------------------------------------------- branches

    static List<Map<String, Object>> branchesOf(StubServer s, long hoId) {
        // A head office id of 0 matches nothing, so a user without a head office sees no branches.
        return s.store.where("merchants", r -> hoId != 0 && num(r.get("ho_id")) == hoId);
    }

    static List<Map<String, Object>> subBranches(StubServer s, Map<String, Object> parent) {
        // Sub-branches have is_parent 0 and name their parent through parent_merchant_id.
        return s.store.where("merchants", r -> num(r.get("is_parent")) == 0 && num(r.get("parent_merchant_id")) == num(parent.get("id")));
    }

    /** Branches the user may see: all of the head office, or the ones a sub-user was given. */
    static List<Map<String, Object>> visibleBranches(StubServer s, Map<String, Object> u) {
        List<Map<String, Object>> all = branchesOf(s, hoId(u));
        List<Long> allowed = ids(u.get("parent_sub_branch"));
        // Owners, and sub-users with no branch list, see every branch. For example, allowed [4, 9]
        // keeps only branches 4 and 9.
        if (num(u.get("is_ho_owner")) == 1 || allowed.isEmpty()) return all;
        all.removeIf(b -> !allowed.contains(num(b.get("id"))));
        return all;
    }

    static Map<String, Object> branch(StubServer s, Map<String, Object> u, long id) {
        Map<String, Object> b = s.store.byId("merchants", id);
        // This is the ownership check the branch routes rely on: a branch of another head office
        // gives null.
        return b != null && num(b.get("ho_id")) == hoId(u) ? b : null;
    }

    private static void saveBranch(StubServer s, Call c, boolean edit) {
        long h = hoId(c.user);
        Map<String, Object> b;
        if (edit) {
            // Looks the branch up by merchant_id, else branch_id, then by its branch code within
            // the caller's head office.
            b = branch(s, c.user, c.n("merchant_id") > 0 ? c.n("merchant_id") : c.n("branch_id"));
            if (b == null) b = s.store.find("merchants", r -> num(r.get("ho_id")) == h && !c.any("ashram_id", "id").isEmpty()
                    && c.any("ashram_id", "id").equalsIgnoreCase(str(r.get("ashram_id"))));
            if (b == null) { c.fail("Branch not found", 0); return; }
        } else {
            b = new LinkedHashMap<>();
        }
        String code = c.any("ashram_id", "id");
        // self is copied into a final variable so the lambda can exclude the branch being saved.
        // Keeping its own code therefore passes, and a new branch, not yet stored, is never
        // excluded.
        Map<String, Object> self = b;
        if (code.isEmpty()) { c.fail("Please enter a branch id", 0); return; }
        if (s.store.find("merchants", r -> r != self && num(r.get("ho_id")) == h && code.equalsIgnoreCase(str(r.get("ashram_id")))) != null) {
            c.fail("This branch id already exists", 0);
            return;
        }
        // The parent is parent_merchant_id when sent, else merchant_id.
        long parent = c.has("parent_merchant_id") ? c.n("parent_merchant_id") : c.n("merchant_id");
        // An edit keeps the stored is_parent. On create, a branch becomes a parent when flagged,
        // when it has no parent, when its parent is the head office id, or when its parent is not
        // a branch of the caller's head office.
        boolean isParent = edit ? num(b.get("is_parent")) == 1
                : c.n("parent_branch") == 1 || c.n("is_parent") == 1 || parent == 0 || parent == h || branch(s, c.user, parent) == null;
        // These fields are set from the request on every save, whether sent or not, unlike
        // copyUser; status defaults to "1".
        b.putAll(map("ashram_id", code, "name", c.p("name"), "address", c.any("full_address", "address"), "city_name", c.any("city", "city_name"),
                "country_id", c.p("country_id"), "state_id", c.p("state_id"), "city_id", c.p("city_id"), "pincode", c.p("pincode"),
                "landline", c.p("landline"), "rahebar_id", c.n("rahebar_id"), "rahebar_name", c.p("rahebar_name"), "rahebar_phone", c.p("rahebar_phone"),
                "status", c.has("status") ? c.p("status") : "1", "office_branch_incharge", c.p("office_branch_incharge"),
                "incharge_branch_no", c.p("incharge_branch_no")));
        if (!edit) {
            Map<String, Object> ho = ho(s, c.user);
            // Only new branches get these. A parent branch points at the head office as its
            // parent_merchant_id, and settings are inherited from the head office.
            b.putAll(map("ho_id", h, "is_parent", isParent ? 1 : 0, "parent_merchant_id", isParent ? h : parent,
                    "enterprise_id", ho.get("enterprise_id"), "receipt_number_prefix", ho.get("receipt_number_prefix"),
                    "cash_book_active", 1, "allow_past_day_limit", ho.get("allow_past_day_limit"), "created_by", c.uid(),
                    "created_at", StubServer.now()));
            s.store.insert("merchants", b);
        }
        // The id is read after the insert, so a new branch reports the id the store gave it.
        c.env.put("merchant_id", num(b.get("id")));
        c.data = map("id", b.get("id"));
        c.message = edit ? "Branch updated" : "Branch created";
    }

    private static void getMerchant(StubServer s, Call c) {
        Map<String, Object> ho = ho(s, c.user);
        // These envelope fields are set before the empty head office check, so they are present
        // even in that answer.
        c.env.put("menu", menuOf(s, c.user));
        c.env.put("default_enin_icon", str(ho.get("default_enin_icon")));
        c.env.put("is_hide_show_dashboard", num(hoSetting(s, ho, "is_hide_show_dashboard")));
        if (ho.isEmpty()) { c.message = "No head office"; return; }
        List<Object> parents = new ArrayList<>();
        double total = 0;
        // Only visible parent branches appear at the top. Each one lists all its sub-branches, and
        // total adds up the parents' balances only.
        for (Map<String, Object> b : visibleBranches(s, c.user)) {
            if (num(b.get("is_parent")) != 1) continue;
            List<Object> subs = new ArrayList<>();
            for (Map<String, Object> sb : subBranches(s, b)) subs.add(branchView(s, ho, b, sb, List.of()));
            Map<String, Object> v = branchView(s, ho, null, b, subs);
            // cash_balance is text made by money, parsed back here. For example, parents showing
            // 100.5 and 50 give a total of 150.5.
            total += StubServer.dbl(v.get("cash_balance"));
            parents.add(v);
        }
        Map<String, Object> v = new LinkedHashMap<>(ho);
        // The head office's trust code doubles as the S3 folder slug. show_msg is filled only for
        // a user whose status is 0.
        v.putAll(map("u_id", ho.get("id"), "user_id", c.uid(), "full_address", ho.get("address"), "country", Masters.name(s, "countries", ho.get("country_id")),
                "state", Masters.name(s, "states", ho.get("state_id")), "city", cityName(s, ho), "cash_balance", StubServer.money(total),
                "is_parent_branch", parents.isEmpty() ? 0 : 1, "parent_branch", parents, "website_url", ho.get("website"),
                "is_mpin", c.user.get("is_mpin"), "ho_is_subscribe", ho.get("is_subscribe"), "s3_slug", ho.get("trust_code"), "contact_help_number", hoSetting(s, ho, "contact_help_number"),
                "s3_key", Masters.setting(s, "s3_key"), "s3_secret", Masters.setting(s, "s3_secret"), "is_branch_authorise", c.user.get("is_ho_owner"),
                "show_msg", num(c.user.get("status")) == 0 ? "Your account is inactive{newline}Contact your head office" : ""));
        c.data = List.of(shape(Shapes.HO, v));
    }

    private static Map<String, Object> branchView(StubServer s, Map<String, Object> ho, Map<String, Object> parent, Map<String, Object> b, List<Object> subs) {
        // A null parent means b is itself a top-level branch; top is the branch whose cash book,
        // state and city fill the parent_merchant fields.
        Map<String, Object> v = new LinkedHashMap<>(b);
        // Balances come from the books for this branch id: live is the current balance and
        // openLive the balance at day open. dayopenDayTotal is their difference, so live 500 and
        // openLive 300 give 200.
        Books.Balance bal = Books.balance(s, num(b.get("id")));
        Map<String, Object> checker = s.store.byId("users", num(b.get("checker_id")));
        Map<String, Object> top = parent == null ? b : parent;
        v.putAll(map("userId", b.get("created_by"), "full_address", b.get("address"), "country", Masters.name(s, "countries", b.get("country_id")),
                "state", Masters.name(s, "states", b.get("state_id")), "city", cityName(s, b), "pancard", ho.get("pancard"),
                "trust_code", ho.get("trust_code"), "parent_branch", parent == null ? 1 : 0, "is_parent_branch", parent == null ? 1 : 0,
                "parent_merchant_ashram_id", parent == null ? ho.get("ashram_id") : parent.get("ashram_id"),
                "parent_merchant_name", parent == null ? ho.get("name") : parent.get("name"),
                "parent_merchant_is_cash_book_active", top.get("cash_book_active"), "is_cash_book_active", b.get("cash_book_active"),
                "parent_merchant_state_id", top.get("state_id"), "parent_merchant_state", Masters.name(s, "states", top.get("state_id")),
                "parent_merchant_city_id", top.get("city_id"), "parent_merchant_city", cityName(s, top),
                "cash_balance", StubServer.money(bal.live), "draft_balance", StubServer.money(bal.draft),
                "opening_balance", str(b.get("cash_balance")).isEmpty() ? "0" : str(b.get("cash_balance")),
                "opening_net_balance", StubServer.money(bal.openLive), "closing_net_balance", StubServer.money(bal.live),
                "last_close_date", bal.lastClose, "dayCloseDate", bal.lastClose, "open_date", bal.openDate, "dayopenDate", bal.openDate,
                "dayopenBalance", StubServer.money(bal.openLive), "dayopenDayTotal", StubServer.money(bal.live - bal.openLive),
                "dayCloseBalance", StubServer.money(bal.openLive), "transactionMaxDate", bal.maxDate, "startMonthDate", Books.start(b).toString(),
                "approveOpeningBalance", b.get("approve_opening_balance"), "check_daily_expense_limit", hoSetting(s, ho, "check_daily_expense_limit"), "fiscal_year", StubServer.fiscalYear(java.time.LocalDate.now()),
                "checker_username", checker == null ? "" : fullName(checker), "e_name", Masters.name(s, "enterprises", ho.get("enterprise_id")),
                "allow_past_day_after_open_day", ho.get("allow_past_day_after_open_day"), "logo", ho.get("logo"),
                "parentOpenDate", parent == null ? "" : Books.balance(s, num(parent.get("id"))).openDate, "sub_branch", subs));
        return shape(Shapes.BRANCH, v);
    }
}
