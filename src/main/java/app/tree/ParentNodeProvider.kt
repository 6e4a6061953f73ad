/*
 * Exposes a parent TreeNode, which may be null.
 */
package app.tree

interface ParentNodeProvider {
    val parentNode: TreeNode?
}
