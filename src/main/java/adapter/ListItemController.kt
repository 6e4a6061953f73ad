package adapter

/**
 * Controls a list section from outside: a tap on its view runs the section's pending action, if any
 * (ClickDispatcher case 3). Written for the dispatcher; no screen builds one yet.
 */
class ListItemController(@JvmField var adapter: BaseBinderAdapter<*>?)
