/*
 * Declares four cashier actions: tip, pay and coupon dialogs, and exit.
 */
package app.cashier

interface CashierActions{
    fun showTipDialog()
    fun showPayDialog()
    fun showCouponDialog()
    fun exit()
}
