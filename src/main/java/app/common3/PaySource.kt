package app.common3

/**
 * The cashier entrance as the pages that name it the "pay source" write it: the source is the
 * entrance (OcrTextConstants.primaryText), subSource its detail, extra the source page.
 */
object PaySource {
    var source: String
        get() = OcrTextConstants.primaryText
        set(value) { OcrTextConstants.primaryText = value }
    var entrance: String
        get() = OcrTextConstants.primaryText
        set(value) { OcrTextConstants.primaryText = value }
    var currentSource: String
        get() = OcrTextConstants.primaryText
        set(value) { OcrTextConstants.primaryText = value }

    var subSource: String
        get() = OcrTextConstants.secondaryText
        set(value) { OcrTextConstants.secondaryText = value }
    var subEntrance: String
        get() = OcrTextConstants.secondaryText
        set(value) { OcrTextConstants.secondaryText = value }

    var extra: String
        get() = OcrTextConstants.tertiaryText
        set(value) { OcrTextConstants.tertiaryText = value }

    /** The page the entrance path starts from. */
    val sourcePrefix: String get() = OcrTextConstants.tertiaryText
}
