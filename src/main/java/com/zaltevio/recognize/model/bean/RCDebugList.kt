/*
 * Data holder for lists of rows grouped by category, where each row element may be null.
 */
package com.zaltevio.recognize.model.bean

/**
 * Only number is non-nullable, so every other category may be absent.
 */
data class RCDebugList(val char: List<List<Any?>>?, val dapei: List<List<Any?>>?, val idm: List<List<Any?>>?, val leader: List<List<Any?>>?, val miss: List<List<Any?>>?, val number: List<List<Any?>>, val order: List<List<Any?>>?, val org: List<List<Any?>>?, val punc: List<List<Any?>>?, val redund: List<List<Any?>>?, val word: List<List<Any?>>?)
