/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * reading, page counting and password protection are done by Apache PDFBox.
 * A PDF opened from a PdfReader and, with a PdfWriter, written out again on close() (encrypted
 * when the writer asks for standard encryption); or a new PDF made for a PdfWriter, filled with
 * pages copied from other documents (copyPagesTo) and written on close().
 */
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.crypto.BadPasswordException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PdfDocument implements AutoCloseable {

    private final PDDocument document;
    private final PdfWriter writer;
    private boolean closed;
    /** Documents whose pages were copied here: PDFBox shares their streams, so they close after this one is saved. */
    private final List<PdfDocument> copySources = new ArrayList<>();
    /** Set when this document's pages were copied into another one that is not yet written. */
    private PdfDocument copyTarget;

    public PdfDocument(PdfReader reader) {
        this(reader, null);
    }

    public PdfDocument(PdfReader reader, PdfWriter writer) {
        try {
            this.document = Loader.loadPDF(reader.file, reader.properties.passwordString());
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException("Bad user password. Password is not provided or wrong password provided.", e);
        } catch (IOException e) {
            throw new UncheckedIOException("PDF cannot be read: " + reader.file, e);
        }
        this.writer = writer;
    }

    /** A new, empty document, written to {@code writer} on close(). */
    public PdfDocument(PdfWriter writer) {
        this.document = new PDDocument();
        this.writer = writer;
    }

    /** The pages handed out, one PdfPage for each page (a canvas's state stays with it). */
    private final java.util.Map<org.apache.pdfbox.pdmodel.PDPage, PdfPage> pages = new java.util.HashMap<>();

    /** The page of 1-based number {@code pageNum}. */
    public PdfPage getPage(int pageNum) {
        return pages.computeIfAbsent(document.getPage(pageNum - 1), PdfPage::new);
    }

    public PdfCatalog getCatalog() {
        return new PdfCatalog(document);
    }

    /** The PDFBox document behind this one (the layout stand-in writes its pages). */
    public PDDocument getPdfBoxDocument() {
        return document;
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    public boolean isTagged() {
        PDMarkInfo markInfo = document.getDocumentCatalog().getMarkInfo();
        return markInfo != null && markInfo.isMarked();
    }

    public PdfDocument setTagged() {
        PDDocumentCatalog catalog = document.getDocumentCatalog();
        PDMarkInfo markInfo = catalog.getMarkInfo();
        if (markInfo == null) {
            markInfo = new PDMarkInfo();
            catalog.setMarkInfo(markInfo);
        }
        markInfo.setMarked(true);
        return this;
    }

    public boolean hasOutlines() {
        return document.getDocumentCatalog().getDocumentOutline() != null;
    }

    /** Outlines are not copied by this stand-in; nothing to prepare. */
    public void initializeOutlines() {
    }

    /** Appends the pages {@code pagesToCopy} (numbered from 1) of this document to {@code target}. */
    public void copyPagesTo(List<Integer> pagesToCopy, PdfDocument target) {
        try {
            for (Integer pageNumber : pagesToCopy) {
                target.document.importPage(document.getPage(pageNumber - 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (copyTarget == null) {
            copyTarget = target;
            target.copySources.add(this);
        }
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (copyTarget != null && !copyTarget.closed) {
            // The target still needs this document's content; it closes this one when written.
            return;
        }
        try {
            if (writer != null) {
                WriterProperties props = writer.properties;
                if (document.isEncrypted()) {
                    document.setAllSecurityToBeRemoved(true);
                }
                if (props.encrypted) {
                    document.protect(protectionPolicy(props));
                }
                document.save(writer.file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("PDF cannot be written: " + writer.file, e);
        } finally {
            try {
                document.close();
            } catch (IOException ignored) {
                // Nothing is left to release.
            }
            for (PdfDocument source : copySources) {
                if (source.closed) {
                    source.copyTarget = null;
                    source.closed = false;
                    source.close();
                }
            }
        }
    }

    private static StandardProtectionPolicy protectionPolicy(WriterProperties props) {
        int p = props.permissions;
        AccessPermission permission = new AccessPermission();
        permission.setCanPrint((p & EncryptionConstants.ALLOW_DEGRADED_PRINTING) != 0);
        permission.setCanPrintFaithful((p & 2048) != 0);
        permission.setCanModify((p & EncryptionConstants.ALLOW_MODIFY_CONTENTS) != 0);
        permission.setCanExtractContent((p & EncryptionConstants.ALLOW_COPY) != 0);
        permission.setCanModifyAnnotations((p & EncryptionConstants.ALLOW_MODIFY_ANNOTATIONS) != 0);
        permission.setCanFillInForm((p & EncryptionConstants.ALLOW_FILL_IN) != 0);
        permission.setCanExtractForAccessibility((p & EncryptionConstants.ALLOW_SCREENREADERS) != 0);
        permission.setCanAssembleDocument((p & EncryptionConstants.ALLOW_ASSEMBLY) != 0);
        String user = props.userPassword == null ? "" : new String(props.userPassword, StandardCharsets.ISO_8859_1);
        String owner = props.ownerPassword == null ? "" : new String(props.ownerPassword, StandardCharsets.ISO_8859_1);
        StandardProtectionPolicy policy = new StandardProtectionPolicy(owner, user, permission);
        // DO_NOT_ENCRYPT_METADATA has no PDFBox counterpart: the metadata is encrypted too.
        switch (props.encryptionAlgorithm & EncryptionConstants.ENCRYPTION_MASK) {
            case EncryptionConstants.STANDARD_ENCRYPTION_40:
                policy.setEncryptionKeyLength(40);
                policy.setPreferAES(false);
                break;
            case EncryptionConstants.STANDARD_ENCRYPTION_128:
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(false);
                break;
            case EncryptionConstants.ENCRYPTION_AES_256:
                policy.setEncryptionKeyLength(256);
                break;
            default:
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(true);
                break;
        }
        return policy;
    }
}
