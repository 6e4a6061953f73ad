package app.typesystem

/** Marker for holders of type arguments: either a [SimpleTypeMarker] or an ArgumentList */
interface TypeArgumentsHolder
