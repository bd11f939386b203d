/*
 * Finds the concrete type that a class or parameterized type supplies for one type argument of a
 * generic superclass or interface. It climbs the hierarchy recursively, then on the way back
 * replaces each type variable with the argument bound at that level.
 */
package cn.fenvoro.commons.util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Generic type tools
 */
public final class GenericTypes {

	/**
	 * Find generic type argument
	 * @param type the exact type to find
	 * @param declaredClass the class of declared generic interface or class
	 * @param index the index of generic argument
	 * @return the type of the generic argument or Object.class
	 */
	public static Type findTypeArgument(final Type type, final Class<?> declaredClass, final int index) {
		Class<?> targetClass;
		Type[] actualTypeArguments = null;
		TypeVariable<?>[] typeParameters = null;

		// A parameterized type keeps its actual arguments and the raw class's declared variables,
		// so a variable found higher up can be mapped back. Any Type other than a Class or
		// ParameterizedType fails the cast in the else branch.
		if (type instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) type;
			targetClass = (Class<?>) parameterizedType.getRawType();
			actualTypeArguments = parameterizedType.getActualTypeArguments();
			typeParameters = targetClass.getTypeParameters();
		} else {
			targetClass = (Class<?>) type;
		}

		// This is the target. For a class Foo implementing RequestCallback<ApiResponse>, asked for
		// index 0, the recursion arrives here with RequestCallback<ApiResponse> and returns
		// ApiResponse. A raw target yields Object.class.
		if (declaredClass == targetClass) {
			return null != actualTypeArguments ? actualTypeArguments[index] : Object.class;
		}

		// Interfaces are tried before the superclass, and the first one that resolves wins. A
		// Throwable from one interface is swallowed so the next can be tried.
		Type[] interfaceTypes = targetClass.getGenericInterfaces();
		if (null != interfaceTypes) {
			for (int i = 0; i < interfaceTypes.length; i++) {
				Type interfaceType = interfaceTypes[i];
				if (interfaceType instanceof ParameterizedType) {
					if (declaredClass.isAssignableFrom((Class<?>) ((ParameterizedType) interfaceType).getRawType())) {
						try {
							return resolveType(findTypeArgument(interfaceType, declaredClass, index), typeParameters,
									actualTypeArguments);
						} catch (Throwable ex) {
						}
					}
				}
			}
		}

		Class<?> superClass = targetClass.getSuperclass();
		if (null != superClass && declaredClass.isAssignableFrom(superClass)) {
			return resolveType(
					findTypeArgument(targetClass.getGenericSuperclass(), declaredClass, index),
					typeParameters, actualTypeArguments);
		}

		// Reached when neither an interface nor the superclass leads to declaredClass.
		throw new IllegalArgumentException("FindGenericType:" + type + ", declaredClass: " + declaredClass + ", index: " + index);
	}

	/**
	 * Maps a variable to its argument by name. For Base<String>, where Base<T> implements
	 * RequestCallback<T>, the recursion returns T, which is found at position 0 of Base's
	 * parameters and gives String. With no arguments the variable is returned unchanged, and a
	 * generic array of a plain class becomes that array class.
	 */
	private static Type resolveType(Type type, TypeVariable<?>[] typeParameters, Type[] typeArguments) {
		if (type instanceof TypeVariable) {
			TypeVariable<?> variable = (TypeVariable<?>) type;
			final String name = variable.getName();
			if (null != typeArguments) {
				for (int i = 0; i < typeParameters.length; i++) {
					if (name.equals(typeParameters[i].getName())) {
						return typeArguments[i];
					}
				}
			}
		} else if (type instanceof GenericArrayType) {
			GenericArrayType arrayType = (GenericArrayType) type;
			Type componentType = arrayType.getGenericComponentType();
			if (componentType instanceof Class) {
				type = Array.newInstance((Class<?>) componentType, 0).getClass();
			}
		}
		return type;
	}
}
