/*
 * Holds a signed-in account's profile and membership list, derives login and membership state from
 * them, and moves itself through an Android Parcel. Every membership check reads only the first
 * RCVip entry's auth_value, treated as epoch seconds and compared against the device clock shifted
 * by SettingsStore.timeOffset milliseconds. Writing and reading the Parcel must keep one field
 * order: twelve strings, one long, a count, then each RCVip.
 */
package com.zaltevio.recognize.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.zaltevio.recognize.utils.DateUtils
import app.settings.SettingsStore
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlinx.parcelize.parcelableCreator

@SuppressLint("ParcelCreator")
data class RCUser(
  var usertoken: String = "",
  var nickname: String = "",
  var head_portrait: String = "",
  var username: String = "",
  var lastloginip: String = "",
  var lastlogintime: String = "0",
  var createtime: String = "0",
  var bindmobile: String = "",
  var bindemail: String = "",
  var ispwd: String = "",
  var uid: String = "",
  var accounttype: String = "1",
  var nowtime: Long = 0,
  var vip: List<RCVip> = mutableListOf(),
) : Parcelable {

  /**
   * Any non-empty token counts as logged in, whatever the account type.
   */
  fun isLogin(): Boolean {
    return usertoken.isNotEmpty()
  }

  /** isRealLogin() as a property, for the callers that read it so. */
  val isRealLogin: Boolean
    /**
     * The JvmName keeps this getter's JVM name apart from the isRealLogin() method, whose
     * signature would otherwise clash.
     */
    @JvmName("isRealLoginNow") get() = isRealLogin()

  fun isRealLogin(): Boolean {
    // A token alone is not enough here: accounttype "5" is excluded.
    return usertoken.isNotEmpty() && accounttype != "5"
  }

  fun isVip(): Boolean {
    if (vip.isNotEmpty()) {
      // Seconds compare with seconds. At 1,700,000,000,000 ms with zero offset, now is
      // 1,700,000,000, so an auth_value of 1,700,000,001 is still VIP. An empty list returns
      // false.
      if (vip[0].auth_value > (System.currentTimeMillis() + SettingsStore.timeOffset) / 1000) {
        return true
      }
    }
    return false
  }

  /** isVip() and isForEver() as properties, for the callers that read them so. */
  val isVip: Boolean
    @JvmName("isVipNow") get() = isVip()

  val isForEver: Boolean
    @JvmName("isForEverNow") get() = isForEver()

  val nickName: String
    get() = if (this.nickname.length == 0) this.username else this.nickname

  val nickNameByPolicy: String
    get() {
      return when {
        !TextUtils.isEmpty(nickname) -> nickname
        // The pattern matches eleven digits that start with 1 and then 3 to 9. Indices 3 to 6 are
        // masked, so "13812345678" becomes "138****5678".
        !TextUtils.isEmpty(username) && Pattern.compile("^1[3-9]\\d{9}\$").matcher(username).matches() -> {
          val startIndex = 3
          val endIndex = 7
          var phone = username

          phone = phone.replaceRange(startIndex, endIndex, "****")
          phone
        }

        else -> username
      }
    }

  fun isRealVip(): Boolean {
    return this.isVip() && this.accounttype != "5"
  }

  fun needBindMobile(): Boolean {
    // Logged-in accounts other than type "1" need binding when bindmobile is empty or fails the
    // same eleven-digit pattern.
    if (isLogin() && accounttype != "1" && (TextUtils.isEmpty(bindmobile) || !Pattern.compile("^1[3-9]\\d{9}\$").matcher(
        bindmobile
      ).matches())
    ) {
      return true
    }

    return false
  }

  fun needBindVirtual(): Boolean {
    // Requires all three: a token, type "5", and an unexpired first membership.
    return usertoken.isNotEmpty() && accounttype == "5" && this.isVip()
  }

  fun isForEver(): Boolean {
    var forever = false
    if (vip.isNotEmpty()) {
      val endSeconds = vip[0].auth_value
      val leftDay = (endSeconds - (System.currentTimeMillis() + SettingsStore.timeOffset) / 1000)
      // The threshold is 315,360,000 seconds (ten 365-day years, ignoring leap days), and this Int
      // product fits without overflow.
      forever = leftDay > 86400 * 365 * 10
    }
    return forever
  }

  val vipDate: String
    get() {
      if (vip.isEmpty()) {
        return ""
      }
      val endTimeAsLong: Long = vip[0].auth_value
      val currentTimeInMillis =
        (System.currentTimeMillis() + SettingsStore.timeOffset)
      val currentDate = Calendar.getInstance()
      currentDate.time = Date(currentTimeInMillis)

      val endTimeInMillis = endTimeAsLong * 1000
      val expirationDate = Calendar.getInstance()
      expirationDate.time = Date(endTimeInMillis)

      // An expired membership, or one ending this exact millisecond, yields an empty string.
      if (currentTimeInMillis < endTimeInMillis) {
        val currentYear = currentDate[Calendar.YEAR]
        val currentMonth = currentDate[Calendar.MONTH]
        val currentDay = currentDate[Calendar.DAY_OF_MONTH]
        val expirationYear = expirationDate[Calendar.YEAR]
        val expirationMonth = expirationDate[Calendar.MONTH]
        val expirationDay = expirationDate[Calendar.DAY_OF_MONTH]
        var yearsDifference = expirationYear - currentYear
        var monthsDifference: Int = expirationMonth - currentMonth
        val daysDifference: Int = expirationDay - currentDay
        // When the expiration day of month is earlier than today's (for example 5 against 20), a
        // month is borrowed from the difference.
        if (daysDifference < 0) {
          monthsDifference--
          expirationDate.add(Calendar.MONTH, -1)
          val daysInLastMonth = expirationDate.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        // A negative month difference borrows a year, so one day short of ten calendar years gives
        // 9 and shows the formatted date instead.
        if (monthsDifference < 0) {
          yearsDifference--
        }
        // Ten or more years left is shown as a lifetime membership.
        return if (yearsDifference >= 10) {
          "终身会员"
        } else DateUtils.formatYmd(vip[0].auth_value * 1000)

      } else {
        return ""
      }
    }


  val vipType: VipType
    get() {
      // An empty list gives 0, so leftDay is negative and the result is NoVip.
      val endSecond: Long = vipEndTime
      val currentSecond = (System.currentTimeMillis() + SettingsStore.timeOffset) / 1000
      val leftDay = endSecond - currentSecond
      return if (leftDay < 0) {
        VipType.NoVip
      } else if (leftDay < 86400 * 31) {
        VipType.Month
      } else if (leftDay > 86400 * 365 * 10) {
        VipType.Forever
      } else {
        VipType.Year
      }

    }

  val vipEndTime: Long
    get() {
      return if (vip.isEmpty()) 0 else vip[0].auth_value
    }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(usertoken)
    parcel.writeString(nickname)
    parcel.writeString(head_portrait)
    parcel.writeString(username)
    parcel.writeString(lastloginip)
    parcel.writeString(lastlogintime)
    parcel.writeString(createtime)
    parcel.writeString(bindmobile)
    parcel.writeString(bindemail)
    parcel.writeString(ispwd)
    parcel.writeString(uid)
    parcel.writeString(accounttype)
    parcel.writeLong(nowtime)
    // The count goes first so createFromParcel knows how many RCVip entries follow.
    parcel.writeInt(vip.size)
    for (item in vip) {
      item.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR exposes the static field Android looks up when unparceling.
   */
  companion object CREATOR : Parcelable.Creator<RCUser> {
    override fun createFromParcel(parcel: Parcel): RCUser {
      return RCUser(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        run {
          val size = parcel.readInt()
          val list = ArrayList<RCVip>(size)
          for (i in 0 until size) {
            // Each entry is read with parcelableCreator, which must consume exactly the bytes
            // RCVip.writeToParcel wrote, or every later read shifts.
            list.add(parcelableCreator<RCVip>().createFromParcel(parcel))
          }
          list
        }
      )
    }

    override fun newArray(size: Int): Array<RCUser?> {
      return arrayOfNulls(size)
    }
  }
}
