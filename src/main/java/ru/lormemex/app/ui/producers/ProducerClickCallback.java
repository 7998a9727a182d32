/*
 * Single-method callback that receives a clicked Producer, passed to each producer row's binding.
 */
package ru.lormemex.app.ui.producers;

import ru.lormemex.app.data.model.Producer;

public interface ProducerClickCallback {

    void onClick(Producer producer);
}
