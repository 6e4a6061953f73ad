/*
 * Holds one translation: the source and translated text and the time it was triggered. It also
 * carries flags for voice input, collected, reverse direction and nation language, a state value,
 * and the ids of the source and target SolneRoLanguage. It follows greenDAO's active-entity
 * pattern: once __setDaoSession attaches a session, getLanguageFrom and getLanguageTo load the
 * language by id on demand and cache it with the id it was loaded for. delete, refresh and update
 * forward to TranslateRecordDao, and without a session these methods and the lazy getters throw
 * DaoException. getItemType returns 1 for reverse records and 0 otherwise, so a list can lay out
 * each direction separately.
 */
package com.hd.trans.db.bean;

import com.hd.trans.db.greenDao.DaoSession;
import com.hd.trans.db.greenDao.SolneRoLanguageDao;
import com.hd.trans.db.greenDao.TranslateRecordDao;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * 翻译记录
 */
public class TranslateRecord implements MultiItemEntity {

    private Long id;

    private boolean isVoice;//是否为语音
    /**
     * Foreign key behind getLanguageFrom. Changing it through setLanguageFromId makes the next
     * getLanguageFrom reload, because the id no longer matches the resolved key.
     */
    private Long languageFromId;
    /**
     * Cached object, not filled by either constructor; only getLanguageFrom or setLanguageFrom
     * sets it.
     */
    private SolneRoLanguage languageFrom;//翻译前语言
    private Long languageToId;

    private SolneRoLanguage languageTo;//翻译后语言

    /**
     * Stays 0 when the no-argument constructor is used and nothing sets it.
     */
    private long triggerTime = 0L;//触发翻译的时间
    private String contentOrig;
    private String contentTranslate;
    private boolean isCollected;
    private boolean isReverse;//是否反向的

    private boolean isNation;//是否是民族语言的翻译
    /**
     * transient keeps this selection flag out of Java serialization and Gson's default output.
     * Neither constructor passes or sets it.
     */
    private transient boolean isSelect;//在选择的时候,是否勾选

    private int translateState;//翻译状态

    /**
     * Sets the plain fields and the ids only. The language objects and the session stay null until
     * a getter, setter or __setDaoSession fills them.
     */
    public TranslateRecord(Long id, boolean isVoice, Long languageFromId, Long languageToId, long triggerTime, String contentOrig, String contentTranslate, boolean isCollected, boolean isReverse, int translateState, boolean isNation) {
        this.id = id;
        this.isVoice = isVoice;
        this.languageFromId = languageFromId;
        this.languageToId = languageToId;
        this.triggerTime = triggerTime;
        this.contentOrig = contentOrig;
        this.contentTranslate = contentTranslate;
        this.isCollected = isCollected;
        this.isReverse = isReverse;
        this.translateState = translateState;
        this.isNation = isNation;
    }
    public TranslateRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsVoice() {
        return this.isVoice;
    }

    public void setIsVoice(boolean isVoice) {
        this.isVoice = isVoice;
    }

    public Long getLanguageFromId() {
        return this.languageFromId;
    }

    public void setLanguageFromId(Long languageFromId) {
        this.languageFromId = languageFromId;
    }

    public Long getLanguageToId() {
        return this.languageToId;
    }

    public void setLanguageToId(Long languageToId) {
        this.languageToId = languageToId;
    }

    public long getTriggerTime() {
        return this.triggerTime;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public String getContentOrig() {
        return this.contentOrig;
    }

    public void setContentOrig(String contentOrig) {
        this.contentOrig = contentOrig;
    }

    public String getContentTranslate() {
        return this.contentTranslate;
    }

    public void setContentTranslate(String contentTranslate) {
        this.contentTranslate = contentTranslate;
    }

    public boolean getIsCollected() {
        return this.isCollected;
    }

    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public boolean getIsReverse() {
        return this.isReverse;
    }

    public void setIsReverse(boolean isReverse) {
        this.isReverse = isReverse;
    }

    public int getTranslateState() {
        return this.translateState;
    }

    public void setTranslateState(int translateState) {
        this.translateState = translateState;
    }

    public boolean getIsNation() {
        return this.isNation;
    }

    public void setIsNation(boolean isNation) {
        this.isNation = isNation;
    }

    @Override
    public int getItemType() {
        return isReverse ? 1 : 0;
    }


    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient TranslateRecordDao myDao;
    /**
     * The id that languageFrom was last loaded or set for; null means nothing has been resolved
     * yet.
     */
    private transient Long languageFrom__resolvedKey;
    private transient Long languageTo__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public SolneRoLanguage getLanguageFrom() {
        Long __key = this.languageFromId;
        // Loads again when nothing is resolved yet or the id has changed. Example: resolved key 3
        // and languageFromId now 5, so load(5) replaces the cache and the resolved key becomes 5.
        // With a null id the resolved key stays null, so every call goes to the DAO.
        if (languageFrom__resolvedKey == null
                || !languageFrom__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SolneRoLanguageDao targetDao = daoSession.getSolneRoLanguageDao();
            SolneRoLanguage languageFromNew = targetDao.load(__key);
            // The load runs outside the lock; only the object and its key are assigned together
            // under it.
            synchronized (this) {
                languageFrom = languageFromNew;
                languageFrom__resolvedKey = __key;
            }
        }
        return languageFrom;
    }

    public void setLanguageFrom(SolneRoLanguage languageFrom) {
        synchronized (this) {
            this.languageFrom = languageFrom;
            // A language whose id is null clears the foreign key, just as passing null does. The
            // resolved key is then null too, so the next getLanguageFrom queries the DAO and
            // replaces this object with the result.
            languageFromId = languageFrom == null ? null : languageFrom.getId();
            languageFrom__resolvedKey = languageFromId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public SolneRoLanguage getLanguageTo() {
        // Same resolution rule as getLanguageFrom, applied to languageToId and its own resolved
        // key.
        Long __key = this.languageToId;
        if (languageTo__resolvedKey == null
                || !languageTo__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SolneRoLanguageDao targetDao = daoSession.getSolneRoLanguageDao();
            SolneRoLanguage languageToNew = targetDao.load(__key);
            synchronized (this) {
                languageTo = languageToNew;
                languageTo__resolvedKey = __key;
            }
        }
        return languageTo;
    }

    public void setLanguageTo(SolneRoLanguage languageTo) {
        synchronized (this) {
            this.languageTo = languageTo;
            // Keeps the object, id and resolved key in step, with the same null-id behaviour as
            // setLanguageFrom.
            languageToId = languageTo == null ? null : languageTo.getId();
            languageTo__resolvedKey = languageToId;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Passing null detaches the record: myDao becomes null, so delete, refresh, update and the
     * lazy getters throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTranslateRecordDao() : null;
    }

    @Override
    public String toString() {
        // Prints the cached language objects without loading them, so they show null until
        // resolved. The session and DAO are printed as well.
        return "TranslateRecord{" +
                "id=" + id +
                ", isVoice=" + isVoice +
                ", languageFromId=" + languageFromId +
                ", languageFrom=" + languageFrom +
                ", languageToId=" + languageToId +
                ", languageTo=" + languageTo +
                ", triggerTime=" + triggerTime +
                ", contentOrig='" + contentOrig + '\'' +
                ", contentTranslate='" + contentTranslate + '\'' +
                ", isCollected=" + isCollected +
                ", isReverse=" + isReverse +
                ", translateState=" + translateState +
                ", isSelect=" + isSelect +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", languageFrom__resolvedKey=" + languageFrom__resolvedKey +
                ", languageTo__resolvedKey=" + languageTo__resolvedKey +
                '}';
    }

}
