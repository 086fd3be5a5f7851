package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Log-in, account and SMS-code methods (api/UserApi, api/SmsApi). Passwords arrive as the app's
 * CommonUtils.hashString (MD5 hex) and are stored that way; user.login gets
 * hashWithSuffix(password, salt) = md5Hex(md5Hex(password) + salt) and repeats it.
 */
final class AccountMethods {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private AccountMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("user.login", AccountMethods::login);
        methods.put("user.info.get", AccountMethods::infoGet);
        methods.put("sms.code.send", AccountMethods::sendSmsCode);
        methods.put("sms.code.check", AccountMethods::checkSmsCode);
        methods.put("user.reg", AccountMethods::register);
        methods.put("user.password.reset", AccountMethods::resetPassword);
        methods.put("user.mobile.bind", AccountMethods::bindMobile);
        methods.put("user.update.school.info", AccountMethods::updateSchoolInfo);
        methods.put("user.profile.update", AccountMethods::updateProfile);
        methods.put("user.password.update", AccountMethods::updatePassword);
    }

    // ---- answer shapes (the app's model classes, by field name)

    /** UserInfoBean (UserInfo.result, ResultUserInfo.result, ResultRegInfo.result.userInfo). */
    static final class UserInfo {
        Long userId;
        String mobile;
        String userSno;
        String sex;
        String nickname;
        String userType;
        String role;
        String email;
        int eduType;
        String ak;
        String birthday;
        boolean needSchoolInfo;
        String weixinNickName;
        String qqNickname;
        String openId;
        String schoolName;
        Map<String, String> schoolLogo;
        List<String> tags;
        long startTime;
        long endTime;
        int certId;
    }

    /** ResultStateInfo.Result. */
    record State(boolean state) {
    }

    /** SmsCodeInfo.Result: regState "y" when the mobile belongs to an account, else "n". */
    record SmsState(boolean state, String regState) {
    }

    /** ResultRegInfo.Result. */
    record Registered(boolean state, UserInfo userInfo) {
    }

    /** ResultBindInfo.Result: the token becomes the app's stored ak. */
    record Bound(boolean state, String token) {
    }

    static UserInfo userInfo(Rpc.Call call, Data.User user, String ak) {
        UserInfo info = new UserInfo();
        info.userId = user.userId;
        info.mobile = user.mobile;
        info.userSno = user.userSno;
        info.sex = user.sex;
        info.nickname = user.nickname;
        info.userType = user.userType;
        info.role = user.role;
        info.email = user.email;
        info.eduType = user.eduType;
        info.ak = ak;
        info.birthday = user.birthday;
        // The app sends a user without a school to UpdateSchoolActivity instead of home.
        info.needSchoolInfo = isBlank(user.schoolName);
        info.schoolName = user.schoolName;
        Data.School school = call.store.school(user.schoolId);
        if (school != null && school.logo != null) {
            Map<String, String> logo = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : school.logo.entrySet()) {
                logo.put(e.getKey(), call.url(e.getValue()));
            }
            info.schoolLogo = logo;
        }
        info.tags = user.tags == null ? new ArrayList<>() : new ArrayList<>(user.tags);
        info.startTime = user.startTime;
        info.endTime = user.endTime;
        info.certId = user.certId;
        return info;
    }

    // ---- methods

    /** loginId (login id or mobile), saltedPassword, salt -> UserInfo with a new ak. */
    static Object login(Rpc.Call call) {
        String account = call.required("loginId").trim();
        String salted = call.required("saltedPassword");
        String salt = call.str("salt") == null ? "" : call.str("salt");
        Data.User user = call.store.userByAccount(account);
        if (user == null) {
            throw new Rpc.Error(Rpc.NO_SUCH_LOGIN, "登录名不存在，请重新输入");
        }
        if (isBlank(user.passwordMd5) || !Store.md5Hex(user.passwordMd5 + salt).equals(salted.trim())) {
            throw new Rpc.Error(Rpc.WRONG_PASSWORD, "密码错误，请重新输入");
        }
        String ak = call.store.openSession(user);
        SchoolServer.log("login " + user.loginId + " (user " + user.userId + ")");
        return userInfo(call, user, ak);
    }

    /** ak, getOrgan -> UserInfo of the session (same ak). getOrgan has no field to fill in UserInfoBean. */
    static Object infoGet(Rpc.Call call) {
        Data.User user = call.user();
        return userInfo(call, user, call.ak());
    }

    /**
     * mobile, type (r register, p reset password, b bind), needRegState ("y": refuse when the
     * mobile's registration does not suit the purpose) -> SmsState. The code goes to the log.
     */
    static Object sendSmsCode(Rpc.Call call) {
        String mobile = checkMobile(call.required("mobile"));
        String type = call.required("type");
        if (!type.equals("r") && !type.equals("p") && !type.equals("b")) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "验证码类型不正确: " + type);
        }
        boolean registered = call.store.userByMobile(mobile) != null;
        String regState = registered ? "y" : "n";
        if ("y".equals(call.str("needRegState"))) {
            // Reset needs an account with that mobile; register and bind need a free mobile.
            boolean suits = type.equals("p") == registered;
            if (!suits) {
                return new SmsState(false, regState);
            }
        }
        call.store.sendSmsCode(type, mobile);
        return new SmsState(true, regState);
    }

    /** mobile, type, code -> State; a right code is used up and the mobile counts as verified. */
    static Object checkSmsCode(Rpc.Call call) {
        String mobile = call.required("mobile").trim();
        String type = call.required("type");
        boolean right = call.store.takeSmsCode(type, mobile, call.str("code"));
        if (right) {
            call.store.markVerified(type, mobile);
        }
        return new State(right);
    }

    /**
     * loginId (the mobile), password (MD5 hex), validateCode (an "r" code), role, eduType ->
     * Registered with a new session; the account has no school yet.
     */
    static Object register(Rpc.Call call) {
        String mobile = checkMobile(call.required("loginId"));
        String password = call.required("password");
        String code = call.required("validateCode");
        if (call.store.userByAccount(mobile) != null) {
            throw new Rpc.Error(Rpc.ACCOUNT_EXISTS, "账号已存在");
        }
        if (!call.store.takeSmsCode("r", mobile, code)) {
            throw new Rpc.Error(Rpc.SMS_CODE_WRONG, "验证码错误或已过期");
        }
        Data.User user = new Data.User();
        user.userId = call.store.nextUserId();
        user.loginId = mobile;
        user.mobile = mobile;
        user.passwordMd5 = password;
        user.role = call.str("role") == null ? "it" : call.str("role");
        user.userType = user.role;
        user.eduType = call.intParam("eduType", 0);
        user.createTime = System.currentTimeMillis();
        call.data().users.add(user);
        String ak = call.store.openSession(user);
        SchoolServer.log("registered " + mobile + " (user " + user.userId + ", role " + user.role + ")");
        return new Registered(true, userInfo(call, user, ak));
    }

    /** mobile, newPassword (MD5 hex) -> State; the mobile must have passed sms.code.check type p. */
    static Object resetPassword(Rpc.Call call) {
        String mobile = call.required("mobile").trim();
        String password = call.required("newPassword");
        Data.User user = call.store.userByMobile(mobile);
        if (user == null) {
            throw new Rpc.Error(Rpc.NO_SUCH_ACCOUNT, "帐号不存在");
        }
        if (!call.store.takeVerified("p", mobile)) {
            throw new Rpc.Error(Rpc.SMS_CODE_WRONG, "请先验证手机验证码");
        }
        user.passwordMd5 = password;
        return new State(true);
    }

    /** ak, mobile, code (a "b" code) -> Bound with the session's ak as token. */
    static Object bindMobile(Rpc.Call call) {
        Data.User user = call.user();
        String mobile = checkMobile(call.required("mobile"));
        String code = call.required("code");
        Data.User owner = call.store.userByMobile(mobile);
        if (owner != null && owner != user) {
            throw new Rpc.Error(Rpc.MOBILE_BOUND, "该手机号已绑定其他账号");
        }
        if (!call.store.takeSmsCode("b", mobile, code)) {
            throw new Rpc.Error(Rpc.SMS_CODE_WRONG, "验证码错误或已过期");
        }
        user.mobile = mobile;
        return new Bound(true, call.ak());
    }

    /**
     * ak, nickname?, sex?, provinceCode, cityCode?, schoolName, collegeName? -> UserInfo. A school
     * name found among the stored schools of that region links the school (and its logo).
     */
    static Object updateSchoolInfo(Rpc.Call call) {
        Data.User user = call.user();
        int provinceCode = call.intParam("provinceCode", 0);
        int cityCode = call.intParam("cityCode", 0);
        String schoolName = call.str("schoolName");
        Data.Province province = call.store.province(provinceCode);
        if (province == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "请选择所在区域");
        }
        if (cityCode > 0 && findCity(province, cityCode) == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "所选城市不在该省份内");
        }
        if (isBlank(schoolName)) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "请填写学校名称");
        }
        String sex = checkSex(call.str("sex"));
        String nickname = call.str("nickname");
        if (!isBlank(nickname)) {
            user.nickname = nickname.trim();
        }
        if (sex != null) {
            user.sex = sex;
        }
        user.provinceCode = provinceCode;
        user.cityCode = cityCode;
        user.schoolName = schoolName.trim();
        user.schoolId = null;
        for (Data.School school : call.data().schools) {
            if (school.name.equals(user.schoolName) && school.provinceCode == provinceCode
                    && (cityCode <= 0 || school.cityCode == cityCode)) {
                user.schoolId = school.schoolId;
                break;
            }
        }
        String collegeName = call.str("collegeName");
        if (!isBlank(collegeName)) {
            user.collegeName = collegeName.trim();
        }
        return userInfo(call, user, call.ak());
    }

    /** ak, nickname?, sex? -> State; false when neither is given. */
    static Object updateProfile(Rpc.Call call) {
        Data.User user = call.user();
        String nickname = call.str("nickname");
        String sex = checkSex(call.str("sex"));
        if (isBlank(nickname) && sex == null) {
            return new State(false);
        }
        if (!isBlank(nickname)) {
            user.nickname = nickname.trim();
        }
        if (sex != null) {
            user.sex = sex;
        }
        return new State(true);
    }

    /** ak, oldPassword, newPassword (both MD5 hex) -> State. */
    static Object updatePassword(Rpc.Call call) {
        Data.User user = call.user();
        String oldPassword = call.required("oldPassword");
        String newPassword = call.required("newPassword");
        if (!oldPassword.equals(user.passwordMd5)) {
            throw new Rpc.Error(Rpc.OLD_PASSWORD_WRONG, "原密码错误");
        }
        user.passwordMd5 = newPassword;
        return new State(true);
    }

    // ---- checks

    private static String checkMobile(String mobile) {
        String m = mobile.trim();
        if (!MOBILE.matcher(m).matches()) {
            throw new Rpc.Error(Rpc.MOBILE_FORMAT, "手机号码格式不正确");
        }
        return m;
    }

    /** "m" or "f"; null when not given. */
    private static String checkSex(String sex) {
        if (isBlank(sex)) {
            return null;
        }
        if (!sex.equals("m") && !sex.equals("f")) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "性别不正确: " + sex);
        }
        return sex;
    }

    private static Data.City findCity(Data.Province province, int cityCode) {
        if (province.citys != null) {
            for (Data.City city : province.citys) {
                if (city.regionNo == cityCode) {
                    return city;
                }
            }
        }
        return null;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
