package app.settings

/**
 * Room DAO of the t_scan_file table (implemented by DatabaseHolder). No caller runs a query on it.
 */
interface EmptyMarker
