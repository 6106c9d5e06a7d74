// Stand-in of the shop's REST server used by tests and the start command: the catalogue (seed model, files, search, JSON views).
package standin.shop;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The seed data (read once from the data file) and everything computed from it alone: product views, categories,
 * shop sections, product lists, search, and the product files. Nothing here changes after start.
 */
final class ShopCatalog {

    static final String SHOP = "https://shop.example";
    static final String COVER_BASE = "https://ebookstore.example/files/product/product_w320/";

    // ---------------------------------------------------------------------------------------------------- seed model

    static final class Data {
        Settings settings = new Settings();
        Map<String, Agreement> agreements = new HashMap<>();
        List<CategoryData> categories = new ArrayList<>();
        List<Person> authors = new ArrayList<>();
        List<Person> publishers = new ArrayList<>();
        List<Person> series = new ArrayList<>();
        List<PressTitle> pressTitles = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<ProductList> productLists = new ArrayList<>();
        Map<String, Section> sections = new LinkedHashMap<>();
        List<UserSeed> users = new ArrayList<>();
        List<PromoCode> promotionCodes = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
    }

    static final class Settings {
        long accessTokenTtlSeconds = 900;
        long refreshTokenTtlSeconds = 30L * 24 * 3600;
        int preparationPolls = 2;
        long downloadLinkTtlSeconds = 600;
        List<String> contactFormTypes = new ArrayList<>(Collections.singletonList("59938"));
    }

    static final class Agreement {
        int version;
        String name;
        String content;
    }

    static final class CategoryData {
        int id;
        String label;
        List<CategoryData> subcategories;
    }

    static final class Person {
        int id;
        String name;
        String notice;
    }

    static final class Mutation {
        int id;
        String name;
    }

    static final class PressTitle {
        int id;
        String title;
        String periodicity;
        int publisher;
        int category;
        String productCode;
        String description;
        String teaser;
        List<Mutation> mutations;
        Integer defaultMutation;
    }

    static final class Product {
        int id;
        String section;
        String title;
        String subtitle;
        List<Integer> authors;
        List<Integer> lectors;
        List<Integer> translators;
        Integer publisher;
        Integer series;
        String seriesNumber;
        Integer category;
        Integer pressTitle;
        String issueLabel;
        List<String> inserts;
        double price;
        Double promoPrice;
        Double minHistoryPrice;
        List<String> formats;
        boolean novelty;
        boolean bestseller;
        boolean exclusive;
        Boolean buyable;
        boolean adultOnly;
        String releaseDate;
        int publishingYear;
        String publishingPlace;
        int pageCount;
        Integer durationSeconds;
        String productCode;
        String description;
        String teaser;
        List<String> samples;
        String publicationType;
        String originalTitle;
        String originalLanguage;
        Integer related;
        int viewCount;
        double score;
        List<String> chapters;
    }

    static final class ProductList {
        int id;
        String name;
        List<Integer> products;
        Query query;
    }

    static final class Query {
        String keyword;
        String searchIn;
        String sections;
        String nodes;
        String companies;
        String author;
        String coAuthor;
        String pressTitle;
        String sort;
        Boolean novelty;
        Boolean bestseller;
        Boolean inPromotion;
        Boolean free;
    }

    static final class Section {
        List<Banner> banners = new ArrayList<>();
        List<Element> elements = new ArrayList<>();
    }

    static final class Banner {
        int id;
        String imageUrl;
        String alternativeText;
    }

    static final class Element {
        Integer list;
        Integer id;
        String name;
        String type;
        List<Element> lists;
    }

    static final class UserSeed {
        String id;
        String login;
        String password;
        String facebookToken;
        String firstName;
        String lastName;
        boolean changedTosAccepted = true;
        CardSeed oneclickCard;
        List<LibrarySeed> library = new ArrayList<>();
        List<Integer> clipboard = new ArrayList<>();
    }

    static final class CardSeed {
        String status;
        String firstName;
        String lastName;
        String binCode;
        String expirationDate;
    }

    static final class LibrarySeed {
        int product;
        Integer mutation;
        String purchaseDate;
    }

    static final class PromoCode {
        String code;
        double percent;
        Double minTotal;
        String validUntil;
        String description;
    }

    static final class Bank {
        String value;
        String name;
        String status;
        String colour;
    }

    /** One downloadable file of a product (or of a product's sample). */
    static final class ProductFile {
        final String name;
        final byte[] bytes;

        ProductFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    // ---------------------------------------------------------------------------------------------------- state

    final Data data;
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, Person> authors = new HashMap<>();
    final Map<Integer, Person> publishers = new HashMap<>();
    final Map<Integer, Person> series = new HashMap<>();
    final Map<Integer, PressTitle> pressTitles = new LinkedHashMap<>();
    final Map<Integer, CategoryData> categories = new LinkedHashMap<>();
    final Map<Integer, Integer> parentCategory = new HashMap<>();
    final Map<Integer, ProductList> lists = new LinkedHashMap<>();
    /** key = productId/mutationId(0 when none)/FORMAT → files in package order */
    private final Map<String, List<ProductFile>> files = new LinkedHashMap<>();
    /** key = sample path (as in samples[].url) */
    final Map<String, ProductFile> sampleFiles = new LinkedHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Collator collator = Collator.getInstance(new Locale("pl", "PL"));

    ShopCatalog(Data data) {
        this.data = data;
        for (Person a : data.authors) authors.put(a.id, a);
        for (Person p : data.publishers) publishers.put(p.id, p);
        for (Person s : data.series) series.put(s.id, s);
        for (PressTitle t : data.pressTitles) pressTitles.put(t.id, t);
        for (CategoryData c : data.categories) indexCategory(c, null);
        for (Product p : data.products) {
            if (products.put(p.id, p) != null) throw new IllegalArgumentException("duplicate product id " + p.id);
            if (p.pressTitle != null && !pressTitles.containsKey(p.pressTitle))
                throw new IllegalArgumentException("product " + p.id + ": unknown press title " + p.pressTitle);
            if (categoryOf(p) == null || !categories.containsKey(categoryOf(p)))
                throw new IllegalArgumentException("product " + p.id + ": unknown category");
        }
        for (ProductList l : data.productLists) lists.put(l.id, l);
        makeFiles();
    }

    static ShopCatalog load(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new ShopCatalog(new Gson().fromJson(reader, Data.class));
        }
    }

    private void indexCategory(CategoryData c, Integer parent) {
        categories.put(c.id, c);
        if (parent != null) parentCategory.put(c.id, parent);
        if (c.subcategories != null) {
            for (CategoryData child : c.subcategories) indexCategory(child, c.id);
        }
    }

    // ---------------------------------------------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static double money(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    /** Lower case, without Polish diacritics: the form keyword search compares. */
    static String fold(String text) {
        if (text == null) return "";
        String s = text.toLowerCase(Locale.ROOT).replace('ł', 'l');
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    static String slug(String text) {
        return fold(text).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    Product product(int id) {
        return products.get(id);
    }

    Integer categoryOf(Product p) {
        if (p.pressTitle != null) return pressTitles.get(p.pressTitle).category;
        return p.category;
    }

    Integer publisherOf(Product p) {
        if (p.pressTitle != null) return pressTitles.get(p.pressTitle).publisher;
        return p.publisher;
    }

    boolean isPress(Product p) {
        return p.pressTitle != null;
    }

    String title(Product p) {
        return isPress(p) ? pressTitles.get(p.pressTitle).title : p.title;
    }

    /** Title with the issue label for press issues: the name used in file names, pages and sorting. */
    String fullTitle(Product p) {
        return isPress(p) ? title(p) + " " + p.issueLabel : p.title;
    }

    boolean buyable(Product p) {
        return p.buyable == null || p.buyable;
    }

    double currentPrice(Product p) {
        return money(p.promoPrice != null && p.promoPrice < p.price ? p.promoPrice : p.price);
    }

    boolean inPromotion(Product p) {
        return p.promoPrice != null && p.promoPrice < p.price;
    }

    double minHistoryPrice(Product p) {
        return money(p.minHistoryPrice != null ? p.minHistoryPrice : currentPrice(p));
    }

    int savingPercent(Product p) {
        return p.price > 0 ? (int) Math.round((p.price - currentPrice(p)) * 100.0 / p.price) : 0;
    }

    List<Integer> list(List<Integer> ids) {
        return ids == null ? Collections.emptyList() : ids;
    }

    /** Names of the authors proper (role "autor"), joined with ", "; null for a press issue. */
    String authorNames(Product p) {
        List<String> names = new ArrayList<>();
        for (int id : list(p.authors)) names.add(authors.get(id).name);
        return names.isEmpty() ? null : String.join(", ", names);
    }

    List<Mutation> mutations(Product p) {
        if (!isPress(p)) return Collections.emptyList();
        List<Mutation> m = pressTitles.get(p.pressTitle).mutations;
        return m == null ? Collections.emptyList() : m;
    }

    Mutation mutation(Product p, Integer id) {
        for (Mutation m : mutations(p)) {
            if (id != null && m.id == id) return m;
        }
        return null;
    }

    Integer defaultMutation(Product p) {
        List<Mutation> m = mutations(p);
        if (m.isEmpty()) return null;
        Integer d = pressTitles.get(p.pressTitle).defaultMutation;
        return d != null ? d : m.get(0).id;
    }

    String coverUri(Product p) {
        return "cover-" + p.id + ".png";
    }

    List<String> formats(Product p) {
        return p.formats == null ? Collections.emptyList() : p.formats;
    }

    String productType(Product p) {
        return isPress(p) ? "PRESS_ISSUE" : "PRODUCT";
    }

    boolean inCategory(Product p, int node) {
        Integer c = categoryOf(p);
        while (c != null) {
            if (c == node) return true;
            c = parentCategory.get(c);
        }
        return false;
    }

    Map<String, Object> named(int id, String label) {
        return obj("id", id, "label", label);
    }

    // ---------------------------------------------------------------------------------------------------- views

    /** ProductTileDto. */
    Map<String, Object> tile(Product p) {
        List<Object> authorList = new ArrayList<>();
        for (int id : list(p.authors)) authorList.add(named(id, authors.get(id).name));
        Integer publisher = publisherOf(p);
        return obj("id", p.id, "productOrIssueId", p.id, "pressTitleId", p.pressTitle, "title", title(p),
                "subtitle", p.subtitle, "authors", authorList,
                "publisher", publisher == null ? null : named(publisher, publishers.get(publisher).name),
                "section", p.section, "productImage", obj("uri", coverUri(p)), "releaseDate", p.releaseDate,
                "buyable", buyable(p), "currentPrice", currentPrice(p), "normalPrice", money(p.price),
                "minHistoryPrice", minHistoryPrice(p), "savingPercent", savingPercent(p), "issueLabel", p.issueLabel);
    }

    /** The v2 product shape of product lists (SimpleProduct). */
    Map<String, Object> simpleProduct(Product p) {
        List<Object> authorList = new ArrayList<>();
        for (int id : list(p.authors)) authorList.add(obj("id", id, "name", authors.get(id).name));
        return obj("id", p.id, "title", title(p), "subtitle", p.subtitle, "authors", authorList,
                "issueLabel", p.issueLabel, "issueReleaseDate", isPress(p) ? p.releaseDate : null,
                "coverThumbnailUrl", COVER_BASE + coverUri(p), "price", money(p.price), "promoPrice", currentPrice(p),
                "minHistoryPrice", minHistoryPrice(p), "section", p.section, "availableFormats", formats(p));
    }

    /** ProductDetailsDto. */
    Map<String, Object> details(Product p, int ownersCount) {
        boolean press = isPress(p);
        PressTitle pressTitle = press ? pressTitles.get(p.pressTitle) : null;
        List<Object> people = new ArrayList<>();
        for (int id : list(p.authors)) people.add(obj("id", id, "name", authors.get(id).name, "role", obj("code", "AUTHOR", "label", "autor")));
        for (int id : list(p.translators)) people.add(obj("id", id, "name", authors.get(id).name, "role", obj("code", "TRANSLATOR", "label", "tłumacz")));
        for (int id : list(p.lectors)) people.add(obj("id", id, "name", authors.get(id).name, "role", obj("code", "LECTOR", "label", "lektor")));
        Integer main = list(p.authors).isEmpty() ? null : p.authors.get(0);
        Map<String, Object> authorsDto = obj("anonymous", main == null, "collectiveWork", list(p.authors).size() > 1,
                "collectiveRecordingWork", list(p.lectors).size() > 1,
                "mainAuthor", main == null ? null : named(main, authors.get(main).name), "authors", people);

        Integer categoryId = categoryOf(p);
        Integer parentId = parentCategory.get(categoryId);
        Map<String, Object> node = obj("parentNode", parentId == null ? null : named(parentId, categories.get(parentId).label),
                "childNode", named(categoryId, categories.get(categoryId).label));

        List<Object> samples = new ArrayList<>();
        for (String format : p.samples == null ? Collections.<String>emptyList() : p.samples) {
            samples.add(obj("format", format, "url", samplePath(p, format)));
        }

        List<Object> formatStats = new ArrayList<>();
        for (String format : formats(p)) {
            long size = 0;
            for (ProductFile f : files(p, defaultMutation(p), format)) size += f.bytes.length;
            formatStats.add(obj("format", format, "totalFileSize", size));
        }
        List<Object> formatSets = new ArrayList<>();
        if (!formats(p).isEmpty()) formatSets.add(obj("formats", formats(p), "description", String.join(", ", formats(p))));

        Map<String, Object> mutationsDto = null;
        if (!mutations(p).isEmpty()) {
            List<Object> available = new ArrayList<>();
            for (Mutation m : mutations(p)) available.add(named(m.id, m.name));
            mutationsDto = obj("defaultMutation", defaultMutation(p), "availableMutations", available);
        }

        Map<String, Object> otherFormats = null;
        Product related = p.related == null ? null : products.get(p.related);
        if (related != null) {
            String icon = "AUDIOBOOK".equals(related.section) ? "AUDIOBOOK" : "EBOOK";
            otherFormats = obj("relatedProduct", obj("label", "AUDIOBOOK".equals(related.section) ? "Audiobook" : "E-book",
                    "id", String.valueOf(related.id), "url", SHOP + "/produkt/" + related.id + "/" + slug(title(related)), "iconType", icon));
        }

        List<Object> previousIssues = null;
        Map<String, Object> currentIssue = null;
        if (press) {
            previousIssues = new ArrayList<>();
            Product latest = p;
            for (Product other : products.values()) {
                if (p.pressTitle.equals(other.pressTitle) && other.id != p.id) {
                    if (other.releaseDate.compareTo(p.releaseDate) < 0) previousIssues.add(named(other.id, other.issueLabel));
                    if (other.releaseDate.compareTo(latest.releaseDate) > 0) latest = other;
                }
            }
            currentIssue = obj("date", latest.releaseDate, "today", latest.releaseDate.equals(java.time.LocalDate.now().toString()),
                    "issueArchiveUrl", SHOP + "/prasa/" + p.pressTitle + "/archiwum", "id", latest.id);
        }

        Integer publisher = publisherOf(p);
        Person seriesData = p.series == null ? null : series.get(p.series);
        return obj(
                "id", p.id, "pressTitleId", p.pressTitle, "buyable", buyable(p), "title", title(p), "subtitle", p.subtitle,
                "description", press ? "<p>Wydanie " + ShopFiles.xml(p.issueLabel) + " z dnia " + p.releaseDate + ".</p>" + pressTitle.description : p.description,
                "pressTitleDescription", press ? pressTitle.description : null,
                "teaser", press ? pressTitle.teaser : p.teaser, "pressTitleTeaser", press ? pressTitle.teaser : null,
                "productType", productType(p), "cover", obj("uri", coverUri(p)), "section", p.section,
                "issueLabel", p.issueLabel, "releaseDate", p.releaseDate,
                "periodicity", press ? obj("name", pressTitle.periodicity) : null,
                "authors", authorsDto, "prizes", new ArrayList<>(),
                "series", seriesData == null ? null : obj("id", seriesData.id, "label", seriesData.name, "seriesNumber", p.seriesNumber, "seriesNotice", seriesData.notice),
                "company", publisher == null ? null : named(publisher, publishers.get(publisher).name),
                "labels", obj("inPromotion", inPromotion(p), "inPromotionLabel", inPromotion(p) ? "Promocja -" + savingPercent(p) + "%" : null,
                        "exclusive", p.exclusive, "novelty", p.novelty, "bestseller", p.bestseller),
                "adultOnly", p.adultOnly, "pageCount", p.pageCount, "durationSeconds", p.durationSeconds,
                "publishingYear", p.publishingYear != 0 ? p.publishingYear : Integer.parseInt(p.releaseDate.substring(0, 4)),
                "publishingPlace", p.publishingPlace, "originalTitle", p.originalTitle,
                "publicationTypes", Collections.singletonList(named(1, press ? "Prasa" : p.publicationType == null ? "Książka" : p.publicationType)),
                "publicationLanguages", Collections.singletonList(named(1, "polski")),
                "originalPublicationLanguages", p.originalLanguage == null ? new ArrayList<>() : Collections.singletonList(p.originalLanguage),
                "firstBookPublishingYear", p.publishingYear != 0 ? String.valueOf(p.publishingYear) : null,
                "productCode", press ? pressTitle.productCode : p.productCode,
                "samples", samples, "nodes", Collections.singletonList(node),
                "previousIssues", previousIssues, "mutations", mutationsDto, "otherFormats", otherFormats, "currentIssue", currentIssue,
                "downloadFileStatistics", obj("filesDownloadCount", ownersCount, "formats", formatStats, "formatSets", formatSets));
    }

    /** ProductPurchaseOptionsDto. */
    Map<String, Object> purchaseOptions(Product p) {
        return obj("buyable", buyable(p), "prepayment", false, "price", obj("currentPrice", currentPrice(p),
                "originalPrice", money(p.price), "minHistoryPrice", minHistoryPrice(p), "savingPercent", savingPercent(p)));
    }

    /** Tiles of the same category (falling back to the parent category, then the section), without the product itself. */
    List<Object> similar(Product p) {
        List<Object> result = new ArrayList<>();
        Integer category = categoryOf(p);
        Integer parent = parentCategory.get(category);
        List<Product> candidates = new ArrayList<>();
        for (Product other : products.values()) {
            if (other.id != p.id && buyable(other) && other.section.equals(p.section) && categoryOf(other).equals(category)) candidates.add(other);
        }
        for (Product other : products.values()) {
            if (other.id != p.id && buyable(other) && !candidates.contains(other) && parent != null && inCategory(other, parent)) candidates.add(other);
        }
        for (Product other : products.values()) {
            if (other.id != p.id && buyable(other) && !candidates.contains(other) && other.section.equals(p.section)) candidates.add(other);
        }
        for (Product other : candidates.subList(0, Math.min(8, candidates.size()))) result.add(tile(other));
        return result;
    }

    /** OtherProductsWithSameEntityDto for the same series (bySeries) or the same main author. */
    Map<String, Object> sameEntity(Product p, boolean bySeries) {
        List<Product> found = new ArrayList<>();
        for (Product other : products.values()) {
            if (other.id == p.id || !buyable(other)) continue;
            if (bySeries ? (p.series != null && p.series.equals(other.series))
                    : (!list(p.authors).isEmpty() && list(other.authors).contains(p.authors.get(0)))) {
                found.add(other);
            }
        }
        found.sort(Comparator.comparing((Product o) -> o.releaseDate).reversed());
        List<Object> tiles = new ArrayList<>();
        for (Product other : found.subList(0, Math.min(10, found.size()))) tiles.add(tile(other));
        return obj("products", tiles, "hasMore", found.size() > 10);
    }

    /** Root categories (children not loaded: no "subcategories" key) or the children of one category. */
    List<Object> categoryList(Integer parentId) {
        List<CategoryData> source;
        if (parentId == null) {
            source = data.categories;
        } else {
            CategoryData parent = categories.get(parentId);
            if (parent == null) return null;
            source = parent.subcategories == null ? Collections.emptyList() : parent.subcategories;
        }
        List<Object> result = new ArrayList<>();
        for (CategoryData c : source) {
            int count = 0;
            for (Product p : products.values()) {
                if (buyable(p) && inCategory(p, c.id)) count++;
            }
            Map<String, Object> dto = obj("id", c.id, "label", c.label, "count", count);
            if (parentId != null && (c.subcategories == null || c.subcategories.isEmpty())) dto.put("subcategories", new ArrayList<>());
            result.add(dto);
        }
        return result;
    }

    /** SectionPage of one shop section; null when the section does not exist. */
    Map<String, Object> sectionPage(String name) {
        Section section = data.sections.get(name);
        if (section == null) return null;
        List<Object> elements = new ArrayList<>();
        for (Element e : section.elements) elements.add(element(e));
        return obj("banners", section.banners, "elements", elements);
    }

    private Map<String, Object> element(Element e) {
        if (e.list != null) {
            ProductList l = lists.get(e.list);
            if (l == null) throw new IllegalArgumentException("unknown product list " + e.list);
            String moreLink = "";
            if (l.query != null && l.query.nodes != null && !l.query.nodes.contains(",")) moreLink = l.query.nodes.trim();
            return obj("id", l.id, "name", e.name != null ? e.name : l.name, "moreLink", moreLink, "type", "LIST", "lists", new ArrayList<>());
        }
        List<Object> children = new ArrayList<>();
        if (e.lists != null) {
            for (Element child : e.lists) children.add(element(child));
        }
        return obj("id", e.id, "name", e.name, "moreLink", "", "type", e.type == null ? "CONTAINER" : e.type, "lists", children);
    }

    /** Products of one product list, in the list's order; null when the list does not exist. */
    List<Object> productList(int listId) {
        ProductList l = lists.get(listId);
        if (l == null) return null;
        List<Product> found = new ArrayList<>();
        if (l.products != null) {
            for (int id : l.products) {
                Product p = products.get(id);
                if (p != null && buyable(p)) found.add(p);
            }
        } else {
            found = search(l.query == null ? new Query() : l.query);
        }
        List<Object> result = new ArrayList<>();
        for (Product p : found) result.add(simpleProduct(p));
        return result;
    }

    // ---------------------------------------------------------------------------------------------------- search

    static final List<String> SORTS = Arrays.asList("VIEW_COUNT", "-VIEW_COUNT", "TITLE", "-TITLE", "AUTHOR_LAST_NAME",
            "-AUTHOR_LAST_NAME", "PUBLISHING_DATE", "-PUBLISHING_DATE", "PRICE", "-PRICE", "SCORE", "-SCORE");

    /**
     * Buyable products matching every given filter, sorted. Throws IllegalArgumentException for a malformed filter.
     */
    List<Product> search(Query q) {
        String sort = q.sort == null || q.sort.isEmpty() ? "-SCORE" : q.sort;
        if (!SORTS.contains(sort)) throw new IllegalArgumentException("sort");
        List<String> words = new ArrayList<>();
        for (String w : fold(q.keyword).split("\\s+")) {
            if (!w.isEmpty()) words.add(w);
        }
        List<String> searchIn = q.searchIn == null || q.searchIn.isEmpty()
                ? Arrays.asList("TITLE", "AUTHOR", "COMPANY") : Arrays.asList(q.searchIn.toUpperCase(Locale.ROOT).split("\\s*,\\s*"));
        List<String> sections = csv(q.sections);
        List<Integer> nodes = ints(q.nodes);
        List<String> companies = csv(q.companies);
        Integer author = q.author == null || q.author.isEmpty() ? null : Integer.valueOf(q.author.trim());
        Integer coAuthor = q.coAuthor == null || q.coAuthor.isEmpty() ? null : Integer.valueOf(q.coAuthor.trim());
        Integer pressTitle = q.pressTitle == null || q.pressTitle.isEmpty() ? null : Integer.valueOf(q.pressTitle.trim());

        Map<Product, Double> relevance = new HashMap<>();
        List<Product> found = new ArrayList<>();
        for (Product p : products.values()) {
            if (!buyable(p)) continue;
            if (!sections.isEmpty() && !sections.contains(p.section)) continue;
            if (!nodes.isEmpty() && nodes.stream().noneMatch(n -> inCategory(p, n))) continue;
            if (!companies.isEmpty() && !companyMatches(p, companies)) continue;
            if (author != null && !list(p.authors).contains(author)) continue;
            if (coAuthor != null && !list(p.authors).contains(coAuthor) && !list(p.translators).contains(coAuthor)
                    && !list(p.lectors).contains(coAuthor)) continue;
            if (pressTitle != null && !pressTitle.equals(p.pressTitle)) continue;
            if (Boolean.TRUE.equals(q.novelty) && !p.novelty) continue;
            if (Boolean.TRUE.equals(q.bestseller) && !p.bestseller) continue;
            if (Boolean.TRUE.equals(q.inPromotion) && !inPromotion(p)) continue;
            if (Boolean.TRUE.equals(q.free) && currentPrice(p) != 0.0) continue;
            double score = 0;
            boolean all = true;
            for (String w : words) {
                double hit = 0;
                if (searchIn.contains("TITLE") && fold(fullTitle(p) + " " + (p.subtitle == null ? "" : p.subtitle)).contains(w)) hit += 3;
                if (searchIn.contains("AUTHOR") && fold(people(p)).contains(w)) hit += 2;
                if (searchIn.contains("COMPANY") && publisherOf(p) != null && fold(publishers.get(publisherOf(p)).name).contains(w)) hit += 1;
                if (hit == 0) {
                    all = false;
                    break;
                }
                score += hit;
            }
            if (!all) continue;
            relevance.put(p, words.isEmpty() ? p.score : score * 10 + p.score);
            found.add(p);
        }
        Comparator<Product> order;
        String key = sort.startsWith("-") ? sort.substring(1) : sort;
        switch (key) {
            case "VIEW_COUNT":
                order = Comparator.comparingInt(p -> p.viewCount);
                break;
            case "TITLE":
                order = (a, b) -> collator.compare(fullTitle(a), fullTitle(b));
                break;
            case "AUTHOR_LAST_NAME":
                order = (a, b) -> collator.compare(lastName(a), lastName(b));
                break;
            case "PUBLISHING_DATE":
                order = Comparator.comparing(p -> p.releaseDate);
                break;
            case "PRICE":
                order = Comparator.comparingDouble(this::currentPrice);
                break;
            default:
                order = Comparator.comparingDouble(relevance::get);
                break;
        }
        if (sort.startsWith("-")) order = order.reversed();
        found.sort(order.thenComparingInt(p -> p.id));
        return found;
    }

    private String people(Product p) {
        StringBuilder s = new StringBuilder();
        for (int id : list(p.authors)) s.append(authors.get(id).name).append(' ');
        for (int id : list(p.translators)) s.append(authors.get(id).name).append(' ');
        for (int id : list(p.lectors)) s.append(authors.get(id).name).append(' ');
        return s.toString();
    }

    private String lastName(Product p) {
        if (list(p.authors).isEmpty()) return "\uFFFF";
        String name = authors.get(p.authors.get(0)).name;
        return name.substring(name.lastIndexOf(' ') + 1) + " " + name;
    }

    private boolean companyMatches(Product p, List<String> companies) {
        Integer publisher = publisherOf(p);
        if (publisher == null) return false;
        for (String c : companies) {
            if (c.equals(String.valueOf(publisher)) || fold(publishers.get(publisher).name).equals(fold(c))) return true;
        }
        return false;
    }

    static List<String> csv(String value) {
        List<String> result = new ArrayList<>();
        if (value == null) return result;
        for (String s : value.split(",")) {
            if (!s.trim().isEmpty()) result.add(s.trim());
        }
        return result;
    }

    private static List<Integer> ints(String value) {
        List<Integer> result = new ArrayList<>();
        for (String s : csv(value)) result.add(Integer.valueOf(s));
        return result;
    }

    // ---------------------------------------------------------------------------------------------------- files

    String samplePath(Product p, String format) {
        return "/samples/" + p.id + "/" + slug(fullTitle(p)) + "-fragment." + format.toLowerCase(Locale.ROOT);
    }

    /** Files of one format of a product (mutation = edition of a press issue, null for none), in package order. */
    List<ProductFile> files(Product p, Integer mutation, String format) {
        List<ProductFile> list = files.get(p.id + "/" + (mutation == null ? 0 : mutation) + "/" + format);
        return list == null ? Collections.emptyList() : list;
    }

    private void makeFiles() {
        for (Product p : products.values()) {
            List<Integer> editions = new ArrayList<>();
            for (Mutation m : mutations(p)) editions.add(m.id);
            if (editions.isEmpty()) editions.add(0);
            String author = authorNames(p) == null ? publishers.get(publisherOf(p)).name : authorNames(p);
            String publisher = publisherOf(p) == null ? "" : publishers.get(publisherOf(p)).name;
            String base = slug(fullTitle(p));
            List<String> chapters = p.chapters != null && !p.chapters.isEmpty() ? p.chapters
                    : Arrays.asList("Rozdział 1", "Rozdział 2", "Rozdział 3");
            for (int edition : editions) {
                Mutation m = mutation(p, edition);
                String subtitle = isPress(p) ? "Wydanie " + p.issueLabel + (m != null ? ", " + m.name : "") + ", " + p.releaseDate
                        : author;
                for (String format : formats(p)) {
                    List<ProductFile> list = new ArrayList<>();
                    switch (format) {
                        case "EPUB":
                            list.add(new ProductFile(base + ".epub", ShopFiles.epub("product-" + p.id + "-" + edition, fullTitle(p),
                                    author, publisher, ShopFiles.ascii(p.teaser), chapters, "Egzemplarz z biblioteki sklepu.")));
                            break;
                        case "PDF":
                            if (p.inserts != null) {
                                for (String insert : p.inserts) {
                                    list.add(new ProductFile(base + "-" + slug(insert) + ".pdf", ShopFiles.pdf(insert, title(p) + " " + subtitle, 2)));
                                }
                            }
                            list.add(new ProductFile(base + ".pdf", ShopFiles.pdf(fullTitle(p), subtitle, Math.max(2, Math.min(p.pageCount, 8)), chapters)));
                            break;
                        case "MP3":
                            for (int i = 0; i < chapters.size(); i++) {
                                list.add(new ProductFile(String.format("%s-%02d.mp3", base, i + 1), ShopFiles.mp3(4 + i)));
                            }
                            break;
                        default:
                            throw new IllegalArgumentException("product " + p.id + ": no files for format " + format);
                    }
                    files.put(p.id + "/" + edition + "/" + format, list);
                }
            }
            if (p.samples != null) {
                for (String format : p.samples) {
                    byte[] bytes;
                    switch (format) {
                        case "EPUB":
                            bytes = ShopFiles.epub("sample-" + p.id, fullTitle(p) + " (fragment)", author, publisher, ShopFiles.ascii(p.teaser),
                                    chapters.subList(0, 1), "Fragment publikacji. Całość kupisz w sklepie.");
                            break;
                        case "PDF":
                            bytes = ShopFiles.pdf(fullTitle(p) + " (fragment)", isPress(p) ? "Wydanie " + p.issueLabel : author, 2);
                            break;
                        case "MP3":
                            bytes = ShopFiles.mp3(3);
                            break;
                        default:
                            throw new IllegalArgumentException("product " + p.id + ": no sample for format " + format);
                    }
                    String path = samplePath(p, format);
                    sampleFiles.put(path, new ProductFile(path.substring(path.lastIndexOf('/') + 1), bytes));
                }
            }
        }
    }

    /** Cover of a product (by id) or a bank logo (by index), as a small PNG; made on first use. */
    byte[] picture(String key, int colour) {
        return pictures.computeIfAbsent(key, k -> ShopFiles.png(k.startsWith("cover") ? 160 : 120, k.startsWith("cover") ? 230 : 60,
                colour, 0xFFFFFF));
    }

    int coverColour(Product p) {
        switch (p.section) {
            case "AUDIOBOOK":
                return 0x6A1B9A;
            case "EMAGAZINE":
                return 0xEF6C00;
            case "MINIBOOK":
                return 0x00838F;
            default:
                return 0x1565C0 + (p.id % 5) * 0x081000;
        }
    }
}
