/*
 * Declares queries over marker types and builds default helpers on top of them. The helpers cover
 * argument access from either a simple type or an ArgumentList, bounds-checked lookup, upper-bound
 * resolution with a fallback for non-parameters, and nullability, class, error and capture tests.
 * The file-level suppression covers the "is ArgumentList" checks against TypeArgumentsHolder,
 * which the compiler treats as incompatible types.
 */
@file:Suppress("INCOMPATIBLE_TYPES")

package app.typesystem

import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance

interface TypeSystemContext : TypeEqualityChecker {
  fun getVariance(typeArgument: TypeArgumentMarker): TypeVariance

  fun isStarProjection(typeArgument: TypeArgumentMarker): Boolean
  fun getCapturedType(typeParameter: TypeParameterMarker): CapturedTypeParameter?
  fun isTypeParameter(type: TypeMarker): Boolean

  fun getUpperBound(type: TypeMarker): KotlinTypeMarker

  fun getLowerBound(type: SimpleTypeMarker): KotlinTypeMarker

  fun asClassType(type: SimpleTypeMarker): ClassTypeMarker?

  fun getParameterUpperBound(typeParameter: TypeParameterMarker): SimpleTypeMarker

  fun isNullable(type: KotlinTypeMarker): Boolean

  fun argumentsCount(type: TypeMarker): Int
  
  fun getParameterSupertype(typeParameter: TypeParameterMarker): SimpleTypeMarker
  fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleTypeMarker

  fun isEqualTypes(a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean
  fun isError(type: TypeMarker): Boolean
  fun isDenotable(type: SimpleTypeMarker): Boolean

  fun getArgument(type: TypeMarker, index: Int): TypeArgumentMarker
  fun asTypeParameterType(type: TypeMarker): TypeParameterMarker?
  fun asSimpleType(type: TypeMarker): SimpleTypeMarker?
  fun getArgumentType(typeArgument: TypeArgumentMarker): TypeMarker
  fun getSimpleType(type: TypeMarker): SimpleTypeMarker
  fun getRepresentativeType(type: TypeMarker): SimpleTypeMarker
  fun isMarkedNullable(type: SimpleTypeMarker): Boolean
  /**
   * Prefers asSimpleType and falls back to getSimpleType, then returns that type's lower bound.
   */
  fun getArgumentOrStar(type: TypeMarker): KotlinTypeMarker {
    return getLowerBound((asSimpleType(type) ?: getSimpleType(type)))
  }
  /**
   * A holder of neither kind throws IllegalStateException from error(). ArgumentList elements are
   * cast, so an element that is not a marker throws ClassCastException.
   */
  fun getArgumentAt(holder: TypeArgumentsHolder, index: Int): TypeArgumentMarker {
    return when (holder) {
      is SimpleTypeMarker -> getArgument(holder, index)
      is ArgumentList -> holder[index] as TypeArgumentMarker
      else -> error("unknown type argument list type: $holder, ${holder::class}")
    }
  }
  fun getArgumentsSize(holder: TypeArgumentsHolder): Int {
    return when (holder) {
      is SimpleTypeMarker -> argumentsCount(holder)
      is ArgumentList -> holder.size
      else -> error("unknown type argument list type: $holder, ${holder::class}")
    }
  }

  /**
   * Example: with two arguments, indexes 0 and 1 are fetched, while -1 or 2 return null.
   */
  fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeArgumentMarker? {
    val count = argumentsCount(type)
    return if (index < 0 || count <= index) null else getArgument(type, index)
  }

  /**
   * A type parameter yields its declared upper bound. Any other type must convert to a simple
   * type, or the !! throws NullPointerException.
   */
  fun getUpperBoundOrDefault(type: TypeMarker): SimpleTypeMarker {
    return asTypeParameterType(type)?.let {
      getParameterUpperBound(it)
    } ?: asSimpleType(type)!!
  }

  /**
   * True when the simple form and the representative form disagree on marked nullability.
   */
  fun hasDifferentNullability(type: TypeMarker): Boolean {
    return isMarkedNullable(getSimpleType(type)) != isMarkedNullable(getRepresentativeType(type))
  }

  fun isClassTypeNotNull(type: TypeMarker): Boolean {
    return asSimpleType(type)?.let { asClassType(it) } != null
  }

  /**
   * Requires a nullable upper bound and a type that is not an error type.
   */
  fun isProperType(type: TypeMarker): Boolean {
    return isNullable(getUpperBound(type)) && !isError(type)
  }

  fun hasCapturedType(type: TypeMarker): Boolean {
    return asTypeParameterType(type)?.let { getCapturedType(it) } != null
  }

  /**
   * Uses the same fallback as getUpperBoundOrDefault, but a type parameter gives
   * getParameterSupertype instead.
   */
  fun getTypeParameterUpperBound(type: TypeMarker): SimpleTypeMarker {
    return asTypeParameterType(type)?.let {
      getParameterSupertype(it)
    } ?: asSimpleType(type)!!
  }

}
