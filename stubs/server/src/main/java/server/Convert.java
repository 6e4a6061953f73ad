/*
 * Part of the backend replacement (see Main): conversion tasks (uploadpar/UploadPar, uploadfile, taskstate,
 * taskdown, taskaddpar), held in memory with their result files in the server's temp folder. pdf2txt, pdf2word,
 * pdf2excel, pdf2html, pdf2jpg and pdf2ppt by Apache PDFBox (text, page images) with Apache POI writing the Office
 * files; word2pdf, excel2pdf and ppt2pdf read by POI (docx text, sheet cells, slides drawn) and written by PDFBox;
 * ocr tasks (long pictures) by tesseract; the "urlmerge" task joins docx results. Other task types (fanyi,
 * voice2text, CAD, OFD, img2jpg) go to StandIns.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import javax.imageio.ImageIO;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.Main.ok;

final class Convert {
    static final class Task {
        String tag, token, type, filename, ext, password, from, to, version;
        int filecount = 1, timestamp;
        final Map<Integer, byte[][]> files = new TreeMap<>();
        volatile int progress;
        boolean started;
        volatile String result, text, error;
    }

    static final Map<String, Task> TASKS = new ConcurrentHashMap<>();

    static void register() {
        Main.route(Convert::uploadPar, "api/v4/uploadpar");
        Main.route(Convert::uploadFile, "api/v4/uploadfile");
        Main.route(Convert::taskState, "api/v4/taskstate");
        Main.route(Convert::taskDown, "api/v4/taskdown");
        Main.route(Convert::taskAddPar, "api/v4/taskaddpar");
    }

    /** uploadpar: a new task of tasktype (or taskkey) for filename; answers its tag, token and timestamp. */
    static Object uploadPar(Req r) {
        Task t = new Task();
        t.tag = UUID.randomUUID().toString().replace("-", "");
        t.token = UUID.randomUUID().toString().replace("-", "");
        t.type = r.p("tasktype", r.p("taskkey", "ocr")).toLowerCase();
        t.filename = r.p("filename", r.p("filePath", r.p("finger_print", "file")));
        // without outputfileextension the Office conversions write their Office form (the API's default: doc)
        String office = Map.of("pdf2word", "docx", "pdf2excel", "xlsx", "pdf2ppt", "pptx").getOrDefault(t.type, "txt");
        t.ext = r.p("outputfileextension", r.p("targetType", office)).replace(".", "").toLowerCase();
        t.password = r.p("fileopenpwd", "");
        t.version = r.p("fileversion", "");
        t.from = r.p("fanyi_from", r.p("fanyifrom", ""));
        t.to = r.p("fanyi_to", r.p("fanyito", ""));
        t.filecount = Math.max(1, r.i("filecount", 1));
        t.timestamp = (int) (System.currentTimeMillis() / 1000);
        TASKS.put(t.tag, t);
        return ok("tasktag", t.tag, "tasktoken", t.token, "timestamp", t.timestamp, "uploadtoken", t.token, "uploadtype", t.type);
    }

    /** uploadfile: one chunk (raw body) of file fileindex; the task starts once every chunk of every file is in. */
    static Object uploadFile(Req r) {
        Task t = TASKS.get(r.p("tasktag", ""));
        if (t == null) return Main.fail(20004, "no such task");
        int chunks = Math.max(1, r.i("chunks", 1)), chunk = r.i("chunk", 0);
        synchronized (t) {
            byte[][] parts = t.files.computeIfAbsent(r.i("fileindex", 0), k -> new byte[chunks][]);
            parts[Math.min(chunk, parts.length - 1)] = r.file();
            if (t.files.size() < t.filecount || t.files.values().stream().anyMatch(p -> java.util.Arrays.asList(p).contains(null)) || t.started) return ok("tasktag", t.tag);
            t.started = true;
        }
        start(t);
        return ok("tasktag", t.tag);
    }

    /** taskaddpar: a task over files the server already holds ("urlmerge": fileinfo [{url}], joined into one docx). */
    static Object taskAddPar(Req r) throws Exception {
        Object made = uploadPar(r);
        Task t = TASKS.get((String) ((Map<?, ?>) made).get("tasktag"));
        if (t.ext.equals("txt")) t.ext = "docx";
        int i = 0;
        for (JsonElement e : JsonParser.parseString(r.p("fileinfo[]", "[]")).getAsJsonArray()) {
            String url = e.getAsJsonObject().get("url").getAsString();
            t.files.put(i++, new byte[][]{Files.readAllBytes(Main.files.resolve(url.substring(url.lastIndexOf('/') + 1)))});
        }
        t.filecount = t.files.size();
        start(t);
        return made;
    }

    /** taskstate: code 20000 while the task runs, 10000 with its text (ifshowtxt) when done. */
    static Object taskState(Req r) {
        Task t = TASKS.get(r.p("tasktag", ""));
        if (t == null) return Main.fail(20004, "no such task");
        if (t.error != null) return Main.fail(20003, t.error);
        if (t.result == null) {
            Map<String, Object> m = Main.fail(20000, "converting");
            m.put("tasktag", t.tag);
            m.put("progress", t.progress);
            return m;
        }
        boolean txt = r.i("ifshowtxt", 0) == 1 || t.ext.equals("txt");
        return ok("tasktag", t.tag, "state", 1, "progress", 100, "txtcontent", txt && t.text != null ? t.text : "", "downurl", Main.url(r, t.result));
    }

    /** taskdown: the address of the task's result file. */
    static Object taskDown(Req r) {
        Task t = TASKS.get(r.p("tasktag", ""));
        if (t == null) return Main.fail(20004, "no such task");
        if (t.result == null) return Main.fail(t.error != null ? 20003 : 20000, t.error != null ? t.error : "converting");
        return ok("tasktag", t.tag, "downurl", Main.url(r, t.result), "filename", t.filename.replaceAll("\\.[^.]*$", "") + "." + t.ext);
    }

    static void start(Task t) {
        new Thread(() -> {
            try {
                List<byte[]> inputs = new ArrayList<>();
                for (byte[][] parts : t.files.values()) {
                    ByteArrayOutputStream all = new ByteArrayOutputStream();
                    for (byte[] p : parts) all.write(p);
                    inputs.add(all.toByteArray());
                }
                t.progress = 30;
                byte[] out = convert(t, inputs);
                t.result = Main.save(out, t.ext);
            } catch (Exception e) {
                e.printStackTrace();
                t.error = t.type + " failed: " + e;
            }
        }).start();
    }

    /** One conversion: the input files' bytes to the result file's bytes (t.text keeps any text made). */
    static byte[] convert(Task t, List<byte[]> in) throws Exception {
        byte[] src = in.get(0);
        switch (t.type) {
            case "pdf2txt": t.text = pdfText(src, t.password); return t.text.getBytes(StandardCharsets.UTF_8);
            case "pdf2word": t.text = pdfText(src, t.password); return docx(t.text);
            case "pdf2excel": t.text = pdfText(src, t.password); return xlsx(t.text);
            case "pdf2html": t.text = pdfText(src, t.password); return html(t.filename, t.text);
            case "pdf2jpg": return pdfImages(src, t.password, t);
            case "pdf2ppt": return pptx(pages(src, t.password));
            case "word2pdf": t.text = new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(src))).getText(); return textPdf(t.text);
            case "excel2pdf": t.text = sheetText(src); return textPdf(t.text);
            case "ppt2pdf": return imagePdf(slides(src));
            case "urlmerge": {
                StringBuilder sb = new StringBuilder();
                for (byte[] f : in) sb.append(new XWPFWordExtractor(new XWPFDocument(new ByteArrayInputStream(f))).getText()).append('\n');
                t.text = sb.toString().trim();
                return docx(t.text);
            }
            default:
                if (t.type.startsWith("ocr")) {
                    // a PDF (PDF to Word by recognition) is recognised page by page, each page rendered as an image
                    if (src.length > 4 && new String(src, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF")) {
                        StringBuilder sb = new StringBuilder();
                        for (BufferedImage page : pages(src, t.password)) sb.append(Tools.tesseract(png(page), Tools.lang(t.from))).append('\n');
                        t.text = sb.toString().trim();
                    } else {
                        t.text = Tools.tesseract(src, Tools.lang(t.from));
                    }
                    return t.ext.startsWith("doc") ? docx(t.text) : t.ext.startsWith("xls") ? xlsx(t.text) : t.text.getBytes(StandardCharsets.UTF_8);
                }
                return StandIns.convert(t, src);
        }
    }

    // ---- PDF in --------------------------------------------------------------------------------------------

    static PDDocument load(byte[] pdf, String password) throws Exception {
        PDDocument doc = password == null || password.isEmpty() ? Loader.loadPDF(pdf) : Loader.loadPDF(pdf, password);
        doc.setAllSecurityToBeRemoved(true);
        return doc;
    }

    static String pdfText(byte[] pdf, String password) throws Exception {
        try (PDDocument doc = load(pdf, password)) {
            return new PDFTextStripper().getText(doc).trim();
        }
    }

    static List<BufferedImage> pages(byte[] pdf, String password) throws Exception {
        List<BufferedImage> out = new ArrayList<>();
        try (PDDocument doc = load(pdf, password)) {
            PDFRenderer renderer = new PDFRenderer(doc);
            for (int i = 0; i < doc.getNumberOfPages(); i++) out.add(renderer.renderImageWithDPI(i, 150));
        }
        return out;
    }

    /** pdf2jpg: one page gives the image itself, several give a zip of page images. */
    static byte[] pdfImages(byte[] pdf, String password, Task t) throws Exception {
        String fmt = t.ext.equals("png") ? "png" : "jpg";
        List<BufferedImage> pages = pages(pdf, password);
        if (pages.size() == 1) return fmt.equals("png") ? png(pages.get(0)) : Tools.jpeg(pages.get(0));
        t.ext = "zip";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < pages.size(); i++) {
                zip.putNextEntry(new ZipEntry((i + 1) + "." + fmt));
                zip.write(fmt.equals("png") ? png(pages.get(i)) : Tools.jpeg(pages.get(i)));
            }
        }
        return out.toByteArray();
    }

    static byte[] png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- Office out -----------------------------------------------------------------------------------------

    static byte[] docx(String text) throws Exception {
        try (XWPFDocument doc = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String line : text.split("\\r?\\n")) doc.createParagraph().createRun().setText(line);
            doc.write(out);
            return out.toByteArray();
        }
    }

    /** One row a line, cells split at tabs or runs of two or more spaces. */
    static byte[] xlsx(String text) throws Exception {
        return sheet(new XSSFWorkbook(), text);
    }

    /** The same as a BIFF (.xls) workbook. */
    static byte[] xls(String text) throws Exception {
        return sheet(new org.apache.poi.hssf.usermodel.HSSFWorkbook(), text);
    }

    static byte[] sheet(Workbook workbook, String text) throws Exception {
        try (Workbook book = workbook; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("Sheet1");
            String[] lines = text.split("\\r?\\n");
            for (int i = 0; i < lines.length; i++) {
                String[] cells = lines[i].trim().split("\\t| {2,}");
                Row row = sheet.createRow(i);
                for (int j = 0; j < cells.length; j++) row.createCell(j).setCellValue(cells[j]);
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    /** The workbook [book] itself (its sheets, cell addresses, numbers kept), each text cell replaced by [each] of it. */
    static byte[] cells(byte[] book, java.util.function.UnaryOperator<String> each) throws Exception {
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(book)); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (Sheet sheet : wb) for (Row row : sheet) for (org.apache.poi.ss.usermodel.Cell c : row)
                if (c.getCellType() == org.apache.poi.ss.usermodel.CellType.STRING && !c.getStringCellValue().isBlank()) c.setCellValue(each.apply(c.getStringCellValue()));
            wb.write(out);
            return out.toByteArray();
        }
    }

    static byte[] pptx(List<BufferedImage> pages) throws Exception {
        try (XMLSlideShow show = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            if (!pages.isEmpty()) show.setPageSize(new Dimension(pages.get(0).getWidth() * 72 / 150, pages.get(0).getHeight() * 72 / 150));
            for (BufferedImage page : pages) {
                var pic = show.createSlide().createPicture(show.addPicture(png(page), PictureData.PictureType.PNG));
                pic.setAnchor(new java.awt.Rectangle(0, 0, show.getPageSize().width, show.getPageSize().height));
            }
            show.write(out);
            return out.toByteArray();
        }
    }

    /** A deck of text: one slide a block of lines (blocks parted by a blank line), its lines in one text box. */
    static byte[] pptx(String text) throws Exception {
        try (XMLSlideShow show = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String block : text.split("\\r?\\n\\s*\\n")) {
                var box = show.createSlide().createTextBox();
                box.setAnchor(new java.awt.Rectangle(36, 36, show.getPageSize().width - 72, show.getPageSize().height - 72));
                box.clearText();
                for (String line : block.trim().split("\\r?\\n")) box.addNewTextParagraph().addNewTextRun().setText(line);
            }
            show.write(out);
            return out.toByteArray();
        }
    }

    static byte[] html(String title, String text) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(title)).append("</title></head><body>\n");
        for (String line : text.split("\\r?\\n")) sb.append("<p>").append(esc(line)).append("</p>\n");
        return sb.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- Office in, PDF out ---------------------------------------------------------------------------------

    /** Every sheet's cells, formatted as shown, tab-separated. */
    static String sheetText(byte[] book) throws Exception {
        StringBuilder sb = new StringBuilder();
        DataFormatter fmt = new DataFormatter();
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(book))) {
            for (Sheet sheet : wb) {
                sb.append(sheet.getSheetName()).append('\n');
                for (Row row : sheet) {
                    List<String> cells = new ArrayList<>();
                    row.forEach(c -> cells.add(fmt.formatCellValue(c)));
                    sb.append(String.join("\t", cells)).append('\n');
                }
            }
        }
        return sb.toString().trim();
    }

    /** Each slide's text, its lines without blank ones; the slides parted by a blank line. */
    static String slidesText(byte[] pptx) throws Exception {
        List<String> out = new ArrayList<>();
        try (XMLSlideShow show = new XMLSlideShow(new ByteArrayInputStream(pptx))) {
            var extractor = new org.apache.poi.sl.extractor.SlideShowExtractor<>(show);
            for (XSLFSlide slide : show.getSlides()) out.add(extractor.getText(slide).replaceAll("\\s*\\n", "\n").trim());
        }
        return String.join("\n\n", out);
    }

    static List<BufferedImage> slides(byte[] pptx) throws Exception {
        List<BufferedImage> out = new ArrayList<>();
        try (XMLSlideShow show = new XMLSlideShow(new ByteArrayInputStream(pptx))) {
            Dimension size = show.getPageSize();
            for (XSLFSlide slide : show.getSlides()) {
                BufferedImage img = new BufferedImage(size.width * 2, size.height * 2, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setPaint(java.awt.Color.WHITE);
                g.fillRect(0, 0, img.getWidth(), img.getHeight());
                g.scale(2, 2);
                slide.draw(g);
                g.dispose();
                out.add(img);
            }
        }
        return out;
    }

    static byte[] imagePdf(List<BufferedImage> images) throws Exception {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (BufferedImage img : images) {
                PDPage page = new PDPage(new PDRectangle(img.getWidth() / 2f, img.getHeight() / 2f));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.drawImage(LosslessFactory.createFromImage(doc, img), 0, 0, img.getWidth() / 2f, img.getHeight() / 2f);
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** Text on A4 pages (DejaVu Sans when installed; characters the font lacks become '?'). */
    static byte[] textPdf(String text) throws Exception {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            File ttf = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
            PDFont font = ttf.isFile() ? PDType0Font.load(doc, ttf) : new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\\r?\\n", -1)) {
                do {
                    lines.add(line.substring(0, Math.min(90, line.length())));
                    line = line.substring(Math.min(90, line.length()));
                } while (!line.isEmpty());
            }
            for (int i = 0; i < lines.size(); i += 50) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.beginText();
                    cs.setFont(font, 10);
                    cs.setLeading(14);
                    cs.newLineAtOffset(40, 800);
                    for (String line : lines.subList(i, Math.min(lines.size(), i + 50))) {
                        cs.showText(encodable(font, line));
                        cs.newLine();
                    }
                    cs.endText();
                }
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    static String encodable(PDFont font, String line) {
        StringBuilder sb = new StringBuilder();
        line.codePoints().forEach(c -> {
            String ch = new String(Character.toChars(c));
            try {
                font.encode(ch);
                sb.append(ch);
            } catch (Exception e) {
                sb.append('?');
            }
        });
        return sb.toString();
    }
}
