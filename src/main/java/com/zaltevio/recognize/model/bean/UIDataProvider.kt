/*
 * Supplies the fixed menu entries, image filters, language lists and resource bundles that screens
 * build from, and keeps the user's stored common function list in step with them. Most get*
 * functions build a new list of literal resource ids on every call, and each property at the end
 * only forwards to one of them. The stored list goes from SettingsStore through
 * getHomeToolsRecommendsOld, which seeds the default on first use, then through checkSaveHomeMenu,
 * which matches saved entries against the tool index, and last through getHomeToolsRecommends,
 * which filters by Config.isCloudControlVivo. Three lazy fields cache the default list, the tool
 * index and the set of controlled ids for the rest of the process, so a later change to the flag
 * does not rebuild them.
 */
package com.zaltevio.recognize.model.bean

import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import app.recommend.RecommendApp
import app.settings.SettingsStore
import app.util.FontUtils as AppContext

/**
 * Being an object, the three lazy caches below exist once per process and are shared by every
 * caller; with the default lazy mode each one is built at most once, even if first touched from
 * several threads.
 */
object UIDataProvider {
    /**
     * Holds one list built by getHomeToolsRecommendsDefault on first use. It is the list written
     * to SettingsStore and returned on first seeding, and its entries go into the tool index. A
     * call to getHomeToolsRecommendsDefault still builds a new list each time, separate from this
     * cached one.
     */
    private val mHomeToolsRecommendsDefault: ArrayList<HomeMenu> by lazy { return@lazy UIDataProvider.getHomeToolsRecommendsDefault() }
    /**
     * Index of every tool a stored common function list may refer to, keyed by id and built once
     * on first use. A tool whose list is not added here is dropped from stored lists by
     * checkSaveHomeMenu. Because getRecommends reads Config.isCloudControlVivo, the flag's value
     * at first access decides, for the rest of the process, whether ids R.id.repairTools and R.id.audioToText
     * are in the index.
     */
    private val mAllTools: HashMap<Int, HomeMenu> by lazy {
        // Collecting into a HashSet removes repeated entries only as far as HomeMenu's own
        // equality allows. The id map built below collapses entries that share an id whether or
        // not they are equal.
        val hashSet = HashSet<HomeMenu>()
        hashSet.addAll(getHomeItem2())
        hashSet.addAll(getUniversalRecognition())
        hashSet.addAll(getTicketList())
        hashSet.addAll(getCarOcrHomeMenu())
        hashSet.addAll(getRecommends())
        hashSet.addAll(mHomeToolsRecommendsDefault)
        hashSet.addAll(getAudio2TextTools())
        hashSet.addAll(homeToolsPdf2Other())
        hashSet.addAll(homeToolsOther2Pdf())
        hashSet.addAll(homeToolsPdfEdit())
        hashSet.addAll(getCadMenu())
        hashSet.addAll(getOfdMenu())
        hashSet.addAll(getHomeTransTools())
        hashSet.addAll(getImageTools())
        hashSet.addAll(getIdentificationPhotoTools())
        hashSet.addAll(getRepairTools())
        hashSet.addAll(getScanTools())
        hashSet.addAll(getCountTools())
        hashSet.addAll(getMeasureTools())
        hashSet.addAll(getQRCordTools())
        hashSet.addAll(getHotTools())
        // When several entries share an id, such as the five translation entries with 2131297028,
        // the one the map keeps is the last in HashSet iteration order, not in the order of the
        // lists above. checkSaveHomeMenu therefore looks for a translation match by id and ocrType
        // before it falls back to this map.
        return@lazy HashMap<Int, HomeMenu>().apply {
            hashSet.forEach {
                this[it.id] = it
            }
        }
    }

    /**
     * Keeps stored entries whose id is in the index, in stored order. Each one is swapped for the
     * indexed instance, or for the translation tool of the same id and type when several share its
     * id, so its other fields come from the current lists rather than from what was
     * saved. Unknown ids are dropped, duplicates in the stored list are kept, and an empty input
     * gives an empty list.
     */
    private fun checkSaveHomeMenu(list: List<HomeMenu>): ArrayList<HomeMenu> {
        // The !! below cannot throw: the filter has just checked containsKey on the same map, and
        // nothing writes to the map after the lazy builds it. getHomeTransTools is called again
        // for each saved entry, so a new list is built per element.
        return ArrayList(list.filter {
            mAllTools.containsKey(it.id)
        }.map { saved ->
            getHomeTransTools().firstOrNull { it.id == saved.id && it.ocrType == saved.ocrType }
                ?: mAllTools[saved.id]!!
        })
    }

    /**
     * Resolves the stored common function list in three cases. If the stored list is not empty, it
     * is matched against the tool index, and the result may be empty if no stored id is known. If
     * it is empty and was already seeded, the empty list comes back as is, so a user who removed
     * every entry does not get the default back. Otherwise this is the first use: the default is
     * stored and returned. For example, on first launch the stored list is empty and the flag
     * false, so the 13 default entries are saved and returned.
     */
    private fun getHomeToolsRecommendsOld(): ArrayList<HomeMenu> {
        val oldData = SettingsStore.commonFunctionList
        if (oldData.isNotEmpty()) {
            return checkSaveHomeMenu(oldData)
        }
        // The init flag tells a list that was never seeded apart from one that was seeded and
        // later emptied. Both are empty, so the content alone cannot tell them apart.
        if (SettingsStore.isCommonFunctionListInit) {
            return oldData
        } else {
            // The flag is set before the default is stored. Both writes go to SettingsStore, so
            // the next call takes one of the first two branches.
            SettingsStore.isCommonFunctionListInit = true
            // The cached default instance is both stored and returned here. getHomeToolsRecommends
            // copies it through filter, so its callers get a new list.
            SettingsStore.commonFunctionList = mHomeToolsRecommendsDefault
            return mHomeToolsRecommendsDefault
        }
    }

    /**
     * Ids of the six entries from getRepairTools and getAudio2TextTools, built once.
     * getHomeToolsRecommends drops stored entries with these ids while Config.isCloudControlVivo
     * is set.
     */
    private val mVivoControlList: HashSet<Int> by lazy { return@lazy getVivoControlList().map { it.id }.toHashSet() }
    /**
     * Returns repair tools first, then audio tools. Only the ids are used, so the order does not
     * affect the set built from it.
     */
    private fun getVivoControlList(): List<HomeMenu> {
        val result = ArrayList<HomeMenu>()
        result.addAll(getRepairTools())
        result.addAll(getAudio2TextTools())
        return result
    }

    /**
     * Two audio entries, imported audio and video voice. Both feed the controlled id set as well
     * as the tool index.
     */
    fun getAudio2TextTools(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296910, 2131624093, 2131821132, ocrType = RCOcrType.ImportAudio2Text),
            HomeMenu(2131297011, 2131624297, 2131821843, ocrType = RCOcrType.VideoVoice2Text)
        )
    }

    /**
     * Four CAD conversion entries, each tied to its RCOcrType.
     */
    fun getCadMenu(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296905, 2131231146, 2131820810, ocrType = RCOcrType.CAD2PDF),
            HomeMenu(2131296904, 2131231145, 2131820809, ocrType = RCOcrType.CAD2Image),
            HomeMenu(2131296972, 2131231262, 2131821392, ocrType = RCOcrType.PDF2CAD),
            HomeMenu(2131296906, 2131231148, 2131820812, ocrType = RCOcrType.CADChangeVersion)
        )
    }

    /**
     * Four vehicle OCR entries, passed positionally with an empty string as the fourth argument,
     * unlike the lists that name ocrType.
     */
    fun getCarOcrHomeMenu(): List<HomeMenu> = arrayListOf(
        HomeMenu(2131296953, 2131231244, 2131821328, "", RCOcrType.OCR_CP),
        HomeMenu(2131296957, 2131231248, 2131821333, "", RCOcrType.OCR_DCP),
        HomeMenu(2131296955, 2131231246, 2131821329, "", RCOcrType.OCR_CX),
        HomeMenu(2131296966, 2131231255, 2131821327, "", RCOcrType.OCR_VIN)
    )

    /**
     * Fourteen counting entries, with ImageCount first. getImageCountMenu lists the same thirteen
     * counting types without ImageCount, as Menu objects.
     */
    fun getCountTools(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131297009, 2131624294, 2131821689, ocrType = RCOcrType.ImageCount),
            HomeMenu(2131296921, 2131624108, 2131821040, ocrType = RCOcrType.SteelTubeCount),
            HomeMenu(2131296915, 2131624102, 2131821006, ocrType = RCOcrType.SquareTubeCount),
            HomeMenu(2131297024, 2131624338, 2131821806, ocrType = RCOcrType.OvalTubeCount),
            HomeMenu(2131296922, 2131624109, 2131821043, ocrType = RCOcrType.RebarCount),
            HomeMenu(2131296939, 2131624198, 2131821165, ocrType = RCOcrType.RoundBuckleCount),
            HomeMenu(2131296992, 2131624237, 2131821421, ocrType = RCOcrType.FrogCount),
            HomeMenu(2131296936, 2131624193, 2131821158, ocrType = RCOcrType.QuickReleaseFrameCount),
            HomeMenu(2131297036, 2131231579, 2131821900, ocrType = RCOcrType.GeneralCircleStatistics),
            HomeMenu(2131296917, 2131231577, 2131821032, ocrType = RCOcrType.GeneralSquareStatistics),
            HomeMenu(2131296919, 2131624107, 2131821035, ocrType = RCOcrType.ConstructionSiteCommonCount),
            HomeMenu(2131297006, 2131624284, 2131821669, ocrType = RCOcrType.CommonLifeCount),
            HomeMenu(2131297025, 2131624339, 2131821807, ocrType = RCOcrType.GeneralStatistics),
            HomeMenu(2131297004, 2131231578, 2131821538, ocrType = RCOcrType.ClickCount)
        )
    }

    /**
     * Chooses the crop page button label from the OCR type. Every branch but one resolves a string
     * resource through AppContext.appContext, so that must be usable when this is called.
     * ClickCount and the two General*Statistics types are not in the counting branch, so they get
     * the default label from the else branch.
     */
    fun getCropPageButtonText(ocrType: RCOcrType): String {
        return when (ocrType) {
            RCOcrType.PaintBlackAndWhitePhoto -> {
                AppContext.appContext.getString(2131821772)
            }
            RCOcrType.PhotoZoomPro -> {
                AppContext.appContext.getString(2131821773)
            }
            RCOcrType.FuzzyFaceRepair, RCOcrType.OldPhotoRepair -> {
                AppContext.appContext.getString(2131821776)
            }
            RCOcrType.ContractScan, RCOcrType.TestPaperScan, RCOcrType.PhotoScan, RCOcrType.NoteScan, RCOcrType.BillScan, RCOcrType.CameraScan -> {
                AppContext.appContext.getString(2131821515)
            }
            RCOcrType.Image2Word, RCOcrType.PicToPDF, RCOcrType.CameraTranslate -> {
                AppContext.appContext.getString(2131821302)
            }
            RCOcrType.SteelTubeCount, RCOcrType.SquareTubeCount, RCOcrType.OvalTubeCount, RCOcrType.RebarCount, RCOcrType.RoundBuckleCount, RCOcrType.FrogCount, RCOcrType.QuickReleaseFrameCount, RCOcrType.ConstructionSiteCommonCount, RCOcrType.CommonLifeCount, RCOcrType.GeneralStatistics, RCOcrType.ImageCount -> {
                AppContext.appContext.getString(2131820887)
            }
            RCOcrType.AreaMeasure -> {
                AppContext.appContext.getString(2131821231)
            }
            // This branch returns a literal string rather than a resource, so its text does not
            // come from the resource lookup the other branches use.
            RCOcrType.ErasePage -> {
                "擦除"
            }
            else -> {
                AppContext.appContext.getString(2131821323)
            }
        }
    }

    /**
     * The eight filters in display order. The list is new on each call, but its elements are the
     * shared ImageFilterModel values.
     */
    fun getFilterList(): List<ImageFilterModel> {
        return arrayListOf(
            ImageFilterModel.FilterOriginal,
            ImageFilterModel.FilterCustom,
            ImageFilterModel.FilterEnhance,
            ImageFilterModel.FilterSharpen,
            ImageFilterModel.FilterBrightness,
            ImageFilterModel.FilterGray,
            ImageFilterModel.FilterBlackWhite,
            ImageFilterModel.FilterSaveInk
        )
    }

    /**
     * Two home entries. The first has no ocrType, so it takes whatever default HomeMenu's
     * constructor gives.
     */
    fun getHomeItem1(): List<HomeMenu> = arrayListOf(
        HomeMenu(2131296908, 2131624091, 2131821080),
        HomeMenu(2131296996, 2131624257, 2131820817, ocrType = RCOcrType.CameraWords)
    )

    /**
     * Nine home entries. The last is the shared HomeMenu.erasePageMenu rather than a new one, so
     * every call returns the same object in that position.
     */
    fun getHomeItem2(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296900, 2131231131, 2131821076, ocrType = RCOcrType.AreaMeasure),
            HomeMenu(2131296901, 2131231132, 2131821077, ocrType = RCOcrType.AreaMeasureAuto),
            HomeMenu(2131297009, 2131624294, 2131821689, ocrType = RCOcrType.ImageCount),
            HomeMenu(2131296902, 2131624118, 2131821079, ocrType = RCOcrType.Image2Excel),
            HomeMenu(2131297039, 2131624165, 2131821906, ocrType = RCOcrType.PapersIdForeground),
            HomeMenu(2131297029, 2131624162, 2131821881, ocrType = RCOcrType.CameraScan),
            HomeMenu(2131297012, 2131624136, 2131821349, ocrType = RCOcrType.HandWriteOcr),
            HomeMenu(2131297026, 2131231220, 2131821867, ocrType = RCOcrType.WaterCamera),
            HomeMenu.erasePageMenu
        )
    }

    /**
     * Builds the entry list for a sort tab. Indexes 1, 2 and 3 each have their own scan entries,
     * and any other value, including 0 and negatives, gets the CameraWords set. CameraScan is in
     * every case. For example, sortIndex 2 gives TestPaperScan, CameraScan and the trailing entry,
     * three items; sortIndex 0 gives CameraWords and CameraScan only.
     */
    fun getHomeMenuBySortIndex(sortIndex: Int): List<HomeMenu> {
        val filterType = when (sortIndex) {
            1 -> {
                listOf(
                    HomeMenu(2131296991, 2131624236, 2131821419, ocrType = RCOcrType.BillScan),
                    HomeMenu(2131296927, 2131624169, 2131821103, ocrType = RCOcrType.ContractScan),
                    HomeMenu(2131297029, 2131624162, 2131821881, ocrType = RCOcrType.CameraScan)
                )
            }
            2 -> {
                listOf(
                    HomeMenu(2131297007, 2131624293, 2131821685, ocrType = RCOcrType.TestPaperScan),
                    HomeMenu(2131297029, 2131624162, 2131821881, ocrType = RCOcrType.CameraScan)
                )
            }
            3 -> {
                listOf(
                    HomeMenu(2131296903, 2131624031, 2131820799, ocrType = RCOcrType.NoteScan),
                    HomeMenu(2131297041, 2131624384, 2131821913, ocrType = RCOcrType.PhotoScan),
                    HomeMenu(2131297029, 2131624162, 2131821881, ocrType = RCOcrType.CameraScan)
                )
            }
            else -> {
                listOf(
                    HomeMenu(2131296996, 2131231157, 2131820817, ocrType = RCOcrType.CameraWords),
                    HomeMenu(2131297029, 2131624162, 2131821881, ocrType = RCOcrType.CameraScan)
                )
            }
        }
        val result: ArrayList<HomeMenu> = arrayListOf()
        result.addAll(filterType)
        // Only a positive index gets the trailing entry, so 0 and negative values return two
        // items, while an index such as 7 returns the CameraWords set plus the trailing entry.
        if (sortIndex > 0) {
            // The trailing entry has id -1 and no ocrType. That id appears in no other list in
            // this object.
            result.add(HomeMenu(-1, 2131231123, 2131820723))
        }
        return result
    }

    /**
     * The vivo flag is read on every call, unlike the lazy id set it is checked against. With the
     * flag set, an entry is kept only if its id is not a repair or audio tool id. For example, a
     * stored [CameraScan, OldPhotoRepair] gives [CameraScan]. The list kept in SettingsStore is
     * left as it was.
     */
    fun getHomeToolsRecommends(): ArrayList<HomeMenu> {
        return ArrayList(getHomeToolsRecommendsOld().filter { item ->
            !Config.isCloudControlVivo || !mVivoControlList.contains(item.id)
        })
    }

    /**
     * Thirteen default entries, built anew on each call. Two of them, the image-to-Excel export
     * and the 2131297032 photo entry, carry no ocrType, so checkSaveHomeMenu matches them by id
     * alone.
     */
    fun getHomeToolsRecommendsDefault(): ArrayList<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131297029, 2131624162, 2131821881, ocrType = RCOcrType.CameraScan),
            HomeMenu(2131297039, 2131624165, 2131821906, ocrType = RCOcrType.PapersIdForeground),
            HomeMenu(2131297009, 2131624294, 2131821689, ocrType = RCOcrType.ImageCount),
            HomeMenu(2131296925, 2131231214, 2131821065, ocrType = RCOcrType.HeightMeasure),
            HomeMenu(2131297000, 2131231271, 2131821512, ocrType = RCOcrType.RuleMeasure),
            HomeMenu(2131297021, 2131624156, 2131821082, ocrType = RCOcrType.PicToPDF),
            HomeMenu(2131296944, 2131231127, 2131821234, ocrType = RCOcrType.MeasureArHeight),
            HomeMenu(2131296945, 2131231129, 2131821235, ocrType = RCOcrType.MeasureArWidth),
            HomeMenu(2131296943, 2131231126, 2131821233, ocrType = RCOcrType.MeasureArArea),
            HomeMenu(R.id.menuExportImage2Excel, 2131624371, 2131821883),
            HomeMenu(2131297032, 2131624372, 2131821884),
            HomeMenu(2131296962, 2131231253, 2131821342, ocrType = RCOcrType.PdfOcr),
            HomeMenu(2131297022, 2131624321, 2131821083, "", RCOcrType.Image2Word)
        )
    }

    /**
     * Eleven translation entries. Five share id 2131297028 and differ only in ocrType and
     * resources, which is why checkSaveHomeMenu matches this list by both id and ocrType.
     */
    fun getHomeTransTools(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296995, 2131624256, 2131821326, ocrType = RCOcrType.CameraTranslate),
            HomeMenu(2131297027, 2131624367, 2131821871),
            HomeMenu(2131297037, 2131624164, 2131821901, ocrType = RCOcrType.VoiceTranslate),
            HomeMenu(2131296909, 2131624092, 2131820919, ocrType = RCOcrType.ImportAudio2Translate),
            HomeMenu(2131297010, 2131624296, 2131821696, ocrType = RCOcrType.VideoVoiceTranslate),
            HomeMenu(2131297023, 2131624159, 2131821799, ocrType = RCOcrType.SimultaneousInterpretation),
            HomeMenu(2131297028, 2131624369, 2131821872, ocrType = RCOcrType.DocumentsTranslate),
            HomeMenu(2131297028, 2131624331, 2131821402, ocrType = RCOcrType.PdfTranslate),
            HomeMenu(2131297028, 2131624330, 2131820954, ocrType = RCOcrType.ExcelTranslate),
            HomeMenu(2131297028, 2131624332, 2131821457, ocrType = RCOcrType.PPTTranslate),
            HomeMenu(2131297028, 2131624333, 2131821804, ocrType = RCOcrType.TXTTranslate)
        )
    }

    // 热门功能
    fun getHotTools(): List<HomeMenu> {
        // CameraWords here has the same id and icon as in getHomeMenuBySortIndex but a different
        // text resource. Which of the same-id entries the tool index keeps depends on set order.
        return arrayListOf(
            HomeMenu(2131296996, 2131231157, 2131821348, ocrType = RCOcrType.CameraWords),
            HomeMenu(2131297030, 2131624163, 2131821882, "", RCOcrType.UniversalRecognition),
            HomeMenu(2131297009, 2131624294, 2131821689, ocrType = RCOcrType.ImageCount)
        )
    }

    /**
     * Nine ID photo choices as Menu objects, each bound to an IdPhoto RCOcrType. They are separate
     * from getIdentificationPhotoTools, whose HomeMenu entries have no ocrType.
     */
    fun getIdPhotoMenu(): List<Menu> {
        return arrayListOf(
            Menu(2131821361, 2131624053, RCOcrType.IdPhotoOneInch),
            Menu(2131821802, 2131624033, RCOcrType.IdPhotoTwoInch),
            Menu(2131821148, 2131624042, RCOcrType.IdPhotoResume),
            Menu(2131821902, 2131624034, RCOcrType.IdPhotoCET),
            Menu(2131820892, 2131624035, RCOcrType.IdPhotoCommon),
            Menu(2131821105, 2131624041, RCOcrType.IdPhotoPassPort),
            Menu(2131821161, 2131624044, RCOcrType.IdPhotoTest),
            Menu(2131821481, 2131624047, RCOcrType.IdPhotoOther),
            Menu(2131821884, 2131624052, RCOcrType.IdPhotoCustom)
        )
    }

    /**证件照工具集合*/
    fun getIdentificationPhotoTools(): List<HomeMenu> {
        // Nine ID photo entries with no ocrType, so any lookup that compares ocrType sees the
        // HomeMenu default. The first entry also appears in the default common list.
        return arrayListOf(
            HomeMenu(2131297032, 2131624372, 2131821884),
            HomeMenu(2131297035, 2131624379, 2131821361),
            HomeMenu(2131296938, 2131624009, 2131821802),
            HomeMenu(2131296933, 2131624189, 2131821148),
            HomeMenu(2131297038, 2131624381, 2131821902),
            HomeMenu(2131296907, 2131624082, 2131820892),
            HomeMenu(2131296928, 2131624170, 2131821105),
            HomeMenu(2131296937, 2131624194, 2131821161),
            HomeMenu(2131296997, 2131624258, 2131821481)
        )
    }

    /**
     * Returns the resource bundle for a conversion type. Types 2 to 9 have fixed entries, and any
     * other value, such as 0, 1 or 10, falls through to the else bundle. The first argument is
     * always the type passed in. Types 2 and 3 share the same second and last three values, as do
     * 4 and 5, and types 6 to 9 share theirs with the else bundle.
     */
    fun getImageConvertTypeInfo(type: Int): ImageConvertTypeInfo {
        return when (type) {
            2 -> ImageConvertTypeInfo(
                type,
                2131821680,
                2131821715,
                2131821681,
                2131820867,
                2131820873,
                2131821439
            )
            3 -> ImageConvertTypeInfo(
                type,
                2131821293,
                2131821715,
                2131821294,
                2131820867,
                2131820873,
                2131821439
            )
            4 -> ImageConvertTypeInfo(
                type,
                2131821682,
                2131821717,
                2131821683,
                2131821500,
                2131820876,
                2131821441
            )
            5 -> ImageConvertTypeInfo(
                type,
                2131821295,
                2131821717,
                2131821296,
                2131821500,
                2131820876,
                2131821441
            )
            6 -> ImageConvertTypeInfo(
                type,
                2131821453,
                2131821718,
                2131821454,
                2131821791,
                2131820874,
                2131821440
            )
            7 -> ImageConvertTypeInfo(
                type,
                2131821150,
                2131821718,
                2131821151,
                2131821791,
                2131820874,
                2131821440
            )
            8 -> ImageConvertTypeInfo(
                type,
                2131821062,
                2131821718,
                2131821063,
                2131821791,
                2131820874,
                2131821440
            )
            9 -> ImageConvertTypeInfo(
                type,
                2131821483,
                2131821718,
                2131821484,
                2131821791,
                2131820874,
                2131821440
            )
            else -> {
                ImageConvertTypeInfo(
                    type,
                    2131821883,
                    2131821718,
                    2131821121,
                    2131821791,
                    2131820874,
                    2131821440
                )
            }
        }
    }

    /**
     * The thirteen counting types from getCountTools without ImageCount, in the same order, as
     * Menu objects. It returns an ArrayList so callers can change their copy.
     */
    fun getImageCountMenu(): ArrayList<Menu> {
        return arrayListOf(
            Menu(2131821039, 2131624039, RCOcrType.SteelTubeCount),
            Menu(2131820998, 2131624036, RCOcrType.SquareTubeCount),
            Menu(2131821805, 2131624050, RCOcrType.OvalTubeCount),
            Menu(2131821042, 2131624040, RCOcrType.RebarCount),
            Menu(2131821164, 2131624045, RCOcrType.RoundBuckleCount),
            Menu(2131821420, 2131624046, RCOcrType.FrogCount),
            Menu(2131821157, 2131624043, RCOcrType.QuickReleaseFrameCount),
            Menu(2131821899, 2131624054, RCOcrType.GeneralCircleStatistics),
            Menu(2131821031, 2131624037, RCOcrType.GeneralSquareStatistics),
            Menu(2131821035, 2131624038, RCOcrType.ConstructionSiteCommonCount),
            Menu(2131821669, 2131624049, RCOcrType.CommonLifeCount),
            Menu(2131821807, 2131624051, RCOcrType.GeneralStatistics),
            Menu(2131821538, 2131624048, RCOcrType.ClickCount)
        )
    }

    /**图片工具*/
    fun getImageTools(): List<HomeMenu> {
        // Ten image tool entries. Three use named R.id values and the rest literal ids; only the
        // last has an ocrType. The first is also in the default common list.
        return arrayListOf(
            HomeMenu(R.id.menuExportImage2Excel, 2131624371, 2131821883),
            HomeMenu(2131297020, 2131624326, 2131821119),
            HomeMenu(R.id.menuExportImage2Word, 2131624325, 2131821117),
            HomeMenu(R.id.menuExportImage2bjt, 2131624064, 2131821126),
            HomeMenu(2131297014, 2131624063, 2131821125),
            HomeMenu(2131296993, 2131624238, 2131821453),
            HomeMenu(2131296934, 2131624190, 2131821150),
            HomeMenu(2131296924, 2131624111, 2131821062),
            HomeMenu(2131296998, 2131624259, 2131821483),
            HomeMenu(2131296932, 2131624447, 2131821337, ocrType = RCOcrType.Image2Word)
        )
    }

    /**
     * Ten recognition languages in display order. Each one has a key in langToTranLangMap, so a
     * lookup for any of them finds a value.
     */
    fun getLangTypeList(): List<RCLangType> {
        val result = mutableListOf<RCLangType>()
        result.add(RCLangType.CHN_ENG)
        result.add(RCLangType.CHN)
        result.add(RCLangType.POR)
        result.add(RCLangType.FRE)
        result.add(RCLangType.GER)
        result.add(RCLangType.ITA)
        result.add(RCLangType.SPA)
        result.add(RCLangType.RUS)
        result.add(RCLangType.JAP)
        result.add(RCLangType.KOR)
        return result
    }

    /**
     * Eleven measuring entries. Seven of them (two area, height and four others) also appear in
     * getHomeItem2 or the default common list with the same ids.
     */
    fun getMeasureTools(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296900, 2131231131, 2131821076, ocrType = RCOcrType.AreaMeasure),
            HomeMenu(2131296901, 2131231132, 2131821077, ocrType = RCOcrType.AreaMeasureAuto),
            HomeMenu(2131296925, 2131231214, 2131821065, ocrType = RCOcrType.HeightMeasure),
            HomeMenu(2131296943, 2131231126, 2131821233, ocrType = RCOcrType.MeasureArArea),
            HomeMenu(2131296944, 2131231127, 2131821234, ocrType = RCOcrType.MeasureArHeight),
            HomeMenu(2131296945, 2131231129, 2131821235, ocrType = RCOcrType.MeasureArWidth),
            HomeMenu(2131297000, 2131231271, 2131821512, ocrType = RCOcrType.RuleMeasure),
            HomeMenu(2131296942, 2131231236, 2131821232, ocrType = RCOcrType.MeasureAngel),
            HomeMenu(2131296946, 2131231237, 2131821237, ocrType = RCOcrType.MeasureDb),
            HomeMenu(2131296949, 2131231240, 2131821242, ocrType = RCOcrType.MeasureZnz),
            HomeMenu(2131296947, 2131231238, 2131821240, ocrType = RCOcrType.MeasureSpy)
        )
    }

    /**
     * Six entries for the mine page, each built from two resource ids with no id or ocrType.
     */
    fun getMineOther(): List<RCHomeFuncBean> {
        return arrayListOf(
            RCHomeFuncBean(2131624248, 2131820872),
            RCHomeFuncBean(2131624247, 2131820719),
            RCHomeFuncBean(2131624251, 2131821800),
            RCHomeFuncBean(2131624431, 2131821046),
            RCHomeFuncBean(2131624395, 2131820816),
            RCHomeFuncBean(2131624249, 2131821741)
        )
    }

    /**
     * Three OFD entries: two conversions and a reader.
     */
    fun getOfdMenu(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296970, 2131231259, 2131821355, ocrType = RCOcrType.OFD2PDF),
            HomeMenu(2131296969, 2131231258, 2131821354, ocrType = RCOcrType.OFD2Image),
            HomeMenu(2131296971, 2131231260, 2131821357, ocrType = RCOcrType.OFDReader)
        )
    }

    /**
     * Picks four example images for a photo processing type. Only three types have their own set,
     * so every other type, OldPhotoRepair included, gets the else set.
     */
    fun getPictureProcessingExample(ocrType: RCOcrType): PictureProcessingExample {
        return when (ocrType) {
            RCOcrType.PaintBlackAndWhitePhoto -> {
                PictureProcessingExample(2131624514, 2131624515, 2131624516, 2131624517)
            }
            RCOcrType.FuzzyFaceRepair -> {
                PictureProcessingExample(2131624533, 2131624534, 2131624535, 2131624536)
            }
            RCOcrType.PhotoZoomPro -> {
                PictureProcessingExample(2131624553, 2131624554, 2131624555, 2131624556)
            }
            else -> {
                PictureProcessingExample(2131624544, 2131624545, 2131624546, 2131624547)
            }
        }
    }

    /**
     * Two QR code entries, recognize and create.
     */
    fun getQRCordTools(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131297001, 2131624280, 2131821519, ocrType = RCOcrType.QRCodeRecognize),
            HomeMenu(2131297002, 2131624283, 2131821534, ocrType = RCOcrType.CreateQRCode)
        )
    }

    /**
     * This builds the group-level entries and re-reads Config.isCloudControlVivo on every call, so
     * the result can change between calls. The tool index keeps whatever it saw on its first
     * build. With the flag off it returns all 11 entries; with it on, 9.
     */
    fun getRecommends(): List<HomeMenu> {
        val result = arrayListOf(
            HomeMenu(R.id.repairTools, 2131624200, 2131821177),
            HomeMenu(R.id.pdfTool, 2131624129, 2131821403),
            HomeMenu(R.id.scanTools, 2131624135, 2131821688),
            HomeMenu(R.id.imageTools, 2131624322, 2131821783),
            HomeMenu(R.id.identificationPhotoTool, 2131624382, 2131821909),
            HomeMenu(R.id.qrCordTools, 2131624100, 2131820950),
            HomeMenu(R.id.audioToText, 2131624376, 2131821892),
            HomeMenu(R.id.countTools, 2131624191, 2131821153),
            HomeMenu(R.id.measureTools, 2131231239, 2131820850),
            HomeMenu(R.id.homeTransTools, 2131624138, 2131821771),
            HomeMenu(2131296920, 2131624125, 2131821036)
        )
        // When the flag is set, ids R.id.repairTools and R.id.audioToText are removed. These ids appear in no
        // other list, so they are also missing from the tool index if it is built while the flag
        // is set.
        return if (Config.isCloudControlVivo) {
            result.filter {
                when (it.id) {
                    R.id.repairTools, R.id.audioToText -> false
                    else -> true
                }
            }
        } else {
            result
        }
    }

    /**
     * Four photo repair entries. Their ids feed the controlled id set, and getCropPageButtonText
     * and getPictureProcessingExample have branches for three of their types.
     */
    fun getRepairTools(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296941, 2131624201, 2131821178, ocrType = RCOcrType.OldPhotoRepair),
            HomeMenu(2131296923, 2131624110, 2131821061, ocrType = RCOcrType.PaintBlackAndWhitePhoto),
            HomeMenu(2131297018, 2131624324, 2131821785, ocrType = RCOcrType.PhotoZoomPro),
            HomeMenu(2131296950, 2131624207, 2131821246, ocrType = RCOcrType.FuzzyFaceRepair)
        )
    }

    /**
     * Seven scan entries. Their ids and resources match the scan entries used in
     * getHomeMenuBySortIndex and getHomeItem2.
     */
    fun getScanTools(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131297039, 2131624165, 2131821906, ocrType = RCOcrType.PapersIdForeground),
            HomeMenu(2131297029, 2131624162, 2131821881, ocrType = RCOcrType.CameraScan),
            HomeMenu(2131296927, 2131624169, 2131821103, ocrType = RCOcrType.ContractScan),
            HomeMenu(2131296991, 2131624236, 2131821419, ocrType = RCOcrType.BillScan),
            HomeMenu(2131296903, 2131624031, 2131820799, ocrType = RCOcrType.NoteScan),
            HomeMenu(2131297007, 2131624293, 2131821685, ocrType = RCOcrType.TestPaperScan),
            HomeMenu(2131297041, 2131624384, 2131821913, ocrType = RCOcrType.PhotoScan)
        )
    }

    /**
     * Five ticket OCR entries, passed positionally with an empty string as the fourth argument.
     */
    fun getTicketList(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296960, 2131231251, 2131821335, "", RCOcrType.OCR_HCP),
            HomeMenu(2131296956, 2131231247, 2131821347, "", RCOcrType.OCR_CZCP),
            HomeMenu(2131296958, 2131231249, 2131821332, "", RCOcrType.OCR_DEFP),
            HomeMenu(2131296968, 2131231257, 2131821351, "", RCOcrType.OCR_ZZS),
            HomeMenu(2131296954, 2131231245, 2131821330, "", RCOcrType.OCR_CST_FP)
        )
    }

    /**
     * Returns the translation languages. AUTO is added first only for the source side, so the
     * source list has 28 entries and the target list 27, with the same order after AUTO.
     */
    fun getTranLangTypeList(isSourceLangType: Boolean): List<RCTranLangType> {
        val result = mutableListOf<RCTranLangType>()
        if (isSourceLangType) {
            // AUTO can be a source but never a target. langToTranLangMap maps CHN_ENG to AUTO, so
            // that result only fits the source list.
            result.add(RCTranLangType.AUTO)
        }

        result.add(RCTranLangType.ZH)
        result.add(RCTranLangType.CHT)
        result.add(RCTranLangType.EN)
        result.add(RCTranLangType.JA)
        result.add(RCTranLangType.FR)
        result.add(RCTranLangType.TH)
        result.add(RCTranLangType.RU)
        result.add(RCTranLangType.DE)
        result.add(RCTranLangType.VI)
        result.add(RCTranLangType.SV)
        result.add(RCTranLangType.KO)
        result.add(RCTranLangType.EL)
        result.add(RCTranLangType.NL)
        result.add(RCTranLangType.PL)
        result.add(RCTranLangType.DA)
        result.add(RCTranLangType.FI)
        result.add(RCTranLangType.CS)
        result.add(RCTranLangType.HU)
        result.add(RCTranLangType.IT)
        result.add(RCTranLangType.PT)
        result.add(RCTranLangType.AR)
        result.add(RCTranLangType.ES)
        result.add(RCTranLangType.RO)
        result.add(RCTranLangType.ET)
        result.add(RCTranLangType.BG)
        result.add(RCTranLangType.SL)
        result.add(RCTranLangType.YUE)
        return result
    }

    /**百科识别*/
    fun getUniversalRecognition(): List<HomeMenu> {
        // Eleven recognition entries, each tied to its RCOcrType. The UniversalRecognition entry
        // is identical to the one in getHotTools.
        return arrayListOf(
            HomeMenu(2131297030, 2131624163, 2131821882, "", RCOcrType.UniversalRecognition),
            HomeMenu(2131296961, 2131231252, 2131821341, ocrType = RCOcrType.NumberOcr),
            HomeMenu(2131296926, 2131624126, 2131821067, "", RCOcrType.FlowersRecognition),
            HomeMenu(2131297042, 2131624166, 2131821914, "", RCOcrType.PlantRecognition),
            HomeMenu(2131296911, 2131624120, 2131820925, "", RCOcrType.AnimalsRecognition),
            HomeMenu(2131297005, 2131624133, 2131821651, "", RCOcrType.FruitsRecognition),
            HomeMenu(2131297003, 2131624132, 2131821536, "", RCOcrType.VegetablesRecognition),
            HomeMenu(2131296952, 2131231243, 2131821324, "", RCOcrType.OCR_CAI_PIN),
            HomeMenu(2131296965, 2131231254, 2131821345, "", RCOcrType.OCR_SHANG_BIAO),
            HomeMenu(2131296959, 2131231250, 2131821331, "", RCOcrType.OCR_DIBIAO),
            HomeMenu(2131296967, 2131231256, 2131821340, "", RCOcrType.OCR_NET_IMAGE_TEXT)
        )
    }

    /**
     * Four conversions into PDF. The PicToPDF entry is also in the default common list with the
     * same resources.
     */
    fun homeToolsOther2Pdf(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131297021, 2131624156, 2131821082, ocrType = RCOcrType.PicToPDF),
            HomeMenu(2131297033, 2131624157, 2131821101, ocrType = RCOcrType.Word2Pdf),
            HomeMenu(2131296994, 2131624154, 2131821100, ocrType = RCOcrType.Ppt2Pdf),
            HomeMenu(2131296914, 2131624140, 2131821078, ocrType = RCOcrType.Excel2Pdf)
        )
    }

    /**
     * Six conversions from PDF to other formats, each tied to its RCOcrType.
     */
    fun homeToolsPdf2Other(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296990, 2131624153, 2131821099, ocrType = RCOcrType.Pdf2Word),
            HomeMenu(2131296988, 2131624151, 2131821097, ocrType = RCOcrType.Pdf2Image),
            HomeMenu(2131296985, 2131624148, 2131821096, ocrType = RCOcrType.Pdf2Excel),
            HomeMenu(2131296987, 2131624150, 2131821098, ocrType = RCOcrType.Pdf2PPT),
            HomeMenu(2131296989, 2131624152, 2131821085, ocrType = RCOcrType.Pdf2Txt),
            HomeMenu(2131296986, 2131624149, 2131821084, ocrType = RCOcrType.Pdf2Html)
        )
    }

    /**
     * Thirteen PDF editing entries. Encrypt and decrypt share one icon resource, and the PdfOcr
     * entry is also in the default common list.
     */
    fun homeToolsPdfEdit(): List<HomeMenu> {
        return arrayListOf(
            HomeMenu(2131296979, 2131624143, 2131821086, ocrType = RCOcrType.PdfWatermark),
            HomeMenu(2131296980, 2131624144, 2131821093, ocrType = RCOcrType.PdfSign),
            HomeMenu(2131296984, 2131624147, 2131821087, ocrType = RCOcrType.PdfCompress),
            HomeMenu(2131296978, 2131624142, 2131821090, ocrType = RCOcrType.PdfEncrypt),
            HomeMenu(2131296977, 2131624142, 2131821088, ocrType = RCOcrType.PdfDecryption),
            HomeMenu(2131296982, 2131624146, 2131821089, ocrType = RCOcrType.PdfDirection),
            HomeMenu(2131296981, 2131624145, 2131821094, ocrType = RCOcrType.PdfSize),

            HomeMenu(2131296976, 2131624233, 2131821092, ocrType = RCOcrType.PdfMerge),
            HomeMenu(2131296973, 2131624232, 2131821095, ocrType = RCOcrType.PdfSplit),
            HomeMenu(2131296983, 2131624235, 2131821091, ocrType = RCOcrType.PdfExtractImage),
            HomeMenu(2131296962, 2131231253, 2131821342, ocrType = RCOcrType.PdfOcr),
            HomeMenu(2131296963, 2131231266, 2131821343, ocrType = RCOcrType.PdfJc),
            HomeMenu(2131296964, 2131231267, 2131821344, ocrType = RCOcrType.PdfPb)
        )
    }

    /**
     * Five recommended app entries. Each is built from an id, an application package name, two
     * resource ids and a literal description. None of them are HomeMenu objects, so they never
     * enter the tool index.
     */
    fun homeToolsRecommendApp(): List<RecommendApp> {
        return arrayListOf(
            RecommendApp(
                2131296899,
                "cn.solnero.idphoto",
                2131624024,
                2131821911,
                "百种尺寸&经典背景色&自然美颜"
            ),
            RecommendApp(
                2131296896,
                "com.zaltevio.easyphoto",
                2131624022,
                2131821896,
                "AI智能抠图给人物和物品换背景"
            ),
            RecommendApp(
                2131296894,
                "cn.solnero.androidlogodesign",
                2131624020,
                2131821174,
                "Logo设计&商标制作&精美模板"
            ),
            RecommendApp(
                2131296898,
                "com.zaltevio.audioeditor",
                2131624023,
                2131821898,
                "音频格式转换&提取&剪辑&合并"
            ),
            RecommendApp(
                2131296893,
                "com.zaltevio.filecompress",
                2131231052,
                2131820753,
                "解压zip包&压缩成zip包"
            )
        )
    }

    /**
     * Maps each of the ten recognition languages to a translation language. Most map to their
     * direct match, but CHN_ENG maps to AUTO and CHN to CHT. The map is new on each call.
     */
    fun langToTranLangMap(): Map<RCLangType, RCTranLangType> {
        return mapOf(
            RCLangType.CHN_ENG to RCTranLangType.AUTO,
            RCLangType.CHN to RCTranLangType.CHT,
            RCLangType.POR to RCTranLangType.PT,
            RCLangType.FRE to RCTranLangType.FR,
            RCLangType.GER to RCTranLangType.DE,
            RCLangType.ITA to RCTranLangType.IT,
            RCLangType.SPA to RCTranLangType.ES,
            RCLangType.RUS to RCTranLangType.RU,
            RCLangType.JAP to RCTranLangType.JA,
            RCLangType.KOR to RCTranLangType.KO,
        )
    }

    // The lists above as properties, for the callers that read them so.
    val QRCordTools: List<HomeMenu>
        @JvmName("QRCordToolsNow") get() = getQRCordTools()

    val audio2TextTools: List<HomeMenu>
        @JvmName("audio2TextToolsNow") get() = getAudio2TextTools()

    val cadMenu: List<HomeMenu>
        @JvmName("cadMenuNow") get() = getCadMenu()

    val carOcrHomeMenu: List<HomeMenu>
        @JvmName("carOcrHomeMenuNow") get() = getCarOcrHomeMenu()

    val countTools: List<HomeMenu>
        @JvmName("countToolsNow") get() = getCountTools()

    val filterList: List<ImageFilterModel>
        @JvmName("filterListNow") get() = getFilterList()

    val homeItem1: List<HomeMenu>
        @JvmName("homeItem1Now") get() = getHomeItem1()

    val homeItem2: List<HomeMenu>
        @JvmName("homeItem2Now") get() = getHomeItem2()

    val homeToolsRecommends: ArrayList<HomeMenu>
        /**
         * Each read runs the full stored list path. On first use it can write the default to
         * SettingsStore, and it reads the vivo flag again.
         */
        @JvmName("homeToolsRecommendsNow") get() = getHomeToolsRecommends()

    val homeToolsRecommendsDefault: ArrayList<HomeMenu>
        /**
         * Builds a new default list on each read, not the cached instance the seeding path uses.
         */
        @JvmName("homeToolsRecommendsDefaultNow") get() = getHomeToolsRecommendsDefault()

    val homeTransTools: List<HomeMenu>
        @JvmName("homeTransToolsNow") get() = getHomeTransTools()

    val hotTools: List<HomeMenu>
        @JvmName("hotToolsNow") get() = getHotTools()

    val identificationPhotoTools: List<HomeMenu>
        @JvmName("identificationPhotoToolsNow") get() = getIdentificationPhotoTools()

    val imageCountMenu: ArrayList<Menu>
        /**
         * A new ArrayList on each read, so changes a caller makes are not seen by other reads.
         */
        @JvmName("imageCountMenuNow") get() = getImageCountMenu()

    val imageTools: List<HomeMenu>
        @JvmName("imageToolsNow") get() = getImageTools()

    val langTypeList: List<RCLangType>
        @JvmName("langTypeListNow") get() = getLangTypeList()

    val measureTools: List<HomeMenu>
        @JvmName("measureToolsNow") get() = getMeasureTools()

    val mineOther: List<RCHomeFuncBean>
        @JvmName("mineOtherNow") get() = getMineOther()

    val ofdMenu: List<HomeMenu>
        @JvmName("ofdMenuNow") get() = getOfdMenu()

    val recommends: List<HomeMenu>
        /**
         * Reads the vivo flag on each access, so two reads can differ in length if the flag
         * changes between them.
         */
        @JvmName("recommendsNow") get() = getRecommends()

    val repairTools: List<HomeMenu>
        /**
         * Forwards to the repair list built anew on each read. It is separate from the lazy id
         * set, which is built only once.
         */
        @JvmName("repairToolsNow") get() = getRepairTools()

    val scanTools: List<HomeMenu>
        @JvmName("scanToolsNow") get() = getScanTools()

    val ticketList: List<HomeMenu>
        @JvmName("ticketListNow") get() = getTicketList()

    val universalRecognition: List<HomeMenu>
        @JvmName("universalRecognitionNow") get() = getUniversalRecognition()
}
