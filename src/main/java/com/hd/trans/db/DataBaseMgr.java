/*
 * Lazily built singleton: init must run once, before getInstance, which otherwise throws. It opens
 * the database, one DAO session and the preferences, then serves three areas: languages, translate
 * records and per-code quotas. Language pickers combine offered, which filters all languages by
 * voice support and the national list, with letter grouping. The recent-language lists are read
 * and written as comma-joined id strings through recordIds and addLanguageRecord.
 */
package com.hd.trans.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.hd.trans.db.bean.LanguageGroup;
import com.hd.trans.db.bean.Limit4UseBean;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.db.greenDao.DaoMaster;
import com.hd.trans.db.greenDao.DaoSession;
import com.hd.trans.db.greenDao.Limit4UseBeanDao;
import com.hd.trans.db.greenDao.SolneRoLanguageDao;
import com.hd.trans.db.greenDao.TranslateRecordDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The translation module's database: one greenDAO session over MyOpenHelper's database ("trans.db"), holding the
 * languages (from languages.json), the translate records (text and voice, with favourites) and the free-use quota
 * per function code (Limit4Use). The recently used languages ("常用语言") of the text and voice pickers are kept in
 * the module's preferences as language ids, newest first.
 */
public final class DataBaseMgr {
    private static final String DB_NAME = "trans.db";
    private static final String PREFS = "trans_language_records";
    /**
     * addLanguageRecord drops the oldest ids beyond this count.
     */
    private static final int MAX_RECORD_LANGUAGES = 6;
    /** Names of the national (minority) languages the "national" pickers offer, with Chinese. */
    private static final List<String> NATIONAL_NAMES = Arrays.asList("中文", "藏语", "维吾尔语", "蒙古语", "哈萨克语",
            "朝鲜语", "彝语", "壮语");

    /**
     * volatile makes the double-checked init publish a fully built instance to other threads.
     */
    private static volatile DataBaseMgr instance;

    private final DaoSession daoSession;
    private final SharedPreferences prefs;

    private DataBaseMgr(Context context) {
        MyOpenHelper helper = new MyOpenHelper(context, DB_NAME);
        // getWritableDb opens the database on the calling thread, so init does disk work where it
        // is called.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (DataBaseMgr.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity; later
                    // init calls with other contexts are ignored.
                    instance = new DataBaseMgr(context.getApplicationContext());
                }
            }
        }
    }

    public static DataBaseMgr getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DataBaseMgr.init was not called");
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    // ---- languages

    public void addLanguages(List<SolneRoLanguage> languages) {
        if (languages != null) {
            // A null list is ignored; rows with the same primary key are replaced, all in one
            // transaction.
            daoSession.getSolneRoLanguageDao().insertOrReplaceInTx(languages);
        }
    }

    public List<SolneRoLanguage> getAllLanguages() {
        // Ordered by FirstLetter and then Id, which is the order offered keeps.
        return daoSession.getSolneRoLanguageDao().queryBuilder()
                .orderAsc(SolneRoLanguageDao.Properties.FirstLetter, SolneRoLanguageDao.Properties.Id).list();
    }

    public SolneRoLanguage getLanguageByName(String name) {
        if (name == null) {
            return null;
        }
        List<SolneRoLanguage> list = daoSession.getSolneRoLanguageDao().queryBuilder()
                .where(SolneRoLanguageDao.Properties.Name.eq(name)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    private boolean isNational(SolneRoLanguage language) {
        // Exact name match against NATIONAL_NAMES.
        return NATIONAL_NAMES.contains(language.getName());
    }

    /** The languages a picker offers: voice pickers only those with speech, national pickers the national ones. */
    private List<SolneRoLanguage> offered(boolean isNational, boolean isVoice, SolneRoLanguage curLanguage) {
        List<SolneRoLanguage> out = new ArrayList<>();
        for (SolneRoLanguage language : getAllLanguages()) {
            // Voice pickers accept only supportVoice equal to exactly 1; with both flags false,
            // every language is offered.
            if (isVoice && language.getSupportVoice() != 1) {
                continue;
            }
            if (isNational && !isNational(language)) {
                continue;
            }
            out.add(language);
        }
        return out;
    }

    /** The offered languages grouped by first letter ("A", "B", ...; others under "#"), letters in order. */
    public List<LanguageGroup> getLanguageGroups(boolean isNational, boolean isVoice, SolneRoLanguage curLanguage) {
        // LinkedHashMap keeps insertion order, which is the sorted letter order, so the groups
        // come out in that order.
        Map<String, LanguageGroup> groups = new LinkedHashMap<>();
        List<SolneRoLanguage> languages = offered(isNational, isVoice, curLanguage);
        // List.sort is stable, so languages sharing a letter keep the FirstLetter-then-Id order.
        // "#" (char 35) sorts before "A" (65); letters outside A–Z sort after "Z" by char code.
        languages.sort((a, b) -> letter(a).compareTo(letter(b)));
        for (SolneRoLanguage language : languages) {
            String letter = letter(language);
            LanguageGroup group = groups.get(letter);
            if (group == null) {
                group = new LanguageGroup(letter);
                groups.put(letter, group);
            }
            group.addItem(language);
        }
        return new ArrayList<>(groups.values());
    }

    /** The voice picker's groups: the recently used voice languages, then all voice languages by letter. */
    public List<LanguageGroup> getLanguageGroups(SolneRoLanguage selectLan) {
        // The list from the other overload is a fresh ArrayList, so inserting at index 0 is
        // allowed.
        List<LanguageGroup> list = getLanguageGroups(false, true, selectLan);
        List<SolneRoLanguage> common = getCommonRecordLanguages(false, true, selectLan);
        // The "常用语言" group is added at the front only when at least one recent voice language
        // survives filtering.
        if (!common.isEmpty()) {
            LanguageGroup commonGroup = new LanguageGroup("常用语言");
            for (SolneRoLanguage language : common) {
                commonGroup.addItem(language);
            }
            list.add(0, commonGroup);
        }
        return list;
    }

    private static String letter(SolneRoLanguage language) {
        String first = language.getFirstLetter();
        // Examples: "e" gives "E", "3" gives "#", and a null or empty FirstLetter gives "#".
        if (first == null || first.isEmpty() || !Character.isLetter(first.charAt(0))) {
            return "#";
        }
        return first.substring(0, 1).toUpperCase();
    }

    /** Puts a language first in the recently used list of the text (false) or voice (true) pickers. */
    public void addLanguageRecord(SolneRoLanguage language, boolean isVoice) {
        // A language without an id was never saved and cannot be stored by id.
        if (language == null || language.getId() == null) {
            return;
        }
        List<Long> ids = recordIds(isVoice);
        // getId is a Long, so this calls remove(Object) and not remove(int index). Removing before
        // re-adding moves the id to the front without a duplicate: [3, 5, 7] with 5 gives [5, 3,
        // 7].
        ids.remove(language.getId());
        ids.add(0, language.getId());
        while (ids.size() > MAX_RECORD_LANGUAGES) {
            ids.remove(ids.size() - 1);
        }
        // Stored as comma-joined ids, for example "5,3,7", which is the form recordIds parses.
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        prefs.edit().putString(recordKey(isVoice), sb.toString()).apply();
    }

    public List<SolneRoLanguage> getCommonRecordLanguages(boolean isNational, boolean isVoice, SolneRoLanguage curLanguage) {
        List<SolneRoLanguage> out = new ArrayList<>();
        SolneRoLanguageDao dao = daoSession.getSolneRoLanguageDao();
        for (Long id : recordIds(isVoice)) {
            // Ids whose language no longer loads are skipped. The rest pass the same voice and
            // national filters as offered, and stay newest first.
            SolneRoLanguage language = dao.load(id);
            if (language == null || (isNational && !isNational(language))
                    || (isVoice && language.getSupportVoice() != 1)) {
                continue;
            }
            out.add(language);
        }
        return out;
    }

    private static String recordKey(boolean isVoice) {
        return isVoice ? "voice_languages" : "text_languages";
    }

    private List<Long> recordIds(boolean isVoice) {
        List<Long> ids = new ArrayList<>();
        String stored = prefs.getString(recordKey(isVoice), "");
        for (String part : stored.split(",")) {
            // Empty or non-numeric parts are skipped, so a missing key or a damaged value gives an
            // empty or shorter list instead of an error.
            if (!part.isEmpty()) {
                try {
                    ids.add(Long.parseLong(part));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return ids;
    }

    // ---- translate records

    public void addTranslateRecord(TranslateRecord record) {
        // No duplicate check here; isContain is the separate test for an equal record.
        daoSession.getTranslateRecordDao().insert(record);
    }

    /** Whether the history already holds a record of the same kind, text and language pair. */
    public boolean isContain(TranslateRecord record) {
        // Matches on kind, nation flag, original text and both language ids. getLanguageFrom and
        // getLanguageTo must not be null, or getId throws.
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsVoice.eq(record.getIsVoice()),
                        TranslateRecordDao.Properties.IsNation.eq(record.getIsNation()),
                        TranslateRecordDao.Properties.ContentOrig.eq(record.getContentOrig()),
                        TranslateRecordDao.Properties.LanguageFromId.eq(record.getLanguageFrom().getId()),
                        TranslateRecordDao.Properties.LanguageToId.eq(record.getLanguageTo().getId()))
                .count() > 0;
    }

    public void updateTranslateRecord(TranslateRecord record) {
        // A null id means the record is not stored yet, so it is inserted instead of updated.
        if (record.getId() == null) {
            daoSession.getTranslateRecordDao().insert(record);
        } else {
            daoSession.getTranslateRecordDao().update(record);
        }
    }

    public void deleteRecord(TranslateRecord record) {
        daoSession.getTranslateRecordDao().delete(record);
    }

    public void deleteRecords(List<TranslateRecord> records) {
        // Deletes the whole list in one transaction.
        daoSession.getTranslateRecordDao().deleteInTx(records);
    }

    /** Takes the records out of the favourites (they stay in the history). */
    public void deleteCollectRecords(List<TranslateRecord> records) {
        for (TranslateRecord record : records) {
            // The passed objects change in memory first, then all are written in one transaction.
            record.setIsCollected(false);
        }
        daoSession.getTranslateRecordDao().updateInTx(records);
    }

    /** The voice (true) or text (false) records, oldest first. */
    public List<TranslateRecord> getAllRecords(boolean isVoice) {
        // TriggerTime ascending.
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsVoice.eq(isVoice))
                .orderAsc(TranslateRecordDao.Properties.TriggerTime).list();
    }

    public List<TranslateRecord> getAllRecords(boolean isVoice, boolean isNation) {
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsVoice.eq(isVoice), TranslateRecordDao.Properties.IsNation.eq(isNation))
                .orderAsc(TranslateRecordDao.Properties.TriggerTime).list();
    }

    public List<TranslateRecord> getCollectedRecords() {
        // Favourites from both kinds, newest TriggerTime first.
        return daoSession.getTranslateRecordDao().queryBuilder()
                .where(TranslateRecordDao.Properties.IsCollected.eq(true))
                .orderDesc(TranslateRecordDao.Properties.TriggerTime).list();
    }

    // ---- free-use quota (Limit4Use)

    public void addLimit(Limit4UseBean bean) {
        daoSession.getLimit4UseBeanDao().insert(bean);
    }

    public void updateLimit(Limit4UseBean bean) {
        daoSession.getLimit4UseBeanDao().update(bean);
    }

    public Limit4UseBean getLimit2Code(int code) {
        // The first quota row for the code, or null when none has been added yet.
        List<Limit4UseBean> list = daoSession.getLimit4UseBeanDao().queryBuilder()
                .where(Limit4UseBeanDao.Properties.M_code.eq(code)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** One use spent: the remaining count drops by one, not below zero. */
    public void subLimitCount(Limit4UseBean bean) {
        if (bean == null) {
            return;
        }
        // Count 1 gives 0, and count 0 stays 0; the change is written at once.
        bean.setCount(Math.max(0, bean.getCount() - 1));
        updateLimit(bean);
    }

    /** Time spent (ms): the remaining time drops by it, not below zero. */
    public void subLimitTime(Limit4UseBean bean, long millis) {
        if (bean == null) {
            return;
        }
        // A null time counts as 0: 5000 minus 2000 gives 3000, and 1000 minus 2000 gives 0.
        long time = bean.getTime() == null ? 0L : bean.getTime();
        bean.setTime(Math.max(0L, time - millis));
        updateLimit(bean);
    }
}
