/*
 * Empty marker interface. Implementing it adds no members or behaviour.
 */
package app.ui.hilt

interface Marker
