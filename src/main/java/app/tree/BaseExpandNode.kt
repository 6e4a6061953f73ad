package app.tree

/**
 * A tree node with an expanded state.
 */
abstract class BaseExpandNode : TreeNode() {

    /**
     * The expanded state, true by default.
     */
    var expanded: Boolean = true
}
