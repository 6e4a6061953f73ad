/*
 * Stand-ins for what no served package does (part of the backend replacement, see Main). Each answers from the
 * input it got, in the form the app reads, without the real service behind it:
 * - object/plant recognition: no recognition model, so it says so: "not recognized", score 0, with the image's
 *   dominant colour, the scene asked for and the size;
 * - photo colouring (photo-color, photo-colour-repair/async): the image tinted sepia from its grey levels;
 * - photo repair and face repair (photo-clear): the image sharpened by a 3x3 kernel;
 * - test-paper erasing (quickocr jpg2handwriterase): pen ink, the coloured pixels, painted white (no handwriting model);
 * - ID-photo cut-out: the image scaled to the spec's size, the pixels near its corner colour painted with the
 *   chosen background colour (no person segmentation);
 * - text translation (quickfanyi, fanyi tasks): the text marked with the target language, "[to] text"; a document's
 *   text (PDF, Word, Excel's cells, PPT's slides) comes back in the form asked (Word, PDF, workbook, deck);
 * - error correction (quicktextrepair): doubled punctuation and spaces collapsed, each one listed in debuglist;
 * - pdf2cad: an ASCII DXF (no DWG writer is served) with the PDF's text lines as TEXT entities;
 * - cad2ver of a DXF to DXF: the drawing with its $ACADVER header set to the chosen release (real);
 * - CAD (cad2pdf, cad2jpg, cad2ver otherwise) and OFD (ofd2pdf, ofd2img) conversion: a page with the file's
 *   name, size and the text strings found in it (OFD's TextCode, DXF's TEXT entities), no drawing;
 * - voice2text: the audio's length and format (WAV's byte rate, MP4/M4A's movie header), no speech recognition;
 *   getalitoken: a token for no speech service;
 * - the image search (Pixabay's API, at the root path): per_page pictures drawn with the query's words;
 * - the H5 pages (feedback, user/account_login_out.html): a plain page naming the page and its parameters.
 * img2jpg is real (ImageIO, in the format asked where ImageIO writes it (png, bmp, gif, tiff), JPEG otherwise; a camera
 * RAW file developed by Debian's dcraw first when it is on the PATH).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static server.Main.ok;

final class StandIns {
    static void register() {
        Main.route(StandIns::recognize, "api/v4/sub/upload/image/recognition");
        Main.route(r -> image(r, StandIns::sepia), "api/v4/sub/upload/image/photo-color");
        Main.route(r -> image(r, StandIns::sharpen), "api/v4/sub/upload/image/photo-clear");
        Main.route(r -> Tools.aeTask(Main.save(r.file(), "jpg"), StandIns::sepia), "api/v4/sub/upload/image/photo-colour-repair/async");
        Main.route(StandIns::idPhoto, "api/v4/idphoto/quick-photo/upload", "api/v4/idphoto/custom-photo/upload");
        Main.route(StandIns::translate, "api/v4/quickfanyi");
        Main.route(StandIns::correct, "api/v4/quicktextrepair");
        Main.route(r -> ok("tasktoken", UUID.randomUUID().toString().replace("-", ""), "timestamp", System.currentTimeMillis() / 1000,
                "uploadtime", System.currentTimeMillis() / 1000), "api/v4/getalitoken");
        Main.route(StandIns::imageSearch, "", "api");
        Main.route(StandIns::page, "feedback", "user/account_login_out.html");
    }

    static BufferedImage read(byte[] data) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) throw new IllegalArgumentException("not an image");
        return img;
    }

    /** jpg2handwriterase: the page with its coloured (pen) pixels painted white, kept as the result file (downurl). */
    static Object erase(Req r, byte[] data) throws Exception {
        BufferedImage img = read(data);
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                float[] hsb = Color.RGBtoHSB((p >> 16) & 255, (p >> 8) & 255, p & 255, null);
                out.setRGB(x, y, hsb[1] > 0.35f && hsb[2] > 0.2f ? 0xFFFFFF : p);
            }
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", jpg);
        return ok("tasktag", UUID.randomUUID().toString(), "txtcontent", "", "smartText", "",
                "downurl", Main.url(r, Main.save(jpg.toByteArray(), "jpg")), "filename", r.p("filename", ""));
    }

    /** recognition: RecognizeResponse, one result saying nothing was recognized (score 0), with the dominant colour. */
    static Object recognize(Req r) throws Exception {
        BufferedImage img = read(r.file());
        String[] names = {"red", "orange", "yellow", "green", "cyan", "blue", "purple", "pink"};
        int[] votes = new int[names.length + 3];
        for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 64))
            for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 64)) {
                float[] hsb = Color.RGBtoHSB((img.getRGB(x, y) >> 16) & 255, (img.getRGB(x, y) >> 8) & 255, img.getRGB(x, y) & 255, null);
                votes[hsb[2] < 0.2 ? names.length : hsb[1] < 0.15 ? (hsb[2] > 0.8 ? names.length + 1 : names.length + 2) : hue(hsb[0])]++;
            }
        int best = 0, total = 0;
        for (int i = 0; i < votes.length; i++) {
            total += votes[i];
            if (votes[i] > votes[best]) best = i;
        }
        String colour = best < names.length ? names[best] : new String[]{"black", "white", "grey"}[best - names.length];
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("baike_info", null);
        result.put("name", "not recognized (dominant colour: " + colour + ", scene " + r.p("scene", "object") + ")");
        result.put("root", "image " + img.getWidth() + "x" + img.getHeight());
        result.put("score", 0f);
        return ok("data", List.of(result));
    }

    /** The name's index for a hue (0..1): red, orange, yellow, green, cyan, blue, purple, pink by their hue ranges. */
    static int hue(float h) {
        int d = (int) (h * 360);
        return d < 15 || d >= 345 ? 0 : d < 40 ? 1 : d < 70 ? 2 : d < 165 ? 3 : d < 195 ? 4 : d < 260 ? 5 : d < 290 ? 6 : 7;
    }

    /** photo-color and photo-clear answer the processed picture itself, Base64 (the app decodes it). */
    static Object image(Req r, Tools.ImageOp op) throws Exception {
        return ok("image", java.util.Base64.getEncoder().encodeToString(Tools.jpeg(op.apply(read(r.file())))));
    }

    static BufferedImage sepia(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++)
            for (int x = 0; x < in.getWidth(); x++) {
                int p = in.getRGB(x, y), grey = (((p >> 16) & 255) * 30 + ((p >> 8) & 255) * 59 + (p & 255) * 11) / 100;
                out.setRGB(x, y, new Color(Math.min(255, grey + 40), Math.min(255, grey + 20), grey).getRGB());
            }
        return out;
    }

    static BufferedImage sharpen(BufferedImage in) {
        BufferedImage rgb = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(in, 0, 0, null);
        return new ConvolveOp(new Kernel(3, 3, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}), ConvolveOp.EDGE_NO_OP, null).filter(rgb, null);
    }

    /** ID photo: IdPhotoResponse with the photo at the spec's size on its background colour. */
    static Object idPhoto(Req r) throws Exception {
        BufferedImage img = read(r.file());
        int spec = r.i("photo_spec", 0), w = r.i("photo_width", 0), h = r.i("photo_height", 0);
        String hex = "#FFFFFF";
        for (JsonElement e : Main.settings.getAsJsonArray("id_photo_specs"))
            if (e.getAsJsonObject().get("spec").getAsInt() == spec) {
                if (w == 0) w = e.getAsJsonObject().get("width").getAsInt();
                if (h == 0) h = e.getAsJsonObject().get("height").getAsInt();
                hex = e.getAsJsonObject().getAsJsonArray("hex_colors").get(0).getAsString();
            }
        if (w <= 0 || h <= 0) { w = img.getWidth(); h = img.getHeight(); }
        Color bg = Color.decode(r.p("bg_color", r.p("color", hex)).split(",")[0]);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        int corner = out.getRGB(0, 0);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) if (near(out.getRGB(x, y), corner)) out.setRGB(x, y, bg.getRGB());
        return ok("source_id", Math.abs(UUID.randomUUID().hashCode()), "photo_spec", spec,
                "photo_image", Main.url(r, Main.save(Tools.jpeg(out), "jpg")), "photo_size", List.of(w, h));
    }

    static boolean near(int a, int b) {
        return Math.abs(((a >> 16) & 255) - ((b >> 16) & 255)) + Math.abs(((a >> 8) & 255) - ((b >> 8) & 255)) + Math.abs((a & 255) - (b & 255)) < 60;
    }

    /** quickfanyi: RCTranslateBean/TranslationResponse, the text marked with the target language. */
    static Object translate(Req r) {
        return ok("tasktag", UUID.randomUUID().toString().replace("-", ""), "txtcontent", mark(r.p("fanyito", "en"), r.p("fanyicon", "")));
    }

    static String mark(String to, String text) {
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\\r?\\n", -1)) sb.append(line.isBlank() ? line : "[" + to + "] " + line).append('\n');
        return sb.substring(0, sb.length() - 1);
    }

    /** quicktextrepair: RCCorrectionResponse, one item a text with its corrections as [offset, wrong, right, kind]. */
    static Object correct(Req r) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        String list = r.p("textlist[]");
        if (list != null) for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) texts.add(e.getAsString());
        else texts.add(r.p("textlist", r.p("text", "")));
        Pattern doubled = Pattern.compile("([，。、；：！？,.;:!?])\\1+|( ) +");
        for (String text : texts) {
            List<List<Object>> punc = new ArrayList<>();
            Matcher m = doubled.matcher(text);
            StringBuilder fixed = new StringBuilder();
            while (m.find()) {
                String right = m.group(1) != null ? m.group(1) : " ";
                punc.add(List.of((double) m.start(), m.group(), right, "punc"));
                m.appendReplacement(fixed, Matcher.quoteReplacement(right));
            }
            m.appendTail(fixed);
            Map<String, Object> debug = new LinkedHashMap<>();
            for (String k : List.of("char", "word", "redund", "miss", "order", "dapei", "idm", "org", "leader", "number")) debug.put(k, List.of());
            debug.put("punc", punc);
            items.add(Map.of("itemtext", fixed.toString(), "debuglist", debug));
        }
        return ok("tasktag", UUID.randomUUID().toString().replace("-", ""), "textlist", items);
    }

    /** Task types no served package converts (see the top of this file); img2jpg is ImageIO's own. */
    static byte[] convert(Convert.Task t, byte[] src) throws Exception {
        String name = t.filename.toLowerCase();
        switch (t.type) {
            case "img2jpg": { // in the format asked (outputfileextension) where ImageIO writes it, JPEG otherwise
                BufferedImage img = read(Tools.dcraw(src));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                return !t.ext.startsWith("jp") && ImageIO.write(img, t.ext, out) ? out.toByteArray() : Tools.jpeg(img);
            }
            case "cad2ver": { // a DXF drawing saved as DXF of the chosen AutoCAD version: its $ACADVER header set
                String dxf = new String(src, StandardCharsets.UTF_8);
                if (!t.ext.equals("dxf") || !dxf.trim().startsWith("0")) break;
                String code = acadVersion(t.version);
                Matcher m = Pattern.compile("(\\$ACADVER\\r?\\n\\s*1\\r?\\n)[^\\r\\n]*").matcher(dxf);
                dxf = m.find() ? m.replaceFirst("$1" + code) : "0\nSECTION\n2\nHEADER\n9\n$ACADVER\n1\n" + code + "\n0\nENDSEC\n" + dxf;
                return dxf.getBytes(StandardCharsets.UTF_8);
            }
            case "pdf2cad": { // no DWG writer is served: an ASCII DXF drawing with the PDF's text lines as TEXT entities
                t.text = Convert.pdfText(src, t.password);
                StringBuilder dxf = new StringBuilder("0\nSECTION\n2\nENTITIES\n");
                String[] lines = t.text.split("\\r?\\n");
                for (int i = 0; i < lines.length; i++)
                    dxf.append("0\nTEXT\n8\n0\n10\n0\n20\n").append(-10 * i).append("\n40\n5\n1\n").append(lines[i]).append('\n');
                return dxf.append("0\nENDSEC\n0\nEOF\n").toString().getBytes(StandardCharsets.UTF_8);
            }
            case "fanyi": {
                String text = name.endsWith(".pdf") ? Convert.pdfText(src, t.password)
                        : name.endsWith(".docx") ? new org.apache.poi.xwpf.extractor.XWPFWordExtractor(new org.apache.poi.xwpf.usermodel.XWPFDocument(new ByteArrayInputStream(src))).getText()
                        : name.matches(".*\\.xlsx?$") ? Convert.sheetText(src) : name.endsWith(".pptx") ? Convert.slidesText(src) : new String(src, StandardCharsets.UTF_8);
                t.text = mark(t.to, text.trim());
                if (t.ext.startsWith("xls") && name.endsWith("." + t.ext)) return Convert.cells(src, cell -> mark(t.to, cell)); // a workbook in its own form: translated in place
                return t.ext.startsWith("doc") ? Convert.docx(t.text) : t.ext.equals("pdf") ? Convert.textPdf(t.text)
                        : t.ext.equals("xlsx") ? Convert.xlsx(t.text) : t.ext.equals("xls") ? Convert.xls(t.text)
                        : t.ext.equals("pptx") ? Convert.pptx(t.text) : t.text.getBytes(StandardCharsets.UTF_8);
            }
            case "voice2text": {
                boolean mp4 = src.length > 8 && new String(src, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp");
                String riff = src.length > 44 && new String(src, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF") ? "WAV" : mp4 ? "MP4 audio" : "audio";
                int rate = riff.equals("WAV") ? (src[28] & 255) | (src[29] & 255) << 8 | (src[30] & 255) << 16 | (src[31] & 255) << 24 : 2000;
                long seconds = mp4 ? mp4Seconds(src) : src.length / Math.max(1, rate);
                t.text = "[" + t.from + "] " + riff + ", " + src.length + " bytes, about " + seconds + " s (no speech recognition here)";
                return t.text.getBytes(StandardCharsets.UTF_8);
            }
        }
        // the rest: a page with the file's name, size and text strings
        String text = t.filename + "\n" + src.length + " bytes, " + t.type + "\n" + String.join("\n", strings(src));
        t.text = text;
        boolean image = t.ext.matches("jpe?g|png");
        return image ? Tools.jpeg(textImage(text)) : t.ext.equals("pdf") ? Convert.textPdf(text) : text.getBytes(StandardCharsets.UTF_8);
    }

    /** An MP4/M4A file's length in seconds: its movie header's (mvhd) duration over its timescale; 0 without one. */
    static long mp4Seconds(byte[] src) {
        int i = new String(src, StandardCharsets.ISO_8859_1).indexOf("mvhd");
        if (i < 0 || i + 36 > src.length) return 0;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(src);
        boolean v1 = src[i + 4] == 1;
        long scale = b.getInt(i + (v1 ? 24 : 16)) & 0xffffffffL;
        return (v1 ? b.getLong(i + 28) : b.getInt(i + 20) & 0xffffffffL) / Math.max(1, scale);
    }

    /** The DXF version code ($ACADVER) of an AutoCAD release named as the app lists them ("AutoCAD 2010/2011/2012"). */
    static String acadVersion(String name) {
        String[][] codes = {{"2013", "AC1027"}, {"2010", "AC1024"}, {"2007", "AC1021"}, {"2004", "AC1018"}, {"2000", "AC1015"},
                {"14", "AC1014"}, {"13", "AC1012"}, {"12", "AC1009"}, {"10", "AC1006"}, {"9", "AC1004"}, {"2.6", "AC1002"}, {"2.5", "AC1001"}};
        String release = name.replace("AutoCAD", "").trim().split("/")[0];
        for (String[] c : codes) if (c[0].equals(release)) return c[1];
        return "AC1027";
    }

    /** The text strings a CAD or OFD file holds: OFD's TextCode (a zip of XML), DXF's TEXT values. */
    static List<String> strings(byte[] src) throws Exception {
        List<String> out = new ArrayList<>();
        if (src.length > 2 && src[0] == 'P' && src[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(src))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; )
                    if (e.getName().endsWith(".xml")) {
                        Matcher m = Pattern.compile("<ofd:TextCode[^>]*>([^<]*)<").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                        while (m.find()) out.add(m.group(1));
                    }
            }
        } else {
            Matcher m = Pattern.compile("\\n\\s*1\\r?\\n([^\\r\\n]+)").matcher(new String(src, StandardCharsets.ISO_8859_1));
            while (m.find() && out.size() < 200) out.add(m.group(1));
        }
        return out;
    }

    /** Pixabay-style search: {total, totalHits, hits: [{webformatURL, previewURL, largeImageURL, tags}]}. */
    static Object imageSearch(Req r) throws Exception {
        String q = r.p("q", "");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (int i = 0; i < Math.max(1, Math.min(20, r.i("per_page", 4))); i++) {
            BufferedImage img = textImage(q + " " + (i + 1));
            Graphics2D g = img.createGraphics();
            g.setXORMode(Color.getHSBColor(((q.hashCode() + i * 97) & 255) / 255f, 0.4f, 1f));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            String url = Main.url(r, Main.save(Tools.jpeg(img), "jpg"));
            hits.add(Map.of("id", i + 1, "webformatURL", url, "previewURL", url, "largeImageURL", url, "tags", q));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", hits.size());
        m.put("totalHits", hits.size());
        m.put("hits", hits);
        return m;
    }

    /** An H5 page of the app's web host: a plain page with the page's name and the parameters it was opened with. */
    static Object page(Req r) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(Convert.esc(r.path))
                .append("</title></head><body><h1>").append(Convert.esc(r.path)).append("</h1><ul>");
        r.query.forEach((k, v) -> sb.append("<li>").append(Convert.esc(k)).append(": ").append(Convert.esc(v)).append("</li>"));
        return new Main.Raw(200, "text/html; charset=utf-8", sb.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    static BufferedImage textImage(String text) {
        String[] lines = text.split("\n");
        BufferedImage img = new BufferedImage(1000, 40 + 24 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 20, 30 + 24 * i);
        g.dispose();
        return img;
    }
}
