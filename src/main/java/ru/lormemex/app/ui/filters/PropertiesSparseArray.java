/*
 * A SparseArray with value equality: two instances are equal when they hold the same keys in the
 * same order and equal values at each index.
 */
package ru.lormemex.app.ui.filters;

import android.util.SparseArray;

public class PropertiesSparseArray<E> extends SparseArray<E> {

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        // A plain SparseArray is never equal to it.
        if (obj instanceof PropertiesSparseArray) {
            PropertiesSparseArray other = (PropertiesSparseArray) obj;

            if (this.size() == other.size()){
                for (int i = 0; i < this.size(); i++) {
                    if (this.keyAt(i) != other.keyAt(i)
                            || !this.valueAt(i).equals(other.valueAt(i))) {
                        return isEqual;
                    }
                }
                isEqual = true;
            }
        }

        return isEqual;
    }
}
