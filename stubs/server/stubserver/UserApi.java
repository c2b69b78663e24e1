/*
 * Stand-in shop backend (see StubServer): the user endpoints, over users kept in memory. Users, SMS codes,
 * orders, withdrawals, team and invitations live here; a new user starts with the seed rows of users.json
 * beside this file. An SMS code is made per phone and printed to the log (the stand-in for the SMS gateway).
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserApi {

    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;
    private static final BigDecimal MIN_CASE = new BigDecimal("20");
    /** Order channel tabs and the tgqd values (StringUtil.getTypeImage) that belong to each. */
    private static final Map<String, List<String>> CHANNELS = new HashMap<>();

    static {
        CHANNELS.put("taobao", Arrays.asList("1", "2"));
        CHANNELS.put("jingdong", Arrays.asList("3"));
        CHANNELS.put("pdd", Arrays.asList("4"));
        CHANNELS.put("snyg", Arrays.asList("5"));
        CHANNELS.put("vph", Arrays.asList("6"));
    }

    /** The code last sent to this phone and not yet used, or null: what the SMS would have said. */
    public static String latestCode(String phone) {
        return CODES.get(phone);
    }

    static void register(StubServer server, Catalogue catalogue) {
        new UserApi(server).routes();
    }

    // ---- data ----

    static class Role {
        String id, name, commission, commissionN;
    }

    static class SeedUser {
        String mobile, password, username, unionid;
    }

    static class SeedOrder {
        String goods_name, tgqd, order_state, countYg, countSj;
        int daysAgo;
        Integer settledDaysAgo;
    }

    static class SeedCase {
        String casemony, type, state;
        int daysAgo;
    }

    static class Seed {
        List<Role> roles;
        int upgradeInvites;
        String balance;
        List<SeedUser> users;
        List<SeedOrder> orders;
        List<SeedCase> cases;
        List<Team> team;
        List<Invitation> invitations;
        List<Object> crowdinfoList;
    }

    /** UserOrderBean.OrderListInfo. */
    static class Order {
        String xd_time, goods_name, jssj, countSj, userid, countYg, order_state, tgqd;
        transient LocalDate created, settled;
    }

    /** CaseListBean.CaseMold. */
    static class Case {
        String createtime, casemony, handletime, type, state;
    }

    /** UserTeamBean.TeamListInfo. */
    static class Team {
        String username, parentName, role_name, avatar;
    }

    /** UserInvitationBean.InvitationInfo. */
    static class Invitation {
        String membercode, phone, useful, state;
    }

    static class Label {
        String lablename;

        Label(String lablename) {
            this.lablename = lablename;
        }
    }

    static class SpreadResult {
        String state, review;
    }

    /** UserBean as the app parses it; the transient fields stay on the server. */
    static class User {
        String avatar, id, user_login, mobile, role_id, role_name, sex, oauthstate, parentid, username;
        String aliaccount, last_login_time, aliname, itemCount;
        Object pidcontent;
        List<Label> pushlable, pushlableu;
        String countYg, countToday, balance, commission, commissionN, pushalias, pushaliasu, ycode;
        SpreadResult spreadResult;
        transient String password, unionid, spreadRole;
        transient BigDecimal money;
        transient boolean phoneValidated;
        transient List<Order> orders = new ArrayList<>();
        transient List<Case> cases = new ArrayList<>();
        transient List<Team> team = new ArrayList<>();
        transient List<Invitation> invitations = new ArrayList<>();
        transient Map<String, String> crowd;
        transient List<String> interests = new ArrayList<>();
    }

    /** CheckResultBean. */
    static class Result {
        String statecode, info, avatar;
        User user;
    }

    private final StubServer server;
    private final Seed seed;
    private final List<User> users = new ArrayList<>();
    private int nextId = 100;
    private int uploads;

    private UserApi(StubServer server) {
        this.server = server;
        try (InputStream in = UserApi.class.getResourceAsStream("/stubserver/users.json")) {
            seed = StubServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (SeedUser s : seed.users) {
            User user = newUser(s.mobile, s.username, null);
            user.password = s.password;
            user.unionid = s.unionid;
        }
    }

    private void routes() {
        server.on("/member/register/checkUser", this::checkUser);
        server.on("/member/vercode/send", this::sendCode);
        server.on("/member/register/doregister", this::signup);
        server.on("/member/login/checkUser", this::checkLoginUser);
        server.on("/member/login/checkUnionid", this::checkUnionid);
        server.on("/member/Login/checkBindingUser", this::checkBindingUser);
        server.on("/member/Login/doWechat", this::bindWechat);
        server.on("/member/login/dologin", this::login);
        server.on("/member/member/setUseTime", this::useTime);
        server.on("/member/member/forgetPasswordPost", this::forgetPassword);
        server.on("/member/member/getUserInfo", r -> show(user(r)));
        server.on("/member/member/updateHeader", this::updateHeader);
        server.on("/member/member/editUsername", this::editUsername);
        server.on("/member/member/zhifubaoAccount", this::zhifubaoAccount);
        server.on("/member/member/phoneValidate", this::phoneValidate);
        server.on("/member/member/phoneSet", this::phoneSet);
        server.on("/member/member/passwordPost", this::passwordSet);
        server.on("/crowd/crowd/getCrowd", this::crowdInfo);
        server.on("/crowd/crowd/setCrowd", this::setCrowd);
        server.on("/member/member/getOrderInfo", this::orders);
        server.on("/member/member/getOrder", this::orders);
        server.on("/member/member/getTeam", this::team);
        server.on("/member/member/getInvitation", this::invitations);
        server.on("/member/Memberspread/spreadSet", this::spread);
        server.on("/member/Memberspread/setUserRole", this::userRole);
        server.on("/member/Memberspread/setCallback", this::oauthCallback);
        server.on("/member/member/getCaseList", this::caseList);
        server.on("/member/member/userCase", this::caseMoney);
        byte[] avatar = resource("/stubserver/avatar.png");
        server.on("/upload/header/default.png", r -> new StubServer.Raw("image/png", avatar));
    }

    // ---- register, codes, log in ----

    private Object checkUser(StubServer.Request r) {
        String mobile = r.get("mobile");
        if (!isPhone(mobile)) {
            return fail("请输入正确的手机号");
        }
        return byMobile(mobile) != null ? fail("该手机号已注册") : ok("该手机号可以使用", null);
    }

    private Object sendCode(StubServer.Request r) {
        String phone = r.get("username");
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        // The code goes only to standard output here and is never delivered to the phone, whereas
        // the backend's send endpoint sends it by SMS; a test reads it back through latestCode,
        // and it stays valid until one matching useCode call removes it.
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    private Object signup(StubServer.Request r) {
        String mobile = r.get("username", r.get("mobile"));
        String password = r.get("password", "");
        if (!isPhone(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (byMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (password.isEmpty()) {
            return fail("请输入密码");
        }
        if (!useCode(mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        User user = newUser(mobile, null, null);
        user.password = password;
        return ok("注册成功", user);
    }

    private Object checkLoginUser(StubServer.Request r) {
        String mobile = r.get("mobile");
        if (!isPhone(mobile)) {
            return fail("请输入正确的手机号");
        }
        return byMobile(mobile) == null ? fail("该手机号未注册") : ok("手机号已注册", null);
    }

    private Object checkUnionid(StubServer.Request r) {
        String unionid = r.get("unionid", "");
        for (User user : users) {
            if (unionid.equals(user.unionid)) {
                user.last_login_time = LocalDateTime.now().format(SECOND);
                return ok("登录成功", user);
            }
        }
        return fail("该微信未绑定手机号");
    }

    private Object checkBindingUser(StubServer.Request r) {
        String mobile = r.get("mobile");
        if (!isPhone(mobile)) {
            return fail("请输入正确的手机号");
        }
        User user = byMobile(mobile);
        return user != null && user.unionid != null ? fail("该手机号已绑定其他微信") : ok("该手机号可以绑定", null);
    }

    private Object bindWechat(StubServer.Request r) {
        String unionid = r.get("unionid", "");
        String mobile = r.get("mobile");
        if (unionid.isEmpty()) {
            return fail("微信授权信息缺失");
        }
        if (!isPhone(mobile)) {
            return fail("请输入正确的手机号");
        }
        User user = byMobile(mobile);
        if (user != null && user.unionid != null) {
            return fail("该手机号已绑定其他微信");
        }
        if (!useCode(mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        if (user == null) {
            user = newUser(mobile, r.get("username"), r.get("avatar"));
        }
        user.unionid = unionid;
        user.last_login_time = LocalDateTime.now().format(SECOND);
        return ok("绑定成功", user);
    }

    private Object login(StubServer.Request r) {
        String mobile = r.get("username");
        User user = byMobile(mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if ("0".equals(r.get("type"))) {
            if (!useCode(mobile, r.get("code", r.get("password")))) {
                return fail("验证码错误");
            }
        } else if (user.password == null || !user.password.equals(r.get("password"))) {
            return fail("密码错误");
        }
        user.last_login_time = LocalDateTime.now().format(SECOND);
        return ok("登录成功", user);
    }

    private Object useTime(StubServer.Request r) {
        User user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        user.last_login_time = LocalDateTime.now().format(SECOND);
        return ok("", user);
    }

    private Object forgetPassword(StubServer.Request r) {
        String mobile = r.get("username");
        String password = r.get("password", "");
        User user = byMobile(mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (password.isEmpty()) {
            return fail("请输入新密码");
        }
        if (!useCode(mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        user.password = password;
        return ok("密码重置成功", user);
    }

    // ---- profile ----

    private Object updateHeader(StubServer.Request r) {
        Map<String, StubServer.Raw> parts = multipart(r);
        StubServer.Raw id = parts.get("id");
        StubServer.Raw header = parts.get("header");
        User user = id == null ? null : byId(new String(id.bytes, StandardCharsets.UTF_8).trim());
        if (user == null) {
            return fail("用户不存在");
        }
        if (header == null || header.bytes.length == 0) {
            return fail("请选择头像");
        }
        String path = "/upload/header/" + user.id + "-" + (++uploads) + ".png";
        String type = header.contentType == null || header.contentType.contains("*") ? "image/png" : header.contentType;
        StubServer.Raw picture = new StubServer.Raw(type, header.bytes);
        server.on(path, q -> picture);
        user.avatar = server.host + path;
        Result result = ok("头像上传成功", user);
        result.avatar = user.avatar;
        return result;
    }

    private Object editUsername(StubServer.Request r) {
        User user = user(r);
        String name = r.get("username", r.get("name", "")).trim();
        if (user == null) {
            return fail("用户不存在");
        }
        if (name.isEmpty()) {
            return fail("昵称不能为空");
        }
        user.username = name;
        return ok("昵称修改成功", user);
    }

    private Object zhifubaoAccount(StubServer.Request r) {
        User user = user(r);
        String aliname = r.get("aliname", "");
        String aliaccount = r.get("aliaccount", "");
        if (user == null) {
            return fail("用户不存在");
        }
        if (aliname.isEmpty() || aliaccount.isEmpty()) {
            return fail("请填写支付宝账号和姓名");
        }
        if (!useCode(user.mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        user.aliname = aliname;
        user.aliaccount = aliaccount;
        return ok("支付宝账号已保存", user);
    }

    private Object phoneValidate(StubServer.Request r) {
        User user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        if (!useCode(user.mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        user.phoneValidated = true;
        return ok("验证成功", user);
    }

    private Object phoneSet(StubServer.Request r) {
        User user = user(r);
        String mobile = r.get("username");
        if (user == null) {
            return fail("用户不存在");
        }
        if (!user.phoneValidated) {
            return fail("请先验证原手机号");
        }
        if (!isPhone(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (byMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!useCode(user.mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        user.mobile = mobile;
        user.user_login = mobile;
        user.phoneValidated = false;
        return ok("手机号修改成功", user);
    }

    private Object passwordSet(StubServer.Request r) {
        User user = user(r);
        String password = r.get("password", "");
        if (user == null) {
            return fail("用户不存在");
        }
        if (password.isEmpty()) {
            return fail("请输入新密码");
        }
        if (!useCode(user.mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        user.password = password;
        return ok("密码修改成功", user);
    }

    private Object crowdInfo(StubServer.Request r) {
        User user = user(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Map<String, String>> interests = new ArrayList<>();
        if (user != null) {
            for (String iid : user.interests) {
                Map<String, String> interest = new LinkedHashMap<>();
                interest.put("iid", iid);
                interest.put("userid", user.id);
                interests.add(interest);
            }
        }
        answer.put("crowdrelation", user == null ? null : user.crowd);
        answer.put("interestRelation", interests);
        answer.put("crowdinfoList", seed.crowdinfoList);
        return answer;
    }

    private Object setCrowd(StubServer.Request r) {
        User user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        Map<String, String> dict = StubServer.GSON.fromJson(r.get("dict", "{}"),
                new TypeToken<Map<String, String>>() { }.getType());
        Map<String, Map<String, String>> chosen = StubServer.GSON.fromJson(r.get("interest", "{}"),
                new TypeToken<Map<String, Map<String, String>>>() { }.getType());
        if (chosen == null || chosen.size() < 4) {
            return fail("请至少选择4个兴趣标签");
        }
        user.crowd = dict;
        user.interests.clear();
        for (Map<String, String> interest : chosen.values()) {
            user.interests.add(interest.get("iid"));
        }
        return ok("保存成功", user);
    }

    // ---- orders, team, invitations, roles ----

    private Object orders(StubServer.Request r) {
        User user = user(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (user == null) {
            answer.put("code", "1");
            return answer;
        }
        List<String> channel = CHANNELS.get(r.get("type", "0"));
        String state = r.get("state", "0");
        LocalDate from = day(r.get("stime"));
        LocalDate to = day(r.get("etime"));
        List<Order> mine = new ArrayList<>();
        List<Order> shown = new ArrayList<>();
        for (Order order : user.orders) {
            if (channel != null && !channel.contains(order.tgqd)) {
                continue;
            }
            mine.add(order);
            if (("0".equals(state) || state.equals(order.order_state))
                    && (from == null || !order.created.isBefore(from)) && (to == null || !order.created.isAfter(to))) {
                shown.add(order);
            }
        }
        LocalDate today = LocalDate.now();
        Map<String, String> yj = new LinkedHashMap<>();
        yj.put("countSj", money(settled(mine, null, null)));
        yj.put("countLmSj", money(settled(mine, today.withDayOfMonth(1).minusMonths(1), today.withDayOfMonth(1).minusDays(1))));
        yj.put("countLdSj", money(settled(mine, today.minusDays(1), today.minusDays(1))));
        yj.put("countLdYg", money(estimated(mine, today.minusDays(1), today.minusDays(1))));
        yj.put("countNmSj", money(settled(mine, today.withDayOfMonth(1), today)));
        yj.put("countNmYg", money(estimated(mine, today.withDayOfMonth(1), today)));
        answer.put("code", "0");
        answer.put("yjInfo", yj);
        answer.put("orderInfo", page(shown, r));
        return answer;
    }

    private Object team(StubServer.Request r) {
        User user = user(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("teamList", user == null ? Collections.emptyList() : page(user.team, r));
        return answer;
    }

    private Object invitations(StubServer.Request r) {
        User user = user(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (user == null) {
            return answer;
        }
        int registered = 0;
        for (Invitation invitation : user.invitations) {
            if ("1".equals(invitation.state)) {
                registered++;
            }
        }
        int missing = Math.max(0, seed.upgradeInvites - registered);
        Role next = nextRole(user.role_id);
        Map<String, String> count = new LinkedHashMap<>();
        count.put("invitationCount", String.valueOf(user.invitations.size()));
        count.put("registCount", String.valueOf(registered));
        count.put("showstring", missing > 0 ? "再邀请" + missing + "位好友注册即可升级" : "已邀请" + registered + "位好友注册");
        count.put("role", user.role_id);
        count.put("nextrole", next == null ? "" : next.name);
        count.put("upcondition", String.valueOf(missing));
        count.put("balance", money(user.money));
        answer.put("invitationCount", count);
        answer.put("invitationList", page(user.invitations, r));
        return answer;
    }

    private Object spread(StubServer.Request r) {
        User user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        if (r.get("province", "").isEmpty() || r.get("city", "").isEmpty()) {
            return fail("请选择所在地区");
        }
        user.spreadRole = r.get("role", "19");
        user.spreadResult = new SpreadResult();
        user.spreadResult.state = "0";
        user.spreadResult.review = "审核中";
        return ok("申请已提交", user);
    }

    private Object userRole(StubServer.Request r) {
        User user = user(r);
        if (user == null) {
            return fail("用户不存在");
        }
        if (user.spreadRole != null && role(user.spreadRole) != null
                && Integer.parseInt(user.spreadRole) > Integer.parseInt(user.role_id)) {
            user.role_id = user.spreadRole;
            user.spreadResult.state = "1";
            user.spreadResult.review = "审核通过";
            return ok("升级成功，当前身份：" + role(user.role_id).name, user);
        }
        if (Integer.parseInt(user.role_id) >= 19) {
            return ok("当前身份：" + role(user.role_id).name, user);
        }
        return fail("请先提交推广申请");
    }

    /** The Taobao authorisation's return address: state carries the user id, code the grant. */
    private Object oauthCallback(StubServer.Request r) {
        User user = byId(r.get("state"));
        Result result = new Result();
        if (user == null || r.get("code", "").isEmpty()) {
            result.statecode = "0";
            result.info = "渠道备案失败";
            return result;
        }
        user.oauthstate = "1";
        if ("17".equals(user.role_id)) {
            user.role_id = "18";
        }
        result = ok("渠道备案成功", user);
        result.statecode = "1";
        return result;
    }

    // ---- withdrawals ----

    private Object caseList(StubServer.Request r) {
        User user = user(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("statecode", user == null ? "1" : "0");
        answer.put("caselist", user == null ? Collections.emptyList() : page(user.cases, r));
        return answer;
    }

    private Object caseMoney(StubServer.Request r) {
        User user = user(r);
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.get("casemony", "").trim());
        } catch (NumberFormatException e) {
            return fail("请输入提现金额");
        }
        if (user == null) {
            return fail("用户不存在");
        }
        if (user.aliaccount == null || user.aliaccount.isEmpty()) {
            return fail("请先绑定支付宝账号");
        }
        if (amount.compareTo(MIN_CASE) < 0) {
            return fail("最低提现20元");
        }
        if (amount.compareTo(user.money) > 0) {
            return fail("余额不足");
        }
        if (!useCode(user.mobile, r.get("code"))) {
            return fail("验证码错误");
        }
        user.money = user.money.subtract(amount);
        Case withdrawal = new Case();
        withdrawal.createtime = LocalDateTime.now().format(MINUTE);
        withdrawal.casemony = money(amount);
        withdrawal.type = "0";
        withdrawal.state = "0";
        user.cases.add(0, withdrawal);
        return ok("提现申请已提交", user);
    }

    // ---- helpers ----

    private User newUser(String mobile, String username, String avatar) {
        User user = new User();
        user.id = String.valueOf(nextId++);
        user.mobile = mobile;
        user.user_login = mobile;
        user.username = username == null || username.isEmpty() ? mobile.substring(0, 3) + "****" + mobile.substring(7) : username;
        user.avatar = avatar == null || avatar.isEmpty() ? server.host + "/upload/header/default.png" : avatar;
        user.role_id = "17";
        user.sex = "0";
        user.oauthstate = "0";
        user.parentid = "0";
        user.ycode = Integer.toString(36 * 36 * 36 * 36 + Integer.parseInt(user.id) * 997, 36).toUpperCase();
        user.pushalias = "u" + user.id;
        user.pushaliasu = user.pushalias;
        user.money = new BigDecimal(seed.balance);
        user.last_login_time = LocalDateTime.now().format(SECOND);
        LocalDate today = LocalDate.now();
        for (SeedOrder s : seed.orders) {
            Order order = new Order();
            order.goods_name = s.goods_name;
            order.tgqd = s.tgqd;
            order.order_state = s.order_state;
            order.countYg = s.countYg;
            order.countSj = s.countSj;
            order.userid = user.id;
            order.created = today.minusDays(s.daysAgo);
            order.settled = s.settledDaysAgo == null ? null : today.minusDays(s.settledDaysAgo);
            order.xd_time = order.created.format(DAY);
            order.jssj = order.settled == null ? "" : order.settled.format(DAY);
            user.orders.add(order);
        }
        user.orders.sort((a, b) -> b.created.compareTo(a.created));
        for (SeedCase s : seed.cases) {
            Case row = new Case();
            row.createtime = today.minusDays(s.daysAgo).atTime(10, 0).format(MINUTE);
            row.handletime = row.createtime;
            row.casemony = s.casemony;
            row.type = s.type;
            row.state = s.state;
            user.cases.add(0, row);
        }
        for (Team s : seed.team) {
            Team member = new Team();
            member.username = s.username;
            member.role_name = s.role_name;
            member.parentName = s.parentName == null ? user.username : s.parentName;
            member.avatar = server.host + "/upload/header/default.png";
            user.team.add(member);
        }
        user.invitations.addAll(seed.invitations);
        users.add(user);
        return user;
    }

    /** Fills the computed fields before the user goes out. */
    private User show(User user) {
        if (user == null) {
            return null;
        }
        Role role = role(user.role_id);
        user.role_name = role.name;
        user.commission = role.commission;
        user.commissionN = role.commissionN;
        user.pushlable = Collections.singletonList(new Label(role.name));
        user.pushlableu = user.pushlable;
        user.balance = money(user.money);
        LocalDate today = LocalDate.now();
        user.countToday = money(estimated(user.orders, today, today));
        user.countYg = money(estimated(user.orders, today.withDayOfMonth(1), today));
        user.itemCount = String.valueOf(user.team.size());
        return user;
    }

    private Result ok(String info, User user) {
        Result result = new Result();
        result.statecode = "0";
        result.info = info;
        result.user = show(user);
        return result;
    }

    private static Result fail(String info) {
        Result result = new Result();
        result.statecode = "1";
        result.info = info;
        return result;
    }

    private static boolean useCode(String phone, String code) {
        return phone != null && code != null && CODES.remove(phone, code);
    }

    private static boolean isPhone(String text) {
        return text != null && text.matches("1\\d{10}");
    }

    private User user(StubServer.Request r) {
        return byId(r.get("id", r.get("uid", r.get("userid"))));
    }

    private User byId(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    private User byMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private Role role(String id) {
        for (Role role : seed.roles) {
            if (role.id.equals(id)) {
                return role;
            }
        }
        return null;
    }

    private Role nextRole(String id) {
        for (int i = 0; i < seed.roles.size() - 1; i++) {
            if (seed.roles.get(i).id.equals(id)) {
                return seed.roles.get(i + 1);
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> rows, StubServer.Request r) {
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    /** Settled amounts of the orders settled within [from, to] (null: any day). */
    private static BigDecimal settled(List<Order> orders, LocalDate from, LocalDate to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order order : orders) {
            if ("3".equals(order.order_state) && within(order.settled, from, to)) {
                sum = sum.add(sum(order.countSj));
            }
        }
        return sum;
    }

    /** Estimated amounts of the valid orders placed within [from, to]. */
    private static BigDecimal estimated(List<Order> orders, LocalDate from, LocalDate to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order order : orders) {
            if (!"1".equals(order.order_state) && within(order.created, from, to)) {
                sum = sum.add(sum(order.countYg));
            }
        }
        return sum;
    }

    private static boolean within(LocalDate day, LocalDate from, LocalDate to) {
        return day != null && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    private static BigDecimal sum(String amounts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String amount : amounts.split(",")) {
            sum = sum.add(new BigDecimal(amount.trim()));
        }
        return sum;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A date as the app sends it ("2024-5-3", "2024-05-03"; month 0 is December before, as Calendar gives it). */
    private static LocalDate day(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String[] part = text.trim().split("[-/. ]");
        try {
            return LocalDate.of(Integer.parseInt(part[0]), 1, 1)
                    .plusMonths(Integer.parseInt(part[1]) - 1).plusDays(Integer.parseInt(part[2]) - 1);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, StubServer.Raw> multipart(StubServer.Request r) {
        Map<String, StubServer.Raw> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
        if (!boundary.find()) {
            return parts;
        }
        byte[] body = r.body;
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new StubServer.Raw(type.find() ? type.group(1) : null,
                        Arrays.copyOfRange(body, headersEnd + blank.length, next - 2)));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] resource(String name) {
        try (InputStream in = UserApi.class.getResourceAsStream(name)) {
            return StubServer.readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
