package app.tree

/**
 * Base node of a tree.
 */
abstract class TreeNode {

    /**
     * @return the list of child nodes, or null
     */
    abstract val childNode: MutableList<out TreeNode>?
}
