/*
 * Pairs a sort option's name with its sortField and sort value.
 */
package app.ui.dialog

data class ItemSort constructor(
    val name: String,
    val sortField: String,
    val sort: String,
)
