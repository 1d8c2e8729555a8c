// Stand-in for caesarlib brvahbinding (com.caesarlib.brvahbinding, data binding for BRVAH 2.x),
// not usable here: only the members this app calls.
package com.caesarlib.brvahbinding;

/**
 * Which layout a row (or header) inflates and which binding variables it sets: the row's item goes
 * to variableId; an extra object (an action or, for a header, its bean) goes to beanVariableId.
 */
public class CSBravhItemBinding<T> {
    private final int variableId;
    private final int layoutRes;
    private final int beanVariableId;
    private final T bean;

    public CSBravhItemBinding(int variableId, int layoutRes) {
        this(variableId, layoutRes, variableId, null);
    }

    /** The bean goes to the same variable (used for headers, which have no item). */
    public CSBravhItemBinding(int variableId, int layoutRes, T bean) {
        this(variableId, layoutRes, variableId, bean);
    }

    public CSBravhItemBinding(int variableId, int layoutRes, int beanVariableId, T bean) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        this.beanVariableId = beanVariableId;
        this.bean = bean;
    }

    int getVariableId() {
        return variableId;
    }

    int getLayoutRes() {
        return layoutRes;
    }

    int getBeanVariableId() {
        return beanVariableId;
    }

    T getBean() {
        return bean;
    }
}
