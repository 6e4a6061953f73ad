/*
 * Gives each implementing item a read-only integer itemType.
 */
package app.item

interface MultiItemEntity {
    val itemType: Int
}
