package pinyin

/**
 * The same pinyin initials as PinyinUtil.getFirstSpell, under the name the image-saving path uses.
 */
object Utils {
    @JvmStatic
    fun toPinyinInitials(name: String?): String = PinyinUtil.getFirstSpell(name)
}
