/*
 * Kinds of search suggestion, one for each database lookup in SearchViewModel.
 */
package ru.lormemex.app.search;

enum SuggestionType {
    CATEGORIES, MODELS, GOODS_NAMES, GOODS_IDS
}
