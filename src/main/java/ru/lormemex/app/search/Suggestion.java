/*
 * An immutable search result made of a type, a database id and a display name. It is Serializable,
 * and the adapter uses the type to pick both the icon and the destination screen.
 */
package ru.lormemex.app.search;

import java.io.Serializable;

public class Suggestion implements Serializable {
    private final SuggestionType type;
    private final int id;
    private final String name;

    Suggestion(SuggestionType type, int id, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    SuggestionType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
