// Stand-in of the shop's REST server used by tests and the start command: the in-memory state (accounts, tokens, carts, orders, libraries, downloads).
package standin.shop;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import standin.shop.ShopCatalog.Agreement;
import standin.shop.ShopCatalog.Product;
import standin.shop.ShopCatalog.ProductFile;
import standin.shop.ShopServer.ApiError;

import static standin.shop.ShopCatalog.money;
import static standin.shop.ShopCatalog.obj;

/**
 * Everything that changes while the server runs. Not thread-safe: the server calls it under one lock.
 * Payments are only ever started here: an order paid by transfer, card, BLIK or one-click card stays
 * WAITING_FOR_PAYMENT (or PAYMENT_REJECTED); only a free order (total 0) completes and fills the library.
 */
final class ShopState {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static final class User {
        String id;
        String login;
        String password;
        String facebookToken;
        boolean facebook;
        boolean tosAccepted = true;
        boolean changedTosAccepted = true;
        boolean newsletter;
        String firstName;
        String lastName;
        Card card;
        final List<LibraryItem> library = new ArrayList<>();
        final List<Integer> clipboard = new ArrayList<>();
    }

    static final class Card {
        String status;
        String firstName;
        String lastName;
        String binCode;
        String expirationDate;
    }

    static final class Session {
        String refreshToken;
        User user;
        long refreshExpires;
        boolean revoked;
    }

    static final class AccessToken {
        Session session;
        long expires;
    }

    static final class LibraryItem {
        User user;
        int productId;
        Integer mutation;
        String purchaseDate;
        Long orderId;
        String downloadInfoId;
        String itemDigest;
        String preparation = "NOT_READY";
        int polls;
        boolean serviceStarted;
    }

    static final class Cart {
        String id;
        User user;
        final List<Line> lines = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
    }

    static final class Line {
        int id;
        int productId;
        Integer mutation;
        double price;
    }

    static final class Order {
        long id;
        String number;
        String key;
        String cartId;
        User user;
        List<Line> lines;
        double total;
        String method;
        String detail;
        String status;
        String created;
    }

    static final class Download {
        String name;
        byte[] bytes;
        long expires;
    }

    final ShopCatalog catalog;
    final ShopCatalog.Settings settings;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, AccessToken> accessTokens = new HashMap<>();
    private final Map<String, Cart> carts = new HashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, LibraryItem> items = new HashMap<>();
    private final Map<String, Download> downloads = new HashMap<>();
    private final Map<String, String> passwordResets = new HashMap<>();
    private final List<Map<String, Object>> contactMessages = new ArrayList<>();
    private long nextOrderId = 100001;
    private int nextLineId = 1;
    private long nextDownloadInfoId = 880001;
    private int nextUserId = 7101;

    ShopState(ShopCatalog catalog) {
        this.catalog = catalog;
        this.settings = catalog.data.settings;
        for (ShopCatalog.UserSeed seed : catalog.data.users) {
            User u = new User();
            u.id = seed.id;
            u.login = seed.login;
            u.password = seed.password;
            u.facebookToken = seed.facebookToken;
            u.facebook = seed.facebookToken != null;
            u.changedTosAccepted = seed.changedTosAccepted;
            u.firstName = seed.firstName;
            u.lastName = seed.lastName;
            if (seed.oneclickCard != null) {
                u.card = new Card();
                u.card.status = seed.oneclickCard.status;
                u.card.firstName = seed.oneclickCard.firstName;
                u.card.lastName = seed.oneclickCard.lastName;
                u.card.binCode = seed.oneclickCard.binCode;
                u.card.expirationDate = seed.oneclickCard.expirationDate;
            }
            for (ShopCatalog.LibrarySeed l : seed.library) {
                Product p = catalog.product(l.product);
                if (p == null) throw new IllegalArgumentException("user " + u.login + ": unknown product " + l.product);
                addToLibrary(u, p, l.mutation != null ? l.mutation : catalog.defaultMutation(p), l.purchaseDate, null);
            }
            for (int id : seed.clipboard) {
                if (catalog.product(id) == null) throw new IllegalArgumentException("user " + u.login + ": unknown product " + id);
                u.clipboard.add(id);
            }
            users.put(u.id, u);
        }
    }

    // ------------------------------------------------------------------------------------------------ helpers

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DATE_TIME);
    }

    static String str(JsonObject body, String key) {
        if (body == null) return null;
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject body, String key) {
        String s = str(body, key);
        return "true".equalsIgnoreCase(s);
    }

    static JsonObject child(JsonObject body, String key) {
        if (body == null) return null;
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static boolean strongPassword(String password) {
        return password != null && password.length() >= 8 && password.matches(".*\\p{L}.*") && password.matches(".*\\d.*");
    }

    private Agreement agreement(String name) {
        Agreement a = catalog.data.agreements.get(name);
        if (a == null) throw new IllegalStateException("data file: no agreement " + name);
        return a;
    }

    Map<String, Object> agreementBlock(String name) {
        Agreement a = agreement(name);
        return obj("version", String.valueOf(a.version), "content", a.content);
    }

    private User byLogin(String login) {
        for (User u : users.values()) {
            if (u.login.equalsIgnoreCase(login.trim())) return u;
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------------ tokens

    private Map<String, Object> tokens(User u, boolean tosAcceptanceRequired) {
        Session s = new Session();
        s.refreshToken = randomHex(24);
        s.user = u;
        s.refreshExpires = System.currentTimeMillis() + settings.refreshTokenTtlSeconds * 1000;
        sessions.put(s.refreshToken, s);
        return obj("authorizationToken", accessToken(s), "refreshToken", s.refreshToken, "tosAcceptanceRequired", tosAcceptanceRequired);
    }

    private String accessToken(Session s) {
        AccessToken t = new AccessToken();
        t.session = s;
        t.expires = System.currentTimeMillis() + settings.accessTokenTtlSeconds * 1000;
        String token = randomHex(24);
        accessTokens.put(token, t);
        return token;
    }

    /** The user of a valid, unexpired access token of a live session; null otherwise. */
    User userForToken(String token) {
        AccessToken t = token == null ? null : accessTokens.get(token);
        if (t == null) return null;
        if (t.expires < System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        if (t.session.revoked || !users.containsKey(t.session.user.id)) return null;
        return t.session.user;
    }

    Session sessionForToken(String token) {
        AccessToken t = accessTokens.get(token);
        return t == null ? null : t.session;
    }

    private void revokeSessions(User u, Session keep) {
        for (Session s : sessions.values()) {
            if (s.user == u && s != keep) s.revoked = true;
        }
    }

    /** #13 */
    Map<String, Object> authorize(JsonObject body) {
        String login = str(body, "login");
        String password = str(body, "password");
        if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
            throw ApiError.code(400, "MISSING_CREDENTIALS", "Podaj adres e-mail i hasło.");
        }
        User u = byLogin(login);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw ApiError.code(401, "INVALID_CREDENTIALS", "Nieprawidłowy adres e-mail lub hasło.");
        }
        return tokens(u, !u.tosAccepted);
    }

    /** #14: the session's refresh token stays, a new access token is issued. */
    Map<String, Object> refresh(JsonObject body) {
        String refreshToken = str(body, "refreshToken");
        if (refreshToken == null || refreshToken.isEmpty()) throw ApiError.code(400, "MISSING_REFRESH_TOKEN", "Brak tokenu odświeżania.");
        Session s = sessions.get(refreshToken);
        if (s == null || s.revoked || s.refreshExpires < System.currentTimeMillis() || !users.containsKey(s.user.id)) {
            throw ApiError.code(401, "INVALID_REFRESH_TOKEN", "Sesja wygasła. Zaloguj się ponownie.");
        }
        return obj("authorizationToken", accessToken(s), "refreshToken", s.refreshToken, "tosAcceptanceRequired", !s.user.tosAccepted);
    }

    /** #15: a Facebook access token names one Facebook account; an unknown one creates its user (terms still to accept). */
    Map<String, Object> facebookLogin(JsonObject body) {
        String token = str(body, "accessToken");
        if (token == null || token.trim().isEmpty()) throw ApiError.code(400, "MISSING_ACCESS_TOKEN", "Brak tokenu Facebooka.");
        User u = null;
        for (User candidate : users.values()) {
            if (token.equals(candidate.facebookToken)) u = candidate;
        }
        String status = "LOGGED_IN";
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            u.login = "fb." + sha256(token).substring(0, 10) + "@example.com";
            u.facebookToken = token;
            u.facebook = true;
            u.tosAccepted = false;
            users.put(u.id, u);
            status = "REGISTERED";
            System.out.println("facebook: new user " + u.login);
        }
        if (!u.tosAccepted) status = "TOS_ACCEPTANCE_REQUIRED";
        return obj("status", status, "userData", u.login, "tokens", tokens(u, !u.tosAccepted));
    }

    /** #16 */
    Map<String, Object> acceptTerms(User u, JsonObject body) {
        String tos = str(body, "termsOfServiceVersion");
        String clause = str(body, "registrationClauseVersion");
        if (!String.valueOf(agreement("termsOfService").version).equals(tos)
                || !String.valueOf(agreement("registrationClause").version).equals(clause)) {
            throw ApiError.code(400, "INVALID_AGREEMENT_VERSION", "Zaakceptuj aktualny regulamin.");
        }
        boolean newsletter = bool(body, "newsletterAccepted");
        if (newsletter && (!String.valueOf(agreement("newsletterAgreement").version).equals(str(body, "newsletterAgreementVersion"))
                || !String.valueOf(agreement("newsletterClause").version).equals(str(body, "newsletterClauseVersion")))) {
            throw ApiError.code(400, "INVALID_AGREEMENT_VERSION", "Zaakceptuj aktualną zgodę na newsletter.");
        }
        u.tosAccepted = true;
        u.newsletter = newsletter;
        Map<String, Object> result = tokens(u, false);
        result.put("message", "Regulamin zaakceptowany.");
        return result;
    }

    // ------------------------------------------------------------------------------------------------ account

    /** #7: 400 with {"errors":[{field,message}]} for any rejected field. */
    void register(Map<String, String> q) {
        List<Object> errors = new ArrayList<>();
        String login = q.get("login");
        String password = q.get("password");
        if (login == null || !EMAIL.matcher(login.trim()).matches()) {
            errors.add(obj("field", "login", "message", "Podaj poprawny adres e-mail."));
        } else if (byLogin(login) != null) {
            errors.add(obj("field", "login", "message", "Konto z tym adresem e-mail już istnieje."));
        }
        if (!strongPassword(password)) {
            errors.add(obj("field", "password", "message", "Hasło musi mieć co najmniej 8 znaków, w tym literę i cyfrę."));
        }
        if (!String.valueOf(agreement("termsOfService").version).equals(q.get("termsOfServiceVersion"))) {
            errors.add(obj("field", "termsOfServiceVersion", "message", "Zaakceptuj aktualny regulamin."));
        }
        if (!String.valueOf(agreement("registrationClause").version).equals(q.get("registrationClauseVersion"))) {
            errors.add(obj("field", "registrationClauseVersion", "message", "Zaakceptuj aktualną klauzulę informacyjną."));
        }
        boolean newsletter = "true".equalsIgnoreCase(q.get("newsletterAccepted"));
        if (newsletter && (!String.valueOf(agreement("newsletterAgreement").version).equals(q.get("newsletterAgreementVersion"))
                || !String.valueOf(agreement("newsletterClause").version).equals(q.get("newsletterClauseVersion")))) {
            errors.add(obj("field", "newsletterAccepted", "message", "Zaakceptuj aktualną zgodę na newsletter."));
        }
        if (!errors.isEmpty()) throw new ApiError(400, obj("errors", errors));
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.login = login.trim();
        u.password = password;
        u.newsletter = newsletter;
        users.put(u.id, u);
        System.out.println("registered user " + u.id + " " + u.login);
    }

    /** #18 */
    Map<String, Object> basicInfo(User u) {
        return obj("id", u.id, "login", u.login, "facebook", u.facebook, "changedTosAccepted", u.changedTosAccepted,
                "oneclickCard", obj("cardStatus", cardStatus(u)));
    }

    private String cardStatus(User u) {
        if (u.card == null) return "NOT_CONFIGURED";
        if ("ACTIVE".equals(u.card.status)) return cardExpired(u.card) ? "EXPIRED" : "AVAILABLE";
        return u.card.status;
    }

    private static boolean cardExpired(Card c) {
        try {
            return YearMonth.parse(c.expirationDate, DateTimeFormatter.ofPattern("MM/yyyy")).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    private boolean cardUsable(User u) {
        return u.card != null && "ACTIVE".equals(u.card.status) && !cardExpired(u.card);
    }

    /** #19 */
    void deleteAccount(User u, JsonObject body) {
        String password = str(body, "password");
        if (u.password != null && !u.password.equals(password)) {
            throw ApiError.code(400, "INVALID_PASSWORD", "Nieprawidłowe hasło.");
        }
        revokeSessions(u, null);
        users.remove(u.id);
        carts.values().removeIf(c -> c.user == u);
        for (LibraryItem item : u.library) items.remove(item.downloadInfoId);
        System.out.println("deleted user " + u.id + " " + u.login);
    }

    /** #20: other sessions of the user end; the calling one stays. */
    void changePassword(User u, Session current, JsonObject body) {
        String currentPassword = str(body, "currentPassword");
        String newPassword = str(body, "newPassword");
        if (u.password == null || !u.password.equals(currentPassword)) {
            throw ApiError.code(400, "INVALID_PASSWORD", "Obecne hasło jest nieprawidłowe.");
        }
        if (newPassword == null || newPassword.length() < 8) {
            throw ApiError.code(400, "INVALID_PASSWORD_LENGTH", "Nowe hasło musi mieć co najmniej 8 znaków.");
        }
        if (!strongPassword(newPassword)) {
            throw ApiError.code(400, "WEAK_PASSWORD", "Nowe hasło musi zawierać literę i cyfrę.");
        }
        u.password = newPassword;
        revokeSessions(u, current);
    }

    /** #21: the reset link would go by e-mail; here it is only logged. */
    void resetPassword(JsonObject body) {
        String email = str(body, "email");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.code(400, "INVALID_EMAIL", "Podaj poprawny adres e-mail.");
        }
        User u = byLogin(email);
        if (u == null) throw ApiError.code(400, "USER_NOT_FOUND", "Nie ma konta z tym adresem e-mail.");
        String token = randomHex(16);
        passwordResets.put(token, u.id);
        System.out.println("password reset requested for " + u.login + " (link " + ShopCatalog.SHOP + "/nowe-haslo/" + token + ")");
    }

    /** #22 */
    Map<String, Object> agreementByType(String typeId) {
        switch (typeId) {
            case "CHANGED_TERMS_OF_SERVICE":
                return agreementBlock("changedTermsOfService");
            case "TERMS_OF_SERVICE":
                return agreementBlock("termsOfService");
            case "REGISTRATION_CLAUSE":
                return agreementBlock("registrationClause");
            case "NEWSLETTER_AGREEMENT":
                return agreementBlock("newsletterAgreement");
            case "NEWSLETTER_CLAUSE":
                return agreementBlock("newsletterClause");
            case "SERVICE_PROVIDING_AGREEMENT":
                return agreementBlock("serviceAgreement");
            case "SERVICE_PROVIDING_ADVICE":
                return agreementBlock("serviceAdvice");
            default:
                throw ApiError.code(404, "NOT_FOUND", "Nieznany typ zgody: " + typeId);
        }
    }

    /** #23 */
    Map<String, Object> acceptChangedTerms(User u, JsonObject body) {
        String version = str(body, "version");
        if (!String.valueOf(agreement("changedTermsOfService").version).equals(version)) {
            throw ApiError.code(400, "INVALID_AGREEMENT_VERSION", "Zaakceptuj aktualną wersję regulaminu.");
        }
        u.changedTosAccepted = true;
        return basicInfo(u);
    }

    /** #24 */
    void contact(JsonObject body) {
        String email = str(body, "emailAddress");
        String message = str(body, "message");
        String formType = str(body, "formTypeId");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.code(400, "INVALID_EMAIL", "Podaj poprawny adres e-mail.");
        }
        if (message == null || message.trim().isEmpty()) throw ApiError.code(400, "EMPTY_MESSAGE", "Wpisz treść wiadomości.");
        if (!settings.contactFormTypes.contains(formType)) throw ApiError.code(400, "INVALID_FORM_TYPE", "Nieznany formularz.");
        contactMessages.add(obj("emailAddress", email, "name", str(body, "name"), "message", message, "received", now()));
        System.out.println("contact message #" + contactMessages.size() + " from " + email);
    }

    /** #52 */
    Map<String, Object> fullName(User u) {
        return obj("fullName", u.firstName == null && u.lastName == null ? null : obj("firstName", u.firstName, "lastName", u.lastName));
    }

    /** #38 */
    Map<String, Object> oneClickCard(User u) {
        if (u.card == null) return obj("status", "NOT_CONFIGURED");
        return obj("card", obj("firstName", u.card.firstName, "lastName", u.card.lastName, "binCode", u.card.binCode,
                "expirationDate", u.card.expirationDate), "status", u.card.status);
    }

    /** #39: idempotent, like a DELETE. */
    void deleteOneClickCard(User u) {
        u.card = null;
    }

    // ------------------------------------------------------------------------------------------------ library

    private LibraryItem addToLibrary(User u, Product p, Integer mutation, String purchaseDate, Long orderId) {
        LibraryItem item = new LibraryItem();
        item.user = u;
        item.productId = p.id;
        item.mutation = mutation;
        item.purchaseDate = purchaseDate;
        item.orderId = orderId;
        item.downloadInfoId = String.valueOf(nextDownloadInfoId++);
        item.itemDigest = sha256("digest:" + item.downloadInfoId + ":" + u.id + ":" + p.id).substring(0, 16);
        u.library.add(item);
        items.put(item.downloadInfoId, item);
        return item;
    }

    private boolean owns(User u, Product p, Integer mutation) {
        for (LibraryItem item : u.library) {
            if (item.productId == p.id && (mutation == null || item.mutation == null || mutation.equals(item.mutation))) return true;
        }
        return false;
    }

    int ownersCount(Product p) {
        int count = 0;
        for (User u : users.values()) {
            if (owns(u, p, null)) count++;
        }
        return count;
    }

    private Map<String, Object> publication(Product p, Integer mutation) {
        ShopCatalog.Mutation m = catalog.mutation(p, mutation);
        return obj("id", String.valueOf(p.id), "type", catalog.productType(p), "title", catalog.fullTitle(p), "section", p.section,
                "pressTitleId", p.pressTitle == null ? null : String.valueOf(p.pressTitle), "cover", obj("uri", catalog.coverUri(p)),
                "subtitle", p.subtitle, "author", catalog.authorNames(p) != null ? catalog.authorNames(p) : catalog.publishers.get(catalog.publisherOf(p)).name,
                "releaseDate", p.releaseDate, "issueLabel", p.issueLabel, "mutationLabel", m == null ? null : m.name);
    }

    private List<Object> formatSets(Product p) {
        List<Object> sets = new ArrayList<>();
        if (!catalog.formats(p).isEmpty()) sets.add(obj("description", String.join(", ", catalog.formats(p)), "formats", catalog.formats(p)));
        return sets;
    }

    private Map<String, Object> libraryDto(LibraryItem item) {
        Product p = catalog.product(item.productId);
        return obj("publicationId", String.valueOf(p.id), "downloadInfoId", item.downloadInfoId, "type", "SINGLE",
                "itemDigest", item.itemDigest, "paid", true, "publication", publication(p, item.mutation), "formatSets", formatSets(p),
                "purchaseDate", item.purchaseDate, "subscription", false);
    }

    /** One row per entry: [sortTitle, purchaseDate, dto]. */
    private static final class Row {
        String title;
        String date;
        Map<String, Object> dto;

        Row(String title, String date, Map<String, Object> dto) {
            this.title = title;
            this.date = date;
            this.dto = dto;
        }
    }

    /** #41: publicationType given → that shelf (press issues grouped by press title); omitted → every purchase (order history). */
    Map<String, Object> library(User u, String type, String sort, int page, int perPage, String searchText) {
        if (type != null && !type.isEmpty() && !java.util.Arrays.asList("EBOOK", "AUDIOBOOK", "EMAGAZINE", "AUDIOMAGAZINE", "MINIBOOK").contains(type)) {
            throw ApiError.code(400, "INVALID_PUBLICATION_TYPE", "Nieznany typ publikacji: " + type);
        }
        String needle = ShopCatalog.fold(searchText == null ? "" : searchText.trim());
        List<Row> rows = new ArrayList<>();
        if (type == null || type.isEmpty()) {
            for (LibraryItem item : u.library) {
                Product p = catalog.product(item.productId);
                rows.add(new Row(catalog.fullTitle(p), item.purchaseDate, libraryDto(item)));
            }
            for (Order o : orders.values()) {
                if (o.user != u || "PAYMENT_CONFIRMED".equals(o.status)) continue;
                for (Line line : o.lines) {
                    Product p = catalog.product(line.productId);
                    rows.add(new Row(catalog.fullTitle(p), o.created, obj("publicationId", String.valueOf(p.id), "type", "SINGLE", "paid", false,
                            "publication", publication(p, line.mutation), "formatSets", formatSets(p), "purchaseDate", o.created, "subscription", false)));
                }
            }
        } else if (type.equals("EMAGAZINE") || type.equals("AUDIOMAGAZINE")) {
            Map<Integer, List<LibraryItem>> byTitle = new LinkedHashMap<>();
            for (LibraryItem item : u.library) {
                Product p = catalog.product(item.productId);
                if (!p.section.equals(type)) continue;
                if (p.pressTitle == null) {
                    if (matches(p, needle)) rows.add(new Row(catalog.fullTitle(p), item.purchaseDate, libraryDto(item)));
                    continue;
                }
                byTitle.computeIfAbsent(p.pressTitle, k -> new ArrayList<>()).add(item);
            }
            for (Map.Entry<Integer, List<LibraryItem>> e : byTitle.entrySet()) {
                ShopCatalog.PressTitle title = catalog.pressTitles.get(e.getKey());
                LibraryItem latest = null;
                String lastPurchase = "";
                boolean match = needle.isEmpty() || ShopCatalog.fold(title.title).contains(needle);
                for (LibraryItem item : e.getValue()) {
                    Product p = catalog.product(item.productId);
                    if (latest == null || p.releaseDate.compareTo(catalog.product(latest.productId).releaseDate) > 0) latest = item;
                    if (item.purchaseDate.compareTo(lastPurchase) > 0) lastPurchase = item.purchaseDate;
                    match |= matches(p, needle);
                }
                if (!match) continue;
                Product latestIssue = catalog.product(latest.productId);
                Map<String, Object> publication = obj("id", String.valueOf(title.id), "type", "PRESS_TITLE", "title", title.title,
                        "section", type, "pressTitleId", String.valueOf(title.id), "cover", obj("uri", catalog.coverUri(latestIssue)),
                        "author", catalog.publishers.get(title.publisher).name, "releaseDate", latestIssue.releaseDate, "issueLabel", latestIssue.issueLabel);
                rows.add(new Row(title.title, lastPurchase, obj("publicationId", String.valueOf(title.id), "type", "PRESS_TITLE", "paid", true,
                        "publication", publication, "formatSets", formatSets(latestIssue), "purchaseDate", lastPurchase, "subscription", false)));
            }
        } else {
            for (LibraryItem item : u.library) {
                Product p = catalog.product(item.productId);
                if (p.section.equals(type) && matches(p, needle)) rows.add(new Row(catalog.fullTitle(p), item.purchaseDate, libraryDto(item)));
            }
        }
        return page(rows, sort, page, perPage);
    }

    /** #42 */
    Map<String, Object> pressLibrary(User u, String pressTitleId, String sort, int page, int perPage) {
        Integer titleId;
        try {
            titleId = Integer.valueOf(pressTitleId);
        } catch (NumberFormatException e) {
            titleId = null;
        }
        if (titleId == null || !catalog.pressTitles.containsKey(titleId)) throw ApiError.code(404, "NOT_FOUND", "Nieznany tytuł prasowy.");
        List<Row> rows = new ArrayList<>();
        for (LibraryItem item : u.library) {
            Product p = catalog.product(item.productId);
            if (titleId.equals(p.pressTitle)) rows.add(new Row(p.releaseDate, item.purchaseDate, libraryDto(item)));
        }
        return page(rows, sort, page, perPage);
    }

    private boolean matches(Product p, String needle) {
        if (needle.isEmpty()) return true;
        String authors = catalog.authorNames(p);
        return ShopCatalog.fold(catalog.fullTitle(p)).contains(needle) || ShopCatalog.fold(authors).contains(needle);
    }

    private Map<String, Object> page(List<Row> rows, String sort, int page, int perPage) {
        if (page < 1) throw ApiError.code(400, "INVALID_PAGE", "Strony numerujemy od 1.");
        if (perPage < 1 || perPage > 100) throw ApiError.code(400, "INVALID_PAGE_SIZE", "Liczba pozycji na stronie: od 1 do 100.");
        Comparator<Row> order;
        switch (sort == null || sort.isEmpty() ? "PURCHASE_DATE_DESCENDING" : sort) {
            case "PURCHASE_DATE_DESCENDING":
                order = Comparator.comparing((Row r) -> r.date).reversed();
                break;
            case "PURCHASE_DATE_ASCENDING":
                order = Comparator.comparing((Row r) -> r.date);
                break;
            case "TITLE_ASCENDING":
                order = Comparator.comparing((Row r) -> ShopCatalog.fold(r.title));
                break;
            case "TITLE_DESCENDING":
                order = Comparator.comparing((Row r) -> ShopCatalog.fold(r.title)).reversed();
                break;
            default:
                throw ApiError.code(400, "INVALID_SORT", "Nieznane sortowanie: " + sort);
        }
        rows.sort(order);
        List<Object> pageItems = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) pageItems.add(rows.get(i).dto);
        return obj("totalResults", rows.size(), "archiveExists", false, "items", pageItems);
    }

    private LibraryItem item(User u, String downloadInfoId, String itemDigest) {
        LibraryItem item = items.get(downloadInfoId);
        if (item == null || item.user != u || !item.itemDigest.equals(itemDigest)) {
            throw ApiError.code(404, "NOT_FOUND", "Nie ma takiej publikacji na półce.");
        }
        return item;
    }

    /** #43: PREPARING turns READY after the configured number of polls. */
    Map<String, Object> preparationStatus(User u, String downloadInfoId, String itemDigest) {
        LibraryItem item = item(u, downloadInfoId, itemDigest);
        int progress = 0;
        if ("PREPARING".equals(item.preparation)) {
            item.polls++;
            if (item.polls >= Math.max(1, settings.preparationPolls)) {
                item.preparation = "READY";
            } else {
                progress = item.polls * 100 / Math.max(1, settings.preparationPolls);
            }
        }
        if ("READY".equals(item.preparation)) progress = 100;
        return obj("status", item.preparation, "progress", progress);
    }

    /** #44 */
    void prepare(User u, String downloadInfoId, String itemDigest) {
        LibraryItem item = item(u, downloadInfoId, itemDigest);
        if ("NOT_READY".equals(item.preparation)) {
            item.preparation = "PREPARING";
            item.polls = 0;
        }
    }

    /** #45 */
    Map<String, Object> filePackages(User u, String downloadInfoId, String itemDigest) {
        LibraryItem item = item(u, downloadInfoId, itemDigest);
        if (!"READY".equals(item.preparation)) throw ApiError.code(400, "FILES_NOT_READY", "Pliki nie są jeszcze przygotowane.");
        Product p = catalog.product(item.productId);
        List<Object> packages = new ArrayList<>();
        for (String format : catalog.formats(p)) {
            List<Object> infos = new ArrayList<>();
            long total = 0;
            List<ProductFile> files = catalog.files(p, item.mutation, format);
            for (int i = 0; i < files.size(); i++) {
                infos.add(obj("id", p.id + "-" + format + "-" + (i + 1), "name", files.get(i).name, "sizeBytes", files.get(i).bytes.length));
                total += files.get(i).bytes.length;
            }
            packages.add(obj("id", p.id + "-" + format, "label", format, "totalSizeBytes", total, "fileInfos", infos));
        }
        return obj("packages", packages, "serviceStarted", item.serviceStarted, "canMakeServiceAgreement", !item.serviceStarted,
                "publicationId", String.valueOf(p.id));
    }

    /** #46 / #47: a short-lived direct link on the shop host for the chosen files of one package (several files: a ZIP). */
    Map<String, Object> downloadInit(User u, String downloadInfoId, String itemDigest, String packageId, List<String> ids) {
        LibraryItem item = item(u, downloadInfoId, itemDigest);
        if (!"READY".equals(item.preparation)) throw ApiError.code(400, "FILES_NOT_READY", "Pliki nie są jeszcze przygotowane.");
        Product p = catalog.product(item.productId);
        String format = packageId.startsWith(p.id + "-") ? packageId.substring(String.valueOf(p.id).length() + 1) : null;
        if (format == null || !catalog.formats(p).contains(format)) throw ApiError.code(404, "NOT_FOUND", "Nie ma takiej paczki plików.");
        if (ids == null || ids.isEmpty()) throw ApiError.code(400, "INVALID_FILE_IDS", "Nie wybrano plików.");
        List<ProductFile> files = catalog.files(p, item.mutation, format);
        Map<String, byte[]> chosen = new LinkedHashMap<>();
        for (String id : ids) {
            String prefix = p.id + "-" + format + "-";
            int index;
            try {
                index = id.startsWith(prefix) ? Integer.parseInt(id.substring(prefix.length())) - 1 : -1;
            } catch (NumberFormatException e) {
                index = -1;
            }
            if (index < 0 || index >= files.size()) throw ApiError.code(400, "INVALID_FILE_IDS", "Nieznany plik: " + id);
            chosen.put(files.get(index).name, files.get(index).bytes);
        }
        Download d = new Download();
        if (chosen.size() == 1) {
            d.name = chosen.keySet().iterator().next();
            d.bytes = chosen.values().iterator().next();
        } else {
            d.name = ShopCatalog.slug(catalog.fullTitle(p)) + "-" + format.toLowerCase(Locale.ROOT) + ".zip";
            d.bytes = ShopFiles.zip(chosen);
        }
        d.expires = System.currentTimeMillis() + settings.downloadLinkTtlSeconds * 1000;
        String token = randomHex(20);
        downloads.put(token, d);
        item.serviceStarted = true;
        String url = ShopCatalog.SHOP + "/download/" + token + "/" + d.name;
        return obj("url", url, "directDownloadUrl", url);
    }

    /** The file behind a direct link, or null when the link is unknown or expired. */
    Download download(String token, String name) {
        Download d = downloads.get(token);
        if (d == null || !d.name.equals(name)) return null;
        if (d.expires < System.currentTimeMillis()) {
            downloads.remove(token);
            return null;
        }
        return d;
    }

    // ------------------------------------------------------------------------------------------------ clipboard

    /** #48, newest first. */
    List<Object> clipboard(User u) {
        List<Object> result = new ArrayList<>();
        for (int i = u.clipboard.size() - 1; i >= 0; i--) {
            Product p = catalog.product(u.clipboard.get(i));
            result.add(obj("productType", catalog.productType(p), "buyable", catalog.buyable(p), "product", catalog.tile(p)));
        }
        return result;
    }

    /** #49 */
    Map<String, Object> clipboardContains(User u, JsonObject body) {
        List<String> found = new ArrayList<>();
        if (body != null && body.has("products") && body.get("products").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("products")) {
                String id = e.isJsonNull() ? null : e.getAsString();
                try {
                    if (id != null && u.clipboard.contains(Integer.valueOf(id.trim()))) found.add(id);
                } catch (NumberFormatException ignored) {
                    // not a product id: not in the clipboard
                }
            }
        }
        return obj("addedProducts", found);
    }

    /** #50 */
    Map<String, Object> clipboardChange(User u, String productId, boolean add) {
        Product p = productOrNull(productId);
        if (p == null) throw ApiError.code(404, "NOT_FOUND", "Nie ma takiego produktu.");
        boolean changed;
        if (add) {
            changed = !u.clipboard.contains(p.id);
            if (changed) u.clipboard.add(p.id);
        } else {
            changed = u.clipboard.remove(Integer.valueOf(p.id));
        }
        return obj("success", changed);
    }

    Product productOrNull(String id) {
        try {
            return id == null ? null : catalog.product(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------------------------------------ carts

    private Cart cart(User u, String cartId) {
        Cart cart = cartId == null ? null : carts.get(cartId);
        if (cart == null) throw ApiError.code(404, "CART_NOT_FOUND", "Koszyk nie istnieje.");
        if (cart.user != u) throw ApiError.code(403, "CART_NOT_AUTHORIZED", "To nie jest Twój koszyk.");
        return cart;
    }

    private double sum(Cart cart, boolean current) {
        double s = 0;
        for (Line line : cart.lines) {
            Product p = catalog.product(line.productId);
            s += current ? catalog.currentPrice(p) : p.price;
        }
        return money(s);
    }

    private ShopCatalog.PromoCode promo(String code) {
        for (ShopCatalog.PromoCode c : catalog.data.promotionCodes) {
            if (c.code.equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    private double total(Cart cart) {
        double percent = 0;
        for (String code : cart.codes) percent += promo(code).percent;
        return money(sum(cart, true) * (100.0 - Math.min(100.0, percent)) / 100.0);
    }

    /** Codes whose minimum total the cart no longer reaches leave the cart. */
    private void recheckCodes(Cart cart) {
        Iterator<String> it = cart.codes.iterator();
        while (it.hasNext()) {
            ShopCatalog.PromoCode c = promo(it.next());
            if (c.minTotal != null && sum(cart, true) < c.minTotal) it.remove();
        }
    }

    /** #28 */
    Map<String, Object> cartDetails(User u, String cartId) {
        return details(cart(u, cartId));
    }

    private Map<String, Object> details(Cart cart) {
        List<Object> lines = new ArrayList<>();
        for (Line line : cart.lines) {
            Product p = catalog.product(line.productId);
            ShopCatalog.Mutation m = catalog.mutation(p, line.mutation);
            Integer publisher = catalog.publisherOf(p);
            lines.add(obj("id", line.id, "type", catalog.productType(p), "section", p.section, "title", catalog.title(p),
                    "subtitle", p.subtitle, "productId", String.valueOf(p.id), "pressTitleId", p.pressTitle == null ? null : String.valueOf(p.pressTitle),
                    "authorName", catalog.authorNames(p), "companyName", publisher == null ? null : catalog.publishers.get(publisher).name,
                    "issueLabel", p.issueLabel, "currentPrice", catalog.currentPrice(p), "originalPrice", money(p.price),
                    "cover", obj("uri", catalog.coverUri(p)), "mutation", m == null ? null : obj("id", m.id, "name", m.name)));
        }
        double total = total(cart);
        return obj("totalPrice", total, "originalTotalPrice", sum(cart, false), "itemCount", cart.lines.size(),
                "promotionCodes", new ArrayList<>(cart.codes), "oneclickPaymentAvailable", cardUsable(cart.user) && total > 0,
                "items", lines, "state", cart.lines.isEmpty() ? "EMPTY" : "ACTIVE");
    }

    /** #31 */
    Map<String, Object> cartSummary(User u, String cartId) {
        Cart cart = cart(u, cartId);
        return obj("itemCount", cart.lines.size(), "totalPriceGross", total(cart), "state", cart.lines.isEmpty() ? "EMPTY" : "ACTIVE");
    }

    /** #27: 400 bodies carry the code in both errorCode and errorMessage. */
    Map<String, Object> addToCart(User u, JsonObject body) {
        Product p = productOrNull(str(body, "productId"));
        if (p == null || !catalog.buyable(p)) throw ApiError.code(400, "INVALID_ITEM", "Ten produkt nie jest dostępny.");
        Integer mutation = null;
        if (!catalog.mutations(p).isEmpty()) {
            String m = str(body, "mutationId");
            if (m == null || m.isEmpty()) {
                mutation = catalog.defaultMutation(p);
            } else {
                try {
                    mutation = Integer.valueOf(m.trim());
                } catch (NumberFormatException e) {
                    mutation = -1;
                }
                if (catalog.mutation(p, mutation) == null) throw ApiError.code(400, "MISSING_MUTATION", "Wybierz wydanie.");
            }
        }
        String cartId = str(body, "cartId");
        Cart cart = null;
        if (cartId != null && !cartId.isEmpty()) {
            cart = carts.get(cartId);
            if (cart == null) throw ApiError.code(404, "CART_NOT_FOUND", "Koszyk nie istnieje.");
            if (cart.user != u) throw ApiError.code(400, "CART_NOT_AUTHORIZED", "To nie jest Twój koszyk.");
        }
        if (owns(u, p, mutation) && !bool(body, "forceAddIfInLibrary")) {
            throw ApiError.code(400, "ALREADY_IN_LIBRARY", "Ta publikacja jest już na Twojej półce.");
        }
        if (cart != null) {
            for (Line line : cart.lines) {
                if (line.productId == p.id && java.util.Objects.equals(line.mutation, mutation)) {
                    if (bool(body, "forceAddIfInCart")) return obj("cartId", cart.id);
                    throw new ApiError(400, obj("errorCode", "ALREADY_IN_CART", "errorMessage", "ALREADY_IN_CART",
                            "message", "Ten produkt jest już w koszyku.", "cartId", cart.id));
                }
            }
        }
        if (cart == null) {
            cart = new Cart();
            cart.id = randomHex(12);
            cart.user = u;
            carts.put(cart.id, cart);
        }
        Line line = new Line();
        line.id = nextLineId++;
        line.productId = p.id;
        line.mutation = mutation;
        cart.lines.add(line);
        return obj("cartId", cart.id);
    }

    /** #30 */
    Map<String, Object> removeFromCart(User u, String cartId, String itemId) {
        Cart cart = cart(u, cartId);
        boolean removed = cart.lines.removeIf(line -> String.valueOf(line.id).equals(itemId));
        if (!removed) throw ApiError.code(404, "ITEM_NOT_FOUND", "Nie ma takiej pozycji w koszyku.");
        recheckCodes(cart);
        return details(cart);
    }

    /** #32 */
    Map<String, Object> addPromotionCode(User u, String cartId, JsonObject body) {
        Cart cart = cart(u, cartId);
        String code = str(body, "code");
        ShopCatalog.PromoCode promo = code == null ? null : promo(code.trim());
        if (promo == null || (promo.validUntil != null && promo.validUntil.compareTo(java.time.LocalDate.now().toString()) < 0)) {
            throw ApiError.code(400, "INVALID", "Nieprawidłowy kod rabatowy.");
        }
        if (cart.codes.contains(promo.code)) throw ApiError.code(400, "ALREADY_ADDED", "Ten kod jest już w koszyku.");
        if (promo.minTotal != null && sum(cart, true) < promo.minTotal) {
            throw ApiError.code(400, "TOO_LOW_TOTAL", String.format(Locale.ROOT, "Kod działa przy zakupach od %.2f zł.", promo.minTotal));
        }
        boolean replaced = !cart.codes.isEmpty();
        cart.codes.clear();
        cart.codes.add(promo.code);
        return obj("cart", details(cart), "removedEnlargeCartPromotion", replaced);
    }

    /** #33 */
    Map<String, Object> removePromotionCode(User u, String cartId, JsonObject body) {
        Cart cart = cart(u, cartId);
        String code = str(body, "code");
        if (code == null || !cart.codes.removeIf(c -> c.equalsIgnoreCase(code.trim()))) {
            throw ApiError.code(400, "INVALID", "Tego kodu nie ma w koszyku.");
        }
        return details(cart);
    }

    /** #29 */
    Map<String, Object> paymentMethods(User u, String cartId) {
        Cart cart = cart(u, cartId);
        double total = total(cart);
        boolean paid = !cart.lines.isEmpty() && total > 0;
        return obj("free", !cart.lines.isEmpty() && total == 0, "bankTransfer", paid, "card", paid, "saveOneclickCard", paid,
                "oneclickCard", paid && cardUsable(u), "payPal", false, "blik", paid);
    }

    /** #37 */
    Map<String, Object> serviceBlocks() {
        return obj("agreement", agreementBlock("serviceAgreement"), "advice", agreementBlock("serviceAdvice"), "cardInfo", agreementBlock("cardInfo"));
    }

    /** #26 */
    Map<String, Object> bankMethods() {
        List<Object> banks = new ArrayList<>();
        for (ShopCatalog.Bank b : catalog.data.banks) {
            banks.add(obj("brandImageUrl", ShopCatalog.SHOP + "/static/banks/" + b.value + ".png", "name", b.name, "status", b.status, "value", b.value));
        }
        return obj("cardTokens", new ArrayList<>(), "payByLinks", banks);
    }

    // ------------------------------------------------------------------------------------------------ orders

    /** Checks shared by every paid method; returns the cart to turn into an order. */
    private Cart payableCart(User u, String cartId, JsonObject body) {
        Cart cart = cart(u, cartId);
        if (!u.changedTosAccepted) throw ApiError.code(400, "CHANGED_TOS_REQUIRED", "Zaakceptuj nowy regulamin, aby kontynuować zakupy.");
        if (cart.lines.isEmpty()) throw ApiError.code(400, "EMPTY_CART", "Koszyk jest pusty.");
        double total = total(cart);
        if (total == 0) throw ApiError.code(400, "FREE_CART", "Koszyk jest bezpłatny: zamów bez płatności.");
        String price = str(body, "price");
        double sent;
        try {
            sent = price == null ? -1 : Double.parseDouble(price);
        } catch (NumberFormatException e) {
            sent = -1;
        }
        if (Math.abs(sent - total) > 0.005) {
            throw ApiError.code(400, "PRICE_CHANGED", String.format(Locale.ROOT, "Cena zamówienia to %.2f zł.", total));
        }
        JsonObject service = child(body, "serviceProviding");
        JsonObject versions = child(service, "blockVersions");
        if (!bool(service, "agreed")
                || !String.valueOf(agreement("serviceAgreement").version).equals(str(versions, "agreementVersion"))
                || !String.valueOf(agreement("serviceAdvice").version).equals(str(versions, "adviceVersion"))) {
            throw ApiError.code(400, "SERVICE_PROVIDING_REQUIRED", "Zaakceptuj warunki dostarczania treści cyfrowych.");
        }
        return cart;
    }

    /** The cart's lines move into a new order; the cart stays, empty. */
    private Order place(User u, Cart cart, String method, String detail, String status) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.number = "ZAM/" + java.time.Year.now() + "/" + o.id;
        o.key = randomHex(16);
        o.cartId = cart.id;
        o.user = u;
        o.total = total(cart);
        o.lines = new ArrayList<>(cart.lines);
        for (Line line : o.lines) line.price = catalog.currentPrice(catalog.product(line.productId));
        o.method = method;
        o.detail = detail;
        o.status = status;
        o.created = now();
        orders.put(o.id, o);
        cart.lines.clear();
        cart.codes.clear();
        System.out.println("order " + o.number + " (" + o.id + ") " + method + " " + String.format(Locale.ROOT, "%.2f", o.total) + " zł: " + status);
        return o;
    }

    private void saveName(User u, JsonObject body) {
        JsonObject name = child(body, "customerFullName");
        String first = str(name, "firstName");
        String last = str(name, "lastName");
        if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
            throw ApiError.code(400, "INVALID_CUSTOMER_NAME", "Podaj imię i nazwisko płacącego.");
        }
        u.firstName = first.trim();
        u.lastName = last.trim();
    }

    /** #34 */
    Map<String, Object> bankTransfer(User u, String cartId, JsonObject body) {
        Cart cart = payableCart(u, cartId, body);
        String channel = str(body, "channel");
        ShopCatalog.Bank bank = null;
        for (ShopCatalog.Bank b : catalog.data.banks) {
            if (b.value.equals(channel) && "ENABLED".equals(b.status)) bank = b;
        }
        if (bank == null) throw ApiError.code(400, "CHANNEL_INVALID", "Ten bank jest niedostępny.");
        saveName(u, body);
        Order o = place(u, cart, "BANK_TRANSFER", bank.name, "WAITING_FOR_PAYMENT");
        return obj("redirectLink", ShopCatalog.SHOP + "/platnosc/" + o.key, "orderDBId", o.id);
    }

    /** #35 */
    Map<String, Object> card(User u, String cartId, JsonObject body) {
        Cart cart = payableCart(u, cartId, body);
        String token = str(body, "cardToken");
        if (token == null || token.trim().isEmpty()) throw ApiError.code(400, "CARD_TOKEN_INVALID", "Brak danych karty.");
        saveName(u, body);
        if (bool(body, "saveOneclickCard")) {
            u.card = new Card();
            u.card.status = "REGISTERING";
            u.card.firstName = u.firstName;
            u.card.lastName = u.lastName;
        }
        Order o = place(u, cart, "CARD", "karta", "WAITING_FOR_PAYMENT");
        return obj("redirectLink", ShopCatalog.SHOP + "/platnosc/" + o.key, "orderDBId", o.id);
    }

    /** #36: a code that is not six digits gives a rejected order. */
    Map<String, Object> blik(User u, String cartId, JsonObject body) {
        Cart cart = payableCart(u, cartId, body);
        String code = str(body, "blikCode");
        boolean wellFormed = code != null && code.matches("\\d{6}");
        Order o = place(u, cart, "BLIK", "BLIK", wellFormed ? "WAITING_FOR_PAYMENT" : "PAYMENT_REJECTED");
        return obj("transactionNumber", String.valueOf(900000000L + o.id), "orderKey", o.key, "orderDBId", o.id);
    }

    /** #40 */
    Map<String, Object> oneClick(User u, String cartId, JsonObject body) {
        Cart cart = payableCart(u, cartId, body);
        if (!cardUsable(u)) throw ApiError.code(400, "ONECLICK_CARD_NOT_AVAILABLE", "Brak aktywnej karty do szybkiej płatności.");
        Order o = place(u, cart, "ONECLICK_CARD", "karta " + u.card.binCode + "…", "WAITING_FOR_PAYMENT");
        return obj("orderDBId", o.id, "orderNumber", o.number, "fronNumber", o.number, "status", o.status);
    }

    /** #51: the only order that completes; its products enter the library. */
    Map<String, Object> freeComplete(User u, String cartId, JsonObject body) {
        Cart cart = cart(u, cartId);
        if (!u.changedTosAccepted) throw ApiError.code(400, "CHANGED_TOS_REQUIRED", "Zaakceptuj nowy regulamin, aby kontynuować zakupy.");
        if (cart.lines.isEmpty()) throw ApiError.code(400, "EMPTY_CART", "Koszyk jest pusty.");
        if (total(cart) != 0) throw ApiError.code(400, "CART_NOT_FREE", "Koszyk wymaga płatności.");
        Order o = place(u, cart, "FREE", "bezpłatne", "PAYMENT_CONFIRMED");
        for (Line line : o.lines) {
            Product p = catalog.product(line.productId);
            if (!owns(u, p, line.mutation)) addToLibrary(u, p, line.mutation, o.created, o.id);
        }
        return obj("orderConfirmationPath", "/zamowienie/" + o.key + "/potwierdzenie");
    }

    /** #25: the id may be a cart id (its latest order), an order id, an order number or an order key. */
    Map<String, Object> orderStatus(User u, String id) {
        Order found = null;
        for (Order o : orders.values()) {
            if (o.user == u && (id.equals(o.cartId) || id.equals(String.valueOf(o.id)) || id.equals(o.number) || id.equals(o.key))) {
                if (found == null || o.id > found.id) found = o;
            }
        }
        if (found == null) throw ApiError.code(404, "NOT_FOUND", "Nie ma takiego zamówienia.");
        return obj("paymentStatus", found.status);
    }

    Order orderByKey(String key) {
        for (Order o : orders.values()) {
            if (o.key.equals(key)) return o;
        }
        return null;
    }

    /** The page a payment redirect (or a free order's confirmation path) opens. No button here pays anything. */
    String orderPage(Order o, boolean confirmation) {
        StringBuilder rows = new StringBuilder();
        for (Line line : o.lines) {
            Product p = catalog.product(line.productId);
            rows.append("<tr><td>").append(ShopFiles.xml(catalog.fullTitle(p))).append("</td><td>")
                    .append(String.format(Locale.ROOT, "%.2f zł", line.price)).append("</td></tr>\n");
        }
        String status;
        switch (o.status) {
            case "PAYMENT_CONFIRMED":
                status = "Zamówienie zrealizowane. Publikacje są na Twojej półce.";
                break;
            case "PAYMENT_REJECTED":
                status = "Płatność odrzucona.";
                break;
            default:
                status = "Oczekuje na płatność. Ten serwer testowy nie przyjmuje płatności.";
        }
        return "<!DOCTYPE html>\n<html lang=\"pl\"><head><meta charset=\"UTF-8\"><title>Zamówienie " + o.number + "</title></head>\n<body>\n"
                + "<h1>" + (confirmation ? "Potwierdzenie zamówienia " : "Płatność za zamówienie ") + o.number + "</h1>\n"
                + "<p>Metoda: " + ShopFiles.xml(o.detail) + "</p>\n<table>\n" + rows + "</table>\n"
                + "<p>Do zapłaty: <strong>" + String.format(Locale.ROOT, "%.2f zł", o.total) + "</strong></p>\n"
                + "<p id=\"status\">" + status + "</p>\n</body></html>\n";
    }
}
