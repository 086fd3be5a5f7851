package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The stored data of one server run plus what lives only in memory: sessions (ak), SMS codes and
 * mobiles verified by sms.code.check. Callers hold the store's lock while they use it.
 */
final class Store {
    /** How long an SMS code, or a verification made with one, stays good. */
    private static final long SMS_CODE_MILLIS = 10 * 60 * 1000L;

    final Data data;

    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, String> currentAk = new HashMap<>();
    /** Session keys ended because their user logged in again. */
    private final Set<String> replaced = new HashSet<>();
    private final Map<String, Expiring> smsCodes = new HashMap<>();
    private final Map<String, Expiring> verified = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Expiring {
        final String value;
        final long until;

        Expiring(String value, long until) {
            this.value = value;
            this.until = until;
        }
    }

    private Store(Data data) {
        this.data = data;
    }

    static Store load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data data = new Gson().fromJson(reader, Data.class);
            if (data == null) {
                throw new IOException("empty data file: " + file);
            }
            return new Store(data);
        }
    }

    /**
     * MD5 hex as the app's DigestUtils.md5Hex makes it: lower case, leading zeros dropped, and ""
     * for empty input.
     */
    static String md5Hex(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- sessions

    /** Starts a session for the user; the user's earlier session ends (its ak then answers 009). */
    String openSession(Data.User user) {
        String old = currentAk.get(user.userId);
        if (old != null) {
            sessions.remove(old);
            replaced.add(old);
        }
        String ak = randomHex(16);
        sessions.put(ak, user.userId);
        currentAk.put(user.userId, ak);
        return ak;
    }

    Data.User sessionUser(String ak) {
        Long userId = ak == null ? null : sessions.get(ak);
        Data.User user = userId == null ? null : user(userId);
        if (user != null) {
            return user;
        }
        if (ak != null && replaced.contains(ak)) {
            throw new Rpc.Error(Rpc.LOGGED_IN_ELSEWHERE, "您的账号已在其他设备登录");
        }
        throw new Rpc.Error(Rpc.SESSION_EXPIRED, "登录已过期，请重新登录");
    }

    // ---- SMS codes

    /** Makes a new six-digit code for the mobile and purpose and writes it to the log. */
    void sendSmsCode(String type, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(type + ":" + mobile, new Expiring(code, System.currentTimeMillis() + SMS_CODE_MILLIS));
        SchoolServer.log("SMS code for " + mobile + ": " + code + " (type " + type + ")");
    }

    /** True when the code is the one last sent for the mobile and purpose and still good; it is used up. */
    boolean takeSmsCode(String type, String mobile, String code) {
        String key = type + ":" + mobile;
        Expiring sent = smsCodes.get(key);
        if (sent == null || code == null || System.currentTimeMillis() > sent.until || !sent.value.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    /** Remembers that the mobile passed an SMS check for the purpose (e.g. "p" before a reset). */
    void markVerified(String type, String mobile) {
        verified.put(type + ":" + mobile, new Expiring(mobile, System.currentTimeMillis() + SMS_CODE_MILLIS));
    }

    boolean takeVerified(String type, String mobile) {
        Expiring mark = verified.remove(type + ":" + mobile);
        return mark != null && System.currentTimeMillis() <= mark.until;
    }

    // ---- look-ups

    Data.User user(long userId) {
        for (Data.User user : data.users) {
            if (user.userId == userId) {
                return user;
            }
        }
        return null;
    }

    Data.User userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (Data.User user : data.users) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose login id (any case) or mobile is the given account. */
    Data.User userByAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (Data.User user : data.users) {
            if (account.equalsIgnoreCase(user.loginId)) {
                return user;
            }
        }
        return userByMobile(account);
    }

    long nextUserId() {
        long max = 0;
        for (Data.User user : data.users) {
            max = Math.max(max, user.userId);
        }
        return max + 1;
    }

    Data.TeachingClass teachingClass(String classId) {
        for (Data.TeachingClass c : data.teachingClasses) {
            if (c.teachingClassId.equals(classId)) {
                return c;
            }
        }
        return null;
    }

    Data.School school(Long schoolId) {
        if (schoolId == null) {
            return null;
        }
        for (Data.School school : data.schools) {
            if (school.schoolId == schoolId) {
                return school;
            }
        }
        return null;
    }

    Data.Province province(int regionNo) {
        for (Data.Province province : data.provinces) {
            if (province.regionNo == regionNo) {
                return province;
            }
        }
        return null;
    }

    Data.Subject subject(int subjectId) {
        for (Data.Subject subject : data.subjects) {
            if (subject.subjectId == subjectId) {
                return subject;
            }
        }
        return null;
    }

    Data.Cert cert(int certId) {
        for (Data.Cert cert : data.certs) {
            if (cert.certId == certId) {
                return cert;
            }
        }
        return null;
    }

    Data.QuestionType questionType(String code) {
        for (Data.QuestionType type : data.questionTypes) {
            if (type.questionType.equals(code)) {
                return type;
            }
        }
        return null;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
