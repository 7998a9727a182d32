/*
 * A MODELS suggestion that also carries the category and producer ids, which the suggestion
 * adapter needs to build a Model when the row is tapped.
 */
package ru.lormemex.app.search;

class ModelSuggestion extends Suggestion {
    private final int producerID;
    private final int categoryID;

    /**
     * Arguments come as category id first and producer id second, the order SearchViewModel passes
     * them in.
     */
    ModelSuggestion(int id, String name, int categoryID, int producerId) {
        super(SuggestionType.MODELS, id, name);
        this.producerID = producerId;
        this.categoryID = categoryID;
    }

    int getProducerID() {
        return producerID;
    }

    int getCategoryID() {
        return categoryID;
    }
}
