/*
 * Base for touch handlers that holds the layout's CoContext and a wrapped IDecorator, both set
 * once in the constructor.
 */
package com.zallavia.ui.RefreshLayout.processor;

import com.zallavia.ui.RefreshLayout.KHRefreshLayout;

public abstract class Decorator implements IDecorator {
    protected KHRefreshLayout.CoContext cp;
    protected IDecorator decorator;

    public Decorator(KHRefreshLayout.CoContext context, IDecorator decorator) {
        this.cp = context;
        this.decorator = decorator;
    }
}
