/*
 * Part of the backend replacement (see Main): the endpoints a served package or the machine does for real.
 * Text recognition (quickocr, both the app's and the translation module's) by Debian's tesseract-ocr (eng, chi_sim;
 * number recognition, jpg2numbers, keeps the numbers found, one a line);
 * text-to-speech (quicktts) by Debian's espeak-ng (WAV, or MP3 when `lame` is on the PATH); img2jpg's camera RAW files
 * developed by Debian's dcraw when it is on the PATH (StandIns.convert); enlarging an image
 * (ae-image chunk upload + super-resolution task) by plain scaling with java.awt; server time from the clock; cloud
 * control, the A/B cashier config and the ID-photo specs from settings.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import static server.Main.ok;

final class Tools {
    /** ae-task results: task id -> kept file name (null while running). */
    static final Map<String, String> AE_TASKS = new ConcurrentHashMap<>();
    /** ae-image chunk uploads: file md5 -> chunks. */
    private static final Map<String, byte[][]> CHUNKS = new ConcurrentHashMap<>();

    static void register() {
        Main.route(Tools::ocr, "api/v4/quickocr");
        Main.route(Tools::tts, "api/v4/quicktts");
        Main.route(r -> ok("utctime", System.currentTimeMillis() / 1000), "api/v4/getutctime");
        Main.route(Tools::toolCloudControl, "api/v4/sub/tool/cloud-control");
        Main.route(Tools::abTest, "wap_pay/ab_test");
        Main.route(Tools::specs, "api/v4/idphoto/photo-uniform-specs");
        Main.route(Tools::chunk, "api/v4/sub/chunk-upload/ae-image");
        Main.route(Tools::superResolution, "api/v4/sub/ae-task/super-resolution");
        Main.route(Tools::aeResult, "api/v4/sub/ae-task/result");
    }

    // ---- OCR -------------------------------------------------------------------------------------------------

    /** quickocr: the raw body (or multipart file) is the image; langtype picks tesseract's languages. */
    static Object ocr(Req r) throws Exception {
        byte[] image = r.file();
        if (image.length == 0) return Main.fail(20001, "no image");
        if (r.p("ocrtype", "").equalsIgnoreCase("jpg2handwriterase")) return StandIns.erase(r, image);
        // the app splits recognized lines on "\r\n": tesseract's "\n" line ends are answered so
        String text = tesseract(image, lang(r.p("langtype", r.p("languagetype", "")))).replaceAll("\r?\n", "\r\n");
        // number recognition: the numbers found, one a line
        if (r.p("ocrtype", "").equalsIgnoreCase("jpg2numbers"))
            text = String.join("\r\n", java.util.regex.Pattern.compile("\\d+(?:[.,]\\d+)*").matcher(text).results().map(m -> m.group()).toList());
        String tag = UUID.randomUUID().toString();
        String down = "";
        // isoutfile: the result file's type (the app's RCFileType numbers: 4 xlsx, 5 xls; any other non-zero, docx)
        int out = r.i("isoutfile", 0);
        if (out == 5) down = Main.url(r, Main.save(Convert.xls(text), "xls"));
        else if (out == 4) down = Main.url(r, Main.save(Convert.xlsx(text), "xlsx"));
        else if (out != 0) down = Main.url(r, Main.save(Convert.docx(text), "docx"));
        // smartText: the text in its smart layout (what the result page shows unless lines are asked for): tesseract's own.
        return ok("tasktag", tag, "txtcontent", text, "smartText", text, "downurl", down, "filename", r.p("filename", ""));
    }

    static String lang(String langtype) {
        String l = langtype.toUpperCase();
        return l.isEmpty() || l.startsWith("CHN") || l.startsWith("ZH") || l.startsWith("CH") ? "chi_sim+eng" : "eng";
    }

    /** Runs tesseract on the image bytes and returns the recognised text, trimmed. */
    static String tesseract(byte[] image, String lang) throws Exception {
        Path in = Files.createTempFile("ocr", ".img");
        try {
            Files.write(in, image);
            String text = new String(run(List.of("tesseract", in.toString(), "stdout", "-l", lang), null), StandardCharsets.UTF_8);
            return text.replaceAll("(?<=\\p{IsHan}) (?=\\p{IsHan})", "").trim();
        } finally {
            Files.deleteIfExists(in);
        }
    }

    /** Runs a command and returns its standard output; fails on a non-zero exit. */
    static byte[] run(List<String> cmd, byte[] stdin) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        if (stdin != null) p.getOutputStream().write(stdin);
        p.getOutputStream().close();
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) throw new IllegalStateException(cmd.get(0) + " failed");
        return out;
    }

    // ---- speech ----------------------------------------------------------------------------------------------

    /** quicktts: text, textlanguage, speed (-100..100, 0 normal), audiotype (mp3/wav): audio bytes. */
    static Object tts(Req r) throws Exception {
        String text = r.p("text", "");
        if (text.isEmpty()) return Main.fail(20001, "no text");
        String l = r.p("textlanguage", "zh").toLowerCase();
        String voice = l.startsWith("zh") || l.startsWith("ch") || l.startsWith("cn") || l.equals("cht") ? "cmn" : l.length() >= 2 ? l.substring(0, 2) : "en";
        int wpm = Math.max(80, Math.min(450, 175 + r.i("speed", 0) * 175 / 100));
        byte[] wav;
        try {
            wav = run(List.of("espeak-ng", "-v", voice, "-s", String.valueOf(wpm), "--stdout", "--stdin"), text.getBytes(StandardCharsets.UTF_8));
        } catch (IllegalStateException e) {
            wav = run(List.of("espeak-ng", "-s", String.valueOf(wpm), "--stdout", "--stdin"), text.getBytes(StandardCharsets.UTF_8));
        }
        if (r.p("audiotype", "mp3").equalsIgnoreCase("mp3") && onPath("lame"))
            return new Main.Raw(200, "audio/mpeg", run(List.of("lame", "--quiet", "-", "-"), wav));
        return new Main.Raw(200, "audio/wav", wav);
    }

    /** A camera RAW file developed by dcraw (a TIFF, camera white balance) when dcraw is on the PATH; any other file as it is. */
    static byte[] dcraw(byte[] src) throws Exception {
        if (!onPath("dcraw")) return src;
        Path in = Files.createTempFile("raw", ".img");
        try {
            Files.write(in, src);
            return run(List.of("dcraw", "-c", "-T", "-w", in.toString()), null);
        } catch (IllegalStateException notRaw) {
            return src;
        } finally {
            Files.deleteIfExists(in);
        }
    }

    static boolean onPath(String exe) {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(":"))
            if (Files.isExecutable(Path.of(dir, exe))) return true;
        return false;
    }

    // ---- settings --------------------------------------------------------------------------------------------

    /** android_cloud_json/{appId}/control.json (CloudControlResp) and android_cloud_json/{appId}/{appId}_{version}.json. */
    static Object cloudJson(Req r) {
        String[] seg = Main.norm(r.path).split("/");
        JsonObject control = Main.settings.getAsJsonObject("cloud_control").deepCopy();
        JsonObject apps = Main.settings.getAsJsonObject("apps");
        if (seg.length > 1 && apps != null && apps.has(seg[1]))
            apps.getAsJsonObject(seg[1]).entrySet().forEach(e -> control.add(e.getKey(), e.getValue()));
        if (seg.length > 2 && !seg[2].equals("control.json")) {
            // the translation module's FreeTime: its free count, and whether this version is under control
            String version = seg[2].replaceAll(".*_|\\.json$", "");
            boolean listed = control.getAsJsonArray("versions").toString().contains("\"" + version + "\"");
            Map<String, Object> m = ok("data", Map.of("freeTime", control.get("free_times").getAsInt()));
            m.put("free_times", control.get("free_times").getAsInt());
            m.put("is_open", control.get("is_open").getAsBoolean() && listed);
            return m;
        }
        return control;
    }

    /** sub/tool/cloud-control: CloudControlBean, the free count for this device. */
    static Object toolCloudControl(Req r) {
        return ok("data", Map.of("freeTime", Main.settings.getAsJsonObject("cloud_control").get("free_times").getAsInt()));
    }

    /** wap_pay/ab_test/: the cashier config, with the A/B group taken from the device id. */
    static Object abTest(Req r) {
        JsonObject ab = Main.settings.getAsJsonObject("ab_test").deepCopy();
        JsonArray groups = ab.remove("groups").getAsJsonArray();
        String device = r.p("deviceid", r.p("device_id", ""));
        ab.addProperty("abType", groups.get(Math.floorMod(device.hashCode(), groups.size())).getAsString());
        return ab;
    }

    /** photo-uniform-specs: the ID-photo specs of settings.json, those of the asked tab when one is given. */
    static Object specs(Req r) {
        List<JsonElement> out = new ArrayList<>();
        String tab = r.p("tab", "");
        for (JsonElement e : Main.settings.getAsJsonArray("id_photo_specs"))
            if (tab.isEmpty() || e.getAsJsonObject().get("tab").getAsString().equals(tab)) out.add(e);
        return ok("data", out);
    }

    // ---- enlarging -------------------------------------------------------------------------------------------

    /** ae-image: chunks of one image by filemd5; the last one gives done=1 and the image's address. */
    static Object chunk(Req r) throws Exception {
        int count = r.i("chunkcount", 1), index = r.i("chunkindex", 0);
        byte[][] parts = CHUNKS.computeIfAbsent(r.p("filemd5", UUID.randomUUID().toString()), k -> new byte[count][]);
        parts[Math.min(index, parts.length - 1)] = r.file();
        for (byte[] p : parts) if (p == null) return ok("done", 0, "url", "");
        CHUNKS.remove(r.p("filemd5"));
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] p : parts) all.write(p);
        return ok("done", 1, "url", Main.url(r, Main.save(all.toByteArray(), r.p("chunkext", "jpg").replaceAll("[^A-Za-z0-9]", ""))));
    }

    /** super-resolution: scale (2, 4, ...) times the image at image_url, plain bicubic scaling. */
    static Object superResolution(Req r) {
        int scale = Math.max(1, Math.min(8, r.i("scale", 2)));
        return aeTask(r.p("image_url", ""), img -> {
            BufferedImage out = new BufferedImage(img.getWidth() * scale, img.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
            var g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.drawImage(img, 0, 0, out.getWidth(), out.getHeight(), null);
            g.dispose();
            return out;
        });
    }

    interface ImageOp { BufferedImage apply(BufferedImage in) throws Exception; }

    /** Starts an ae task over a kept image (an address of /files/) and returns its task_id. */
    static Object aeTask(String imageUrl, ImageOp op) {
        String id = UUID.randomUUID().toString();
        AE_TASKS.put(id, "");
        new Thread(() -> {
            try {
                byte[] src = Files.readAllBytes(Main.files.resolve(imageUrl.substring(imageUrl.lastIndexOf('/') + 1)));
                AE_TASKS.put(id, Main.save(jpeg(op.apply(ImageIO.read(new ByteArrayInputStream(src)))), "jpg"));
            } catch (Exception e) {
                AE_TASKS.put(id, "!" + e);
            }
        }).start();
        return ok("task_id", id);
    }

    /** ae-task/result: 100602 while running; the result image as video_url and cover_url when done. */
    static Object aeResult(Req r) {
        String id = r.p("task_id", ""), name = AE_TASKS.get(id);
        if (name == null) return Main.fail(20012, "no such task: " + id);
        if (name.isEmpty()) return Main.fail(100602, "running");
        if (name.startsWith("!")) return Main.fail(20012, name.substring(1));
        String url = Main.url(r, name);
        return ok("task_id", id, "video_url", url, "cover_url", url);
    }

    static byte[] jpeg(BufferedImage img) throws Exception {
        BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(img, 0, 0, java.awt.Color.WHITE, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(rgb, "jpg", out);
        return out.toByteArray();
    }
}
