// Stand-in of the shop's REST server used by tests and the start command: HTTPS server, routing and header checks.
package standin.shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.shop.ShopCatalog.Product;
import standin.shop.ShopState.User;

import static standin.shop.ShopCatalog.obj;

/**
 * The shop's REST API (paths relative to https://shop.example/), its file hosts (direct downloads, samples on
 * books.example, covers on ebookstore.example) and the payment pages, served over HTTPS on the loopback address.
 * Request checks follow the app's interceptors: endpoints the app marks for app headers need app-platform ANDROID,
 * app-name and app-version (400 otherwise); endpoints it marks for the bearer token also need
 * X-Auth-Token: Bearer &lt;token&gt; (401 otherwise).
 * <p>
 * Usage: ShopServer &lt;keystore.p12&gt; &lt;keystore password&gt; &lt;data file&gt; &lt;port&gt;. Settings of the data file
 * can be overridden with -Dstandin.&lt;name&gt; (accessTokenTtlSeconds, refreshTokenTtlSeconds, preparationPolls,
 * downloadLinkTtlSeconds).
 */
public final class ShopServer {

    /** An answer other than 2xx, with its JSON body. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;

        ApiError(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }

        /** The code goes into both errorCode and errorMessage: the app reads one or the other depending on the call. */
        static ApiError code(int status, String code, String message) {
            return new ApiError(status, obj("errorCode", code, "errorMessage", code, "message", message));
        }
    }

    /** Which of the app's interceptors the endpoint expects: none, app headers, app headers + bearer token. */
    private enum Access { NONE, APP, USER, LOGIN }

    /** A non-JSON answer (files, pages). */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Call {
        String method;
        Map<String, String> query = new LinkedHashMap<>();
        List<String> params = new ArrayList<>();
        String body;
        User user;
        ShopState.Session session;

        String param(int i) {
            return params.get(i);
        }

        int intParam(int i) {
            return Integer.parseInt(params.get(i));
        }

        JsonObject json() {
            if (body == null || body.trim().isEmpty()) return null;
            try {
                JsonElement e = JsonParser.parseString(body);
                if (!e.isJsonObject()) throw ApiError.code(400, "INVALID_JSON", "Treść żądania musi być obiektem JSON.");
                return e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw ApiError.code(400, "INVALID_JSON", "Nieprawidłowy JSON.");
            }
        }

        int intQuery(String name, int fallback) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        }

        Boolean boolQuery(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : Boolean.valueOf(v.trim());
        }
    }

    private interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Access access;
        final Handler handler;

        Route(String method, String path, Access access, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.access = access;
            this.handler = handler;
        }
    }

    private final ShopCatalog catalog;
    private final ShopState state;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    ShopServer(ShopCatalog catalog) {
        this.catalog = catalog;
        this.state = new ShopState(catalog);
        addRoutes();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 4 && args.length != 5) {
            System.err.println("usage: ShopServer <keystore.p12> <keystore password> <data file> <port> [loopback address]");
            System.exit(2);
        }
        ShopCatalog catalog = ShopCatalog.load(args[2]);
        ShopCatalog.Settings s = catalog.data.settings;
        s.accessTokenTtlSeconds = Long.getLong("standin.accessTokenTtlSeconds", s.accessTokenTtlSeconds);
        s.refreshTokenTtlSeconds = Long.getLong("standin.refreshTokenTtlSeconds", s.refreshTokenTtlSeconds);
        s.preparationPolls = Integer.getInteger("standin.preparationPolls", s.preparationPolls);
        s.downloadLinkTtlSeconds = Long.getLong("standin.downloadLinkTtlSeconds", s.downloadLinkTtlSeconds);

        char[] password = args[1].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        int port = Integer.parseInt(args[3]);
        ShopServer shop = new ShopServer(catalog);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(args.length > 4 ? InetAddress.getByName(args[4]) : InetAddress.getLoopbackAddress(), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", shop::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("ShopServer ready on https://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + " ("
                + catalog.products.size() + " products, " + shop.state.users.size() + " users, access tokens "
                + s.accessTokenTtlSeconds + " s, refresh tokens " + s.refreshTokenTtlSeconds + " s, preparation polls " + s.preparationPolls + ")");
    }

    // ------------------------------------------------------------------------------------------------ routes

    private void route(String method, String path, Access access, Handler handler) {
        routes.add(new Route(method, path, access, handler));
    }

    private static <T> T found(T value, String what) {
        if (value == null) throw ApiError.code(404, "NOT_FOUND", "Nie znaleziono: " + what);
        return value;
    }

    private Product product(Call c) {
        return found(state.productOrNull(c.param(0)), "produkt " + c.param(0));
    }

    private void addRoutes() {
        String v2 = "/rest/v2/";
        String v3 = "/rest/v3/";
        // catalogue
        route("GET", v2 + "catalog/sections/{}", Access.APP, c -> found(catalog.sectionPage(c.param(0)), "sekcja " + c.param(0)));
        route("GET", v3 + "catalog/search/products", Access.APP, this::search);
        route("GET", v2 + "catalog/categories", Access.APP, c -> catalog.categoryList(null));
        route("GET", v2 + "catalog/categories/{}", Access.APP, c -> found(catalog.categoryList(c.intParam(0)), "kategoria " + c.param(0)));
        route("GET", v2 + "catalog/product-lists/{}", Access.APP, c -> {
            c.intQuery("thumbnail_min_width", 0);
            c.intQuery("thumbnail_min_height", 0);
            return found(catalog.productList(c.intParam(0)), "lista " + c.param(0));
        });
        route("GET", v3 + "catalog/product/{}/details", Access.APP, c -> {
            Product p = product(c);
            return catalog.details(p, state.ownersCount(p));
        });
        route("GET", v3 + "catalog/product/{}/purchase-options", Access.APP, c -> catalog.purchaseOptions(product(c)));
        route("GET", v3 + "catalog/product/{}/similar", Access.APP, c -> catalog.similar(product(c)));
        route("GET", v3 + "catalog/product/{}/with-same-series", Access.APP, c -> catalog.sameEntity(product(c), true));
        route("GET", v3 + "catalog/product/{}/with-same-author", Access.APP, c -> catalog.sameEntity(product(c), false));
        route("POST", v3 + "catalog/product/{}/add-to-clipboard", Access.USER, c -> state.clipboardChange(c.user, c.param(0), true));
        route("POST", v3 + "catalog/product/{}/remove-from-clipboard", Access.USER, c -> state.clipboardChange(c.user, c.param(0), false));
        // statics and agreements
        route("GET", v2 + "catalog/statics/regulations", Access.NONE, c -> {
            ShopCatalog.Agreement a = catalog.data.agreements.get("regulations");
            return obj("name", a.name, "content", a.content);
        });
        route("GET", v2 + "user/registration-agreements", Access.NONE, c -> obj(
                "termsOfService", userAgreement("termsOfService"), "newsletterAgreement", userAgreement("newsletterAgreement"),
                "registrationPersonalDataClause", userAgreement("registrationClause"),
                "newsletterPersonalDataClause", userAgreement("newsletterClause")));
        route("GET", v3 + "user/registration/agreement-blocks", Access.NONE, c -> obj(
                "termsOfService", state.agreementBlock("termsOfService"), "registrationClause", state.agreementBlock("registrationClause"),
                "newsletterAgreement", state.agreementBlock("newsletterAgreement"), "newsletterClause", state.agreementBlock("newsletterClause")));
        route("GET", v3 + "user/agreements/{}", Access.APP, c -> state.agreementByType(c.param(0)));
        // account
        route("POST", v2 + "user/registration", Access.APP, c -> {
            state.register(c.query);
            return null;
        });
        route("POST", v3 + "user/authorization/authorize", Access.LOGIN, c -> state.authorize(c.json()));
        route("POST", v3 + "user/authorization/refresh-tokens", Access.APP, c -> state.refresh(c.json()));
        route("POST", v3 + "user/authorization/facebook/mobile/login", Access.APP, c -> state.facebookLogin(c.json()));
        route("POST", v3 + "user/authorization/facebook/accept-terms-of-service", Access.USER, c -> state.acceptTerms(c.user, c.json()));
        route("POST", v3 + "user/authorization/recreate-password/init", Access.APP, c -> {
            state.resetPassword(c.json());
            return null;
        });
        route("GET", v3 + "user/basic-info", Access.USER, c -> state.basicInfo(c.user));
        route("POST", v3 + "user/basic-info/delete", Access.USER, c -> {
            state.deleteAccount(c.user, c.json());
            return null;
        });
        route("PUT", v3 + "user/password", Access.USER, c -> {
            state.changePassword(c.user, c.session, c.json());
            return null;
        });
        route("PATCH", v3 + "user/changed-tos/accept", Access.USER, c -> state.acceptChangedTerms(c.user, c.json()));
        route("POST", v3 + "contact/send", Access.APP, c -> {
            state.contact(c.json());
            return null;
        });
        route("GET", v3 + "user/payment/full-name", Access.USER, c -> state.fullName(c.user));
        route("GET", v3 + "user/oneclick-card", Access.USER, c -> state.oneClickCard(c.user));
        route("DELETE", v3 + "user/oneclick-card", Access.USER, c -> {
            state.deleteOneClickCard(c.user);
            return null;
        });
        // cart, orders, payments
        route("POST", v3 + "cart/add-simple-item", Access.USER, c -> state.addToCart(c.user, c.json()));
        route("GET", v3 + "cart/service-providing-agreement-blocks", Access.USER, c -> state.serviceBlocks());
        route("GET", v3 + "cart/{}/details", Access.USER, c -> state.cartDetails(c.user, c.param(0)));
        route("GET", v3 + "cart/{}/summary", Access.USER, c -> state.cartSummary(c.user, c.param(0)));
        route("POST", v3 + "cart/{}/item/{}/remove", Access.USER, c -> state.removeFromCart(c.user, c.param(0), c.param(1)));
        route("POST", v3 + "cart/{}/promotion-code/add", Access.USER, c -> state.addPromotionCode(c.user, c.param(0), c.json()));
        route("POST", v3 + "cart/{}/promotion-code/remove", Access.USER, c -> state.removePromotionCode(c.user, c.param(0), c.json()));
        route("GET", v3 + "cart/{}/payment/methods", Access.USER, c -> state.paymentMethods(c.user, c.param(0)));
        route("POST", v3 + "cart/{}/payment/bank-transfer/init", Access.USER, c -> state.bankTransfer(c.user, c.param(0), c.json()));
        route("POST", v3 + "cart/{}/payment/card/init", Access.USER, c -> state.card(c.user, c.param(0), c.json()));
        route("POST", v3 + "cart/{}/payment/blik/init", Access.USER, c -> state.blik(c.user, c.param(0), c.json()));
        route("POST", v3 + "cart/{}/payment/oneclick-card/complete", Access.USER, c -> state.oneClick(c.user, c.param(0), c.json()));
        route("POST", v3 + "cart/{}/payment/free/complete", Access.USER, c -> state.freeComplete(c.user, c.param(0), c.json()));
        route("GET", v3 + "order/payment/bank-transfer/methods", Access.APP, c -> state.bankMethods());
        route("GET", v3 + "order/{}/status", Access.USER, c -> state.orderStatus(c.user, c.param(0)));
        // library and downloads
        route("GET", v3 + "user/library/publications", Access.USER, c -> state.library(c.user, c.query.get("publicationType"),
                c.query.get("sort"), c.intQuery("page", 1), c.intQuery("itemsPerPage", 15), c.query.get("searchText")));
        route("GET", v3 + "user/library/press-title/{}/publications", Access.USER, c -> state.pressLibrary(c.user, c.param(0),
                c.query.get("sort"), c.intQuery("page", 1), c.intQuery("itemsPerPage", 15)));
        String download = v3 + "user/library/download/{}/{}/";
        route("GET", download + "preparation-status", Access.USER, c -> state.preparationStatus(c.user, c.param(0), c.param(1)));
        route("POST", download + "prepare", Access.USER, c -> {
            state.prepare(c.user, c.param(0), c.param(1));
            return null;
        });
        route("GET", download + "file-packages", Access.USER, c -> state.filePackages(c.user, c.param(0), c.param(1)));
        route("POST", download + "package/{}/download/init", Access.USER, c -> state.downloadInit(c.user, c.param(0), c.param(1),
                c.param(2), ShopCatalog.csv(c.query.get("fileIds"))));
        route("PUT", download + "package/{}/download/init", Access.USER, c -> {
            JsonObject body = c.json();
            List<String> ids = new ArrayList<>();
            if (body != null && body.has("ids") && body.get("ids").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("ids")) {
                    if (!e.isJsonNull()) ids.add(e.getAsString());
                }
            }
            return state.downloadInit(c.user, c.param(0), c.param(1), c.param(2), ids);
        });
        // clipboard
        route("GET", v3 + "user/clipboard/items", Access.USER, c -> state.clipboard(c.user));
        route("POST", v3 + "user/clipboard/added-products", Access.USER, c -> state.clipboardContains(c.user, c.json()));
        // files and pages of the other hosts
        route("GET", "/download/{}/{}", Access.NONE, c -> {
            ShopState.Download d = found(state.download(c.param(0), c.param(1)), "plik");
            return new Raw(200, ShopFiles.contentType(d.name), d.bytes);
        });
        route("GET", "/samples/{}/{}", Access.NONE, c -> {
            ShopCatalog.ProductFile f = found(catalog.sampleFiles.get("/samples/" + c.param(0) + "/" + c.param(1)), "fragment");
            return new Raw(200, ShopFiles.contentType(f.name), f.bytes);
        });
        route("GET", "/files/product/{}/cover-(\\d+)\\.png", Access.NONE, c -> {
            Product p = found(catalog.product(Integer.parseInt(c.param(1))), "okładka");
            return new Raw(200, "image/png", catalog.picture("cover-" + p.id, catalog.coverColour(p)));
        });
        route("GET", "/static/banks/([a-z0-9-]+)\\.png", Access.NONE, c -> {
            for (ShopCatalog.Bank b : catalog.data.banks) {
                if (b.value.equals(c.param(0))) {
                    return new Raw(200, "image/png", catalog.picture("bank-" + b.value, Integer.parseInt(b.colour, 16)));
                }
            }
            throw ApiError.code(404, "NOT_FOUND", "Nie ma takiego banku.");
        });
        route("GET", "/platnosc/{}", Access.NONE, c -> page(found(state.orderByKey(c.param(0)), "zamówienie"), false));
        route("GET", "/zamowienie/{}/potwierdzenie", Access.NONE, c -> page(found(state.orderByKey(c.param(0)), "zamówienie"), true));
    }

    private Raw page(ShopState.Order order, boolean confirmation) {
        return new Raw(200, "text/html; charset=UTF-8", state.orderPage(order, confirmation).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> userAgreement(String name) {
        ShopCatalog.Agreement a = catalog.data.agreements.get(name);
        return obj("version", a.version, "content", a.content);
    }

    /** #2 */
    private Object search(Call c) {
        ShopCatalog.Query q = new ShopCatalog.Query();
        q.keyword = c.query.get("keyword");
        q.searchIn = c.query.get("searchIn");
        q.sections = c.query.get("sections");
        q.nodes = c.query.get("nodes");
        q.companies = c.query.get("companies");
        q.author = c.query.get("author");
        q.coAuthor = c.query.get("coAuthor");
        q.pressTitle = c.query.get("pressTitle");
        q.sort = c.query.get("sort");
        q.novelty = c.boolQuery("novelty");
        q.bestseller = c.boolQuery("bestseller");
        q.inPromotion = c.boolQuery("inPromotion");
        q.free = c.boolQuery("free");
        int page = c.intQuery("page", 1);
        int perPage = c.intQuery("itemsPerPage", 20);
        if (page < 1 || perPage < 1 || perPage > 100) throw ApiError.code(400, "INVALID_PAGE", "Nieprawidłowa strona wyników.");
        List<Product> found;
        try {
            found = catalog.search(q);
        } catch (IllegalArgumentException e) {
            throw ApiError.code(400, "INVALID_PARAMETER", "Nieprawidłowy filtr lub sortowanie.");
        }
        List<Object> tiles = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) tiles.add(catalog.tile(found.get(i)));
        return obj("totalResults", found.size(), "publications", tiles);
    }

    // ------------------------------------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        long start = System.nanoTime();
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        int status;
        String who = "";
        try {
            Call call = new Call();
            call.method = method;
            call.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    call.query.put(decode(eq < 0 ? pair : pair.substring(0, eq), true), eq < 0 ? "" : decode(pair.substring(eq + 1), true));
                }
            }
            Object result;
            try {
                Route route = match(method, path, call);
                check(route.access, exchange, call);
                who = call.user == null ? "" : " [" + call.user.login + "]";
                synchronized (state) {
                    result = route.handler.handle(call);
                }
            } catch (NumberFormatException e) {
                throw ApiError.code(400, "INVALID_PARAMETER", "Nieprawidłowa liczba w żądaniu.");
            }
            status = respond(exchange, result);
        } catch (ApiError e) {
            status = e.status;
            sendJson(exchange, e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            status = 500;
            sendJson(exchange, 500, obj("errorCode", "SERVER_ERROR", "errorMessage", "SERVER_ERROR", "message", String.valueOf(e)));
        } finally {
            exchange.close();
        }
        String shownQuery = rawQuery == null ? "" : "?" + rawQuery.replaceAll("(^|&)(password)=[^&]*", "$1$2=***");
        System.out.println(LocalTime.now().truncatedTo(ChronoUnit.MILLIS) + " " + method + " " + path + shownQuery + who + " -> " + status
                + " (" + (System.nanoTime() - start) / 1_000_000 + " ms)");
    }

    private Route match(String method, String path, Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) call.params.add(decode(m.group(i), false));
            return route;
        }
        if (pathKnown) throw ApiError.code(405, "METHOD_NOT_ALLOWED", "Metoda " + method + " nie jest obsługiwana.");
        throw ApiError.code(404, "NOT_FOUND", "Nie ma takiego adresu: " + path);
    }

    /** The checks of the app's interceptors' headers, as the real server needs them. */
    private void check(Access access, HttpExchange exchange, Call call) {
        if (access == Access.NONE) return;
        String platform = exchange.getRequestHeaders().getFirst("app-platform");
        String name = exchange.getRequestHeaders().getFirst("app-name");
        String version = exchange.getRequestHeaders().getFirst("app-version");
        if (!"ANDROID".equals(platform) || name == null || name.trim().isEmpty() || version == null || version.trim().isEmpty()) {
            throw ApiError.code(400, "MISSING_APP_HEADERS", "Brak nagłówków aplikacji (app-platform, app-name, app-version).");
        }
        if (access != Access.USER) return;
        String auth = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        synchronized (state) {
            call.user = state.userForToken(token);
            call.session = call.user == null ? null : state.sessionForToken(token);
        }
        if (call.user == null) {
            throw ApiError.code(401, auth == null ? "MISSING_TOKEN" : "INVALID_TOKEN", "Sesja wygasła lub brak autoryzacji.");
        }
    }

    private int respond(HttpExchange exchange, Object result) throws IOException {
        if (result == null) {
            exchange.sendResponseHeaders(204, -1);
            return 204;
        }
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            exchange.getResponseHeaders().set("Content-Type", raw.type);
            exchange.sendResponseHeaders(raw.status, raw.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.bytes);
            }
            return raw.status;
        }
        sendJson(exchange, 200, result);
        return 200;
    }

    private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String decode(String text, boolean query) {
        try {
            return URLDecoder.decode(query ? text : text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw ApiError.code(400, "INVALID_URL", "Nieprawidłowe kodowanie adresu.");
        }
    }
}
