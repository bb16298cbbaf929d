// Stand-in for the app's backend (the server behind ApiService): in-memory state, config from data/backend.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

/**
 * Answers {"code":200,"msg":"ok","data":...} or {"code":n,"msg":"..."}, always with HTTP 200.
 * User calls need the "uuid" header from login; admin/* calls let tests move the state.
 * Test use: s = BackendServer.start(0), the app's "base_url" setting = s.baseUrl(), BackendServer.lastCode(phone)
 * after login/code, POST admin/loan applyId + action=approve|overdue|paid|reject, POST admin/status applyId + status
 * (any status code, for the ones no action reaches), s.stop().
 * Run: java -cp CLASSES:gson-2.8.9.jar backend.BackendServer [port]
 */
public class BackendServer {
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  static final Gson GSON = new Gson();
  static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
  static final String ICON_PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mN4X8dEEmIY1TCqYfhqAAAJDW8QdeBlmAAAAABJRU5ErkJggg==";

  /** An answer with a non-200 code; the message is shown to the user. */
  static class Fail extends RuntimeException {
    final int code;
    Fail(int code, String msg) { super(msg); this.code = code; }
  }

  /** A non-JSON answer (the apply page, the product icon). */
  static class Raw {
    final int status; final String type; final byte[] bytes;
    Raw(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
  }

  static class User {
    String id, mobile, confirmKey, name = "", bankNo = "", hold = "1", match = "1", bind = "1";
    boolean liveness;
  }

  static class Loan {
    User user; JsonObject product; String applyId, planId, applyTime, status = "1", repayDate = "", clearDate = "";
    BigDecimal amount, paid = BigDecimal.ZERO;
    LocalDateTime estimate;
    int overdueDays;
    boolean doubleLoan;

    int period() { return product.get("periodDays").getAsInt(); }
    BigDecimal fee(String rate) { return money(amount.multiply(new BigDecimal(str(product, rate)))); }
    BigDecimal overdue() { return fee("overdueRate").multiply(BigDecimal.valueOf(overdueDays)); }
    BigDecimal extensionTotal() { return fee("extRate").add(fee("serviceRate")).add(overdue()); }
    BigDecimal unpaid() {
      return amount.add(fee("interestRate")).add(fee("serviceRate")).add(overdue()).subtract(paid).max(BigDecimal.ZERO);
    }
    boolean active() { return "7".equals(status) || "9".equals(status); }
  }

  final JsonObject data;
  final HttpServer http;
  final ExecutorService pool;
  final SecureRandom random = new SecureRandom();
  final Map<String, String> codes = new HashMap<>();   // mobile -> unused login code
  final Map<String, User> users = new HashMap<>();     // mobile -> user
  final Map<String, User> sessions = new HashMap<>();  // uuid -> user
  final List<Loan> loans = new ArrayList<>();          // newest first
  String pageType;
  boolean updateRequired;
  long vaMinutes;
  int nextId = 1001;

  BackendServer(JsonObject data, int port) throws IOException {
    this.data = data;
    pageType = str(data, "pageType");
    vaMinutes = data.get("vaMinutes").getAsLong();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
    http.setExecutor(pool);
    http.createContext("/", this::handle);
  }

  /** Starts on 127.0.0.1:port (0 = a free port). Data: -Dbackend.data=FILE, else stubs/backend/data/backend.json. */
  public static BackendServer start(int port) {
    try {
      BackendServer s = new BackendServer(loadData(), port);
      s.http.start();
      return s;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

  public void stop() { http.stop(0); pool.shutdownNow(); }

  /** The last login code made for this phone, or null. */
  public static String lastCode(String mobile) { return LAST_CODES.get(mobile); }

  public static void main(String[] args) {
    System.out.println("backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
  }

  static JsonObject loadData() throws IOException {
    for (String f : new String[] {System.getProperty("backend.data"), "stubs/backend/data/backend.json", "data/backend.json"}) {
      if (f != null && Files.isRegularFile(Path.of(f))) return JsonParser.parseString(Files.readString(Path.of(f))).getAsJsonObject();
    }
    throw new FileNotFoundException("backend.json; set -Dbackend.data=<path>");
  }

  // ---- HTTP ----

  void handle(HttpExchange ex) throws IOException {
    String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().replaceFirst("^/+", "");
    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Map<String, String> p = new HashMap<>();
    form(ex.getRequestURI().getRawQuery(), p);
    Object result;
    try {
      JsonObject json = null;
      if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("json")) {
        JsonElement e = JsonParser.parseString(body);
        if (!e.isJsonObject()) throw new Fail(400, "Data tidak valid");
        json = e.getAsJsonObject();
      } else {
        form(body, p);
      }
      synchronized (this) {
        Object data = route(key, p, json, ex.getRequestHeaders().getFirst("uuid"));
        result = data instanceof Raw ? data : envelope(200, "ok", data);
      }
    } catch (Fail f) {
      result = envelope(f.code, f.getMessage(), null);
    } catch (RuntimeException e) {
      e.printStackTrace();
      boolean bad = e instanceof IllegalArgumentException || e instanceof IllegalStateException || e instanceof JsonParseException;
      result = envelope(bad ? 400 : 500, "Permintaan tidak valid", null);
    }
    Raw raw = result instanceof Raw ? (Raw) result
        : new Raw(200, "application/json; charset=utf-8", result.toString().getBytes(StandardCharsets.UTF_8));
    ex.getResponseHeaders().set("Content-Type", raw.type);
    ex.sendResponseHeaders(raw.status, raw.bytes.length);
    ex.getResponseBody().write(raw.bytes);
    ex.close();
  }

  static void form(String raw, Map<String, String> into) {
    if (raw == null || raw.isEmpty()) return;
    for (String pair : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
    }
  }

  static JsonObject envelope(int code, String msg, Object data) {
    JsonObject o = obj("code", code, "msg", msg);
    if (data != null) o.add("data", GSON.toJsonTree(data));
    return o;
  }

  Object route(String key, Map<String, String> p, JsonObject body, String uuid) {
    switch (key) {
      case "GET exam": return obj("pageType", pageType,
          "cashConfigs", obj("configKey", data.get("examConfigKey"), "extInfoJSON", obj("exam", data.get("exam"))),
          "cashNoticeInfoResps", data.get("notices"));
      case "GET config": return config(p.get("type"));
      case "POST login/code": return sendCode(p.get("mobile"));
      case "POST login": return login(p.get("mobile"), p.get("code"));
      case "GET bank/list": return obj("bankList", data.get("banks"));
      case "POST update/check": {
        String v = p.getOrDefault("version", "");
        return updateRequired || !v.isEmpty() && !v.equals(str(data, "latestVersion"));
      }
      case "GET update/status": return !updateRequired;
      case "GET apply/page": return applyPage(p.get("applyId"));
      case "GET icon.png": return new Raw(200, "image/png", Base64.getDecoder().decode(ICON_PNG));
      case "POST admin/loan": return adminLoan(p.get("applyId"), p.get("action"), p.get("days"));
      case "POST admin/status": {
        Loan l = find(p.get("applyId"));
        if (l == null) throw new Fail(400, "Pinjaman tidak ditemukan");
        l.status = need(p, "status");
        return detail(l);
      }
      case "POST admin/pageType": pageType = need(p, "type"); return true;
      case "POST admin/update": updateRequired = Boolean.parseBoolean(p.get("required")); return true;
      case "POST admin/vaExpiry": vaMinutes = Long.parseLong(need(p, "minutes")); return true;
    }
    User u = uuid == null ? null : sessions.get(uuid);
    switch (key) {
      case "GET user/mine": return mine(signedIn(u));
      case "GET user/detail": signedIn(u); return obj("livenessStatus", u.liveness, "holdIdReslut", u.hold,
          "matchResult", u.match, "bindCardStatus", u.bind, "bankNo", u.bankNo);
      case "GET liveness/token": signedIn(u); return "LIC-" + token();
      case "POST verify/face":
        signedIn(u);
        if (p.getOrDefault("faceToken", "").isBlank()) throw new Fail(400, "Verifikasi wajah gagal");
        u.liveness = true;
        return "ok";
      case "POST verify/ocr": signedIn(u); return ocr(p.getOrDefault("image", ""));
      case "POST verify/ktp": return ktp(signedIn(u), p.getOrDefault("idNo", ""), p.getOrDefault("name", ""));
      case "POST verify/contacts": return contacts(signedIn(u), body);
      case "POST bank/bind": return bind(signedIn(u), p);
      case "POST loan/apply": return apply(signedIn(u), p.get("bankCardNumber"));
      case "POST loan/confirm": return confirm(signedIn(u), p.get("confirmKey"), p.get("productCode"));
      case "GET loan/records": return records(signedIn(u), p.getOrDefault("status", ""));
      case "GET loan/detail": return detail(loan(signedIn(u), p.get("applyId"), false));
      case "GET loan/extension": {
        Loan l = active(loan(signedIn(u), p.get("repayPlanId"), true));
        return obj("extensionPlanAmount", l.amount, "extensionTime", fmt(l.estimate.plusDays(l.period())),
            "extServiceAmount", l.fee("extRate"), "serviceAmount", l.fee("serviceRate"),
            "overdueAmount", l.overdue(), "extensionAmount", l.extensionTotal());
      }
      case "GET repay/channels": {
        loan(signedIn(u), p.get("repayPlanId"), true);
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("channels")) list.add(obj("key", str(c, "name"), "value", str(c, "code")));
        return obj("repayChannels", list);
      }
      case "POST repay": return repay(signedIn(u), p.get("repayPlanId"), p.get("channel"), false);
      case "POST repay/extension": return repay(signedIn(u), p.get("repayPlanId"), p.get("channel"), true);
      default: throw new Fail(404, "Tidak ditemukan: " + key);
    }
  }

  // ---- config, login, user ----

  JsonArray config(String type) {
    JsonArray list = new JsonArray();
    if ("customer".equals(type)) {
      data.getAsJsonObject("customer").entrySet().forEach(e -> list.add(obj("configKey", e.getKey(), "configValue", e.getValue())));
    } else if ("code".equals(type)) {
      for (String k : new String[] {"education", "marital"}) list.add(obj("configKey", k, "extInfoArr", data.get(k)));
    } else {
      throw new Fail(400, "Jenis konfigurasi tidak dikenal");
    }
    return list;
  }

  boolean sendCode(String mobile) {
    if (mobile == null || !mobile.matches("\\+?\\d{6,15}")) throw new Fail(400, "Nomor ponsel tidak valid");
    String code = String.format("%06d", random.nextInt(1_000_000));
    codes.put(mobile, code);
    LAST_CODES.put(mobile, code);
    System.out.println("login code for " + mobile + ": " + code);
    return true;
  }

  JsonObject login(String mobile, String code) {
    if (mobile == null || code == null || !code.equals(codes.get(mobile))) throw new Fail(400, "Kode verifikasi salah");
    codes.remove(mobile);
    User u = users.computeIfAbsent(mobile, m -> new User());
    if (u.id == null) {
      u.id = String.valueOf(users.size());
      u.mobile = mobile;
      u.confirmKey = "CK-" + token();
    }
    String uuid = UUID.randomUUID().toString();
    sessions.put(uuid, u);
    return obj("uuid", uuid, "userId", u.id, "confirmKey", u.confirmKey);
  }

  static User signedIn(User u) {
    if (u == null) throw new Fail(401, "Silakan login");
    return u;
  }

  JsonObject mine(User u) {
    BigDecimal total = BigDecimal.ZERO;
    for (Loan l : loans) if (l.user == u && l.active()) total = total.add(l.unpaid());
    return obj("userName", u.name, "mobile", u.mobile, "repayAmountTotal", total);
  }

  // ---- verification ----

  /** Plain stand-in for the OCR service: the KTP number and name are derived from the image's hash. */
  JsonObject ocr(String image) {
    String prefix = "data:image/jpeg;base64,";
    byte[] bytes = new byte[0];
    try {
      if (image.startsWith(prefix)) bytes = Base64.getDecoder().decode(image.substring(prefix.length()).replaceAll("\\s", ""));
    } catch (IllegalArgumentException ignored) {
      // not base64: rejected below
    }
    if (bytes.length < 2 || (bytes[0] & 0xff) != 0xFF || (bytes[1] & 0xff) != 0xD8) throw new Fail(400, "Gambar tidak valid");
    byte[] hash;
    try {
      hash = MessageDigest.getInstance("SHA-256").digest(bytes);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    String idNo = String.format("%016d", new BigInteger(1, hash).mod(BigInteger.TEN.pow(16)));
    return obj("idNo", idNo, "name", "KTP " + hex(hash).substring(0, 6));
  }

  boolean ktp(User u, String idNo, String name) {
    if (!idNo.matches("\\d{16}")) throw new Fail(400, "Nomor KTP harus 16 digit");
    if (name.isBlank()) throw new Fail(400, "Nama tidak boleh kosong");
    u.name = name.trim();
    u.hold = "0";
    return true;
  }

  JsonObject contacts(User u, JsonObject b) {
    if (b == null) throw new Fail(400, "Data tidak valid");
    if (!option("education", str(b, "education"))) throw new Fail(400, "Pilih pendidikan");
    if (!option("marital", str(b, "maritalStatus"))) throw new Fail(400, "Pilih status pernikahan");
    JsonElement list = b.get("cashUserContacts");
    if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() != 2) throw new Fail(400, "Isi dua kontak darurat");
    Set<String> mobiles = new HashSet<>();
    for (JsonElement c : list.getAsJsonArray()) {
      if (str(c, "contactsName").isBlank()) throw new Fail(400, "Nama kontak tidak boleh kosong");
      if (!str(c, "contactsMobile").matches("\\d+")) throw new Fail(400, "Nomor ponsel kontak tidak valid");
      mobiles.add(str(c, "contactsMobile"));
    }
    if (mobiles.size() != 2) throw new Fail(400, "Nomor ponsel kontak tidak dapat sama");
    u.match = "0";
    return new JsonObject();
  }

  boolean option(String list, String code) {
    for (JsonElement o : data.getAsJsonArray(list)) if (str(o, "code").equals(code)) return true;
    return false;
  }

  JsonObject bind(User u, Map<String, String> p) {
    boolean known = false;
    for (JsonElement b : data.getAsJsonArray("banks"))
      known |= str(b, "bankCode").equals(p.get("bankCode")) && str(b, "code").equals(p.get("code"))
          && str(b, "thirdChannelCode").equals(p.get("thirdChannelCode"));
    if (!known) throw new Fail(400, "Bank tidak dikenal");
    String card = p.getOrDefault("cardNo", "").trim();
    if (!card.matches("\\d{6,}")) throw new Fail(400, "Nomor rekening tidak valid");
    if (u.name.isEmpty() || !u.name.equalsIgnoreCase(p.getOrDefault("name", "").trim())) throw new Fail(400, "Nama harus sama dengan KTP");
    u.bind = "0";
    u.bankNo = card;
    return new JsonObject();
  }

  // ---- loans ----

  JsonObject apply(User u, String card) {
    if (!u.liveness || !"0".equals(u.hold) || !"0".equals(u.match) || !"0".equals(u.bind))
      throw new Fail(400, "Selesaikan verifikasi terlebih dahulu");
    if (!u.bankNo.equals(card)) throw new Fail(400, "Kartu bank tidak cocok");
    Loan l = newLoan(u, data.getAsJsonObject("product"));
    return obj("applyUrl", baseUrl() + "apply/page?applyId=" + l.applyId);
  }

  Loan newLoan(User u, JsonObject product) {
    Loan l = new Loan();
    l.user = u;
    l.product = product;
    l.applyId = "AP" + nextId;
    l.planId = "RP" + nextId++;
    l.amount = new BigDecimal(str(product, "amount"));
    l.applyTime = fmt(LocalDateTime.now());
    loans.add(0, l);
    return l;
  }

  JsonObject confirm(User u, String key, String productCode) {
    Loan old = null;
    for (Loan l : loans)
      if (old == null && l.user == u && "8".equals(l.status) && l.doubleLoan && str(l.product, "productCode").equals(productCode)) old = l;
    boolean ok = old != null && u.confirmKey.equals(key);
    if (ok) {
      old.doubleLoan = false;
      newLoan(u, old.product);
    }
    JsonArray orders = new JsonArray();
    orders.add(obj("status", ok));
    return obj("orders", orders);
  }

  JsonObject records(User u, String status) {
    List<String> want = status.isEmpty() ? null : "1".equals(status) ? List.of("0", "1", "3", "5", "6")
        : "4".equals(status) ? List.of("2", "4", "10") : List.of(status);
    int repaying = 0, overdue = 0;
    JsonArray list = new JsonArray();
    for (Loan l : loans) {
      if (l.user != u) continue;
      if ("7".equals(l.status)) repaying++;
      if ("9".equals(l.status)) overdue++;
      if (want == null || want.contains(l.status))
        list.add(obj("applyId", l.applyId, "icon", icon(l), "productName", str(l.product, "productName"),
            "productCode", str(l.product, "productCode"), "applyAmount", l.amount, "applyTime", l.applyTime,
            "applyStatus", l.status, "doubleLoan", l.doubleLoan));
    }
    return obj("repayCount", String.valueOf(repaying), "overdueCount", String.valueOf(overdue), "loanOrderRecords", list);
  }

  JsonObject detail(Loan l) {
    return obj("icon", icon(l), "productName", str(l.product, "productName"), "applyAmount", l.amount,
        "applyPeriod", l.period() + " Hari", "interestAmount", l.fee("interestRate"), "serviceAmount", l.fee("serviceRate"),
        "overdueAmount", l.overdue(), "estimateRepayTime", fmt(l.estimate), "unpaid", l.unpaid(), "repayPaid", l.paid,
        "repayPlanId", l.planId, "applyStatus", l.status, "repayDate", l.repayDate, "repayClearDate", l.clearDate,
        "extension", l.active());
  }

  /** The user's loan by applyId, or by repayPlanId. */
  Loan loan(User u, String id, boolean byPlan) {
    for (Loan l : loans) if (l.user == u && (byPlan ? l.planId : l.applyId).equals(id)) return l;
    throw new Fail(400, "Pinjaman tidak ditemukan");
  }

  static Loan active(Loan l) {
    if (!l.active()) throw new Fail(400, "Pinjaman tidak dalam masa pembayaran");
    return l;
  }

  /** A new VA for the loan: the unpaid total, or the extension fee. */
  JsonObject repay(User u, String planId, String channel, boolean extension) {
    Loan l = active(loan(u, planId, true));
    JsonElement ch = null;
    for (JsonElement c : data.getAsJsonArray("channels")) if (str(c, "code").equals(channel)) ch = c;
    if (ch == null) throw new Fail(400, "Metode pembayaran tidak dikenal");
    StringBuilder digits = new StringBuilder(str(ch, "vaPrefix"));
    for (int i = 0; i < 10; i++) digits.append(random.nextInt(10));
    String va = digits.toString();
    BigDecimal amount = extension ? l.extensionTotal() : l.unpaid();
    JsonArray process = new JsonArray();
    for (JsonElement tab : ch.getAsJsonObject().getAsJsonArray("tabs")) {
      JsonArray steps = new JsonArray();
      for (JsonElement s : tab.getAsJsonObject().getAsJsonArray("steps"))
        steps.add(obj("processCode", String.valueOf(steps.size() + 1),
            "processDesc", s.getAsString().replace("{va}", va).replace("{amount}", amount.toPlainString())));
      process.add(obj("repayCode", va, "repayMethod", str(ch, "name") + " " + str(tab, "name"),
          "repayType", str(tab, "type"), "processData", steps));
    }
    LocalDateTime expiry = LocalDateTime.now().plusMinutes(vaMinutes).minusSeconds(vaMinutes <= 0 ? 1 : 0);
    return obj("repayAmount", amount, "vaNumber", va, "expired", fmt(expiry), "process", process);
  }

  JsonObject adminLoan(String applyId, String action, String days) {
    Loan l = find(applyId);
    if (l == null) throw new Fail(400, "Pinjaman tidak ditemukan");
    LocalDateTime now = LocalDateTime.now();
    switch (action == null ? "" : action) {
      case "approve": l.status = "7"; l.overdueDays = 0; l.estimate = now.plusDays(l.period()); break;
      case "overdue":
        l.status = "9";
        l.overdueDays = days == null ? data.get("overdueDays").getAsInt() : Integer.parseInt(days);
        l.estimate = now.minusDays(l.overdueDays);
        break;
      case "paid":
        l.paid = l.paid.add(l.unpaid());
        l.status = "8";
        l.repayDate = l.clearDate = fmt(now);
        l.doubleLoan = true;
        if (l.estimate == null) l.estimate = now;
        break;
      case "reject": l.status = "4"; l.doubleLoan = false; break;
      default: throw new Fail(400, "Aksi tidak dikenal");
    }
    return detail(l);
  }

  Loan find(String applyId) {
    return loans.stream().filter(x -> x.applyId.equals(applyId)).findFirst().orElse(null);
  }

  /** The application's page for the WebView (opened without the uuid header). */
  Raw applyPage(String applyId) {
    Loan l = find(applyId);
    String s = l == null ? "" : l.status;
    String state = "7".equals(s) ? "Dalam Pengembalian" : "9".equals(s) ? "Sudah Telat" : "8".equals(s) ? "Sudah Dikembalikan"
        : List.of("2", "4", "10").contains(s) ? "Ditolak" : "Dalam Pemeriksaan";
    String body = l == null ? "<p>Pengajuan tidak ditemukan</p>"
        : "<h3>" + str(l.product, "productName") + "</h3><p>Rp " + l.amount + " / " + l.period() + " Hari</p>"
        + "<p id=\"status\">" + state + "</p><p>No. " + l.applyId + "</p>";
    String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Pengajuan Pinjaman</title></head><body>"
        + body + "</body></html>";
    return new Raw(l == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
  }

  String icon(Loan l) {
    String icon = str(l.product, "icon");
    return icon.startsWith("http") ? icon : baseUrl() + icon;
  }

  // ---- helpers ----

  /** A JSON object from key, value pairs; BigDecimal values become whole-rupiah strings. */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1] instanceof BigDecimal ? money((BigDecimal) kv[i + 1]).toPlainString() : kv[i + 1];
      o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
    }
    return o;
  }

  static BigDecimal money(BigDecimal v) { return v.setScale(0, RoundingMode.HALF_UP); }

  static String str(JsonElement o, String key) {
    JsonElement v = o.isJsonObject() ? o.getAsJsonObject().get(key) : null;
    return v != null && v.isJsonPrimitive() ? v.getAsString() : "";
  }

  static String need(Map<String, String> p, String key) {
    String v = p.get(key);
    if (v == null || v.isBlank()) throw new Fail(400, "Parameter " + key + " wajib");
    return v;
  }

  static String fmt(LocalDateTime t) { return t == null ? "" : t.format(TIME); }

  String token() {
    byte[] b = new byte[8];
    random.nextBytes(b);
    return hex(b);
  }

  static String hex(byte[] b) { return String.format("%0" + b.length * 2 + "x", new BigInteger(1, b)); }
}
