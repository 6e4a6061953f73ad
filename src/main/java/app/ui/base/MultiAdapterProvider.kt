/*
 * Narrows the provider's adapter to OooO00o_2, giving null when the attached adapter is another
 * type.
 */
package app.ui.base

import app.tree.TreeNode
import com.chad.library.adapter.base.provider.BaseItemProvider
import o00Oo00.OooO00o_2

abstract class MultiAdapterProvider : BaseItemProvider<TreeNode>() {
    override fun getAdapter(): OooO00o_2? {
        return super.getAdapter() as? OooO00o_2
    }
}
