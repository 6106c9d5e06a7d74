// Stand-in of the shop's REST server used by tests and the start command: builds the small real files it serves (EPUB, PDF, MP3, PNG, ZIP).
package standin.shop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File makers. Everything is built in memory from the catalogue text, no file is read from disk.
 */
final class ShopFiles {

    private ShopFiles() {
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".epub")) return "application/epub+zip";
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    // ------------------------------------------------------------------------------------------------ EPUB

    /**
     * An EPUB 2.0 book: mimetype stored first, container.xml, content.opf, toc.ncx, a CSS and one XHTML file per
     * chapter. Chapter 1 links to chapter 2 and every chapter carries one external https link.
     */
    static byte[] epub(String bookId, String title, String author, String publisher, String description,
                       List<String> chapterTitles, String footer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry entry = new ZipEntry("mimetype");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mimetype.length);
            entry.setCompressedSize(mimetype.length);
            CRC32 crc = new CRC32();
            crc.update(mimetype);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mimetype);
            zip.closeEntry();
            zip.setMethod(ZipOutputStream.DEFLATED);

            String uid = "urn:uuid:" + UUID.nameUUIDFromBytes(bookId.getBytes(StandardCharsets.UTF_8));
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">\n"
                    + "  <rootfiles>\n"
                    + "    <rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>\n"
                    + "  </rootfiles>\n"
                    + "</container>\n");

            StringBuilder manifest = new StringBuilder();
            StringBuilder spine = new StringBuilder();
            StringBuilder navPoints = new StringBuilder();
            for (int i = 1; i <= chapterTitles.size(); i++) {
                manifest.append("    <item id=\"rozdzial").append(i).append("\" href=\"rozdzial").append(i)
                        .append(".xhtml\" media-type=\"application/xhtml+xml\"/>\n");
                spine.append("    <itemref idref=\"rozdzial").append(i).append("\"/>\n");
                navPoints.append("    <navPoint id=\"nav").append(i).append("\" playOrder=\"").append(i).append("\">\n")
                        .append("      <navLabel><text>").append(xml(chapterTitles.get(i - 1))).append("</text></navLabel>\n")
                        .append("      <content src=\"rozdzial").append(i).append(".xhtml\"/>\n")
                        .append("    </navPoint>\n");
            }
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"bookid\">\n"
                    + "  <metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:opf=\"http://www.idpf.org/2007/opf\">\n"
                    + "    <dc:identifier id=\"bookid\" opf:scheme=\"UUID\">" + uid + "</dc:identifier>\n"
                    + "    <dc:title>" + xml(title) + "</dc:title>\n"
                    + "    <dc:creator opf:role=\"aut\">" + xml(author) + "</dc:creator>\n"
                    + "    <dc:publisher>" + xml(publisher) + "</dc:publisher>\n"
                    + "    <dc:description>" + xml(description) + "</dc:description>\n"
                    + "    <dc:language>pl</dc:language>\n"
                    + "  </metadata>\n"
                    + "  <manifest>\n"
                    + "    <item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>\n"
                    + "    <item id=\"css\" href=\"styl.css\" media-type=\"text/css\"/>\n"
                    + manifest
                    + "  </manifest>\n"
                    + "  <spine toc=\"ncx\">\n"
                    + spine
                    + "  </spine>\n"
                    + "</package>\n");
            put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">\n"
                    + "  <head>\n"
                    + "    <meta name=\"dtb:uid\" content=\"" + uid + "\"/>\n"
                    + "    <meta name=\"dtb:depth\" content=\"1\"/>\n"
                    + "    <meta name=\"dtb:totalPageCount\" content=\"0\"/>\n"
                    + "    <meta name=\"dtb:maxPageNumber\" content=\"0\"/>\n"
                    + "  </head>\n"
                    + "  <docTitle><text>" + xml(title) + "</text></docTitle>\n"
                    + "  <navMap>\n"
                    + navPoints
                    + "  </navMap>\n"
                    + "</ncx>\n");
            put(zip, "OEBPS/styl.css", "body { font-family: serif; margin: 1em; line-height: 1.4; }\n"
                    + "h1 { font-size: 1.6em; text-align: center; margin: 1em 0; }\n"
                    + "p { text-indent: 1.5em; margin: 0 0 0.5em 0; text-align: justify; }\n"
                    + "p.stopka { text-indent: 0; font-size: 0.8em; color: #555555; }\n");
            for (int i = 1; i <= chapterTitles.size(); i++) {
                StringBuilder body = new StringBuilder();
                body.append("  <h1 id=\"poczatek\">").append(xml(chapterTitles.get(i - 1))).append("</h1>\n");
                for (int p = 1; p <= 6; p++) {
                    body.append("  <p>").append(xml(paragraph(title, author, i, p))).append("</p>\n");
                }
                if (i < chapterTitles.size()) {
                    body.append("  <p>Czytaj dalej: <a href=\"rozdzial").append(i + 1).append(".xhtml#poczatek\">")
                            .append(xml(chapterTitles.get(i))).append("</a>.</p>\n");
                } else if (i > 1) {
                    body.append("  <p>Wróć do <a href=\"rozdzial1.xhtml#poczatek\">pierwszego rozdziału</a>.</p>\n");
                }
                body.append("  <p class=\"stopka\">Więcej książek: <a href=\"https://www.shop.example/ebooki\">"
                        + "https://www.shop.example/ebooki</a>. ").append(xml(footer)).append("</p>\n");
                put(zip, "OEBPS/rozdzial" + i + ".xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\">\n"
                        + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"pl\">\n"
                        + "<head>\n"
                        + "  <title>" + xml(chapterTitles.get(i - 1)) + "</title>\n"
                        + "  <link rel=\"stylesheet\" type=\"text/css\" href=\"styl.css\"/>\n"
                        + "</head>\n"
                        + "<body>\n" + body + "</body>\n"
                        + "</html>\n");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static String paragraph(String title, String author, int chapter, int number) {
        String[] sentences = {
                "Poranek był chłodny, a nad wodą unosiła się lekka mgła.",
                "Nikt w miasteczku nie pamiętał już, kiedy ostatni raz było tak cicho.",
                "Zamknęła za sobą drzwi i przez chwilę nasłuchiwała kroków na schodach.",
                "Stary zegar w kuchni wybił godzinę, której nikt się nie spodziewał.",
                "Na stole leżał list, zaadresowany starannym, pochyłym pismem.",
                "Wiatr przyniósł zapach deszczu i świeżo skoszonej trawy.",
                "Wtedy po raz pierwszy pomyślał, że wszystko mogło potoczyć się inaczej."
        };
        StringBuilder text = new StringBuilder();
        for (int s = 0; s < 4; s++) {
            text.append(sentences[(chapter * 3 + number * 2 + s) % sentences.length]).append(' ');
        }
        if (number == 1) {
            text.append("(„").append(title).append("”, ").append(author).append(", rozdział ").append(chapter).append(".)");
        }
        return text.toString().trim();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    static String xml(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------------------------------------ PDF

    /**
     * A PDF 1.4 file with the given number of pages (Helvetica text, A5 pages) and a correct xref table. The standard
     * fonts have no Polish letters, so the text is written without diacritics.
     */
    static byte[] pdf(String title, String subtitle, int pages) {
        return pdf(title, subtitle, pages, Collections.emptyList());
    }

    /**
     * The same, with an outline of the chapters, spread over the pages (three chapters on eight pages start on pages 1,
     * 3 and 6). Outline titles are UTF-16 text strings, so they keep their Polish letters.
     */
    static byte[] pdf(String title, String subtitle, int pages, List<String> chapters) {
        List<String> objects = new ArrayList<>();
        // 1 catalog, 2 pages, 3 font, 4 info, then per page: page object and its content stream; then the outline
        // and its items
        int outline = 5 + 2 * pages;
        objects.add("<< /Type /Catalog /Pages 2 0 R" + (chapters.isEmpty() ? "" : " /Outlines " + outline + " 0 R") + " >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(5 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Title (" + pdfText(title) + ") /Producer (standin.shop) >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (6 + 2 * i) + " 0 R >>");
            StringBuilder content = new StringBuilder();
            content.append("BT /F1 18 Tf 40 540 Td (").append(pdfText(title)).append(") Tj ET\n");
            content.append("BT /F1 11 Tf 40 515 Td (").append(pdfText(subtitle)).append(") Tj ET\n");
            content.append("0.6 0.6 0.6 RG 40 500 m 380 500 l S\n");
            String[] lines = {
                    "Tresc tej strony jest tylko przykladem,",
                    "przygotowanym przez serwer testowy sklepu.",
                    "Kazda strona ma swoj numer u dolu."
            };
            for (int l = 0; l < lines.length; l++) {
                content.append("BT /F1 12 Tf 40 ").append(460 - 20 * l).append(" Td (").append(lines[l]).append(") Tj ET\n");
            }
            content.append("BT /F1 10 Tf 190 30 Td (Strona ").append(i + 1).append(" z ").append(pages).append(") Tj ET\n");
            byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
            objects.add("<< /Length " + stream.length + " >>\nstream\n" + content + "endstream");
        }
        if (!chapters.isEmpty()) {
            int n = chapters.size();
            objects.add("<< /Type /Outlines /First " + (outline + 1) + " 0 R /Last " + (outline + n) + " 0 R /Count " + n + " >>");
            for (int i = 0; i < n; i++) {
                StringBuilder title16 = new StringBuilder("<FEFF");
                for (char c : chapters.get(i).toCharArray()) {
                    title16.append(String.format("%04X", (int) c));
                }
                objects.add("<< /Title " + title16 + "> /Parent " + outline + " 0 R"
                        + (i > 0 ? " /Prev " + (outline + i) + " 0 R" : "") + (i < n - 1 ? " /Next " + (outline + i + 2) + " 0 R" : "")
                        + " /Dest [" + (5 + 2 * (i * pages / n)) + " 0 R /Fit] >>");
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        out.write(0x25);
        out.write(0xE2);
        out.write(0xE3);
        out.write(0xCF);
        out.write(0xD3);
        out.write('\n');
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        long xref = out.size();
        StringBuilder table = new StringBuilder();
        table.append("xref\n0 ").append(objects.size() + 1).append("\n");
        table.append("0000000000 65535 f \n");
        for (long offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 4 0 R >>\n");
        table.append("startxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    static String ascii(String text) {
        if (text == null) return "";
        String folded = text.replace('ł', 'l').replace('Ł', 'L').replace('„', '"').replace('”', '"').replace('–', '-');
        folded = Normalizer.normalize(folded, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return folded.replaceAll("[^\\x20-\\x7E]", "");
    }

    private static String pdfText(String text) {
        return ascii(text).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    // ------------------------------------------------------------------------------------------------ MP3

    /**
     * Silence as MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, joint stereo (header 0xFFFB9064, with the padding bit
     * 0xFFFB9264), 1152 samples per frame; frames are 417 or 418 bytes so the stream keeps exactly 128 kbit/s. The side
     * information and main data are zero (part2_3_length 0), which decoders play as silence.
     */
    static byte[] mp3(double seconds) {
        int frames = (int) Math.ceil(seconds * 44100.0 / 1152.0);
        ByteArrayOutputStream out = new ByteArrayOutputStream(frames * 418);
        long rest = 0;
        for (int i = 0; i < frames; i++) {
            // 144 * 128000 / 44100 = 417.959...: a frame gets the padding byte whenever the running remainder overflows
            rest += 144L * 128000L % 44100L;
            boolean padding = rest >= 44100L;
            if (padding) {
                rest -= 44100L;
            }
            int size = 417 + (padding ? 1 : 0);
            byte[] frame = new byte[size];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) (padding ? 0x92 : 0x90);
            frame[3] = (byte) 0x64;
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------------------------------------ PNG

    /**
     * A truecolour PNG: a plain background with a band of a second colour across the middle (covers, bank logos).
     */
    static byte[] png(int width, int height, int background, int band) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            int colour = (y > height * 2 / 5 && y < height * 3 / 5) ? band : background;
            for (int x = 0; x < width; x++) {
                raw.write((colour >> 16) & 0xFF);
                raw.write((colour >> 8) & 0xFF);
                raw.write(colour & 0xFF);
            }
        }
        Deflater deflater = new Deflater(9);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            compressed.write(buffer, 0, n);
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        write(out, "PNG\r\n\u001a\n");
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        int32(header, width);
        int32(header, height);
        header.write(8);
        header.write(2);
        header.write(0);
        header.write(0);
        header.write(0);
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int32(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int value) {
        out.write((value >>> 24) & 0xFF);
        out.write((value >>> 16) & 0xFF);
        out.write((value >>> 8) & 0xFF);
        out.write(value & 0xFF);
    }

    // ------------------------------------------------------------------------------------------------ ZIP

    /**
     * Several files of one download packed together (entries in the given order).
     */
    static byte[] zip(Map<String, byte[]> files) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
