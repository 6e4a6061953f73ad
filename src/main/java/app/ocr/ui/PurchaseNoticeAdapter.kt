/*
 * Binds each purchase-notice row to an item of the list, which first passes through
 * ImageIdShuffler.shuffle. Each item is used as a drawable resource id, next to a randomly made
 * masked name and a random "time ago, bought lifetime membership" line. Both texts are generated
 * anew every time a row is bound, so a rebound row shows different values.
 */
package app.ocr.ui

import app.util.ImageIdShuffler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.rectificationlib.R
import java.util.Random

class PurchaseNoticeAdapter(list: ArrayList<Int?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(
        R.layout.item_purchase_notice,
        ImageIdShuffler.shuffle(list)
    ) {
    override fun convert(holder: BaseViewHolder, any: Any?) {
        // A null item fails this cast and throws.
        val imageViewID = (any as Number).toInt()
        holder.setImageResource(R.id.iv_headerIcon, imageViewID)

        //姓名
        var name = StringBuilder()
        // Builds a five-character name. Positions 2 to 4 are always "*", and positions 1 and 5 are
        // each a random Chinese character or a random Latin letter, giving for example "李***k".
        for (i in 1..5) {
            if (2 <= i && i < 5) {
                name.append("*")
            } else if (Random().nextBoolean()) {
                //随机汉字
                name.append(nextLetter())
            } else {
                //随机英文字母
                name.append(letter())
            }

            // At the last position the name is shown, and the same variable then builds the time
            // text. The break only ends a loop that would end here anyway.
            if (i == 5) {
                //姓名
                holder.setText(R.id.tv_name, name.toString())
                //时间和事项
                name = StringBuilder("前")
                name.append("购买了终身会员")
                val random = Random()
                // time ranges from 0 to 60. Below 24 the unit is hour, minute or second, and from
                // 24 up it is only minute or second. For example, time 30 with nextInt(2)
                // returning 1 gives "30秒" followed by the purchase text.
                val time = random.nextInt(61)
                var unit: String? = ""
                if (time < 24) {
                    when (random.nextInt(3)) {
                        0 -> unit = "时"
                        1 -> unit = "分"
                        2 -> unit = "秒"
                    }
                } else {
                    if (random.nextInt(2) == 0) {
                        unit = "分"
                    } else {
                        unit = "秒"
                    }
                }
                name.insert(0, time.toString() + unit)
                holder.setText(R.id.tv_time, name.toString())
                break
            }
        }
    }

    private fun nextLetter(): String {
        // nextInt(0x9FFF + 1 - 0x4E00) yields 0 to 0x51FF, so code ranges over 0x4E00 to 0x9FFF
        // inclusive.
        val code = 0x4E00 + Random().nextInt(0x9fff + 1 - 0x4E00)
        return code.toChar().toString()
    }

    private fun letter(): String {
        val letter: Char
        val random = Random()
        // Uppercase and lowercase are equally likely, and each draws one of 26 letters.
        if (random.nextBoolean()) {
            letter = ('A' + random.nextInt(26))
        } else {
            letter = ('a' + random.nextInt(26))
        }
        return letter.toString()
    }
}
