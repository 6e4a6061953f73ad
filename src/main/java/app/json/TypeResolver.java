/*
 * Extends TypeProvider with resolving a type expression, given a context, to a Type.
 */
package app.json;

import java.lang.reflect.Type;

public interface TypeResolver extends TypeProvider {
    Type resolveType(Object context, String typeExpr);
}
