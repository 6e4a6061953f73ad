package common

/** What is being shared: the title the ticket result page sets before it opens the share panel. */
object ShareConfig {
    var shareTitle: String = ""
}
