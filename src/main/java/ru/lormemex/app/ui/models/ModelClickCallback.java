package ru.lormemex.app.ui.models;

import ru.lormemex.app.data.model.Model;

/**
 * Receives the model whose list row was tapped. The same instance is set on every row binding.
 */
public interface ModelClickCallback {

    void onClick(Model model);
}
